package com.evtenex.android.common.libs.validator;

import android.content.Context;

/**
 * Abstract class of validator
 * 
 */
public abstract class AbstractValidator {
	/**
	 * Context
	 */
	public Context mContext;

	/**
	 * The resource id of error message
	 */
	public int mErrorMessageRes;

	/**
	 * The error message
	 */
	public String mErrorMessageString;

	/**
	 * Constructor
	 * 
	 * @param context
	 *            The context needed for getting resources.
	 * @param errorMessageRes
	 *            The resource id of string representing the error message.
	 */
	public AbstractValidator(Context context, int errorMessageRes) {
		mContext = context;
		mErrorMessageRes = errorMessageRes;
		// The message is resolved once here, so the context must be non-null; later context or
		// locale changes do not update it.
		mErrorMessageString = mContext.getString(mErrorMessageRes);
	}

	/**
	 * Constructor taking the error message directly.
	 * 
	 */
	public AbstractValidator(Context mContext, String mErrorMessageString) {
		// This constructor never reads resources, so mErrorMessageRes stays 0 and the context is
		// only stored.
		this.mContext = mContext;
		this.mErrorMessageString = mErrorMessageString;
	}

	/**
	 * Gets the error message
	 */
	public String getMessage() {
		return mErrorMessageString;
	}

	/**
	 * Get the context
	 * @return {@link Context}
	 */
	public Context getContext() {
		return mContext;
	}

	/**
	 * Set the context
	 * @param context The {@link Context} you want to set. 
	 */
	public void setContext(Context context) {
		// The error message is not resolved again with the new context.
		mContext = context;
	}

	/**
	 * Determines if the specified string is valid or not.
	 * 
	 * @param value
	 *            The string to validate
	 * @return True if valid, false otherwise.
	 */
	public abstract boolean isValid(String value) throws ValidatorException;
}
