/*
 * Runs the app's main screen. onCreate checks login status and startup conditions, builds a
 * full-screen popup menu, and on a fresh start adds one fragment to the container; a notification
 * extra or the member identity picks that fragment. The fragment's tag is the view id that is also
 * kept in currentFragmentId. The home button opens the menu, which blurs a capture of the screen
 * as its background and refreshes unread badges from the server; the blurred bitmap is recycled
 * when the menu closes. onResume refreshes the badges and fetches initial data while no universal
 * ID is stored. Permission and camera results are routed by request code to the camera helper, the
 * map fragment or the login status checker.
 */
package com.syvatix.rent.app;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.WindowManager;
import android.widget.PopupWindow;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import android.renderscript.RenderScript;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.syvatix.rent.app.adapter.MainMenuViewHolder;
import com.syvatix.rent.app.fragment.LandlordManagementFragment;
import com.syvatix.rent.app.fragment.TenantHouseForRentMapFragment;
import com.syvatix.rent.app.model.AccountProvider;
import com.syvatix.rent.app.model.DataProvider;
import com.syvatix.rent.app.model.SyvaTixAPI;
import com.syvatix.rent.app.model.gson.Information;
import com.syvatix.rent.app.model.gson.Initial;
import com.syvatix.rent.app.widget.InformationDialogWrapper;
import com.squareup.otto.Subscribe;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.util.List;

import retrofit.RetrofitError;
import retrofit.client.Response;

import unnamed.BitmapUtils;
import unnamed.CameraHelper;
import unnamed.DialogPresenter;
import unnamed.EventBus;
import androidx.fragment.app.FragmentTransaction;
import unnamed.LoginStatusChecker;
import unnamed.LoginSuccessEvent;
import unnamed.MemberLogoutEvent;
import unnamed.PiwikTracker;
import unnamed.SearchCriteriaFragment;
import unnamed.SearchParamsStore;
import unnamed.StartupCheck;

public class MainActivity extends AppCompatActivity {
    public static String TAG = MainActivity.class.getSimpleName();

    /**
     * Set in onCreate to the view id of the first fragment, whose string form is that fragment's
     * tag; it stays -1 when the activity is restored from saved state or setup stops early.
     */
    public int currentFragmentId = -1;

    /**
     * Built lazily by whichever camera path needs it first (a photo result or a camera permission
     * grant), so it may be null until then.
     */
    public CameraHelper cameraHelper;
    /**
     * Created before the startup check in onCreate, so permission results can always report
     * permanent denials to it.
     */
    public LoginStatusChecker permissionHelper;

    public MainMenuViewHolder menuViewHolder;
    /**
     * Full-screen popup built by initMenu; it stays null when onCreate returns early, which is why
     * every menu method checks it first.
     */
    public PopupWindow menuPopup;
    /**
     * Created in onCreate and destroyed in onDestroy; used only to blur the menu background.
     */
    public RenderScript renderScript;
    /**
     * Holds the blurred screen capture only while the menu is shown; the popup's dismiss listener
     * recycles it and resets it to null.
     */
    public Bitmap blurredBackground;

    /**
     * Non-null exactly while the exit dialog is up; showExitDialog uses it to avoid stacking
     * dialogs, and the dialog's onDismiss clears it.
     */
    public DialogPresenter exitDialog;

    /**
     * Called from onDestroy; it marks the holder unbound only when the menu was built, and it does
     * not dismiss the popup.
     */
    public void recycleMenu() {
        if (menuPopup == null) {
            return;
        }

        if (menuViewHolder == null) {
            return;
        }

        MainActivity.this.menuViewHolder.markUnbound();
    }

    /**
     * Does nothing unless both the popup and its view holder exist, so it is harmless after a
     * failed startup check.
     */
    public void dismissMenu() {
        if (menuPopup == null) {
            return;
        }

        if (menuViewHolder == null) {
            return;
        }

        menuPopup.dismiss();
    }

