/*
 * Robolectric tests that drive the tenant-search screens against the RentServer returned by
 * StandIn.start(). They check district and MRT data sync, the form's refusals, the pickers and
 * option dialogs, the SearchParams stored when a search is made, and the list the home screen then
 * shows. The static helpers share one pattern: act on a view, then settle() so that main-looper
 * and background work run before the next step. The SyncDataProvider and SearchParamsStore
 * singletons carry state between steps. Tests that open pickers call syncData() first, so the
 * district and MRT data exist before the screen is built.
 */
package com.syvatix.rent.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.dravarix.lib.sync.data.app.SyncDataUtils;
import com.dravarix.lib.sync.data.app.model.SyncDataProvider;
import com.syvatix.rent.app.model.internal.SearchParams;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import unnamed.SearchParamsStore;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import stubserver.RentServer;

/** The search screen's jobs against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class TenantSearchTest {
    /**
     * Replaced before each test; tests use it to set the sync update time it reports and to count
     * the sync requests it has received.
     */
    private RentServer server;

    @Before
    public void setUp() {
        server = StandIn.start();
        // what the first start's initialization leaves: an account row without a token
        com.syvatix.rent.app.model.AccountProvider.getInstance().saveAccountInfo(0, null, null, null, null, null, null, 0L);
    }

    /** Lets the app answer what has arrived and send what it would send next. */
    static void settle() {
        // Three rounds, so that a reply handled in one round can trigger a follow-up request that
        // is answered in the next.
        for (int i = 0; i < 3; i++) {
            StandIn.await(() -> true);
            // idleFor advances only Robolectric's virtual clock for the main looper; the real
            // sleep below gives wall-clock time to threads outside it.
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            try {
                Thread.sleep(150);
            } catch (InterruptedException e) {
                // An interrupt fails the test instead of letting it continue with work that may
                // not have settled.
                throw new AssertionError(e);
            }
        }
        // One more wait after the last sleep, so that the work started in the final round is also
        // covered.
        StandIn.await(() -> true);
    }

    @Test
    public void districtAndMrtDataSync() {
        // Nothing is stored yet at this point, so this first start fetches both data sets.
        server.setSyncUpdateTime("2025-03-01 10:00:00");
        int before = server.syncRequests();
        ActivityController<EntryPointActivity> entry = Robolectric.buildActivity(EntryPointActivity.class).setup();
        SyncDataProvider store = SyncDataProvider.getInstance();
        StandIn.await(() -> store.getMrtData() != null && store.getDistrictData() != null);
        // Three requests are counted: one status check and two data fetches, going by the later
        // steps (equal time costs 1, a new time costs 3).
        assertEquals(before + 3, server.syncRequests());
        assertEquals("2025-03-01 10:00:00", store.getMrtData().updateTime);
        assertTrue(store.getDistrictData().districtData.contains("大安區"));
        assertTrue(store.getMrtData().mrtData.contains("淡水信義線"));

        // same update time: only the status is asked
        entry.pause().resume();
        // Waits for the status check alone, then settles and counts again, so a late fetch would
        // show up as a count above before + 4.
        StandIn.await(() -> server.syncRequests() == before + 4);
        settle();
        assertEquals(before + 4, server.syncRequests());

        server.setSyncUpdateTime("2025-04-01 10:00:00");
        entry.pause().resume();
        StandIn.await(() -> "2025-04-01 10:00:00".equals(store.getDistrictData().updateTime)
                && "2025-04-01 10:00:00".equals(store.getMrtData().updateTime));
        // A newer update time costs the status check plus both fetches again: 4 + 3 = 7.
        assertEquals(before + 7, server.syncRequests());
    }

    /**
     * Depth-first, pre-order search that starts with root itself and returns the first view of the
     * given type, or null if the subtree has none.
     */
    static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root)) return type.cast(root);
        if (root instanceof ViewGroup group) {
            for (int i = 0; i < group.getChildCount(); i++) {
                T found = find(group.getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Taps the cell of the open picker's grid that reads text. */
    static void pick(Fragment screen, Class<? extends AdapterView<?>> grid, String text) {
        // The picker is a child fragment tagged "datepicker" whose grid adapter is filled after it
        // opens, so this waits for a non-empty adapter before reading it.
        StandIn.await(() -> {
            DialogFragment picker = (DialogFragment) screen.getChildFragmentManager().findFragmentByTag("datepicker");
            AdapterView<?> view = picker == null || picker.getView() == null ? null : find(picker.getView(), grid);
            return view != null && view.getAdapter().getCount() > 0;
        });
        // Looked up again because the values found inside the await lambda are not kept.
        AdapterView<?> view = find(((DialogFragment) screen.getChildFragmentManager().findFragmentByTag("datepicker")).getView(), grid);
        ListAdapter adapter = (ListAdapter) view.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            // Each cell is inflated from the adapter with no convertView so that its title can be
            // read; the match is on exact text.
            String title = ((TextView) adapter.getView(i, null, view).findViewById(com.fourmob.picker.R.id.txt_title)).getText().toString();
            if (text.equals(title)) {
                // Both the position and the id are i, and no view is passed; this is enough to
                // reach the grid's item listener.
                view.performItemClick(null, i, i);
                // Settles so that the next level (the districts after a county) is loaded before
                // the next pick.
                settle();
                return;
            }
        }
        throw new AssertionError("no " + text + " in the picker");
    }

    /** A tap; ButterKnife's debouncing lets the next one through after the main looper runs. */
    static void click(android.app.Activity activity, int id) {
        // performClick returns true only when a click listener handled the tap, so a missing
        // listener fails the test here.
        assertTrue(activity.findViewById(id).performClick());
        settle();
    }

    static void type(EditText field, String text) {
        // Focuses the field before setting its text, as typing would.
        field.requestFocus();
        field.setText(text);
        settle();
    }

    static void syncData() {
        SyncDataProvider store = SyncDataProvider.getInstance();
        // Triggers the sync directly, without going through the entry activity, then waits until
        // both data sets are stored.
        SyncDataUtils.getInstance().updateSyncData(RuntimeEnvironment.getApplication(), null);
        StandIn.await(() -> store.getMrtData() != null && store.getDistrictData() != null);
    }

    @Test
    public void setFiltersAndSearch() {
        syncData();
        // a first start stores the initial filters, which the form starts from
        Robolectric.buildActivity(MainActivity.class).setup();
        // Lets the first start store the initial filters before the search screen reads them.
        settle();
        ActivityController<TenantSearchActivity> controller = Robolectric.buildActivity(TenantSearchActivity.class).setup();
        TenantSearchActivity activity = controller.get();
        // pick needs this fragment because the picker is opened in its child fragment manager.
        Fragment screen = activity.getSupportFragmentManager().findFragmentByTag(TenantSearchActivity.FRAGMENT_TAG);
        settle();

        // the default mode, current location, has no fix here: refused
        click(activity, R.id.layout_search_button);
        assertEquals(activity.getString(R.string.toast_message_tenant_search_location_invalid), ShadowToast.getTextOfLatestToast());
        ((Spinner) activity.findViewById(R.id.spinner_search_mode)).setSelection(0);
        // The mode change reaches the spinner's listener through the main looper, so settle before
        // tapping.
        settle();
        // no district yet: refused
        click(activity, R.id.layout_search_button);
        assertEquals(activity.getString(R.string.toast_message_tenant_search_county_district_unset), ShadowToast.getTextOfLatestToast());

        click(activity, R.id.layout_county_district);
        // County and district are picked one after the other from the same grid.
        pick(screen, com.fourmob.picker.area.DistrictPickerView.class, "台北市");
        pick(screen, com.fourmob.picker.area.DistrictPickerView.class, "大安區");
        assertEquals("台北市大安區", ((TextView) activity.findViewById(R.id.textView_county_district_value)).getText().toString());

        // the price left as the form shows it searches every price
        click(activity, R.id.layout_search_button);
        assertFalse(activity.getString(R.string.toast_message_tenant_search_price_invalid).equals(ShadowToast.getTextOfLatestToast()));
        // getNextStartedActivity removes the intent from the shadow's queue, so the check on the
        // later search below sees only the intent that search starts.
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals(0, SearchParamsStore.loadSearchParams().getPriceL());
        assertEquals(999999999, SearchParamsStore.loadSearchParams().getPriceH());

        // a contradictory range, then an empty field, are refused
        type(activity.findViewById(R.id.editText_price_from_value), "30000");
        type(activity.findViewById(R.id.editText_price_to_value), "10000");
        click(activity, R.id.layout_search_button);
        assertEquals(activity.getString(R.string.toast_message_tenant_search_price_invalid), ShadowToast.getTextOfLatestToast());
        type(activity.findViewById(R.id.editText_price_to_value), "");
        // Clears the earlier toast so that this assertion cannot pass on the previous refusal.
        ShadowToast.reset();
        click(activity, R.id.layout_search_button);
        assertEquals(activity.getString(R.string.toast_message_tenant_search_price_invalid), ShadowToast.getTextOfLatestToast());
        type(activity.findViewById(R.id.editText_price_from_value), "10000");
        type(activity.findViewById(R.id.editText_price_to_value), "40000");

        EditText keyword = activity.findViewById(R.id.autoCompleteTextView_tenant_search_keyword_search);
        type(keyword, "捷運");
        // The suggestion adapter is set only after the typed text is handled, so the test waits
        // for it before reading item 0.
        StandIn.await(() -> ((android.widget.AutoCompleteTextView) keyword).getAdapter() != null);
        ListAdapter suggestions = ((android.widget.AutoCompleteTextView) keyword).getAdapter();
        assertEquals("敦南捷運電梯套房", suggestions.getItem(0));

        click(activity, R.id.layout_search_button);
        Intent home = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        // The search returns to the existing home screen, clearing the activities above it.
        assertTrue((home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        SearchParams stored = SearchParamsStore.loadSearchParams();
        assertEquals(1, stored.getSearchDataUnit());
        assertEquals(5, stored.getAddrAreaID());
        assertEquals(10000, stored.getPriceL());
        assertEquals(40000, stored.getPriceH());
        assertEquals("捷運", stored.getKeyword());

        // the home's list searches with them
        MainActivity main = Robolectric.buildActivity(MainActivity.class, home).setup().get();
        unnamed.SearchCriteriaFragment homeScreen = (unnamed.SearchCriteriaFragment) main.getSupportFragmentManager()
                .findFragmentByTag(String.valueOf(R.id.view_house_for_rent));
        settle();
        // Shows the list before the test looks up the list fragment's ListView.
        homeScreen.showList(true);
        settle();
        android.widget.ListView list = homeScreen.getChildFragmentManager()
                .findFragmentByTag(unnamed.SearchCriteriaFragment.LIST_FRAGMENT_TAG).getView().findViewById(R.id.listView);
        java.util.List<String> shown = new java.util.ArrayList<>();
        // The lambda may run many times, so it rebuilds the list each time and counts only
        // HouseForRent rows; it is done once at least one house appears.
        StandIn.await(() -> {
            shown.clear();
            for (int i = 0; i < list.getAdapter().getCount(); i++) {
                if (list.getAdapter().getItem(i) instanceof com.syvatix.rent.app.model.gson.tenant.houses.HouseForRent house) {
                    shown.add(house.getCaseName());
                }
            }
            return !shown.isEmpty();
        });
        // Exactly the one house whose name contains the keyword.
        assertEquals(java.util.List.of("敦南捷運電梯套房"), shown);
    }

    /** Taps the row that reads text in the open school or building dialog, then its OK. */
    private static void choose(String text) {
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        android.widget.ListView list = dialog.findViewById(R.id.listView_dialog);
        // The dialog's rows arrive after it opens.
        StandIn.await(() -> list.getAdapter().getCount() > 0);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (((TextView) list.getAdapter().getView(i, null, list).findViewById(R.id.textView_auto_complete_list_item))
                    .getText().toString().equals(text)) {
                // Selecting a row alone does not apply it; the confirm button below applies the
                // choice.
                list.performItemClick(null, i, i);
                settle();
                dialog.findViewById(R.id.linearLayout_confirm_button).performClick();
                settle();
                return;
            }
        }
        throw new AssertionError("no " + text + " in the list");
    }

    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void mrtSchoolBuildingAndOptionDialogs() {
        syncData();
        // Unlike setFiltersAndSearch, no MainActivity is started first here.
        TenantSearchActivity activity = Robolectric.buildActivity(TenantSearchActivity.class).setup().get();
        Fragment screen = activity.getSupportFragmentManager().findFragmentByTag(TenantSearchActivity.FRAGMENT_TAG);
        settle();
        Spinner mode = activity.findViewById(R.id.spinner_search_mode);

        // Mode 1 shows the MRT row, where a line and then a station are picked.
        mode.setSelection(1);
        settle();
        click(activity, R.id.layout_mrt);
        pick(screen, com.fourmob.picker.area.MRTPickerView.class, "淡水信義線");
        pick(screen, com.fourmob.picker.area.MRTPickerView.class, "台北101/世貿");
        assertEquals("淡水信義線台北101/世貿", text(activity, R.id.textView_mrt_value));

        mode.setSelection(2);
        settle();
        // schools are listed by district: none picked yet
        click(activity, R.id.layout_school);
        assertEquals(activity.getString(R.string.toast_message_tenant_search_county_district_unset), ShadowToast.getTextOfLatestToast());
        click(activity, R.id.layout_county_district);
        pick(screen, com.fourmob.picker.area.DistrictPickerView.class, "台北市");
        pick(screen, com.fourmob.picker.area.DistrictPickerView.class, "大安區");
        click(activity, R.id.layout_school);
        choose("國立臺灣大學");
        assertEquals("國立臺灣大學", text(activity, R.id.textView_school_value));

        // Mode 3 shows the community building row.
        mode.setSelection(3);
        settle();
        click(activity, R.id.layout_community_building);
        choose("敦南名廈");
        assertEquals("敦南名廈", text(activity, R.id.textView_community_building_value));

        click(activity, R.id.layout_identity);
        android.app.Dialog identity = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        // Choosing the option and then OK is what fills the identity summary checked below.
        identity.findViewById(R.id.radioButton_female_only).performClick();
        identity.findViewById(R.id.layout_ok_button).performClick();
        settle();
        assertTrue(text(activity, R.id.textView_identity_value)
                .contains(activity.getString(R.string.label_tenant_search_identity_gender_female_only)));

        click(activity, R.id.layout_living_functions);
        android.app.Dialog functions = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        // The radio button is looked up inside the elevator group, because the same id can appear
        // in other groups of this dialog.
        functions.findViewById(R.id.radioGroup_elevator).findViewById(R.id.radioButton_0).performClick();
        functions.findViewById(R.id.layout_ok_button).performClick();
        settle();
        assertFalse(text(activity, R.id.textView_living_functions_value).isEmpty());

        click(activity, R.id.layout_search_button);
        // Read back after the tap, because the search button stores the parameters.
        SearchParams stored = SearchParamsStore.loadSearchParams();
        assertEquals(5, stored.getSearchDataUnit());
        assertEquals(12001, stored.getBuildingID());
        assertEquals(2, stored.getOptionGender());
        assertEquals(1, stored.getOptionElevator());
    }
}
