/*
 * Shows four pages of views for one map position in a ViewPager (living functions, street view,
 * route map, transportation), with the tabs drawn as icons inside the activity's action bar.
 * onCreate reads a LatLng and TransportationParams from the arguments and registers on the shared
 * event bus, which stays registered until onDestroy. onCreateView binds views, installs the
 * toolbar as the action bar, and connects the adapter to the tab strip. Selecting a tab sets the
 * title, logs a tracking event and, on the directions tab, posts a BooleanFlag that the @Produce
 * method also replays to later subscribers.
 */
package com.syvatix.rent.app.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.astuetz.PagerSlidingTabStrip;
import com.google.android.gms.maps.model.LatLng;
import com.syvatix.rent.app.R;
import com.syvatix.rent.app.TenantHouseDetailMoreInfoActivity;
import com.syvatix.rent.app.model.internal.TransportationParams;
import com.squareup.otto.Produce;

import java.security.InvalidParameterException;
import java.util.Locale;

import unnamed.BooleanFlag;
import unnamed.BusProvider;
import unnamed.DensityUtils;
import unnamed.EventTracker;
import unnamed.LoginStatusChecker;
import unnamed.RouteMapFragment;

public class TenantHouseDetailMoreInfoFragment extends Fragment {
    public static final String TAG = TenantHouseDetailMoreInfoFragment.class.getSimpleName();
    @BindView(R.id.pager) public ViewPager mViewPager;
    @BindView(R.id.toolbar) public Toolbar mToolbar;

    public Unbinder unbinder;

    public TabPagerAdapter pagerAdapter;
    public PagerSlidingTabStrip tabStrip;

    public LatLng location;
    public TransportationParams transportationParams;

    public EventTracker helper;

    public boolean directionsRequested = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() must be non-null here; both values are read as Parcelables, and a missing
        // one throws InvalidParameterException before the fragment ever registers on the bus.
        location = getArguments().getParcelable("LatLng");
        helper = new EventTracker(getContext());
        if (location == null) {
            throw new InvalidParameterException("Please check the bundle parameters : LatLng");
        }
        transportationParams = getArguments().getParcelable("TransportationParams");
        if (transportationParams == null) {
            throw new InvalidParameterException("Please check the bundle parameters : TransportationParams");
        }
        Log.d(TAG, "Received transportation params : " + transportationParams);
        // With Otto, registering also runs the @Produce method for any BooleanFlag subscribers
        // already on the bus, so they receive the current directionsRequested value at once.
        BusProvider.getInstance().register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View rootView = inflater.inflate(R.layout.fragment_tenant_house_detail_more_info, container, false);
        // The returned Unbinder is kept so onDestroyView can release the bound views.
        unbinder = ButterKnife.bind(this, rootView);
        ((TenantHouseDetailMoreInfoActivity)getActivity()).setSupportActionBar(mToolbar);
        // Inflated with no parent because the view becomes the action bar's custom view rather
        // than part of this layout.
        final View tabBar = inflater.inflate(R.layout.view_tenant_house_detail_more_info_tabs, null);
        tabStrip = (PagerSlidingTabStrip) tabBar.findViewById(R.id.tabs);

        final ActionBar actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
        actionBar.setDisplayShowCustomEnabled(true);
        actionBar.setDisplayShowTitleEnabled(true);
        actionBar.setDisplayHomeAsUpEnabled(true);
        // Tabs sit at the right edge of the action bar, vertically centred
        actionBar.setCustomView(tabBar, new ActionBar.LayoutParams(
                ActionBar.LayoutParams.WRAP_CONTENT,
                ActionBar.LayoutParams.WRAP_CONTENT,
                Gravity.RIGHT | Gravity.CENTER_VERTICAL));
        pagerAdapter = new TabPagerAdapter(getChildFragmentManager(), location);
        mViewPager.setAdapter(pagerAdapter);
        // With 4 pages, a limit of 3 keeps every page alive from any position, so switching tabs
        // never destroys a page's fragment.
        mViewPager.setOffscreenPageLimit(3);

        tabStrip.setShouldExpand(true);
        // The cast truncates the pixel value; for example, 5dp at density 2.0 gives 10px.
        tabStrip.setTabPaddingLeftRight((int) DensityUtils.dpToPx(getActivity(), 5.0F));
        tabStrip.setIndicatorHeight((int) DensityUtils.dpToPx(getActivity(), 5.0F));
        tabStrip.setIndicatorColorResource(R.color.unknown_green);
        tabStrip.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                Log.d(TAG, "onPageSelected : " + position);
                // The title is read from the adapter, so it always matches the tab's own title
                // text.
                actionBar.setTitle(pagerAdapter.getPageTitle(position));

