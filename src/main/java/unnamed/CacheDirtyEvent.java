package unnamed;

/**
 * Posted when a listing changed elsewhere (a deal report or a close), so the lists reload on
 * their next resume.
 */
public class CacheDirtyEvent {
}
