package com.syvatix.rent.app.model.gson.member;

import com.google.gson.annotations.Expose;

/**
 * The capitalized field names are the JSON keys, so their spelling must match the response
 * exactly, including the uppercase M in EMail.
 */
public class MemberCheckVerificationCodeResult {

    @Expose
    public String EMail;
    @Expose
    public String FirstName;
    /**
     * Gender is a boxed Long, so a missing or null value stays null. Unboxing it into a long then
     * throws NullPointerException.
     */
    @Expose
    public Long Gender;
    @Expose
    public String LastName;
    /**
     * MemberToken is null when the response omits it, so callers must check it before storing it.
     */
    @Expose
    public String MemberToken;
    @Expose
    public String Message;
    @Expose
    public String MobilePhone;
    /**
     * Photo is kept as the raw string from the response, and nothing here checks its form.
     */
    @Expose
    public String Photo;

    /**
     * 
     * @return
     *     The EMail
     */
    public String getEMail() {
        return EMail;
    }

    /**
     * 
     * @return
     *     The FirstName
     */
    public String getFirstName() {
        return FirstName;
    }

    /**
     * 
     * @return
     *     The Gender
     */
    public Long getGender() {
        return Gender;
    }

    /**
     * 
     * @return
     *     The LastName
     */
    public String getLastName() {
        return LastName;
    }

    /**
     * 
     * @return
     *     The MemberToken
     */
    public String getMemberToken() {
        return MemberToken;
    }

    /**
     * 
     * @return
     *     The Message
     */
    public String getMessage() {
        return Message;
    }

    /**
     * 
     * @return
     *     The MobilePhone
     */
    public String getMobilePhone() {
        return MobilePhone;
    }

    /**
     * 
     * @return
     *     The Photo
     */
    public String getPhoto() {
        return Photo;
    }

    /**
     * 
     * @param EMail
     *     The EMail
     */
    public void setEMail(String EMail) {
        this.EMail = EMail;
    }

    /**
     * 
     * @param FirstName
     *     The FirstName
     */
    public void setFirstName(String FirstName) {
        this.FirstName = FirstName;
    }

    /**
     * 
     * @param Gender
     *     The Gender
     */
    public void setGender(Long Gender) {
        this.Gender = Gender;
    }

    /**
     * 
     * @param LastName
     *     The LastName
     */
    public void setLastName(String LastName) {
        this.LastName = LastName;
    }

    /**
     * 
     * @param MemberToken
     *     The MemberToken
     */
    public void setMemberToken(String MemberToken) {
        this.MemberToken = MemberToken;
    }

    /**
     * 
     * @param Message
     *     The Message
     */
    public void setMessage(String Message) {
        this.Message = Message;
    }

    /**
     * 
     * @param MobilePhone
     *     The MobilePhone
     */
    public void setMobilePhone(String MobilePhone) {
        this.MobilePhone = MobilePhone;
    }

    /**
     * 
     * @param Photo
     *     The Photo
     */
    public void setPhoto(String Photo) {
        this.Photo = Photo;
    }

}
