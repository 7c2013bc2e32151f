package unnamed;

import android.content.Context;

import com.evtenex.android.common.libs.validator.ValidatorException;
import com.syvatix.rent.app.R;

import java.util.Calendar;

/**
 * Rule for a move-in date given as year, month (1 to 12) and day: it must be a real calendar date
 * and not before today.
 */
public class DateRangeValidator extends RangeRule {

    public DateRangeValidator(Context context) {
        super(context, R.string.error_new_house_profile_no_ingoing_date);
    }

    @Override
    public boolean check(int year, int month, int day) throws ValidatorException {
        Calendar date = Calendar.getInstance();
        date.clear();
        date.setLenient(false);
        date.set(year, month - 1, day);
        try {
            date.getTimeInMillis();
        } catch (IllegalArgumentException e) {
            throw new ValidatorException(message);
        }
        Calendar today = Calendar.getInstance();
        today.set(Calendar.HOUR_OF_DAY, 0);
        today.set(Calendar.MINUTE, 0);
        today.set(Calendar.SECOND, 0);
        today.set(Calendar.MILLISECOND, 0);
        return !date.before(today);
    }
}
