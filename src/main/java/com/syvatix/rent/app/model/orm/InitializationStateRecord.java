/*
 * Sugar ORM record storing a single integer state, with an empty constructor for loading rows.
 */
package com.syvatix.rent.app.model.orm;

import com.orm.SugarRecord;

public class InitializationStateRecord extends SugarRecord {

    public InitializationStateRecord()
    {
    }

    public InitializationStateRecord(int state)
    {
        this.state = state;
    }

    public int state;

}
