package unnamed;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.util.Log;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Takes a photo with the device's camera app into the shared picture collection, where the photo
 * gallery screens find it. The photo's address is kept in the preferences while the camera app is
 * in front, so a rebuilt activity can still finish it. The result comes back to the activity's
 * onActivityResult under REQUEST_TAKE_PHOTO.
 */
public class CameraHelper {
    private static final String TAG = "CameraHelper";
    public static final int REQUEST_TAKE_PHOTO = 200;
    private static final String PREFERENCE_KEY_PENDING_PHOTO = "PREFERENCE_KEY_PENDING_PHOTO";

    private final Activity activity;

    public CameraHelper(Activity activity) {
        this.activity = activity;
    }

    /** Creates an empty picture entry and opens the camera app to fill it. */
    public void takePhoto() {
        ContentResolver resolver = activity.getContentResolver();
        // A photo the camera app never delivered (cancelled) leaves an empty entry: drop it.
        Uri leftover = getPendingPhoto();
        if (leftover != null) {
            resolver.delete(leftover, null, null);
            setPendingPhoto(null);
        }

        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME,
                "IMG_" + new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date()) + ".jpg");
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            values.put(MediaStore.Images.Media.IS_PENDING, 1);
        }
        Uri photo = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        if (photo == null) {
            Log.w(TAG, "cannot create a picture entry");
            return;
        }

        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, photo);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        if (intent.resolveActivity(activity.getPackageManager()) == null) {
            Log.w(TAG, "no camera app");
            resolver.delete(photo, null, null);
            return;
        }
        setPendingPhoto(photo);
        activity.startActivityForResult(intent, REQUEST_TAKE_PHOTO);
    }

    /** After the camera app returned RESULT_OK: publishes the photo to the picture collection. */
    public void onPhotoTaken() {
        Uri photo = getPendingPhoto();
        if (photo == null) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.IS_PENDING, 0);
            activity.getContentResolver().update(photo, values, null, null);
        }
        setPendingPhoto(null);
    }

    private SharedPreferences preferences() {
        return activity.getSharedPreferences("PREFERENCE_NAME_SYVATIX", Context.MODE_PRIVATE);
    }

    private Uri getPendingPhoto() {
        String uri = preferences().getString(PREFERENCE_KEY_PENDING_PHOTO, null);
        return uri == null ? null : Uri.parse(uri);
    }

    private void setPendingPhoto(Uri photo) {
        preferences().edit().putString(PREFERENCE_KEY_PENDING_PHOTO, photo == null ? null : photo.toString()).commit();
    }
}
