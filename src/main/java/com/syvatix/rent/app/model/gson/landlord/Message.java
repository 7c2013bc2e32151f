/*
 * Holds a shorter message entry decoded by Gson, used in the Messages list of TodayNews; fields
 * and accessors map one to one.
 */
package com.syvatix.rent.app.model.gson.landlord;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Message {

    /**
     * The case fields repeat those in Favorite and Reminder, but the classes share no base type,
     * so each copy is changed separately.
     */
    @SerializedName("CaseName")
    @Expose
    public String caseName;

    @SerializedName("CaseNumber")
    @Expose
    public String caseNumber;

    /**
     * Timestamp kept as text; ordering or parsing is left to callers.
     */
    @SerializedName("CreateTime")
    @Expose
    public String createTime;

    @SerializedName("MessageDesc")
    @Expose
    public String messageDesc;

    /**
     * Integer here, unlike the long MessageID in LandlordMessage, so IDs above Integer.MAX_VALUE
     * (2147483647) do not fit, and Gson fails to read such a number into this field rather than
     * truncating it.
     */
    @SerializedName("MessageID")
    @Expose
    public Integer messageID;

    @SerializedName("RentID")
    @Expose
    public Integer rentID;

    @SerializedName("UserFirstName")
    @Expose
    public String userFirstName;

    /**
     * Integer code stored as received; null if the key is absent.
     */
    @SerializedName("UserGender")
    @Expose
    public Integer userGender;

    @SerializedName("UserLastName")
    @Expose
    public String userLastName;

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

    public Integer getMessageID() {

        return messageID;
    }

    public Integer getRentID() {

        return rentID;
    }

    public String getUserFirstName() {

        return userFirstName;
    }

    public Integer getUserGender() {

        return userGender;
    }

    public String getUserLastName() {

        return userLastName;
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

    /**
     * Accepts null, which clears the ID.
     */
    public void setMessageID(Integer messageID) {

        this.messageID = messageID;
    }

    public void setRentID(Integer rentID) {

        this.rentID = rentID;
    }

    public void setUserFirstName(String userFirstName) {

        this.userFirstName = userFirstName;
    }

    public void setUserGender(Integer userGender) {

        this.userGender = userGender;
    }

    public void setUserLastName(String userLastName) {

        this.userLastName = userLastName;
    }

}
