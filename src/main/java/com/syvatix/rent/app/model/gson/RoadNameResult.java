package com.syvatix.rent.app.model.gson;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * All three values arrive as JSON strings in the RoadName sample. Keeping them as String preserves
 * them exactly, including any leading zeros.
 */
public class RoadNameResult {

    @Expose
    @SerializedName("RoadID")
    public String roadID;
    @Expose
    @SerializedName("RoadShow")
    public String roadShow;
    @Expose
    @SerializedName("ZipCode")
    public String zipCode;

    /**
     * @return The roadID
     */
    public String getRoadID() {
        return roadID;
    }

    /**
     * @param roadID The RoadID
     */
    public void setRoadID(String roadID) {
        this.roadID = roadID;
    }

    /**
     * @return The roadShow
     */
    public String getRoadShow() {
        return roadShow;
    }

    /**
     * @param roadShow The RoadShow
     */
    public void setRoadShow(String roadShow) {
        this.roadShow = roadShow;
    }

    /**
     * @return The zipCode
     */
    public String getZipCode() {
        return zipCode;
    }

    /**
     * @param zipCode The ZipCode
     */
    public void setZipCode(String zipCode) {
        this.zipCode = zipCode;
    }

}
