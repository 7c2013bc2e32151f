/*
 * Carries the unread counters, badge number, marketing links and event switch from a server
 * information response, with Gson filling each @Expose field from the JSON key spelled like the
 * field. Getters and setters only read or write the matching public field, so code may use either.
 */
package com.syvatix.rent.app.model.gson;

import com.google.gson.annotations.Expose;

public class Information {
    @Expose
    public String Message;
    /**
     * The counters are primitive longs, so a key missing from the JSON leaves the value at 0
     * rather than null.
     */
    @Expose
    public long UnreadEvent;
    @Expose
    public long UnreadRecommend;
    @Expose
    public long UnreadPayDate;
    @Expose
    public long UnreadLeaseExpiry;
    @Expose
    public long UnreadMessage;
    @Expose
    public long UnreadPublishDue;
    @Expose
    public long BadgeNumber;
    /**
     * The two marketing strings stay null when the response omits them.
     */
    @Expose
    public String MarketingBannerURL;
    @Expose
    public String MarketingURL;
    @Expose
    public long MarketingType;
    /**
     * A missing EventEnabled key leaves this false.
     */
    @Expose
    public boolean EventEnabled;

    public String getMessage() {
        return Message;
    }

    /**
     * The parameter differs from the field only in case, so the assignment needs no this prefix.
     */
    public void setMessage(String message) {
        Message = message;
    }

    public long getUnreadEvent() {
        return UnreadEvent;
    }

    public void setUnreadEvent(long unreadEvent) {
        UnreadEvent = unreadEvent;
    }

    public long getUnreadRecommend() {
        return UnreadRecommend;
    }

    public void setUnreadRecommend(long unreadRecommend) {
        UnreadRecommend = unreadRecommend;
    }

    public long getUnreadPayDate() {
        return UnreadPayDate;
    }

    public void setUnreadPayDate(long unreadPayDate) {
        UnreadPayDate = unreadPayDate;
    }

    public long getUnreadLeaseExpiry() {
        return UnreadLeaseExpiry;
    }

    public void setUnreadLeaseExpiry(long unreadLeaseExpiry) {
        UnreadLeaseExpiry = unreadLeaseExpiry;
    }

    public long getUnreadMessage() {
        return UnreadMessage;
    }

    public void setUnreadMessage(long unreadMessage) {
        UnreadMessage = unreadMessage;
    }

    public long getUnreadPublishDue() {
        return UnreadPublishDue;
    }

    public void setUnreadPublishDue(long unreadPublishDue) {
        UnreadPublishDue = unreadPublishDue;
    }

    /**
     * BadgeNumber is read as its own value; nothing here sums the unread counters into it.
     */
    public long getBadgeNumber() {
        return BadgeNumber;
    }

    public void setBadgeNumber(long badgeNumber) {
        BadgeNumber = badgeNumber;
    }

    public String getMarketingBannerURL() {
        return MarketingBannerURL;
    }

    public void setMarketingBannerURL(String marketingBannerURL) {
        MarketingBannerURL = marketingBannerURL;
    }

    public String getMarketingURL() {
        return MarketingURL;
    }

    public void setMarketingURL(String marketingURL) {
        MarketingURL = marketingURL;
    }

    public long getMarketingType() {
        return MarketingType;
    }

    public void setMarketingType(long marketingType) {
        MarketingType = marketingType;
    }

    public boolean isEventEnabled() {
        return EventEnabled;
    }

    public void setEventEnabled(boolean eventEnabled) {
        EventEnabled = eventEnabled;
    }
}
