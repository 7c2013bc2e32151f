/*
 * Receives sync results: each list arrives through its own success method, and a failed list
 * download arrives as its error message.
 */
package com.dravarix.lib.sync.data.app;

import com.dravarix.lib.sync.data.app.model.gson.DistrictList;
import com.dravarix.lib.sync.data.app.model.gson.MRTList;

public interface SyncDataCallback {

    void onSyncMRTDataSuccess(MRTList mrtList);

    void onSyncDistrictDataSuccess(DistrictList districtList);

    void onSyncDataFailure(String errorMessage);
}
