package com.evtenex.android.common.libs.validator.validator;

import android.content.Context;
import android.util.Patterns;

import com.evtenex.android.common.libs.validator.AbstractValidator;

/**
 * Valid when the value is a phone number: digits, optionally with a leading "+", an area code in
 * brackets and "-", "." or space between groups.
 * 
 */
public class PhoneValidator extends AbstractValidator {

	public PhoneValidator(Context context, int errorMessageRes) {
		super(context, errorMessageRes);
	}

	@Override
	public boolean isValid(String value) {
		return Patterns.PHONE.matcher(value.trim()).matches();
	}
}
