/*
 * Plain public fields with no Gson annotations, so under default naming Gson uses these exact
 * field names as JSON keys.
 */
package com.syvatix.rent.app.model.gson.landlord;

public class TransactionReturn {
    public int RentWitnessID;
    public long Reason;
    public String OtherReason;
    public String Source;
    public String OtherSource;
    public int Tenant;
}
