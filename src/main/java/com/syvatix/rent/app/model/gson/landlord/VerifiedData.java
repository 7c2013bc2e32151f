/*
 * Holds one verification response decoded by Gson: several descriptive strings, a status Message
 * and an Integer VerifiedStatus, with plain accessors over public fields.
 */
package com.syvatix.rent.app.model.gson.landlord;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class VerifiedData {

    /**
     * The date is kept as a raw string in whatever format it arrives; nothing here parses it.
     */
    @SerializedName("BuildedDate")
    @Expose
    public String buildedDate;

    @SerializedName("FloorDesc")
    @Expose
    public String floorDesc;

    @SerializedName("FullAddress")
    @Expose
    public String fullAddress;

    @SerializedName("Message")
    @Expose
    public String message;

    /**
     * Area arrives as a String, not a number, so the caller must parse it before doing arithmetic.
     */
    @SerializedName("RegArea")
    @Expose
    public String regArea;

    @SerializedName("UseDesc")
    @Expose
    public String useDesc;

    /**
     * Integer code not interpreted here; it is null when absent, so compare with equals or check
     * for null before unboxing.
     */
    @SerializedName("VerifiedStatus")
    @Expose
    public Integer verifiedStatus;

    public String getBuildedDate() {

        return buildedDate;
    }

    public String getFloorDesc() {

        return floorDesc;
    }

    public String getFullAddress() {

        return fullAddress;
    }

    public String getMessage() {

        return message;
    }

    public String getRegArea() {

        return regArea;
    }

    public String getUseDesc() {

        return useDesc;
    }

    public Integer getVerifiedStatus() {

        return verifiedStatus;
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

    public void setMessage(String message) {

        this.message = message;
    }

    public void setRegArea(String regArea) {

        this.regArea = regArea;
    }

    public void setUseDesc(String useDesc) {

        this.useDesc = useDesc;
    }

    /**
     * Accepts null, which the getter then returns unchanged.
     */
    public void setVerifiedStatus(Integer verifiedStatus) {

        this.verifiedStatus = verifiedStatus;
    }

}
