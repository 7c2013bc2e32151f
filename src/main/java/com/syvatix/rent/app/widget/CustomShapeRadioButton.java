/*
 * Two-state radio button. A root layout holds a checked container and an unchecked container, each
 * filled with its own inflated state layout, and setChecked shows one and hides the other. The
 * button does not handle its own clicks. CustomShapeRadioButtonGroupTableLayout sets itself as the
 * click listener and calls setChecked when it makes a selection. Both state layouts can be
 * replaced later with setStateCheckedView and setStateUncheckedView.
 */
package com.syvatix.rent.app.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.syvatix.rent.app.R;

import unnamed.Styleables;

public class CustomShapeRadioButton extends RelativeLayout
{
    public RelativeLayout rootLayout;
    public RelativeLayout checkedLayout;
    public RelativeLayout uncheckedLayout;

    /**
     * Starts false, so initView ends by showing the unchecked container.
     */
    public boolean checked = false;


    public CustomShapeRadioButton(final Context context) {
        super(context);
    }

    public CustomShapeRadioButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context, attrs);
    }

    public CustomShapeRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    /**
     * Attribute index 1 picks the root layout, index 0 the checked content and index 2 the
     * unchecked content. The root must contain RelativeLayouts with ids layout_state_checked and
     * layout_state_unchecked.
     */
    public final void initView(Context context, AttributeSet attrs)
    {
        int layoutResId = R.layout.custom_shape_radio_button;
        int checkedResId = R.layout.custom_shape_radio_button_state_checked;
        int uncheckedResId = R.layout.custom_shape_radio_button_state_unchecked;

        TypedArray a = context.obtainStyledAttributes(attrs, Styleables.CustomShapeRadioButton, 0, 0);

        try {
            layoutResId = a.getResourceId(1,
                    R.layout.custom_shape_radio_button);
            checkedResId = a.getResourceId(0,
                    R.layout.custom_shape_radio_button_state_checked);
            uncheckedResId = a.getResourceId(2,
                    R.layout.custom_shape_radio_button_state_unchecked);
        } finally {
            a.recycle();
        }

        rootLayout = (RelativeLayout) View.inflate(context, layoutResId, null);
        addView(rootLayout);


        checkedLayout = (RelativeLayout) rootLayout.findViewById(R.id.layout_state_checked);
        uncheckedLayout = (RelativeLayout) rootLayout.findViewById(R.id.layout_state_unchecked);

        // Both state views fill their container, so the checked and unchecked content cover the
        // same area.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);

        View checkedLayoutView = View.inflate(context, checkedResId, null);
        checkedLayout.addView(checkedLayoutView, layoutParams);

        View uncheckedLayoutView = View.inflate(context, uncheckedResId, null);
        uncheckedLayout.addView(uncheckedLayoutView, layoutParams);

        setChecked(checked);
    }

    public void setChecked(boolean b) {
        checked = b;
        // INVISIBLE rather than GONE keeps both containers in the layout, so the button keeps its
        // size in either state.
        checkedLayout.setVisibility(checked ? View.VISIBLE : View.INVISIBLE);
        uncheckedLayout.setVisibility(checked ? View.INVISIBLE : View.VISIBLE);
    }

    /**
     * Replaces only the checked content; the checked flag and visibility stay as they are, so a
     * state currently on screen updates in place.
     */
    public void setStateCheckedView(Context context, int layoutResId) {

        checkedLayout.removeAllViews();

        View v = View.inflate(context, layoutResId, null);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        checkedLayout.addView(v, layoutParams);
    }

    public void setStateUncheckedView(Context context, int layoutResId) {

        uncheckedLayout.removeAllViews();

        View v = View.inflate(context, layoutResId, null);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        uncheckedLayout.addView(v, layoutParams);
    }
}
