/*
 * Stand-in for com.google.android.gms.analytics.GoogleAnalytics (see Logger.java for why): makes
 * trackers from a tracking id or a tracker XML resource, and logs the hits they send.
 */
package com.google.android.gms.analytics;

import android.content.Context;
import android.content.res.XmlResourceParser;
import android.util.Log;

import org.xmlpull.v1.XmlPullParser;

import java.util.Map;
import java.util.TreeMap;

public class GoogleAnalytics {
    private static final String TAG = "GAv4";
    private static GoogleAnalytics instance;

    private final Context context;
    private boolean dryRun;
    private int logLevel = Logger.LogLevel.WARNING;

    private final Logger logger = new Logger() {
        @Override
        public void setLogLevel(int level) {
            logLevel = level;
        }

        @Override
        public int getLogLevel() {
            return logLevel;
        }
    };

    private GoogleAnalytics(Context context) {
        this.context = context;
    }

    public static synchronized GoogleAnalytics getInstance(Context context) {
        if (instance == null) {
            Context app = context.getApplicationContext();
            instance = new GoogleAnalytics(app != null ? app : context);
        }
        return instance;
    }

    public void setDryRun(boolean dryRun) {
        this.dryRun = dryRun;
    }

    public boolean isDryRunEnabled() {
        return dryRun;
    }

    public Logger getLogger() {
        return logger;
    }

    public Tracker newTracker(String trackingId) {
        return new Tracker(this, trackingId);
    }

    /** Reads ga_trackingId from a tracker configuration XML resource. */
    public Tracker newTracker(int configResId) {
        String trackingId = null;
        XmlResourceParser parser = context.getResources().getXml(configResId);
        try {
            // Only ga_trackingId is read; the library's other tracker settings in the same XML,
            // such as ga_sampleFrequency or ga_autoActivityTracking, have no effect here.
            for (int type = parser.getEventType(); type != XmlPullParser.END_DOCUMENT; type = parser.next()) {
                if (type == XmlPullParser.START_TAG && "string".equals(parser.getName())
                        && "ga_trackingId".equals(parser.getAttributeValue(null, "name"))) {
                    trackingId = parser.nextText().trim();
                    break;
                }
            }
        } catch (Exception e) {
            Log.w(TAG, "cannot read tracker configuration " + configResId, e);
        } finally {
            parser.close();
        }
        return new Tracker(this, trackingId);
    }

    /**
     * Hits are never sent, unlike the library's without dry run; here dry run only changes the log
     * prefix.
     */
    void dispatch(Map<String, String> hit) {
        if (logLevel <= Logger.LogLevel.VERBOSE || dryRun) {
            Log.v(TAG, (dryRun ? "dry run, not sent: " : "hit: ") + new TreeMap<>(hit));
        }
    }
}
