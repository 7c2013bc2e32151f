/*
 * Drives the entry screen from the manifest's launcher intent and checks which fragment or
 * activity follows for new and returning users. Each test starts the StandIn server, and most call
 * launch(), which builds EntryPointActivity and advances the main looper 600 ms; idle() advances
 * emulated time so posted work and timers run. A returning user is prepared by launchedBefore(),
 * which writes the first-launch preference and a member identity before the launch. The
 * walkthrough tests page the ViewPager while watching activity.stage, and tearDown undoes the
 * AsyncTask executor one test replaces.
 */
package com.syvatix.rent.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.facebook.FacebookSdk;
import com.google.firebase.FirebaseApp;
import com.orm.SugarRecord;
import com.syvatix.rent.app.fragment.IdentitySelectionFragment;
import com.syvatix.rent.app.fragment.LandlordManagementFragment;
import com.syvatix.rent.app.fragment.TenantHouseForRentMapFragment;
import com.syvatix.rent.app.fragment.WalkThroughFragment;
import com.syvatix.rent.app.model.AccountProvider;
import com.syvatix.rent.app.model.orm.InitializationStateRecord;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.time.Duration;

import unnamed.LoadingFragment;
import unnamed.SearchCriteriaFragment;

/** The app's start, from the manifest's launcher as a new user meets it. */
@RunWith(RobolectricTestRunner.class)
public class StartJobsTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        StandIn.start();
    }

    @After
    public void tearDown() {
        // Undoes overrideExecutor from the walkthrough test, so later tests run AsyncTask work on
        // the normal executor again.
        ShadowPausedAsyncTask.reset();
    }

    private EntryPointActivity launch() {
        return launchScreen().get();
    }

    private ActivityController<EntryPointActivity> launchScreen() {
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        ActivityController<EntryPointActivity> screen = Robolectric.buildActivity(EntryPointActivity.class, launch).setup();
        // setup() leaves the activity resumed; the 600 ms of emulated time then lets the first
        // fragment transaction and any posted starts run before the tests look.
        idle(600);
        return screen;
    }

    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private static Fragment shown(androidx.fragment.app.FragmentActivity activity) {
        // Returns the fragment now in R.id.container, or null when none has been added.
        return activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    private void pageThroughWalkthrough(EntryPointActivity activity) {
        ViewPager pager = activity.findViewById(R.id.pager);
        // Page 0 shows on launch and must carry the first walkthrough text; this assumes the
        // pager's first child is a TextView.
        assertEquals(context.getString(R.string.walkthrough_page_1), ((TextView) pager.getChildAt(0)).getText().toString());
        // Starts at page 1 and goes to the last page; the tests expect reaching the last page to
        // end the walkthrough. Each step gets 1 s of emulated time so the page change is handled
        // before the next one.
        for (int page = 1; page < pager.getAdapter().getCount(); page++) {
            pager.setCurrentItem(page);
            idle(1000);
        }
    }

    private static int mainScreensStarted(EntryPointActivity activity) {
        int count = 0;
        // Each getNextStartedActivity call removes one intent, so this drains the queue: a second
        // call on the same activity counts 0.
        for (Intent i; (i = shadowOf(activity).getNextStartedActivity()) != null; ) {
            if (i.getComponent() != null && MainActivity.class.getName().equals(i.getComponent().getClassName())) count++;
        }
        return count;
    }

    private void launchedBefore(int identity) {
        // Mode 0 is MODE_PRIVATE; commit() writes synchronously, so the value is present when the
        // launch reads it and the launch is not treated as the first.
        context.getSharedPreferences("PREFERENCE_NAME_SYVATIX", 0).edit()
                .putString("PREFERENCE_KEY_FIRST_LAUNCH", "PREFERENCE_KEY_FIRST_LAUNCH").commit();
        // Identity 0 leaves the choice open and leads to identity selection; 1 leads straight to
        // the main screen, as the later-launch test shows.
        AccountProvider.getInstance().saveMemberIdentity(identity);
    }

    @Test
    public void firstLaunchShowsWalkthroughThenIdentitySelection() {
        // MainApplication's start: the database, Facebook and Firebase are up before the first screen
        assertTrue(FacebookSdk.isInitialized());
        // A non-empty list means a FirebaseApp has been initialized for this context.
        assertFalse(FirebaseApp.getApps(context).isEmpty());

        EntryPointActivity activity = launch();
        assertTrue(shown(activity) instanceof WalkThroughFragment);
        // Reaching WAITING_FOR_WALKTHROUGH means initialization finished while the walkthrough was
        // still showing, after which exactly one InitializationStateRecord must be stored.
        StandIn.await(() -> activity.stage == EntryPointActivity.Stage.WAITING_FOR_WALKTHROUGH);
        assertEquals(1, SugarRecord.count(InitializationStateRecord.class));

        pageThroughWalkthrough(activity);

        // Paging to the end with initialization already done finishes at once and shows identity
        // selection.
        assertEquals(EntryPointActivity.Stage.FINISHED, activity.stage);
        assertTrue(shown(activity) instanceof IdentitySelectionFragment);
    }

    @Test
    public void walkthroughFinishedBeforeInitializationWaitsOnTheLoadingScreen() {
        // PausedExecutorService holds every AsyncTask job until runAll(), so initialization cannot
        // end before the walkthrough does; that is what puts LoadingFragment on screen.
        PausedExecutorService initialization = new PausedExecutorService();
        ShadowPausedAsyncTask.overrideExecutor(initialization);
        EntryPointActivity activity = launch();

        pageThroughWalkthrough(activity);
        assertTrue(shown(activity) instanceof LoadingFragment);

        // Running the held jobs completes initialization, which moves the screen on from loading
        // to identity selection.
        initialization.runAll();
        StandIn.await(() -> shown(activity) instanceof IdentitySelectionFragment);
        initialization.shutdown();
    }

    @Test
    public void choosingTenantOrLandlordOpensTheirMainScreen() {
        // Parallel arrays by index: the tenant button saves identity 2 and lands on
        // SearchCriteriaFragment, the landlord button saves 1 and lands on
        // LandlordManagementFragment.
        int[] buttons = {R.id.btn_tenant, R.id.btn_landlord};
        int[] identities = {2, 1};
        Class<?>[] homes = {SearchCriteriaFragment.class, LandlordManagementFragment.class};
        for (int i = 0; i < buttons.length; i++) {
            launchedBefore(0);
            EntryPointActivity entry = launch();
            assertTrue(shown(entry) instanceof IdentitySelectionFragment);

            entry.findViewById(buttons[i]).performClick();
            idle(2000);

            assertEquals(identities[i], AccountProvider.getInstance().getMemberIdentity());
            // The entry screen finishes itself once it has started MainActivity.
            assertTrue(entry.isFinishing());
            Intent next = shadowOf(entry).getNextStartedActivity();
            assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
            MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
            idle(500);
            assertTrue(homes[i].isInstance(shown(main)));
            // A tenant's home must also hold the map fragment under the tag the search fragment
            // reports.
            if (shown(main) instanceof SearchCriteriaFragment) {
                SearchCriteriaFragment search = (SearchCriteriaFragment) shown(main);
                assertTrue(search.getChildFragmentManager().findFragmentByTag(search.getMapFragmentTag())
                        instanceof TenantHouseForRentMapFragment);
            }
        }

        // both choices tapped at once: the first one holds and opens the main screen once
        launchedBefore(0);
        EntryPointActivity entry = launch();
        entry.findViewById(R.id.btn_tenant).performClick();
        // idle() without a duration runs only tasks already due, so the first tap's immediate work
        // is done but its delayed work is still pending when the second tap arrives.
        shadowOf(Looper.getMainLooper()).idle();
        entry.findViewById(R.id.btn_landlord).performClick();
        idle(2000);
        // Identity 2 shows the tenant tap, the first one, held; the landlord tap changed nothing.
        assertEquals(2, AccountProvider.getInstance().getMemberIdentity());
        assertEquals(1, mainScreensStarted(entry));

        // the screen left right after a tap: no choice is saved and nothing opens
        launchedBefore(0);
        ActivityController<EntryPointActivity> left = launchScreen();
        left.get().findViewById(R.id.btn_landlord).performClick();
        // The screen is destroyed before the 2 s idle, so any delayed work from the tap runs only
        // after destroy.
        left.pause().stop().destroy();
        idle(2000);
        assertEquals(0, AccountProvider.getInstance().getMemberIdentity());
        // get() still returns the destroyed activity, and its shadow still records any start it
        // made.
        assertEquals(0, mainScreensStarted(left.get()));
    }

    @Test
    public void laterLaunchGoesToMainScreenOrIdentitySelection() {
        launchedBefore(1);
        EntryPointActivity entry = launch();
        // With the first-launch flag set and identity 1, the entry screen finishes at once and
        // starts MainActivity.
        assertTrue(entry.isFinishing());
        assertEquals(MainActivity.class.getName(), shadowOf(entry).getNextStartedActivity().getComponent().getClassName());

        launchedBefore(0);
        entry = launch();
        assertFalse(entry.isFinishing());
        assertTrue(shown(entry) instanceof IdentitySelectionFragment);
        // A later launch that shows identity selection stores no InitializationStateRecord, unlike
        // the first launch, which stores one.
        assertEquals(0, SugarRecord.count(InitializationStateRecord.class));
    }
}
