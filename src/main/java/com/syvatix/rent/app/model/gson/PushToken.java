/*
 * Carries one PushToken string under the JSON key PushToken; it stays null when absent.
 */
package com.syvatix.rent.app.model.gson;

import com.google.gson.annotations.Expose;

public class PushToken {
    @Expose
    public String PushToken;

    public String getPushToken() {
        return PushToken;
    }

    public void setPushToken(String pushToken) {
        PushToken = pushToken;
    }
}
