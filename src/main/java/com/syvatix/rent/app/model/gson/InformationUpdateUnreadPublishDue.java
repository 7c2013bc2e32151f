/*
 * Carries one UnreadPublishDue count under the JSON key of that name; a missing key leaves it 0.
 */
package com.syvatix.rent.app.model.gson;

import com.google.gson.annotations.Expose;

public class InformationUpdateUnreadPublishDue {
    @Expose
    public long UnreadPublishDue;

    public long getUnreadPublishDue() {
        return UnreadPublishDue;
    }

    public void setUnreadPublishDue(long unreadPublishDue) {
        UnreadPublishDue = unreadPublishDue;
    }
}
