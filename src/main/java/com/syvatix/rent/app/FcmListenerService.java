/*
 * Firebase Cloud Messaging service that turns each incoming message into a local notification and
 * uploads refreshed push tokens. onMessageReceived logs the payload and passes the notification
 * part and the data map to sendNotification. That method builds a notification on "channel_id"
 * whose tap opens EntryPointActivity. A notification payload opens it with no extras. A data-only
 * message copies open, title, message and url into extras, which
 * EntryPointActivity.routeLaunchIntent reads to choose a screen. The static notificationId counter
 * is shared by every message this class handles in the process.
 */
package com.syvatix.rent.app;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.Gson;
import com.syvatix.rent.app.model.DataProvider;
import com.syvatix.rent.app.model.SyvaTixAPI;
import com.syvatix.rent.app.model.gson.PushToken;
import com.syvatix.rent.app.model.gson.Result;

import java.util.Map;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

import androidx.core.app.NotificationCompat;

public class FcmListenerService extends FirebaseMessagingService {
    public static String logTag = FcmListenerService.class.getSimpleName();
    public static String getLogTag() { return logTag; }

    /**
     * Static and not persisted, so it restarts at 0 with the process; the first posted
     * notification gets id 1 because the counter is incremented before notify.
     */
    public static int notificationId = 0; // incremented per notification, used as its id

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Log.d(logTag, "From: " + remoteMessage.getFrom());

        // Check if message contains a data payload.
        if (remoteMessage.getData().size() > 0) {
            Log.d(logTag, "Message data payload: " + remoteMessage.getData());
        }

        // Check if message contains a notification payload.
        if (remoteMessage.getNotification() != null) {
            Log.d(logTag, "Message Notification Title: " + remoteMessage.getNotification().getTitle());
            Log.d(logTag, "Message Notification Body: " + remoteMessage.getNotification().getBody());
            Log.d(logTag, "Message Notification Icon: " + remoteMessage.getNotification().getIcon());
        }

        // Check if message contains a data payload.
        if (remoteMessage.getData() != null) {
            Log.d(logTag, "Message Data Title: " + remoteMessage.getData().get("title"));
            Log.d(logTag, "Message Data Time: " + remoteMessage.getData().get("message"));
        }

        RemoteMessage.Notification notification = remoteMessage.getNotification();
        Map<String, String> data = remoteMessage.getData();

        Log.d(logTag, "notification: " + notification);
        Log.d(logTag, "data: " + data);

        // The notification part takes precedence in sendNotification; the data map is used only
        // when there is no notification part.
        if (notification != null || data != null) {
            Log.d(logTag, "sendNotification");
            sendNotification(notification, data);
        }
    }

    @Override
    public void onNewToken(String pushToken) {
        // Same upload as EntryPointActivity.updatePushToken; with no default API instance the new
        // token is not sent.
        SyvaTixAPI syvaTixAPI = DataProvider.getInstance().getDefaultDataAPI();
        if (syvaTixAPI == null) {
            return;
        }

        PushToken token = new PushToken();
        token.setPushToken(pushToken);
        Log.d(logTag, "pushToken = " + token.getPushToken());
        syvaTixAPI.updatePushToken(null, token, new Callback<Result>() {
            @Override
            public void success(Result result, Response response) {
                Log.i(getLogTag(), "update push token success, result = " + new Gson().toJson(result));
            }

            @Override
            public void failure(RetrofitError retrofitError) {
                Log.i(getLogTag(), "update push token failure, result = " + retrofitError.getMessage());
            }
        });
    }

    /**
     * Create and show a simple notification containing the received FCM message.
     *
     * @param notification FCM notification payload received.
     */
    public final void sendNotification(RemoteMessage.Notification notification, Map<String, String> data) {

        Bundle extras;
        Intent intent;
        PendingIntent pendingIntent;
        NotificationCompat.Builder notificationBuilder = null;
        // Fixed request code used only by the notification-payload branch.
        int requestCode = 0;

        // Alternating off and on durations in milliseconds: wait 100, vibrate 200, wait 300,
        // vibrate 400, wait 500.
        long[] pattern = {100L,200L,300L,400L,500L};
        long when = System.currentTimeMillis();
        NotificationManager notificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        // Notification channel (Android O and above)
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ){
            NotificationChannel channel = new NotificationChannel(
                    "channel_id", "channel_name", NotificationManager.IMPORTANCE_DEFAULT);
            // Configure the notification channel.
            channel.setDescription("channel description");
            channel.setShowBadge(true);
            channel.canShowBadge();
            channel.enableLights(true);
            channel.setLightColor(Color.RED);
            channel.enableVibration(true);
            channel.setVibrationPattern(pattern);
            notificationManager.createNotificationChannel(channel);
        }

        if (notification != null) {
            intent = new Intent(this, EntryPointActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // FLAG_ONE_SHOT lets this PendingIntent fire once; with no extras, EntryPointActivity
            // follows its normal launch flow.
            pendingIntent = PendingIntent.getActivity(this, requestCode, intent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);

            notificationBuilder = new NotificationCompat.Builder(this, "channel_id");
            notificationBuilder.setContentIntent(pendingIntent);
            notificationBuilder.setContentTitle(notification.getTitle());
            notificationBuilder.setContentText(notification.getBody());
            notificationBuilder.setSmallIcon(R.drawable.ic_launcher);
            notificationBuilder.setWhen(when);
            notificationBuilder.setAutoCancel(true);

            Log.i(logTag, "notification != null");
        } else if (data != null && data.size() > 0) {
            extras = new Bundle();
            // Keys missing from the data map are stored as null values.
            extras.putString("open", data.get("open"));
            extras.putString("title", data.get("title"));
            extras.putString("message", data.get("message"));
            extras.putString("url", data.get("url"));

            Log.i(logTag, "extras = " + extras);

            intent = buildEntryIntent(this, extras);
            // setFlags replaces any earlier flags; CLEAR_TASK with NEW_TASK starts
            // EntryPointActivity in a fresh task.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);

            // PendingIntent matching ignores extras, so using the counter as the request code
            // stops FLAG_UPDATE_CURRENT from overwriting an earlier notification's extras.
            pendingIntent = PendingIntent.getActivity(this, notificationId, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

            notificationBuilder = new NotificationCompat.Builder(this, "channel_id");
            notificationBuilder.setContentIntent(pendingIntent);
            notificationBuilder.setContentTitle(data.get("title"));
            notificationBuilder.setContentText(data.get("message"));
            notificationBuilder.setSmallIcon(R.drawable.ic_launcher);
            notificationBuilder.setWhen(when);
            notificationBuilder.setAutoCancel(true);

            Log.i(logTag, "data != null && data.size() > 0");
        }

        // Incremented even when no builder was created, so ids can skip numbers.
        notificationId++;

        Log.i(logTag, "notification count = " + notificationId);

        if (notificationBuilder != null) {
            // Each call uses a new id, so earlier notifications stay posted rather than being
            // replaced.
            notificationManager.notify(notificationId, notificationBuilder.build());

            Log.i(logTag, "notification notify start...");
        }
    }

    public static Intent buildEntryIntent(Context context, Bundle extras) {
        Intent intent = new Intent(context, EntryPointActivity.class);
        intent.putExtras(extras);

        return intent;
    }
}
