/*
 * Carries one UnreadPayDate count under the JSON key of that name; a missing key leaves it 0.
 */
package com.syvatix.rent.app.model.gson;

import com.google.gson.annotations.Expose;

public class InformationUpdateUnreadPayDate {
    @Expose
    public long UnreadPayDate;

    public long getUnreadPayDate() {
        return UnreadPayDate;
    }

    public void setUnreadPayDate(long unreadPayDate) {
        UnreadPayDate = unreadPayDate;
    }
}
