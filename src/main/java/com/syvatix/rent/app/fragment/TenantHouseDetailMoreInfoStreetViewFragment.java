/*
 * Shows a Street View panorama of one house inside a child panorama fragment, and switches between
 * loading, panorama and unavailable layouts as the panorama reports its location. The house
 * position comes from the arguments written by newInstance and read in onCreate. onCreateView adds
 * or reattaches the child fragment, and onStart asks it for the panorama.
 * onStreetViewPanoramaReady then points the panorama at the house and listens for location
 * changes. onDestroyView detaches the child and releases the bound layouts, which is why the
 * listener code checks for null views before touching them.
 */
package com.syvatix.rent.app.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.google.android.gms.maps.OnStreetViewPanoramaReadyCallback;
import com.google.android.gms.maps.StreetViewPanorama;
import com.google.android.gms.maps.SupportStreetViewPanoramaFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.StreetViewPanoramaLocation;
import com.syvatix.rent.app.MainApplication;
import com.syvatix.rent.app.R;

import java.security.InvalidParameterException;

import androidx.fragment.app.FragmentTransaction;
import unnamed.BusProvider;

public class TenantHouseDetailMoreInfoStreetViewFragment extends Fragment implements OnStreetViewPanoramaReadyCallback {
    /**
     * Log tag for every message in this class.
     */
    public static String tag = TenantHouseDetailMoreInfoStreetViewFragment.class.getSimpleName();

    /**
     * Tag of the child panorama fragment, so onCreateView, onStart and onDestroyView all find the
     * same instance in the child fragment manager.
     */
    public static final String streetViewFragmentTag = SupportStreetViewPanoramaFragment.class.getSimpleName();
    /**
     * Argument key written by newInstance and read back in onCreate.
     */
    public static String houseLatLngKey = "HouseLatLng";


    // callback handler
    public Handler handler;

    /**
     * Null when the fragment was created without arguments, because onCreate only reads it when a
     * bundle exists.
     */
    public LatLng houseLatLng;

    /**
     * Result of the ButterKnife binding in onCreateView; unbinding in onDestroyView sets the three
     * layout fields back to null.
     */
    public Unbinder unbinder;

    @BindView(R.id.loadingLayout)
    public ViewGroup mLoadingLayout;

    @BindView(R.id.unavailableLayout)
    public ViewGroup mUnavailableLayout;

    @BindView(R.id.svpLayout)
    public ViewGroup mSvpLayout;

    /**
     * Held from the first ready callback; the change listener checks it before posting its layout
     * update.
     */
    public StreetViewPanorama streetViewPanorama;


    public TenantHouseDetailMoreInfoStreetViewFragment() {
    }

