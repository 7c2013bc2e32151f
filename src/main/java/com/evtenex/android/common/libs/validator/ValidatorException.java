package com.evtenex.android.common.libs.validator;

/**
 * Thrown by a validator that cannot check a value; its message is shown as the error message.
 * 
 */
public class ValidatorException extends Exception {

	public ValidatorException(String message) {
		super(message);
	}
}
