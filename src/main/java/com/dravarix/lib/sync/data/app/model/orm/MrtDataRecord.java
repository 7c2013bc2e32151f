/*
 * Sugar ORM record that stores MRT data as a string with its update time string, built the same
 * way as the district record.
 */
package com.dravarix.lib.sync.data.app.model.orm;

import com.orm.SugarRecord;

public class MrtDataRecord extends SugarRecord {
	public String updateTime;
	public String mrtData;

	public MrtDataRecord() {
	}

	public MrtDataRecord(String updateTime, String mrtData) {
		this.updateTime = updateTime;
		this.mrtData = mrtData;
	}
}
