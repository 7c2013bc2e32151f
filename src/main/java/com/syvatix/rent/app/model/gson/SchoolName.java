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
 *        "SchoolID":"05018A1",
 *        "SchoolName":"臺北市立南港國民小學",
 *        "Count":"2",
 *        "SchoolType":"2.00",
 *      }
 *   ]
 * }
 * </pre>
 */
public class SchoolName {

    @Expose
    @SerializedName("Message")
    public String message;
    /**
     * Total is not the Results size, since the sample pairs -1 with one entry.
     */
    @Expose
    @SerializedName("Total")
    public Long total;
    /**
     * Starts empty so Gson leaves an empty list when Results is absent. An explicit null still
     * replaces it.
     */
    @Expose
    @SerializedName("Results")
    public List<SchoolNameResult> results = new ArrayList<SchoolNameResult>();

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
    public List<SchoolNameResult> getResults() {
        return results;
    }

    /**
     * @param results The Results
     */
    public void setResults(List<SchoolNameResult> results) {
        this.results = results;
    }

}
