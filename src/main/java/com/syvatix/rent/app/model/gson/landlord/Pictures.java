/*
 * Gson model with the same "Index", "Url" and "Description" keys as OldPictures, plus a "filepath"
 * key; being Serializable, it can be passed in a Bundle or an Intent.
 */
package com.syvatix.rent.app.model.gson.landlord;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A picture of a published listing as the server returns it in getPublishDetails.
 */
public class Pictures implements Serializable {

    @SerializedName("Index")
    @Expose
    public int index;

    @SerializedName("Url")
    @Expose
    public String url;

    @SerializedName("Description")
    @Expose
    public String description;

    /**
     * Unlike the other three keys this one is lowercase, matching the filepath key of NewPictures;
     * it has a setter but no getter here.
     */
    @SerializedName("filepath")
    @Expose
    public String filepath;

    public int getIndex() {

        return index;
    }

    public String getUrl() {

        return url;
    }

    public String getDescription() {

        return description;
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

    public void setFilepath(String filepath) {

        this.filepath = filepath;
    }

}
