/*
 * Shows a house on a Google map, with a six-category menu of nearby points of interest. onCreate
 * reads the house coordinates from the arguments, and onCreateView builds the menu and adds or
 * reattaches a child map fragment. onStart then requests the map, and onMapReady applies the
 * padding and, once per view, the house pin and tilted zoom. A menu tap goes through the listener
 * to fetchLivingFunctions, which locks the menu, shows a spinner and queries the API; its callback
 * redraws the markers and fits the camera. viewCreated and cameraInitialized are shared between
 * the lifecycle methods and that async callback, and onDestroyView resets both.
 */
package com.syvatix.rent.app.fragment;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MarkerOptions;
import com.syvatix.rent.app.MainApplication;
import com.syvatix.rent.app.R;
import com.syvatix.rent.app.model.DataProvider;
import com.syvatix.rent.app.model.SyvaTixAPI;
import com.syvatix.rent.app.model.SyvaTixErrorHandler;
import com.syvatix.rent.app.model.gson.tenant.LivingFunction;
import com.syvatix.rent.app.model.gson.tenant.LivingFunctions;

import java.security.InvalidParameterException;
import java.util.HashMap;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

import unnamed.DensityUtils;
import unnamed.EventBus;
import unnamed.EventTracker;
import androidx.fragment.app.FragmentTransaction;
import unnamed.MapContainerFragment;

/**
 * Implements OnMapReadyCallback so it can pass itself to getMapAsync in onStart.
 */
public class TenantHouseDetailMoreInfoLivingFunctionsFragment extends Fragment implements OnMapReadyCallback {

    public static String tag = TenantHouseDetailMoreInfoLivingFunctionsFragment.class.getSimpleName();

    /**
     * Static so the nested LivingFunctionMenu, which holds no fragment reference, can reach it;
     * every onCreate replaces it.
     */
    public static EventTracker eventTracker;
    public static String houseLatLngKey = "HouseLatLng";
    /**
     * The single tag used to add, find, attach and detach the child map fragment.
     */
    public static final String mapFragmentTag = SupportMapFragment.class.getSimpleName();
    public LivingFunctionMenu mMenu;
    public Unbinder mUnbinder;
    public LatLng houseLatLng;
    /**
     * Stays null until onMapReady delivers the map.
     */
    public GoogleMap mMap;

    public TypedValue mTypedValue = new TypedValue();
    /**
     * Cached action bar height in pixels, where 0 means not yet resolved.
     */
    public int mActionBarHeight;
    /**
     * True from onCreateView to onDestroyView; the async callbacks check it and skip view work
     * after teardown.
     */
    public boolean viewCreated = false;
    public boolean dataLoaded = false;
    /**
     * Reset in onDestroyView, so each new view gets the initial camera setup once.
     */
    public boolean cameraInitialized = false;

    public static String getLogTag() {
        return tag;
    }

    public static EventTracker getEventTracker() {
        return eventTracker;
    }

    /**
     * Static bridge that the menu listener uses to start a fetch on the given fragment.
     */
    public static void onLivingFunctionSelected(TenantHouseDetailMoreInfoLivingFunctionsFragment fragment, int menuIndex) {
        fragment.fetchLivingFunctions(menuIndex);
    }

