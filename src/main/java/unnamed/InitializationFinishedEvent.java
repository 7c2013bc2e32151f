package unnamed;

/**
 * First-launch initialization (EntryPointActivity.InitializationTask) has finished.
 */
public class InitializationFinishedEvent {
}
