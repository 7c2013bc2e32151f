package com.syvatix.rent.app.model.gson;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The plain reply of calls that return nothing but a message, e.g. {"Message":"success"}.
 */
public class Result {

    @Expose
    @SerializedName("Message")
    public String message;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

}
