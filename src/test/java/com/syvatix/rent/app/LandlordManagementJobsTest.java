/*
 * Runs the landlord-side management screens under Robolectric against the server brought up by
 * StandIn.start(). Direct SyvaTixAPI calls through the app and taps on real activities and
 * fragments are mixed. Each test seeds data through call(), which blocks until the Retrofit
 * callback delivers a result. It then builds an activity, waits with StandIn.await for its
 * fragment to finish loading, taps views through click() so the main looper drains between taps,
 * and checks started intents, toasts or the server's own listings. setUp leaves no token in the
 * account row, and every test logs in first; logging in again switches the member whose token
 * later requests use.
 */
package com.syvatix.rent.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.syvatix.rent.app.fragment.LandlordManagementFragment;
import com.syvatix.rent.app.fragment.LandlordMessageManagementBaseChildFragment;
import com.syvatix.rent.app.fragment.LandlordRentManagementBaseChildFragment;
import com.syvatix.rent.app.fragment.LandlordRentManagementFragment;
import com.syvatix.rent.app.fragment.LandlordTransactionReturnFragment;
import com.syvatix.rent.app.model.AccountProvider;
import com.syvatix.rent.app.model.DataProvider;
import com.syvatix.rent.app.model.SyvaTixAPI;
import com.syvatix.rent.app.model.gson.landlord.House;
import com.syvatix.rent.app.model.gson.landlord.Houses;
import com.syvatix.rent.app.model.gson.landlord.LandlordMessages;
import com.syvatix.rent.app.model.gson.member.MemberLoginObject;
import com.syvatix.rent.app.model.gson.member.MemberLoginResult;
import com.syvatix.rent.app.model.gson.tenant.TenantMessage;
import com.syvatix.rent.app.model.gson.tenant.TenantMessageCreateResult;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import retrofit.Callback;
import unnamed.ClosedMessageFragment;
import unnamed.ClosedRentManagementFragment;
import unnamed.LandlordMessageListFragment;
import unnamed.PublishedRentManagementFragment;

