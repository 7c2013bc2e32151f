package unnamed;

public class ExponentialBackoff implements DelayPolicy {

	public final long initialDelayMillis;
	public final int multiplier;

	/**
	 * Creates instance, makes the next delay exponentially increased. 
	 *
	 * @param initialDelayMillis  the base delay
	 * @param multiplier  multiplier applied once per attempt
	 */
	public ExponentialBackoff(final long initialDelayMillis, final int multiplier) {
		this.initialDelayMillis = initialDelayMillis;
		this.multiplier = multiplier;
	}

	@Override
	public long getDelayMillis(int attempt) {
		// Delay is initialDelayMillis × multiplier^attempt, so attempt 0 gives the base. Example:
		// 500, 2, attempt 3 gives 4000. A result too large for a long becomes Long.MAX_VALUE.
		return (long) (initialDelayMillis * Math.pow(multiplier, attempt));
	}

}
