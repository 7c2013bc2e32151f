package com.syvatix.rent.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import com.google.firebase.messaging.RemoteMessage;
import com.syvatix.rent.app.fragment.LandlordRentManagementFragment;
import com.syvatix.rent.app.model.AccountProvider;
import com.syvatix.rent.app.model.DataProvider;
import com.syvatix.rent.app.model.SyvaTixAPI;
import com.syvatix.rent.app.model.gson.member.MemberLoginObject;
import com.syvatix.rent.app.model.gson.member.MemberLoginResult;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.InitializationFinishedEvent;

/** Push messages, their routing from the launcher, the push token and the event page. */
@RunWith(RobolectricTestRunner.class)
public class PushJobsTest {
    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        StandIn.start();
        // Overwrites the saved account with zero and null values so every test begins from the
        // same account state, whatever an earlier test stored.
        AccountProvider.getInstance().saveAccountInfo(0, null, null, null, null, null, null, 0L);
    }

    /**
     * Reads the arguments as key, value pairs; an odd count makes the last key's value index run
     * past the array and throw.
     */
    static Bundle bundle(String... keyValues) {
        Bundle b = new Bundle();
        for (int i = 0; i < keyValues.length; i += 2) {
            b.putString(keyValues[i], keyValues[i + 1]);
        }
        return b;
    }

    /** The notification the service posted last, with the intent its tap sends. */
    Notification lastNotification() {
        // Reads only the notification posted under FcmListenerService.notificationId, so both
        // messages in receivePush are checked through that single id.
        Notification n = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE))
                .getNotification(FcmListenerService.notificationId);
        assertNotNull(n);
        return n;
    }

    @Test
    public void receivePush() {
        FcmListenerService service = Robolectric.buildService(FcmListenerService.class).create().get();
        // A data message: the service builds the notification itself from "title" and "message",
        // and the tap intent carries "open" and "url" on to the launcher.
        service.onMessageReceived(new RemoteMessage(bundle("from", "sender", "open", "event", "title", "週末看屋活動",
                "message", "報名開始", "url", "https://rent.homes.example/event")));
        Notification data = lastNotification();
        assertEquals("channel_id", data.getChannelId());
        assertEquals("週末看屋活動", data.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("報名開始", data.extras.getString(Notification.EXTRA_TEXT));
        Intent tap = shadowOf(data.contentIntent).getSavedIntent();
        assertEquals(EntryPointActivity.class.getName(), tap.getComponent().getClassName());
        assertEquals("event", tap.getStringExtra("open"));
        assertEquals("https://rent.homes.example/event", tap.getStringExtra("url"));

        // The "gcm.n.e" flag and the gcm.notification keys make this a notification message: title
        // and body are shown, but the tap intent gets no "open" extra.
        service.onMessageReceived(new RemoteMessage(bundle("from", "sender", "gcm.n.e", "1", "gcm.notification.title", "新訊息",
                "gcm.notification.body", "有房客留言")));
        Notification shown = lastNotification();
        assertEquals("channel_id", shown.getChannelId());
        assertEquals("新訊息", shown.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("有房客留言", shown.extras.getString(Notification.EXTRA_TEXT));
        Intent plain = shadowOf(shown.contentIntent).getSavedIntent();
        assertEquals(EntryPointActivity.class.getName(), plain.getComponent().getClassName());
        assertFalse(plain.hasExtra("open"));
    }

    /** Starts the launcher with the "open" extras of a tapped notification; returns what it started. */
    Intent route(String open, boolean finishes) {
        Intent push = FcmListenerService.buildEntryIntent(app, bundle("open", open, "title", "標題", "url", "https://rent.homes.example/e"));
        EntryPointActivity entry = Robolectric.buildActivity(EntryPointActivity.class, push).setup().get();
        // The open value doubles as the failure message, naming which route broke.
        assertEquals(open, finishes, entry.isFinishing());
        // Null when the launcher started nothing.
        return shadowOf(entry).getNextStartedActivity();
    }

    @Test
    public void routePushIntent() {
        // Both values open EventActivity, with the push's url and title passed on under the EVENT_
        // keys.
        for (String open : new String[] {"event", "download"}) {
            Intent event = route(open, true);
            assertEquals(EventActivity.class.getName(), event.getComponent().getClassName());
            assertEquals("https://rent.homes.example/e", event.getStringExtra("EVENT_URL"));
            assertEquals("標題", event.getStringExtra("EVENT_TITLE"));
        }
        assertEquals(LandlordMessageManagementActivity.class.getName(), route("got-msg", true).getComponent().getClassName());
        Intent today = route("today-news", true);
        assertEquals(MainActivity.class.getName(), today.getComponent().getClassName());
        assertTrue(today.hasExtra("NOTIFICATION_PAGE_LANDLORD_MANAGEMENT"));
        // Pairs of open value and expected pager tab, e.g. "closed" must leave the rent list on
        // page 2.
        String[][] tabs = {{"pub-due", "0"}, {"closed", "2"}};
        for (String[] tab : tabs) {
            Intent list = route(tab[0], true);
            assertEquals(LandlordRentManagementActivity.class.getName(), list.getComponent().getClassName());
            // The started intent is replayed into a real activity, because the tab is only chosen
            // once the fragment's pager exists.
            LandlordRentManagementActivity rent = Robolectric.buildActivity(LandlordRentManagementActivity.class, list).setup().get();
            LandlordRentManagementFragment pager = (LandlordRentManagementFragment) rent.getSupportFragmentManager().findFragmentById(R.id.container);
            assertEquals(Integer.parseInt(tab[1]), pager.mViewPager.getCurrentItem());
        }
        // These values start nothing and leave the launcher running.
        for (String open : new String[] {"rcmd", "rating", "pay-date", "lease-expiry", "search-list"}) {
            assertNull(route(open, false));
        }
        // An unknown value still finishes the launcher but starts no screen.
        assertNull(route("no-such-page", true));
    }

    @Test
    public void uploadPushToken() {
        SyvaTixAPI api = DataProvider.getInstance().getDefaultDataAPI();
        MemberLoginObject login = new MemberLoginObject();
        login.setAccount("0900000003");
        login.setPassword("landlord123");
        login.setLoginType(1L);
        MemberLoginResult ok = LandlordManagementJobsTest.call(cb -> api.loginMember(null, login, cb));
        AccountProvider.getInstance().saveAccountInfo(1, ok.getMemberToken(), ok.getFirstName(), ok.getLastName(),
                ok.getMobilePhone(), ok.getEMail(), null, ok.getGender());

        Robolectric.buildService(FcmListenerService.class).create().get().onNewToken("fcm-token-new");
        // The upload runs on Retrofit's threads, so this polls the server until it records the
        // token for that account.
        StandIn.await(() -> "fcm-token-new".equals(StandIn.server.pushTokenOf("0900000003")));

        // the start asks Firebase for the token, which cannot be reached here: the failure is only logged
        EntryPointActivity entry = Robolectric.buildActivity(EntryPointActivity.class).setup().get();
        // Delivers the end-of-initialization event by hand, then calls updatePushToken directly
        // with a known token, since the token fetch at start fails here.
        entry.onFinishItializationTask(new InitializationFinishedEvent());
        entry.updatePushToken("fcm-token-start");
        StandIn.await(() -> "fcm-token-start".equals(StandIn.server.pushTokenOf("0900000003")));
    }

    @Test
    public void eventPage() {
        String url = StandIn.server.getBaseUrl() + "/photos/seed-1001-1.jpg";
        Intent intent = new Intent(app, EventActivity.class).putExtra("EVENT_URL", url)
                .putExtra("EVENT_TITLE", "週末看屋活動").putExtra("EVENT_TYPE", "activity");
        EventActivity event = Robolectric.buildActivity(EventActivity.class, intent).setup().get();
        assertEquals("週末看屋活動", event.getSupportActionBar().getTitle().toString());
        assertEquals(url, shadowOf(event.eventFragment.webView).getLastLoadedUrl());

        // back first walks the page's own history, then leaves
        shadowOf(event.eventFragment.webView).setCanGoBack(true);
        // With history available, back must call goBack once and keep the activity open.
        event.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(1, shadowOf(event.eventFragment.webView).getGoBackInvocations());
        assertFalse(event.isFinishing());
        // Kept because eventFragment is removed below, and the page must still be checked after
        // that.
        android.webkit.WebView page = event.eventFragment.webView;
        shadowOf(page).setCanGoBack(false);
        event.onBackPressed();
        assertTrue(event.isFinishing());
        // once the zoom controls are gone, the page is destroyed
        event.getSupportFragmentManager().beginTransaction().remove(event.eventFragment).commitNow();
        // Runs the main looper past the zoom-controls timeout so the web view's delayed destroy
        // has run before it is checked.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(android.view.ViewConfiguration.getZoomControlsTimeout()));
        assertTrue(shadowOf(page).wasDestroyCalled());
    }
}
