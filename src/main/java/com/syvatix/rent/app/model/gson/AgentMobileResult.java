package com.syvatix.rent.app.model.gson;

import com.google.gson.annotations.Expose;

/**
 * <pre>
 * {
 *   "IsAgentMobile":false,
 *   "Message":"查無此手機號碼的業務資料。"
 * }
 * </pre>
 */
public class AgentMobileResult {

    /**
     * Boxed Boolean: it stays null when IsAgentMobile is absent, so check for null before unboxing
     * it.
     */
    @Expose
    public Boolean IsAgentMobile;
    @Expose
    public String Message;

    /**
     * @return The IsAgentMobile
     */
    public Boolean getIsAgentMobile() {
        return IsAgentMobile;
    }

    /**
     * @return The Message
     */
    public String getMessage() {
        return Message;
    }

    /**
     * @param IsAgentMobile The IsAgentMobile
     */
    public void setIsAgentMobile(Boolean IsAgentMobile) {
        this.IsAgentMobile = IsAgentMobile;
    }

    /**
     * @param Message The Message
     */
    public void setMessage(String Message) {
        this.Message = Message;
    }

}
