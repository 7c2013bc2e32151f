package com.syvatix.rent.app.model.gson.tenant.criteria;

import com.google.gson.annotations.Expose;

/**
 * Reply of addSearchCriteria: only a message, e.g. {"Message":"success"}.
 */
public class SearchCriteriaCreateResult {

    @Expose public String Message;

    public String getMessage() {
        return Message;
    }

    public void setMessage(String message) {
        this.Message = message;
    }

}
