/*
 * Maps distribution channels to fixed numeric ids, which getValue and toString both return.
 */
package unnamed;

public enum DistributionChannel {

  DEVELOPER(1),
  USER_SIDELOAD(2),
  TEST_DISTRIBUTION(3),
  APP_STORE(4);

  public final int channelId;

  private DistributionChannel(int channelId) {
    this.channelId = channelId;
  }

  public int getValue() {
    return this.channelId;
  }

  /**
   * An empty string gives TEST_DISTRIBUTION, null gives DEVELOPER, and any other text gives
   * APP_STORE; USER_SIDELOAD is never returned.
   */
  public static DistributionChannel fromSource(String source) {
    if("".equals(source)) {
      return TEST_DISTRIBUTION;
    }
    else if(source == null) {
      return DEVELOPER;
    }
    else {
      return APP_STORE;
    }
  }

  @Override
  public String toString() {
    return Integer.toString(this.channelId);
  }

}
