/*
 * Stand-in for a Piwik/Matomo tracker (not served). The analytics host cannot be reached here, so a
 * request is built as the tracking query it stands for and written to the log instead of sent.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.util.Log;

import java.util.Map;

public class TrackerMe {
    private static final String TAG = "TrackerMe";

    private final Context context;
    private final TrackerConfig config;
    private String userId;

    TrackerMe(Context context, TrackerConfig config) {
        this.context = context;
        this.config = config;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserId() {
        return userId;
    }

    /** Builds the tracking query for the parameters and hands it on; returns the query URL. */
    public String track(Map<String, String> params) {
        Uri.Builder uri = Uri.parse(config.apiUrl).buildUpon()
                .appendQueryParameter("idsite", String.valueOf(config.siteId))
                .appendQueryParameter("rec", "1");
        if (userId != null && !userId.isEmpty()) {
            uri.appendQueryParameter("uid", userId);
        }
        for (Map.Entry<String, String> e : params.entrySet()) {
            uri.appendQueryParameter(e.getKey(), e.getValue());
        }
        String url = uri.build().toString();
        Log.i(TAG, config.trackerName + " (" + context.getPackageName() + "): " + url);
        return url;
    }
}
