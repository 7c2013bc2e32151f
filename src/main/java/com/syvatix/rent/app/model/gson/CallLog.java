package com.syvatix.rent.app.model.gson;

import com.google.gson.annotations.Expose;

public class CallLog {

    @Expose
    public String NameShow;
    @Expose
    public String Phone;
    /**
     * Boxed Long: RentID and Role stay null when their key is missing.
     */
    @Expose
    public Long RentID;
    @Expose
    public Long Role;

    /**
     *
     * @return
     * The NameShow
     */
    public String getNameShow() {
        return NameShow;
    }

    /**
     *
     * @param NameShow
     * The NameShow
     */
    public void setNameShow(String NameShow) {
        this.NameShow = NameShow;
    }

    /**
     *
     * @return
     * The Phone
     */
    public String getPhone() {
        return Phone;
    }

    /**
     *
     * @param Phone
     * The Phone
     */
    public void setPhone(String Phone) {
        this.Phone = Phone;
    }

    /**
     *
     * @return
     * The RentID
     */
    public Long getRentID() {
        return RentID;
    }

    /**
     *
     * @param RentID
     * The RentID
     */
    public void setRentID(Long RentID) {
        this.RentID = RentID;
    }

    /**
     *
     * @return
     * The Role
     */
    public Long getRole() {
        return Role;
    }

    /**
     *
     * @param Role
     * The Role
     */
    public void setRole(Long Role) {
        this.Role = Role;
    }

}
