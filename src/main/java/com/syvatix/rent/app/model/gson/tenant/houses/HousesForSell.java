/*
 * Gson model for a list response: a message string plus a list of HouseForSell items. Without
 * @SerializedName, the JSON keys are the field names Message and Results.
 */
package com.syvatix.rent.app.model.gson.tenant.houses;

import com.google.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.List;

public class HousesForSell
{
    @Expose
    public String Message;
    @Expose
    public List<HouseForSell> Results;

    public HousesForSell()
    {
        // Starts with an empty list, so getResults returns a list rather than null until
        // setResults or Gson replaces it.
        Results = new ArrayList<HouseForSell>();
    }

    public String getMessage() {
        return Message;
    }

    public List<HouseForSell> getResults() {
        return Results;
    }

    public void setMessage(String message) {
        Message = message;
    }

    public void setResults(List<HouseForSell> results) {
        Results = results;
    }

}
