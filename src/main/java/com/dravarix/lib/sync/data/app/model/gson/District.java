/*
 * Gson model of one district within a DistrictResult group. Fields are named exactly as the JSON
 * keys, since plain Gson maps by field name; @Expose matters only for a Gson built to require it.
 */
package com.dravarix.lib.sync.data.app.model.gson;

import com.google.gson.annotations.Expose;

public class District {

    @Expose
    public Integer ID;
    @Expose
    public Double Latitude;
    @Expose
    public Double Longitude;
    @Expose
    public String Name;
    @Expose
    public Integer Sort;
    /**
     * Boxed types leave missing JSON values as null, so unboxing needs a null check first.
     */
    @Expose
    public Integer ZipCode;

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

    public Integer getZipCode() {
        return ZipCode;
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

    public void setZipCode(Integer ZipCode) {
        this.ZipCode = ZipCode;
    }
}
