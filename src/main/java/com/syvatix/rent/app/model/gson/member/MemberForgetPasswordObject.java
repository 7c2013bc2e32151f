/*
 * Wraps one account string for Gson under the key Account, taken from the capitalized field name;
 * the getter and setter use that same public field.
 */
package com.syvatix.rent.app.model.gson.member;

import com.google.gson.annotations.Expose;

public class MemberForgetPasswordObject {

    @Expose
    public String Account;

    /**
     * 
     * @return
     *     The Account
     */
    public String getAccount() {
        return Account;
    }

    /**
     * 
     * @param Account
     *     The Account
     */
    public void setAccount(String Account) {
        this.Account = Account;
    }

}
