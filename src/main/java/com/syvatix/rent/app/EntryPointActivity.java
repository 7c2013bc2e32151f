/*
 * Launch screen that first checks whether the intent came from a push notification, meaning it
 * carries an "open" extra. If so, it forwards to the matching screen and closes. Otherwise, after
 * a 500 ms delay, it picks the first screen from saved state. On first launch it records the
 * launch in preferences, starts InitializationTask in the background and shows
 * WalkThroughFragment. On later launches it opens MainActivity when a member identity is stored,
 * and IdentitySelectionFragment when none is. The bus handlers for InitializationFinishedEvent and
 * WalkthroughFinishedEvent move the Stage field along, so identity selection appears only after
 * both have arrived. Events reach this activity only between onResume and onPause.
 */
package com.syvatix.rent.app;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.dravarix.lib.sync.data.app.SyncDataUtils;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.gson.Gson;
import com.syvatix.rent.app.fragment.IdentitySelectionFragment;
import com.syvatix.rent.app.fragment.WalkThroughFragment;
import com.syvatix.rent.app.model.AccountProvider;
import com.syvatix.rent.app.model.DataProvider;
import com.syvatix.rent.app.model.SyvaTixAPI;
import com.syvatix.rent.app.model.gson.PushToken;
import com.syvatix.rent.app.model.gson.Result;
import com.syvatix.rent.app.model.orm.InitializationStateRecord;
import com.squareup.otto.Subscribe;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

import unnamed.LoadingFragment;
import unnamed.InitializationFinishedEvent;
import androidx.fragment.app.FragmentTransaction;
import unnamed.BusProvider;
import unnamed.WalkthroughFinishedEvent;

public class EntryPointActivity extends AppCompatActivity {
    public static String logTag = EntryPointActivity.class.getSimpleName();
    public static String getLogTag() { return logTag; }

    /**
     * Progress of the two first-launch steps that run side by side: DEFAULT means neither has
     * reported yet, and each WAITING_FOR_ value names the step still outstanding.
     */
    public enum Stage {
        DEFAULT,
        WAITING_FOR_INIT_TASK,
        WAITING_FOR_WALKTHROUGH,
        FINISHED,
    }

    /**
     * Not kept in the saved instance state, so a recreated activity starts again at DEFAULT.
     */
    public Stage stage = Stage.DEFAULT;

    /**
     * Saves a new InitializationStateRecord and clears the account info on a background thread,
     * then reports completion on the main thread.
     */
    public class InitializationTask extends AsyncTask<Void, Void, Void> {

        @Override
        public Void doInBackground(Void... params) {
            InitializationStateRecord initializationStateRecord = new InitializationStateRecord();

            initializationStateRecord.save();

            // clear the login data
            AccountProvider.getInstance().saveAccountInfo(0, null, null, null, null, null, null, 0L);

            return null;
        }

        @Override
        public void onPostExecute(Void arg) {
            // Only subscribers registered on the bus when this runs receive the event, which here
            // means the activity must be between onResume and onPause.
            super.onPostExecute(arg);

            // finish the initialization task by posting the statement to the event bus
            BusProvider.getInstance().post(new InitializationFinishedEvent());
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_entry_point);

