package com.syvatix.rent.app.model.gson;

import com.google.gson.annotations.Expose;

/**
 * <pre>
 * {
 *   "Publish":false,
 *   "Message":"很抱歉，目前業說功能僅對一般業務開放使用。"
 * }
 * </pre>
 */
public class PermissionsResult {

    @Expose
    public String Message;
    /**
     * Boxed Boolean: it is null when Publish is absent, so check before unboxing it.
     */
    @Expose
    public Boolean Publish;

    /**
     * @return The Message
     */
    public String getMessage() {
        return Message;
    }

    /**
     * @return The Publish
     */
    public Boolean getPublish() {
        return Publish;
    }

    /**
     * @param Message The Message
     */
    public void setMessage(String Message) {
        this.Message = Message;
    }

    /**
     * @param Publish The Publish
     */
    public void setPublish(Boolean Publish) {
        this.Publish = Publish;
    }

}
