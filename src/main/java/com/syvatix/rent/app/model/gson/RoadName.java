package com.syvatix.rent.app.model.gson;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * <pre>
 * {
 *   "Message":"",
 *   "Total":-1,
 *   "Results":[
 *      {
 *        "RoadID":"110045",
 *        "RoadShow":"信義路二段8巷",
 *        "ZipCode":"105"
 *      }
 *   ]
 * }
 * </pre>
 */
public class RoadName {

    @Expose
    @SerializedName("Message")
    public String message;
    /**
     * Integer here, unlike the Long totals of the other name lists. The sample shows -1, so it is
     * not the Results size.
     */
    @Expose
    @SerializedName("Total")
    public Integer total;
    /**
     * Starts empty so a response without Results gives an empty list instead of null.
     */
    @Expose
    @SerializedName("Results")
    public List<RoadNameResult> results = new ArrayList<>();

    /**
     * @return The message
     */
    public String getMessage() {
        return message;
    }

    /**
     * @param message The Message
     */
    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * @return The total
     */
    public Integer getTotal() {
        return total;
    }

    /**
     * @param total The Total
     */
    public void setTotal(Integer total) {
        this.total = total;
    }

    /**
     * @return The results
     */
    public List<RoadNameResult> getResults() {
        return results;
    }

    /**
     * @param results The Results
     */
    public void setResults(List<RoadNameResult> results) {
        this.results = results;
    }

}
