/*
 * Runs four validators through Form, one field each, and checks what a refused field reports.
 * field builds a Validate on a fresh EditText and label, with a callback that stores each shown
 * message in shown. assertRefused expects Form.validate to fail, the shown message to be that
 * validator's own, and the label to take the alert colour. goodInputPasses puts four valid fields
 * in one form and expects it to pass with no message shown.
 */
package com.evtenex.android.common.libs.validator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.widget.EditText;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.evtenex.android.common.libs.validator.validator.EmailValidator;
import com.evtenex.android.common.libs.validator.validator.NotEmptyValidator;
import com.evtenex.android.common.libs.validator.validator.PhoneValidator;
import com.evtenex.android.common.libs.validator.validator.RangeValidator;
import com.syvatix.rent.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FormTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Filled by each Validate's message callback. JUnit makes a new test instance for each method,
     * so this starts null in every test.
     */
    private final String[] shown = new String[1];

    private Validate field(String text, AbstractValidator validator) {
        ViewHolder holder = new ViewHolder();
        holder.sourceView = new EditText(context);
        holder.sourceView.setText(text);
        holder.labelView = new TextView(context);
        TextColorHolder colors = new TextColorHolder();
        // These are resource ids, not colours. The refused case compares the label with the alert
        // colour resolved through the context.
        colors.sourceLabelColor = R.color.light_gray_1_alpha_100;
        colors.alertLabelColor = android.R.color.holo_red_light;
        Validate validate = new Validate(context, holder, colors, message -> shown[0] = message, null);
        validate.addValidator(validator);
        return validate;
    }

    private void assertRefused(String text, AbstractValidator validator) {
        Form form = new Form();
        Validate validate = field(text, validator);
        form.addValidates(validate);
        assertFalse(form.validate());
        assertEquals(validator.getMessage(), shown[0]);
        assertEquals(context.getColor(android.R.color.holo_red_light), validate.viewHolder.labelView.getCurrentTextColor());
    }

    @Test
    public void badInputIsRefusedWithItsMessageAndColour() {
        // A single space is expected to count as empty.
        assertRefused(" ", new NotEmptyValidator(context, R.string.error_member_syvatix_login_no_account));
        assertRefused("someone@", new EmailValidator(context, R.string.error_new_house_contact_detail_email_not_valid));
        assertRefused("call me", new PhoneValidator(context, R.string.error_new_house_contact_detail_cell_phone_not_valid));
        // 1001 lies just past the 1000.0 upper bound.
        assertRefused("1001", new RangeValidator(context, 1.0, 1000.0, R.string.error_new_house_profile_story_range));
    }

    @Test
    public void goodInputPasses() {
        Form form = new Form();
        form.addValidates(field("王小明", new NotEmptyValidator(context, R.string.error_member_syvatix_login_no_account)));
        form.addValidates(field("ming@example.com", new EmailValidator(context, R.string.error_new_house_contact_detail_email_not_valid)));
        // Dashes between the digit groups are expected to pass the phone check.
        form.addValidates(field("0912-345-678", new PhoneValidator(context, R.string.error_new_house_contact_detail_cell_phone_not_valid)));
        // 12 is inside 1.0 to 1000.0.
        form.addValidates(field("12", new RangeValidator(context, 1.0, 1000.0, R.string.error_new_house_profile_story_range)));
        assertTrue(form.validate());
        // No field was refused, so the callback never ran.
        assertEquals(null, shown[0]);
    }
}
