/*
 * Models a search-completion response read by Gson: a Message string, a Results list of
 * KeywordSearchCompletionResult items and a Total count, each mapped to its capitalized key by
 * @SerializedName.
 */
package com.syvatix.rent.app.model.gson.tenant;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class KeywordSearchCompletion {

    @Expose
    @SerializedName("Message")
    public String message;
    /**
     * Starts as an empty list so a fresh object never returns null from getResults, but a JSON
     * null for Results, or setResults(null), replaces it with null.
     */
    @Expose
    @SerializedName("Results")
    public List<KeywordSearchCompletionResult> results = new ArrayList<>();
    /**
     * Primitive long, so a missing Total key leaves 0, which cannot be told apart from a real zero
     * count.
     */
    @Expose
    @SerializedName("Total")
    public long total;

    /**
     * 
     * @return
     *     The message
     */
    public String getMessage() {
        return message;
    }

    /**
     * 
     * @return
     *     The results
     */
    public List<KeywordSearchCompletionResult> getResults() {
        return results;
    }



    /**
     *
     * @return
     *     The total
     */
    public long getTotal() {
        return total;
    }

    /**
     * 
     * @param message
     *     The Message
     */
    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * 
     * @param results
     *     The Results
     */
    public void setResults(List<KeywordSearchCompletionResult> results) {
        // Stores the caller's list itself, not a copy.
        this.results = results;
    }



    public void setTotal(long total) {
        this.total = total;
    }





}
