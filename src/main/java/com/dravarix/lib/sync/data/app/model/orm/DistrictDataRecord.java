/*
 * Sugar ORM record that stores district data as a string together with its update time string; the
 * empty constructor lets the ORM create rows.
 */
package com.dravarix.lib.sync.data.app.model.orm;

import com.orm.SugarRecord;

public class DistrictDataRecord extends SugarRecord {
	public String updateTime;
	public String districtData;

	public DistrictDataRecord() {
	}

	public DistrictDataRecord(String updateTime, String districtData) {
		this.updateTime = updateTime;
		this.districtData = districtData;
	}
}
