/*
 * Holder for one MRT line or station cell; enabled decides how its grid cell is drawn.
 */
package com.fourmob.picker.area;

public class MRTDataObject {
	public String lineID;
	public String lineName;
	public String stationID;
	public String stationName;
	public String lat;
	public String lng;
	public String sort;
	public boolean enabled;
}
