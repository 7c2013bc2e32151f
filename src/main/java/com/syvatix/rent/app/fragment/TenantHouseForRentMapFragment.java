/*
 * Shows rental houses as clustered price markers on a Google map, loads them for the visible
 * region or for a polygon the user draws, and opens a bottom list when a marker or cluster is
 * tapped. Fetched houses go through NewHousesTask, which merges them into mDataMap by rent id and
 * keeps only new ones. MarkerFillTask then turns the houses inside the current bounds into cluster
 * items. A camera move triggers a refetch only after both a camera change and a touch-up have been
 * seen. Setup follows the lifecycle: onStart calls initMap, and the async onMapReady builds the
 * cluster manager and loads the default camera and data.
 */
package com.syvatix.rent.app.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Paint;
import android.graphics.Point;
import android.hardware.SensorManager;
import android.location.Address;
import android.location.Geocoder;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Vibrator;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.github.amlcurran.showcaseview.OnShowcaseEventListener;
import com.github.amlcurran.showcaseview.ShowcaseView;
import com.github.amlcurran.showcaseview.targets.ViewTarget;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.PolygonOptions;
import com.google.android.gms.maps.model.VisibleRegion;
import com.google.gson.Gson;
import com.google.maps.android.clustering.Cluster;
import com.google.maps.android.clustering.ClusterManager;
import com.syvatix.rent.app.MainActivity;
import com.syvatix.rent.app.MainApplication;
import com.syvatix.rent.app.R;
import com.syvatix.rent.app.model.DataProvider;
import com.syvatix.rent.app.model.SyvaTixErrorHandler;
import com.syvatix.rent.app.model.gson.tenant.houses.HouseForRent;
import com.syvatix.rent.app.model.gson.tenant.houses.HousesForRent;
import com.syvatix.rent.app.model.internal.SearchParams;
import com.syvatix.rent.app.widget.MapDrawerLayout;
import com.syvatix.rent.app.widget.TouchableWrapper;
import com.squareup.otto.Subscribe;
import com.squareup.seismic.ShakeDetector;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

import unnamed.AnimationConstants;
import unnamed.DrawnArea;
import unnamed.EventBus;
import unnamed.EventTracker;
import androidx.fragment.app.FragmentTransaction;
import unnamed.GeoPoint;
import unnamed.HouseClusterItem;
import unnamed.HousesForRentHolder;
import unnamed.HousesForRentLoadedEvent;
import unnamed.LatLngFormatter;
import unnamed.MapContainerFragment;
import unnamed.ListReloadEvent;
import unnamed.MapDefaults;
import unnamed.SortOrderChangedEvent;
import unnamed.ParamConverter;
import unnamed.PriceTagRenderer;
import unnamed.SearchCriteriaFragment;
import unnamed.SearchParamsStore;
import unnamed.SerialExecutor;

/**
 * Besides being a fragment, it is the map's camera listener, the cluster manager's click listener
 * and the map-ready callback given to getMapAsync. It is also a touch listener whose onTouchDown
 * and onTouchUp calls feed the camera-settle logic.
 */
