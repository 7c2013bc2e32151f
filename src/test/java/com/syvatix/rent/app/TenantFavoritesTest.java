/*
 * Exercises the tenant's favourites and saved search criteria through the screens, while the API
 * is also called directly to set up and check what the server holds. call() turns an asynchronous
 * API request into its result through StandIn.answer and fails the test when no result came back;
 * newMember(), favorites(), addFavorite(), addCriteria() and savedCount() are built on it and are
 * static, so other tests can use them too. Each test starts logged out as a tenant, so screens
 * first show the login path. Logging in is done by registering a member through the API, then
 * posting LoginSuccessEvent on the bus while the activity is stopped, then restarting it.
 */
package com.syvatix.rent.app;

import static com.syvatix.rent.app.TenantSearchTest.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;

import com.syvatix.rent.app.fragment.TenantMyFavoritesFragment;
import com.syvatix.rent.app.fragment.TenantSearchCriteriaFragment;
import com.syvatix.rent.app.model.gson.tenant.criteria.SearchCriteriaCreateObject;
import com.syvatix.rent.app.model.gson.tenant.criteria.SearchCriteriaCreateResult;
import com.syvatix.rent.app.model.gson.tenant.criteria.SearchCriteriaList;
import com.syvatix.rent.app.model.internal.SearchParams;
import com.google.gson.Gson;
import org.robolectric.shadows.ShadowToast;
import unnamed.SearchParamsStore;
import com.syvatix.rent.app.StandIn.Answer;
import com.syvatix.rent.app.model.AccountProvider;
import com.syvatix.rent.app.model.DataProvider;
import com.syvatix.rent.app.model.SyvaTixAPI;
import com.syvatix.rent.app.model.gson.Result;
import com.syvatix.rent.app.model.gson.member.MemberCheckVerificationCodeObject;
import com.syvatix.rent.app.model.gson.member.MemberCheckVerificationCodeResult;
import com.syvatix.rent.app.model.gson.member.MemberCreateObject;
import com.syvatix.rent.app.model.gson.tenant.favorites.Favorite;
import com.syvatix.rent.app.model.gson.tenant.favorites.FavoriteCreateObject;
import com.syvatix.rent.app.model.gson.tenant.favorites.FavoriteCreateResult;
import com.syvatix.rent.app.model.gson.tenant.favorites.FavoriteDeleteResult;
import com.syvatix.rent.app.model.gson.tenant.favorites.Favorites;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.function.Consumer;

import stubserver.RentServer;
import unnamed.BusProvider;
import unnamed.LoginSuccessEvent;

