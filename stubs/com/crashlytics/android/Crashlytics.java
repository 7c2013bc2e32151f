/*
 * Stand-in for the Fabric Crashlytics kit (com.crashlytics.sdk.android:crashlytics), which is not
 * served. It keeps each crash report as a text file in the app's files folder instead of sending it.
 */
package com.crashlytics.android;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;

public class Crashlytics {
    private static final String TAG = "Crashlytics";

    private File reportDir;

    /** Called once by the crash reporter when the kit is installed. */
    public void start(Context context) {
        reportDir = new File(context.getFilesDir(), "crash-reports");
        if (!reportDir.isDirectory() && !reportDir.mkdirs()) {
            Log.w(TAG, "cannot create " + reportDir);
        }
    }

    /** Writes one report for the throwable; returns the file, or null when it could not be written. */
    public File logException(Thread thread, Throwable throwable) {
        if (reportDir == null) {
            return null;
        }
        File report = new File(reportDir, "crash-" + System.currentTimeMillis() + ".txt");
        try (PrintWriter out = new PrintWriter(new FileWriter(report))) {
            out.println("thread: " + (thread == null ? "?" : thread.getName()));
            throwable.printStackTrace(out);
            return report;
        } catch (IOException e) {
            Log.w(TAG, "cannot write " + report, e);
            return null;
        }
    }
}
