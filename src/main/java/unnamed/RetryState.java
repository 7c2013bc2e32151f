/*
 * Immutable retry counter paired with a delay policy and a retry setting: nextAttempt and
 * resetAttempt return new instances instead of changing this one, and getDelayMillis asks the
 * policy for the delay of the current attempt number.
 */
package unnamed;

public class RetryState
{
  public final int attempt;
  public final DelayPolicy backoff;
  public final IntConfigurable retryPolicy;
  
  public RetryState(DelayPolicy paramDelayPolicy, IntConfigurable paramIntConfigurable)
  {
    this(0, paramDelayPolicy, paramIntConfigurable);
  }
  
  public RetryState(int paramInt, DelayPolicy paramDelayPolicy, IntConfigurable paramIntConfigurable)
  {
    attempt = paramInt;
    backoff = paramDelayPolicy;
    retryPolicy = paramIntConfigurable;
  }
  
  public long getDelayMillis()
  {
    return backoff.getDelayMillis(attempt);
  }
  
  public RetryState nextAttempt()
  {
    return new RetryState(attempt + 1, backoff, retryPolicy);
  }
  
  public RetryState resetAttempt()
  {
    return new RetryState(backoff, retryPolicy);
  }
}
