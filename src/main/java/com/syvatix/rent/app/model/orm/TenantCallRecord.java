/*
 * Sugar ORM record pairing a rental ID with a creation time as a Long and a Date column; the empty
 * constructor is used when loading rows.
 */
package com.syvatix.rent.app.model.orm;

import com.orm.SugarRecord;

import java.util.Date;

public class TenantCallRecord extends SugarRecord {

    public Long rentID;
    public Date createTime;

    public TenantCallRecord(){}

    public TenantCallRecord(
            Long rentID,
            Date createTime
    )
    {
        this.rentID = rentID;
        this.createTime = createTime;
    }

}
