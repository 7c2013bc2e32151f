/*
 * Holds one favorite entry decoded by Gson from a JSON object. Each public field takes the value
 * of the key named in its @SerializedName, and the getters and setters only read and write those
 * same fields, so callers may use either.
 */
package com.syvatix.rent.app.model.gson.landlord;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Favorite {

    @SerializedName("CaseName")
    @Expose
    public String caseName;

    @SerializedName("CaseNumber")
    @Expose
    public String caseNumber;

    /**
     * Integer rather than int, so a key absent from the JSON leaves null here instead of 0.
     * Unboxing it without a null check throws NullPointerException; the same holds for FavoriteID
     * and RentID.
     */
    @SerializedName("FavoriteCount")
    @Expose
    public Integer favoriteCount;

    @SerializedName("FavoriteID")
    @Expose
    public Integer favoriteID;

    /**
     * Kept as the raw string from the JSON; nothing here parses or checks it.
     */
    @SerializedName("Picture")
    @Expose
    public String picture;

    @SerializedName("RentID")
    @Expose
    public Integer rentID;

    public String getCaseName() {

        return caseName;
    }

    public String getCaseNumber() {

        return caseNumber;
    }

    public Integer getFavoriteCount() {

        return favoriteCount;
    }

    public Integer getFavoriteID() {

        return favoriteID;
    }

    public String getPicture() {

        return picture;
    }

    public Integer getRentID() {

        return rentID;
    }

    public void setCaseName(String caseName) {

        this.caseName = caseName;
    }

    public void setCaseNumber(String caseNumber) {

        this.caseNumber = caseNumber;
    }

    public void setFavoriteCount(Integer favoriteCount) {

        this.favoriteCount = favoriteCount;
    }

    public void setFavoriteID(Integer favoriteID) {

        this.favoriteID = favoriteID;
    }

    public void setPicture(String picture) {

        this.picture = picture;
    }

    public void setRentID(Integer rentID) {

        this.rentID = rentID;
    }

}
