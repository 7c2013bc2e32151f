package unnamed;

import android.content.Context;

import com.evtenex.android.common.libs.validator.AbstractValidator;
import com.evtenex.android.common.libs.validator.Constants;

/**
 * Passes a monthly rent of at least Constants.RENTAL_MINIMUM_PRICE. Text that is not a whole
 * number fails.
 */
public class RentalRangeValidator extends AbstractValidator {

    public RentalRangeValidator(Context context, int errorMessageRes) {
        super(context, errorMessageRes);
    }

    @Override
    public boolean isValid(String value) {
        try {
            return Integer.parseInt(value.trim()) >= Constants.getInstance().RENTAL_MINIMUM_PRICE;
        } catch (NumberFormatException e) {
            return false;
        }
    }
}
