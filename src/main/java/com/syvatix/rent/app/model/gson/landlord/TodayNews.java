/*
 * Aggregates one response decoded by Gson: two unread counters, a status Message, and three lists
 * of Message, Favorite and Reminder entries. Each list field starts empty, the getters hand back
 * the live list, and the setters replace the reference.
 */
package com.syvatix.rent.app.model.gson.landlord;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class TodayNews {

    @SerializedName("Message")
    @Expose
    public String message;

    /**
     * The counts are taken as sent and are not derived from the lists below; they are null if
     * their keys are missing.
     */
    @SerializedName("UnreadMessage")
    @Expose
    public Integer unreadMessage;

    @SerializedName("UnreadPublishDue")
    @Expose
    public Integer unreadPublishDue;

    /**
     * Stays empty when Messages is missing, but an explicit JSON null replaces it with null, so
     * callers that iterate should check.
     */
    @SerializedName("Messages")
    @Expose
    public List<Message> messages = new ArrayList<Message>();

    @SerializedName("Favorites")
    @Expose
    public List<Favorite> favorites = new ArrayList<Favorite>();

    @SerializedName("Reminders")
    @Expose
    public List<Reminder> reminders = new ArrayList<Reminder>();

    public List<Favorite> getFavorites() {

        return favorites;
    }

    public String getMessage() {

        return message;
    }

    public List<Message> getMessages() {

        return messages;
    }

    public List<Reminder> getReminders() {

        return reminders;
    }

    public Integer getUnreadMessage() {

        return unreadMessage;
    }

    public Integer getUnreadPublishDue() {

        return unreadPublishDue;
    }

    /**
     * Keeps the caller's list, not a copy.
     */
    public void setFavorites(List<Favorite> favorites) {

        this.favorites = favorites;
    }

    public void setMessage(String message) {

        this.message = message;
    }

    public void setMessages(List<Message> messages) {

        this.messages = messages;
    }

    public void setReminders(List<Reminder> reminders) {

        this.reminders = reminders;
    }

    public void setUnreadMessage(Integer unreadMessage) {

        this.unreadMessage = unreadMessage;
    }

    public void setUnreadPublishDue(Integer unreadPublishDue) {

        this.unreadPublishDue = unreadPublishDue;
    }

}
