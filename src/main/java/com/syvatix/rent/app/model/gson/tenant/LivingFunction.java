/*
 * Maps one point of interest from the JSON reply onto fields by the capitalised keys given in
 * @SerializedName. Only the display name, address and coordinates have getters.
 */
package com.syvatix.rent.app.model.gson.tenant;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One point of interest of getPOIs, e.g.
 * {"ObjID":"5887","ObjShow":"...","Phone":"...","Address":"...","Latitude":25.05,"Longitude":121.54}.
 */
public class LivingFunction {

    @Expose
    @SerializedName("ObjID")
    public String objID;
    @Expose
    @SerializedName("ObjShow")
    public String objShow;
    @Expose
    @SerializedName("Phone")
    public String phone;
    @Expose
    @SerializedName("Address")
    public String address;
    /**
     * Latitude and Longitude are read as doubles. A missing key leaves 0.0, which is a real
     * coordinate and not a marker for absence.
     */
    @Expose
    @SerializedName("Latitude")
    public double latitude;
    @Expose
    @SerializedName("Longitude")
    public double longitude;

    public String getObjShow() {
        return objShow;
    }

    public String getAddress() {
        return address;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

}
