package unnamed;

/**
 * The user asked to leave the message form (Back or Up); the form decides whether to ask first.
 */
public class CancelEvent {
}
