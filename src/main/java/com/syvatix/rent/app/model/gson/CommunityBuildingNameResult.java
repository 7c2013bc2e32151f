/*
 * Holds one building entry of a community building lookup, with Gson mapping the JSON keys
 * BuildingID, BuildingShow and Count onto the lower-case fields through @SerializedName.
 */
package com.syvatix.rent.app.model.gson;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CommunityBuildingNameResult {

    @Expose
    @SerializedName("BuildingID")
    public String buildingID;
    @Expose
    @SerializedName("BuildingShow")
    public String buildingShow;
    /**
     * Count is kept as a String, matching a quoted number such as "2" in the response, so callers
     * must parse it themselves.
     */
    @Expose
    @SerializedName("Count")
    public String count;

    /**
     * @return The buildingID
     */
    public String getBuildingID() {
        return buildingID;
    }

    /**
     * @param buildingID The BuildingID
     */
    public void setBuildingID(String buildingID) {
        this.buildingID = buildingID;
    }

    /**
     * @return The buildingShow
     */
    public String getBuildingShow() {
        return buildingShow;
    }

    /**
     * @param buildingShow The BuildingShow
     */
    public void setBuildingShow(String buildingShow) {
        this.buildingShow = buildingShow;
    }

    /**
     * @return The count
     */
    public String getCount() {
        return count;
    }

    /**
     * @param count The Count
     */
    public void setCount(String count) {
        this.count = count;
    }

}
