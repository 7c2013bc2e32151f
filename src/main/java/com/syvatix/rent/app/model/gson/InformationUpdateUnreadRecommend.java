/*
 * Carries one UnreadRecommend count under the JSON key of that name; a missing key leaves it 0.
 */
package com.syvatix.rent.app.model.gson;

import com.google.gson.annotations.Expose;

public class InformationUpdateUnreadRecommend {
    @Expose
    public long UnreadRecommend;

    public long getUnreadRecommend() {
        return UnreadRecommend;
    }

    public void setUnreadRecommend(long unreadRecommend) {
        UnreadRecommend = unreadRecommend;
    }
}
