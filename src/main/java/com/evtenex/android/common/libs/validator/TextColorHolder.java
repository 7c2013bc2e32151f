package com.evtenex.android.common.libs.validator;

/**
 * Holder for finding the color of label.
 * 
 */
public class TextColorHolder {
	/**
	 * Source color of the label
	 */
	public int sourceLabelColor;

	/**
	 * Alert color of the label.
	 */
	public int alertLabelColor;

}
