/*
 * Gson model of a picture the server already holds, under the keys "Index", "Url" and
 * "Description"; being Serializable, it can travel in a Bundle or an Intent.
 */
package com.syvatix.rent.app.model.gson.landlord;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A picture the server already holds, sent back with its new index (-1: removed).
 */
public class OldPictures implements Serializable {

    @SerializedName("Index")
    @Expose
    public int index;

    @SerializedName("Url")
    @Expose
    public String url;

    @SerializedName("Description")
    @Expose
    public String description;

    public int getIndex() {

        return index;
    }

    public String getUrl() {

        return url;
    }

    public void setIndex(int index) {

        this.index = index;
    }

    public void setUrl(String url) {

        this.url = url;
    }

    public void setDescription(String description) {

        this.description = description;
    }

}
