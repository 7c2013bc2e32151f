/*
 * Channel through which ParseRawDataAsyncTask hands a finished district or MRT list back to a
 * picker view.
 */
package com.fourmob.picker.area;

import java.util.ArrayList;

public interface DataProcessCallback {
	public void onFinishParsingAdministrativeDistrictRawData(ArrayList<DistrictDataObject> arrayData);
	
	public void onFinishParsingMRTRawData(ArrayList<MRTDataObject> arrayData);
}
