/*
 * Carries one verification code string, written by Gson under the key VerificationCode, which
 * matches the field name because no @SerializedName is given.
 */
package com.syvatix.rent.app.model.gson.member;

import com.google.gson.annotations.Expose;

public class MemberCheckVerificationCodeObject {

    @Expose
    public String VerificationCode;

    /**
     * 
     * @return
     *     The VerificationCode
     */
    public String getVerificationCode() {
        return VerificationCode;
    }

    /**
     * 
     * @param VerificationCode
     *     The VerificationCode
     */
    public void setVerificationCode(String VerificationCode) {
        this.VerificationCode = VerificationCode;
    }

}
