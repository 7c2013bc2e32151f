package com.syvatix.rent.app.model.gson;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * SchoolID mixes digits and letters, as in "05018A1", so it must stay String. Count also arrives
 * as a string.
 */
public class SchoolNameResult {

    @Expose
    @SerializedName("Count")
    public String count;
    @Expose
    @SerializedName("SchoolID")
    public String schoolID;
    @Expose
    @SerializedName("SchoolName")
    public String schoolName;
    @Expose
    @SerializedName("SchoolType")
    public Long schoolType;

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

    /**
     * @return The schoolID
     */
    public String getSchoolID() {
        return schoolID;
    }

    /**
     * @param schoolID The SchoolID
     */
    public void setSchoolID(String schoolID) {
        this.schoolID = schoolID;
    }

    /**
     * @return The schoolName
     */
    public String getSchoolName() {
        return schoolName;
    }

    /**
     * @param schoolName The SchoolName
     */
    public void setSchoolName(String schoolName) {
        this.schoolName = schoolName;
    }

    /**
     * @return The schoolType
     */
    public Long getSchoolType() {
        return schoolType;
    }

    /**
     * @param schoolType The SchoolType
     */
    public void setSchoolType(Long schoolType) {
        this.schoolType = schoolType;
    }

}
