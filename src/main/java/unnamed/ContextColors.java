package unnamed;

import android.content.Context;

import androidx.core.content.ContextCompat;

/**
 * Colour resources resolved against the context's theme.
 */
public class ContextColors {
    public static int getColor(Context context, int colorResId) {
        return ContextCompat.getColor(context, colorResId);
    }
}
