package com.syvatix.rent.app.model.gson.tenant;

import com.google.gson.annotations.Expose;

/**
 * 每次發送message api成功後回傳的資料結構
 */
public class TenantMessageCreateResult {

    /**
     * MessageID is primitive, so a response without it reads as 0 rather than null. That 0 cannot
     * be told apart from a real 0.
     */
    @Expose
    public String Message;
    @Expose
    public long MessageID;

    /**
     * 
     * @return
     *     The Message
     */
    public String getMessage() {
        return Message;
    }

    /**
     * 
     * @return
     *     The MessageID
     */
    public long getMessageID() {
        return MessageID;
    }

    /**
     * 
     * @param Message
     *     The Message
     */
    public void setMessage(String Message) {
        this.Message = Message;
    }

    /**
     * 
     * @param MessageID
     *     The MessageID
     */
    public void setMessageID(long MessageID) {
        this.MessageID = MessageID;
    }

}
