package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.evtenex.android.common.libs.validator.AbstractValidate;
import com.evtenex.android.common.libs.validator.TextColorHolder;
import com.evtenex.android.common.libs.validator.ValidatorException;

import java.util.ArrayList;
import java.util.List;

/**
 * Checks the move-in date of the profile step. With the "free" radio button checked any date
 * passes; otherwise the year, month and day views must hold a date that every added rule accepts.
 * The label (badgeView) takes the alert colour on failure and the normal colour otherwise.
 */
public class IngoingDateValidator extends AbstractValidate {
    public Context context;
    public HouseViewHolder selector;
    public TextColorHolder colorHolder;
    public List<RangeRule> rules = new ArrayList<>();

    public IngoingDateValidator(Context context, HouseViewHolder selector, TextColorHolder colorHolder) {
        this.context = context;
        this.selector = selector;
        this.colorHolder = colorHolder;
    }

    public void addRule(RangeRule rule) {
        rules.add(rule);
    }

    @Override
    public boolean isValid() {
        boolean valid = selector.radioButton.isChecked() || isDateValid();
        selector.badgeView.setTextColor(context.getResources().getColor(
                valid ? colorHolder.sourceLabelColor : colorHolder.alertLabelColor));
        return valid;
    }

    public final boolean isDateValid() {
        String year = selector.dateView.getText().toString();
        String month = selector.monthView.getText().toString();
        String day = selector.dayView.getText().toString();
        if (TextUtils.isEmpty(year) || TextUtils.isEmpty(month) || TextUtils.isEmpty(day)) {
            return false;
        }
        try {
            for (RangeRule rule : rules) {
                if (!rule.check(Integer.parseInt(year), Integer.parseInt(month), Integer.parseInt(day))) {
                    return false;
                }
            }
        } catch (ValidatorException | NumberFormatException e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }
}
