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
 *        "BuildingID":"19126",
 *        "BuildingShow":"富霖花園洋房(分售型)",
 *        "Count":"2"
 *      }
 *   ]
 * }
 * </pre>
 */
public class CommunityBuildingName {

    @Expose
    @SerializedName("Message")
    public String message;
    /**
     * Total is not the size of Results, since the sample pairs -1 with one entry.
     */
    @Expose
    @SerializedName("Total")
    public Long total;
    /**
     * Starts empty so Gson leaves an empty list when Results is absent. An explicit null in the
     * JSON still replaces it.
     */
    @Expose
    @SerializedName("Results")
    public List<CommunityBuildingNameResult> results = new ArrayList<>();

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
    public Long getTotal() {
        return total;
    }

    /**
     * @param total The Total
     */
    public void setTotal(Long total) {
        this.total = total;
    }

    /**
     * @return The results
     */
    public List<CommunityBuildingNameResult> getResults() {
        return results;
    }

    /**
     * @param results The results
     */
    public void setResults(List<CommunityBuildingNameResult> results) {
        this.results = results;
    }

}
