package unnamed;

/**
 * The user asked to register a new account from the login screen.
 */
public class RegisterRequestEvent {
}
