package com.syvatix.rent.app.model.gson.maps;

import com.google.gson.annotations.Expose;

/**
 * The encoded polyline of a whole route.
 */
public class OverviewPolyline {

    @Expose
    public String points;

    public String getPoints() {
        return points;
    }

}
