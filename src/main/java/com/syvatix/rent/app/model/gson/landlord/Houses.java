/*
 * Wraps a Gson-decoded list response: a Message string plus the House objects found under Results.
 */
package com.syvatix.rent.app.model.gson.landlord;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class Houses {

    @SerializedName("Message")
    @Expose
    public String message;

    /**
     * Starts as an empty list, so a response without Results yields an empty list, but an explicit
     * JSON null replaces it with null.
     */
    @SerializedName("Results")
    @Expose
    public List<House> results = new ArrayList<House>();

    public String getMessage() {

        return message;
    }

    public List<House> getResults() {

        return results;
    }

    public void setMessage(String message) {

        this.message = message;
    }

    public void setResults(List<House> results) {

        this.results = results;
    }

}
