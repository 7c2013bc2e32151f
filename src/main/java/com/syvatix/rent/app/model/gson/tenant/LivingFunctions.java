/*
 * Models a response read by Gson holding a Message string, a Results list of LivingFunction items
 * and a Total count, each mapped to its capitalized key by @SerializedName.
 */
package com.syvatix.rent.app.model.gson.tenant;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class LivingFunctions {

    @Expose
    @SerializedName("Message")
    public String message;
    /**
     * The Java name differs from the key: Gson fills this from Results, and getResults and
     * setResults expose it. It starts empty, but a JSON null replaces it with null.
     */
    @Expose
    @SerializedName("Results")
    public List<LivingFunction> livingFunctions = new ArrayList<>();
    /**
     * Primitive long, so a missing Total key leaves 0, the same as a real zero.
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
    public List<LivingFunction> getResults() {
        return livingFunctions;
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
     * @param livingFunctions
     *     The Results
     */
    public void setResults(List<LivingFunction> livingFunctions) {
        // Stores the caller's list itself, not a copy.
        this.livingFunctions = livingFunctions;
    }



    public void setTotal(long total) {
        this.total = total;
    }





}
