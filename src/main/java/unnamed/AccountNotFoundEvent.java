package unnamed;

/**
 * The server knows no account for the login or reset attempt; the host shows e-mail verification.
 */
public class AccountNotFoundEvent {
}
