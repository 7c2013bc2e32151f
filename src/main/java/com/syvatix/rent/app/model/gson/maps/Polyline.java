package com.syvatix.rent.app.model.gson.maps;

import com.google.gson.annotations.Expose;

/**
 * The encoded polyline of one step.
 */
public class Polyline {

    @Expose
    public String points;

}
