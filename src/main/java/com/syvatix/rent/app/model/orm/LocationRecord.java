package com.syvatix.rent.app.model.orm;

import com.orm.SugarRecord;

/**
 * The last known device location, kept by LocationDataProvider in the single row with id 1.
 */
public class LocationRecord extends SugarRecord {

    /**
     * Sugar ORM needs this empty constructor to rebuild rows on load.
     */
    public LocationRecord()
    {
    }

    public LocationRecord(double latitude, double longitude, double altitude)
    {
        this.latitude = latitude;
        this.longitude = longitude;
        this.altitude = altitude;
    }

    public double latitude;
    public double longitude;
    public double altitude;

}
