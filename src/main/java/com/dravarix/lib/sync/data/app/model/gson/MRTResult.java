/*
 * Gson model of one MRT grouping: a named entry with its own coordinates, county, district and
 * sort value, holding the stations that belong to it. Its ID is a string, unlike the integer
 * MRTStation ID.
 */
package com.dravarix.lib.sync.data.app.model.gson;

import com.google.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.List;

public class MRTResult {

    @Expose
    public String CountyName;
    @Expose
    public String DistrictName;
    @Expose
    public String ID;
    /**
     * Boxed Double, so an absent coordinate stays null rather than becoming 0.
     */
    @Expose
    public Double Latitude;
    @Expose
    public Double Longitude;
    /**
     * Starts empty, so a response that omits MRTStations gives an empty list rather than null.
     */
    @Expose
    public List<MRTStation> MRTStations = new ArrayList<MRTStation>();
    @Expose
    public String Name;
    /**
     * Integer that stays null when the key is absent.
     */
    @Expose
    public Integer Sort;

    public String getCountyName() {
        return CountyName;
    }

    public String getDistrictName() {
        return DistrictName;
    }

    public String getID() {
        return ID;
    }

    public Double getLatitude() {
        return Latitude;
    }

    public Double getLongitude() {
        return Longitude;
    }

    public List<MRTStation> getMRTStations() {
        return MRTStations;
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

    public void setID(String ID) {
        this.ID = ID;
    }

    public void setLatitude(Double Latitude) {
        this.Latitude = Latitude;
    }

    public void setLongitude(Double Longitude) {
        this.Longitude = Longitude;
    }

    public void setMRTStations(List<MRTStation> MRTStations) {
        this.MRTStations = MRTStations;
    }

    public void setName(String Name) {
        this.Name = Name;
    }

    public void setSort(Integer Sort) {
        this.Sort = Sort;
    }
}
