/*
 * Stores the most recent device location as a single row with id 1 in the local Sugar ORM database
 * and reads it back as a three-element array. saveLocation updates that row, or creates it on
 * first use. getCurrentLocation returns null until a location has been saved.
 */
package com.syvatix.rent.app.model;

import android.location.Location;
import android.util.Log;

import com.syvatix.rent.app.model.orm.LocationRecord;
import com.orm.SugarRecord;

public class LocationDataProvider {

    public static final String TAG = "LocationDataProvider";

    public static LocationDataProvider mInstance;

    /**
     * Index constants for the array returned by getCurrentLocation, for example result[LONGITUDE].
     */
    public static final int LATITUDE = 0;
    public static final int LONGITUDE = 1;
    public static final int ALTITUDE = 2;

    public static LocationDataProvider getInstance() {
        if (mInstance == null) {
            mInstance = new LocationDataProvider();
        }
        return mInstance;
    }

    public double[] getCurrentLocation() {
        LocationRecord location = SugarRecord.findById(LocationRecord.class, 1L);
        if (location != null) {
            return new double[]{location.latitude, location.longitude, location.altitude};
        } else {
            return null;
        }
    }

    public void saveLocation(Location location) {
        if (location != null) {
            double latitude = location.getLatitude();
            double longitude = location.getLongitude();
            double altitude = location.getAltitude();

            Log.i(TAG, "lat = " + latitude + "; long = " + longitude + "; alt = " + altitude);

            // When a row already exists it is updated, so repeated saves reuse row 1 instead of
            // adding rows.
            LocationRecord locationRecord = SugarRecord.findById(LocationRecord.class, 1L);
            if (locationRecord == null) {
                locationRecord = new LocationRecord(latitude, longitude, altitude);
                locationRecord.setId(1l);
            } else {
                locationRecord.latitude = latitude;
                locationRecord.longitude = longitude;
                locationRecord.altitude = altitude;
            }
            locationRecord.save();
        } else {
            // A null location is only logged, and the stored location stays unchanged.
            Log.e(TAG, "location is null");
        }
    }
}
