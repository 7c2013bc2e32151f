/*
 * Shows a house on a child map fragment and, once an enabled BooleanFlag arrives on the event bus,
 * gets one current location fix from Google Play services, saves it and asks the Directions API
 * for a walking route to the house. A successful response clears the map, draws the route polyline
 * and fits the camera to both endpoints. When the response also carries a distance, it re-adds the
 * house marker titled with the walking distance; tapping that marker's info window opens Google
 * Maps directions. Lifecycle order matters: onCreate reads the house position from the arguments,
 * onCreateView adds or re-attaches the map fragment, and onStart requests the map, which arrives
 * in onMapReady. Flags shared across these callbacks limit the initial pin and zoom to once per
 * map and drop route results after the view is gone.
 */
package unnamed;

import android.Manifest;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.maps.android.PolyUtil;
import com.syvatix.rent.app.MainApplication;
import com.syvatix.rent.app.R;
import com.syvatix.rent.app.fragment.TenantHouseDetailMoreInfoFragment;
import com.syvatix.rent.app.model.DataProvider;
import com.syvatix.rent.app.model.LocationDataProvider;
import com.syvatix.rent.app.model.gson.maps.GoogleDirections;
import com.syvatix.rent.app.model.gson.maps.Leg;
import com.syvatix.rent.app.model.gson.maps.OverviewPolyline;
import com.syvatix.rent.app.model.gson.maps.Route;
import com.squareup.otto.Subscribe;

