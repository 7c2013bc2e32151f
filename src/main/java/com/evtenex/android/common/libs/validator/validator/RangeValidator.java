package com.evtenex.android.common.libs.validator.validator;

import android.content.Context;

import com.evtenex.android.common.libs.validator.AbstractValidator;

/**
 * Valid when the value is a number from min to max, both included.
 * 
 */
public class RangeValidator extends AbstractValidator {

	public double mMin;

	public double mMax;

	public RangeValidator(Context context, double min, double max, int errorMessageRes) {
		super(context, errorMessageRes);
		mMin = min;
		mMax = max;
	}

	@Override
	public boolean isValid(String value) {
		double number;
		try {
			number = Double.parseDouble(value.trim());
		} catch (NumberFormatException e) {
			// Not a number, so not in the range.
			return false;
		}
		return number >= mMin && number <= mMax;
	}
}
