/*
 * Gson model for one picture, mapping the JSON keys Description and URL onto string fields with a
 * getter and setter for each.
 */
package com.syvatix.rent.app.model.gson.tenant.houses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Picture {

    @Expose
    @SerializedName("Description")
    public String description;

    @Expose
    @SerializedName("URL")
    public String uRL;

    public String getDescription() {
        return description;
    }

    public String getURL() {
        return uRL;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setURL(String uRL) {
        this.uRL = uRL;
    }

}
