/*
 * Sets up process-wide services when the app starts and hands out cached analytics trackers.
 * attachBaseContext passes the application to a context helper. onCreate then starts the Sugar
 * ORM, the data provider, the Facebook SDK and crash reporting before sending an app-open event,
 * and onTerminate shuts the ORM down.
 */
package com.syvatix.rent.app;

import android.content.Context;

import com.crashlytics.android.Crashlytics;
import com.facebook.FacebookSdk;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Logger;
import com.google.android.gms.analytics.Tracker;
import com.syvatix.rent.app.model.DataProvider;
import com.orm.SugarApp;
import com.orm.SugarContext;

import java.util.HashMap;

import unnamed.CrashReporter;
import unnamed.ContextAttacher;
import unnamed.PiwikTracker;

public class MainApplication extends SugarApp {
    public enum TrackerName {
        APP_TRACKER,
        GLOBAL_TRACKER
    }

    /**
     * Cache filled by getTracker, one tracker per kind.
     */
    public HashMap<TrackerName, Tracker> trackers = new HashMap<>();

    /**
     * Synchronized so concurrent first calls build only one tracker per kind. APP_TRACKER uses an
     * id string, GLOBAL_TRACKER an XML config, and any other argument the ecommerce config.
     */
    synchronized public Tracker getTracker(TrackerName trackerName) {
        if (!trackers.containsKey(trackerName)) {
            GoogleAnalytics analytics = GoogleAnalytics.getInstance(this);

            analytics.setDryRun(false);

            analytics.getLogger().setLogLevel(Logger.LogLevel.VERBOSE);

            Tracker tracker;

            if (trackerName == TrackerName.APP_TRACKER) {
                tracker = analytics.newTracker("UA-00000000-0");
            } else if (trackerName == TrackerName.GLOBAL_TRACKER) {
                tracker = analytics.newTracker(R.xml.global_tracker);
            } else {
                tracker = analytics.newTracker(R.xml.ecommerce_tracker);
            }

            trackers.put(trackerName, tracker);
        }

        return trackers.get(trackerName);
    }

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        ContextAttacher.attach(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // The ORM and data provider start before the app-open event is sent.
        SugarContext.init(this);
        DataProvider.getInstance().init(this);
        FacebookSdk.sdkInitialize(this);

        CrashReporter.init(this, new Crashlytics());

        PiwikTracker.sendAppOpen(this);
    }

    @Override
    public void onTerminate() {
        SugarContext.terminate();
        super.onTerminate();
    }
}
