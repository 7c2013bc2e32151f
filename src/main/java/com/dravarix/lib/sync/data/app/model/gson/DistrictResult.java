/*
 * Gson model of one group of districts with its own id, name and sort value; the group ID is a
 * string while District.ID is an integer.
 */
package com.dravarix.lib.sync.data.app.model.gson;

import com.google.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.List;

public class DistrictResult {

    @Expose
    public List<District> Districts = new ArrayList<District>();
    @Expose
    public String ID;
    @Expose
    public String Name;
    @Expose
    public Integer Sort;

    public List<District> getDistricts() {
        return Districts;
    }

    public String getID() {
        return ID;
    }

    public String getName() {
        return Name;
    }

    public Integer getSort() {
        return Sort;
    }

    public void setDistricts(List<District> districts) {
        this.Districts = districts;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public void setName(String Name) {
        this.Name = Name;
    }

    public void setSort(Integer Sort) {
        this.Sort = Sort;
    }
}
