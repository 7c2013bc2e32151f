/*
 * Reads the reply to a favorite save: an ID under FavoriteID and a message string. A reply without
 * FavoriteID leaves the ID at 0.
 */
package com.syvatix.rent.app.model.gson.tenant.favorites;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FavoriteCreateResult {

    @Expose @SerializedName("FavoriteID") public long favoriteID;
    @Expose @SerializedName("Message") public String message;

    public long getFavoriteID() {
        return favoriteID;
    }

    public String getMessage() {
        return message;
    }

    public void setFavoriteID(long favoriteID) {
        this.favoriteID = favoriteID;
    }

    public void setMessage(String message) {
        this.message = message;
    }

}
