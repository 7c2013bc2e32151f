/*
 * Carries one UnreadLeaseExpiry count under the JSON key of that name; a missing key leaves it 0.
 */
package com.syvatix.rent.app.model.gson;

import com.google.gson.annotations.Expose;

public class InformationUpdateUnreadLeaseExpiry {
    @Expose
    public long UnreadLeaseExpiry;

    public long getUnreadLeaseExpiry() {
        return UnreadLeaseExpiry;
    }

    public void setUnreadLeaseExpiry(long unreadLeaseExpiry) {
        UnreadLeaseExpiry = unreadLeaseExpiry;
    }
}
