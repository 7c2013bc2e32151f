/*
 * Stand-in for the Piwik/Matomo tracker configuration (served by no artifact here): the endpoint,
 * site id and tracker name of one tracker.
 */
package unnamed;

public class TrackerConfig {
    public final String apiUrl;
    public final int siteId;
    public final String trackerName;

    public TrackerConfig(String apiUrl, int siteId, String trackerName) {
        this.apiUrl = apiUrl;
        this.siteId = siteId;
        this.trackerName = trackerName;
    }
}
