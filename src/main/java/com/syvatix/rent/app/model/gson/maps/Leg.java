package com.syvatix.rent.app.model.gson.maps;

import com.google.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.List;

/**
 * One leg of a route (origin to destination here): its distance and its steps.
 */
public class Leg {

    @Expose
    public Distance distance;
    @Expose
    public List<Step> steps = new ArrayList<>();

    public Distance getDistance() {
        return distance;
    }

}
