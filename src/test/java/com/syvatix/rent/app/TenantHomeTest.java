/*
 * Drives the tenant home inside MainActivity: SearchCriteriaFragment holds
 * TenantHouseForRentMapFragment and, after the toolbar switch, a TenantHouseForRentListFragment.
 * The tests check what these show against the answers the StandIn server gives to the same API
 * requests. openHome() builds the activity and hands the map fragment the map of a FakeMap, so
 * camera moves, bounds and screen points come from FakeMap; tearDown removes it. Gestures are
 * MotionEvents sent to the map's touch wrapper or drawing layer, StandIn.await polls until
 * background fetches land, and housesIn() and taipeiHouses() ask the server directly for the
 * expected sets and orders.
 */
package com.syvatix.rent.app;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Point;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.location.Location;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.maps.android.clustering.Cluster;
import com.syvatix.rent.app.fragment.LocationConnectionCallbacks;
import com.syvatix.rent.app.fragment.LocationUpdateListener;
import com.syvatix.rent.app.fragment.TenantHouseForRentListFragment;
import com.syvatix.rent.app.fragment.TenantHouseForRentMapFragment;
import com.syvatix.rent.app.model.AccountProvider;
import com.syvatix.rent.app.model.DataProvider;
import com.syvatix.rent.app.model.LocationDataProvider;
import com.syvatix.rent.app.model.gson.tenant.houses.HouseForRent;
import com.syvatix.rent.app.model.gson.tenant.houses.HousesForRent;
import com.syvatix.rent.app.model.gson.tenant.houses.HouseForSell;
import com.syvatix.rent.app.model.internal.SearchParams;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import retrofit.Callback;
import unnamed.HouseClusterItem;
import unnamed.MapContainerFragment;
import unnamed.SearchCriteriaFragment;
import unnamed.SearchParamsStore;

