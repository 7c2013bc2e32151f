/*
 * Gson model for registered building data: seven string fields, each bound by @SerializedName to a
 * capitalised JSON key, with one getter and one setter per field. Because it implements
 * Serializable, an instance can also go through Java object serialization as well as being parsed
 * by Gson.
 */
package com.syvatix.rent.app.model.gson.tenant.houses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class RegisteredDocument implements Serializable {

    /**
     * Every value, including the date, area and floor count, is kept as the raw text from the
     * JSON. Any parsing into numbers or dates is left to the caller.
     */
    @Expose
    @SerializedName("BuildedDate")
    public String buildedDate;
    @Expose
    @SerializedName("FloorDesc")
    public String floorDesc;
    @Expose
    @SerializedName("FullAddress")
    public String fullAddress;
    @Expose
    @SerializedName("LBTab")
    public String lBTab;
    @Expose
    @SerializedName("RegArea")
    public String regArea;
    @Expose
    @SerializedName("TotalFloor")
    public String totalFloor;
    @Expose
    @SerializedName("UseDesc")
    public String useDesc;

    public String getBuildedDate() {
        return buildedDate;
    }

    public String getFloorDesc() {
        return floorDesc;
    }

    public String getFullAddress() {
        return fullAddress;
    }

    public String getLBTab() {
        return lBTab;
    }

    public String getRegArea() {
        return regArea;
    }

    public String getTotalFloor() {
        return totalFloor;
    }

    public String getUseDesc() {
        return useDesc;
    }

    public void setBuildedDate(String buildedDate) {
        this.buildedDate = buildedDate;
    }

    public void setFloorDesc(String floorDesc) {
        this.floorDesc = floorDesc;
    }

    public void setFullAddress(String fullAddress) {
        this.fullAddress = fullAddress;
    }

    public void setLBTab(String lBTab) {
        this.lBTab = lBTab;
    }

    public void setRegArea(String regArea) {
        this.regArea = regArea;
    }

    public void setTotalFloor(String totalFloor) {
        this.totalFloor = totalFloor;
    }

    public void setUseDesc(String useDesc) {
        this.useDesc = useDesc;
    }

}
