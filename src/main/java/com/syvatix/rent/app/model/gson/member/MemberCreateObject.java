/*
 * Holds the fields of a new member for Gson to write as a JSON object. Each setter stores its
 * argument as given and each getter returns it, with no checks, trimming or defaults.
 */
package com.syvatix.rent.app.model.gson.member;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Request body of addNewMember. Keys are spelled as in MemberLoginResult.
 */
public class MemberCreateObject {

    @SerializedName("MobilePhone")
    @Expose
    public String mobilePhone;
    @SerializedName("LastName")
    @Expose
    public String lastName;
    @SerializedName("FirstName")
    @Expose
    public String firstName;
    /**
     * The key EMail differs in case from the field eMail; the annotation, not the field name,
     * decides what is sent.
     */
    @SerializedName("EMail")
    @Expose
    public String eMail;
    @SerializedName("Password")
    @Expose
    public String password;

    public String getMobilePhone() {
        return mobilePhone;
    }

    public String getLastName() {
        return lastName;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getEMail() {
        return eMail;
    }

    public String getPassword() {
        return password;
    }

    public void setMobilePhone(String mobilePhone) {
        this.mobilePhone = mobilePhone;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setEMail(String eMail) {
        this.eMail = eMail;
    }

    public void setPassword(String password) {
        this.password = password;
    }

}
