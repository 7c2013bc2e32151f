/*
 * Sugar ORM record keeping search parameters as a single string column; the empty constructor
 * serves row loading.
 */
package com.syvatix.rent.app.model.orm;

import com.orm.SugarRecord;

public class SearchParamsRecord extends SugarRecord {

    public SearchParamsRecord()
    {
    }

    public SearchParamsRecord(String searchParams)
    {
        this.searchParams = searchParams;
    }

    public String searchParams;

}
