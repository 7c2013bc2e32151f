/*
 * Sugar ORM record storing a rental ID with its creation time, both nullable object types. Sugar
 * ORM uses the empty constructor when it reads rows back.
 */
package com.syvatix.rent.app.model.orm;

import com.orm.SugarRecord;

import java.util.Date;

public class TenantReadDetailRecord extends SugarRecord {

    public Long rentID;
    public Date createTime;

    public TenantReadDetailRecord(){}

    public TenantReadDetailRecord(
            Long rentID,
            Date createTime
    )
    {
        this.rentID = rentID;
        this.createTime = createTime;
    }

}
