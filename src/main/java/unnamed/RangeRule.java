package unnamed;

import android.content.Context;

import com.evtenex.android.common.libs.validator.ValidatorException;

/**
 * Rule for a house layout (rooms, living rooms, bathrooms): no count may be negative, and at least
 * one must be above zero, 0/0/0 meaning no layout was chosen.
 */
public class RangeRule {
    public Context context;
    public String message;

    public RangeRule(Context context, int messageRes) {
        this.context = context;
        this.message = context.getString(messageRes);
    }

    public boolean check(int first, int second, int third) throws ValidatorException {
        if (first < 0 || second < 0 || third < 0) {
            throw new ValidatorException(message);
        }
        return first + second + third > 0;
    }
}
