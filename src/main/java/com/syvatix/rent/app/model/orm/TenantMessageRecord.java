/*
 * Sugar ORM record pairing a message ID with a creation time. Both are object types, so either can
 * be null, and the empty constructor serves row loading.
 */
package com.syvatix.rent.app.model.orm;

import com.orm.SugarRecord;

import java.util.Date;

public class TenantMessageRecord extends SugarRecord {

    public Long messageID;
    public Date createTime;

    public TenantMessageRecord(){}

    public TenantMessageRecord(
            Long messageID,
            Date createTime
    )
    {
        this.messageID = messageID;
        this.createTime = createTime;
    }
}
