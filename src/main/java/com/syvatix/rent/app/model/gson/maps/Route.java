package com.syvatix.rent.app.model.gson.maps;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * One route: its legs and the encoded polyline of the whole route.
 */
public class Route {

    @Expose
    public List<Leg> legs = new ArrayList<>();
    @SerializedName("overview_polyline")
    @Expose
    public OverviewPolyline overviewPolyline;

    public List<Leg> getLegs() {
        return legs;
    }

    public OverviewPolyline getOverviewPolyline() {
        return overviewPolyline;
    }

}
