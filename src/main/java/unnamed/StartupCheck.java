package unnamed;

import android.app.Activity;
import android.util.Log;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;

/**
 * The map screens need Google Play services. passes is true when they are ready; otherwise the
 * user is shown how to install or update them, or, when that cannot help, the screen closes.
 */
public class StartupCheck {
    public static final String TAG = StartupCheck.class.getSimpleName();
    public static final int PLAY_SERVICES_RESOLUTION_REQUEST = 9000;

    public static boolean passes(Activity activity) {
        GoogleApiAvailability availability = GoogleApiAvailability.getInstance();
        int resultCode = availability.isGooglePlayServicesAvailable(activity);
        if (resultCode == ConnectionResult.SUCCESS) {
            return true;
        }
        if (availability.isUserResolvableError(resultCode)) {
            availability.getErrorDialog(activity, resultCode, PLAY_SERVICES_RESOLUTION_REQUEST).show();
        } else {
            Log.i(TAG, "This device is not supported by Google Play services.");
            activity.finish();
        }
        return false;
    }
}
