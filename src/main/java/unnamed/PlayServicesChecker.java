package unnamed;

import android.app.Activity;
import android.util.Log;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;

public class PlayServicesChecker {
    private static final String TAG = "PlayServicesChecker";
    public static final int REQUEST_RESOLUTION = 9000;

    /**
     * True when Google Play services can be used. Otherwise the user is shown how to fix it (install
     * or update) when that is possible; on a device that cannot have them the activity finishes.
     */
    public static boolean isAvailable(Activity activity) {
        GoogleApiAvailability availability = GoogleApiAvailability.getInstance();
        int result = availability.isGooglePlayServicesAvailable(activity);
        if (result == ConnectionResult.SUCCESS) {
            return true;
        }
        if (availability.isUserResolvableError(result)) {
            availability.getErrorDialog(activity, result, REQUEST_RESOLUTION).show();
        } else {
            Log.i(TAG, "This device is not supported: " + availability.getErrorString(result));
            activity.finish();
        }
        return false;
    }
}
