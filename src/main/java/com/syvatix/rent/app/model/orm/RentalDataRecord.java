/*
 * Sugar ORM record that keeps rental data as one string column, with an empty constructor for
 * loading rows.
 */
package com.syvatix.rent.app.model.orm;

import com.orm.SugarRecord;

public class RentalDataRecord extends SugarRecord {

    public RentalDataRecord()
    {
    }

    public RentalDataRecord(String rentalData)
    {
        this.rentalData = rentalData;
    }

    public String rentalData;

}
