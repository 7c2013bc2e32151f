/*
 * Stand-in for the Piwik/Matomo request builder (not served): collects the screen path and custom
 * dimensions of one tracking request and sends it through a tracker.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

public class TrackingRequest {

    public static Builder create() {
        return new Builder();
    }

    public static class Builder {
        private final Map<String, String> params = new LinkedHashMap<>();

        public Builder screen(String path) {
            params.put("url", path);
            params.put("action_name", path);
            return this;
        }

        public Builder dimension(int index, String value) {
            params.put("dimension" + index, value);
            return this;
        }

        public String send(TrackerMe tracker) {
            return tracker.track(params);
        }
    }
}
