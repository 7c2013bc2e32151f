/*
 * Wraps a list of favorite records with a message from JSON. The results list starts empty, so a
 * reply that lacks the Results key yields an empty list and not null.
 */
package com.syvatix.rent.app.model.gson.tenant.favorites;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class Favorites {

    @Expose @SerializedName("Message") public String message;
    @Expose @SerializedName("Results") public List<Favorite> results = new ArrayList<>();

    public String getMessage() {
        return message;
    }

    public List<Favorite> getResults() {
        return results;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setResults(List<Favorite> results) {
        this.results = results;
    }

}