/** The tenant home: houses for rent on the map and in the list, against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class TenantHomeTest {
    /**
     * Set by openHome(); the tests read the fragments' fields directly.
     */
    MainActivity activity;
    SearchCriteriaFragment home;
    TenantHouseForRentMapFragment map;
    FakeMap fake;

    @Before
    public void setUp() {
        // Every test starts as a logged-out tenant with both location permissions granted; the
        // permission test denies them again before it builds the activity.
        StandIn.start();
        AccountProvider.getInstance().saveAccountInfo(0, null, null, null, null, null, null, 0L);
        AccountProvider.getInstance().saveMemberIdentity(2);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    @After
    public void tearDown() throws Exception {
        // Clears whatever FakeMap set up, so the next test starts without it.
        FakeMap.remove();
    }

    /** The tenant's home as MainActivity opens it, with the map handed to the map fragment. */
    void openHome() throws Exception {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // await with a condition that is already true; the tests use this form to let queued work
        // run before they read state.
        StandIn.await(() -> true);
        home = (SearchCriteriaFragment) activity.getSupportFragmentManager()
                .findFragmentByTag(String.valueOf(R.id.view_house_for_rent));
        // The map fragment is a child of the home fragment, found by the tag the home reports.
        map = (TenantHouseForRentMapFragment) home.getChildFragmentManager().findFragmentByTag(home.getMapFragmentTag());
        fake = new FakeMap();
        // onMapReady is called by hand with the fake map; loaded() comes after it, so the fragment
        // has its map before the load is reported.
        map.onMapReady(fake.map);
        fake.loaded();
        StandIn.await(() -> true);
    }

    /** A search of all Taipei (county 0000) with no other filter, as the search form stores it. */
    static final String TAIPEI_SEARCH = "{\"SearchDataUnit\": 1, \"Addr_CityID\": \"0000\", \"PurposeID\": 0,"
            + " \"PriceL\": -1, \"PriceH\": -1, \"RoomL\": -1, \"RoomH\": -1, \"PinL\": -1, \"PinH\": -1, \"HavePic\": 0,"
            + " \"CaseTypes\": [], \"CaseTypesShow\": [], \"AgentPositions\": [], \"AgentPositionsShow\": []}";

    static void touch(View v, int action) {
        // Touches at the point (100, 100) when the position does not matter.
        touch(v, action, 100, 100);
    }

    static void touch(View v, int action, float x, float y) {
        long t = SystemClock.uptimeMillis();
        // Down time and event time are both now, with meta state 0; recycle() returns the event to
        // the pool once it has been dispatched.
        MotionEvent e = MotionEvent.obtain(t, t, action, x, y, 0);
        v.dispatchTouchEvent(e);
        e.recycle();
    }

    /** The user pans the map to a spot and lifts the finger. */
    void panTo(LatLng to, float zoom) throws Exception {
        // MapContainerFragment's touch view sits over the map and sees the finger going down and
        // up.
        View wrapper = ((MapContainerFragment) map.getChildFragmentManager()
                .findFragmentByTag(TenantHouseForRentMapFragment.MAP_FRAGMENT_TAG)).mTouchView;
        touch(wrapper, MotionEvent.ACTION_DOWN);
        // The camera moves between down and up, so the fragment takes the move for a user's pan; a
        // move without a touch searches nothing, as the last map test checks.
        fake.moveTo(to, zoom);
        touch(wrapper, MotionEvent.ACTION_UP);
    }

    @Test
    public void mapShowsHousesForRentInTheVisibleRegion() throws Exception {
        openHome();
        panTo(new LatLng(25.04, 121.545), 15);
        StandIn.await(() -> !map.mIsFetching && map.mFilledCount > 0);
        // The stored search of a first start: houses with pictures, apartments and elevator buildings.
        Set<Long> shown = onMap();
        // The stored first-start search is pictures only (1) with case types 1 and 2, so the
        // server is asked for exactly that in the same box; comparing sets ignores order.
        assertEquals(housesIn(fake.bounds(), 1, new int[]{1, 2}), shown);
        assertTrue(shown.size() > 1);
        // The subtitle carries the number of houses on the map.
        assertEquals(activity.getString(R.string.label_houses_for_rent_map_number_of_items, shown.size()),
                activity.getSupportActionBar().getSubtitle());
    }

    static void layout(Activity a) {
        View root = a.getWindow().getDecorView();
        // A ListView creates its rows only when it is laid out, so the window is measured and laid
        // out at FakeMap's exact size before rows are read.
        root.measure(View.MeasureSpec.makeMeasureSpec(FakeMap.WIDTH, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(FakeMap.HEIGHT, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, FakeMap.WIDTH, FakeMap.HEIGHT);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** Lays the screen out and scrolls the list to its end, as a person reading on does, until done holds. */
    static void readOn(Activity a, ListView list, java.util.function.BooleanSupplier done) {
        // Each await round lays out, jumps to the end, lays out again and then tests done, so a
        // list that loads page by page keeps fetching until done holds.
        StandIn.await(() -> {
            layout(a);
            // getCount() includes headers and footers; with 27 entries of which one is a footer,
            // position 25 is chosen, the last row before the footer.
            list.setSelection(list.getCount() - 1 - list.getFooterViewsCount());
            layout(a);
            return done.getAsBoolean();
        });
    }

    /** The rent IDs of the rows a list shows, in order. */
    static List<Long> rows(ListView list) {
        List<Long> ids = new ArrayList<>();
        for (int i = 0; i < list.getCount(); i++) {
            Object item = list.getItemAtPosition(i);
            // Header and footer entries are not HouseForRent and are skipped.
            if (item instanceof HouseForRent) ids.add(((HouseForRent) item).getRentID());
        }
        return ids;
    }

    static <T> T answer(java.util.function.Consumer<Callback<T>> request) {
        // request::accept adapts the Consumer to the callback form StandIn.answer takes; the
        // message is "null" when there is no error.
        StandIn.Answer<T> got = StandIn.answer(request::accept);
        assertNotNull(String.valueOf(got.error), got.result);
        return got.result;
    }

    /** The rent IDs of the houses the map's ClusterManager holds. */
    Set<Long> onMap() {
        Set<Long> ids = new HashSet<>();
        // The algorithm's items are every house handed to the cluster manager, not the markers or
        // clusters drawn.
        for (HouseClusterItem item : map.mClusterManager.getAlgorithm().getItems()) ids.add(item.getHouse().getRentID());
        return ids;
    }

    /** The stand-in's own answer to a location search of a box. */
    static Set<Long> housesIn(LatLngBounds b, int havePic, int[] caseTypes) {
        // The box goes in as north-east longitude and latitude, then south-west longitude and
        // latitude; page size 500 brings the whole box back in one answer, and the 6 is the same
        // SearchDataUnit value the shake test expects the map to store.
        HousesForRent found = TenantHomeTest.<HousesForRent>answer(cb -> DataProvider.getInstance().getDefaultDataAPI().getHousesForRent(
                null, 0, 500, 0, 6, null, 0, null, 0, 0, null, 0, b.northeast.longitude, b.northeast.latitude,
                b.southwest.longitude, b.southwest.latitude, null, 0, -1L, -1L, null, caseTypes, -1, -1, -1, -1,
                havePic, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, null, null, null, null, null, null, null, null, null,
                null, cb));
        Set<Long> ids = new HashSet<>();
        for (HouseForRent h : found.getResults()) ids.add(h.getRentID());
        return ids;
    }

    /** The stand-in's own answer to the Taipei search in one order, all at once. */
    static List<Long> taipeiHouses(int order) {
        // The same Taipei search with only the sort order varied, page size 500 so one answer
        // holds everything.
        HousesForRent found = TenantHomeTest.<HousesForRent>answer(cb -> DataProvider.getInstance().getDefaultDataAPI().getHousesForRent(null, 0, 500,
                order, 1, "0000", 0, null, 0, 0, null, 0, 0, 0, 0, 0, null, 0, -1L, -1L, null, null, -1, -1, -1, -1,
                0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, null, null, null, null, null, null, null, null, null,
                null, cb));
        List<Long> ids = new ArrayList<>();
        for (HouseForRent h : found.getResults()) ids.add(h.getRentID());
        // The total matching the rows received proves that one page held the whole result.
        assertEquals(found.getTotal(), ids.size());
        return ids;
    }

    /** More houses for rent in Taipei than a page holds, each with its own rent, area and age. */
    static AutoCloseable moreHouses(int count) {
        List<JsonObject> listings = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            // Values vary with i so every sort order differs: for i = 3, days is 3, latitude
            // 25.038, rent 9000 + 2193 % 5000 = 11193, and LevelGround 5 + 21 % 11 = 15.
            listings.add(JsonParser.parseString("{\"owner\": 1, \"days\": " + (i % 9) + ", \"pictures\": 1,"
                    + " \"CaseName\": \"西門套房" + i + "\", \"Addr_CityID\": \"0000\", \"Addr_AreaID\": 1,"
                    + " \"Latitude\": " + (25.035 + i * 0.001) + ", \"Longitude\": 121.505, \"PriceRental\": "
                    + (9000 + i * 731 % 5000) + ", \"CaseTypeID\": 2, \"LevelGround\": " + (5 + i * 7 % 11) + "}").getAsJsonObject());
        }
        // The caller closes the returned handle, as the list test does with try-with-resources.
        return StandIn.server.listHouses(listings);
    }

    TenantHouseForRentListFragment openList() throws Exception {
        openHome();
        return showList();
    }

    /** The toolbar action that puts the list in the map's place. */
    TenantHouseForRentListFragment showList() {
        // performIdentifierAction returns true only when the menu handled the action.
        assertTrue(map.mToolbar.getMenu().performIdentifierAction(R.id.action_search_criteria_switch, 0));
        StandIn.await(() -> true);
        // The list fragment goes into the home's child manager under LIST_FRAGMENT_TAG.
        return (TenantHouseForRentListFragment) home.getChildFragmentManager()
                .findFragmentByTag(SearchCriteriaFragment.LIST_FRAGMENT_TAG);
    }

    @Test
    public void tappingAPriceTagOrAClusterOpensTheBottomList() throws Exception {
        openHome();
        panTo(new LatLng(25.04, 121.545), 15);
        StandIn.await(() -> !map.mIsFetching && map.mFilledCount > 0);
        HouseClusterItem tag = map.mClusterManager.getAlgorithm().getItems().iterator().next();
        // onClusterItemClick returns true to say the tap was handled.
        assertTrue(map.onClusterItemClick(tag));
        // A one-element array, so the lambdas below can assign the fragment they find.
        TenantHouseForRentListFragment[] bottom = new TenantHouseForRentListFragment[1];
        StandIn.await(() -> {
            layout(activity);
            bottom[0] = (TenantHouseForRentListFragment) map.getChildFragmentManager()
                    .findFragmentByTag(TenantHouseForRentMapFragment.LIST_FRAGMENT_TAG);
            // The bottom list is a child of the map fragment, apart from the home's full list, and
            // a single tag must give exactly one row.
            return bottom[0] != null && bottom[0].getView() != null && rows(bottom[0].mListView).size() == 1;
        });
        assertEquals(List.of(tag.getHouse().getRentID()), rows(bottom[0].mListView));
        assertTrue(map.isListShowing());

        Cluster<HouseClusterItem> group = null;
        // At zoom 8 the houses gather into clusters; the last cluster with more than one house is
        // kept.
        for (Cluster<HouseClusterItem> c : map.mClusterManager.getAlgorithm().getClusters(8)) {
            if (c.getSize() > 1) group = c;
        }
        assertNotNull(group);
        map.onClusterClick(group);
        int size = group.getSize();
        StandIn.await(() -> {
            layout(activity);
            bottom[0] = (TenantHouseForRentListFragment) map.getChildFragmentManager()
                    .findFragmentByTag(TenantHouseForRentMapFragment.LIST_FRAGMENT_TAG);
            return bottom[0].getView() != null && rows(bottom[0].mListView).size() == size;
        });
        // The header shows the cluster's size as the number of items.
        assertEquals(activity.getString(R.string.label_houses_for_rent_list_number_of_items, size),
                bottom[0].mListDescNumberOfItems.getText().toString());

        // A touch on the map puts the list away.
        touch(((MapContainerFragment) map.getChildFragmentManager()
                .findFragmentByTag(TenantHouseForRentMapFragment.MAP_FRAGMENT_TAG)).mTouchView, MotionEvent.ACTION_DOWN);
        StandIn.await(() -> true);
        // Only the touch down, with no move or up, is enough to close the bottom list.
        assertFalse(map.isListShowing());
    }

    void draw(LatLng... corners) {
        // The first corner goes down and the later ones move, each at its screen point from
        // FakeMap; the up is sent at the last point, so a single corner amounts to a tap.
        for (int i = 0; i < corners.length; i++) {
            Point p = fake.toScreen(corners[i]);
            touch(map.mDrawerLayout, i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE, p.x, p.y);
        }
        Point last = fake.toScreen(corners[corners.length - 1]);
        touch(map.mDrawerLayout, MotionEvent.ACTION_UP, last.x, last.y);
    }

    @Test
    public void drawingAnAreaSearchesInsideIt() throws Exception {
        openHome();
        // Moved by code, without a touch, so this camera move starts no search.
        fake.moveTo(new LatLng(25.035, 121.55), 15);

        // A tap is no area: the drawing ends with the code's message and nothing is searched.
        map.mDrawerButton.performClick();
        assertEquals(View.VISIBLE, map.mDrawerLayout.getVisibility());
        draw(new LatLng(25.03, 121.55));
        // The one-point drawing is rejected and the state returns to NORMAL.
        assertEquals(TenantHouseForRentMapFragment.DrawingState.NORMAL, map.mCurrentDrawingState);
        assertEquals(activity.getString(R.string.error_message_houses_for_rent_map_should_draw_bigger_circle),
                ShadowToast.getTextOfLatestToast());
        StandIn.await(() -> true);
        // Nothing was fetched, so the house map stays empty.
        assertTrue(map.mDataMap.isEmpty());

        // A triangle around one house near Dunhua South Road; the one on Keelung Road lies in its
        // bounding box, which the server is asked for, but outside the drawn edge.
        map.mDrawerButton.performClick();
        draw(new LatLng(25.035, 121.544), new LatLng(25.035, 121.558), new LatLng(25.020, 121.544));
        // A drawing with area leaves the map in the FILTERED state.
        assertEquals(TenantHouseForRentMapFragment.DrawingState.FILTERED, map.mCurrentDrawingState);
        StandIn.await(() -> !map.mIsFetching && map.mFilledCount > 0);
        List<String> names = new ArrayList<>();
        for (HouseClusterItem item : map.mClusterManager.getAlgorithm().getItems()) names.add(item.getHouse().getCaseName());
        assertEquals(List.of("敦南捷運電梯套房"), names);
        // mDataMap keeps everything the box search returned, while the cluster manager receives
        // only the houses inside the edge.
        assertTrue(map.mDataMap.values().stream().anyMatch(h -> h.getCaseName().equals("基隆路套房近101")));
        // The drawing layer is hidden once the drawn area has been used.
        assertEquals(View.GONE, map.mDrawerLayout.getVisibility());
    }

    @Test
    public void shakeMovesToTheFetchedLocationAndSearchesThere() throws Exception {
        // Stored before the activity is built, so the home starts with the Taipei search.
        SearchParamsStore.saveSearchParamsJson(TAIPEI_SEARCH);
        SensorManager sensors = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
        Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        // The accelerometer is added before openHome(), so it is there when the home registers for
        // sensor events.
        shadowOf(sensors).addSensor(accelerometer);
        openHome();

        for (int i = 0; i < 20; i++) {
            // Twenty readings 20 ms apart, 380 ms in all, each about 34.6 m/s² in magnitude (the
            // square root of 3 × 400), far above gravity's 9.81.
            shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(accelerometer)
                    .setTimestamp(1_000_000_000L + i * 20_000_000L).setValues(new float[]{20, 20, 20}).build());
        }
        assertEquals(activity.getString(R.string.toast_message_houses_for_rent_map_shake_detected),
                ShadowToast.getTextOfLatestToast());

        // The single fix the shake asked fused location for.
        Location fix = new Location("fused");
        fix.setLatitude(25.029);
        fix.setLongitude(121.5487);
        // Delivers the fix the way the fused provider's listener would, with the map fragment as
        // the target.
        new LocationUpdateListener(new LocationConnectionCallbacks(map, true, true)).onLocationChanged(fix);
        StandIn.await(() -> !map.mIsFetching && map.mFilledCount > 0);

        // The first two entries of the current location are latitude and longitude, compared
        // within 1e-9.
        assertArrayEquals(new double[]{25.029, 121.5487}, java.util.Arrays.copyOf(
                LocationDataProvider.getInstance().getCurrentLocation(), 2), 1e-9);
        SearchParams stored = SearchParamsStore.loadSearchParams();
        // The stored search becomes a location search whose box contains the fix.
        assertEquals(6, stored.getSearchDataUnit());
        assertTrue(stored.getSWLatitude() < 25.029 && 25.029 < stored.getNELatitude());
        assertEquals(new LatLng(25.029, 121.5487), fake.target);
        // The camera centres on the fix at zoom 16.
        assertEquals(16, fake.zoom, 0);
        // The Taipei search has HavePic 0 and no case types, so the server is asked for that in
        // the new box.
        assertEquals(housesIn(fake.bounds(), 0, null), onMap());
    }

    @Test
    public void withoutLocationPermissionTheCodesMessageShows() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        StandIn.await(() -> true);
        // The location request was made during setup() with the home's request code, and is
        // answered here by hand with both permissions denied.
        ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        assertEquals(SearchCriteriaFragment.REQUEST_LOCATION_PERMISSION, asked.requestCode);
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(activity.getString(R.string.message_permission_denied_location),
                shadowOf(dialog).getMessage().toString());
    }

    @Test
    public void listLoadsPageAfterPageAndSortsWithEachOrder() throws Exception {
        SearchParamsStore.saveSearchParamsJson(TAIPEI_SEARCH);
        // Fourteen extra Taipei houses on top of the seeded ones, removed again when the try block
        // ends.
        try (AutoCloseable more = moreHouses(14)) {
            TenantHouseForRentListFragment list = openList();
            List<Long> all = taipeiHouses(0);
            // More than 25 in total, so the list must load beyond its first page.
            assertTrue(all.size() > 25);
            readOn(activity, list.mListView, () -> !list.mListView.hasMoreItems() && !list.mListView.isLoading());
            // The default order is 0, so the full list must match the server's order 0 row for
            // row.
            assertEquals(all, rows(list.mListView));
            assertEquals(activity.getString(R.string.label_houses_for_rent_list_total, all.size()), list.mTotalCount.getText().toString());

            // Indexed by order number: for example sorts[6] is price ascending, the order the last
            // test expects after that menu choice.
            int[] sorts = {R.id.menu_houses_for_rent_list_sort_by_update_time_desc, R.id.menu_houses_for_rent_list_sort_by_update_time_asc,
                    R.id.menu_houses_for_rent_list_sort_by_publish_time_desc, R.id.menu_houses_for_rent_list_sort_by_publish_time_asc,
                    R.id.menu_houses_for_rent_list_sort_by_level_ground_desc, R.id.menu_houses_for_rent_list_sort_by_level_ground_asc,
                    R.id.menu_houses_for_rent_list_sort_by_price_asc, R.id.menu_houses_for_rent_list_sort_by_price_desc};
            // Going from 7 down to 0 makes every step a change from the previous order, ending
            // back on the default.
            for (int order = 7; order >= 0; order--) {
                assertTrue(list.mToolbar.getMenu().findItem(R.id.action_sorting).isEnabled());
                list.mToolbar.getMenu().performIdentifierAction(sorts[order], 0);
                List<Long> sorted = taipeiHouses(order);
                // The row count must match as well, since rows left from the previous order could
                // already satisfy "not loading".
                readOn(activity, list.mListView, () -> !list.mListView.hasMoreItems() && !list.mListView.isLoading()
                        && rows(list.mListView).size() == sorted.size());
                assertEquals("order " + order, sorted, rows(list.mListView));
                // The map's sort order follows the list's menu choice.
                assertEquals(order, map.mSortOrder);
            }
        }
    }

    @Test
    public void aRowOpensTheHouseDetail() throws Exception {
        TenantHouseForRentListFragment list = openList();
        readOn(activity, list.mListView, () -> rows(list.mListView).size() > 0);
        ListView rows = list.mListView;
        // Headers come first, so the first house sits at the header count.
        int at = rows.getHeaderViewsCount();
        HouseForRent first = (HouseForRent) rows.getItemAtPosition(at);
        rows.performItemClick(rows.getChildAt(at), at, rows.getItemIdAtPosition(at));
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(TenantHouseDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The detail is opened with that house's RentID extra.
        assertEquals(first.getRentID(), detail.getLongExtra("RentID", 0));
    }

    @Test
    public void landlordsOtherHousesListWhatTheServerHoldsForThem() throws Exception {
        List<Long> taipei = taipeiHouses(0);
        // The landlord number of the first Taipei house comes from the server's detail answer.
        String landlord = TenantHomeTest.<com.syvatix.rent.app.model.gson.tenant.houses.HouseForRentDetail>answer(cb -> DataProvider.getInstance().getDefaultDataAPI()
                .getHouseForRent(null, "0", "0", "0", String.valueOf(taipei.get(0)), cb)).getLandlordNo();
        Intent open = new Intent(RuntimeEnvironment.getApplication(), TenantMoreHousesForRentActivity.class)
                .putExtra("LandlordID", landlord).putExtra("Title", "other houses");
        TenantMoreHousesForRentActivity more = Robolectric.buildActivity(TenantMoreHousesForRentActivity.class, open).setup().get();
        TenantHouseForRentListFragment list = (TenantHouseForRentListFragment) more.getSupportFragmentManager().getFragments().get(0);
        readOn(more, list.mListView, () -> !list.mListView.hasMoreItems() && !list.mListView.isLoading());
        List<Long> shown = rows(list.mListView);
        assertFalse(shown.isEmpty());
        for (long id : taipei) {
            String owner = TenantHomeTest.<com.syvatix.rent.app.model.gson.tenant.houses.HouseForRentDetail>answer(cb -> DataProvider.getInstance().getDefaultDataAPI()
                    .getHouseForRent(null, "0", "0", "0", String.valueOf(id), cb)).getLandlordNo();
            // Every Taipei house must appear exactly when that landlord owns it.
            assertEquals(owner.equals(landlord), shown.contains(id));
        }
    }

    @Test
    public void housesForSaleListAndOpenTheirWebPage() throws Exception {
        long rentId = taipeiHouses(0).get(0);
        // The first Taipei house, whose houses for sale the list shows.
        Intent open = new Intent(RuntimeEnvironment.getApplication(), TenantHouseForSellListActivity.class).putExtra("RentID", rentId);
        TenantHouseForSellListActivity sell = Robolectric.buildActivity(TenantHouseForSellListActivity.class, open).setup().get();
        com.syvatix.rent.app.fragment.TenantHouseForSellListFragment f =
                (com.syvatix.rent.app.fragment.TenantHouseForSellListFragment) sell.getSupportFragmentManager().getFragments().get(0);
        readOn(sell, f.mListView, () -> !f.mListView.hasMoreItems() && !f.mListView.isLoading());
        List<HouseForSell> expected = TenantHomeTest.<com.syvatix.rent.app.model.gson.tenant.houses.HousesForSell>answer(cb -> DataProvider.getInstance().getDefaultDataAPI()
                .getHousesForSell(null, rentId, cb)).getResults();
        assertFalse(expected.isEmpty());
        assertEquals(expected.size(), f.adapter.getCount());
        // The first row opens its mobile page with ACTION_VIEW.
        f.mListView.performItemClick(null, 0, 0);
        Intent web = shadowOf(sell).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, web.getAction());
        assertEquals(expected.get(0).getMobileURL(), web.getDataString());

        // a house the server does not know: the refused list ends its loading
        TenantHouseForSellListActivity unknown = Robolectric.buildActivity(TenantHouseForSellListActivity.class,
                new Intent(open).putExtra("RentID", 999999L)).setup().get();
        // The server does not know rent ID 999999; its refusal must still end the loading, with
        // nothing listed.
        com.syvatix.rent.app.fragment.TenantHouseForSellListFragment none =
                (com.syvatix.rent.app.fragment.TenantHouseForSellListFragment) unknown.getSupportFragmentManager().getFragments().get(0);
        readOn(unknown, none.mListView, () -> !none.mListView.hasMoreItems() && !none.mListView.isLoading());
        assertEquals(0, none.adapter.getCount());
    }

    @Test
    public void theMapSearchesOnlyWhenTheUserHasMovedIt() throws Exception {
        openHome();
        View wrapper = ((MapContainerFragment) map.getChildFragmentManager()
                .findFragmentByTag(TenantHouseForRentMapFragment.MAP_FRAGMENT_TAG)).mTouchView;
        // The camera moves by code and then a tap follows with no change in between: neither
        // counts as a user move.
        fake.moveTo(new LatLng(25.04, 121.545), 15);
        touch(wrapper, MotionEvent.ACTION_DOWN);
        touch(wrapper, MotionEvent.ACTION_UP);
        StandIn.await(() -> !map.mIsFetching);
        assertTrue("a move by the code or a tap alone searches nothing", map.mDataMap.isEmpty());
        // A 0.001 longitude shift made with the finger down does trigger a search.
        panTo(new LatLng(25.04, 121.546), 15);
        StandIn.await(() -> !map.mIsFetching && !map.mDataMap.isEmpty());
    }

    @Test
    public void mapAndListShareTheirHouses() throws Exception {
        openHome();
        panTo(new LatLng(25.04, 121.545), 15);
        StandIn.await(() -> !map.mIsFetching && map.mFilledCount > 0);
        // The houses the map fetched for this view.
        List<Long> onMap = new ArrayList<>(map.mDataMap.keySet());
        TenantHouseForRentListFragment list = showList();
        readOn(activity, list.mListView, () -> !list.mListView.hasMoreItems());
        // The list shows the same houses as the map, compared as sets because the orders can
        // differ.
        assertEquals(new HashSet<>(onMap), new HashSet<>(rows(list.mListView)));

        // Price ascending, order 6, reloads the list.
        list.mToolbar.getMenu().performIdentifierAction(R.id.menu_houses_for_rent_list_sort_by_price_asc, 0);
        // The list keeps loading past what the map held.
        readOn(activity, list.mListView, () -> !list.mListView.isLoading() && rows(list.mListView).size() > onMap.size());
        // The map, cleared for the new order, takes the houses the list loaded.
        StandIn.await(() -> map.mDataMap.keySet().equals(new HashSet<>(rows(list.mListView))));
        // Order 6 is what the price-ascending menu item sets.
        assertEquals(6, map.mSortOrder);
    }
}
