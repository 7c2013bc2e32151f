package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import com.evtenex.android.common.libs.validator.AbstractValidate;
import com.evtenex.android.common.libs.validator.TextColorHolder;

/**
 * Checks that a county (ids[0]) and a district (ids[1]) were picked. The array is read at each
 * check, so later picks written into it count. The label takes the alert colour on failure, and
 * errorMessage holds the reason ("" when valid).
 */
public class DistrictValidator extends AbstractValidate {
    public Context context;
    public TextView labelView;
    public TextColorHolder colorHolder;
    public DistrictDialogProvider messageProvider;
    public String[] ids;
    public String errorMessage = "";

    public DistrictValidator(Context context, TextView labelView, TextColorHolder colorHolder,
                             DistrictDialogProvider messageProvider, String[] ids) {
        this.context = context;
        this.labelView = labelView;
        this.colorHolder = colorHolder;
        this.messageProvider = messageProvider;
        this.ids = ids;
    }

    @Override
    public boolean isValid() {
        boolean valid = !TextUtils.isEmpty(ids[0]) && !TextUtils.isEmpty(ids[1]);
        errorMessage = valid ? "" : messageProvider.getMessage();
        labelView.setTextColor(context.getResources().getColor(
                valid ? colorHolder.sourceLabelColor : colorHolder.alertLabelColor));
        return valid;
    }
}
