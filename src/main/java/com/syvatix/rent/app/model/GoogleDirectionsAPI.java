/*
 * Declares the Retrofit client for the Directions service, along with the string values its unit
 * and mode query parameters accept.
 */
package com.syvatix.rent.app.model;

import com.syvatix.rent.app.model.gson.maps.GoogleDirections;

import retrofit.Callback;
import retrofit.http.GET;
import retrofit.http.Query;

public interface GoogleDirectionsAPI {

    public static final String UNIT_METRIC = "metric";
    public static final String UNIT_IMPERIAL = "imperial";

    public static final String MODE_DRIVING = "driving";
    public static final String MODE_WALKING = "walking";
    public static final String MODE_BICYCLING = "bicycling";
    public static final String MODE_TRANSIT = "transit";

    /**
     * The path is appended to googleDirectionsUrl from DataProvider. The call returns at once and
     * delivers the parsed GoogleDirections, or an error, through the callback.
     */
    @GET("/directions/json")
    void getDirections(@Query("origin") String origin,
                       @Query("destination") String destination,
                       @Query("sensor") boolean isUserSensor,
                       @Query("unit") String unit,
                       @Query("mode") String mode,
                       Callback<GoogleDirections> callback);
}
