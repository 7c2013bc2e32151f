/*
 * Top-level district response; the list is read from and written to the JSON key Results, so
 * cached JSON parses back the same way.
 */
package com.dravarix.lib.sync.data.app.model.gson;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class DistrictList {

    @Expose
    @SerializedName("Results")
    public List<DistrictResult> DistrictResult = new ArrayList<DistrictResult>();

    public List<DistrictResult> getResults() {
        return DistrictResult;
    }

    public void setResults(List<DistrictResult> results) {
        this.DistrictResult = results;
    }
}
