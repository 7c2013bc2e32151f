package unnamed;

import android.content.Context;
import android.util.Log;

/**
 * Runs from Application.attachBaseContext, before any other app code, to make sure every dex file
 * of the app is loadable. ART (VM 2.1 and later) loads all of them itself; an older VM cannot load
 * the secondary ones, which is reported here because the app's classes would then be missing.
 */
public class ContextAttacher {
    private static final String TAG = "ContextAttacher";

    public static void attach(Context context) {
        String vmVersion = System.getProperty("java.vm.version");
        if (isMultidexCapable(vmVersion)) {
            Log.i(TAG, "VM " + vmVersion + " loads all dex files of " + context.getPackageName());
        } else {
            Log.e(TAG, "VM " + vmVersion + " cannot load secondary dex files of " + context.getPackageName());
        }
    }

    public static boolean isMultidexCapable(String vmVersion) {
        if (vmVersion == null) {
            return false;
        }
        String[] parts = vmVersion.split("\\.");
        try {
            int major = Integer.parseInt(parts[0]);
            int minor = parts.length > 1 ? Integer.parseInt(parts[1].replaceAll("\\D.*", "")) : 0;
            return major > 2 || (major == 2 && minor >= 1);
        } catch (NumberFormatException e) {
            return false;
        }
    }
}
