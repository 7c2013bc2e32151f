package unnamed;

/**
 * The user has gone through the last walkthrough page.
 */
public class WalkthroughFinishedEvent {
}
