package com.fourmob.picker;

import com.fourmob.picker.area.DistrictDataObject;
import com.fourmob.picker.area.MRTDataObject;

/**
 * What the area and MRT picker views report back to the dialog that shows them: a first-level
 * pick (county, MRT line) opens its second level, a second-level pick is the answer.
 */
public interface PickerController {
	void onCountySelected(String county);

	void onDistrictSelected(DistrictDataObject district);

	void onMrtLineSelected(String lineName);

	void onMrtStationSelected(MRTDataObject station);
}
