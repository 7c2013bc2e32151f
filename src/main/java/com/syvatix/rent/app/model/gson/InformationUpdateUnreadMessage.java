/*
 * Carries one UnreadMessage count under the JSON key of that name; a missing key leaves it 0.
 */
package com.syvatix.rent.app.model.gson;

import com.google.gson.annotations.Expose;

public class InformationUpdateUnreadMessage {
    @Expose
    public long UnreadMessage;

    public long getUnreadMessage() {
        return UnreadMessage;
    }

    public void setUnreadMessage(long unreadMessage) {
        UnreadMessage = unreadMessage;
    }
}
