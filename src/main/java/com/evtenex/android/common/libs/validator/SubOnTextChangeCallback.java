package com.evtenex.android.common.libs.validator;

import android.text.Editable;

/**
 * Callback for executing sub process when text changed.
 * 
 * 
 */
public interface SubOnTextChangeCallback {
	/**
	 * Runs from afterTextChanged before the label color is reset.
	 */
	public void afterTextChange(final Editable editable);
}
