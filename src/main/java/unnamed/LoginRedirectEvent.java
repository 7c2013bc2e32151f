package unnamed;

/**
 * The user asked to go to the account login screen.
 */
public class LoginRedirectEvent {
}
