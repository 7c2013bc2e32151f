package unnamed;

/**
 * A policy configured by one int, as RetryState keeps its retry policy.
 */
public interface IntConfigurable {
}