    /**
     * The popup fills the whole window and is focusable, so it takes key and touch input while
     * shown; it is built once and reused by each showMenu.
     */
    public void initMenu() {
        menuViewHolder = new MainMenuViewHolder(this);
        menuPopup = new PopupWindow(menuViewHolder.rootView,
                WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        menuPopup.setBackgroundDrawable(new BitmapDrawable());
        menuPopup.setAnimationStyle(R.style.WindowFadeInOutAnimation);
        menuPopup.setFocusable(true);
    }

    /**
     * No-op when the data provider has no API yet. On success the universal ID is saved under the
     * key onResume checks, so later resumes skip this call. A failure is only logged, which leaves
     * the key empty, so the next resume tries again.
     */
    public final void fetchInitialData() {
        SyvaTixAPI syvaTixAPI = DataProvider.getInstance().getDefaultDataAPI();
        if (syvaTixAPI == null) {
            return;
        }

        syvaTixAPI.getInitial(null, new retrofit.Callback<Initial>() {
            @Override
            public void success(Initial initial, retrofit.client.Response response) {
                Log.i(TAG, "get initial success, universalID = " + initial.getUniversalID());

                SharedPreferences pref = getSharedPreferences(
                        "PREFERENCE_NAME_SYVATIX", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = pref.edit();
                editor.putString("PREFERENCE_KEY_WEB_MAX_UID", initial.getUniversalID());
                // apply() writes in the background, so onResume cannot read the key before this
                // runs.
                editor.apply();

                PiwikTracker.sendAppOpen(MainActivity.this);
            }

            @Override
            public void failure(RetrofitError error) {
                Log.i(TAG, "get initial failure, result = " + error.getMessage());
            }
        });
    }

    /**
     * Seeds the stored search params from the raw resource only when nothing is stored yet; the
     * JSON is saved, not returned, so readers go to SearchParamsStore. On an IOException nothing
     * is saved, and the next call retries.
     */
    public final void loadSearchCriteria() {
        String json = SearchParamsStore.loadSearchParamsJson();
        if (json == null) {
            try {
                InputStream inputStream = getResources().openRawResource(R.raw.initial_search_criteria);
                ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();

                // Copies one byte at a time until read() returns -1 at end of stream.
                int i = inputStream.read();
                while (i != -1)
                {
                    byteArrayOutputStream.write(i);
                    i = inputStream.read();
                }

                inputStream.close();
                // Turns the bytes into a string with the platform default charset.
                json = byteArrayOutputStream.toString();
                SearchParamsStore.saveSearchParamsJson(json);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Refreshes the menu's unread badges from the server. Any exception while writing to the views
     * is caught and logged, so a menu that was never built (null holder) only produces a warning.
     * A request failure is ignored.
     */
    public final void fetchInformation() {
        SyvaTixAPI syvaTixAPI = DataProvider.getInstance().getDefaultDataAPI();
        if (syvaTixAPI == null) {
            return;
        }

        syvaTixAPI.getInformation(
                null, new retrofit.Callback<Information>() {
            @Override
            public void success(Information information, Response response) {
                try {
                    PiwikTracker.sendVisit(getApplicationContext());

                    // The landlord badge shows the sum of unread publish-due items and unread
                    // messages; for example 2 + 3 shows "5", and 0 hides it.
                    long unreadTotal = information.getUnreadPublishDue() + information.getUnreadMessage();
                    if (unreadTotal > 0) {
                        menuViewHolder.landlordManagementUnread.setVisibility(View.VISIBLE);
                        menuViewHolder.landlordManagementUnread.setText(String.valueOf(unreadTotal));
                    } else {
                        // INVISIBLE, not GONE, so the badge keeps its space in the menu layout.
                        menuViewHolder.landlordManagementUnread.setVisibility(View.INVISIBLE);
                        menuViewHolder.landlordManagementUnread.setText("");
                    }

                    long unreadPromotions = information.getUnreadEvent();
                    if (unreadPromotions > 0) {
                        menuViewHolder.promotionsUnread.setVisibility(View.VISIBLE);
                        menuViewHolder.promotionsUnread.setText(String.valueOf(unreadPromotions));
                    } else {
                        menuViewHolder.promotionsUnread.setVisibility(View.INVISIBLE);
                        menuViewHolder.promotionsUnread.setText("");
                    }

                    menuViewHolder.hasPromotions = information.isEventEnabled();
                } catch (Exception e) {
                    e.printStackTrace();
                    Log.w(TAG, "Set data to UI failed.");
                }
            }

            @Override
            public void failure(RetrofitError error) {

            }
        });
    }

    /**
     * Shows the exit confirmation only when none is showing; for example, a second back press
     * while it is up returns here at once. The dialog is not cancelable, so only its buttons close
     * it: cancel just dismisses, confirm dismisses and finishes the activity.
     */
    public final void showExitDialog() {
        if (exitDialog != null) {
            return;
        }

        InformationDialogWrapper informationDialog = new InformationDialogWrapper(
                this,
                new InformationDialogWrapper.InformationDialogListener() {
                    @Override
                    public void onCancel() {
                        exitDialog.dismiss();
                    }

                    @Override
                    public void onConfirm() {
                        exitDialog.dismiss();
                        MainActivity.this.finish();
                    }

                    @Override
                    public void onDismiss(InformationDialogWrapper.InformationDialogReason reason) {
                        exitDialog = null;
                    }
                });

        informationDialog.setTitleResId(R.string.title_exit_syvatix_app);
        exitDialog = new DialogPresenter(this, informationDialog);
        exitDialog.setCancelable(false);
        exitDialog.create();

        informationDialog.setContent(getString(R.string.message_exit_syvatix_app));
        informationDialog.setConfirmText(R.string.ok);
        informationDialog.setCancelText(R.string.cancel);

        exitDialog.show();
    }

    public static String getTag() {
        return TAG;
    }

    /**
     * Sends a "/menu" screen view, starts an async badge refresh (so badges may change while the
     * menu is open), then blurs a screen capture with radius 10 as the menu background before
     * showing the popup over the whole decor view.
     */
    public void showMenu() {
        if (menuPopup == null) {
            return;
        }

        if (menuViewHolder == null) {
            return;
        }

        Tracker tracker = ((MainApplication) getApplication()).getTracker(MainApplication.TrackerName.APP_TRACKER);
        tracker.setScreenName("/menu");
        tracker.send(new HitBuilders.AppViewBuilder().build());

        fetchInformation();

        Bitmap bitmap = BitmapUtils.captureScreen(this);
        // When the capture fails, the previous blurred bitmap is kept, and that is null after any
        // earlier dismiss.
        if (bitmap != null) {
            blurredBackground = BitmapUtils.blur(renderScript, bitmap, 10f);
            // Only the blurred copy is kept, so the full-size capture is freed at once.
            bitmap.recycle();
        }

        menuViewHolder.backgroundImageView.setImageBitmap(blurredBackground);

        menuViewHolder.refreshAvatar();

        menuPopup.showAtLocation(getWindow().getDecorView(), Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, 0);
        // On dismiss the blurred bitmap is freed and the holder is told the selection may have
        // changed.
        menuPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (blurredBackground != null) {
                    blurredBackground.recycle();
                    blurredBackground = null;
                }

                menuViewHolder.onMenuSelectionChanged();
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        Log.i(TAG, "onActivityResult; requestCode=" + requestCode + "; resultCode=" + resultCode);

        // Only request code 200 with RESULT_OK acts: the camera helper keeps the photo, then opens
        // LandLordNewHouseInstructionsActivity in create mode. Other codes are ignored.
        switch (requestCode) {
            case 200:
                if (resultCode == RESULT_OK) {
                    // Created here if no earlier camera path has built it yet.
                    if (cameraHelper == null) {
                        cameraHelper = new CameraHelper(this);
                    }
                    cameraHelper.onPhotoTaken();

                    Intent intent = new Intent(this, LandLordNewHouseInstructionsActivity.class);
                    Bundle bundle = new Bundle();
                    // Marks the next screen as a camera-started creation: fragment type 1, the
                    // camera flag and the create action.
                    bundle.putInt("BUNDLE_FRAGMENT_TYPE", 1);
                    bundle.putString("BUNDLE_REQ_CAMERA", "BUNDLE_REQ_CAMERA");
                    bundle.putString("ACTION", "ACTION_CREATE");
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Back never closes the activity directly; it always asks for confirmation first.
     */
    @Override
    public void onBackPressed() {
        showExitDialog();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Registered before the startup check, so events can arrive even when onCreate returns
        // early; onDestroy always unregisters.
        EventBus.getInstance().register(this);

        Log.d(TAG, "onCreate invoked");
        setContentView(R.layout.activity_main);

        permissionHelper = new LoginStatusChecker(this);
        permissionHelper.check();

        // On failure the menu, RenderScript and first fragment are skipped, which leaves the menu
        // fields null; the null guards in the menu methods and event handlers cover that state.
        if (!StartupCheck.passes(this)) {
            return;
        }

        Log.d(TAG, "[onCreate] checkPlayServices passed");

        renderScript = RenderScript.create(this);

        initMenu();

        Fragment fragment;

        // After a restore the fragment manager re-creates the earlier fragments, so a fragment is
        // added only on a fresh start.
        if (savedInstanceState == null) {
            Bundle bundle = getIntent().getExtras();

            // A notification extra for landlord management overrides the member identity.
            if (bundle != null && bundle.containsKey(
                    "NOTIFICATION_PAGE_LANDLORD_MANAGEMENT")) {
                fragment = new LandlordManagementFragment();
                currentFragmentId = R.id.view_landlord_management;
            } else {
                int identity = AccountProvider.getInstance().getMemberIdentity();

                // Identity 1 opens landlord management. Identity 2 and any other value seed the
                // saved search params and open search criteria.
                switch (identity) {
                    case 2:
                        loadSearchCriteria();

                        fragment = new SearchCriteriaFragment();
                        // The search fragment receives the launching intent's extras unchanged.
                        fragment.setArguments(getIntent().getExtras());
                        currentFragmentId = R.id.view_house_for_rent;
                        break;
                    case 1:
                        fragment = new LandlordManagementFragment();
                        currentFragmentId = R.id.view_landlord_management;
                        break;
                    default:
                        loadSearchCriteria();

                        fragment = new SearchCriteriaFragment();
                        fragment.setArguments(getIntent().getExtras());
                        currentFragmentId = R.id.view_house_for_rent;
                        break;
                }
            }

            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            // The tag is the view id as a string, so onRequestPermissionsResult can later find the
            // search fragment with String.valueOf(R.id.view_house_for_rent).
            fragmentTransaction.add(R.id.container, fragment, String.valueOf(currentFragmentId));
            fragmentTransaction.commit();
        }

        // Make the overflow menu show even on devices with a hardware menu key.
        try {
            ViewConfiguration config = ViewConfiguration.get(this);
            Field menuKeyField = ViewConfiguration.class.getDeclaredField("sHasPermanentMenuKey");
            if (menuKeyField != null) {
                menuKeyField.setAccessible(true);
                menuKeyField.setBoolean(config, false);
            }
        } catch (Exception ignored) {
        }

        Log.d(TAG, "Fragment list : " + getSupportFragmentManager().getFragments());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Undoes the registration from onCreate, then releases menu and blur resources.
        EventBus.getInstance().unregister(this);

        recycleMenu();

        if (renderScript != null) {
            renderScript.destroy();
            renderScript = null;
        }
    }

    @Subscribe
    public void onMemberLogin(LoginSuccessEvent loginSuccessEvent) {
        // Skipped when the menu was not built in onCreate.
        if (menuViewHolder == null) {
            return;
        }
        menuViewHolder.refreshMemberName();
    }

    /**
     * Switches the menu back to a login prompt; skipped when the menu was never built.
     */
    @Subscribe
    public void onMemberLogout(MemberLogoutEvent memberLogoutEvent) {
        if (menuViewHolder == null) {
            return;
        }
        menuViewHolder.showLoginPrompt();
    }

    /**
     * The home button opens the popup menu instead of navigating up.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            showMenu();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Request codes 100, 200 and 300 cover account, location and camera permissions. A grant acts
     * at once. A denial with "don't ask again" (no rationale on API 23+) passes the code to the
     * login status checker, and any other denial is only logged. An empty result array, as from a
     * cancelled request, does nothing.
     */
    @Override
    public void onRequestPermissionsResult(
            int requestCode, String[] permissions, int[] grantResults) {
        SearchCriteriaFragment fragment;

        switch(requestCode) {
            case 100:
                if (grantResults.length > 0 && grantResults[0]
                        == PackageManager.PERMISSION_GRANTED) {
                    Log.d(TAG, "Account permission granted.");
                } else if (grantResults.length > 0 && grantResults[0]
                        == PackageManager.PERMISSION_DENIED) {
                    if (Build.VERSION.SDK_INT >= 23) {
                        if (!shouldShowRequestPermissionRationale(permissions[0])) {
                            Log.d(TAG, "Account permission denied. (Do not remind again.)");
                            permissionHelper.handleDenial(100);
                        } else {
                            Log.d(TAG, "Account permission denied.");
                        }
                    }
                }
                break;
            case 200:
                if (grantResults.length > 0 && grantResults[0]
                        == PackageManager.PERMISSION_GRANTED) {
                    Log.d(TAG, "Location permission granted.");

                    // Location access starts the map only when the search fragment is present
                    // under its tag; the map is looked up among that fragment's child fragments.
                    fragment = (SearchCriteriaFragment) getSupportFragmentManager().findFragmentByTag(
                            String.valueOf(R.id.view_house_for_rent));
                    if (fragment != null) {
                        FragmentManager fragmentManager = fragment.getChildFragmentManager();
                        TenantHouseForRentMapFragment mapFragment = (TenantHouseForRentMapFragment)
                                fragmentManager.findFragmentByTag(fragment.getMapFragmentTag());

                        mapFragment.initMap();
                    }
                } else if (grantResults.length > 0 && grantResults[0]
                        == PackageManager.PERMISSION_DENIED) {
                    if (Build.VERSION.SDK_INT >= 23) {
                        if (!shouldShowRequestPermissionRationale(permissions[0])) {
                            Log.d(TAG, "Location permission denied. (Do not remind again.)");
                            permissionHelper.handleDenial(200);
                        } else {
                            Log.d(TAG, "Location permission denied.");
                        }
                    }
                }
                break;
            case 300:
                // Every requested permission must be granted; for example, results [GRANTED,
                // DENIED] count as a denial, and then only the first permission's rationale is
                // checked.
                if (grantResults.length > 0) {
                    boolean granted = true;

                    for (int i = 0; i < grantResults.length; i++) {
                        if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                            granted = false;
                        }
                    }

                    if (granted) {
                        Log.d(TAG, "Camera permission granted.");
                        if (cameraHelper == null) {
                            cameraHelper = new CameraHelper(this);
                        }
                        cameraHelper.takePhoto();
                    } else if (Build.VERSION.SDK_INT >= 23) {
                        if (!shouldShowRequestPermissionRationale(permissions[0])) {
                            Log.d(TAG, "Camera permission denied. (Do not remind again.)");
                            permissionHelper.handleDenial(300);
                        } else {
                            Log.d(TAG, "Camera permission denied.");
                        }
                    }
                }
                break;
        }

        // The result is handled here first and then passed on to the superclass.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * The holder's pending-dialog state is reset before the startup check, so that happens even
     * when the check fails. After the check passes, badges are refreshed, and initial data is
     * fetched only while the stored universal ID is still the empty default.
     */
    @Override
    public void onResume() {
        super.onResume();

        Log.d(TAG, "onResume invoked");

        if (menuViewHolder != null) {
            menuViewHolder.resetDialogPending();
        }

        if (!StartupCheck.passes(this)) {
            return;
        }

        Log.d(TAG, "[onResume] checkPlayServices passed");

        fetchInformation();

        SharedPreferences pref = getSharedPreferences(
                "PREFERENCE_NAME_SYVATIX", Context.MODE_PRIVATE);
        String universalID = pref.getString("PREFERENCE_KEY_WEB_MAX_UID", "");
        if (universalID.equals("")) {
            fetchInitialData();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * Adds a detach for every fragment the manager holds to the caller's transaction; the caller
     * must add its own changes and commit.
     */
    public void detachFragments(FragmentTransaction fragmentTransaction) {
        List<Fragment> fragmentList = getSupportFragmentManager().getFragments();

        for (Fragment fragment : fragmentList) {
            fragmentTransaction.detach(fragment);

            Log.d(TAG, "Will detach the fragment :" + fragment);
        }
    }
}
