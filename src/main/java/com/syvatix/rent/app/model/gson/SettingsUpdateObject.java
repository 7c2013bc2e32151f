package com.syvatix.rent.app.model.gson;

import com.google.gson.annotations.Expose;

/**
 * <pre>
 * {
 *   "NotifyMessage": true,
 *   "NotifyEvent": true,
 *   "NotifyPayDate": true
 * }
 * </pre>
 */
public class SettingsUpdateObject {

    /**
     * Gson omits null fields by default. A flag left null is not sent at all, rather than being
     * sent as false.
     */
    @Expose
    public Boolean NotifyEvent;
    @Expose
    public Boolean NotifyMessage;
    @Expose
    public Boolean NotifyPayDate;

    /**
     * @return The NotifyEvent
     */
    public Boolean getNotifyEvent() {
        return NotifyEvent;
    }

    /**
     * @return The NotifyMessage
     */
    public Boolean getNotifyMessage() {
        return NotifyMessage;
    }

    /**
     * @return The NotifyPayDate
     */
    public Boolean getNotifyPayDate() {
        return NotifyPayDate;
    }

    /**
     * @param NotifyEvent The NotifyEvent
     */
    public void setNotifyEvent(Boolean NotifyEvent) {
        this.NotifyEvent = NotifyEvent;
    }

    /**
     * @param NotifyMessage The NotifyMessage
     */
    public void setNotifyMessage(Boolean NotifyMessage) {
        this.NotifyMessage = NotifyMessage;
    }

    /**
     * @param NotifyPayDate The NotifyPayDate
     */
    public void setNotifyPayDate(Boolean NotifyPayDate) {
        this.NotifyPayDate = NotifyPayDate;
    }

}
