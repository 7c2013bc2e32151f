/*
 * Builds the request body for saving a favorite: a rent ID, a memo and a list of longs under the
 * JSON keys RentID, Memo and SetPictures.
 */
package com.syvatix.rent.app.model.gson.tenant.favorites;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class FavoriteCreateObject {

    @Expose @SerializedName("RentID") public long rentID;
    @Expose @SerializedName("Memo") public String memo;
    /**
     * Starts empty, so a payload with no pictures writes SetPictures as []. The setter keeps the
     * caller's list without copying it.
     */
    @Expose @SerializedName("SetPictures") public List<Long> setPictures = new ArrayList<>();

    public String getMemo() {
        return memo;
    }

    public long getRentID() {
        return rentID;
    }

    public List<Long> getSetPictures() {
        return setPictures;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public void setRentID(long rentID) {
        this.rentID = rentID;
    }

    public void setSetPictures(List<Long> setPictures) {
        this.setPictures = setPictures;
    }

}
