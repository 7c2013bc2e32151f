/*
 * Describes one listing row decoded by Gson from a JSON object, one field per key named in its
 * @SerializedName. Every field is a boxed type or a String, so any key the server omits reads back
 * as null rather than a default, and callers must check before unboxing. The getters and setters
 * only read and write the public fields and do no parsing, so times stay as the strings received.
 */
package com.syvatix.rent.app.model.gson.landlord;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class House {

    /**
     * Time values here and in the other *Time fields are kept as received strings; any date
     * parsing is left to callers.
     */
    @SerializedName("ActiveTime")
    @Expose
    public String activeTime;

    @SerializedName("AppCount")
    @Expose
    public Integer appCount;

    /**
     * Boolean, not boolean: absent means null, and using it directly in an if statement throws
     * NullPointerException on unboxing.
     */
    @SerializedName("AvailableEdit")
    @Expose
    public Boolean availableEdit;

    @SerializedName("AvailableTime")
    @Expose
    public String availableTime;

    @SerializedName("CaseName")
    @Expose
    public String caseName;

    @SerializedName("CaseNumber")
    @Expose
    public String caseNumber;

    /**
     * Text fields with a Show suffix are stored exactly as sent, and this class does not format
     * them.
     */
    @SerializedName("CloseReasonShow")
    @Expose
    public String closeReasonShow;

    @SerializedName("Days")
    @Expose
    public Integer days;

    @SerializedName("DeactiveTime")
    @Expose
    public String deactiveTime;

    @SerializedName("FavoriteCount")
    @Expose
    public Integer favoriteCount;

    /**
     * The JSON key and field carry an Is prefix, while the accessor pair is named
     * getContinuedPublication and setContinuedPublication, so search by both names when tracing
     * uses.
     */
    @SerializedName("IsContinuedPublication")
    @Expose
    public Boolean isContinuedPublication;

    @SerializedName("MessageCount")
    @Expose
    public Integer messageCount;

    @SerializedName("Picture")
    @Expose
    public String picture;

    @SerializedName("RentID")
    @Expose
    public Integer rentID;

    @SerializedName("RentTime")
    @Expose
    public String rentTime;

    @SerializedName("RentWitnessShow")
    @Expose
    public String rentWitnessShow;

    /**
     * Plain string; nothing in this class keeps it consistent with availableEdit, so each field is
     * read on its own.
     */
    @SerializedName("UnAvailableEditReason")
    @Expose
    public String unAvailableEditReason;

    @SerializedName("WebCount")
    @Expose
    public Integer webCount;

    public String getActiveTime() {

        return activeTime;
    }

    public Integer getAppCount() {

        return appCount;
    }

    public Boolean getAvailableEdit() {

        return availableEdit;
    }

    public String getAvailableTime() {

        return availableTime;
    }

    public String getCaseName() {

        return caseName;
    }

    public String getCaseNumber() {

        return caseNumber;
    }

    public String getCloseReasonShow() {

        return closeReasonShow;
    }

    /**
     * Returns the isContinuedPublication field unchanged, which may be null.
     */
    public Boolean getContinuedPublication() {

        return isContinuedPublication;
    }

    public Integer getDays() {

        return days;
    }

    public String getDeactiveTime() {

        return deactiveTime;
    }

    public Integer getFavoriteCount() {

        return favoriteCount;
    }

    public Integer getMessageCount() {

        return messageCount;
    }

    public String getPicture() {

        return picture;
    }

    public Integer getRentID() {

        return rentID;
    }

    public String getRentTime() {

        return rentTime;
    }

    public String getRentWitnessShow() {

        return rentWitnessShow;
    }

    public String getUnAvailableEditReason() {

        return unAvailableEditReason;
    }

    public Integer getWebCount() {

        return webCount;
    }

    public void setActiveTime(String activeTime) {

        this.activeTime = activeTime;
    }

    public void setAppCount(Integer appCount) {

        this.appCount = appCount;
    }

    public void setAvailableEdit(Boolean availableEdit) {

        this.availableEdit = availableEdit;
    }

    public void setAvailableTime(String availableTime) {

        this.availableTime = availableTime;
    }

    public void setCaseName(String caseName) {

        this.caseName = caseName;
    }

    public void setCaseNumber(String caseNumber) {

        this.caseNumber = caseNumber;
    }

    public void setCloseReasonShow(String closeReasonShow) {

        this.closeReasonShow = closeReasonShow;
    }

    /**
     * The parameter has the same name as the field, so this. is needed to assign the field rather
     * than the parameter.
     */
    public void setContinuedPublication(Boolean isContinuedPublication) {

        this.isContinuedPublication = isContinuedPublication;
    }

    public void setDays(Integer days) {

        this.days = days;
    }

    public void setDeactiveTime(String deactiveTime) {

        this.deactiveTime = deactiveTime;
    }

    public void setFavoriteCount(Integer favoriteCount) {

        this.favoriteCount = favoriteCount;
    }

    public void setMessageCount(Integer messageCount) {

        this.messageCount = messageCount;
    }

    public void setPicture(String picture) {

        this.picture = picture;
    }

    public void setRentID(Integer rentID) {

        this.rentID = rentID;
    }

    public void setRentTime(String rentTime) {

        this.rentTime = rentTime;
    }

    public void setRentWitnessShow(String rentWitnessShow) {

        this.rentWitnessShow = rentWitnessShow;
    }

    public void setUnAvailableEditReason(String unAvailableEditReason) {

        this.unAvailableEditReason = unAvailableEditReason;
    }

    public void setWebCount(Integer webCount) {

        this.webCount = webCount;
    }

}
