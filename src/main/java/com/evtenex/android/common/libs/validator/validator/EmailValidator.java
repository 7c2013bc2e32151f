/*
 * Checks a trimmed value against the platform's Patterns.EMAIL_ADDRESS, so surrounding spaces do
 * not fail it.
 */
package com.evtenex.android.common.libs.validator.validator;

import android.content.Context;
import android.util.Patterns;

import com.evtenex.android.common.libs.validator.AbstractValidator;

/**
 * Valid when the value is an e-mail address.
 * 
 */
public class EmailValidator extends AbstractValidator {

	public EmailValidator(Context context, int errorMessageRes) {
		super(context, errorMessageRes);
	}

	@Override
	public boolean isValid(String value) {
		// matches() requires the whole trimmed string to fit the pattern.
		return Patterns.EMAIL_ADDRESS.matcher(value.trim()).matches();
	}
}
