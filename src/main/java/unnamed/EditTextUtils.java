package unnamed;

import android.text.TextUtils;
import android.widget.EditText;

public class EditTextUtils {

    /**
     * True when the field holds no text, or only blanks.
     */
    public static boolean isEmpty(EditText editText) {
        return TextUtils.isEmpty(editText.getText().toString().trim());
    }
}
