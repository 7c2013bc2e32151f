/*
 * Sends analytics events for app open, sign-up, visit and login. Each send method creates a new
 * tracker with the same configuration, sets the user id from a stored preference, and sends a
 * screen request. Dimension 1 of that request carries a user-profile JSON string, and open,
 * sign-up and login add an event JSON in a second dimension. The profile combines the account's
 * member token, static campaign parameters, the Android ID and a stored code that lapses after
 * seven days.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;

import com.syvatix.rent.app.model.AccountProvider;
import com.mitalio.pick.R;

import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public class PiwikTracker {
    public static void sendAppOpen(Context context) {
        TrackerMe trackerMe = TrackerFactory.getInstance(context).newTracker(new TrackerConfig("https://analytics.example/piwik.php", 22, context.getString(R.string.app_name)));
        // When no id has been stored, an empty string is set as the user id.
        trackerMe.setUserId(getWebMaxUid(context));
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("dimension_name", "app_open");

            TrackingRequest.Builder builder = TrackingRequest
                    .create()
                    .screen("/path");
            // The profile always goes in dimension 1. This event goes in dimension 2, while
            // sign-up uses 10 and login uses 11.
            builder.dimension(1, buildUserProfile(context));
            builder.dimension(2, jsonObject.toString());
            builder.send(trackerMe);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static String getDmCode(Context context) {
        SharedPreferences sharedPref = context.getSharedPreferences("PREFERENCE_NAME_SYVATIX", context.MODE_PRIVATE);
        String dmCode = sharedPref.getString("PREFERENCE_KEY_DM_CODE", "");
        // If no save time is stored, the default is the current time, which is zero days old and
        // so never counts as expired.
        boolean isDmCodeExpired = isDmCodeExpired(sharedPref.getLong("PREFERENCE_KEY_DM_CODE_TIME", new Date().getTime()));
        if (isDmCodeExpired) {
            // Once the code is seven or more days old it is reported as empty, so callers treat it
            // as absent.
            dmCode = "";
        }
        return dmCode;
    }

    public static String getWebMaxUid(Context context) {
        SharedPreferences sharedPref = context.getSharedPreferences("PREFERENCE_NAME_SYVATIX", context.MODE_PRIVATE);
        // Returns an empty string when nothing is stored under this key.
        return sharedPref.getString("PREFERENCE_KEY_WEB_MAX_UID", "");
    }

    public static void sendSignUp(Context context) {
        TrackerMe trackerMe = TrackerFactory.getInstance(context).newTracker(new TrackerConfig("https://analytics.example/piwik.php", 22, context.getString(R.string.app_name)));
        trackerMe.setUserId(getWebMaxUid(context));
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("dimension_name", "sign_up");
            buildUserProfile(context);

            TrackingRequest.Builder builder = TrackingRequest
                    .create()
                    .screen("/path");
            builder.dimension(1, buildUserProfile(context));//CDv1
            builder.dimension(10, jsonObject.toString());//CDv10
            builder.send(trackerMe);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static void sendVisit(Context context) {
        TrackerMe trackerMe = TrackerFactory.getInstance(context).newTracker(new TrackerConfig("https://analytics.example/piwik.php", 22, context.getString(R.string.app_name)));
        trackerMe.setUserId(getWebMaxUid(context));
        try {
            // A visit sends only the profile dimension with no event JSON, but building the
            // profile can still throw JSONException.
            TrackingRequest.Builder builder = TrackingRequest
                    .create()
                    .screen("/path");
            builder.dimension(1, buildUserProfile(context));
            builder.send(trackerMe);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the profile as a JSON string. Each optional key is added only when
     * StringHelper.isNotEmpty accepts its value, so missing values leave the key out.
     */
    public static String buildUserProfile(Context context) throws JSONException {
        String android_id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("dimension_name", "user_profile");
        jsonObject.put("page_version", "app_rent");

        // Each link in the account chain is checked for null before memberToken is read.
        if (AccountProvider.getInstance() != null &&
                AccountProvider.getInstance().getAccountInfo() != null &&
                StringHelper.isNotEmpty(AccountProvider.getInstance().getAccountInfo().memberToken)) {
            jsonObject.put("member_token", AccountProvider.getInstance().getAccountInfo().memberToken);
        }
        // UtmParams are static fields read at call time, so the latest values set anywhere appear
        // in every profile built afterwards.
        if (StringHelper.isNotEmpty(UtmParams.source)) {
            jsonObject.put("utm_source", UtmParams.source);
        }
        if (StringHelper.isNotEmpty(UtmParams.campaign)) {
            jsonObject.put("utm_campaign", UtmParams.campaign);
        }
        if (StringHelper.isNotEmpty(UtmParams.medium)) {
            jsonObject.put("utm_medium", UtmParams.medium);
        }
        if (StringHelper.isNotEmpty(UtmParams.term)) {
            jsonObject.put("utm_term", UtmParams.term);
        }
        if (StringHelper.isNotEmpty(UtmParams.content)) {
            jsonObject.put("utm_content", UtmParams.content);
        }
        if (StringHelper.isNotEmpty(UtmParams.ltmContent)) {
            jsonObject.put("ltm_content", UtmParams.ltmContent);
        }

        if (StringHelper.isNotEmpty(android_id)) {
            jsonObject.put("device_id", android_id);
        }
        // The code is included only while it is unexpired, because getDmCode returns an empty
        // string after seven days.
        String dmCode = getDmCode(context);
        if (StringHelper.isNotEmpty(dmCode)) {
            jsonObject.put("dmcode", dmCode);
        }
        return jsonObject.toString();
    }

    public static void sendLogin(Context context, String memberId) {

        TrackerMe trackerMe = TrackerFactory.getInstance(context).newTracker(new TrackerConfig("https://analytics.example/piwik.php", 22, context.getString(R.string.app_name)));
        trackerMe.setUserId(getWebMaxUid(context));
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("dimension_name", "login");
            jsonObject.put("member_id", memberId);
            buildUserProfile(context);

            TrackingRequest.Builder builder = TrackingRequest
                    .create()
                    .screen("/path");
            builder.dimension(1, buildUserProfile(context)); //CDv1
            builder.dimension(11, jsonObject.toString());//CDv11
            builder.send(trackerMe);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Whole days are found by truncating division. For example, 6 days 23 hours gives 6 and is not
     * expired, and exactly 7 days gives 7 and is expired. A save time in the future gives a
     * negative count and is not expired.
     */
    public static boolean isDmCodeExpired(long dmCodeRecordTime) {
        Date nowTime = new Date();
        long diff = nowTime.getTime() - dmCodeRecordTime;
        long day = diff / (1000 * 60 * 60 * 24);
        return ((int) (day)) >= 7;
    }
}
