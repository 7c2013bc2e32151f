/*
 * Checks three integer form fields against a list of RangeRule checks and colours a label field to
 * show the outcome. Rules are collected through addRule before isValid is called. For each rule,
 * isValid re-parses secondText, thirdText and fourthText as integers and passes them to the rule.
 * The first rule that fails, throws, or meets unparseable input sets firstText to the alert colour
 * and returns false. Otherwise firstText gets the source colour and true is returned.
 */
package unnamed;

import android.content.Context;

import com.evtenex.android.common.libs.validator.AbstractValidate;
import com.evtenex.android.common.libs.validator.TextColorHolder;
import com.evtenex.android.common.libs.validator.ValidatorException;

import java.util.ArrayList;
import java.util.List;

public class RuleValidator extends AbstractValidate {
    public RentItemHolder formFields;
    public Context context;
    public TextColorHolder colorHolder;
    /**
     * Rules are checked in insertion order. With an empty list, isValid always returns true and
     * sets the source colour.
     */
    public List<RangeRule> rules = new ArrayList<>();

    public RuleValidator(Context context, RentItemHolder formFields, TextColorHolder colorHolder) {
        this.context = context;
        this.formFields = formFields;
        this.colorHolder = colorHolder;
    }

    public void addRule(RangeRule rule) {
        rules.add(rule);
    }

    @Override
    public boolean isValid()    {
        for (RangeRule rule : rules)   {
            // Each field must hold integer text. parseInt throws NumberFormatException on empty or
            // non-numeric input, and such input marks the form invalid.
            try {
                int a = Integer.parseInt(formFields.secondText.getText().toString());
                int b = Integer.parseInt(formFields.thirdText.getText().toString());
                int c = Integer.parseInt(formFields.fourthText.getText().toString());

                if (!rule.check(a, b, c))    {
                    formFields.firstText.setTextColor(context.getResources().getColor(colorHolder.alertLabelColor));
                    return false;
                }
            } catch (NumberFormatException e)  {
                formFields.firstText.setTextColor(context.getResources().getColor(colorHolder.alertLabelColor));
                return false;
            } catch (ValidatorException e)  {
                e.printStackTrace();

                formFields.firstText.setTextColor(context.getResources().getColor(colorHolder.alertLabelColor));
                return false;
            }
        }

        formFields.firstText.setTextColor(context.getResources().getColor(colorHolder.sourceLabelColor));

        return true;
    }
}
