/*
 * Drives MainActivity under Robolectric against a RentServer started through StandIn. It checks
 * which home fragment each member identity gets, what each row of the full-screen menu opens, the
 * unread badges, the exit dialog, permission results and the member row's refresh on bus events.
 * Each test builds the screen with openMain, which stores the identity before the activity exists,
 * then opens the menu by clicking the toolbar's navigation button that homeButton finds, and taps
 * rows by id. Logins go straight to the login API through logIn and are written into
 * AccountProvider, so a screen built afterwards sees a logged-in member. Between steps the main
 * looper is advanced by hand with idle or StandIn.await.
 */
package com.syvatix.rent.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.syvatix.rent.app.fragment.LandlordManagementFragment;
import com.syvatix.rent.app.fragment.TenantMyFavoritesFragment;
import com.syvatix.rent.app.model.AccountProvider;
import com.syvatix.rent.app.model.DataProvider;
import com.syvatix.rent.app.model.gson.Information;
import com.syvatix.rent.app.model.gson.member.MemberLoginObject;
import com.syvatix.rent.app.model.gson.member.MemberLoginResult;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;
import stubserver.RentServer;
import unnamed.BusProvider;
import unnamed.LoginSuccessEvent;
import unnamed.MemberLogoutEvent;
import unnamed.SearchCriteriaFragment;

