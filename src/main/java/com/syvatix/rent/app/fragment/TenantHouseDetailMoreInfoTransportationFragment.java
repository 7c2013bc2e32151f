/*
 * Shows a map centred on a house with its marker, plus a panel listing the nearest railway, MRT,
 * bus and HSR stations with walking times. The arguments from newInstance carry the house position
 * and the station data. onCreateView binds the panel and adds or reattaches a child map fragment.
 * onStart requests the map on every start, and onMapReady fills the panel, pads the map by the
 * number of shown rows and adds the marker once per view. onDestroyView detaches the map, unbinds
 * both bindings and resets markerAdded, so that a recreated view gets its marker again.
 */
package com.syvatix.rent.app.fragment;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.syvatix.rent.app.MainApplication;
import com.syvatix.rent.app.R;
import com.syvatix.rent.app.model.internal.TransportationParams;

import java.security.InvalidParameterException;

import unnamed.MapContainerFragment;
import androidx.fragment.app.FragmentTransaction;
import unnamed.BusProvider;

public class TenantHouseDetailMoreInfoTransportationFragment extends Fragment implements OnMapReadyCallback {
    public static String tag = TenantHouseDetailMoreInfoTransportationFragment.class.getSimpleName();

    /**
     * Tag under which the child map fragment is added in onCreateView and looked up again in
     * onStart and onDestroyView.
     */
    public static final String mapFragmentTag = SupportMapFragment.class.getSimpleName();
    public static String houseLatLngKey = "HouseLatLng";
    public static String transportationParamsKey = "TransportationParams";

    public LatLng houseLatLng;
    public TransportationParams transportationParams;

    public TransportationPanel transportationPanel;

    /**
     * Zero means the value is not resolved yet; getActionBarHeight fills it on first use.
     */
    public int actionBarHeight;

    public GoogleMap googleMap;

    /**
     * Scratch value reused by getActionBarHeight when it resolves the theme attribute.
     */
    public TypedValue typedValue = new TypedValue();

    public Unbinder unbinder;

    // set once the first onResume has run
    public boolean hasDataAdded = false;
    // set once the house marker is on the map
    public boolean markerAdded = false;

    /**
     * Holds four rows of views per transport mode, each array indexed by the constants below. A
     * row is a container, a station name, a walking-info group and a time text.
     */
    public static class TransportationPanel {
        public static int RAILWAY_INDEX = 0;
        public static int MRT_INDEX = 1;
        public static int BUS_INDEX = 2;
        public static int HSR_INDEX = 3;

        @BindViews({ R.id.view_railway, R.id.view_mrt, R.id.view_bus, R.id.view_hsr })
        public ViewGroup mTransportations[];

        @BindViews({ R.id.description_content_railway, R.id.description_content_mrt, R.id.description_content_bus, R.id.description_content_hsr })
        public TextView mDescriptions[];

        @BindViews({ R.id.walking_info_railway, R.id.walking_info_mrt, R.id.walking_info_bus, R.id.walking_info_hsr })
        public ViewGroup mWalkingInfos[];

        @BindViews({ R.id.time_railway, R.id.time_mrt, R.id.time_bus, R.id.time_hsr })
        public TextView mTimes[];

        public Context context;

        public Unbinder unbinder;

        /**
         * Binds at once, so the arrays are ready before showStations is called from onMapReady.
         */
        public TransportationPanel(Context context, View parentLayout) {
            this.context = context;
            bind(parentLayout);
        }

        public final void bind(View parentLayout) {
            unbinder = ButterKnife.bind(TransportationPanel.this, parentLayout);
        }

        /**
         * Show the transportations.
         *
         * @return How many transportations be shown.
         */
        public int showStations(TransportationParams transportationParams) {
            int result = 0;

            if (showStation(RAILWAY_INDEX, transportationParams.getRailwayStationName(),
                    transportationParams.getRailwayStationWalkingTimeMinutes())) {
                ++result;
            }

            if (showStation(MRT_INDEX, transportationParams.getMrtStationName(),
                    transportationParams.getMrtStationWalkingTimeMinutes())) {
                ++result;
            }

            if (showStation(BUS_INDEX, transportationParams.getBusStationName(),
                    transportationParams.getBusStationWalkingTimeMinutes())) {
                ++result;
            }

            if (showStation(HSR_INDEX, transportationParams.getHsrStationName(),
                    transportationParams.getHsrStationWalkingTimeMinutes())) {
                ++result;
            }

            return result;
        }

