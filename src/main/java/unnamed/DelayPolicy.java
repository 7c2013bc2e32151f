package unnamed;

/** This interface allows to specify a delay in milliseconds for each attempt. */
public interface DelayPolicy {

  /**
   * Returns the delay for invocation attempt.
   * @param attempt the number of the attempt.
   * @return the delay to wait before next invocation.
   */
  long getDelayMillis(int attempt);

}