/** Favourites and saved searches against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class TenantFavoritesTest {
    // the first two seeded houses (ids follow the two seeded members)
    static final long HOUSE = 1003, OTHER_HOUSE = 1004;
    /**
     * Static, so the count goes on across tests in the same JVM and each newMember() call gets a
     * new value.
     */
    private static int members;
    private RentServer server;

    static <T> T call(Consumer<Answer<T>> request) {
        Answer<T> answer = StandIn.answer(request);
        // Answer holds either a result or an error; the assertion message is the error's message,
        // or an empty string when there is none.
        assertNotNull(answer.error == null ? "" : answer.error.getMessage(), answer.result);
        return answer.result;
    }

    static SyvaTixAPI api() {
        // The same API object the app's screens use, so direct calls and screen calls reach the
        // same server.
        return DataProvider.getInstance().getDefaultDataAPI();
    }

    /** Registers a new tenant through the API and keeps its login, as the verification screen does. */
    static void newMember() {
        // Ten digits: "09551" plus a zero-padded five-digit number. With members becoming 1 and
        // nanoTime % 1000 equal to 234, the number is 1 + 2340 = 2341, giving "0955102341".
        String mobile = String.format("09551%05d", ++members + (int) (System.nanoTime() % 1000) * 10);
        MemberCreateObject member = new MemberCreateObject();
        member.setMobilePhone(mobile);
        member.setLastName("陳");
        member.setFirstName("美玲");
        member.setEMail(mobile + "@mail.example");
        member.setPassword("secret99");
        // The explicit type argument is needed because the result is discarded, so nothing else
        // fixes T.
        TenantFavoritesTest.<Result>call(a -> api().addNewMember(null, member, a));
        MemberCheckVerificationCodeObject code = new MemberCheckVerificationCodeObject();
        // The server records the code it generated for the mobile number, so the test reads it
        // there instead of waiting for a message.
        code.setVerificationCode(StandIn.server.lastVerificationCode(mobile));
        MemberCheckVerificationCodeResult in = call(a -> api().checkVerificationCode(null, code, a));
        // Stores the token and profile from the verification answer, so later API calls and
        // screens act as this member.
        AccountProvider.getInstance().saveAccountInfo(1, in.getMemberToken(), in.getFirstName(), in.getLastName(),
                in.getMobilePhone(), in.getEMail(), null, 0L);
    }

    static List<Favorite> favorites() {
        // Fixed coordinates go with the request; the tests rely on the list order, newest
        // favourite first.
        return TenantFavoritesTest.<Favorites>call(a -> api().getFavorites(null, 0, 25.03, 121.54, a)).getResults();
    }

    static void addFavorite(long rentId) {
        try {
            Thread.sleep(5); // the stand-in orders favourites by the millisecond they were added
        } catch (InterruptedException e) {
            // An interrupt fails the test rather than letting two favourites share a millisecond.
            throw new AssertionError(e);
        }
        FavoriteCreateObject favorite = new FavoriteCreateObject();
        favorite.setRentID(rentId);
        TenantFavoritesTest.<FavoriteCreateResult>call(a -> api().addFavorite(null, "0.0", "0.0", "0.0", favorite, a));
    }

    /** Taps OK on the login dialog and checks it leads to the login screen. */
    static void confirmLogin(android.app.Activity activity) {
        // The latest dialog must be the login prompt raised by the action just taken.
        Dialog login = ShadowDialog.getLatestDialog();
        assertTrue(login.isShowing());
        login.findViewById(R.id.layout_ok_button).performClick();
        settle();
        Intent next = shadowOf(activity).getNextStartedActivity();
        // Only the start of the login activity is checked; the activity is never built, and the
        // login itself is completed through newMember() and LoginSuccessEvent.
        assertEquals(MemberSyvaTixLoginActivity.class.getName(), next.getComponent().getClassName());
    }

    @Before
    public void setUp() {
        server = StandIn.start();
        // All-null account info leaves the app logged out; identity 2 is the tenant, the value the
        // entry screen saves for the tenant button.
        AccountProvider.getInstance().saveAccountInfo(0, null, null, null, null, null, null, 0L);
        AccountProvider.getInstance().saveMemberIdentity(2);
    }

    @Test
    public void addAndRemoveFavouriteFromDetail() {
        // The RentID extra selects the house; HOUSE is the first seeded house.
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), TenantHouseDetailActivity.class).putExtra("RentID", HOUSE);
        ActivityController<TenantHouseDetailActivity> controller = Robolectric.buildActivity(TenantHouseDetailActivity.class, intent).setup();
        TenantHouseDetailActivity activity = controller.get();
        settle();

        // logged out: the login dialog first
        shadowOf(activity).clickMenuItem(R.id.menu_add_fav);
        settle();
        confirmLogin(activity);
        // The detail screen is stopped while the event is posted, as it would be under the login
        // screen; restart() and resume() then bring it back.
        controller.pause().stop();
        newMember();
        BusProvider.getInstance().post(new LoginSuccessEvent());
        controller.restart().resume();
        settle();

        MenuItem fav = shadowOf(activity).getOptionsMenu().findItem(R.id.menu_add_fav);
        // The title now offers to add, which shows the login took effect and that the house is not
        // yet a favourite.
        assertEquals(activity.getString(R.string.button_text_house_detail_add_to_favorites), fav.getTitle().toString());
        shadowOf(activity).clickMenuItem(R.id.menu_add_fav);
        // The title turns to "remove" only once the server's answer to the add has been handled,
        // so the test polls for it.
        StandIn.await(() -> activity.getString(R.string.button_text_house_detail_remove_from_favorites)
                .equals(shadowOf(activity).getOptionsMenu().findItem(R.id.menu_add_fav).getTitle().toString()));
        // The member is new, so the only favourite must be HOUSE.
        assertEquals(HOUSE, favorites().get(0).getRentID());

        shadowOf(activity).clickMenuItem(R.id.menu_add_fav);
        StandIn.await(() -> activity.getString(R.string.button_text_house_detail_add_to_favorites)
                .equals(shadowOf(activity).getOptionsMenu().findItem(R.id.menu_add_fav).getTitle().toString()));
        assertTrue(favorites().isEmpty());

        // removed on another screen meanwhile: the refused removal leaves the item to use again
        shadowOf(activity).clickMenuItem(R.id.menu_add_fav);
        StandIn.await(() -> activity.getString(R.string.button_text_house_detail_remove_from_favorites)
                .equals(shadowOf(activity).getOptionsMenu().findItem(R.id.menu_add_fav).getTitle().toString()));
        long favorite = favorites().get(0).getFavoriteID();
        // Removed through the API behind the screen's back; the screen still believes the house is
        // a favourite, so its next removal is refused.
        TenantFavoritesTest.<FavoriteDeleteResult>call(a -> api().removeFavorite(null, String.valueOf(favorite), a));
        // Cleared so the wait below sees only a toast raised by this tap.
        ShadowToast.reset();
        shadowOf(activity).clickMenuItem(R.id.menu_add_fav);
        StandIn.await(() -> ShadowToast.getLatestToast() != null);
        settle();
        // After the refused removal the menu item must be enabled again.
        assertTrue(shadowOf(activity).getOptionsMenu().findItem(R.id.menu_add_fav).isEnabled());
    }

    @Test
    public void myFavourites() {
        // Built without an intent; the tenant identity from setUp decides which menu and home it
        // shows.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        settle();
        activity.menuViewHolder.layoutOfMyFavorites.performClick();
        settle();
        // The fragment is tagged with the string form of its menu view id.
        TenantMyFavoritesFragment screen = (TenantMyFavoritesFragment) activity.getSupportFragmentManager()
                .findFragmentByTag(String.valueOf(R.id.view_my_favorites));
        // logged out: the overlay and the login dialog
        assertEquals(View.VISIBLE, screen.getView().findViewById(R.id.loginRequiredView).getVisibility());
        // Logged out, the favourites screen raises the login dialog as well as the overlay.
        confirmLogin(activity);
        controller.pause().stop();

        newMember();
        // The 5 ms pause in addFavorite puts OTHER_HOUSE after HOUSE, so it comes first in the
        // newest-first list.
        addFavorite(HOUSE);
        addFavorite(OTHER_HOUSE);
        BusProvider.getInstance().post(new LoginSuccessEvent());
        controller.restart().resume();
        ListView list = screen.getView().findViewById(R.id.listView);
        // Waits both for the adapter to be set and for the two favourites to load after the
        // resume.
        StandIn.await(() -> list.getAdapter() != null && screen.favorites.size() == 2);
        assertEquals(View.GONE, screen.getView().findViewById(R.id.loginRequiredView).getVisibility());
        assertEquals(OTHER_HOUSE, screen.favorites.get(0).getRentID());

        // a row opens the detail
        list.performItemClick(null, 0, 0);
        // performItemClick with a null view still calls the item listener for position 0, which
        // holds the newest favourite.
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(TenantHouseDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(OTHER_HOUSE, detail.getLongExtra("RentID", 0));
        // Lets the click's remaining work run; the detail activity itself is not built.
        settle();

        // the heart, then the confirmation, removes the newest
        View row = screen.adapter.getView(0, null, list);
        // A fresh row is built for position 0 from the adapter, since the list is never laid out;
        // its heart acts on that item.
        row.findViewById(R.id.imageView_favorite_clickable).performClick();
        settle();
        assertTrue(screen.confirmPopup.isShowing());
        screen.confirmViewHolder.confirmation.performClick();
        // Polls the server first and then the screen, so both the removal and the screen's update
        // are seen; HOUSE is what remains.
        StandIn.await(() -> favorites().size() == 1);
        StandIn.await(() -> screen.favorites.size() == 1);
        assertEquals(HOUSE, favorites().get(0).getRentID());

        // pull to refresh shows one added elsewhere
        addFavorite(OTHER_HOUSE);
        // Called directly in place of a swipe; it reloads from the server, which now holds two
        // favourites again.
        screen.refreshFavorites();
        StandIn.await(() -> screen.favorites.size() == 2);
    }

    static void addCriteria(String keyword) {
        // Gson's fromJson parses leniently, which accepts the unquoted names and single quotes.
        // The keyword is pasted into the text as it is, so it must not contain a single quote.
        SearchCriteriaCreateObject criteria = new Gson().fromJson("{SearchDataUnit:1,Addr_CityID:'0000',Addr_CityShow:'台北市',"
                + "Addr_AreaID:5,Addr_AreaShow:'大安區',PriceL:0,PriceH:40000,Keyword:'" + keyword + "'}", SearchCriteriaCreateObject.class);
        TenantFavoritesTest.<SearchCriteriaCreateResult>call(a -> api().addSearchCriteria(null, "0.0", "0.0", "0.0", criteria, a));
    }

    static int savedCount() {
        // The number of criteria the current member has saved on the server.
        return TenantFavoritesTest.<SearchCriteriaList>call(a -> api().getSearchCriteriaList(null, a)).getResults().size();
    }

    @Test
    public void saveSearchOnServer() {
        TenantSearchTest.syncData();
        // A new member starts with no saved criteria, so the counts below start from 0.
        newMember();
        TenantSearchActivity activity = Robolectric.buildActivity(TenantSearchActivity.class).setup().get();
        // The form fragment, which the pickers are searched in.
        androidx.fragment.app.Fragment screen = activity.getSupportFragmentManager().findFragmentByTag(TenantSearchActivity.FRAGMENT_TAG);
        settle();
        ((android.widget.Spinner) activity.findViewById(R.id.spinner_search_mode)).setSelection(0);
        settle();
        // Picking the city and then the district gives the same area that addCriteria() saves.
        TenantSearchTest.click(activity, R.id.layout_county_district);
        TenantSearchTest.pick(screen, com.fourmob.picker.area.DistrictPickerView.class, "台北市");
        TenantSearchTest.pick(screen, com.fourmob.picker.area.DistrictPickerView.class, "大安區");

        TenantSearchTest.click(activity, R.id.layout_save_button);
        StandIn.await(() -> activity.getString(R.string.toast_message_tenant_search_saved_successfully).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, savedCount());
        // The same criteria a second time: the server already holds them, so the answer is
        // "already saved".
        TenantSearchTest.click(activity, R.id.layout_save_button);
        StandIn.await(() -> activity.getString(R.string.toast_message_tenant_search_criteria_already_saved).equals(ShadowToast.getTextOfLatestToast()));

        // Four more with distinct keywords bring the member to 5 saved.
        for (int i = 1; i <= 4; i++) addCriteria("k" + i);
        // Changing the upper price makes this search differ from the saved ones, so the refusal
        // below is for the quota and not for a duplicate.
        TenantSearchTest.type(activity.findViewById(R.id.editText_price_to_value), "35000");
        TenantSearchTest.click(activity, R.id.layout_save_button);
        StandIn.await(() -> activity.getString(R.string.toast_message_tenant_search_criteria_over_quota).equals(ShadowToast.getTextOfLatestToast()));
        // The count stays at 5 after the refusal, the limit this test relies on.
        assertEquals(5, savedCount());
    }

    @Test
    public void savedSearches() {
        newMember();
        addCriteria("捷運");
        addCriteria("套房");
        TenantSearchActivity search = Robolectric.buildActivity(TenantSearchActivity.class).setup().get();
        settle();
        // Clicks the menu item whose id is 0, which must open the saved-criteria screen.
        shadowOf(search).clickMenuItem(0);
        Intent open = shadowOf(search).getNextStartedActivity();
        assertEquals(TenantSearchCriteriaActivity.class.getName(), open.getComponent().getClassName());

        TenantSearchCriteriaActivity activity = Robolectric.buildActivity(TenantSearchCriteriaActivity.class, open).setup().get();
        // The first fragment of the new activity is the criteria list.
        TenantSearchCriteriaFragment screen = (TenantSearchCriteriaFragment) activity.getSupportFragmentManager().getFragments().get(0);
        ListView list = screen.getView().findViewById(R.id.listView);
        StandIn.await(() -> list.getAdapter() != null && screen.listAdapter.getCount() == 2);
        View row = screen.listAdapter.getView(0, null, list);
        // The main text joins the city and district names that addCriteria() saves.
        assertEquals("台北市大安區", ((android.widget.TextView) row.findViewById(R.id.textView_criteria_main)).getText().toString());

        // pull to refresh shows one saved elsewhere
        addCriteria("電梯");
        // Called in place of a swipe; the server now holds three criteria.
        screen.refreshCriteriaList();
        StandIn.await(() -> screen.listAdapter.getCount() == 3);

        // the removal icon, then the confirmation
        row = screen.listAdapter.getView(2, null, list);
        // The third row's removal icon; after confirmation both the server and the screen must be
        // back to two.
        row.findViewById(R.id.imageView_removal_icon_clickable).performClick();
        settle();
        assertTrue(screen.confirmWindow.isShowing());
        screen.confirmViewHolder.confirmation.performClick();
        StandIn.await(() -> savedCount() == 2);
        StandIn.await(() -> screen.listAdapter.getCount() == 2);

        // tapping one applies it and goes home to search with it
        list.performItemClick(null, 1, 1);
        Intent home = null;
        // Up to 20 rounds of settle(); each round drains every started intent and keeps the
        // MainActivity one.
        for (int i = 0; i < 20 && home == null; i++) {
            settle(); // started 500 ms after the answer
            for (Intent next; (next = shadowOf(activity).getNextStartedActivity()) != null; ) {
                if (next.getComponent() != null && next.getComponent().getClassName().equals(MainActivity.class.getName())) home = next;
            }
        }
        assertNotNull(home);
        // The tapped criteria become the stored search parameters; the values match addCriteria():
        // district 5, upper price 40000 and the keyword 套房 the row carries.
        SearchParams applied = SearchParamsStore.loadSearchParams();
        assertEquals(5, applied.getAddrAreaID());
        assertEquals("套房", applied.getKeyword());
        assertEquals(40000, applied.getPriceH());
    }
}
