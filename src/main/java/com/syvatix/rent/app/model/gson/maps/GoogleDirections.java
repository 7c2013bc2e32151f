package com.syvatix.rent.app.model.gson.maps;

import com.google.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.List;

/**
 * The reply of the Directions web service: {"routes":[...],"status":"OK"}.
 */
public class GoogleDirections {

    @Expose
    public List<Route> routes = new ArrayList<>();
    @Expose
    public String status;

    public List<Route> getRoutes() {
        return routes;
    }

}
