/*
 * Uploads a landlord's rental listing and its new pictures in the background, reporting progress
 * and outcome through one status notification and events on the shared bus. Each intent carries a
 * RentalData and an ACTION string. onHandleIntent shrinks each readable picture into a temp JPEG
 * and wraps it in a counting file whose listener advances the notification's percentage, then
 * sends the listing to the create or the update endpoint. ResultCallback finishes the job: it
 * posts result events, rewrites the notification, deletes the matching saved record on success,
 * and removes the temp files either way.
 */
package com.syvatix.rent.app;

import android.app.IntentService;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.IBinder;
import android.util.Log;

import com.syvatix.rent.app.model.CountingTypedFile;
import com.syvatix.rent.app.model.DataProvider;
import com.syvatix.rent.app.model.ProgressListener;
import com.syvatix.rent.app.model.gson.ServerError;
import com.syvatix.rent.app.model.gson.landlord.NewPictures;
import com.syvatix.rent.app.model.gson.landlord.PostResult;
import com.syvatix.rent.app.model.gson.landlord.RentalData;
import com.syvatix.rent.app.model.orm.RentalDataRecord;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

import unnamed.HousePostResultEvent;
import unnamed.UploadSuccessEvent;
import androidx.core.app.NotificationCompat;
import unnamed.BusProvider;

/**
 * As an IntentService, onHandleIntent runs on a worker thread for one intent at a time. The
 * server's answer arrives later through ResultCallback.
 */
public class UploadingIntentService extends IntentService {

    private static final String TAG = UploadingIntentService.class.getSimpleName();

    /**
     * Number of pictures actually being sent. It drops when one fails to compress and is the
     * denominator of the progress percentage.
     */
    private int pictureCount;

    /**
     * Pictures whose bytes have fully passed through their counting file; reset for each intent.
     */
    private int uploadedCount;

    /**
     * Holds only the listener created last; each CountingTypedFile keeps its own instance.
     */
    private ProgressListener progressListener;

    /**
     * One callback per upload, for create and update alike. It keeps its upload's action, which
     * removeLocalRecord uses to choose the saved record to delete, and its upload's pictures,
     * whose temp files it deletes once the server has answered.
     */
    private class ResultCallback implements Callback<PostResult> {
        private final String action;
        private final CountingTypedFile[] picture;

        ResultCallback(String action, CountingTypedFile[] picture) {
            this.action = action;
            this.picture = picture;
        }

        @Override
        public void success(PostResult result, Response response) {
            // UploadSuccessEvent goes out first, then the result event carrying the server's
            // certified action and rent ID.
            BusProvider.getInstance().post(new UploadSuccessEvent());
            BusProvider.getInstance().post(new HousePostResultEvent(result.getCertifiedAction(), result.getRentID()));
            notificationBuilder.setContentTitle(getString(R.string.label_new_house_post_title_post_success));
            notificationBuilder.setContentText(result.getMessage());
            // The saved record is deleted only here, so a failed upload keeps it.
            removeLocalRecord(action);
            notificationManager.notify(1, notificationBuilder.build());
            deleteTempFiles();
        }

        @Override
        public void failure(RetrofitError error) {
            // The no-argument event tells subscribers the post did not succeed.
            BusProvider.getInstance().post(new HousePostResultEvent());
            String errorMessage;
            // Any failure to read the error body, including a missing body or one of another
            // shape, lands in the catch and falls back to the generic message.
            try {
                ServerError errorObject = (ServerError) error.getBodyAs(ServerError.class);
                errorMessage = errorObject.getError().getMessage();
                Log.e(getTag(), "errorObject.getError().getCode() = " + errorObject.getError().getCode());
                Log.e(getTag(), "errorObject.getError().getMessage() = " + errorObject.getError().getMessage());
                Log.e(getTag(), "errorObject.getError().getDescription() = " + errorObject.getError().getDescription());
            } catch (Exception e) {
                e.printStackTrace();
                errorMessage = getString(R.string.error_new_house_post);
            }
            notificationBuilder.setContentTitle(getString(R.string.label_new_house_post_title_post_fail));
            notificationBuilder.setContentText(errorMessage);
            notificationManager.notify(1, notificationBuilder.build());
            deleteTempFiles();
        }

        /**
         * Slots past the last compressed picture are null and are skipped. The source photos named
         * in RentalData are not touched; only the temp copies are deleted.
         */
        private void deleteTempFiles() {
            for (CountingTypedFile tempFile : picture) {
                if (tempFile != null) {
                    tempFile.file().delete();
                }
            }
        }
    }

