package com.syvatix.rent.app.model.gson.landlord;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A picture picked on the device and not yet uploaded. Filename names the "files" part that
 * carries it; filepath is where it lies on the device.
 */
public class NewPictures implements Serializable {

    @SerializedName("Index")
    @Expose
    public int index;

    @SerializedName("Filename")
    @Expose
    public String filename;

    @SerializedName("filepath")
    @Expose
    public String filepath;

    @SerializedName("Description")
    @Expose
    public String description;

    public String getFilepath() {

        return filepath;
    }

    public String getDescription() {

        return description;
    }

    public void setIndex(int index) {

        this.index = index;
    }

    public void setFilename(String filename) {

        this.filename = filename;
    }

    public void setFilepath(String filepath) {

        this.filepath = filepath;
    }

    public void setDescription(String description) {

        this.description = description;
    }

}
