package com.syvatix.rent.app.model.gson.member;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MemberLoginResult {

    @SerializedName("EMail")
    @Expose
    public String eMail;
    @SerializedName("FirstName")
    @Expose
    public String firstName;
    /**
     * gender, needPassword, needPhone and registerType are boxed Long. Each is null when absent,
     * so comparing or unboxing them needs a null check first.
     */
    @SerializedName("Gender")
    @Expose
    public Long gender;
    @SerializedName("LastName")
    @Expose
    public String lastName;
    /**
     * A null memberToken means the key was absent. Nothing here falls back to an earlier token.
     */
    @SerializedName("MemberToken")
    @Expose
    public String memberToken;
    @SerializedName("Message")
    @Expose
    public String message;
    @SerializedName("MobilePhone")
    @Expose
    public String mobilePhone;
    /**
     * needPassword and needPhone are numeric, not boolean. Gson fails on a JSON true or false
     * here, so the response must carry numbers.
     */
    @SerializedName("NeedPassword")
    @Expose
    public Long needPassword;
    @SerializedName("NeedPhone")
    @Expose
    public Long needPhone;
    @SerializedName("Photo")
    @Expose
    public String photo;
    @SerializedName("RegisterType")
    @Expose
    public Long registerType;

    /**
     * 
     * @return
     *     The eMail
     */
    public String getEMail() {
        // getEMail keeps the capital E of the key although the field is eMail. Getter names play
        // no part in the JSON mapping.
        return eMail;
    }

    /**
     * 
     * @return
     *     The firstName
     */
    public String getFirstName() {
        return firstName;
    }

    /**
     * 
     * @return
     *     The gender
     */
    public Long getGender() {
        return gender;
    }

    /**
     * 
     * @return
     *     The lastName
     */
    public String getLastName() {
        return lastName;
    }

    /**
     * 
     * @return
     *     The memberToken
     */
    public String getMemberToken() {
        return memberToken;
    }

    /**
     * 
     * @return
     *     The message
     */
    public String getMessage() {
        return message;
    }

    /**
     *
     * @return
     *     The mobilePhone
     */
    public String getMobilePhone() {
        return mobilePhone;
    }

    /**
     *
     * @return
     *     The needPassword
     */
    public Long getNeedPassword() {
        return needPassword;
    }

    /**
     *
     * @return
     *     The needPhone
     */
    public Long getNeedPhone() {
        return needPhone;
    }

    /**
     *
     * @return
     *     The photo
     */
    public String getPhoto() {
        return photo;
    }

    /**
     *
     * @return
     *     The registerType
     */
    public Long getRegisterType() {
        return registerType;
    }

    /**
     * 
     * @param eMail
     *     The EMail
     */
    public void setEMail(String eMail) {
        this.eMail = eMail;
    }

    /**
     * 
     * @param firstName
     *     The FirstName
     */
    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    /**
     * 
     * @param gender
     *     The Gender
     */
    public void setGender(Long gender) {
        this.gender = gender;
    }

    /**
     * 
     * @param lastName
     *     The LastName
     */
    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    /**
     * 
     * @param memberToken
     *     The MemberToken
     */
    public void setMemberToken(String memberToken) {
        this.memberToken = memberToken;
    }

    /**
     * 
     * @param message
     *     The Message
     */
    public void setMessage(String message) {
        this.message = message;
    }

    /**
     *
     * @param mobilePhone
     *     The MobilePhone
     */
    public void setMobilePhone(String mobilePhone) {
        this.mobilePhone = mobilePhone;
    }

    /**
     *
     * @param needPassword
     *     The NeedPassword
     */
    public void setNeedPassword(Long needPassword) {
        this.needPassword = needPassword;
    }

    /**
     *
     * @param needPhone
     *     The NeedPhone
     */
    public void setNeedPhone(Long needPhone) {
        this.needPhone = needPhone;
    }

    /**
     *
     * @param photo
     *     The Photo
     */
    public void setPhoto(String photo) {
        this.photo = photo;
    }

    /**
     *
     * @param registerType
     *     The RegisterType
     */
    public void setRegisterType(Long registerType) {
        this.registerType = registerType;
    }

}
