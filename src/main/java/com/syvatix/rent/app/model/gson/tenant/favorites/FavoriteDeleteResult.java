/*
 * Carries the reply's Message string. Unlike the criteria replies, the annotation maps the
 * capitalised JSON key onto a lower-case field.
 */
package com.syvatix.rent.app.model.gson.tenant.favorites;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of removeFavorite: only a message.
 */
public class FavoriteDeleteResult {

    @Expose @SerializedName("Message") public String message;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

}