        /**
         * Show the station.
         *
         * @return Whether the station is shown.
         */
        public final boolean showStation(int index, String name, int timeMinutes) {
            boolean result = false;

            if (TextUtils.isEmpty(name)) {
                mTransportations[index].setVisibility(View.GONE);
            } else {
                mDescriptions[index].setText(name);
                if (timeMinutes < 0) {
                    mWalkingInfos[index].setVisibility(View.GONE);
                } else {
                    mTimes[index].setText(String.format(context.getString(R.string.text_walking_time_house_detail_more_info), timeMinutes));
                }

                result = true;
            }

            return result;
        }

        public void unbind() {
            unbinder.unbind();
        }
    }

    /**
     * Assumes the parent is the more-info detail fragment; any other parent makes the cast throw a
     * ClassCastException.
     */
    public TenantHouseDetailMoreInfoFragment getParentDetailFragment() {
        return (TenantHouseDetailMoreInfoFragment) getParentFragment();
    }

    /**
     * Top padding reserves the action bar height, and bottom padding is one item height per shown
     * station. For example, 3 rows with a 56 px item height give 168 px.
     */
    public final void setMapPadding(int showingTransportationCount) {
        googleMap.setPadding(0, getActionBarHeight(), 0, showingTransportationCount * getResources().getDimensionPixelSize(R.dimen.height_house_detail_more_info_transportation_panel_item));
    }

    /**
     * Resolves the theme's actionBarSize and converts it to pixels for the current display. If
     * that resolves to 0, the lookup is simply repeated on the next call.
     */
    public int getActionBarHeight() {
        if (actionBarHeight != 0) {
            return actionBarHeight;
        }

        getActivity().getTheme().resolveAttribute(android.R.attr.actionBarSize, typedValue, true);
        actionBarHeight = TypedValue.complexToDimensionPixelSize(typedValue.data, getResources().getDisplayMetrics());

        return actionBarHeight;
    }

    public TenantHouseDetailMoreInfoTransportationFragment() {
    }

    /**
     * Both arguments are required whenever a bundle exists. Without a bundle both fields stay
     * null, and onMapReady would later pass them on as null.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        new Handler();

        // receive data
        Bundle bundle = this.getArguments();
        if (bundle != null) {
            houseLatLng = bundle.getParcelable(houseLatLngKey);
            if (houseLatLng == null) {
                throw new InvalidParameterException("Please check the parameters : houseLatLng");
            }

            transportationParams = bundle.getParcelable(transportationParamsKey);
            if (transportationParams == null) {
                throw new InvalidParameterException("Please check the parameters : TransportationParams");
            } else {
                Log.d(tag, "Received params : " + transportationParams);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // set the view
        View view = inflater.inflate(R.layout.fragment_tenant_house_detail_more_info_transportation, container, false);

        unbinder = ButterKnife.bind(this, view);
        // A new panel is built for each view, because the previous one was unbound in
        // onDestroyView.
        transportationPanel = new TransportationPanel(getActivity(), view);

        // create fragment if not available
        FragmentTransaction fragmentTransactionBuilder = getChildFragmentManager().beginTransaction();
        Fragment fragment = getChildFragmentManager().findFragmentByTag(mapFragmentTag);
        // A map child kept from an earlier view, and detached in onDestroyView, is attached again
        // rather than added twice.
        if (fragment == null) {
            Log.d(tag, "mMapFragment is null, add it in view.");
            fragmentTransactionBuilder.add(R.id.mapLayout, new MapContainerFragment(), mapFragmentTag);
        } else {
            Log.d(tag, "mMapFragment is not null, attach it in view.");
            fragmentTransactionBuilder.attach(fragment);
        }

        // apply the change
        fragmentTransactionBuilder.commit();

        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * The detach uses commitAllowingStateLoss so that a teardown after the state is saved does not
     * throw. markerAdded is reset because the next view's map has no marker yet.
     */
    @Override
    public void onDestroyView() {
        SupportMapFragment supportMapFragment = (SupportMapFragment)getChildFragmentManager()
                .findFragmentByTag(mapFragmentTag);

        FragmentTransaction fragmentTransactionBuilder = getChildFragmentManager().beginTransaction();
        fragmentTransactionBuilder.detach(supportMapFragment);
        fragmentTransactionBuilder.commitAllowingStateLoss();

        transportationPanel.unbind();
        unbinder.unbind();
        markerAdded = false;

        super.onDestroyView();
    }

