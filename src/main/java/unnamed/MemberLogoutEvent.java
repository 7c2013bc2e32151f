package unnamed;

/**
 * The member has logged out and the stored account has been reset.
 */
public class MemberLogoutEvent {
}
