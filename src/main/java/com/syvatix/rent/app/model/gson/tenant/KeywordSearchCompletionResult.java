/*
 * Holds one completion name that Gson reads from the JSON key Name. The setter lets callers build
 * one without parsing.
 */
package com.syvatix.rent.app.model.gson.tenant;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One suggestion of getKeywordSearchCompletion.
 */
public class KeywordSearchCompletionResult {

    @Expose
    @SerializedName("Name")
    public String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

}
