package com.evtenex.android.common.libs.validator;

/**
 * The interface of callback of occurring error message.
 * 
 */
public interface ErrorMessageCallback {

	/**
	 * Receives the message of the validator that failed, or the message of its exception.
	 */
	public void onError(String message);
}
