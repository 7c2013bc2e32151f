package unnamed;

import android.content.Context;
import android.util.TypedValue;
import android.widget.EditText;

import com.edmodo.rangebar.RangeBar;

public class DensityUtils {

    /** Density-independent pixels to whole screen pixels on this device. */
    public static int dpToPx(Context context, float dp) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                context.getResources().getDisplayMetrics()));
    }

    /**
     * True for a range bar report that selects no entries of its table: a thumb dragged past either
     * end (RangeBar reports such indices) or a left thumb right of the right one.
     */
    public static boolean shouldSkipRangeChange(RangeBar rangeBar, int[] values, int leftIndex, int rightIndex) {
        return leftIndex < 0 || rightIndex >= values.length || leftIndex > rightIndex;
    }

    /** True when a text change did not come from the user typing in the field, that is, it has no focus. */
    public static boolean shouldSkipTextChange(EditText editText) {
        return !editText.hasFocus();
    }
}
