package com.syvatix.rent.app.widget;

import android.content.Context;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * ImageView that scales the image to cover the whole view, anchored at the top-left, so any
 * overflow is cropped at the bottom or right.
 */
public class TopCropImageView extends ImageView {
    public TopCropImageView(Context context) {
        super(context);
        // MATRIX scale type is required; with any other type the matrix set in updateImageMatrix
        // is ignored.
        setScaleType(ScaleType.MATRIX);
    }

    public TopCropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
    }

    public TopCropImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setScaleType(ScaleType.MATRIX);
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Recomputed after every layout, because the scale depends on the view size.
        updateImageMatrix();
    }

    public final void updateImageMatrix() {
        // With no drawable there is nothing to scale, and the matrix is left as it was.
        if (getDrawable() == null) {
            return;
        }
        final Matrix matrix = getImageMatrix();
        float scaleFactor, scaleFactorWidth, scaleFactorHeight;

        // Example: a 400x300 view and a 200x200 drawable. 200*300 is not greater than 200*400, so
        // the width scale 2.0 is used. The image becomes 400x400 and its bottom 100 px are cut
        // off. No translation is set, so the image stays at the top.
        final int viewWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        final int viewHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        final int drawableWidth = getDrawable().getIntrinsicWidth();
        final int drawableHeight = getDrawable().getIntrinsicHeight();


        // scaleFactorWidth is used to scale the image to fill the width
        // of the ImageView
        scaleFactorWidth = (float) viewWidth / (float) drawableWidth;
        // scaleFactorHeight is used to scale the image to fill the height
        // of the ImageView
        scaleFactorHeight = (float) viewHeight / (float) drawableHeight;
        // scaleFactor is the larger of scaleFactorWidth and scaleFactorHeight
        scaleFactor = (drawableWidth * viewHeight > drawableHeight * viewWidth) ? scaleFactorHeight : scaleFactorWidth;

        // Set the appropriate scale to matrix. X and Y can be scaled
        // at the same time since the scale factors are the same
        matrix.setScale(scaleFactor, scaleFactor);
        // Set the matrix to the imageView
        setImageMatrix(matrix);
    }
}
