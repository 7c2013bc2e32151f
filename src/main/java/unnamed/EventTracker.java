/*
 * Each call takes the application context as MainApplication, fetches its APP_TRACKER tracker and
 * sends one event hit built from category, action and label.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.analytics.HitBuilders;
import com.syvatix.rent.app.MainApplication;

/**
 * Sends analytics events through the application's app tracker.
 */
public class EventTracker {
    private final Context context;

    public EventTracker(Context context) {
        this.context = context;
    }

    public void trackEvent(String category, String action, String label) {
        // The cast needs the app's Application class to be MainApplication; any other class throws
        // ClassCastException here.
        MainApplication application = (MainApplication) context.getApplicationContext();
        application.getTracker(MainApplication.TrackerName.APP_TRACKER).send(new HitBuilders.EventBuilder()
                .setCategory(category)
                .setAction(action)
                .setLabel(label)
                .build());
    }
}
