/*
 * Stand-in for com.google.android.gms.analytics.Logger (play-services-analytics 8.4.0 is served but
 * built against play-services-basement 8.4.0 internals that basement 18 no longer has).
 */
package com.google.android.gms.analytics;

public interface Logger {

    void setLogLevel(int level);

    int getLogLevel();

    class LogLevel {
        public static final int VERBOSE = 0;
        public static final int INFO = 1;
        public static final int WARNING = 2;
        public static final int ERROR = 3;
    }
}
