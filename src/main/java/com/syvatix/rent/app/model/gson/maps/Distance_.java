package com.syvatix.rent.app.model.gson.maps;

import com.google.gson.annotations.Expose;

/**
 * Distance of a step: text for display, value in metres.
 */
public class Distance_ {

    @Expose
    public String text;
    @Expose
    public long value;

}
