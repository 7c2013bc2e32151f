package unnamed;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.syvatix.rent.app.R;

/**
 * Runtime permissions of an activity. A check returns true when the permission is held; otherwise
 * it asks for it, and the answer arrives in the activity's onRequestPermissionsResult under the
 * request code: 200 location, 300 camera (400 is the phone, asked by the contact screens).
 */
public class LoginStatusChecker {
    public static final int REQUEST_ACCOUNT = 100;
    public static final int REQUEST_LOCATION = 200;
    public static final int REQUEST_CAMERA = 300;
    public static final int REQUEST_CALL_PHONE = 400;

    private final Activity activity;

    public LoginStatusChecker(Activity activity) {
        this.activity = activity;
    }

    /** Location, fine or coarse. */
    public boolean check() {
        if (isGranted(Manifest.permission.ACCESS_FINE_LOCATION) || isGranted(Manifest.permission.ACCESS_COARSE_LOCATION)) {
            return true;
        }
        ActivityCompat.requestPermissions(activity, new String[]{
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, REQUEST_LOCATION);
        return false;
    }

    /** The camera, and before Android 10 also writing the photo to shared storage. */
    public boolean checkCameraPermission() {
        String[] permissions = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
                ? new String[]{Manifest.permission.CAMERA}
                : new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        for (String permission : permissions) {
            if (!isGranted(permission)) {
                ActivityCompat.requestPermissions(activity, permissions, REQUEST_CAMERA);
                return false;
            }
        }
        return true;
    }

    /**
     * For a permission the user refused for good: says what no longer works and offers the app's
     * settings screen, the only place left to grant it.
     */
    public void handleDenial(int requestCode) {
        int message;
        switch (requestCode) {
            case REQUEST_LOCATION:
                message = R.string.message_permission_denied_location;
                break;
            case REQUEST_CAMERA:
                message = R.string.message_permission_denied_camera;
                break;
            case REQUEST_CALL_PHONE:
                message = R.string.message_permission_denied_phone;
                break;
            default:
                message = R.string.message_permission_denied_account;
                break;
        }
        if (activity.isFinishing()) {
            return;
        }
        new AlertDialog.Builder(activity)
                .setTitle(R.string.title_permission_denied)
                .setMessage(message)
                .setPositiveButton(R.string.action_open_app_settings, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                Uri.fromParts("package", activity.getPackageName(), null));
                        activity.startActivity(intent);
                    }
                })
                .setNegativeButton(R.string.cancel, null)
                .show();
    }

    private boolean isGranted(String permission) {
        return ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
    }
}
