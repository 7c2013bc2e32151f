/*
 * Plain carrier for story and floor-location inputs, three of them held as strings.
 */
package com.evtenex.android.common.libs.validator;

public class HouseFloorValidateData {
	public int story;
	public String storyFrom;
	public String storyTo;
	public String storyTotal;
	public int floorLocationFrom;
	public int floorLocationTo;
}
