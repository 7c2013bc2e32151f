/*
 * Holder for one county or district cell; enabled decides whether its grid cell is drawn enabled.
 */
package com.fourmob.picker.area;

public class DistrictDataObject {
	public String county;
	public String countyID;	
	public String district;
	public String districtID;
	public String lat;
	public String lng;
	public String sort;
	public boolean enabled;
}
