/*
 * Maps one saved-favorite record from JSON. @SerializedName pairs lower-case Java fields with
 * capitalized JSON keys, so each field name and its wire key differ in case. Values are stored
 * exactly as received: the creation time stays a string and is never parsed, and the setters and
 * getters only assign and return fields.
 */
package com.syvatix.rent.app.model.gson.tenant.favorites;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Favorite {

    /**
     * Kept as the raw string from JSON; any date handling must parse it somewhere outside this
     * class.
     */
    @Expose @SerializedName("CreateTime") public String createTime;
    /**
     * Long IDs default to 0 when the key is absent, so a 0 here cannot be told apart from a
     * missing value.
     */
    @Expose @SerializedName("RentID") public long rentID;
    @Expose @SerializedName("Memo") public String memo;
    @Expose @SerializedName("FavoriteID") public long favoriteID;
    @Expose @SerializedName("PriceRental") public long priceRental;
    /**
     * Strings default to null when the key is missing, and Gson's default writer drops null fields
     * from its output.
     */
    @Expose @SerializedName("Picture") public String picture;
    @Expose @SerializedName("CaseNumber") public String caseNumber;
    @Expose @SerializedName("CaseName") public String caseName;
    /**
     * The only floating-point field; Gson reads a JSON number such as 12.5 into it as given.
     */
    @Expose @SerializedName("LevelGround") public double levelGround;
    /**
     * Stored as a long with no meaning enforced in this class; any value from the JSON is kept.
     */
    @Expose @SerializedName("Flag") public long flag;
    @Expose @SerializedName("CaseTypeShow") public String caseTypeShow;
    @Expose @SerializedName("AddressShow") public String addressShow;
    @Expose @SerializedName("LayoutShow") public String layoutShow;

    public String getAddressShow() {
        return addressShow;
    }

    public String getCaseName() {
        return caseName;
    }

    public String getCaseNumber() {
        return caseNumber;
    }

    public String getCaseTypeShow() {
        return caseTypeShow;
    }

    public String getCreateTime() {
        return createTime;
    }

    public long getFavoriteID() {
        return favoriteID;
    }

    public long getFlag() {
        return flag;
    }

    public String getLayoutShow() {
        return layoutShow;
    }

    public double getLevelGround() {
        return levelGround;
    }

    public String getMemo() {
        return memo;
    }

    public String getPicture() {
        return picture;
    }

    public long getPriceRental() {
        return priceRental;
    }

    public long getRentID() {
        return rentID;
    }

    public void setAddressShow(String addressShow) {
        this.addressShow = addressShow;
    }

    public void setCaseName(String caseName) {
        this.caseName = caseName;
    }

    public void setCaseNumber(String caseNumber) {
        this.caseNumber = caseNumber;
    }

    public void setCaseTypeShow(String caseTypeShow) {
        this.caseTypeShow = caseTypeShow;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setFavoriteID(long favoriteID) {
        this.favoriteID = favoriteID;
    }

    public void setFlag(long flag) {
        this.flag = flag;
    }

    public void setLayoutShow(String layoutShow) {
        this.layoutShow = layoutShow;
    }

    public void setLevelGround(double levelGround) {
        this.levelGround = levelGround;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public void setPriceRental(long priceRental) {
        this.priceRental = priceRental;
    }

    public void setRentID(long rentID) {
        this.rentID = rentID;
    }
}
