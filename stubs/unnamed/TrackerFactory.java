/*
 * Stand-in for the Piwik/Matomo SDK entry point (not served): makes trackers for a configuration.
 */
package unnamed;

import android.content.Context;

public class TrackerFactory {
    private static TrackerFactory instance;

    private final Context context;

    private TrackerFactory(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static synchronized TrackerFactory getInstance(Context context) {
        if (instance == null) {
            instance = new TrackerFactory(context);
        }
        return instance;
    }

    public TrackerMe newTracker(TrackerConfig config) {
        return new TrackerMe(context, config);
    }
}
