package com.syvatix.rent.app.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Displays text cut at the last whole word that fits into maxLines,
 * followed by "..." at the end of the last line.
 * Does not support spans, or gravity.
 */
public class EllipsizingTextView extends TextView {

    public final List<OnEllipsizeListener> listeners = new ArrayList<>();

    public boolean ellipsized;
    /**
     * Set while ellipsize() calls setText, so onTextChanged does not replace fullText with the
     * shortened text.
     */
    public boolean settingText;

    /**
     * -1 means no line limit, and ellipsize() then leaves the text whole.
     */
    public int maxLines = -1;
    public String fullText;
    public boolean needsEllipsize;

    public float lineSpacingMultiplier = 1.0f;
    public float lineSpacingExtra = 0.0f;

    public EllipsizingTextView(Context c) {
        super(c);
    }

    public EllipsizingTextView(Context c, AttributeSet attrs) {
        super(c, attrs);
        readSuperAttrs();
    }

    public EllipsizingTextView(Context c, AttributeSet attrs, int defStyle) {
        super(c, attrs, defStyle);
        readSuperAttrs();
    }

    private void readSuperAttrs() {
        int max = super.getMaxLines();
        maxLines = max == Integer.MAX_VALUE ? -1 : max;
        lineSpacingMultiplier = getLineSpacingMultiplier();
        lineSpacingExtra = getLineSpacingExtra();
    }

    /**
     * This is not supported for EllipsizingTextView, since this class manages
     * the ellipsizing based on maxLines.
     */
    @Override
    public void setEllipsize(TextUtils.TruncateAt where) {
        // Ellipsize settings are not respected
    }

    @Override
    public int getMaxLines() {
        // Returns this field, not the TextView value, so ellipsize() sees -1 when no limit was
        // set.
        return maxLines;
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (needsEllipsize) {
            // Update the text before the view is drawn
            super.setEllipsize(null);
            // Runs at draw time because buildLayout needs the laid-out width.
            ellipsize();
        }
        super.onDraw(canvas);
    }

    @Override
    public void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        if (!settingText) {
            // Only text set from outside is kept as the full text, and it is ellipsized again on
            // the next draw.
            fullText = text.toString();   // Save all future text
            needsEllipsize = true;
        }
    }

    @Override
    public void setLineSpacing(float add, float mult) {
        // Kept so buildLayout measures with the same spacing the view draws with.
        lineSpacingMultiplier = mult;
        lineSpacingExtra = add;
        super.setLineSpacing(add, mult);
    }

    @Override
    public void setMaxLines(int maxLines) {
        super.setMaxLines(maxLines);
        this.maxLines = maxLines;
        needsEllipsize = true;
    }

    /**
     * Ellipsizes the text, adding "..." at the end
     */
    public final void ellipsize() {
        final int maxLines = getMaxLines();

        String workingText  = fullText;
        boolean ellipsized = false;

        if (maxLines != -1) {
            // Check if the text is too long for the maxLines allocated to it
            Layout layout = buildLayout(workingText);

            if (layout.getLineCount() > maxLines) {
                // Cuts at the end of the last allowed line. With maxLines 2 this is the end offset
                // of line index 1.
                workingText = fullText.substring(0, layout.getLineEnd(maxLines - 1)).trim();
                // Drop trailing words until the text plus "..." fits
                while (buildLayout(workingText + "...").getLineCount() > maxLines) {
                    int lastSpace = workingText.lastIndexOf(' ');
                    // A single word with no space left ends the loop, even if it still needs more
                    // than maxLines.
                    if (lastSpace == -1) {
                        break;
                    }
                    workingText = workingText.substring(0, lastSpace);
                }

                // Text with no space left, such as Chinese, drops characters instead until the
                // text plus "..." fits.
                while (workingText.length() > 0
                        && buildLayout(workingText + "...").getLineCount() > maxLines) {
                    workingText = workingText.substring(0, workingText.length() - 1);
                }
                workingText = workingText + "...";
                ellipsized = true;
            }
        }

        // Reset the text if necessary
        if (!workingText.equals(getText())) {
            settingText = true;
            try {
                setText(workingText);
            } finally {
                // Cleared in finally so a failing setText does not leave outside text changes
                // ignored.
                settingText = false;
            }
        }

        // Do not ellipsize the next draw operation of this View
        needsEllipsize = false;

        // Notify only if the ellipsized state has changed
        if (ellipsized != this.ellipsized) {
            this.ellipsized = ellipsized;

            for (OnEllipsizeListener listener : listeners) {
                listener.onEllipsizeChanged(ellipsized);
            }
        }
    }

    /**
     * Constructs a Layout with the given text
     *
     * @param text Text to use for the Layout
     * @return Layout
     */
    public final Layout buildLayout(String text) {
        // The width excludes padding, so it matches the space the text is drawn in.
        return new StaticLayout(text, getPaint(), getWidth() - getPaddingLeft() - getPaddingRight(),
                Layout.Alignment.ALIGN_NORMAL, lineSpacingMultiplier, lineSpacingExtra, false);
    }

    public interface OnEllipsizeListener {

        void onEllipsizeChanged(boolean ellipsized);
    }
}
