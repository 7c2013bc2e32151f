/*
 * Gson binding for a rental search response: Results becomes a list of HouseForRent, while Total
 * and Message are read from their own keys. Nothing ties total to the size of results, so the two
 * can differ.
 */
package com.syvatix.rent.app.model.gson.tenant.houses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class HousesForRent {

    @Expose
    @SerializedName("Message")
    public String message;
    @Expose
    @SerializedName("Total")
    public long total;
    /**
     * Empty list by default, so a response without Results gives size 0 rather than null.
     */
    @Expose
    @SerializedName("Results")
    public List<HouseForRent> results = new ArrayList<HouseForRent>();

    public String getMessage() {
        return message;
    }

    public List<HouseForRent> getResults() {
        return results;
    }

    public long getTotal() {
        return total;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setResults(List<HouseForRent> results) {
        this.results = results;
    }

    public void setTotal(long total) {
        this.total = total;
    }

}
