/*
 * Sugar ORM record storing one integer member identity; the empty constructor lets Sugar ORM
 * rebuild it from a row.
 */
package com.syvatix.rent.app.model.orm;

import com.orm.SugarRecord;

public class MemberIdentityRecord extends SugarRecord {

    public MemberIdentityRecord()
    {
    }

    public MemberIdentityRecord(int memberIdentity)
    {
        this.memberIdentity = memberIdentity;
    }

    public int memberIdentity;

}
