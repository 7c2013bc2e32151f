package unnamed;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;
import android.view.View;

/**
 * Bitmap helpers for the blurred backgrounds, round avatars and pictures of the screens. Every
 * method returns a new bitmap and leaves its argument as it is.
 */
public class BitmapUtils {

    /** Blurs with the given radius, which RenderScript allows from above 0 up to 25. */
    public static Bitmap blur(RenderScript renderScript, Bitmap source, float radius) {
        return blur(renderScript, source, radius, 1f);
    }

    /** Scales by scale first (1 keeps the size; smaller is faster and blurs more), then blurs. */
    public static Bitmap blur(RenderScript renderScript, Bitmap source, float radius, float scale) {
        int width = Math.max(1, Math.round(source.getWidth() * scale));
        int height = Math.max(1, Math.round(source.getHeight() * scale));
        Bitmap input = Bitmap.createScaledBitmap(source, width, height, true)
                .copy(Bitmap.Config.ARGB_8888, true);
        Bitmap output = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);

        Allocation in = Allocation.createFromBitmap(renderScript, input);
        Allocation out = Allocation.createFromBitmap(renderScript, output);
        ScriptIntrinsicBlur script = ScriptIntrinsicBlur.create(renderScript, Element.U8_4(renderScript));
        script.setRadius(Math.max(0.1f, Math.min(25f, radius)));
        script.setInput(in);
        script.forEach(out);
        out.copyTo(output);

        in.destroy();
        out.destroy();
        script.destroy();
        input.recycle();
        return output;
    }

    /** The activity's whole window as drawn now, or null while it has no size yet. */
    public static Bitmap captureScreen(Activity activity) {
        View view = activity.getWindow().getDecorView();
        if (view.getWidth() <= 0 || view.getHeight() <= 0) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /** The largest centred square, cut into a circle; outside the circle is transparent. */
    public static Bitmap circleCrop(Bitmap source) {
        int size = Math.min(source.getWidth(), source.getHeight());
        Bitmap output = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        BitmapShader shader = new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        Matrix matrix = new Matrix();
        matrix.setTranslate(-(source.getWidth() - size) / 2f, -(source.getHeight() - size) / 2f);
        shader.setLocalMatrix(matrix);
        paint.setShader(shader);
        new Canvas(output).drawCircle(size / 2f, size / 2f, size / 2f, paint);
        return output;
    }

    /** The largest centred square, so a centred point (the house on a map) stays in the middle. */
    public static Bitmap adjustBitmap(Bitmap source) {
        int size = Math.min(source.getWidth(), source.getHeight());
        return Bitmap.createBitmap(source, (source.getWidth() - size) / 2, (source.getHeight() - size) / 2, size, size);
    }

    /** Mirror image: direction 0 turns it upside down (a reflection below), any other value left to right. */
    public static Bitmap flipBitmap(Bitmap source, int direction) {
        Matrix matrix = new Matrix();
        if (direction == 0) {
            matrix.preScale(1f, -1f);
        } else {
            matrix.preScale(-1f, 1f);
        }
        return Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, true);
    }
}