    /**
     * From Android M on, when neither fine nor coarse location is granted, the method tells the
     * parent and returns before the panel, padding or marker are set up. The station rows then
     * keep their layout defaults.
     */
    @Override
    public void onMapReady(GoogleMap map) {
        this.googleMap = map;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // check the location permissions
            if (getActivity().checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                    && getActivity().checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                // permission not granted, notify the parent fragment
                getParentDetailFragment().isTransportationEnabled();

                // skip rest of the code
                return;
            }
        }

        // disable my-location-layer
        googleMap.setMyLocationEnabled(false);

        // tell the panel to change the content
        int showingTransportationCount = transportationPanel.showStations(transportationParams);

        // set map padding
        setMapPadding(showingTransportationCount);

        // onMapReady runs again after every onStart. markerAdded keeps the marker and the camera
        // move to once per fragment view, while the panel and padding refresh every time.
        if (!markerAdded) {
            // move the camera to the house once the map is loaded
            googleMap.setOnMapLoadedCallback(new GoogleMap.OnMapLoadedCallback() {
                @Override
                public void onMapLoaded() {
                    // Zoom level 16 is applied only after the map has loaded, so the camera move
                    // is not lost on a map that is still loading.
                    googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(houseLatLng, 16f));
                }
            });

            // create house marker and add to map
            googleMap.addMarker(new MarkerOptions()
                    .icon(BitmapDescriptorFactory.fromResource(R.drawable.mappin_house))
                    .position(houseLatLng));

            // Set right after adding the marker, so the repeated onMapReady calls that follow each
            // onStart skip the marker and camera block.
            markerAdded = true;
        }
    }

    /**
     * Registered in onResume and unregistered here, so the bus reaches this fragment only while it
     * is resumed.
     */
    @Override
    public void onPause() {
        super.onPause();

        // unregister event bus
        BusProvider.getInstance().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();

        // register event bus
        BusProvider.getInstance().register(this);

        // Only the first resume of this instance takes the first branch. The flag is never reset,
        // so later resumes, even with a new view, only log.
        if (!hasDataAdded) {
            Log.d(tag, "No data exist, add new data.");
            hasDataAdded = true;
        } else {
            Log.d(tag, "Data exist, do nothing.");
        }
    }

    /**
     * Requesting the map on every start is what makes onMapReady run again after each return to
     * the foreground.
     */
    @Override
    public void onStart() {
        super.onStart();

        SupportMapFragment mMapFragment = (SupportMapFragment) getChildFragmentManager()
                .findFragmentByTag(mapFragmentTag);
        mMapFragment.getMapAsync(this);
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Sends one analytics screen view for the transportation screen each time a view is created.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // analytics
        Tracker tracker = ((MainApplication) getActivity().getApplication()).getTracker(MainApplication.TrackerName.APP_TRACKER);
        String screenName = "/search/detail/transportation";
        tracker.setScreenName(screenName);
        tracker.send(new HitBuilders.AppViewBuilder().build());
    }

    /**
     * Stores both parcelables under the keys that onCreate checks. Passing a null for either one
     * makes onCreate throw.
     */
    public static TenantHouseDetailMoreInfoTransportationFragment newInstance(LatLng houseLatLng, TransportationParams transportationParams) {
        TenantHouseDetailMoreInfoTransportationFragment fragment = new TenantHouseDetailMoreInfoTransportationFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable(houseLatLngKey, houseLatLng);
        bundle.putParcelable(transportationParamsKey, transportationParams);
        fragment.setArguments(bundle);
        return fragment;
    }
}