/** The landlord's management jobs (dashboard, listings, deal report, messages) against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class LandlordManagementJobsTest {
    /**
     * Taken in setUp after StandIn.start(); every helper below sends its requests through this
     * interface.
     */
    private SyvaTixAPI api;

    /**
     * The order matters here: the server starts before the API is fetched. Saving status 0 with a
     * null token leaves no logged-in member, so only a test's own logIn supplies one.
     */
    @Before
    public void setUp() {
        StandIn.start();
        api = DataProvider.getInstance().getDefaultDataAPI();
        AccountProvider.getInstance().saveAccountInfo(0, null, null, null, null, null, null, 0L);
    }

    /**
     * Turns a lambda that fires a Retrofit request into a blocking call: StandIn.answer hands it a
     * callback and returns once the answer arrives, and only its result is passed back. Call sites
     * add a type witness, as in LandlordManagementJobsTest.<LandlordMessages>call, where T cannot
     * be inferred from the lambda alone.
     */
    static <T> T call(Consumer<Callback<T>> request) {
        return StandIn.<T>answer(request::accept).result;
    }

    /** Logs in as the login screen does: loginMember, then the account row with the token. */
    void logIn(String account, String password) {
        // Login type 1 and a null first argument are sent as the login screen sends them. The
        // returned token and profile fields overwrite the account row with status 1, so a second
        // logIn replaces the first member; landlordDashboard relies on this to act as two members
        // in turn.
        MemberLoginObject login = new MemberLoginObject();
        login.setAccount(account);
        login.setPassword(password);
        login.setLoginType(1L);
        MemberLoginResult ok = call(cb -> api.loginMember(null, login, cb));
        AccountProvider.getInstance().saveAccountInfo(1, ok.getMemberToken(), ok.getFirstName(), ok.getLastName(),
                ok.getMobilePhone(), ok.getEMail(), null, ok.getGender());
    }

    /** A tenant's message about a house, as the tenant's leave-a-message screen sends it. */
    long leaveMessage(long rentId, String text, String mobile) {
        // Sent as whichever member logged in last. The returned MessageID lets a test find this
        // exact message later; for example, landlordMessages compares it with the first row of the
        // open list.
        TenantMessage m = new TenantMessage();
        m.setRentID(rentId);
        m.setMessageDesc(text);
        m.setUserLastName("陳");
        m.setUserFirstName("房客");
        m.setUserMobile(mobile);
        m.setUserGender(2);
        TenantMessageCreateResult r = call(cb -> api.addMessage(null, "0", "0", "0", m, cb));
        return r.MessageID;
    }

    /**
     * As the status numbers are used in these tests, 1 lists published houses, 2 is where closed
     * listings are checked, and 3 is where a reported deal is looked up.
     */
    List<House> houses(int status) {
        Houses h = call(cb -> api.getHouses(null, status, "0", cb));
        return h.getResults();
    }

    /**
     * Looks among the children of whatever fragment sits in R.id.container, which are the pager's
     * tabs, and returns the first instance of the requested class. If no tab of that class exists
     * yet, it fails with AssertionError naming the class instead of returning null.
     */
    @SuppressWarnings("unchecked")
    static <F extends Fragment> F child(FragmentActivity a, Class<F> type) {
        for (Fragment f : a.getSupportFragmentManager().findFragmentById(R.id.container).getChildFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return (F) f;
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** A tap as a person makes it: the next tap comes after the main looper ran (ButterKnife drops taps within one frame). */
    static void click(View view) {
        view.performClick();
        // Without this idle, a second click in the same test would fall in the same frame and be
        // dropped.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /**
     * Rows fill in after an asynchronous load, so this waits until more than position children are
     * laid out. getChildAt counts only laid-out children, so position must be among the visible
     * rows.
     */
    static View row(ListView list, int position) {
        StandIn.await(() -> list.getChildCount() > position);
        return list.getChildAt(position);
    }

    /**
     * Each call pops one intent from the shadow's queue of started activities, so two taps need
     * two next() calls. It returns the intent so a test can read its extras or reuse it to build
     * that screen.
     */
    static Intent next(Activity a, Class<?> type) {
        Intent intent = shadowOf(a).getNextStartedActivity();
        assertNotNull(intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return intent;
    }

    @Test
    public void landlordDashboard() {
        // another member keeps one of the landlord's houses among their favourites
        logIn("0900000005", "landlord456");
        // The second landlord's first published house is read while logged in as them. The other
        // member then favourites it, so the dashboard has a favourite entry to show.
        long rentId = houses(1).get(0).getRentID();
        logIn("0900000003", "landlord123");
        com.syvatix.rent.app.model.gson.tenant.favorites.FavoriteCreateObject favorite =
                new com.syvatix.rent.app.model.gson.tenant.favorites.FavoriteCreateObject();
        favorite.rentID = rentId;
        assertNotNull(LandlordManagementJobsTest.<com.syvatix.rent.app.model.gson.tenant.favorites.FavoriteCreateResult>call(
                cb -> api.addFavorite(null, "0", "0", "0", favorite, cb)));
        logIn("0900000005", "landlord456");
        // Set before MainActivity is built; the fragment tagged with view_landlord_management is
        // then looked up by that tag.
        AccountProvider.getInstance().saveMemberIdentity(1);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        LandlordManagementFragment lmf = (LandlordManagementFragment) main.getSupportFragmentManager()
                .findFragmentByTag(String.valueOf(R.id.view_landlord_management));
        // todayNews is set once the dashboard's first load answers, and only then are reminder
        // rows counted.
        StandIn.await(() -> lmf.todayNews != null);
        assertTrue(lmf.reminderAdapter.getCount() > 0);

        // The new message appears only after a refresh. onRefresh is called directly with the
        // swipe layout already marked refreshing, as a pull would leave it, and the test waits for
        // loading to drop back to false.
        leaveMessage(rentId, "請問可以養貓嗎", "0977000111");
        lmf.mSwipeLayout.setRefreshing(true);
        lmf.onRefresh();
        StandIn.await(() -> !lmf.loading);
        assertEquals("請問可以養貓嗎", lmf.messageViewHolders.get(0).messageContent.getText().toString());

        // the start asks for the location permission first
        while (shadowOf(main).getNextStartedActivity() != null) {
        }
        // With the earlier starts drained, each next() below sees only the screen its own tap
        // started. The message card opens message management, while the reminder page and the
        // favourite card both open rent management.
        click(lmf.messageViewHolders.get(0).itemView.findViewById(R.id.relativeLayout_scroll_item_landlord_today_news_message));
        next(main, LandlordMessageManagementActivity.class);
        click(lmf.mViewPager.getChildAt(0).findViewById(R.id.relativeLayout_scroll_item_landlord_today_news_reminder));
        next(main, LandlordRentManagementActivity.class);
        assertFalse(lmf.favoriteViewHolders.isEmpty());
        click(lmf.favoriteViewHolders.get(0).itemView.findViewById(R.id.relativeLayout_scroll_item_landlord_today_news_favorite));
        next(main, LandlordRentManagementActivity.class);
    }

    @Test
    public void manageListings() {
        logIn("0900000005", "landlord456");
        LandlordRentManagementActivity a = Robolectric.buildActivity(LandlordRentManagementActivity.class).setup().get();
        PublishedRentManagementFragment pub = child(a, PublishedRentManagementFragment.class);
        StandIn.await(() -> pub.loadState == LandlordRentManagementBaseChildFragment.LoadState.Idle);
        // The tab must hold exactly as many houses as the API returns for status 1.
        assertEquals(houses(1).size(), pub.houses.size());

        // sorted by the nearest end, the first listing is the one that may be extended
        shadowOf(a).clickMenuItem(R.id.menu_rent_management_sorting_by_expiration_day_ascendant);
        StandIn.await(() -> pub.loadState == LandlordRentManagementBaseChildFragment.LoadState.Idle);
        // due is kept from before the extension, so its days can be compared with the server's
        // values afterwards.
        House due = pub.houses.get(0);
        assertTrue(due.getContinuedPublication());
        View first = row(pub.mListView, 0);
        // The edit-setting area is tapped first, then the extension button in the same row view.
        // Both go through click so the second tap is not dropped.
        click(first.findViewById(R.id.relativeLayout_in_publish_edit_setting_rent_management));
        click(first.findViewById(R.id.relativeLayout_in_publish_time_extension_rent_management));
        // Waits for a toast and for the tab to return to Idle, so the server read below follows
        // the answered extension.
        StandIn.await(() -> ShadowToast.getLatestToast() != null && pub.loadState == LandlordRentManagementBaseChildFragment.LoadState.Idle);
        assertFalse(ShadowToast.getTextOfLatestToast().isEmpty());
        // After an extension the house has more days left and is no longer offered for continued
        // publication.
        House extended = houses(1).stream().filter(h -> h.getRentID().equals(due.getRentID())).findFirst().get();
        assertTrue(extended.getDays() > due.getDays());
        assertFalse(extended.getContinuedPublication());
        // The extension's toast text is kept so the reset's answer can be told apart by a
        // different text.
        String extendedMessage = ShadowToast.getTextOfLatestToast();
        // The row is fetched again because the reload may have rebuilt the list's child views.
        View again = row(pub.mListView, 0);
        click(again.findViewById(R.id.relativeLayout_in_publish_edit_setting_rent_management));
        click(again.findViewById(R.id.relativeLayout_reset_sorting));
        StandIn.await(() -> !extendedMessage.equals(ShadowToast.getTextOfLatestToast())
                && pub.loadState == LandlordRentManagementBaseChildFragment.LoadState.Idle);

        // The first row's clickable area opens the house detail screen. Its RentID extra is read
        // as a long, hence the cast on the Integer id.
        click(row(pub.mListView, 0).findViewById(R.id.linearLayout_house_clickable_1));
        Intent detail = next(a, TenantHouseDetailActivity.class);
        assertEquals((long) pub.houses.get(0).getRentID(), detail.getLongExtra("RentID", 0));
    }

    @Test
    public void transactionReturn() {
        logIn("0900000003", "landlord123");
        LandlordRentManagementActivity a = Robolectric.buildActivity(LandlordRentManagementActivity.class).setup().get();
        PublishedRentManagementFragment pub = child(a, PublishedRentManagementFragment.class);
        StandIn.await(() -> pub.loadState == LandlordRentManagementBaseChildFragment.LoadState.Idle);
        // Taken before closing so the same house can be found among the status 2 houses
        // afterwards.
        int rentId = pub.houses.get(0).getRentID();
        click(row(pub.mListView, 0).findViewById(R.id.relativeLayout_close_object));
        Intent intent = next(a, LandlordTransactionReturnActivity.class);

        // The intent popped from the list screen builds the return screen, so whatever extras the
        // tap put in reach it.
        ActivityController<LandlordTransactionReturnActivity> screen = Robolectric.buildActivity(LandlordTransactionReturnActivity.class, intent).setup();
        LandlordTransactionReturnActivity tr = screen.get();
        LandlordTransactionReturnFragment trf = (LandlordTransactionReturnFragment) tr.getSupportFragmentManager().findFragmentById(R.id.container);
        // "another reason" with no reason typed is refused on the screen
        click(trf.radioButtonCloseObjectOther);
        // Menu item 0 submits the form. With the other reason chosen and its text empty, the
        // activity must stay open.
        shadowOf(tr).clickMenuItem(0);
        assertFalse(tr.isFinishing());
        trf.editTextCloseObjectOther.setText("自住");
        shadowOf(tr).clickMenuItem(0);
        // the user switches apps before the answer comes: the screen still closes with it
        screen.pause();
        StandIn.await(tr::isFinishing);
        assertFalse(ShadowToast.getTextOfLatestToast().isEmpty());
        // The closed house now shows the typed text as its close reason.
        House closed = houses(2).stream().filter(h -> h.getRentID() == rentId).findFirst().get();
        assertEquals("自住", closed.getCloseReasonShow());
    }

    @Test
    public void deleteAndReopenClosedListing() {
        logIn("0900000003", "landlord123");
        // The second published house is closed through getReply with closing(3), so it reaches the
        // closed tab without going through the screen.
        int rentId = houses(1).get(1).getRentID();
        this.<com.syvatix.rent.app.model.gson.Result>call(cb -> api.getReply(null, String.valueOf(rentId), closing(3), cb));
        // The extra key is spelled as the activity reads it. Its value makes the pager open at
        // index 2, where the closed tab is checked.
        Intent intent = new Intent().putExtra("PORPERTY_MESSAGE_MANAGEMENT_PAGE", "MESSAGE_MANAGEMENT_PAGE_IN_CLOSE");
        LandlordRentManagementActivity a = Robolectric.buildActivity(LandlordRentManagementActivity.class, intent).setup().get();
        LandlordRentManagementFragment pager = (LandlordRentManagementFragment) a.getSupportFragmentManager().findFragmentById(R.id.container);
        assertEquals(2, pager.mViewPager.getCurrentItem());
        ClosedRentManagementFragment clo = child(a, ClosedRentManagementFragment.class);
        StandIn.await(() -> clo.loadState == LandlordRentManagementBaseChildFragment.LoadState.Idle);
        // position and count are taken before any action, so the later removal can be checked
        // against them.
        int position = positionOf(clo.houses, rentId);
        int count = clo.houses.size();
        // Reopening asks for confirmation in a dialog. Confirming opens the new-house form in
        // update mode with this rent id as an int extra.
        click(row(clo.mListView, position).findViewById(R.id.linearLayout_rent_management_in_closed_reopen_item));
        clickDialogConfirm(clo);
        Intent edit = next(a, LandlordNewHouseActivity.class);
        assertEquals("ACTION_UPDATE", edit.getStringExtra("ACTION"));
        assertEquals(rentId, edit.getIntExtra("BUNDLE_RENT_ID", 0));

        click(row(clo.mListView, position).findViewById(R.id.linearLayout_rent_management_in_closed_delete_item));
        // Deletion confirms through the fragment's confirmRemoval popup rather than a dialog;
        // tapping its confirmation image sends the removal.
        click(clo.confirmRemoval.popup.getContentView().findViewById(R.id.imageView_confirmation));
        // Waits for both sides: the tab's list must be one shorter, and the server's status 2 list
        // must no longer hold the house.
        StandIn.await(() -> clo.houses.size() == count - 1 && houses(2).stream().noneMatch(h -> h.getRentID() == rentId));
        assertEquals(-1, positionOf(clo.houses, rentId));
    }

    /**
     * Linear search by rent id; the Integer id is unboxed for the == comparison. For example, ids
     * 7 and 9 with rentId 9 give 1, and an absent id gives -1.
     */
    static int positionOf(List<House> houses, int rentId) {
        for (int i = 0; i < houses.size(); i++) {
            if (houses.get(i).getRentID() == rentId) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Builds the body getReply takes to close a listing, with only Reason set; every test here
     * passes 3.
     */
    static com.syvatix.rent.app.model.gson.landlord.TransactionReturn closing(int reason) {
        com.syvatix.rent.app.model.gson.landlord.TransactionReturn t = new com.syvatix.rent.app.model.gson.landlord.TransactionReturn();
        t.Reason = reason;
        return t;
    }

    static void clickDialogConfirm(Object fragment) {
        // Uses the most recent dialog Robolectric saw. The dialog must still be showing before its
        // OK layout is tapped.
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        click(dialog.findViewById(R.id.layout_ok_button));
    }

    @Test
    public void landlordMessages() {
        logIn("0900000003", "landlord123");
        int rentId = houses(1).get(0).getRentID();
        long messageId = leaveMessage(rentId, "週末可以看房嗎", "0988123456");
        // Granted before the screen is built, so the call tap below dials at once instead of
        // requesting the permission.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        LandlordMessageManagementActivity a = Robolectric.buildActivity(LandlordMessageManagementActivity.class).setup().get();
        LandlordMessageListFragment open = child(a, LandlordMessageListFragment.class);
        StandIn.await(() -> !open.mMessages.isEmpty());
        // The message just left must be the list's first row.
        assertEquals(messageId, (long) open.mMessages.get(0).getMessageID());
        View first = row(open.mListView, 0);
        assertEquals("週末可以看房嗎", ((TextView) first.findViewById(R.id.textView_message_description)).getText().toString());
        // a message of the noon hour shows its afternoon time
        open.mMessages.get(0).setCreateTime("2026-12-18 12:30:00");
        // getView is called directly with a null convertView, so a row is built from the changed
        // create time without waiting for a relayout.
        View noon = open.mListView.getAdapter().getView(0, null, open.mListView);
        assertEquals("2026.12.18  12:30 PM", ((TextView) noon.findViewById(R.id.textView_create_time)).getText().toString());

        click(first.findViewById(R.id.imageView_call));
        clickDialogConfirm(open);
        // After confirming, a CALL intent to the message's number is started. The server then
        // records a call to that number whose entries include "1:" followed by the rent id.
        Intent call = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:0988123456", call.getDataString());
        StandIn.await(() -> StandIn.server.callsTo("0988123456").contains("1:" + rentId));

        int count = open.mMessages.size();
        // The available-time area opens the confirmation popup. Confirming must leave the open
        // list exactly one message shorter.
        click(row(open.mListView, 0).findViewById(R.id.relativeLayout_msg_management_available_time));
        click(open.confirmation.popup.getContentView().findViewById(R.id.imageView_confirmation));
        StandIn.await(() -> open.mMessages.size() == count - 1);
        // The server's own first page of 25 landlord messages must no longer contain the id.
        StandIn.await(() -> LandlordManagementJobsTest.<LandlordMessages>call(cb -> api.getLandlordMessages(null, 0, 25, 1, cb))
                .getResults().stream().noneMatch(m -> m.getMessageID() == messageId));
    }

    @Test
    public void closedTabCallAsksForThePermissionThenDials() {
        logIn("0900000003", "landlord123");
        int rentId = houses(1).get(0).getRentID();
        leaveMessage(rentId, "還有空房嗎", "0955666777");
        // Closing the house through the API puts its message on the closed tab at pager index 1.
        this.<com.syvatix.rent.app.model.gson.Result>call(cb -> api.getReply(null, String.valueOf(rentId), closing(3), cb));
        LandlordMessageManagementActivity a = Robolectric.buildActivity(LandlordMessageManagementActivity.class).setup().get();
        ((com.syvatix.rent.app.fragment.LandlordMessageManagementFragment) a.getSupportFragmentManager()
                .findFragmentById(R.id.container)).mViewPager.setCurrentItem(1);
        ClosedMessageFragment closed = child(a, ClosedMessageFragment.class);
        StandIn.await(() -> !closed.mMessages.isEmpty());
        assertEquals(rentId, (int) closed.mMessages.get(0).getRentID());

        // without the permission the system asks for it and nothing is dialled
        click(row(closed.mListView, 0).findViewById(R.id.imageView_call));
        clickDialogConfirm(closed);
        // After the permission request's intent is consumed, the queue is empty, so no call intent
        // was started.
        assertEquals(400, shadowOf(a).getLastRequestedPermission().requestCode);
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(a).getNextStartedActivity().getAction());
        assertEquals(null, shadowOf(a).getNextStartedActivity());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        // With the permission now granted, the same tap and confirmation start the call.
        click(row(closed.mListView, 0).findViewById(R.id.imageView_call));
        clickDialogConfirm(closed);
        Intent call = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:0955666777", call.getDataString());
        StandIn.await(() -> StandIn.server.callsTo("0955666777").contains("1:" + rentId));
    }

    @Test
    public void messagesLoadInPagesOfTwentyFive() {
        logIn("0900000005", "landlord456");
        int rentId = houses(1).get(0).getRentID();
        // 27 messages are more than one page of 25, so reaching the full total requires a second
        // page.
        for (int n = 0; n < 27; n++) {
            leaveMessage(rentId, "留言 " + n, "0966000" + (100 + n));
        }
        // A page size of 1 is enough to read the total count.
        int total = LandlordManagementJobsTest.<LandlordMessages>call(cb -> api.getLandlordMessages(null, 0, 1, 1, cb)).getTotal();
        LandlordMessageManagementActivity a = Robolectric.buildActivity(LandlordMessageManagementActivity.class).setup().get();
        LandlordMessageListFragment open = child(a, LandlordMessageListFragment.class);
        StandIn.await(() -> !open.mMessages.isEmpty());
        // The first load stops at one page.
        assertEquals(25, open.mMessages.size());
        // scrolled to the end of the list, the next page is asked for
        com.paging.listview.PagingListView list = open.mListView;
        // Scrolls one list height at a time, at most 100 times, until the paging list reports that
        // it is loading.
        for (int n = 0; n < 100 && !list.isLoading(); n++) {
            list.scrollListBy(list.getHeight());
        }
        // After the second page every message is held, and the list reports that nothing more is
        // left.
        StandIn.await(() -> open.mMessages.size() == total);
        assertFalse(open.mListView.hasMoreItems());
    }

    @Test
    public void dealReportThroughTheServiceThenDeleteFromTheDealTab() {
        logIn("0900000003", "landlord123");
        LandlordRentManagementActivity a = Robolectric.buildActivity(LandlordRentManagementActivity.class).setup().get();
        PublishedRentManagementFragment pub = child(a, PublishedRentManagementFragment.class);
        StandIn.await(() -> pub.loadState == LandlordRentManagementBaseChildFragment.LoadState.Idle);
        int rentId = pub.houses.get(0).getRentID();
        click(row(pub.mListView, 0).findViewById(R.id.relativeLayout_deal_report));
        Intent intent = next(a, LandlordTransactionReturnActivity.class);
        LandlordTransactionReturnActivity tr = Robolectric.buildActivity(LandlordTransactionReturnActivity.class, intent).setup().get();
        LandlordTransactionReturnFragment trf = (LandlordTransactionReturnFragment) tr.getSupportFragmentManager().findFragmentById(R.id.container);
        // Choosing the transaction report and witness item 1, then submitting, opens a tenant
        // dialog. Picking its first row completes the report and closes the screen.
        click(trf.radioButtonTransactionReturn);
        trf.spinnerDealWitness.setSelection(1);
        shadowOf(tr).clickMenuItem(0);
        ListView tenants = org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.listView_dialog_tenant);
        tenants.performItemClick(tenants.getChildAt(0), 0, 0);
        StandIn.await(tr::isFinishing);
        // The reported house is now listed under status 3 with a witness shown.
        House let = houses(3).stream().filter(h -> h.getRentID() == rentId).findFirst().get();
        assertNotNull(let.getRentWitnessShow());

        // the deal tab, marked stale by the report, reloads when shown; delete it there after confirming
        ((LandlordRentManagementFragment) a.getSupportFragmentManager().findFragmentById(R.id.container)).mViewPager.setCurrentItem(1);
        unnamed.LandlordRentExecutedFragment exe = child(a, unnamed.LandlordRentExecutedFragment.class);
        StandIn.await(() -> positionOf(exe.houses, rentId) >= 0);
        int position = positionOf(exe.houses, rentId);
        // Deletion goes through the confirmRemoval popup. The house must then be gone from both
        // the tab and the server's status 3 list.
        click(row(exe.mListView, position).findViewById(R.id.linearLayout_rent_management_in_executed_delete_item));
        click(exe.confirmRemoval.popup.getContentView().findViewById(R.id.imageView_confirmation));
        StandIn.await(() -> positionOf(exe.houses, rentId) < 0 && houses(3).stream().noneMatch(h -> h.getRentID() == rentId));
    }
}
