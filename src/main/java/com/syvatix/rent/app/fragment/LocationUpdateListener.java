/*
 * Acts on the single location fix: it stores the location through LocationDataProvider, may
 * rewrite the saved search to location mode, then moves the map camera to the location.
 */
package com.syvatix.rent.app.fragment;

import android.location.Location;
import android.util.Log;

import com.google.android.gms.location.LocationListener;
import com.google.android.gms.maps.model.LatLng;
import com.syvatix.rent.app.model.LocationDataProvider;

public class LocationUpdateListener implements LocationListener {

    public final LocationConnectionCallbacks connectionCallbacks;

    public LocationUpdateListener(LocationConnectionCallbacks callbacks) {
        connectionCallbacks = callbacks;
    }

    @Override
    public void onLocationChanged(Location location) {
        Log.d(TenantHouseForRentMapFragment.getLogTag(), "onLocationChanged");

        LatLng currentLatLng = new LatLng(location.getLatitude(), location.getLongitude());
        Log.d(TenantHouseForRentMapFragment.getLogTag(), "Current location = " + currentLatLng);
        LocationDataProvider.getInstance().saveLocation(location);

        // The search flag is moveToMyLocation's changeSearchDataUnit argument.
        if (connectionCallbacks.shouldSearchByLocation) {
            connectionCallbacks.fragment.searchByLocation(currentLatLng);
        }

        // The animate flag carries moveToMyLocation's shouldFetchData value and becomes
        // animateToLocation's fetch flag, so houses are queried after the camera arrives only when
        // it is true.
        connectionCallbacks.fragment.animateToLocation(
                currentLatLng, connectionCallbacks.shouldAnimate);
    }
}
