package unnamed;

import android.content.Context;

import com.evtenex.android.common.libs.validator.AbstractValidator;

/**
 * Valid when the value, without surrounding white space, is a mobile number of exactly the given
 * number of digits and nothing else.
 */
public class CellPhoneValidator extends AbstractValidator {
    private final int digits;

    public CellPhoneValidator(Context context, String digits, int errorMessageRes) {
        super(context, errorMessageRes);
        this.digits = Integer.parseInt(digits);
    }

    @Override
    public boolean isValid(String value) {
        return value.trim().matches("\\d{" + digits + "}");
    }
}
