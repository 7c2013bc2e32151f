/*
 * Holds login request fields that Gson turns into JSON: an access token, account, login type and
 * password. @SerializedName gives each camelCase field a capitalized key such as LoginType, so
 * renaming a Java field leaves the wire format unchanged. Fields left unset stay null, and Gson by
 * default omits null fields when writing.
 */
package com.syvatix.rent.app.model.gson.member;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MemberLoginObject {

    @SerializedName("AccessToken")
    @Expose
    public String accessToken;
    @SerializedName("Account")
    @Expose
    public String account;
    /**
     * Boxed Long: if never set it stays null rather than 0, so it is left out of the output
     * instead of sent as zero.
     */
    @SerializedName("LoginType")
    @Expose
    public Long loginType;
    /**
     * Stored exactly as passed in; the setter does no hashing or checking.
     */
    @SerializedName("Password")
    @Expose
    public String password;

    /**
     * 
     * @return
     *     The accessToken
     */
    public String getAccessToken() {
        return accessToken;
    }

    /**
     * 
     * @return
     *     The account
     */
    public String getAccount() {
        return account;
    }

    /**
     * 
     * @return
     *     The loginType
     */
    public Long getLoginType() {
        return loginType;
    }

    /**
     * 
     * @return
     *     The password
     */
    public String getPassword() {
        return password;
    }

    /**
     * 
     * @param accessToken
     *     The AccessToken
     */
    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    /**
     * 
     * @param account
     *     The Account
     */
    public void setAccount(String account) {
        this.account = account;
    }

    /**
     * 
     * @param loginType
     *     The LoginType
     */
    public void setLoginType(Long loginType) {
        this.loginType = loginType;
    }

    /**
     * 
     * @param password
     *     The Password
     */
    public void setPassword(String password) {
        this.password = password;
    }

}
