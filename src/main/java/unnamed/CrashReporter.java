package unnamed;

import android.content.Context;

import com.crashlytics.android.Crashlytics;

/**
 * Installs crash-reporting kits for the process: each kit is started, and every uncaught exception
 * is reported to the kits before the previous handler (normally the one that ends the process) runs.
 */
public class CrashReporter {

    public static void init(Context context, final Crashlytics... kits) {
        Context appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        for (Crashlytics kit : kits) {
            kit.start(appContext);
        }

        final Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
            @Override
            public void uncaughtException(Thread thread, Throwable throwable) {
                for (Crashlytics kit : kits) {
                    kit.logException(thread, throwable);
                }
                if (previous != null) {
                    previous.uncaughtException(thread, throwable);
                }
            }
        });
    }
}
