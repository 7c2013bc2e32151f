package com.evtenex.android.common.libs.validator;

import android.widget.TextView;

/**
 * Holder for finding the text-view on the renewUI component.
 * 
 */
public class ViewHolder {
	/**
	 * Source text view.
	 */
	public TextView sourceView;
	/**
	 * Label text view
	 */
	public TextView labelView;

}
