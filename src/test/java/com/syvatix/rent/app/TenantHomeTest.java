package com.syvatix.rent.app;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.google.android.gms.maps.model.LatLng;
import com.syvatix.rent.app.fragment.TenantHouseForRentListFragment;
import com.syvatix.rent.app.fragment.TenantHouseForRentMapFragment;
import com.syvatix.rent.app.model.AccountProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.HouseClusterItem;
import unnamed.MapContainerFragment;
import unnamed.SearchCriteriaFragment;

/** The tenant home: houses for rent on the map and in the list, against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class TenantHomeTest {
    MainActivity activity;
    SearchCriteriaFragment home;
    TenantHouseForRentMapFragment map;
    FakeMap fake;

    @Before
    public void setUp() {
        StandIn.start();
        AccountProvider.getInstance().saveAccountInfo(0, null, null, null, null, null, null, 0L);
        AccountProvider.getInstance().saveMemberIdentity(2);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    /** The tenant's home as MainActivity opens it, with the map handed to the map fragment. */
    void openHome() throws Exception {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        StandIn.await(() -> true);
        home = (SearchCriteriaFragment) activity.getSupportFragmentManager()
                .findFragmentByTag(String.valueOf(R.id.view_house_for_rent));
        map = (TenantHouseForRentMapFragment) home.getChildFragmentManager().findFragmentByTag(home.getMapFragmentTag());
        fake = new FakeMap();
        map.onMapReady(fake.map);
        fake.loaded();
        StandIn.await(() -> true);
    }

    static void touch(View v, int action) {
        long t = SystemClock.uptimeMillis();
        MotionEvent e = MotionEvent.obtain(t, t, action, 100, 100, 0);
        v.dispatchTouchEvent(e);
        e.recycle();
    }

    /** The user pans the map to a spot and lifts the finger. */
    void panTo(LatLng to, float zoom) throws Exception {
        View wrapper = ((MapContainerFragment) map.getChildFragmentManager()
                .findFragmentByTag(TenantHouseForRentMapFragment.MAP_FRAGMENT_TAG)).mTouchView;
        touch(wrapper, MotionEvent.ACTION_DOWN);
        fake.moveTo(to, zoom);
        touch(wrapper, MotionEvent.ACTION_UP);
    }

    @Test
    public void mapShowsHousesForRentInTheVisibleRegion() throws Exception {
        openHome();
        panTo(new LatLng(25.04, 121.545), 15);
        StandIn.await(() -> !map.mIsFetching && map.mFilledCount > 0);
        java.util.Collection<HouseClusterItem> items = map.mClusterManager.getAlgorithm().getItems();
        for (HouseClusterItem item : items) {
            assertTrue(item.getHouse().getCaseName(), fake.bounds().contains(item.getPosition()));
        }
        assertEquals(5, items.size());
        assertEquals(activity.getString(R.string.label_houses_for_rent_map_number_of_items, 5),
                activity.getSupportActionBar().getSubtitle());
    }
}
