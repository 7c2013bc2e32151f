/*
 * Extends the filter fields with a criteria ID and a message, so one JSON object yields both the
 * filters and these two top-level keys.
 */
package com.syvatix.rent.app.model.gson.tenant.criteria;

import com.google.gson.annotations.Expose;

public class SearchCriteriaDetail extends SearchCriteriaBaseObject {

    @Expose public String Message;
    @Expose public long CriteriaID;

    public long getCriteriaID() {
        return CriteriaID;
    }

    public String getMessage() {
        return Message;
    }

    public void setCriteriaID(long criteriaID) {
        CriteriaID = criteriaID;
    }

    public void setMessage(String message) {
        Message = message;
    }
}
