/*
 * Carries one UnreadEvent count under the JSON key of that name; a missing key leaves 0.
 */
package com.syvatix.rent.app.model.gson;

import com.google.gson.annotations.Expose;

public class InformationUpdateUnreadEvent {
    @Expose
    public long UnreadEvent;

    public long getUnreadEvent() {
        return UnreadEvent;
    }

    public void setUnreadEvent(long unreadEvent) {
        UnreadEvent = unreadEvent;
    }
}
