package unnamed;

import android.content.Context;

import com.syvatix.rent.app.R;

/**
 * Supplies the message for a county and district that were not picked in the area dialog.
 */
public class DistrictDialogProvider {
    public Context context;

    public DistrictDialogProvider(Context context) {
        this.context = context;
    }

    public String getMessage() {
        return context.getString(R.string.error_new_house_profile_no_county_and_district);
    }
}