        // A handled "open" value has already started the target screen and finished this activity,
        // so the delayed launch flow is skipped.
        if (!routeLaunchIntent()) {
            // check if first start
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    SharedPreferences preferences = getSharedPreferences("PREFERENCE_NAME_SYVATIX", 0);

                    // Only the presence of the marker key counts; the value written with it is
                    // never read.
                    boolean isFirstStart = !preferences.contains("PREFERENCE_KEY_FIRST_LAUNCH");

                    if (isFirstStart) {
                        // Save the key-value
                        preferences.edit().putString("PREFERENCE_KEY_FIRST_LAUNCH", "PREFERENCE_KEY_FIRST_LAUNCH").commit();

                        // Remove current auth records
                        if (savedInstanceState == null) {
                            // for init
                            new InitializationTask().execute();

                            // Show walkthrough.
                            Fragment fragment = new WalkThroughFragment();
                            fragment.setArguments(getIntent().getExtras());

                            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                            transaction.add(R.id.container, fragment);
                            // Allowing state loss lets the delayed commit go through even if the
                            // activity state was saved during the 500 ms wait.
                            transaction.commitAllowingStateLoss();
                        }
                    } else {
                        // A non-zero identity sends the user straight to MainActivity and finishes
                        // this screen; zero shows identity selection instead.
                        int status = AccountProvider.getInstance().getMemberIdentity();
                        if (status != 0) {
                            Activity activity = EntryPointActivity.this;
                            Intent intent = new Intent(activity, MainActivity.class);
                            activity.startActivity(intent);
                            finish();
                            // Called after finish so the fade pair replaces the default exit
                            // transition.
                            overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                        } else {
                            if (savedInstanceState == null) {
                                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                                transaction.setCustomAnimations(R.anim.fade_in, R.anim.fade_out);

                                Fragment fragment = new IdentitySelectionFragment();
                                fragment.setArguments(getIntent().getExtras());
                                transaction.add(R.id.container, fragment);
                                transaction.commitAllowingStateLoss();
                            }
                        }
                    }
                }
            }, 500);
        }
    }

    /**
     * Uses replace rather than add so the walkthrough in the container is swapped out; a plain
     * commit is used because this is only reached from bus handlers, which run while resumed.
     */
    public final void showInitializingFragment() {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.setCustomAnimations(R.anim.fade_in, R.anim.fade_out);

        Fragment fragment = new LoadingFragment();
        transaction.replace(R.id.container, fragment);
        transaction.commit();
    }

    @Subscribe
    public void onFinishItializationTask(InitializationFinishedEvent event) {
        // Requests the Firebase instance token each time init finishes; a failed task, missing
        // result or empty token sends nothing to the server.
        FirebaseInstanceId.getInstance().getInstanceId().addOnCompleteListener(task -> {
            if (!task.isSuccessful() || task.getResult() == null || TextUtils.isEmpty(task.getResult().getToken())) {
                return;
            }

            Log.d(logTag, "token=" + task.getResult().getToken());
            updatePushToken(task.getResult().getToken());
        });

        // Example: init finishes first, so DEFAULT becomes WAITING_FOR_WALKTHROUGH and
        // showNextScreen does nothing; the walkthrough event later makes it FINISHED. An event in
        // any other stage is ignored.
        switch (stage) {
            case DEFAULT:
                stage = Stage.WAITING_FOR_WALKTHROUGH;
                showNextScreen();
                break;
            case WAITING_FOR_INIT_TASK:
                stage = Stage.FINISHED;
                showNextScreen();
                break;
            default:
                break;
        }
    }

    @Subscribe
    public void onFinishWalkthrough(WalkthroughFinishedEvent event) {
        // Mirror of the init handler: walkthrough first gives WAITING_FOR_INIT_TASK and shows the
        // loading fragment until the init event arrives.
        switch (stage) {
            case DEFAULT:
                stage = Stage.WAITING_FOR_INIT_TASK;
                showNextScreen();
                break;
            case WAITING_FOR_WALKTHROUGH:
                stage = Stage.FINISHED;
                showNextScreen();
                break;
            default:
                break;
        }
    }

    // Shows the screen that matches the current stage
    public final void showNextScreen() {
        // DEFAULT and WAITING_FOR_WALKTHROUGH fall to default and leave the current screen, which
        // is the walkthrough, in place.
        switch (stage) {
            case WAITING_FOR_INIT_TASK:
                showInitializingFragment();
                break;
            case FINISHED:
                showIdentitySelection();
                break;
            default:
                break;
        }
    }

    public final void showIdentitySelection() {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.setCustomAnimations(R.anim.fade_in, R.anim.fade_out);

        Fragment fragment = new IdentitySelectionFragment();
        fragment.setArguments(getIntent().getExtras());
        transaction.replace(R.id.container, fragment);
        transaction.commit();
    }

    @Override
    public void onPause() {
        super.onPause();

        // Paired with the register call in onResume, so bus events are delivered only while the
        // activity is in the foreground.
        BusProvider.getInstance().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();

        SyncDataUtils.getInstance().updateSyncData(this, null);

        BusProvider.getInstance().register(this);
    }


    /**
     * Returns false when the intent has no "open" extra, or for "rcmd", "rating", "pay-date",
     * "lease-expiry" and "search-list". In those cases the normal launch flow runs. For any other
     * value, recognised or not, it finishes the activity and returns true.
     */
    public final boolean routeLaunchIntent() {
        Intent intent = getIntent();

        if (intent == null || !intent.hasExtra("open")) {
            return false;
        }

        // check event type
        String str = intent.getStringExtra("open");
        if (str.equals("event") ) {
            openEvent(intent);
        } else if (str.equals("download")) {
            // "download" opens the same event page as "event", using the url and title extras.
            openEvent(intent);
        } else if (str.equals("rcmd") || str.equals("rating")) {
            return false;
        } else if (str.equals("got-msg")) {
            openMessageManagement();
        } else if (str.equals("pub-due") || str.equals("closed")) {
            openRentManagement(intent);
        } else if (str.equals("today-news")) {
            openNotificationPage();
        } else if (str.equals("pay-date") || str.equals("lease-expiry") || str.equals("search-list")) {
            return false;
        }

        finish();

        return true;
    }

    public final void openNotificationPage() {
        // Opens MainActivity with a marker extra whose key and value are the same string, for
        // MainActivity to test for presence.
        Intent i2 = new Intent(EntryPointActivity.this, MainActivity.class);
        Bundle bundle2;
        bundle2 = new Bundle();
        bundle2.putString("NOTIFICATION_PAGE_LANDLORD_MANAGEMENT","NOTIFICATION_PAGE_LANDLORD_MANAGEMENT");
        i2.putExtras(bundle2);
        startActivity(i2);
    }

    public final void openMessageManagement() {
        Intent i1 = new Intent(EntryPointActivity.this, LandlordMessageManagementActivity.class);
        startActivity(i1);
    }

    /**
     * Reads "open" again to pick the page value: "pub-due" gives the publish page and "closed" the
     * close page; any other value adds no page extra.
     */
    public final void openRentManagement(Intent intent) {
        String str;
        Intent i2 = new Intent(EntryPointActivity.this, LandlordRentManagementActivity.class);
        Bundle bundle2;
        bundle2 = new Bundle();
        str = intent.getExtras().getString("open");
        if (str.equals("pub-due")) {
            bundle2.putString("PORPERTY_MESSAGE_MANAGEMENT_PAGE", "MESSAGE_MANAGEMENT_PAGE_IN_PUBLISH");

        }
        if (str.equals("closed")) {
            bundle2.putString("PORPERTY_MESSAGE_MANAGEMENT_PAGE","MESSAGE_MANAGEMENT_PAGE_IN_CLOSE");
        }
        i2.putExtras(bundle2);
        startActivity(i2);
    }

    /**
     * Copies the url and title extras into the EVENT_ keys read by EventActivity's fragment;
     * either may be null if the push carried none.
     */
    public final void openEvent(Intent intent) {
        String url = intent.getStringExtra("url");
        String title = intent.getStringExtra("title");
        Intent i1 = new Intent(EntryPointActivity.this, EventActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("EVENT_URL", url);
        bundle.putString("EVENT_TITLE", title);
        bundle.putString("EVENT_TYPE", "activity");
        i1.putExtras(bundle);
        startActivity(i1);
    }

    //Update Push Token
    public final void updatePushToken(String pushToken) {
        // Does nothing when no default API instance exists; the outcome is only logged, with no
        // retry on failure.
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


}