/** The main screen: its content, the full-screen menu, badges, exit and permissions. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenJobsTest {
    /**
     * Robolectric's application, used here for intents, string resources and shared preferences.
     */
    private final Context context = RuntimeEnvironment.getApplication();
    private RentServer server;

    /**
     * Runs before each test, so every test starts from the same tokenless account row.
     */
    @Before
    public void setUp() {
        server = StandIn.start();
        // what the first launch's initialization leaves: an account row without a token
        AccountProvider.getInstance().saveAccountInfo(0, null, null, null, null, null, null, 0L);
    }

    /**
     * Advances the main looper's clock by the given span and runs the tasks due within it, delayed
     * posts included.
     */
    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * The identity is saved before the activity is built, because setup() takes it through create,
     * start and resume at once; the half-second idle lets what the start posted run. As the first
     * test shows, identity 2 gets the tenant search screen and 1 the landlord management screen.
     */
    private MainActivity openMain(int identity) {
        AccountProvider.getInstance().saveMemberIdentity(identity);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent(context, MainActivity.class)).setup().get();
        idle(500);
        return main;
    }

    /**
     * Returns the first fragment in R.id.container that is not detached, since a section that was
     * left stays in the manager detached and a plain lookup by id could return it. Returns null
     * when none is attached.
     */
    private static Fragment shown(MainActivity main) {
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (!fragment.isDetached() && fragment.getId() == R.id.container) {
                return fragment;
            }
        }
        return null;
    }

    /**
     * Depth-first search of the view tree for the navigation button of a visible toolbar that has
     * a navigation icon. Toolbar has no public getter for that button, so it is told apart from
     * other ImageButton children by holding the very same drawable object as the icon. Returns
     * null if nothing matches, and openMenu would then fail on the null.
     */
    private static ImageButton homeButton(View view) {
        if (view instanceof Toolbar && view.isShown() && ((Toolbar) view).getNavigationIcon() != null) {
            Toolbar toolbar = (Toolbar) view;
            for (int i = 0; i < toolbar.getChildCount(); i++) {
                if (toolbar.getChildAt(i) instanceof ImageButton
                        && ((ImageButton) toolbar.getChildAt(i)).getDrawable() == toolbar.getNavigationIcon()) {
                    return (ImageButton) toolbar.getChildAt(i);
                }
            }
        }
        // A toolbar without a match also falls through to this loop, so toolbars nested inside it
        // are still searched.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ImageButton found = homeButton(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Opens the menu the way a user does, then waits until the popup reports that it is showing.
     */
    private void openMenu(MainActivity main) {
        homeButton(main.getWindow().getDecorView()).performClick();
        StandIn.await(() -> main.menuPopup.isShowing());
    }

    /**
     * Rows are looked up in the menu's own root view, because the popup's views live in their own
     * window and not in the activity's layout.
     */
    private void tapRow(MainActivity main, int row) {
        main.menuViewHolder.rootView.findViewById(row).performClick();
        idle(300);
    }

    private String memberRow(MainActivity main) {
        return main.menuViewHolder.memberNameText.getText().toString();
    }

    /**
     * Takes one started intent off Robolectric's record, or null when none is left; an intent read
     * once is not returned again.
     */
    private Intent nextStarted(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * Logs in through the API rather than the login screen and stores the answer as the account
     * row, without a photo. The one-element array lets the callback hand its result out of the
     * anonymous class, and a failure answer throws an AssertionError from the callback.
     */
    private void logIn(String account, String password) {
        MemberLoginObject login = new MemberLoginObject();
        login.setAccount(account);
        login.setPassword(password);
        login.setLoginType(1L);
        MemberLoginResult[] answer = new MemberLoginResult[1];
        DataProvider.getInstance().getDefaultDataAPI().loginMember(null, login, new Callback<MemberLoginResult>() {
            @Override
            public void success(MemberLoginResult result, Response response) {
                answer[0] = result;
            }

            @Override
            public void failure(RetrofitError error) {
                throw new AssertionError(error);
            }
        });
        StandIn.await(() -> answer[0] != null);
        MemberLoginResult r = answer[0];
        AccountProvider.getInstance().saveAccountInfo(1, r.getMemberToken(), r.getFirstName(), r.getLastName(),
                r.getMobilePhone(), r.getEMail(), null, r.getGender());
    }

    /**
     * Buttons are found by view id inside the dialog's own layout; the idle lets the click's
     * follow-up work run.
     */
    private static void clickDialogButton(Dialog dialog, int id) {
        dialog.findViewById(id).performClick();
        idle(300);
    }

    @Test
    public void mainScreenShowsIdentityHomeAndMenu() {
        MainActivity tenant = openMain(2);
        assertTrue(shown(tenant) instanceof SearchCriteriaFragment);
        // Waits until the startup has stored a value under this preference key, whose default here
        // is empty, before the menu is opened.
        StandIn.await(() -> !context.getSharedPreferences("PREFERENCE_NAME_SYVATIX", 0)
                .getString("PREFERENCE_KEY_WEB_MAX_UID", "").isEmpty());

        openMenu(tenant);
        // With the tokenless row from setUp, the member row offers login, and the menu background
        // has a drawable.
        assertEquals(context.getString(R.string.member_login), memberRow(tenant));
        assertNotNull(tenant.menuViewHolder.backgroundImageView.getDrawable());

        // A second MainActivity is built after the login, so the landlord home and the member's
        // name in the row both come from the stored account.
        logIn("0900000003", "landlord123");
        MainActivity landlord = openMain(1);
        assertTrue(shown(landlord) instanceof LandlordManagementFragment);
        openMenu(landlord);
        assertTrue(memberRow(landlord).contains("小明"));
    }

    @Test
    public void menuRowsOpenTheirTargets() {
        MainActivity main = openMain(2);
        // Kept so the test can later check by identity that the tenant side shows this same
        // fragment object again.
        Fragment home = shown(main);

        // the section already shown only closes the menu
        openMenu(main);
        tapRow(main, R.id.view_house_for_rent);
        assertFalse(main.menuPopup.isShowing());
        assertEquals(home, shown(main));

        openMenu(main);
        tapRow(main, R.id.view_my_favorites);
        assertFalse(main.menuPopup.isShowing());
        assertTrue(shown(main) instanceof TenantMyFavoritesFragment);

        openMenu(main);
        tapRow(main, R.id.view_landlord_management);
        assertTrue(shown(main) instanceof LandlordManagementFragment);

        // back to the tenant side: the same search screen, attached again
        openMenu(main);
        tapRow(main, R.id.view_house_for_rent);
        assertEquals(home, shown(main));

        openMenu(main);
        tapRow(main, R.id.view_member_section);
        Intent member = nextStarted(main);
        assertEquals(MemberManagementActivity.class.getName(), member.getComponent().getClassName());
        // Building the started screen with its intent checks that it comes up with what the menu
        // gave it.
        Robolectric.buildActivity(MemberManagementActivity.class, member).setup();

        // Each of these rows opens EventActivity with an https URL; the popup is dismissed by hand
        // at the end of each pass so the next openMenu waits for a fresh show.
        int[] pages = {R.id.view_promotions, R.id.view_facebook_fans, R.id.view_buyapp, R.id.view_line};
        for (int page : pages) {
            openMenu(main);
            tapRow(main, page);
            Intent event = nextStarted(main);
            assertEquals(EventActivity.class.getName(), event.getComponent().getClassName());
            assertTrue(event.getStringExtra("EVENT_URL").startsWith("https://"));
            Robolectric.buildActivity(EventActivity.class, event).setup();
            main.menuPopup.dismiss();
        }

        // instant post, logged out: the login dialog, whose confirm opens the login screen
        openMenu(main);
        tapRow(main, R.id.view_instant_post);
        clickDialogButton(ShadowDialog.getLatestDialog(), R.id.layout_ok_button);
        Intent login = nextStarted(main);
        assertEquals(MemberSyvaTixLoginActivity.class.getName(), login.getComponent().getClassName());
        // Extra 1 opens the login form of MemberSyvaTixLoginActivity, the same value that
        // memberScreen(1) in MemberJobsTest uses.
        assertEquals(1, login.getIntExtra("SYVATIX_MEMBER_FRAG", 0));
    }

    @Test
    public void instantPostTakesAPhotoThenOpensThePosting() {
        logIn("0900000003", "landlord123");
        // Robolectric's package manager resolves no activity for the capture intent unless told
        // to, so a camera activity is registered for it before the screen is built.
        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.packageName = "com.example.camera";
        camera.activityInfo.name = "Camera";
        shadowOf(context.getPackageManager()).addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera);
        MainActivity main = openMain(1);

        openMenu(main);
        tapRow(main, R.id.view_instant_post);
        // The instant post row asks for the camera permission. Robolectric records the request but
        // never answers it, so the test grants the permission and then delivers the result itself.
        assertEquals(Manifest.permission.CAMERA, shadowOf(main).getLastRequestedPermission().requestedPermissions[0]);
        shadowOf(main.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        main.onRequestPermissionsResult(300, new String[]{Manifest.permission.CAMERA}, new int[]{PackageManager.PERMISSION_GRANTED});

        Intent photo = nextStarted(main);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, photo.getAction());
        // The capture is answered RESULT_OK with null data, and the screen goes on to the posting
        // screen in create mode.
        shadowOf(main).receiveResult(photo, Activity.RESULT_OK, null);
        Intent posting = nextStarted(main);
        assertEquals(LandLordNewHouseInstructionsActivity.class.getName(), posting.getComponent().getClassName());
        assertEquals("ACTION_CREATE", posting.getStringExtra("ACTION"));
    }

    @Test
    public void menuBadgesComeFromInformationAndClearWhenRead() {
        // The assertions below expect this account to have one unread promotion and some unread
        // landlord items on the server.
        logIn("0900000005", "landlord456");
        MainActivity main = openMain(1);
        openMenu(main);
        StandIn.await(() -> main.menuViewHolder.promotionsUnread.getVisibility() == View.VISIBLE);
        assertEquals("1", main.menuViewHolder.promotionsUnread.getText().toString());
        assertEquals(View.VISIBLE, main.menuViewHolder.landlordManagementUnread.getVisibility());
        assertTrue(Integer.parseInt(main.menuViewHolder.landlordManagementUnread.getText().toString()) > 0);

        tapRow(main, R.id.view_promotions);
        // the read mark goes out on its own request: the menu is reopened once the server has it
        StandIn.await(() -> StandIn.<Information>answer(cb -> DataProvider.getInstance().getDefaultDataAPI()
                .getInformation(null, cb)).result.getUnreadEvent() == 0);
        // The menu is closed and the looper idled before reopening, and the badges are checked on
        // the next show; the landlord badge must stay, since only promotions were read.
        main.menuPopup.dismiss();
        idle(1000);
        openMenu(main);
        StandIn.await(() -> main.menuViewHolder.promotionsUnread.getVisibility() == View.INVISIBLE);
        assertEquals(View.VISIBLE, main.menuViewHolder.landlordManagementUnread.getVisibility());
    }

    @Test
    public void backAsksBeforeLeaving() {
        MainActivity main = openMain(2);
        main.onBackPressed();
        Dialog exit = ShadowDialog.getLatestDialog();
        assertTrue(exit.isShowing());
        // Cancel closes the dialog and leaves the activity running.
        clickDialogButton(exit, R.id.layout_cancel_button);
        assertFalse(exit.isShowing());
        assertFalse(main.isFinishing());

        main.onBackPressed();
        // A second back press shows a new dialog rather than the first one again, so the latest
        // dialog is fetched anew.
        Dialog again = ShadowDialog.getLatestDialog();
        assertTrue(again != exit && again.isShowing());
        clickDialogButton(again, R.id.layout_ok_button);
        assertTrue(main.isFinishing());
    }

    @Test
    public void deniedLocationOrCameraEndsInAMessage() {
        MainActivity main = openMain(2);
        // Built with identity 2, the screen asks for location at start; two permissions are
        // requested, fine location first, so two results are passed back.
        String[] location = shadowOf(main).getLastRequestedPermission().requestedPermissions;
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION, location[0]);
        // Robolectric does not answer permission requests, so the results are delivered by hand. A
        // denial shows an AlertDialog whose message is checked, and its negative button closes it
        // before the camera case.
        main.onRequestPermissionsResult(200, location, new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        idle(100);
        AlertDialog message = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(context.getString(R.string.message_permission_denied_location), shadowOf(message).getMessage().toString());
        message.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();

        main.onRequestPermissionsResult(300, new String[]{Manifest.permission.CAMERA}, new int[]{PackageManager.PERMISSION_DENIED});
        idle(100);
        assertEquals(context.getString(R.string.message_permission_denied_camera),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        assertFalse(main.isFinishing());

        // granted, the tenant map is set up
        main.onRequestPermissionsResult(200, location, new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        idle(100);
        // Granting must not finish the activity either.
        assertFalse(main.isFinishing());
    }

    @Test
    public void loginAndLogoutRefreshTheMenuMemberRow() {
        MainActivity main = openMain(2);
        logIn("0900000003", "landlord123");
        // The row is checked right after each post with no idling, so the refresh has to happen
        // within the post call itself.
        BusProvider.getInstance().post(new LoginSuccessEvent());
        assertTrue(memberRow(main).contains("小明"));

        // The tokenless row is written first, so the logout refresh reads a logged-out account.
        AccountProvider.getInstance().saveAccountInfo(0, null, null, null, null, null, null, 0L);
        BusProvider.getInstance().post(new MemberLogoutEvent());
        assertEquals(context.getString(R.string.member_login), memberRow(main));
    }
}