                String page = null;
                switch (position) {
                    case 0:
                        page = "detail_map_poi_traffic";
                        break;
                    case 1:
                        page = "detail_map_streetscape";
                        break;
                    case 2:
                        // Once the directions tab is opened, the flag stays true for the rest of
                        // the fragment's life; the producer reports that value.
                        directionsRequested = true;
                        BusProvider.getInstance().post(new BooleanFlag(directionsRequested));
                        page = "detail_map_poi";
                        break;
                    case 3:
                        page = "detail_map_transportation";
                        break;
                }
                // A position outside 0 to 3 leaves page null, so no event is tracked.
                if (page != null) {
                    helper.trackEvent("detail_map", "tap", page);
                }
            }
        });
        // This is attached after the adapter is set, so the strip can read the page count and
        // icons from it.
        tabStrip.setViewPager(mViewPager);

        // ViewPager does not call onPageSelected for the first page it shows, so the title for
        // position 0 is set here directly.
        actionBar.setTitle(pagerAdapter.getPageTitle(0));
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate; the bus keeps the fragment between those two
        // calls even while it has no view.
        BusProvider.getInstance().unregister(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this, mViewPager and mToolbar are null until onCreateView runs again.
        unbinder.unbind();
    }

    // Hands the current directions state to newly registered subscribers
    @Produce
    public BooleanFlag produceDirectionsInitiateAction() {
        // A new flag is built on each call, so a subscriber that registers after the directions
        // tab was opened receives true.
        return new BooleanFlag(directionsRequested);
    }

    /**
     * Asks for the location permission when it is missing; true when it is granted.
     */
    public boolean isTransportationEnabled() {
        TenantHouseDetailMoreInfoActivity activity = (TenantHouseDetailMoreInfoActivity)getActivity();
        return new LoginStatusChecker(activity).check();
    }

    /**
     * Page positions 0 to 3 must line up across the title, page, icon and tab-selection switches.
     * The count of 4 returned by getCount() must match them.
     */
    public class TabPagerAdapter extends FragmentPagerAdapter implements PagerSlidingTabStrip.IconTabProvider {
        public LatLng location;

        public TabPagerAdapter(FragmentManager fm, LatLng location) {
            super(fm);
            this.location = location;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Titles are upper-cased with the device's default locale; any position outside 0 to 3
            // returns null.
            Locale locale = Locale.getDefault();
            switch (position) {
                case 0:
                    return getString(R.string.title_house_detail_more_info_living_function).toUpperCase(locale);
                case 1:
                    return getString(R.string.title_house_detail_more_info_street_view).toUpperCase(locale);
                case 2:
                    return getString(R.string.title_house_detail_more_info_direction).toUpperCase(locale);
                case 3:
                    return getString(R.string.title_house_detail_more_info_transportation).toUpperCase(locale);
            }
            return null;
        }

        @Override
        public Fragment getItem(int position) {
            switch (position) {
                case 0:
                    // Every page gets the same location; only the transportation page also gets
                    // the outer fragment's transportationParams.
                    return TenantHouseDetailMoreInfoLivingFunctionsFragment.newInstance(location);
                case 1:
                    return TenantHouseDetailMoreInfoStreetViewFragment.newInstance(location);
                case 2:
                    // FragmentPagerAdapter calls getItem only when the child fragment manager
                    // holds no fragment for that position, so these are not rebuilt on every
                    // swipe.
                    return RouteMapFragment.newInstance(location);
                case 3:
                    return TenantHouseDetailMoreInfoTransportationFragment.newInstance(location, transportationParams);
            }
            return null;
        }

        @Override
        public int getCount() {
            return 4;
        }

        @Override
        public int getPageIconResId(int position) {
            switch (position) {
                case 0:
                    return R.drawable.ic_action_map_poi;
                case 1:
                    return R.drawable.ic_action_map_streetview;
                case 2:
                    return R.drawable.ic_action_map_direction;
                case 3:
                    return R.drawable.ic_action_map_nearby;
            }
            // 0 is returned for a position that has no icon.
            return 0;
        }
    }

}
