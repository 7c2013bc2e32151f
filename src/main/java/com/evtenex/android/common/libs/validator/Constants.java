/*
 * Keeps shared int settings in one lazily created instance; each field stays zero until a caller
 * assigns it.
 */
package com.evtenex.android.common.libs.validator;

public class Constants {
	public static Constants mInstance;
	public int MULTIPLE_FLOORS;
	public int SINGLE_FLOOR;
	public int UNDER_GROUND;
	public int GROUND;
	public int RENTAL_MINIMUM_PRICE;

	public static Constants getInstance() {
		if (mInstance == null) {
			mInstance = new Constants();
		}
		return mInstance;
	}
}