    /**
     * A bundle without a LatLng fails at once, rather than giving the panorama a null position
     * later. The bus registration here is paired with the unregister in onDestroy.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        handler = new Handler();

        Bundle bundle = this.getArguments();
        if (bundle != null) {
            houseLatLng = bundle.getParcelable(houseLatLngKey);
            if (houseLatLng == null) {
                throw new InvalidParameterException("Please check the parameters : houseLatLng");
            }
        }

        BusProvider.getInstance().register(this);
    }

    /**
     * The inflated layout must contain svpLayout, because the child panorama fragment is placed
     * into that container.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_tenant_house_detail_more_info_street_view, container, false);

        unbinder = ButterKnife.bind(this, view);

        // create fragment if not available
        FragmentTransaction fragmentTransactionBuilder = getChildFragmentManager().beginTransaction();
        Fragment fragment = getChildFragmentManager().findFragmentByTag(streetViewFragmentTag);
        // A child that survived an earlier onDestroyView is only detached, so it is attached again
        // here instead of stacking a second panorama on top of it.
        if (fragment == null) {
            Log.d(tag, "fragment is null, add it in view.");
            fragmentTransactionBuilder.add(R.id.svpLayout, new SupportStreetViewPanoramaFragment(), streetViewFragmentTag);
        } else {
            Log.d(tag, "fragment is not null, attach it in view.");
            fragmentTransactionBuilder.attach(fragment);
        }

        // apply the change
        fragmentTransactionBuilder.commit();

        return view;
    }

    /**
     * Matches the register call in onCreate, so the bus holds this fragment for as long as it
     * exists.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();

        // unregister event bus
        BusProvider.getInstance().unregister(this);
    }

    /**
     * Detaches the child before unbinding, using commitAllowingStateLoss so that the transaction
     * does not throw when the view is torn down after the activity state has been saved.
     */
    @Override
    public void onDestroyView() {
        SupportStreetViewPanoramaFragment streetViewPanoramaFragment = (SupportStreetViewPanoramaFragment) getChildFragmentManager()
                .findFragmentByTag(streetViewFragmentTag);

        FragmentTransaction fragmentTransactionBuilder = getChildFragmentManager().beginTransaction();
        fragmentTransactionBuilder.detach(streetViewPanoramaFragment);
        fragmentTransactionBuilder.commitAllowingStateLoss();

        // Sets mLoadingLayout and the other two layouts to null; later listener callbacks test
        // mLoadingLayout to tell that the view is gone.
        unbinder.unbind();

        super.onDestroyView();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Asks for the panorama on every start, so onStreetViewPanoramaReady can run more than once.
     * When the child fragment is not found, no request is made.
     */
    @Override
    public void onStart() {
        super.onStart();

        SupportStreetViewPanoramaFragment streetViewPanoramaFragment = (SupportStreetViewPanoramaFragment) getChildFragmentManager()
                .findFragmentByTag(streetViewFragmentTag);
        if (streetViewPanoramaFragment != null) {
            streetViewPanoramaFragment.getStreetViewPanoramaAsync(this);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * The radius argument of setPosition is in meters, so the panorama may snap to a capture point
     * within 30 m of the house. The change listener is then the only place where the three layouts
     * switch.
     */
    @Override
    public void onStreetViewPanoramaReady(StreetViewPanorama streetViewPanorama) {
        this.streetViewPanorama = streetViewPanorama;
        this.streetViewPanorama.setPosition(houseLatLng, 30);

        // listen for panorama location changes
        Log.d(tag, "mSvp - " + streetViewPanorama);
        this.streetViewPanorama.setOnStreetViewPanoramaChangeListener(new StreetViewPanorama.OnStreetViewPanoramaChangeListener() {
            @Override
            public void onStreetViewPanoramaChange(final StreetViewPanoramaLocation streetViewPanoramaLocation) {
                Log.d(tag, "streetViewPanoramaLocation:" + streetViewPanoramaLocation);
                // A location with links counts as available. A null location, or one without
                // links, goes to the unavailable branch.
                if (streetViewPanoramaLocation != null && streetViewPanoramaLocation.links != null) {
                    Log.d(tag, "location is present.");
                    if (TenantHouseDetailMoreInfoStreetViewFragment.this.streetViewPanorama != null) {
                        // The visibility change runs later on the handler's thread. By then the
                        // view may have been destroyed, which is why the runnable re-checks the
                        // bound layouts.
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                Log.d(tag, "Start checking the street view.");
                                // unbind clears all three layouts together, so checking this one
                                // field covers the other two.
                                if (mLoadingLayout == null) {
                                    return;
                                }
                                mLoadingLayout.setVisibility(View.GONE);
                                Log.d(tag, "location - " + streetViewPanoramaLocation);
                                Log.d(tag, "location.string - " + streetViewPanoramaLocation.toString());
                                Log.d(tag, "location.links - " + streetViewPanoramaLocation.links.toString());
                                mSvpLayout.setVisibility(View.VISIBLE);
                                mUnavailableLayout.setVisibility(View.GONE);
                            }
                        });
                    }
                } else {
                    Log.d(tag, "location not available.");
                    // Same guard as in the posted runnable, but this branch updates the layouts
                    // immediately instead of posting.
                    if (mLoadingLayout == null) {
                        return;
                    }
                    mLoadingLayout.setVisibility(View.GONE);
                    mSvpLayout.setVisibility(View.GONE);
                    mUnavailableLayout.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Sends one analytics screen view each time a view is created for this fragment, so the screen
     * is counted again whenever it returns from the back stack.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // analytics
        Tracker tracker = ((MainApplication) getActivity().getApplication()).getTracker(MainApplication.TrackerName.APP_TRACKER);
        String screenName = "/search/detail/streetscape";
        tracker.setScreenName(screenName);
        tracker.send(new HitBuilders.AppViewBuilder().build());
    }

    /**
     * Puts the LatLng under houseLatLngKey, which is the only argument onCreate requires.
     */
    public static TenantHouseDetailMoreInfoStreetViewFragment newInstance(LatLng houseLatLng) {
        TenantHouseDetailMoreInfoStreetViewFragment fragment = new TenantHouseDetailMoreInfoStreetViewFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable(houseLatLngKey, houseLatLng);
        fragment.setArguments(bundle);
        return fragment;
    }
}