public class TenantHouseForRentMapFragment extends Fragment implements GoogleMap.OnCameraChangeListener,
        ClusterManager.OnClusterClickListener<HouseClusterItem>,
        ClusterManager.OnClusterItemClickListener<HouseClusterItem>,
        TouchableWrapper.OnUserTouchListener, OnMapReadyCallback {

    /**
     * Not final; LocationConnectionCallbacks, LocationUpdateListener and the inner tasks read it
     * through getLogTag().
     */
    public static String LOG_TAG = TenantHouseForRentMapFragment.class.getSimpleName();
    /**
     * Child fragment tags: the map is looked up by tag in onCreateView, onDestroyView and initMap,
     * and the list in isListShowing and hideListFragment; showHouseList replaces whatever is under
     * the list tag.
     */
    public static final String MAP_FRAGMENT_TAG = SupportMapFragment.class.getSimpleName();
    public static final String LIST_FRAGMENT_TAG = TenantHouseForRentListFragment.class.getSimpleName();

    public EventTracker mAnalytics;
    /**
     * Scratch value filled by resolveAttribute in getActionBarHeight.
     */
    public TypedValue mTypedValue = new TypedValue();
    /**
     * Read once in onCreate; AddressLookupTask returns these from its background thread, and the
     * location client's failure listener shows mErrorLocationMessage.
     */
    public String mErrorLocationMessage;
    public String mErrorLatLngMessage;
    public String mErrorNoAddressMessage;

    /**
     * Kept so applyActionBar can restore the title and subtitle after the toolbar is installed
     * again.
     */
    public String mTitle = "";
    public String mSubtitle = "";
    /**
     * Buffer of every house received, keyed by rent id. NewHousesTask and MarkerFillTask use it
     * from background threads, so each access in this class locks on the map itself;
     * onMapDataClear empties it.
     */
    public HashMap<Long, HouseForRent> mDataMap;

    /**
     * Drawn shape in map coordinates, appended on touch down and move. buildDrawnArea turns it
     * into mDrawnArea, used for point-in-polygon tests in MarkerFillTask, and mDrawnBounds, its
     * bounding box, used as the query region in FILTERED state. All three are reset when the state
     * returns to NORMAL.
     */
    public ArrayList<LatLng> mDrawnPoints;
    public DrawnArea mDrawnArea;
    public LatLngBounds mDrawnBounds;

    /**
     * Cached pixel height; 0 means not yet resolved.
     */
    public int mActionBarHeight;
    /**
     * True from onCreateView until onDestroyView; async callbacks check it before touching bound
     * views or starting UI work.
     */
    public boolean mViewAttached = false;
    public GoogleMap mGoogleMap;
    public GoogleApiClient mGoogleApiClient;
    public ClusterManager<HouseClusterItem> mClusterManager;
    public PriceTagRenderer mClusterRenderer;
    public Unbinder mUnbinder;

    /**
     * Sort order from SortOrderChangedEvent, passed to the next houses query.
     */
    public int mSortOrder = 0;
    public ShakeDetector mShakeDetector;
    /**
     * Set while a houses request is in flight, so fetchHouses ignores overlapping calls. The
     * success path clears it after NewHousesTask finishes; the failure path clears it at once.
     */
    public boolean mIsFetching;
    public SearchParams mSearchParams;

    /**
     * Set by loadDefaultData once it has run with a map and never cleared, so onMapReady triggers
     * the default load only the first time. mHasDefaultData, by contrast, is cleared by
     * onMapDataClear so that onResume reloads the defaults.
     */
    public boolean mInitialDataLoaded = false;

    /**
     * Address lookups run on this executor instead of the AsyncTask default.
     */
    public SerialExecutor mSerialExecutor;

    @BindView(R.id.loading_view) public ProgressBar mProgressBar;
    @BindView(R.id.toolbar) public Toolbar mToolbar;
    @BindView(R.id.drawButton) public ImageView mDrawerButton;
    @BindView(R.id.drawerLayout) public MapDrawerLayout mDrawerLayout;
    @BindView(R.id.device) public ImageView mDeviceView;

    /**
     * NORMAL shows all buffered houses in view. DRAWING shows the touch overlay and no markers
     * while the user traces a shape. FILTERED limits markers and queries to the finished polygon.
     * Only the draw button, overlay touches, a shake and onMapDataClear change the state.
     */
    public DrawingState mCurrentDrawingState = DrawingState.NORMAL;
    public enum DrawingState {
        NORMAL, DRAWING, FILTERED
    }

    /**
     * Camera target of the last tapped cluster or marker; onTouchDown animates back to it when it
     * closes the list, then clears it.
     */
    public LatLng mClickPosition = null;

    public boolean mHasDefaultData = false;

    /**
     * Created in onCreateView and null until then, which the shake listener checks.
     */
    public ShowcaseHelper mCoachMarkHelper;

    public static String getLogTag() { return LOG_TAG; }

    /**
     * Creates the house buffer and the shake detector and registers for bus events. The
     * registration is undone in onDestroy; the detector is started in onMapReady and stopped in
     * onStop.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mAnalytics = new EventTracker(getContext());
        mDataMap = new HashMap<>();
        new Handler();
        mSerialExecutor = new SerialExecutor();

        mErrorLocationMessage = getString(R.string.error_message_houses_for_rent_map_unable_to_get_location);
        mErrorLatLngMessage = getString(R.string.error_message_houses_for_rent_map_lat_lng_incorrect);
        mErrorNoAddressMessage = getString(R.string.error_message_houses_for_rent_map_no_effective_address);

        mDrawnPoints = new ArrayList<>();
        EventBus.getInstance().register(this);

        // Shake to search near the user. It finishes the first coach mark, vibrates, shows
        // progress, closes the list and leaves any drawing mode. It then locates the device with
        // both the fetch flag and the search-by-location flag set.
        mShakeDetector = new ShakeDetector(new ShakeDetector.Listener() {
            @Override
            public void hearShake() {
                // Google Analytics code,START {
                Tracker analyticsTracker = ((MainApplication) getActivity().getApplication())
                        .getTracker(MainApplication.TrackerName.APP_TRACKER);
                analyticsTracker.setScreenName("/search/wave");
                analyticsTracker.send(new HitBuilders.AppViewBuilder().build());
                mAnalytics.trackEvent("search_map", "shake", "search_map_shake_to_search");
                // Google Analytics code,END }

                boolean isMainThread = Looper.getMainLooper().getThread() == Thread.currentThread();
                Log.d(getLogTag(), "hearShake() invoked, isUIThread = " + isMainThread);

                // Views are unbound outside the attached window, so a shake then does nothing
                // beyond the analytics hit.
                if (!mViewAttached) {
                    return;
                }
                if (mCoachMarkHelper != null) {
                    // State 0 means the device coach mark is showing, so the shake it asks for
                    // moves the tutorial on to the draw-button step.
                    if (mCoachMarkHelper.getState() == 0) {
                        mCoachMarkHelper.advance();
                    }
                }

                Vibrator vibrator = (Vibrator) getActivity().getApplicationContext()
                        .getSystemService(Context.VIBRATOR_SERVICE);
                vibrator.vibrate(500);
                showProgress();
                Toast.makeText(getActivity().getApplicationContext(),
                        R.string.toast_message_houses_for_rent_map_shake_detected,
                        Toast.LENGTH_LONG).show();
                // The list and its bottom padding are dropped before the camera moves, so the
                // located position is centred on the full map.
                if (isListShowing()) {
                    hideListFragment();
                    resetMapPadding();
                }

                // refreshDrawer in NORMAL clears the drawn points, the polygon and all map
                // overlays, then rebuilds markers from the buffer.
                mCurrentDrawingState = DrawingState.NORMAL;
                refreshDrawer();

                // The first flag makes the camera animation end in fetchHouses; the second makes
                // the location listener save the search as location based.
                moveToMyLocation(true, true);
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.fragment_tenant_house_for_rent_map,
                container, false);
        // Binds the @BindView fields; mUnbinder releases them in onDestroyView.
        mUnbinder = ButterKnife.bind(this, rootView);
        mViewAttached = true;

        // initialize child fragments
        FragmentTransaction ft = getChildFragmentManager().beginTransaction();
        // The map child fragment can outlive the view because onDestroyView only detaches it.
        // Reattaching here avoids a second map, and setHost runs on both paths so the fragment
        // points to this instance.
        Fragment mapFragment = getChildFragmentManager().findFragmentByTag(MAP_FRAGMENT_TAG);
        if (mapFragment == null) {
            Log.d(LOG_TAG, "mMapFragment is null, add it in view.");
            mapFragment = new MapContainerFragment();
            ((MapContainerFragment) mapFragment).setHost(this);
            ft.add(R.id.mapLayout, mapFragment, MAP_FRAGMENT_TAG);
        } else {
            Log.d(LOG_TAG, "mMapFragment is not null, attach it in view.");
            ((MapContainerFragment) mapFragment).setHost(this);
            ft.attach(mapFragment);
        }

        // The commit is scheduled, not immediate; the map itself is obtained later through initMap
        // from onStart.
        ft.commit();

        // set up action bar content
        ((MainActivity) getActivity()).setSupportActionBar(mToolbar);
        // Applies title, subtitle and up-navigation settings to the toolbar just installed as the
        // action bar.
        applyActionBar();

        // Freehand drawing: each down and move event is converted from screen pixels to a map
        // coordinate through the current projection and appended to mDrawnPoints. The overlay is
        // handed the raw point and redrawn. Lifting the finger either turns the shape into a
        // filter or, with fewer than three points, cancels it.
        mDrawerLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                float xEvent = event.getX();
                float yEvent = event.getY();

                mDrawerLayout.setCoordinateOnScreen(xEvent, yEvent);
                mDrawerLayout.invalidate();

                // Rounded because Point takes integer pixels; for example, 120.6 becomes 121.
                int x = Math.round(xEvent);
                int y = Math.round(yEvent);
                Point p = new Point(x, y);
                LatLng latLng = mGoogleMap.getProjection().fromScreenLocation(p);
                int eventType = event.getAction();
                switch (eventType) {
                    case MotionEvent.ACTION_DOWN:
                        mDrawnPoints.add(new LatLng(latLng.latitude, latLng.longitude));
                        break;
                    case MotionEvent.ACTION_UP:
                        // a polygon needs at least three points
                        if (mDrawnPoints.size() >= 3) {
                            // Order matters. The outline is added first. buildDrawnArea then fills
                            // mDrawnArea and mDrawnBounds, which rebuildMap and fetchHouses read.
                            // refreshDrawer in FILTERED only swaps the icon and hides the overlay,
                            // so the outline stays on the map.
                            mCurrentDrawingState = DrawingState.FILTERED;

                            drawPolygon();
                            buildDrawnArea();
                            refreshDrawer();
                            rebuildMap();
                            fetchHouses();
                            // Clearing both flags stops a camera event from this gesture from
                            // firing onCameraSettled and a second fetch.
                            mCameraChanged = false;
                            mUserTouchedUp = false;
                        } else {
                            // Too few points reset the state to NORMAL. For example, a tap records
                            // one point on down and none on up. refreshDrawer then clears the
                            // points and the map.
                            mCurrentDrawingState = DrawingState.NORMAL;
                            refreshDrawer();
                            Toast.makeText(getActivity(),
                                    getString(R.string.error_message_houses_for_rent_map_should_draw_bigger_circle),
                                    Toast.LENGTH_SHORT).show();
                        }
                        break;
                    case MotionEvent.ACTION_MOVE:
                        mDrawnPoints.add(new LatLng(latLng.latitude, latLng.longitude));
                        break;
                    default:
                        break;
                }
                // Events are consumed only in DRAWING, so the map underneath does not pan while
                // the user traces. Once ACTION_UP has changed the state, the return is false.
                return mCurrentDrawingState != DrawingState.DRAWING ? false : true;
            }
        });
        Paint paint = new Paint();
        paint.setColor(getResources().getColor(R.color.landlord_green));
        paint.setStrokeWidth(20.0F);
        mDrawerLayout.setPaint(paint);
        // ViewGroups skip onDraw by default; this lets the layout paint the stroke.
        mDrawerLayout.setWillNotDraw(false);

        // A fetch started before the view was recreated is still pending, so its spinner is shown
        // again.
        if (mIsFetching) {
            showProgress();
        }

        mCoachMarkHelper = new ShowcaseHelper(getActivity(), mDeviceView, mDrawerButton);

        return rootView;
    }

    /**
     * Drops all buffered houses and map content and clears mHasDefaultData so that the next
     * loadDefaultData runs again. The list is hidden only when a map exists.
     */
    @Subscribe
    public void onMapDataClear(ListReloadEvent event) {
        Log.d(LOG_TAG, "onMapDataClear invoked");
        synchronized (mDataMap) {
            mDataMap.clear();
        }
        mCurrentDrawingState = DrawingState.NORMAL;
        mHasDefaultData = false;
        if (mGoogleMap != null) {
            mGoogleMap.clear();
            hideListFragment();
        }
    }

    @Subscribe
    public void onMapOrderChange(SortOrderChangedEvent event) {
        mSortOrder = event.getSortOrder();
    }

    /**
     * Detaches rather than removes the map fragment, so onCreateView can reattach the same
     * instance. commitAllowingStateLoss avoids the exception a plain commit throws after the state
     * has been saved.
     */
    @Override
    public void onDestroyView() {
        SupportMapFragment mapFragment =
                (SupportMapFragment) getChildFragmentManager().findFragmentByTag(MAP_FRAGMENT_TAG);
        FragmentTransaction ft = getChildFragmentManager().beginTransaction();
        ft.detach(mapFragment);
        ft.commitAllowingStateLoss();
        mUnbinder.unbind();
        mViewAttached = false;
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getInstance().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Does nothing until a map exists, or when default data was already set.
        loadDefaultData();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStart() {
        super.onStart();

        // initMap runs only when the host's requestLocationPermission returns true; otherwise this
        // call does not request the map.
        if (getHostFragment().requestLocationPermission()) {
            initMap();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Google Analytics code,START {
        Tracker analyticsTracker = ((MainApplication) getActivity().getApplication())
                .getTracker(MainApplication.TrackerName.APP_TRACKER);
        analyticsTracker.setScreenName("/search/map_view");
        analyticsTracker.send(new HitBuilders.AppViewBuilder().build());
        // Google Analytics code,END }
    }

    @Override
    public void onStop() {
        super.onStop();

        // Counterpart of onStart and onMapReady: the location client is disconnected and shake
        // detection stops.
        if (mGoogleApiClient != null) { mGoogleApiClient.disconnect(); }
        mShakeDetector.stop();
    }

    /**
     * Cycles the drawing mode: NORMAL goes to DRAWING with the list closed, and DRAWING and
     * FILTERED both return to NORMAL. refreshDrawer then clears the map. Leaving FILTERED, for
     * example, drops the polygon and refills markers from the whole buffer within view.
     */
    @OnClick(R.id.drawButton) public void onDrawButtonClicked(View v) {
        Log.d(LOG_TAG, "onDrawButtonClicked invoked");
        if (getHostFragment().requestLocationPermission() == false) {
            return;
        }

        switch (mCurrentDrawingState) {
            case NORMAL:
                // Google Analytics code,START {
                Tracker analyticsTracker = ((MainApplication) getActivity().getApplication())
                        .getTracker(MainApplication.TrackerName.APP_TRACKER);
                analyticsTracker.setScreenName("/search/range ");
                analyticsTracker.send(new HitBuilders.AppViewBuilder().build());
                mAnalytics.trackEvent("search_map", "tap", "search_map_range_to_search");
                // Google Analytics code,END }

                mCurrentDrawingState = DrawingState.DRAWING;
                hideListFragment();
                resetMapPadding();
                break;
            case DRAWING:
                mAnalytics.trackEvent("search_map", "tap", "search_map_range_close");
                mCurrentDrawingState = DrawingState.NORMAL;
                break;
            case FILTERED:
                mAnalytics.trackEvent("search_map", "tap", "search_map_range_close");
                mCurrentDrawingState = DrawingState.NORMAL;
                break;
        }
        refreshDrawer();
    }

    /**
     * Reached through getMapAsync from initMap. With neither location permission on M or later, it
     * stores the map and stops without creating the cluster manager or loading defaults. Otherwise
     * it enables the my-location layer, sets padding for the current list state and creates the
     * cluster manager once. It also syncs the draw button and overlay without clearing, starts
     * shake detection and does the first default load.
     */
    @Override
    public void onMapReady(GoogleMap googleMap) {
        mGoogleMap = googleMap;

        // check version to request run time permission
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                && getActivity().checkSelfPermission(
                Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && getActivity().checkSelfPermission(
                Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            ((SearchCriteriaFragment) getParentFragment()).requestLocationPermission();
            return;
        }

        mGoogleMap.setMyLocationEnabled(true);
        mGoogleMap.setOnMyLocationButtonClickListener(new GoogleMap.OnMyLocationButtonClickListener() {
            @Override
            public boolean onMyLocationButtonClick() {
                mAnalytics.trackEvent("search_list", "tap", "search_list_gps_location");
                // Returning false keeps the map's default handling of the my-location button.
                return false;
            }
        });

        if (isListShowing()) {
            applyListPadding();
        } else {
            resetMapPadding();
        }

        if (mClusterManager == null) {
            Log.d(LOG_TAG, "mClusterManager == null, create ClusterManager");
            setupClusterManager();
        } else {
            Log.d(LOG_TAG, "mClusterManager != null, do nothing");
        }
        updateDrawerUI(false);

        // detect shaking
        SensorManager sensorManager =
                (SensorManager) getActivity().getSystemService(Activity.SENSOR_SERVICE);
        if (sensorManager != null) {
            mShakeDetector.start(sensorManager);
        }
        // onResume can run before the map is ready, when loadDefaultData has no effect, so the
        // first load happens here.
        if (!mInitialDataLoaded) {
            loadDefaultData();
        }
    }

    /**
     * Houses loaded by the list fragment join the same buffer; only those not seen before are
     * drawn, on top of the markers already on the map.
     */
    @Subscribe
    public void onReceivedDataSharedByList(HousesForRentLoadedEvent event) {
        HousesForRent fetchedHouses = event.getHouses();
        Log.d(LOG_TAG, "Received data shared by list : " + fetchedHouses);
        new NewHousesTask(new HouseListCallback() {
            @Override
            public void onHousesLoaded(List<HouseForRent> allHouses) {
                if (allHouses.size() > 0) {
                    new MarkerFillTask(allHouses).execute(getVisibleBounds());
                }
            }
        }).execute(fetchedHouses);
    }

    /**
     * Adds cluster items in the background. With no list, it clears every item and redraws the
     * whole buffer; with a list, it adds only those houses and continues counting from
     * mFilledCount. A house is drawn only when it has coordinates, passes the drawing-state filter
     * and lies inside the bounds given to execute, unless those bounds are all zero.
     */
    public class MarkerFillTask extends AsyncTask<LatLngBounds, Void, Integer> {
        public List<HouseForRent> housesToFill;
        public boolean hasNewMarkers = false;

        public MarkerFillTask(List<HouseForRent> houses) {
            housesToFill = houses;
        }

        public MarkerFillTask() {
            this(null);
        }

        @Override
        public Integer doInBackground(LatLngBounds... bounds) {
            // Cancelling means onPostExecute is not called, so the count and clustering stay as
            // they were.
            if (!mViewAttached) {
                cancel(true);
                return 0;
            }

            LatLngBounds localBounds = bounds[0];
            if (localBounds == null) {
                Log.d(LOG_TAG, "Found the bounds is null, abort fill data task.");
                // abort fill data task
                cancel(true);
                return 0;
            }

            int filledCount = 0;
            boolean shouldDraw = true;
            // Bounds whose four coordinates are all zero are treated as no known region, and every
            // house with coordinates is drawn.
            boolean negativeRegion =
                    (localBounds.southwest.latitude == 0
                            && localBounds.southwest.longitude == 0
                            && localBounds.northeast.latitude == 0
                            && localBounds.northeast.longitude == 0);

            List<HouseForRent> dataSource;
            if (housesToFill == null) {
                // clear all markers on map
                mClusterManager.clearItems();
                // fill all data in buffered map
                synchronized (mDataMap) {
                    dataSource = new ArrayList<>(mDataMap.values());
                }
                Log.d(getLogTag(), "Fill all data, size = " + dataSource.size());
            } else {
                // Incremental run: for example, mFilledCount of 40 plus 10 new houses inside the
                // bounds gives a result of 50.
                filledCount = mFilledCount;
                Log.d(getLogTag(), "Fill new data, already filled size = " + filledCount);
                dataSource = housesToFill;
                Log.d(getLogTag(), "Fill new data, new data size = " + dataSource.size());
            }

            for (HouseForRent house: dataSource) {
                double latitude = house.getLatitude();
                double longitude = house.getLongitude();

                // skip entries without coordinates
                if (latitude == 0.0 && longitude == 0.0) {
                    continue;
                }

                // Inside the bounds, FILTERED with a polygon draws only houses inside it, NORMAL
                // (or FILTERED without a polygon) draws all of them, and DRAWING draws none.
                if (!negativeRegion) {
                    if (localBounds.contains(
                            new LatLng(latitude, longitude))) {
                        // if draw the region, show data only in the drawn polygon
                        if (mCurrentDrawingState == DrawingState.FILTERED
                                && mDrawnArea != null) {
                            // FILTERED and DRAWING set hasNewMarkers even when nothing is added,
                            // so onPostExecute still re-clusters and removed markers disappear.
                            shouldDraw = mDrawnArea.contains(new GeoPoint(latitude, longitude));
                            hasNewMarkers = true;
                        } else if (mCurrentDrawingState != DrawingState.DRAWING) {
                            shouldDraw = true;
                        } else {
                            // even draw a region to filter data, but it is not finished yet
                            shouldDraw = false;
                            hasNewMarkers = true;
                        }
                    } else {
                        // Houses outside the view stay buffered but get no marker until a later
                        // fill.
                        shouldDraw = false;
                    }
                } else {
                    shouldDraw = true;
                }
                if (shouldDraw) {
                    HouseClusterItem item = new HouseClusterItem(
                            new LatLng(latitude, longitude), house);
                    mClusterManager.addItem(item);
                    filledCount++;
                    hasNewMarkers = true;
                }
            }
            Log.d(LOG_TAG, "Filled data count : " + filledCount);
            return filledCount;
        }

        @Override
        public void onPostExecute(Integer filledCount) {
            super.onPostExecute(filledCount);
            Log.d(LOG_TAG, "onPostExecute invoked, filledCount = " + filledCount
                    + ", mCurrentDrawingState = " + mCurrentDrawingState);

            // Items added while the user is still drawing are removed again, so no markers show
            // over the overlay.
            if (mCurrentDrawingState == DrawingState.DRAWING) {
                mClusterManager.clearItems();
            }

            if (hasNewMarkers) {
                Log.d(LOG_TAG, "Found new data has been drawn on map.");
                mClusterManager.cluster();
            } else {
                Log.d(LOG_TAG, "Found no new data has been drawn on map, do not clustering.");
            }

            // Stored as the base for the next incremental fill and shown as the subtitle count.
            mFilledCount = filledCount;
            updateItemCount();
        }
    }

    /**
     * Tapping a cluster lists all of its houses and pads the map bottom for the list so the
     * centred cluster stays visible above it. The position is remembered for onTouchDown.
     * Returning true stops the default marker handling.
     */
    @Override
    public boolean onClusterClick(Cluster<HouseClusterItem> cluster) {
        Log.d(getLogTag(), "onClusterClick");

        List<HouseForRent> dataList = new ArrayList<>();
        for (HouseClusterItem item : cluster.getItems()) {
            dataList.add(item.getHouse());
        }
        showHouseList(dataList);

        // animate to target position, re-calculate the visible area
        applyListPadding();
        // Clearing the touch-up flag keeps the camera move from this animation from triggering a
        // refetch in onCameraSettled.
        mUserTouchedUp = false;

        mGoogleMap.animateCamera(CameraUpdateFactory.newLatLng(cluster.getPosition()));
        mClickPosition = cluster.getPosition();
        return true;
    }

    /**
     * Same as a cluster tap but for a single house, with an analytics event.
     */
    @Override
    public boolean onClusterItemClick(HouseClusterItem item) {
        Log.d(getLogTag(), "onClusterItemClick");

        mAnalytics.trackEvent("search_map", "tap", "search_map_price_tag");

        List<HouseForRent> dataList = new ArrayList<>();
        dataList.add(item.getHouse());
        showHouseList(dataList);

        // animate to target position, re-calculate the visible area
        applyListPadding();
        mUserTouchedUp = false;

        mGoogleMap.animateCamera(CameraUpdateFactory.newLatLng(item.getPosition()));
        mClickPosition = item.getPosition();

        return true;
    }

    @Override
    public void onCameraChange(CameraPosition cameraPosition) {
        Log.d(getLogTag(), "onCameraChange : " + cameraPosition.toString());
        // onCameraSettled needs both this flag and mUserTouchedUp, so a refetch happens only once
        // a camera move and a lifted finger have both been seen, in either order. For example, a
        // touch-up followed by a camera change fires on the camera change.
        mCameraChanged = true;

        onCameraSettled();
    }

    @Override
    public void onTouchUp() {
        Log.d(getLogTag(), "onUserTouchUp");

        mUserTouchedUp = true;

        onCameraSettled();
    }

    /**
     * A new touch on the map closes an open list and returns the camera to the tapped cluster. It
     * then restarts settle tracking by clearing both flags.
     */
    @Override
    public void onTouchDown() {
        Log.d(getLogTag(), "onUserTouchDown");
        if (!mViewAttached) {
            return;
        }

        if (isListShowing()) {
            Log.d(getLogTag(), "List is showing, hide list and re-animate to previous center position.");
            hideListFragment();
            resetMapPadding();
            if (mClickPosition != null) {
                mGoogleMap.animateCamera(CameraUpdateFactory.newLatLng(mClickPosition));
                mClickPosition = null;
            }
        }

        mCameraChanged = false;
        mUserTouchedUp = false;
    }

    /**
     * Also stored for applyActionBar. Both setters need an attached activity that has a support
     * action bar.
     */
    public void setTitle(String title) {
        mTitle = title;
        ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle(mTitle);
    }

    public void setSubtitle(String subtitle) {
        mSubtitle = subtitle;
        ((AppCompatActivity) getActivity()).getSupportActionBar().setSubtitle(mSubtitle);
    }

    public void setupToolbar() {
        ((MainActivity) getActivity()).setSupportActionBar(mToolbar);
        applyActionBar();
    }

    /**
     * Top padding equals the action bar height and bottom padding one house list item, so the map
     * centre and controls sit above the docked list.
     */
    public final void applyListPadding() {
        if (mGoogleMap != null) {
            mGoogleMap.setPadding(0, getActionBarHeight(), 0,
                    getResources().getDimensionPixelSize(R.dimen.list_item_height_house_list));
        }
    }

    /**
     * Used whenever the list is closed; keeps the top padding for the toolbar.
     */
    public final void resetMapPadding() {
        if (mGoogleMap != null) {
            mGoogleMap.setPadding(0, getActionBarHeight(), 0, 0);
        }
    }

    public void applyActionBar() {
        ActionBar actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
        actionBar.setTitle(mTitle);
        actionBar.setSubtitle(mSubtitle);
        actionBar.setDisplayShowHomeEnabled(true);
        actionBar.setHomeButtonEnabled(true);
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setDisplayShowTitleEnabled(true);
    }

    /**
     * A list fragment hidden by hideListFragment still exists, so its hidden state is checked as
     * well as its presence.
     */
    public final boolean isListShowing() {
        TenantHouseForRentListFragment listFragment =
                (TenantHouseForRentListFragment) getChildFragmentManager().findFragmentByTag(LIST_FRAGMENT_TAG);
        if (listFragment != null && !listFragment.isHidden()) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Each call builds a new list fragment in map mode, with the houses passed as JSON. It
     * replaces the previous one under the list tag, animated from the bottom.
     */
    public final void showHouseList(List<HouseForRent> houses) {
        TenantHouseForRentListFragment listFragment =
                TenantHouseForRentListFragment.newInstance(null, false, -1);
        listFragment.setMode(TenantHouseForRentListFragment.ListMode.MAP);
        listFragment.setStaticData(encodeHousesAsJson(houses));
        listFragment.requestRemovePadding();
        listFragment.requestAutoDocking();
        FragmentTransaction ft = getChildFragmentManager().beginTransaction();
        ft.setCustomAnimations(R.anim.move_in_bottom, R.anim.move_out_bottom);
        ft.replace(R.id.list, listFragment, LIST_FRAGMENT_TAG);
        ft.commit();
    }

    /**
     * Hides instead of removing, so isListShowing turns false while the fragment stays until the
     * next showHouseList replaces it. Allowing state loss avoids an exception when this is called
     * after the state is saved.
     */
    public final void hideListFragment() {
        TenantHouseForRentListFragment listFragment =
                (TenantHouseForRentListFragment) getChildFragmentManager().findFragmentByTag(LIST_FRAGMENT_TAG);
        if (listFragment != null) {
            FragmentTransaction ft = getChildFragmentManager().beginTransaction();
            ft.setCustomAnimations(R.anim.move_in_bottom, R.anim.move_out_bottom);
            ft.hide(listFragment);
            ft.commitAllowingStateLoss();
        }
    }

    /**
     * Wraps the list with total set to its size, so three houses give a total of 3, in the
     * HousesForRent shape the API callback also receives.
     */
    public final String encodeHousesAsJson(List<HouseForRent> houses) {
        HousesForRent container = new HousesForRent();
        container.setTotal(houses.size());
        container.setResults(houses);
        String json = new Gson().toJson(container);
        Log.d(LOG_TAG, "Json string = " + json);
        return json;
    }

    /**
     * The cluster manager becomes the map's marker click listener, routing taps to onClusterClick
     * and onClusterItemClick. This fragment becomes the camera listener that drives
     * onCameraSettled. Needs mGoogleMap set, and is called only from onMapReady.
     */
    public final void setupClusterManager() {
        mClusterManager = new ClusterManager<>(getActivity(), mGoogleMap);
        mClusterRenderer =
                new PriceTagRenderer(getActivity(), mGoogleMap, mClusterManager);
        mClusterManager.setRenderer(mClusterRenderer);
        mClusterManager.setOnClusterClickListener(this);
        mClusterManager.setOnClusterItemClickListener(this);
        mGoogleMap.setOnMarkerClickListener(mClusterManager);
        mGoogleMap.setOnCameraChangeListener(this);
        mGoogleMap.getUiSettings().setZoomControlsEnabled(false);
    }

    /**
     * If the map fragment has not been added yet, nothing happens; otherwise onMapReady follows
     * asynchronously.
     */
    public void initMap() {
        SupportMapFragment mapFragment =
                (SupportMapFragment) getChildFragmentManager().findFragmentByTag(MAP_FRAGMENT_TAG);
        if (mapFragment != null) {
            mapFragment.getMapAsync(this);
        }
    }

    /**
     * Runs once per data lifetime and only with a map. It jumps to a default centre at zoom 7.5
     * with a placeholder title. Once tiles load, it either locates the user and fetches (saved
     * search unit 6), centres on a buffered house without fetching, or locates the user without
     * fetching. The device coach mark follows. With no stored search parameters, the callback does
     * nothing.
     */
    public final void loadDefaultData() {
        if (mHasDefaultData) {
            Log.d(LOG_TAG, "Data exist, do nothing.");
            return;
        }

        if (mGoogleMap != null) {
            Log.d(LOG_TAG, "No data exist, add new data.");
            mSearchParams = SearchParamsStore.loadSearchParams();

            LatLng position = MapDefaults.DEFAULT_CENTER;
            float zoom = 7.5F;
            mGoogleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(position, zoom));
            setTitle(getString(R.string.message_houses_for_rent_map_getting_location));

            mGoogleMap.setOnMapLoadedCallback(new GoogleMap.OnMapLoadedCallback() {
                @Override
                public void onMapLoaded() {
                    Log.d(getLogTag(), "onMapLoaded");
                    if (mSearchParams != null) {
                        if (mSearchParams.getSearchDataUnit() == 6) {
                            requestMyLocation(true);
                        } else {
                            HouseForRent centerHouse = null;
                            synchronized (mDataMap) {
                                // HashMap iteration order is unspecified, so which buffered house
                                // becomes the centre is arbitrary.
                                if (mDataMap.size() > 0) {
                                    centerHouse =
                                            mDataMap.entrySet().iterator().next().getValue();
                                }
                            }
                            if (centerHouse != null) {
                                LatLng position = new LatLng(
                                        centerHouse.getLatitude(), centerHouse.getLongitude());
                                animateToLocation(position, false);
                            } else {
                                requestMyLocation(false);
                            }
                        }
                        mCoachMarkHelper.showDeviceShowcase();
                    }
                }
            });
            // Set before the map-loaded callback runs, so repeated onResume calls do not register
            // it again.
            mHasDefaultData = true;
            mInitialDataLoaded = true;
        }
    }

    /**
     * Full redraw: MarkerFillTask without a list clears every item and refills from the buffer
     * within the current view.
     */
    public final void rebuildMap() {
        Log.d(LOG_TAG, "Rebuild the map");
        new MarkerFillTask().execute(getVisibleBounds());
    }

    /**
     * Null when detached or before the map exists; MarkerFillTask cancels itself on null.
     */
    public final LatLngBounds getVisibleBounds() {
        if (!mViewAttached) {
            return null;
        }
        if (mGoogleMap == null) {
            return null;
        }
        LatLngBounds bounds = mGoogleMap.getProjection().getVisibleRegion().latLngBounds;
        Log.d(LOG_TAG, "bounds = " + bounds);
        return bounds;
    }

    public final void showProgress() {
        if (mProgressBar != null) {
            mProgressBar.setVisibility(View.VISIBLE);
        }
    }

    public final void hideProgress() {
        if (mProgressBar != null) {
            mProgressBar.setVisibility(View.GONE);
        }
    }

    public boolean mCameraChanged;
    public boolean mUserTouchedUp;
    public int mFilledCount = 0;

    /**
     * Runs once the camera has changed and the user has lifted the finger.
     */
    public final void onCameraSettled() {
        // After a refresh both flags are cleared, so the next refresh needs a new camera change
        // and a new touch-up.
        if (mCameraChanged && mUserTouchedUp) {
            rebuildMap();
            lookupCenterAddress();
            fetchHouses();

            mCameraChanged = false;
            mUserTouchedUp = false;
        }
    }

    /**
     * Geocodes the centre of the visible bounds off the UI thread; the result becomes the title.
     */
    public final void lookupCenterAddress() {
        VisibleRegion visibleRegion = mGoogleMap.getProjection().getVisibleRegion();
        LatLngBounds latLngBounds = visibleRegion.latLngBounds;
        LatLng centerPosition = latLngBounds.getCenter();
        new AddressLookupTask(getActivity()).executeOnExecutor(mSerialExecutor, centerPosition);
    }

    /**
     * Zooms to level 16 over 1 ms. On finish, markers are rebuilt for the new view and the title
     * is updated; the fetch runs only when asked for and still attached. A cancelled animation
     * does neither.
     */
    public final void animateToLocation(LatLng position, final boolean shouldFetchData) {
        mGoogleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(position,
                16.0F), 1, new GoogleMap.CancelableCallback() {
            @Override
            public void onFinish() {
                rebuildMap();
                lookupCenterAddress();
                if (shouldFetchData && mViewAttached) {
                    fetchHouses();
                }
            }

            @Override
            public void onCancel() {
            }
        });
    }

    /**
     * Locates without switching the saved search to location mode.
     */
    public final void requestMyLocation(boolean shouldFetchData) {
        moveToMyLocation(shouldFetchData, false);
    }

    /**
     * Each call replaces the location client: the old one is disconnected and a new one is built
     * with connection callbacks that hold the two flags. On connection,
     * LocationConnectionCallbacks requests one fix and LocationUpdateListener acts on it. On
     * connection failure, the spinner is hidden unless a fetch is running, and an error toast is
     * shown.
     */
    public final void moveToMyLocation(boolean shouldFetchData, boolean changeSearchDataUnit) {
        Log.d(LOG_TAG, "moveToMyLocation, shouldFetchData=" + shouldFetchData);

        if (getHostFragment().requestLocationPermission() == false) {
            return;
        }

        if (mGoogleApiClient != null) {
            mGoogleApiClient.disconnect();
        }
        // changeSearchDataUnit becomes the search flag and shouldFetchData the animate flag, which
        // the listener passes on as animateToLocation's fetch flag.
        mGoogleApiClient = new GoogleApiClient.Builder(getActivity())
                .addApi(LocationServices.API)
                .addConnectionCallbacks(
                        new LocationConnectionCallbacks(
                                this,
                                changeSearchDataUnit,
                                shouldFetchData))
                .addOnConnectionFailedListener(new GoogleApiClient.OnConnectionFailedListener() {
                    @Override
                    public void onConnectionFailed(ConnectionResult connectionResult) {
                        Log.d(getLogTag(), "onConnectionFailed");
                        if (mViewAttached) {
                            if (!mIsFetching) {
                                hideProgress();
                            }
                            Toast.makeText(getActivity(), mErrorLocationMessage,
                                    Toast.LENGTH_SHORT).show();
                        }
                    }
                })
                .build();
        mGoogleApiClient.connect();
    }

    public SearchCriteriaFragment getHostFragment() {
        return (SearchCriteriaFragment) getParentFragment();
    }

    /**
     * Reverse-geocodes one coordinate for the title. Errors produce a message instead of an
     * address. A found address gives admin area and locality joined with no separator, or null if
     * either part is missing, which leaves the title unchanged.
     */
    public class AddressLookupTask extends AsyncTask<LatLng, Void, String> {
        public Context mContext;

        public AddressLookupTask(Context context) {
            super();
            mContext = context;
        }

        @Override
        public String doInBackground(LatLng... coord) {
            List<Address> list = null;
            // Locale.TAIWAN sets the language of the returned address text; only one result is
            // asked for.
            Geocoder geocoder = new Geocoder(mContext, Locale.TAIWAN);
            String errorMessage = null;
            LatLng position = coord[0];
            try {
                list = geocoder.getFromLocation(
                        position.latitude, position.longitude, 1);
            } catch (IOException ioException) {
                Log.e(getLogTag(), "IO Exception in Geocoder.getFromLocation()");
                ioException.printStackTrace();
                errorMessage = mErrorLocationMessage;
                return errorMessage;
            } catch (IllegalArgumentException illegalArgumentException) {
                // The message resource is used as a format string with the latitude and longitude.
                errorMessage = String.format(mErrorLatLngMessage,
                        position.latitude,
                        position.longitude);
                Log.e(getLogTag(), errorMessage);
                illegalArgumentException.printStackTrace();
                return errorMessage;
            }

            String addressString = null;
            if (list == null || list.size() <= 0) {
                addressString = mErrorNoAddressMessage;
            } else {
                Address address = list.get(0);
                Log.d(getLogTag(), address.toString());

                // get city info
                if (address.getAdminArea() != null && address.getLocality() != null) {
                    addressString = address.getAdminArea() + address.getLocality();
                }
            }

            return addressString;
        }

        @Override
        public void onPostExecute(String result) {
            // The title changes only while attached and when a text was produced.
            if (result != null && mViewAttached) {
                setTitle(result);
            }
        }
    }

    /**
     * Queries the server for houses in a rectangle: the drawn polygon's bounding box in FILTERED
     * state, otherwise the visible map region. Saved search parameters supply the filters, or an
     * empty SearchParams when none are loaded, and the current sort order is passed too. Only one
     * request runs at a time.
     */
    public final void fetchHouses() {
        if (mIsFetching) {
            Log.d(LOG_TAG, "Still loading, ignore fetching request.");
            return;
        }
        Log.d(LOG_TAG, "Initiated by user, do data fetching");
        mIsFetching = true;
        showProgress();

        SearchParams localSearchParam = new SearchParams();
        if (mSearchParams != null) {
            localSearchParam = mSearchParams;
        }

        LatLngBounds localLatLngBounds;
        if (mCurrentDrawingState == DrawingState.FILTERED) {
            localLatLngBounds = mDrawnBounds;
        } else {
            localLatLngBounds = mGoogleMap.getProjection().getVisibleRegion().latLngBounds;
        }

        // Copies of the region corners; the call passes each corner's longitude before its
        // latitude, north-east before south-west.
        LatLng cornerNE = new LatLng(
                localLatLngBounds.northeast.latitude, localLatLngBounds.northeast.longitude);
        LatLng cornerSW = new LatLng(
                localLatLngBounds.southwest.latitude, localLatLngBounds.southwest.longitude);
        Log.d(LOG_TAG, "cornerNE = " + cornerNE);
        Log.d(LOG_TAG, "cornerSW = " + cornerSW);

        DataProvider.getInstance().getDefaultDataAPI().getHousesForRent(
                null,
                0,
                200,
                mSortOrder,
                6,
                null,
                0,
                null,
                0,
                0,
                null,
                0,
                cornerNE.longitude,
                cornerNE.latitude,
                cornerSW.longitude,
                cornerSW.latitude,
                null,
                (int) localSearchParam.getPurposeID(),
                localSearchParam.getPriceL(),
                localSearchParam.getPriceH(),
                localSearchParam.getKeyword(),
                ParamConverter.toIdArray(localSearchParam.getCaseTypes()),
                (int) localSearchParam.getRoomL(),
                (int) localSearchParam.getRoomH(),
                (int) localSearchParam.getPinL(),
                (int) localSearchParam.getPinH(),
                (int) localSearchParam.getHavePic(),
                (int) localSearchParam.getOptionPet(),
                (int) localSearchParam.getOptionParkingSpace(),
                (int) localSearchParam.getOptionEquipment(),
                (int) localSearchParam.getOptionCook(),
                (int) localSearchParam.getOptionFireApparatus(),
                (int) localSearchParam.getOptionBalcony(),
                (int) localSearchParam.getOptionElevator(),
                (int) localSearchParam.getOptionPublicSquare(),
                (int) localSearchParam.getOptionSideRoom(),
                (int) localSearchParam.getOptionPartition(),
                (int) localSearchParam.getOptionBasement(),
                (int) localSearchParam.getOptionShortRent(),
                (int) localSearchParam.getOptionManagementFee(),
                (int) localSearchParam.getOptionWithLandlord(),
                (int) localSearchParam.getOptionGender(),
                ParamConverter.toIdArray(localSearchParam.getAgentPositions()),
                localSearchParam.getAddrCityShow(),
                localSearchParam.getAddrAreaShow(),
                localSearchParam.getMRTLineShow(),
                localSearchParam.getMRTStationShow(),
                localSearchParam.getSchoolShow(),
                localSearchParam.getBuildingShow(),
                localSearchParam.getCaseTypesShow().toArray(new String[0]),
                localSearchParam.getAgentPositionsShow().toArray(new String[0]),
                localSearchParam.getPurposeShow(),
                new Callback<HousesForRent>() {
                    @Override
                    public void success(HousesForRent housesForRent, Response res) {
                        try {
                            Log.d(getLogTag(), "Data fetched done");
                            if (mViewAttached) {
                                // New houses are merged first. FILTERED then redraws everything so
                                // the polygon filter covers old and new houses, DRAWING adds no
                                // markers, and NORMAL adds only the new ones. New houses are also
                                // posted on the bus as a HousesForRentHolder. For example, 30
                                // returned with 20 already buffered draws and posts only 10.
                                new NewHousesTask(new HouseListCallback() {
                                    @Override
                                    public void onHousesLoaded(List<HouseForRent> allHouses) {
                                        boolean shouldFilterAllData = false;
                                        if (mCurrentDrawingState == DrawingState.FILTERED) {
                                            new MarkerFillTask().execute(getVisibleBounds());
                                            shouldFilterAllData = true;
                                        } else if (mCurrentDrawingState == DrawingState.DRAWING) {
                                            shouldFilterAllData = true;
                                        }

                                        if (allHouses.size() > 0) {
                                            if (!shouldFilterAllData) {
                                                new MarkerFillTask(allHouses).execute(getVisibleBounds());
                                            }

                                            HousesForRent housesForRent = new HousesForRent();
                                            housesForRent.setTotal(allHouses.size());
                                            housesForRent.setResults(allHouses);
                                            EventBus.getInstance().post(new HousesForRentHolder(housesForRent));
                                        }

                                        if (mViewAttached) {
                                            hideProgress();
                                        }
                                        mIsFetching = false;
                                    }
                                }).execute(housesForRent);
                            } else {
                                // Detached: nothing is merged or drawn, but the guard is released
                                // so later fetches can run.
                                mIsFetching = false;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            Log.w(getLogTag(), "Set data to UI failed.");
                        }
                    }

                    @Override
                    public void failure(RetrofitError error) {
                        Log.e(getLogTag(), error.toString());
                        if (mViewAttached) {
                            hideProgress();
                        }
                        mIsFetching = false;
                        // SyvaTixErrorHandler takes care of showing the error.
                        SyvaTixErrorHandler handler = new SyvaTixErrorHandler(
                                getActivity(), getLogTag());
                        handler.handle(error);
                    }
                }
        );
    }

    /**
     * Builds the polygon and its bounding box from all drawn points, narrowing coordinates to
     * float for GeoPoint. LatLngBounds.Builder.build throws when no point was included; the touch
     * handler calls this only with three or more points.
     */
    public final void buildDrawnArea() {
        DrawnArea.Builder builder = new DrawnArea.Builder();
        LatLngBounds.Builder boundsBuilder = new LatLngBounds.Builder();
        for (LatLng latLng : mDrawnPoints) {
            builder.addPoint(new GeoPoint((float) latLng.latitude, (float) latLng.longitude));
            boundsBuilder.include(latLng);
        }
        mDrawnArea = builder.build();
        mDrawnBounds = boundsBuilder.build();
    }

    /**
     * Syncs the draw button icon and the overlay with the drawing state; forceClearMap also
     * removes everything on the map, including the drawn polygon. NORMAL forgets the drawn shape
     * and rebuilds markers from the buffer. DRAWING with clearing also empties the cluster items,
     * and FILTERED only changes the icon. The overlay is visible only in DRAWING.
     */
    public final void updateDrawerUI(boolean forceClearMap) {
        Log.d(getLogTag(), "updateDrawerUI invoked, mCurrentDrawingState = "
                + mCurrentDrawingState + ", forceClearMap = " + forceClearMap);

        switch (mCurrentDrawingState) {
            case NORMAL:
                mDrawerButton.setImageResource(R.drawable.btn_map_draw);
                mDrawnPoints.clear();
                mDrawnArea = null;
                mDrawnBounds = null;

                if (forceClearMap) {
                    if (mGoogleMap != null) {
                        mGoogleMap.clear();
                    }
                }
                rebuildMap();
                break;
            case DRAWING:
                mDrawerButton.setImageResource(R.drawable.btn_map_draw_on);

                if (forceClearMap) {
                    if (mGoogleMap != null) {
                        mGoogleMap.clear();
                    }
                    if (mClusterManager != null) {
                        mClusterManager.clearItems();
                        // cluster() after clearItems re-renders, so the removed markers disappear.
                        mClusterManager.cluster();
                    }
                }
                break;
            case FILTERED:
                mDrawerButton.setImageResource(R.drawable.btn_map_draw_close);
                break;
            default:
                break;
        }

        mDrawerLayout.setIsClearPaint(
                mCurrentDrawingState == DrawingState.DRAWING ? false : true);
        mDrawerLayout.setVisibility(
                mCurrentDrawingState == DrawingState.DRAWING ? View.VISIBLE : View.GONE);
        mDrawerLayout.invalidate();
    }

    /**
     * The subtitle shows mFilledCount, the number of markers from the latest fill.
     */
    public final void updateItemCount() {
        if (!mViewAttached) {
            return;
        }
        String text = String.format(
                getResources().getString(R.string.label_houses_for_rent_map_number_of_items),
                mFilledCount);
        setSubtitle(text);
    }

    /**
     * Resolves the theme's action bar size to pixels once and caches it; a resolved value of 0
     * would be resolved again on each call.
     */
    public int getActionBarHeight() {
        if (mActionBarHeight != 0) {
            return mActionBarHeight;
        }
        getActivity().getTheme().resolveAttribute(
                android.R.attr.actionBarSize, mTypedValue, true);
        mActionBarHeight = TypedValue.complexToDimensionPixelSize(
                mTypedValue.data, getResources().getDisplayMetrics());
        return mActionBarHeight;
    }

    /**
     * Switches the saved search to location mode (search data unit 6) and stores the bounds
     * LatLngFormatter.toBounds builds from the point and four fixed values. Nothing changes when
     * no parameters are stored or the unit is already 6.
     */
    public final void searchByLocation(LatLng latLng) {
        SearchParams searchParams = SearchParamsStore.loadSearchParams();
        if (searchParams != null && searchParams.getSearchDataUnit() != 6) {
            Log.d(LOG_TAG, "Update to \"Search By Location\".");
            searchParams.setSearchDataUnit(6);

            LatLngBounds bounds = LatLngFormatter.toBounds(
                    latLng,
                    0.0055082004,
                    0.00386292728,
                    -0.0055159853,
                    -0.00386216995);
            searchParams.setNELatitude(bounds.northeast.latitude);
            searchParams.setNELongitude(bounds.northeast.longitude);
            searchParams.setSWLatitude(bounds.southwest.latitude);
            searchParams.setSWLongitude(bounds.southwest.longitude);

            SearchParamsStore.saveSearchParams(searchParams);
        }
    }

    public final void refreshDrawer() {
        updateDrawerUI(true);
    }

    /**
     * The outline matches the overlay's stroke colour and width, and stays until the map is
     * cleared.
     */
    public final void drawPolygon() {
        PolygonOptions options = new PolygonOptions();
        options.addAll(mDrawnPoints);
        options.strokeColor(getActivity().getResources().getColor(R.color.landlord_green));
        options.strokeWidth(20);
        mGoogleMap.addPolygon(options);
    }

    /**
     * Receives, on the UI thread, only the houses that were new to the buffer.
     */
    public interface HouseListCallback {
        void onHousesLoaded(List<HouseForRent> houses);
    }

    /**
     * Merges a response into mDataMap on a background thread and returns the houses whose rent id
     * was not yet buffered. Duplicates within one response count once: with ids 1 and 2 buffered
     * and 2, 3, 3 fetched, only the first 3 is returned.
     */
    public class NewHousesTask extends AsyncTask<HousesForRent, Void, List<HouseForRent>> {

        public HouseListCallback mListener;

        public NewHousesTask(HouseListCallback callback) {
            super();
            mListener = callback;
        }

        @Override
        public List<HouseForRent> doInBackground(HousesForRent... housesForRentArray) {
            HousesForRent housesForRent = housesForRentArray[0];
            List<HouseForRent> fetchedDataList = housesForRent.getResults();

            List<HouseForRent> newDataList = new ArrayList<>();
            synchronized (mDataMap) {
                for (HouseForRent dataItem : fetchedDataList) {
                    // only fetched data not in buffer are valid
                    long key = dataItem.getRentID();
                    if (!mDataMap.containsKey(key)) {
                        mDataMap.put(key, dataItem);
                        newDataList.add(dataItem);
                    }
                }

                Log.d(getLogTag(), "mDataMap.size() : " + mDataMap.size());
            }
            Log.d(getLogTag(), "newDataList.size() : " + newDataList.size());

            return newDataList;
        }

        @Override
        public void onPostExecute(List<HouseForRent> newDataList) {
            super.onPostExecute(newDataList);
            if (mListener != null) {
                mListener.onHousesLoaded(newDataList);
            }
        }
    }

    /**
     * {@link ShowcaseView} helper class
     */
    public static class ShowcaseHelper {
        /**
         * Holds the two coach marks: a rocking device arrow, then the draw button. Each is built
         * by a showcase builder and stored in showcaseView, so hideShowcase and advance act on
         * whichever is current.
         */
        public Activity activity;
        public ShowcaseView showcaseView;
        public ImageView deviceArrowView;
        public View deviceView;
        public View drawerButtonView;

        public View centerLine;

        /**
         * Stays -1 until the device coach mark reports it is shown; advance ignores -1 and 2.
         */
        public int state = -1;

        public ShowcaseHelper(Activity activity,
                              View deviceView,
                              View drawerButtonView) {
            this.activity = activity;
            this.deviceView = deviceView;
            this.drawerButtonView = drawerButtonView;

            // The arrow sits centred above an invisible zero-height line at the vertical centre,
            // and the negative bottom margin of half the status bar height moves it down. The line
            // gets an id so the ABOVE rule can refer to it. Both views join the showcase when it
            // shows.
            int statusBarHeight = activity.getResources()
                    .getDimensionPixelSize(R.dimen.status_bar_height);

            deviceArrowView = new ImageView(activity);
            deviceArrowView.setImageResource(R.drawable.img_coachmark_device);
            RelativeLayout.LayoutParams deviceArrowLayoutParams =
                    new RelativeLayout.LayoutParams(
                            RelativeLayout.LayoutParams.WRAP_CONTENT,
                            RelativeLayout.LayoutParams.WRAP_CONTENT);
            deviceArrowLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            deviceArrowLayoutParams.addRule(RelativeLayout.ABOVE, R.id.center_vertical_line);
            deviceArrowLayoutParams.setMargins(0, 0, 0, -statusBarHeight / 2);
            deviceArrowView.setLayoutParams(deviceArrowLayoutParams);

            centerLine = new View(activity);
            centerLine.setId(R.id.center_vertical_line);
            RelativeLayout.LayoutParams centerLineLayoutParams =
                    new RelativeLayout.LayoutParams(
                            RelativeLayout.LayoutParams.MATCH_PARENT,
                            0);
            centerLineLayoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
            centerLine.setLayoutParams(centerLineLayoutParams);
        }

        /**
         * @return 0: device showcase is shown; 1: drawer icon showcase is showed;
         *          2: all showcase is hidden
         */
        public int getState() {
            return state;
        }

        public void hideShowcase() {
            showcaseView.hide();
        }

        /**
         * Moves the tutorial on: 0 opens the draw-button step and 1 hides it. Called by a click on
         * either coach mark or by a shake in state 0.
         */
        public void advance() {
            switch (state) {
                case 0:
                    showDrawerShowcase();
                    state = 1;
                    break;
                case 1:
                    hideShowcase();
                    state = 2;
                    break;
            }
        }

        public void showDrawerShowcase() {
            // The arrow's animation is stopped and the device coach mark hidden before the
            // draw-button coach mark replaces it.
            deviceArrowView.clearAnimation();
            showcaseView.hide();
            showcaseView = new ShowcaseView.Builder(activity)
                    .setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            advance();
                        }
                    })
                    .setTarget(new ViewTarget(drawerButtonView))
                    .setContentTitle(R.string.title_showcase_map_drawer)
                    .setContentText(R.string.detail_text_showcase_map_drawer)
                    .setStyle(R.style.CustomShowcaseTheme_Tenant)
                    .build();
            showcaseView.setShouldCentreText(true);
        }

        /**
         * singleShot marks this coach mark as single-shot under the given id. state becomes 0 only
         * in the show callback, so shakes advance nothing until it has shown.
         */
        public void showDeviceShowcase() {
            showcaseView = new ShowcaseView.Builder(activity)
                    .setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            advance();
                        }
                    })
                    .setShowcaseEventListener(new OnShowcaseEventListener() {
                        @Override
                        public void onShowcaseViewHide(ShowcaseView showcaseView) {
                        }

                        @Override
                        public void onShowcaseViewDidHide(ShowcaseView showcaseView) {
                        }

                        @Override
                        public void onShowcaseViewShow(ShowcaseView showcaseView) {
                            showcaseView.addView(centerLine);

                            showcaseView.addView(deviceArrowView);

                            // Rocks the arrow between 0 and -40 degrees around its centre,
                            // reversing indefinitely until showDrawerShowcase clears it.
                            RotateAnimation rotateAnimation =
                                    new RotateAnimation(
                                            0,
                                            -40f,
                                            Animation.RELATIVE_TO_SELF,
                                            0.5f,
                                            Animation.RELATIVE_TO_SELF,
                                            0.5f
                                    );
                            rotateAnimation.setDuration(AnimationConstants.ROTATE_DURATION);
                            rotateAnimation.setRepeatMode(Animation.REVERSE);
                            rotateAnimation.setRepeatCount(Animation.INFINITE);
                            deviceArrowView.startAnimation(rotateAnimation);

                            state = 0;
                        }

                        @Override
                        public void onShowcaseViewTouchBlocked(MotionEvent motionEvent) {
                        }
                    })
                    .setTarget(new ViewTarget(deviceView))
                    .setContentTitle(R.string.title_showcase_map_device)
                    .setContentText(R.string.detail_text_showcase_map_device)
                    .singleShot(100L)
                    .setStyle(R.style.CustomShowcaseTheme_Tenant)
                    .build();
            showcaseView.setShouldCentreText(true);
        }
    }
}
