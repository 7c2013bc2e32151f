/*
 * Gson model of one station inside MRTResult.MRTStations, carrying its own county and district
 * names and coordinates. Field names match the JSON keys exactly, as plain Gson maps by field
 * name.
 */
package com.dravarix.lib.sync.data.app.model.gson;

import com.google.gson.annotations.Expose;

public class MRTStation {

    @Expose
    public String CountyName;
    @Expose
    public String DistrictName;
    /**
     * An integer here, while the enclosing MRTResult uses a string ID.
     */
    @Expose
    public Integer ID;
    @Expose
    public Double Latitude;
    @Expose
    public Double Longitude;
    @Expose
    public String Name;
    /**
     * Boxed Integer like the other numeric fields; it is null when the key is absent, so unbox it
     * only after a null check.
     */
    @Expose
    public Integer Sort;

    public String getCountyName() {
        return CountyName;
    }

    public String getDistrictName() {
        return DistrictName;
    }

    public Integer getID() {
        return ID;
    }

    public Double getLatitude() {
        return Latitude;
    }

    public Double getLongitude() {
        return Longitude;
    }

    public String getName() {
        return Name;
    }

    public Integer getSort() {
        return Sort;
    }

    public void setCountyName(String CountyName) {
        this.CountyName = CountyName;
    }

    public void setDistrictName(String DistrictName) {
        this.DistrictName = DistrictName;
    }

    public void setID(Integer ID) {
        this.ID = ID;
    }

    public void setLatitude(Double Latitude) {
        this.Latitude = Latitude;
    }

    public void setLongitude(Double Longitude) {
        this.Longitude = Longitude;
    }

    public void setName(String Name) {
        this.Name = Name;
    }

    public void setSort(Integer Sort) {
        this.Sort = Sort;
    }
}
