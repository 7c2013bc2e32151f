package com.syvatix.rent.app.model.gson.maps;

import com.google.gson.annotations.Expose;

/**
 * Where a step ends: {"lat":25.05,"lng":121.54}.
 */
public class EndLocation_ {

    @Expose
    public double lat;
    @Expose
    public double lng;

}
