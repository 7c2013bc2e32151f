package com.syvatix.rent.app.model.gson.maps;

import com.google.gson.annotations.Expose;

/**
 * Duration of a step: text for display, value in seconds.
 */
public class Duration_ {

    @Expose
    public String text;
    @Expose
    public long value;

}
