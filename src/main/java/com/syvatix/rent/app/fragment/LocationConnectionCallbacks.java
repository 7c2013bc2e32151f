/*
 * Gets one high-accuracy location fix when the Google API client connects, but only if fine or
 * coarse location permission is granted. The map fragment's moveToMyLocation builds the client
 * with an instance of this class. The two flags are never read here: LocationUpdateListener
 * receives this object and reads them, along with the fragment, when the fix arrives.
 */
package com.syvatix.rent.app.fragment;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;

import unnamed.SearchCriteriaFragment;

public class LocationConnectionCallbacks implements
        GoogleApiClient.ConnectionCallbacks {

    public final TenantHouseForRentMapFragment fragment;
    public final boolean shouldSearchByLocation;
    public final boolean shouldAnimate;

    public LocationConnectionCallbacks(
            TenantHouseForRentMapFragment mapFragment, boolean search, boolean animate) {
        fragment = mapFragment;
        shouldSearchByLocation = search;
        shouldAnimate = animate;
    }

    @Override
    public void onConnected(Bundle bundle) {
        Log.d(TenantHouseForRentMapFragment.getLogTag(), "onConnected");

        // check version to request run time permission
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                && fragment.getActivity().checkSelfPermission(
                Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && fragment.getActivity().checkSelfPermission(
                Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            ((SearchCriteriaFragment) fragment.getParentFragment()).requestLocationPermission();
            // With neither permission granted on Android M or later, the parent fragment is asked
            // for permission and no location is requested on this connection.
            return;
        }

        // One update only; the request expires after 10000 ms, with 10000 ms and 5000 ms as the
        // normal and fastest update intervals.
        LocationRequest request = LocationRequest.create()
                .setNumUpdates(1)
                .setExpirationDuration(10000)
                .setInterval(10000)
                .setFastestInterval(5000)
                .setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);

        // The listener reaches the fragment, its flags and its methods through this object.
        LocationServices.FusedLocationApi.requestLocationUpdates(fragment.mGoogleApiClient, request,
                new LocationUpdateListener(this));
    }

    @Override
    public void onConnectionSuspended(int i) {
        Log.d(TenantHouseForRentMapFragment.getLogTag(), "onConnectionSuspended");
    }
}
