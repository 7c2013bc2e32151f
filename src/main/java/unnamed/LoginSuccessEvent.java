package unnamed;

/**
 * A member has logged in and the account has been stored.
 */
public class LoginSuccessEvent {
}