    private NotificationManager notificationManager;

    /**
     * Every notify call uses id 1, so each update replaces the previous text instead of adding a
     * notification.
     */
    private NotificationCompat.Builder notificationBuilder;

    /**
     * rentalData and action are set per intent in onHandleIntent and read by the upload methods
     * and removeLocalRecord.
     */
    private RentalData rentalData;

    private String action;

    public UploadingIntentService() {
        super(TAG);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return super.onBind(intent);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Paired with unregister in onDestroy.
        BusProvider.getInstance().register(this);
        pictureCount = 0;
        uploadedCount = 0;
        notificationManager = (NotificationManager) this.getApplicationContext().
                getSystemService(Context.NOTIFICATION_SERVICE);
        // The channel FcmListenerService also posts on; Android 8+ shows nothing without one.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            notificationManager.createNotificationChannel(new android.app.NotificationChannel(
                    "channel_id", "channel_name", NotificationManager.IMPORTANCE_DEFAULT));
        }
        // The builder keeps its title, text and icon between builds; later steps only overwrite
        // the text fields.
        notificationBuilder = new NotificationCompat.Builder(this, "channel_id");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        BusProvider.getInstance().unregister(this);
    }

    @Override
    public void onHandleIntent(Intent intent) {
        rentalData = (RentalData) intent.getSerializableExtra(
                "BUNDLE_RENTAL_DATA");
        // The intent must carry both extras. action is later compared with equals, so a missing
        // ACTION fails there, and any value other than the two handled ones sends nothing.
        action = intent.getExtras().getString(
                "ACTION");
        notificationBuilder.setContentTitle(getString(R.string.label_new_house_post_title_posting));
        notificationBuilder.setContentText(getString(R.string.label_new_house_post_content_posting));
        notificationBuilder.setSmallIcon(R.drawable.logo_h);
        notificationManager.notify(1, notificationBuilder.build());

        // Fifteen slots match the fifteen picture parameters of both API calls; unused slots stay
        // null.
        CountingTypedFile picture[] = new CountingTypedFile[15];
        pictureCount = rentalData.getNewPictures().size();
        uploadedCount = 0;
        for (int i=0; i<pictureCount; i++){
            NewPictures newPicture = rentalData.getNewPictures().get(i);
            String filepath = newPicture.getFilepath();

            // sample size
            int inSampleSize = calculateSampleSize(filepath);

            final File compressedPicture = compressPictureToTempFile(
                    new File(filepath), inSampleSize, newPicture);
            // A picture that can't be read or written is left out of the upload; the later ones
            // move up a slot.
            if (compressedPicture == null) {
                // remove(i--) keeps i on the same index, so the picture that moved into it is
                // handled next and picture[] stays aligned with getNewPictures().
                rentalData.getNewPictures().remove(i--);
                pictureCount--;
                continue;
            }

            final long fileLength = compressedPicture.length();
            progressListener = new ProgressListener() {
                @Override
                public void transferred(long num) {
                    // Float division truncated to int reads 1 once num reaches fileLength. For
                    // example, 50000 of 100000 bytes gives 0, and 100000 gives 1.
                    int progressValue = (int) ((float) num / fileLength);
                    if ( progressValue == 1 )
                        onPictureTransferred();
                }
            };
            // Declared as image/jpeg to match the format compressPictureToTempFile writes.
            picture[i] = new CountingTypedFile("image/jpeg", compressedPicture, progressListener);
        }

        if ( action.equals("ACTION_CREATE") ) {
            // The callback gets the same array that is uploaded, so it deletes exactly these temp
            // files.
            uploadNewHouse(picture, new ResultCallback(action, picture));
        } else if ( action.equals("ACTION_UPDATE") ) {
            uploadHouseUpdate(picture, new ResultCallback(action, picture));
        }
    }

    @Override
    public void onStart(Intent intent, int startId) {
        super.onStart(intent, startId);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void setIntentRedelivery(boolean enabled) {
        super.setIntentRedelivery(enabled);
    }

    /**
     * Static so ResultCallback's logging can reach it.
     */
    public static String getTag() {
        return TAG;
    }

    private void onPictureTransferred() {
        uploadedCount++;
        // For example, after 2 of 3 pictures, 2 / 3.0 * 100 = 66.7 truncates to 66.
        int progressValue = (int) (uploadedCount / (float) pictureCount * 100);
        String format = String.format(getString(R.string.format_uploading_files_progress), progressValue);
        notificationBuilder.setContentText(format);
        notificationManager.notify(1, notificationBuilder.build());
    }

    private void uploadHouseUpdate(CountingTypedFile[] picture, Callback<PostResult> resultCallback) {
        // The rent ID names the listing being updated. The picture slots go in order, nulls
        // included.
        DataProvider.getInstance().getDefaultDataAPI()
                .updateHouseForRent(null,
                        rentalData.getRentID(),
                        rentalData,
                        picture[0],
                        picture[1],
                        picture[2],
                        picture[3],
                        picture[4],
                        picture[5],
                        picture[6],
                        picture[7],
                        picture[8],
                        picture[9],
                        picture[10],
                        picture[11],
                        picture[12],
                        picture[13],
                        picture[14],
                        resultCallback);
    }

    private void removeLocalRecord(String action) {
        // Starting at 1 means an action other than the two handled ones also targets record 1;
        // create uses 1 and update uses 2.
        long recId = 1;
        if ( action.equals("ACTION_CREATE") ) {
            recId = 1;
        } else if ( action.equals("ACTION_UPDATE") ) {
            recId = 2;
        }
        RentalDataRecord record = RentalDataRecord.findById(RentalDataRecord.class, recId);
        // A record that is already gone is simply skipped.
        if ( record != null ) {
            record.delete();
        }
    }

    private void uploadNewHouse(CountingTypedFile[] picture, Callback<PostResult> resultCallback) {
        // Same call shape as the update, without a rent ID.
        DataProvider.getInstance().getDefaultDataAPI()
                .addHouseForRent(null,
                        rentalData,
                        picture[0],
                        picture[1],
                        picture[2],
                        picture[3],
                        picture[4],
                        picture[5],
                        picture[6],
                        picture[7],
                        picture[8],
                        picture[9],
                        picture[10],
                        picture[11],
                        picture[12],
                        picture[13],
                        picture[14],
                        resultCallback);
    }

    /**
     * Decodes the image at the given sample size and writes it as JPEG at quality 100 to a new
     * temp file. The temp file name is stored on newPicture. Returns null if the image cannot be
     * decoded, or if creating, writing or closing the file throws IOException.
     */
    public File compressPictureToTempFile(File imageFullPath, int inSampleSize, NewPictures newPicture) {
        FileOutputStream out = null;
        File file;
        Bitmap b;
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = inSampleSize;
            file = File.createTempFile("IMAGE_UPLOAD", ".jpg");
            out = new FileOutputStream(file);
            // The name is stored before decoding, so it is set even when null is returned
            // afterwards.
            newPicture.setFilename(file.getName());
            b = BitmapFactory.decodeFile(imageFullPath.getCanonicalPath(), options);
            if (b == null) {
                // For an image that can't be decoded, the empty temp file is deleted; the finally
                // block still closes the stream.
                file.delete();
                return null;
            }
            // Quality 100 keeps the JPEG quality at its highest, so the size reduction comes from
            // the sampling.
            b.compress(Bitmap.CompressFormat.JPEG, 100, out);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                    // A failed close also makes the result null, even after a full write.
                    return null;
                }
            }
        }
        return file;
    }

    public int calculateSampleSize(String filepath){
        final int SAMPLE_MAX_WIDTH = 800;
        final int SAMPLE_MAX_HEIGHT = 800;
        final int ALIA_TERM = 2;
        int inSampleSize;
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Only the bounds are read, so no pixels are decoded and outWidth and outHeight carry the
        // size.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filepath, options);
        // For example, 4000x3000 gives round(5.0) = 5 and round(3.75) = 4. The larger, 5, is
        // doubled to 10.
        int sampleWidth = Math.round(options.outWidth / (float) SAMPLE_MAX_WIDTH);
        int sampleHeight = Math.round(options.outHeight / (float) SAMPLE_MAX_HEIGHT);
        if ( sampleWidth <= sampleHeight ) {
            inSampleSize = sampleHeight;
        } else {
            inSampleSize = sampleWidth;
        }
        // Doubling halves the output once more. Images under 400 pixels on both sides give 0
        // before and after doubling, which BitmapFactory treats like 1.
        inSampleSize *= ALIA_TERM;
        return inSampleSize;
    }

}
