/*
 * Wraps a message response: a Message string, the decoded LandlordMessage list under Results, and
 * a Total count.
 */
package com.syvatix.rent.app.model.gson.landlord;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class LandlordMessages {

    @SerializedName("Message")
    @Expose
    public String message;

    @SerializedName("Results")
    @Expose
    public List<LandlordMessage> results = new ArrayList<LandlordMessage>();

    /**
     * Total is read as sent, and nothing here keeps it equal to results.size(); it is null when
     * the key is missing.
     */
    @SerializedName("Total")
    @Expose
    public Integer total;

    public String getMessage() {

        return message;
    }

    public List<LandlordMessage> getResults() {

        return results;
    }

    public Integer getTotal() {

        return total;
    }

    public void setMessage(String message) {

        this.message = message;
    }

    public void setResults(List<LandlordMessage> results) {

        this.results = results;
    }

    public void setTotal(Integer total) {

        this.total = total;
    }

}