import java.security.InvalidParameterException;
import java.util.List;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class RouteMapFragment extends Fragment implements OnMapReadyCallback {

    public static String logTag = RouteMapFragment.class.getSimpleName();

    /**
     * Bundle key under which newInstance stores the house position and onCreate reads it back.
     */
    public static String houseLatLngKey = "HouseLatLng";

    /**
     * Tag of the child map fragment; onCreateView, onStart and onDestroyView all look the fragment
     * up by this tag.
     */
    public static final String mapFragmentTag = SupportMapFragment.class.getSimpleName();

    /**
     * Scratch holder reused by getActionBarSize when resolving the theme attribute.
     */
    public TypedValue typedValue = new TypedValue();

    /**
     * Cached action bar height in pixels; 0 means it has not been resolved yet.
     */
    public int actionBarSize;

    /**
     * True from onCreateView until onDestroyView; the Directions callbacks return without touching
     * the map while it is false.
     */
    public boolean isViewReady = false;

    /**
     * Set on the first onResume; it only selects which log message later resumes print.
     */
    public boolean hasData = false;

    public Unbinder unbinder;

    /**
     * Map from the most recent onMapReady; null until that callback has run once.
     */
    public GoogleMap googleMap;

    /**
     * Whether the house pin and zoom-16 camera move have been applied to the current map; reset in
     * onMapReady when a different map instance arrives.
     */
    public boolean cameraMoved = false;

    public LatLng houseLatLng;

    /**
     * Client built by connectLocationClient; null until the first enabled BooleanFlag.
     */
    public GoogleApiClient googleApiClient;

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @return A new instance of fragment RouteMapFragment.
     */
    public static RouteMapFragment newInstance(LatLng houseLatLng) {
        RouteMapFragment fragment = new RouteMapFragment();
        Bundle args = new Bundle();
        // The house position travels as a Parcelable in the arguments bundle, so it is available
        // again when the fragment is re-created.
        args.putParcelable(houseLatLngKey, houseLatLng);
        fragment.setArguments(args);
        return fragment;
    }

    public RouteMapFragment() {
        // Required empty public constructor
    }

    static public String getLogTag() {
        return logTag;
    }

    /**
     * ***********************************************************************************************
     * Fragement lifecased methods
     * ***********************************************************************************************
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final Handler uiHandler = new Handler();

        // Get parameters
        Bundle bundle = this.getArguments();

        // A bundle without the key throws. With no arguments at all, houseLatLng stays null.
        if(bundle != null) {

            houseLatLng = bundle.getParcelable(houseLatLngKey);

            if(houseLatLng == null) {
                throw new InvalidParameterException("Please check the parameters : houseLatLng");
            }
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.fragment_tenant_house_detail_more_info_direction, container, false);

        // Binding is released in onDestroyView through this unbinder.
        unbinder = ButterKnife.bind(this, rootView);

        isViewReady = true;

        FragmentTransaction transBuilder = getChildFragmentManager().beginTransaction();

        // After the view is re-created, the child map fragment from the earlier view is still
        // registered under the tag. It is re-attached rather than added a second time.
        Fragment mapFragment = getChildFragmentManager().findFragmentByTag(this.mapFragmentTag);

        if(mapFragment == null) {
            Log.d(logTag, "mMapFragment is null, add it in view.");
            mapFragment = new MapContainerFragment();
            // New map fragments go into the R.id.mapLayout container of the inflated layout.
            transBuilder.add(R.id.mapLayout, mapFragment, this.mapFragmentTag);
        }
        else {
            Log.d(logTag, "mMapFragment is not null, attach it in view.");
            transBuilder.attach(mapFragment);
        }

        transBuilder.commit();

        return rootView;
    }

    @Override
    public void onDestroy() { super.onDestroy(); }

    @Override
    public void onDestroyView() {
        // The map fragment is detached, not removed, so the next onCreateView finds it by tag and
        // attaches it again. commitAllowingStateLoss lets the detach go through even after the
        // state has been saved.
        SupportMapFragment f = (SupportMapFragment) getChildFragmentManager()
                .findFragmentByTag(this.mapFragmentTag);

        FragmentTransaction transBuilder = getChildFragmentManager().beginTransaction();
        transBuilder.detach(f);
        transBuilder.commitAllowingStateLoss();

        unbinder.unbind();

        // From here on, Directions responses that are still pending return early instead of
        // drawing on the map.
        isViewReady = false;

        super.onDestroyView();
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        // A new map, as after the view is re-created, gets the house pin and camera move again.
        if (this.googleMap != googleMap) {
            cameraMoved = false;
        }
        this.googleMap = googleMap;

        // Padding is applied before the camera move, so the zoomed house position is centred in
        // the area below the action bar.
        updateMapPadding();

        // move camera to default view once the map is available
        if(!cameraMoved) {
            // Zoom level 16 on the house, followed by the house pin; cameraMoved then blocks a
            // repeat for this same map.
            googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(houseLatLng, 16));
            googleMap.addMarker(new MarkerOptions().icon(BitmapDescriptorFactory.fromResource(R.drawable.mappin_house)).position(houseLatLng));
            cameraMoved = true;
        }

        // On API 23 and later, when neither fine nor coarse location permission is granted, the
        // method calls the host fragment's isTransportationEnabled and stops before enabling the
        // my-location layer.
        if (Build.VERSION.SDK_INT >= 23 &&
                getActivity().checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
                getActivity().checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            getHostFragment().isTransportationEnabled();
            return;
        }

        this.googleMap.setMyLocationEnabled(true);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Registering in onResume and unregistering here means @Subscribe methods such as
        // onInitiate receive events only while the fragment is resumed.
        EventBus.get().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        EventBus.get().register(this);

        if(!hasData) {
            Log.d(logTag, "No data exist, add new data.");

            hasData = true;

        }
        else {
            Log.d(logTag, "Data exist, do nothing.");
        }

    }

    @Override
    public void onStart() {
        super.onStart();

        SupportMapFragment mapFragment = ((SupportMapFragment) getChildFragmentManager().findFragmentByTag(mapFragmentTag));
        // getMapAsync is called on every start and leads to onMapReady. The map-instance
        // comparison there decides whether the pin and zoom are applied again.
        mapFragment.getMapAsync(this);

        updateMapPadding();

        // move camera to default view
        if(!cameraMoved) {
            if (googleMap != null) {

                googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(houseLatLng, 16));
                googleMap.addMarker(new MarkerOptions().icon(BitmapDescriptorFactory.fromResource(R.drawable.mappin_house)).position(houseLatLng));

                cameraMoved = true;
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();

        // The client built by connectLocationClient is disconnected when the fragment stops.
        if(this.googleApiClient != null) {
            this.googleApiClient.disconnect();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Each time the view is created, the app tracker sends a screen-view hit for the route
        // screen.
        MainApplication application = (MainApplication) getActivity().getApplication();
        Tracker mTracker = application.getTracker(MainApplication.TrackerName.APP_TRACKER);
        mTracker.setScreenName("/search/detail/route");
        mTracker.send(new HitBuilders.AppViewBuilder().build());
    }

    /**
     * ***********************************************************************************************
     * Views
     * ***********************************************************************************************
     */
    public int getActionBarSize() {
        // The resolved height is cached after the first call, so later padding updates skip theme
        // resolution.
        if(actionBarSize != 0)
            return actionBarSize;

        getActivity().getTheme().resolveAttribute(android.R.attr.actionBarSize, typedValue, true);
        // Converts the theme's action bar dimension to pixels for this display; for example, 56dp
        // at a density of 3.0 gives 168 px.
        this.actionBarSize = TypedValue.complexToDimensionPixelSize(typedValue.data, getResources().getDisplayMetrics());
        return this.actionBarSize;
    }

    public TenantHouseDetailMoreInfoFragment getHostFragment() {
        // Casts the parent, so this fragment must be hosted as a child of
        // TenantHouseDetailMoreInfoFragment.
        return (TenantHouseDetailMoreInfoFragment) this.getParentFragment();
    }

    public final void updateMapPadding() {
        if (googleMap != null) {
            // Top padding equal to the action bar height keeps map controls and camera centring
            // clear of the area the action bar covers.
            googleMap.setPadding(0, getActionBarSize(), 0, 0);
        }
    }


    /**
     * ***********************************************************************************************
     * Model driven methods
     * ***********************************************************************************************
     */

    @Subscribe
    public void onInitiate(BooleanFlag onInitiateFlag) {
        // Only the first enabled flag starts the location client. Disabled flags and any flag
        // after initiated is set are ignored.
        if(onInitiateFlag.getEnabled() && !this.initiated) {
            connectLocationClient();
            this.initiated = true;
        }
    }

    /**
     * Set once the location client has been started by onInitiate.
     */
    public boolean initiated = false;





    /**
     * ***********************************************************************************************
     * Helpers
     * ***********************************************************************************************
     */
    public final void connectLocationClient() {

        // Any earlier client is disconnected before the field is replaced, so only the newest
        // client stays connected.
        if(this.googleApiClient != null) {
            this.googleApiClient.disconnect();
        }

        googleApiClient = new GoogleApiClient.Builder(getActivity())
                .addApi(LocationServices.API)
                .addConnectionCallbacks(
                        new GoogleApiClient.ConnectionCallbacks() {
                            @Override
                            public void onConnected(Bundle bundle) {
                                Log.d(logTag, "onConnected");

                                // Permission is checked again at connection time. Without fine or
                                // coarse location access, no location update is requested and no
                                // route is drawn.
                                if (Build.VERSION.SDK_INT >= 23 &&
                                        getActivity().checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
                                        getActivity().checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                                    // TODO: Consider calling
                                    //    Activity#requestPermissions
                                    // here to request the missing permissions, and then overriding
                                    //   public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                    //                                          int[] grantResults)
                                    // to handle the case where the user grants the permission. See the documentation
                                    // for Activity#requestPermissions for more details.

                                    getHostFragment().isTransportationEnabled();
                                    return;
                                }

                                // One update is requested (setNumUpdates(1)) at high accuracy and
                                // expires after 10000 ms. If no fix arrives within 10 seconds, the
                                // request lapses and no route request is made.
                                LocationServices.FusedLocationApi.requestLocationUpdates(googleApiClient, LocationRequest.create().setNumUpdates(1).setExpirationDuration(10000)
                                                .setInterval(10 * 1000).setFastestInterval(5 * 1000)
                                                .setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY),
                                        new com.google.android.gms.location.LocationListener(){
                                            @Override
                                            public void onLocationChanged(Location location) {
                                                Log.d(logTag, "onLocationChanged");
                                                LatLng currentLatLng = new LatLng(location.getLatitude(), location.getLongitude());
                                                Log.d(logTag, "Current location = " + currentLatLng);

                                                Log.d(logTag, "currentLatLng=" + currentLatLng);
                                                Log.d(logTag, "mHouseLatLng=" + houseLatLng);

                                                // The fix is stored in LocationDataProvider before
                                                // the route request, so other screens can read it
                                                // whether or not routing succeeds.
                                                LocationDataProvider.getInstance().saveLocation(location);

                                                requestRoute(RouteMapFragment.this, currentLatLng, houseLatLng);
                                            }
                                        });
                            }

                            @Override
                            public void onConnectionSuspended(int i) {
                                Log.d(logTag, "onConnectionSuspended");
                            }


                        }
                )
                .addOnConnectionFailedListener(new GoogleApiClient.OnConnectionFailedListener() {
                    @Override
                    public void onConnectionFailed(ConnectionResult connectionResult) {
                        Log.d(logTag, "onConnectionFailed");
                    }
                })
                .build();

        googleApiClient.connect();
    }

    /**
     * Static entry point used from the listener; it only delegates to the fragment's drawRoute.
     */
    public static void requestRoute(final RouteMapFragment routeMapFragment, LatLng from, LatLng to) {
        routeMapFragment.drawRoute(from, to);
    }

    public final void drawRoute(final LatLng from, final LatLng to) {

        // Asks the Directions API for a walking route in metric units between the two positions,
        // formatted by LatLngFormatter, with a true flag argument. The result comes back through
        // the Retrofit callback.
        DataProvider.getInstance().getGoogleDirectionsAPI().getDirections(
                LatLngFormatter.format(from),
                LatLngFormatter.format(to),
                true,
                "metric",
                "walking",
                new Callback<GoogleDirections>() {
                    @Override
                    public void success(GoogleDirections googleDirections, Response response) {
                        // Responses that arrive after onDestroyView are dropped, because the map
                        // and resources belong to a view that is gone.
                        if (!isViewReady) {
                            return;
                        }

                        // clear also removes the initial house pin. The pin is added back below
                        // only when a distance is found.
                        googleMap.clear();

                        String polylines = null;
                        String distance = null;

                        List<Route> routes = googleDirections.getRoutes();

                        // Only the first route and its first leg are read. A missing overview
                        // polyline leaves polylines null, and a missing leg leaves distance null.
                        if(routes.size() > 0) {
                            Route route = routes.get(0);

                            if (route != null) {

                                OverviewPolyline overviewPolyline = route.getOverviewPolyline();
                                if (overviewPolyline != null){
                                    polylines = overviewPolyline.getPoints();
                                }

                                List<Leg> legs = route.getLegs();
                                if (legs != null) {
                                    Leg leg = legs.get(0);
                                    if (leg != null) {
                                        distance = leg.getDistance().getText();
                                    }
                                }
                            }
                        }

                        Log.d(logTag, "Got polylines = " + polylines);

                        if(polylines != null) {

                            // PolyUtil.decode turns the encoded overview polyline string into the
                            // list of points drawn as the route.
                            List<LatLng> result = PolyUtil.decode(polylines);

                            googleMap.addPolyline(new PolylineOptions()
                                    .addAll(result)
                                    .color(getResources().getColor(R.color.unknown_green)));

                            // The bounds cover only the two endpoints, not every polyline point,
                            // so parts of a winding route can fall outside the view.
                            LatLngBounds latLngBounds = new LatLngBounds.Builder()
                                    .include(from)
                                    .include(to).build();

                            // 100dp of padding, converted to pixels, keeps both endpoints away
                            // from the map edges after the camera animation.
                            int padding = (int) DensityUtils.dpToPx(getActivity(), 100);
                            googleMap.animateCamera(CameraUpdateFactory.newLatLngBounds(latLngBounds, padding));

                            if(distance != null) {
                                String descriptionTemplate = getResources().getString(R.string.description_house_detail_more_info_walking);
                                // The distance text from the leg is inserted into the
                                // walking-description template, and the result is used as the
                                // marker title and the toast text.
                                final String snippetText = String.format(descriptionTemplate, distance);
                                googleMap.addMarker(new MarkerOptions()
                                        .icon(BitmapDescriptorFactory.fromResource(R.drawable.mappin_house))
                                        .title(snippetText)
                                        .snippet(getString(R.string.description_house_detail_more_info_open_googlemap))
                                        .position(houseLatLng));

                                // Tapping the info window opens directions from the current fix to
                                // the house. The intent's component is set to the Google Maps app
                                // activity.
                                googleMap.setOnInfoWindowClickListener(new GoogleMap.OnInfoWindowClickListener(){

                                    @Override
                                    public void onInfoWindowClick(Marker marker) {
                                        Log.d(logTag, "onInfoWindowClick");
                                        Intent intent = new Intent(android.content.Intent.ACTION_VIEW,
                                                Uri.parse("http://maps.google.com/maps?f=d&saddr="+from.latitude+","+from.longitude+"&daddr="+to.latitude+","+to.longitude));
                                        intent.setComponent(new ComponentName("com.google.android.apps.maps", "com.google.android.maps.MapsActivity"));
                                        startActivity(intent);
                                    }
                                });

                                Toast.makeText(getActivity(), snippetText, Toast.LENGTH_LONG).show();

                            }
                        }
                        else {
                            // Shown when the response yields no overview polyline, whether there
                            // are no routes or the first route lacks one.
                            Toast.makeText(getActivity(), "Unable to found routes", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void failure(RetrofitError error) {
                        // Failures after the view is destroyed are ignored, for the same reason as
                        // in success.
                        if (!isViewReady) {
                            return;
                        }

                        Toast.makeText(getActivity(), R.string.toast_message_house_detail_unable_to_connect_google_directions_api, Toast.LENGTH_SHORT).show();
                    }
                });

    }

}
