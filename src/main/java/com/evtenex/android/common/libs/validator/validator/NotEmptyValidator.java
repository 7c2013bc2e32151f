package com.evtenex.android.common.libs.validator.validator;

import android.content.Context;

import com.evtenex.android.common.libs.validator.AbstractValidator;

/**
 * Valid when the value holds something other than white space.
 * 
 */
public class NotEmptyValidator extends AbstractValidator {

	public NotEmptyValidator(Context context, int errorMessageRes) {
		super(context, errorMessageRes);
	}

	@Override
	public boolean isValid(String value) {
		return value.trim().length() > 0;
	}
}
