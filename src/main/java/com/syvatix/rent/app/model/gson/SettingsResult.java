package com.syvatix.rent.app.model.gson;

import com.google.gson.annotations.Expose;

/**
 * <pre>
 * {
 *   "NotifyMessage": true,
 *   "NotifyEvent": true,
 *   "NotifyPayDate": true,
 *   "Message": "成功"
 * }
 * </pre>
 */
public class SettingsResult {

    /**
     * Field names are the JSON keys verbatim, so keep the capitals. A renamed field is no longer
     * filled.
     */
    @Expose
    public String Message;
    /**
     * Boxed Booleans: a missing flag stays null, distinct from false, so null-check before
     * unboxing.
     */
    @Expose
    public Boolean NotifyEvent;
    @Expose
    public Boolean NotifyMessage;
    @Expose
    public Boolean NotifyPayDate;

    /**
     * @return The Message
     */
    public String getMessage() {
        return Message;
    }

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
     * @param Message The Message
     */
    public void setMessage(String Message) {
        this.Message = Message;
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
