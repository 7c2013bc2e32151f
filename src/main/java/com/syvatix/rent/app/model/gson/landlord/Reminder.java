/*
 * Holds one reminder entry decoded by Gson, used in the Reminders list of TodayNews, with plain
 * accessors over public fields.
 */
package com.syvatix.rent.app.model.gson.landlord;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Reminder {

    /**
     * Display text kept as sent; nothing here derives it from the other fields.
     */
    @SerializedName("AvailableShow")
    @Expose
    public String availableShow;

    @SerializedName("CaseName")
    @Expose
    public String caseName;

    @SerializedName("CaseNumber")
    @Expose
    public String caseNumber;

    /**
     * Integer ID that is null when the key is missing, so check it before unboxing to int.
     */
    @SerializedName("RentID")
    @Expose
    public Integer rentID;

    public String getAvailableShow() {

        return availableShow;
    }

    public String getCaseName() {

        return caseName;
    }

    public String getCaseNumber() {

        return caseNumber;
    }

    public Integer getRentID() {

        return rentID;
    }

    public void setAvailableShow(String availableShow) {

        this.availableShow = availableShow;
    }

    public void setCaseName(String caseName) {

        this.caseName = caseName;
    }

    public void setCaseNumber(String caseNumber) {

        this.caseNumber = caseNumber;
    }

    public void setRentID(Integer rentID) {

        this.rentID = rentID;
    }

}
