/*
 * Receives a logout response through Gson: a MemberToken string and a Message string, each bound
 * to a key equal to its capitalized field name since no @SerializedName is set. A key absent from
 * the response leaves its field null.
 */
package com.syvatix.rent.app.model.gson.member;

import com.google.gson.annotations.Expose;

public class MemberLogoutResult {

    @Expose
    public String MemberToken;
    @Expose
    public String Message;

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

}
