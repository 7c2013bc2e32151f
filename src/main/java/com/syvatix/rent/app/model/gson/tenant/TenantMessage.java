package com.syvatix.rent.app.model.gson.tenant;

import com.google.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.List;

/**
 * 輸入每次要發送message api時欲填寫的資料
 */
public class TenantMessage {

    /**
     * Request body. The field names are the JSON keys, so their capitalization must match what the
     * message API expects.
     */
    @Expose
    public String MessageDesc;
    /**
     * RentID and UserGender are primitive long, so they are always written, as 0 if never set. The
     * String fields, by contrast, are left out by Gson when null.
     */
    @Expose
    public long RentID;
    @Expose
    public String UserEMail;
    @Expose
    public String UserFirstName;
    /**
     * Starts empty, so an untouched message sends UserFreeTime as []. setUserFreeTime(null) drops
     * the key instead. The getter returns the live list for callers to add to.
     */
    @Expose
    public List<Long> UserFreeTime = new ArrayList<Long>();
    @Expose
    public long UserGender;
    @Expose
    public String UserLastName;
    /**
     * UserMobile is sent as given, with no format check here.
     */
    @Expose
    public String UserMobile;

    /**
     * 
     * @return
     *     The MessageDesc
     */
    public String getMessageDesc() {
        return MessageDesc;
    }

    /**
     * 
     * @return
     *     The RentID
     */
    public long getRentID() {
        return RentID;
    }

    /**
     * 
     * @return
     *     The UserEMail
     */
    public String getUserEMail() {
        return UserEMail;
    }

    /**
     * 
     * @return
     *     The UserFirstName
     */
    public String getUserFirstName() {
        return UserFirstName;
    }

    /**
     * 
     * @return
     *     The UserFreeTime
     */
    public List<Long> getUserFreeTime() {
        return UserFreeTime;
    }

    /**
     * 
     * @return
     *     The UserGender
     */
    public long getUserGender() {
        return UserGender;
    }

    /**
     * 
     * @return
     *     The UserLastName
     */
    public String getUserLastName() {
        return UserLastName;
    }

    /**
     * 
     * @return
     *     The UserMobile
     */
    public String getUserMobile() {
        return UserMobile;
    }

    /**
     * 
     * @param MessageDesc
     *     The MessageDesc
     */
    public void setMessageDesc(String MessageDesc) {
        this.MessageDesc = MessageDesc;
    }

    /**
     * 
     * @param RentID
     *     The RentID
     */
    public void setRentID(long RentID) {
        this.RentID = RentID;
    }

    /**
     * 
     * @param UserEMail
     *     The UserEMail
     */
    public void setUserEMail(String UserEMail) {
        this.UserEMail = UserEMail;
    }

    /**
     * 
     * @param UserFirstName
     *     The UserFirstName
     */
    public void setUserFirstName(String UserFirstName) {
        this.UserFirstName = UserFirstName;
    }

    /**
     * 
     * @param UserFreeTime
     *     The UserFreeTime
     */
    public void setUserFreeTime(List<Long> UserFreeTime) {
        this.UserFreeTime = UserFreeTime;
    }

    /**
     * 
     * @param UserGender
     *     The UserGender
     */
    public void setUserGender(long UserGender) {
        this.UserGender = UserGender;
    }

    /**
     * 
     * @param UserLastName
     *     The UserLastName
     */
    public void setUserLastName(String UserLastName) {
        this.UserLastName = UserLastName;
    }

    /**
     * 
     * @param UserMobile
     *     The UserMobile
     */
    public void setUserMobile(String UserMobile) {
        this.UserMobile = UserMobile;
    }

}
