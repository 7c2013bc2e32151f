/*
 * Supplies the picker dialog library with district and MRT data strings taken from the synced data
 * provider. Each getter returns null when no synced record exists.
 */
package com.syvatix.rent.app.model;

import com.dravarix.lib.sync.data.app.SyncDataUtils;

public class PickerDialogDataProvider implements com.fourmob.picker.model.DataAPI {

    public static final String TAG = "PickerDialogDataProvider";

    @Override
    public String getDistrictData() {
        String districtData = null;
        // Each getter queries the sync provider twice: once to test for a record and once to read
        // its string field.
        if (SyncDataUtils.getInstance().getSyncDataProvider().getDistrictData() == null) {
            districtData = null;
        } else {
            districtData = SyncDataUtils.getInstance().getSyncDataProvider().getDistrictData().districtData;
        }
        return districtData;
    }

    @Override
    public String getMrtData() {
        String mrtData = null;
        if (SyncDataUtils.getInstance().getSyncDataProvider().getMrtData() == null) {
            mrtData = null;
        } else {
            mrtData = SyncDataUtils.getInstance().getSyncDataProvider().getMrtData().mrtData;
        }
        return mrtData;
    }
}
