package com.syvatix.rent.app.model.gson.member;

import com.google.gson.annotations.Expose;

/**
 * 匿名登入member api 回傳的資料結構
 */
public class MemberAnonymousLoginResult {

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
