package com.evtenex.android.common.libs.validator;

/**
 * Base of a validate: one check over one or more fields of a form.
 * 
 */
public abstract class AbstractValidate {

	/**
	 * Determines if the checked fields are valid or not.
	 * 
	 * @return True if valid, false otherwise.
	 */
	public abstract boolean isValid();
}
