/*
 * Stand-in for com.google.android.gms.analytics.Tracker (see Logger.java for why). Universal
 * Analytics no longer takes hits, so a hit is completed with the tracker's own parameters and
 * handed to GoogleAnalytics, which logs it.
 */
package com.google.android.gms.analytics;

import java.util.HashMap;
import java.util.Map;

public class Tracker {
    private final GoogleAnalytics analytics;
    private final Map<String, String> params = new HashMap<>();

    Tracker(GoogleAnalytics analytics, String trackingId) {
        this.analytics = analytics;
        params.put("&tid", trackingId);
    }

    public void setScreenName(String screenName) {
        params.put("&cd", screenName);
    }

    public void send(Map<String, String> hit) {
        Map<String, String> full = new HashMap<>(params);
        full.putAll(hit);
        analytics.dispatch(full);
    }
}
