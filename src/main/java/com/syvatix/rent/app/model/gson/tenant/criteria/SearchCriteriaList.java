/*
 * Wraps a page of saved criteria: a message, a total count and the entries. The list starts empty,
 * so a missing Results key gives no null. Total is read separately and is not checked against the
 * list size.
 */
package com.syvatix.rent.app.model.gson.tenant.criteria;

import com.google.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.List;

public class SearchCriteriaList {

    @Expose public String Message;
    @Expose public long Total;
    @Expose public List<SearchCriteria> Results = new ArrayList<>();

    public String getMessage() {
        return Message;
    }

    public List<SearchCriteria> getResults() {
        return Results;
    }

    public long getTotal() {
        return Total;
    }

    public void setMessage(String message) {
        Message = message;
    }

    public void setResults(List<SearchCriteria> results) {
        Results = results;
    }

    public void setTotal(long total) {
        Total = total;
    }

}
