/*
 * Top-level MRT response; SerializedName maps the list to the JSON key Results for both parsing
 * and caching.
 */
package com.dravarix.lib.sync.data.app.model.gson;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class MRTList {

    @Expose
    @SerializedName("Results")
    public List<MRTResult> MRTResult = new ArrayList<MRTResult>();

    public List<MRTResult> getResults() {
        return MRTResult;
    }

    public void setResults(List<MRTResult> results) {
        this.MRTResult = results;
    }
}
