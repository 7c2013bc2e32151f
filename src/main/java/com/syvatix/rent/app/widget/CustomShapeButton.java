/*
 * Composite button that inflates a configurable layout, shows a string resource in its TextView
 * and reports taps on its ImageView to a ButtonClickListener. Each report carries an integer value
 * read from the XML attributes. initView runs from the two attribute-taking constructors and fills
 * every view field. The listener can be set at any time, because the tap handler reads it on each
 * click.
 */
package com.syvatix.rent.app.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.syvatix.rent.app.R;

import unnamed.Styleables;

public class CustomShapeButton extends RelativeLayout
{
    // event listener
    public ButtonClickListener clickListener;

    // view
    public RelativeLayout inflatedLayout;
    public TextView textView;
    public ImageView clickableView;

    // data ----------
    public int value;
    public int textResId;

    /**
     * Static accessor the tap handler uses to pass the current value field to the listener.
     */
    public static int getValue(CustomShapeButton button) {
        return button.value;
    }
    public ImageView getButtonClickable() { return clickableView; }
    public void setCircleEdgeRectButtonOnClickListener(ButtonClickListener listener) { clickListener = listener; }


    public CustomShapeButton(Context context) {
        super(context);
    }

    public CustomShapeButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context, attrs);
    }

    public CustomShapeButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    /**
     * When an attribute is absent, the defaults apply: value 0, the confirm string and the
     * circle-edge layout. The inflated layout must contain a TextView with id textView and an
     * ImageView with id imageView.
     */
    public final void initView(Context context, AttributeSet attrs)
    {
        textResId = R.string.action_confirm;
        value = 0;
        int inflateLayoutResId = R.layout.view_circle_edge_rect_button;

        TypedArray a = context.obtainStyledAttributes(attrs, Styleables.CustomShapeButton, 0, 0);

        try {
            // Index 0 is read with getResourceId, so value holds whatever resource id the
            // attribute names, or 0 when it is missing.
            value = a.getResourceId(0, 0);
            textResId = a.getResourceId(1, R.string.action_confirm);
            inflateLayoutResId = a.getResourceId(2, R.layout.view_circle_edge_rect_button);
        } finally {
            a.recycle();
        }

        inflatedLayout = (RelativeLayout) View.inflate(context, inflateLayoutResId, null);
        addView(inflatedLayout);

        textView = (TextView) inflatedLayout.findViewById(R.id.textView);
        textView.setText(textResId);

        clickableView = (ImageView) inflatedLayout.findViewById(R.id.imageView);
        clickableView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps that arrive before a listener is set are ignored.
                if (clickListener != null)
                    clickListener.onButtonClick(v, getValue(CustomShapeButton.this));
            }
        });
    }


    public interface ButtonClickListener {
        public void onButtonClick(View view, int value);
    }
}
