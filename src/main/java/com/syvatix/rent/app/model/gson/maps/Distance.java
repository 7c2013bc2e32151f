package com.syvatix.rent.app.model.gson.maps;

import com.google.gson.annotations.Expose;

/**
 * Distance of a leg: text is for display ("1.2 km"), value is in metres.
 */
public class Distance {

    @Expose
    public String text;
    @Expose
    public long value;

    public String getText() {
        return text;
    }

}
