/*
 * Holds one message entry as Gson decodes it from a JSON object, combining listing details such as
 * case and price with the sender's contact fields. Fields and accessors pair one to one, with no
 * logic between them. Unlike Message in this package, the ID is a primitive long and UserFreeTime
 * is a list of integers.
 */
package com.syvatix.rent.app.model.gson.landlord;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class LandlordMessage {

    @SerializedName("CaseName")
    @Expose
    public String caseName;

    @SerializedName("CaseNumber")
    @Expose
    public String caseNumber;

    @SerializedName("CreateTime")
    @Expose
    public String createTime;

    @SerializedName("MessageDesc")
    @Expose
    public String messageDesc;

    /**
     * Primitive long, so a missing MessageID decodes as 0, and values beyond int range fit here,
     * unlike the Integer ID in Message.
     */
    @SerializedName("MessageID")
    @Expose
    public long messageID;

    @SerializedName("Picture")
    @Expose
    public String picture;

    /**
     * Whole-number price held as an Integer; a missing key gives null, and no currency or unit is
     * attached here.
     */
    @SerializedName("PriceRental")
    @Expose
    public Integer priceRental;

    @SerializedName("RentID")
    @Expose
    public Integer rentID;

    /**
     * Boolean wrapper, so null is possible; test with Boolean.TRUE.equals(unread) to avoid an
     * unboxing exception.
     */
    @SerializedName("Unread")
    @Expose
    public Boolean unread;

    /**
     * Contact fields are plain strings, and nothing here checks their format.
     */
    @SerializedName("UserEMail")
    @Expose
    public String userEMail;

    @SerializedName("UserFirstName")
    @Expose
    public String userFirstName;

    /**
     * Initialised to an empty list, so a missing key leaves it empty, while an explicit JSON null
     * overwrites it with null. The elements are Integers that this class does not interpret.
     */
    @SerializedName("UserFreeTime")
    @Expose
    public List<Integer> userFreeTime = new ArrayList<Integer>();

    /**
     * Integer code left uninterpreted here; null when absent.
     */
    @SerializedName("UserGender")
    @Expose
    public Integer userGender;

    @SerializedName("UserLastName")
    @Expose
    public String userLastName;

    @SerializedName("UserMobile")
    @Expose
    public String userMobile;

    public String getCaseName() {

        return caseName;
    }

    public String getCaseNumber() {

        return caseNumber;
    }

    public String getCreateTime() {

        return createTime;
    }

    public String getMessageDesc() {

        return messageDesc;
    }

    public long getMessageID() {

        return messageID;
    }

    public String getPicture() {

        return picture;
    }

    public Integer getPriceRental() {

        return priceRental;
    }

    public Integer getRentID() {

        return rentID;
    }

    public Boolean getUnread() {

        return unread;
    }

    public String getUserEMail() {

        return userEMail;
    }

    public String getUserFirstName() {

        return userFirstName;
    }

    /**
     * Returns the stored list itself, so changes made by the caller alter this object.
     */
    public List<Integer> getUserFreeTime() {

        return userFreeTime;
    }

    public Integer getUserGender() {

        return userGender;
    }

    public String getUserLastName() {

        return userLastName;
    }

    public String getUserMobile() {

        return userMobile;
    }

    public void setCaseName(String caseName) {

        this.caseName = caseName;
    }

    public void setCaseNumber(String caseNumber) {

        this.caseNumber = caseNumber;
    }

    public void setCreateTime(String createTime) {

        this.createTime = createTime;
    }

    public void setMessageDesc(String messageDesc) {

        this.messageDesc = messageDesc;
    }

    public void setMessageID(long messageID) {

        this.messageID = messageID;
    }

    public void setPicture(String picture) {

        this.picture = picture;
    }

    public void setPriceRental(Integer priceRental) {

        this.priceRental = priceRental;
    }

    public void setRentID(Integer rentID) {

        this.rentID = rentID;
    }

    public void setUnread(Boolean unread) {

        this.unread = unread;
    }

    public void setUserEMail(String userEMail) {

        this.userEMail = userEMail;
    }

    public void setUserFirstName(String userFirstName) {

        this.userFirstName = userFirstName;
    }

    /**
     * Stores the given reference without copying it.
     */
    public void setUserFreeTime(List<Integer> userFreeTime) {

        this.userFreeTime = userFreeTime;
    }

    public void setUserGender(Integer userGender) {

        this.userGender = userGender;
    }

    public void setUserLastName(String userLastName) {

        this.userLastName = userLastName;
    }

    public void setUserMobile(String userMobile) {

        this.userMobile = userMobile;
    }

}
