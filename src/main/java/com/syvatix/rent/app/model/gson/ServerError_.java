package com.syvatix.rent.app.model.gson;

import com.google.gson.annotations.Expose;

/**
 * The error object inside ServerError. Its keys are lowercase like "error" itself:
 * {"code": "70104", "message": "...", "description": "..."}. SyvaTixErrorHandler reads the last
 * three characters of code.
 */
public class ServerError_ {

    @Expose
    public String code;
    @Expose
    public String message;
    @Expose
    public String description;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public String getDescription() {
        return description;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setDescription(String description) {
        this.description = description;
    }

}
