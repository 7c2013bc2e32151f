package com.syvatix.rent.app.model.gson;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * <pre>
 * {
 *   "IsLogin":true,
 *   "MemberToken":"MEMBER_TOKEN",
 *   "Message":"",
 *   "UniversalID":""
 * }
 * </pre>
 */
public class Initial {

    /**
     * Boxed Boolean: it is null when IsLogin is absent, so unboxing it unchecked throws
     * NullPointerException.
     */
    @Expose
    @SerializedName("IsLogin")
    public Boolean isLogin;
    @Expose
    @SerializedName("MemberToken")
    public String memberToken;
    @Expose
    @SerializedName("Message")
    public String message;
    @Expose
    @SerializedName("UniversalID")
    public String universalID;

    /**
     * @return The isLogin
     */
    public Boolean getIsLogin() {
        return isLogin;
    }

    /**
     * @param isLogin The IsLogin
     */
    public void setIsLogin(Boolean isLogin) {
        this.isLogin = isLogin;
    }

    /**
     * @return The memberToken
     */
    public String getMemberToken() {
        return memberToken;
    }

    /**
     * @param memberToken The MemberToken
     */
    public void setMemberToken(String memberToken) {
        this.memberToken = memberToken;
    }

    /**
     * @return The message
     */
    public String getMessage() {
        return message;
    }

    /**
     * @param message The Message
     */
    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * @return The universalID
     */
    public String getUniversalID() {
        return universalID;
    }

    /**
     * @param universalID The UniversalID
     */
    public void setUniversalID(String universalID) {
        this.universalID = universalID;
    }

}
