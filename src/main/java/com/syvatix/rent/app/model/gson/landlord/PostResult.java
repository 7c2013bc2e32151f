/*
 * Holds a response decoded by Gson, with a string CaseID, a Message and two int fields.
 */
package com.syvatix.rent.app.model.gson.landlord;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PostResult {

    @SerializedName("CaseID")
    @Expose
    public String caseID;

    /**
     * Primitive int, so a missing key reads as 0, and callers cannot tell an absent value from a
     * real 0.
     */
    @SerializedName("CertifiedAction")
    @Expose
    public int certifiedAction;

    @SerializedName("Message")
    @Expose
    public String message;

    /**
     * Also an int, unlike the Integer RentID in the other models here, so it is never null.
     */
    @SerializedName("RentID")
    @Expose
    public int rentID;

    public String getCaseID() {

        return caseID;
    }

    public int getCertifiedAction() {

        return certifiedAction;
    }

    public String getMessage() {

        return message;
    }

    public int getRentID() {

        return rentID;
    }

    public void setCaseID(String caseID) {

        this.caseID = caseID;
    }

    public void setCertifiedAction(int certifiedAction) {

        this.certifiedAction = certifiedAction;
    }

    public void setMessage(String message) {

        this.message = message;
    }

    public void setRentID(int rentID) {

        this.rentID = rentID;
    }

}