    /**
     * Expects menuIndex in 0..5, a non-null houseLatLng and a bound mMenu. The menu stays locked
     * until one of the two callbacks runs.
     */
    public final void fetchLivingFunctions(final int menuIndex) {
        Log.d(tag, "Fetch data for index : " + menuIndex);
        // Disables every category so no second request can start before this one finishes; both
        // callbacks enable them again.
        mMenu.disableButtons();
        mMenu.showLoading(menuIndex);

        SyvaTixAPI syvaTixAPI = DataProvider.getInstance().getDefaultDataAPI();
        // The category is sent as poiTypes[menuIndex], so tapping medical (index 2) sends type 3.
        syvaTixAPI.getPOIs(null, 0, 100, 1,
                houseLatLng.latitude, houseLatLng.longitude, "0",
                LivingFunctionMenu.poiTypes[menuIndex], new Callback<LivingFunctions>() {
                    @Override
                    public void success(final LivingFunctions results, Response response) {
                        // The response can arrive after onDestroyView, when the menu views are
                        // unbound and must not be touched.
                        if (!viewCreated) {
                            return;
                        }

                        // clear also removes the house pin placed in onMapReady, which is why it
                        // is added back first.
                        mMap.clear();
                        // add home marker first
                        mMap.addMarker(new MarkerOptions()
                                .icon(BitmapDescriptorFactory.fromResource(R.drawable.mappin_house))
                                .position(houseLatLng));

                        // The bounds always start with the house, so with no usable results the
                        // camera still fits around the house alone.
                        LatLngBounds.Builder boundsBuilder = new LatLngBounds.Builder();
                        boundsBuilder.include(houseLatLng);

                        for (LivingFunction data : results.getResults()) {
                            double latitude = data.getLatitude();
                            double longitude = data.getLongitude();
                            // Entries at exactly 0,0 get no marker and do not widen the bounds.
                            if (latitude == 0 && longitude == 0) {
                                continue;
                            }
                            LatLng position = new LatLng(latitude, longitude);
                            mMap.addMarker(new MarkerOptions()
                                    .icon(BitmapDescriptorFactory.fromResource(LivingFunctionMenu.markerIcons[menuIndex]))
                                    .title(data.getObjShow())
                                    .snippet(data.getAddress())
                                    .position(position));

                            boundsBuilder.include(position);
                        }
                        LatLngBounds bounds = boundsBuilder.build();
                        // An 80 dp value passed through DensityUtils.dpToPx and used as the
                        // padding for the camera fit.
                        int padding = (int) DensityUtils.dpToPx(getActivity(), 80.0F);
                        mMap.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds, padding));

                        // Only after the map is drawn does the chosen category switch to its
                        // selected header and icon and the menu unlock.
                        mMenu.hideLoading(menuIndex);
                        mMenu.highlightHeader(menuIndex);
                        mMenu.showOnButton(menuIndex);
                        mMenu.enableButtons();
                    }

                    @Override
                    public void failure(RetrofitError error) {
                        if (!viewCreated) {
                            return;
                        }
                        // On failure the spinner is hidden and the menu unlocked, but the header
                        // and icon are left as they were, so the previous selection stays shown.
                        mMenu.hideLoading(menuIndex);
                        mMenu.enableButtons();
                        SyvaTixErrorHandler syvaTixErrorHandler = new SyvaTixErrorHandler(getActivity(), getLogTag());
                        syvaTixErrorHandler.handle(error);
                    }
                });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final Handler handler = new Handler();
        eventTracker = new EventTracker(getContext());
        Bundle args = getArguments();
        // With no arguments at all, houseLatLng stays null; only an argument bundle without the
        // key throws. newInstance always sets the key.
        if (args != null) {
            houseLatLng = args.getParcelable(houseLatLngKey);
            if (houseLatLng == null) {
                throw new InvalidParameterException("Please check the parameters : houseLatLng");
            }
        }
        // Paired with the unregister in onDestroy, not onDestroyView, so registration lasts as
        // long as the fragment instance.
        EventBus.getInstance().register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_tenant_house_detail_more_info_living_function, container, false);
        // Released in onDestroyView after the menu's own binding.
        mUnbinder = ButterKnife.bind(this, view);

        mMenu = new LivingFunctionMenu(view, getActivity());
        // Routes the tapped category index into a fetch on this fragment.
        mMenu.setListener(menuIndex -> {
            onLivingFunctionSelected(TenantHouseDetailMoreInfoLivingFunctionsFragment.this, menuIndex);
        });

        // Set before any tap can start a fetch, so its callbacks accept results for this view.
        viewCreated = true;
        // process the map
        FragmentTransaction fragmentTransactionBuilder = getChildFragmentManager().beginTransaction();

        // After view recreation the detached map fragment can still sit in the child manager, so
        // it is reattached rather than added a second time.
        Fragment mapFragment = getChildFragmentManager().findFragmentByTag(mapFragmentTag);
        if (mapFragment == null) {
            Log.d(tag, "mMapFragment is null, add it in view.");
            fragmentTransactionBuilder.add(R.id.mapLayout, new MapContainerFragment(), mapFragmentTag);
        } else {
            Log.d(tag, "mMapFragment is not null, attach it in view.");
            fragmentTransactionBuilder.attach(mapFragment);
        }
        // The transaction is committed here, and onStart later looks the fragment up by the same
        // tag.
        fragmentTransactionBuilder.commit();
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getInstance().unregister(this);
    }

    @Override
    public void onDestroyView() {
        // Detaching keeps the map fragment instance in the child manager for the reattach in
        // onCreateView. Allowing state loss lets this commit go through even if state was already
        // saved.
        SupportMapFragment mapFragment = (SupportMapFragment) getChildFragmentManager().findFragmentByTag(mapFragmentTag);
        FragmentTransaction fragmentTransactionBuilder = getChildFragmentManager().beginTransaction();
        fragmentTransactionBuilder.detach(mapFragment);
        fragmentTransactionBuilder.commitAllowingStateLoss();

        // The menu's binding is released first, then the fragment's own. Clearing viewCreated
        // makes in-flight responses return early.
        mMenu.unbind();
        mUnbinder.unbind();
        viewCreated = false;
        cameraInitialized = false;
        super.onDestroyView();
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        mMap = googleMap;
        // setMyLocationEnabled(false) is skipped only on API 23+ with neither location permission
        // granted; below API 23, or with either permission, it runs.
        if (!(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M &&
                getActivity().checkSelfPermission(android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
                getActivity().checkSelfPermission(android.Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED)) {
            mMap.setMyLocationEnabled(false);
        }
        // Top and bottom padding keep the camera and markers out from under the action bar and the
        // menu.
        applyMapPadding();
        // onMapReady runs again on every onStart via getMapAsync. The flag keeps the initial zoom,
        // pin and tilt to the first time for this view, so later starts keep the user's camera.
        if (!cameraInitialized) {
            // Move camera.
            mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(houseLatLng, 16));
            mMap.addMarker(new MarkerOptions()
                    .icon(BitmapDescriptorFactory.fromResource(R.drawable.mappin_house))
                    .position(houseLatLng));

            // Built from the camera after the zoom move, so the tilt keeps the house as target at
            // zoom 16.
            CameraPosition cameraPosition = CameraPosition.builder(mMap.getCameraPosition())
                    .tilt(45)
                    .build();
            mMap.moveCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
            cameraInitialized = true;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only records and logs the first resume; no data is requested here.
        if (!dataLoaded) {
            Log.d(tag, "No data exist, add new data.");
            dataLoaded = true;
        } else {
            Log.d(tag, "Data exist, do nothing.");
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Relies on the map fragment committed in onCreateView being findable by the time onStart
        // runs.
        SupportMapFragment mapFragment = (SupportMapFragment) getChildFragmentManager().findFragmentByTag(mapFragmentTag);
        mapFragment.getMapAsync(this);
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Sends a screen view hit to the app tracker each time the view is created.
        Tracker tracker = ((MainApplication) getActivity().getApplication()).getTracker(MainApplication.TrackerName.APP_TRACKER);
        tracker.setScreenName("/search/detail/poi");
        tracker.send(new HitBuilders.AppViewBuilder().build());
    }

    public int getActionBarHeight() {
        // Resolved once from the theme and then reused; if the resolved size is 0, it is resolved
        // again on every call.
        if (mActionBarHeight != 0) {
            return mActionBarHeight;
        }
        getActivity().getTheme().resolveAttribute(android.R.attr.actionBarSize, mTypedValue, true);
        mActionBarHeight = TypedValue.complexToDimensionPixelSize(mTypedValue.data, getResources().getDisplayMetrics());

        return mActionBarHeight;
    }

    public final void applyMapPadding() {
        int top = getActionBarHeight();
        // The bottom padding equals the menu's height dimension, so fitted bounds land above the
        // menu.
        int bottom = getResources().getDimensionPixelSize(R.dimen.height_house_detail_more_info_living_function_menu);
        mMap.setPadding(0, top, 0, bottom);
    }

    /**
     * Every per-category table here is indexed 0..5 in the same order: idToIndex, markerIcons,
     * poiTypes and the five bound view arrays.
     */
    public static class LivingFunctionMenu {
        /**
         * Turns a clicked view id into the shared menu index, for example icon_medical to 2.
         */
        public static HashMap<Integer, Integer> idToIndex = new HashMap<>();

        static {
            idToIndex.put(R.id.icon_transportation, 0);
            idToIndex.put(R.id.icon_life, 1);
            idToIndex.put(R.id.icon_medical, 2);
            idToIndex.put(R.id.icon_education, 3);
            idToIndex.put(R.id.icon_shopping, 4);
            idToIndex.put(R.id.icon_nasty, 5);
        }

        public static int[] markerIcons = new int[]{
                R.drawable.mappin_poi_transportation,
                R.drawable.mappin_poi_life,
                R.drawable.mappin_poi_medical,
                R.drawable.mappin_poi_education,
                R.drawable.mappin_poi_shopping,
                R.drawable.mappin_poi_nasty
        };
        /**
         * Each value is index plus one, so shopping (index 4) sends type 5.
         */
        public static int[] poiTypes = new int[]{
                1, 2, 3, 4, 5, 6
        };

        @BindViews({R.id.icon_transportation, R.id.icon_life, R.id.icon_medical, R.id.icon_education, R.id.icon_shopping, R.id.icon_nasty})
        public ViewGroup[] mButtons;
        @BindViews({R.id.icon_transportation_on, R.id.icon_life_on, R.id.icon_medical_on, R.id.icon_education_on, R.id.icon_shopping_on, R.id.icon_nasty_on})
        public ImageView[] mOnButtons;
        @BindViews({R.id.icon_transportation_off, R.id.icon_life_off, R.id.icon_medical_off, R.id.icon_education_off, R.id.icon_shopping_off, R.id.icon_nasty_off})
        public ImageView[] mOffButtons;
        @BindViews({R.id.textView_transportation, R.id.textView_life, R.id.textView_medical, R.id.textView_education, R.id.textView_shopping, R.id.textView_nasty})
        public TextView[] mHeaders;
        @BindViews({R.id.loading_view_transportation, R.id.loading_view_life, R.id.loading_view_medical, R.id.loading_view_education, R.id.loading_view_shopping, R.id.loading_view_nasty})
        public ProgressBar[] mLoadingViews;
        public Unbinder unbinder;
        /**
         * May be null, in which case a tap only records the analytics event.
         */
        public OnMenuItemSelectedListener listener;

        public LivingFunctionMenu(View view, Activity activity) {
            bind(view);
        }

        public final void bind(View view) {
            unbinder = ButterKnife.bind(this, view);

            // Hides every header at bind time, so no category looks selected before the first
            // successful fetch.
            hideHeaders();

        }

        /**
         * Keeps the selected icon exclusive: all are hidden first, then only menuIndex is shown.
         */
        public void showOnButton(int menuIndex) {
            hideOnButtons();
            mOnButtons[menuIndex].setVisibility(View.VISIBLE);
        }

        /**
         * Headers switch through alpha 0 or 1, not visibility.
         */
        public void highlightHeader(int menuIndex) {
            hideHeaders();
            mHeaders[menuIndex].setAlpha(1f);
        }

        public void unbind() {
            unbinder.unbind();
        }

        /**
         * Listeners stay attached, but unclickable views ignore taps while a request runs.
         */
        public void disableButtons() {
            for (ViewGroup button : mButtons) {
                button.setClickable(false);
            }
        }

        public void enableButtons() {
            for (ViewGroup button : mButtons) {
                button.setClickable(true);
            }
        }

        @OnClick({R.id.icon_transportation, R.id.icon_life, R.id.icon_medical, R.id.icon_education, R.id.icon_shopping, R.id.icon_nasty})
        public void onMenuItemClicked(View view) {
            Log.d("LivingFunctionMenu", "onMenuItemClicked : " + view.getId());
            // The id is mapped to its index before the switch, which only chooses the analytics
            // event name.
            int menuIndex = idToIndex.get(view.getId());
            String eventName = null;
            switch (view.getId()) {
                case R.id.icon_transportation:
                    eventName = "detail_map_poi_traffic";
                    break;
                case R.id.icon_life:
                    eventName = "detail_map_poi_facility";
                    break;
                case R.id.icon_medical:
                    eventName = "detail_map_poi_hospital";
                    break;
                case R.id.icon_education:
                    eventName = "detail_map_poi_school";
                    break;
                case R.id.icon_shopping:
                    eventName = "detail_map_poi_shopping";
                    break;
                case R.id.icon_nasty:
                    eventName = "detail_map_poi_disgust_facilities";
                    break;
            }
            // Each of the six bound ids has a case, so a tap on any of them records an event
            // through the static tracker set in onCreate.
            if (eventName != null) {
                getEventTracker().trackEvent("detail_map", "tap", eventName);
            }
            // The index is passed on only after tracking, so the event is recorded even when no
            // listener is set.
            if (listener != null) {
                listener.onItemSelected(menuIndex);
            }
        }

        public void showLoading(int menuIndex) {
            // Hides every spinner first, so only the category being fetched shows one.
            hideLoadingViews();
            mLoadingViews[menuIndex].setVisibility(View.VISIBLE);
        }

        public void setListener(OnMenuItemSelectedListener listener) {
            this.listener = listener;
        }

        public interface OnMenuItemSelectedListener {
            void onItemSelected(int menuIndex);
        }

        public final void hideHeaders() {
            for (TextView header : mHeaders) {
                header.setAlpha(0f);
            }
        }

        public final void hideLoadingViews() {
            for (ProgressBar loadingView : mLoadingViews) {
                loadingView.setVisibility(View.GONE);
            }
        }

        public final void hideOnButtons() {
            for (ImageView button : mOnButtons) {
                button.setVisibility(View.GONE);
            }
        }

        public void hideLoading(int menuIndex) {
            // Hides only this category's spinner; the others were already hidden by showLoading.
            mLoadingViews[menuIndex].setVisibility(View.GONE);
        }
    }

    /**
     * Stores the coordinates under houseLatLngKey, where onCreate reads them and throws if they
     * are missing.
     */
    public static TenantHouseDetailMoreInfoLivingFunctionsFragment newInstance(LatLng houseLatLng) {
        TenantHouseDetailMoreInfoLivingFunctionsFragment fragment = new TenantHouseDetailMoreInfoLivingFunctionsFragment();

        Bundle bundle = new Bundle();
        bundle.putParcelable(houseLatLngKey, houseLatLng);

        fragment.setArguments(bundle);
        return fragment;
    }
}
