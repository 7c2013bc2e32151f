package unnamed;

/**
 * The account waits for its mobile verification code; the host shows the code screen.
 */
public class AccountStatusEvent {
}
