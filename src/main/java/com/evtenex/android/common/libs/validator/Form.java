package com.evtenex.android.common.libs.validator;

import java.util.ArrayList;
import java.util.List;

/**
 * A form made of {@link Validate}s, checked together.
 * 
 */
public class Form {

	/**
	 * The list saving {@link Validate}.
	 */
	public List<Validate> mValidates = new ArrayList<Validate>();

	/**
	 * Adds a validate
	 */
	public void addValidates(Validate validate) {
		mValidates.add(validate);
	}

	/**
	 * Runs every validate, so every invalid field gets its alert color, and passes the error
	 * message of the first invalid one to its error callback.
	 * 
	 * @return True if all are valid, false otherwise.
	 */
	public boolean validate() {
		Validate firstInvalid = null;
		for (Validate validate : mValidates) {
			if (!validate.isValid() && firstInvalid == null) {
				firstInvalid = validate;
			}
		}
		if (firstInvalid == null) {
			return true;
		}
		firstInvalid.errorMessageCallback.onError(firstInvalid.errorMessage);
		return false;
	}
}
