/*
 * Stores and reads the two cached lists as single Sugar ORM rows at fixed ids. Each row holds the
 * list JSON and the status update time it was fetched under. Reads return null until the first
 * save, and saves overwrite that one row in place.
 */
package com.dravarix.lib.sync.data.app.model;

import android.util.Log;

import com.dravarix.lib.sync.data.app.Constants;
import com.dravarix.lib.sync.data.app.model.orm.DistrictDataRecord;
import com.dravarix.lib.sync.data.app.model.orm.MrtDataRecord;
import com.orm.SugarRecord;

public class SyncDataProvider {

  public static final String TAG = SyncDataProvider.class.getSimpleName();

  public static SyncDataProvider mInstance = null;

  public static SyncDataProvider getInstance() {
    if (mInstance == null) {
      mInstance = new SyncDataProvider();
    }
    return mInstance;
  }

  public DistrictDataRecord getDistrictData() {
    // findById gives null when no row exists; both branches of the if return that same value.
    DistrictDataRecord districtData = SugarRecord.findById(DistrictDataRecord.class, Constants.DISTRICT_DB_ID);
    if (districtData == null) {
      return null;
    } else {
      return districtData;
    }
  }

  public MrtDataRecord getMrtData() {
    MrtDataRecord mrtData = SugarRecord.findById(MrtDataRecord.class, Constants.MRT_DB_ID);
    if (mrtData == null) {
      return null;
    } else {
      return mrtData;
    }
  }

  public void saveDistrictData(String updateTime, String districtData) {
    // A null time or null data only logs an error and leaves the stored row untouched, so the old
    // cache stays in use.
    if (updateTime != null && districtData != null) {
      DistrictDataRecord districtDataRecord;
      DistrictDataRecord districtRecordDB = SugarRecord.findById(DistrictDataRecord.class, Constants.DISTRICT_DB_ID);
      if (districtRecordDB == null) {
        districtDataRecord = new DistrictDataRecord(updateTime, districtData);
        // The id is set explicitly before save so the row lands at DISTRICT_DB_ID, the id that
        // getDistrictData looks up.
        districtDataRecord.setId(Constants.DISTRICT_DB_ID);
      } else {
        // An existing row is updated in place, so repeated saves keep a single district row under
        // this id.
        districtDataRecord = districtRecordDB;
        districtDataRecord.updateTime = updateTime;
        districtDataRecord.districtData = districtData;
      }

      districtDataRecord.save();

    } else {
      Log.e(TAG, "district data null");
    }
  }

  public void saveMRTData(String updateTime, String mrtData) {
    if (updateTime != null && mrtData != null) {
      MrtDataRecord mrtDataRecord;
      MrtDataRecord mrtDataRecordDB = SugarRecord.findById(MrtDataRecord.class, Constants.MRT_DB_ID);
      if (mrtDataRecordDB == null) {
        mrtDataRecord = new MrtDataRecord(updateTime, mrtData);
        // Same fixed-id rule for the MRT row at MRT_DB_ID.
        mrtDataRecord.setId(Constants.MRT_DB_ID);
      } else {
        mrtDataRecord = mrtDataRecordDB;
        mrtDataRecord.updateTime = updateTime;
        mrtDataRecord.mrtData = mrtData;
      }

      mrtDataRecord.save();
    } else {
      Log.e(TAG, "mrt data null");
    }
  }
}
