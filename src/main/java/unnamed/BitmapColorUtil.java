/*
 * Shrinks the bitmap to one filtered pixel and returns that pixel's color.
 */
package unnamed;

import android.graphics.Bitmap;

public class BitmapColorUtil {

    public static int getAverageColor(Bitmap bitmap) {
        return Bitmap.createScaledBitmap(bitmap, 1, 1, true).getPixel(0, 0);
    }

}
