/*
 * Holds the reply to an information update: the message plus the same seven counters Information
 * carries, without its marketing and event fields. Gson fills each @Expose field from the JSON key
 * spelled like the field, and toString renders all eight for logs.
 */
package com.syvatix.rent.app.model.gson;

import com.google.gson.annotations.Expose;

public class InformationUpdateResult {
    @Expose
    public String Message;
    /**
     * Each counter is a primitive long, so a key absent from the reply reads as 0.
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

    public String getMessage() {
        return Message;
    }

    /**
     * Setters write the public field directly with no validation, so negative counts are kept as
     * given.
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

    public long getBadgeNumber() {
        return BadgeNumber;
    }

    public void setBadgeNumber(long badgeNumber) {
        BadgeNumber = badgeNumber;
    }

    @Override
    public String toString() {
        // Message is wrapped in single quotes and a null prints as 'null'; for example Message
        // null and UnreadEvent 3 start the text as InformationUpdateResult{Message='null',
        // UnreadEvent=3, and the other counters follow in field order.
        return "InformationUpdateResult{" +
                "Message='" + Message + '\'' +
                ", UnreadEvent=" + UnreadEvent +
                ", UnreadRecommend=" + UnreadRecommend +
                ", UnreadPayDate=" + UnreadPayDate +
                ", UnreadLeaseExpiry=" + UnreadLeaseExpiry +
                ", UnreadMessage=" + UnreadMessage +
                ", UnreadPublishDue=" + UnreadPublishDue +
                ", BadgeNumber=" + BadgeNumber +
                '}';
    }
}
