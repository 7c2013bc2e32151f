/*
 * Toggle switch made of two stacked containers, one for the on state and one for the off state.
 * Each container is filled from an inflatable layout, and only one is shown at a time. A tap on an
 * ImageView with id clickable flips switchOn, updates visibility and then tells the
 * SwitchStateListener. setSwitchOn changes the state without notifying anyone. initView, run from
 * the two attribute-taking constructors, builds the views and installs the tap handler.
 */
package com.syvatix.rent.app.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.syvatix.rent.app.R;

import unnamed.Styleables;

public class CustomShapeSwitch extends RelativeLayout
{
    public SwitchStateListener stateListener;

    public RelativeLayout rootLayout;
    public RelativeLayout onLayout;
    public RelativeLayout offLayout;

    /**
     * Starts false, so a new switch shows the off container.
     */
    public boolean switchOn = false;


    public CustomShapeSwitch(Context context) {
        super(context);
    }

    public CustomShapeSwitch(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context, attrs);
    }

    public CustomShapeSwitch(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    /**
     * Attribute index 0 picks the root layout, index 2 the on content and index 1 the off content.
     * The root must contain RelativeLayouts with ids layout_state_on and layout_state_off.
     */
    public final void initView(Context context, AttributeSet attrs)
    {
        int inflateLayoutResId = R.layout.custom_shape_switch_rect_circular_edge;
        int layoutStateOn = R.layout.custom_shape_switch_state_on;
        int layoutStateOff = R.layout.custom_shape_switch_state_off;

        TypedArray a = context.obtainStyledAttributes(attrs, Styleables.CustomShapeSwitch, 0, 0);

        try {
            inflateLayoutResId = a.getResourceId(0,
                    R.layout.custom_shape_switch_rect_circular_edge);
            layoutStateOn = a.getResourceId(2,
                    R.layout.custom_shape_switch_state_on);
            layoutStateOff = a.getResourceId(1,
                    R.layout.custom_shape_switch_state_off);
        } finally {
            a.recycle();
        }

        rootLayout = (RelativeLayout) View.inflate(context, inflateLayoutResId, null);
        addView(rootLayout);


        onLayout = (RelativeLayout) rootLayout.findViewById(R.id.layout_state_on);
        offLayout = (RelativeLayout) rootLayout.findViewById(R.id.layout_state_off);

        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);

        View onLayoutView = View.inflate(context, layoutStateOn, null);
        onLayout.addView(onLayoutView, layoutParams);

        View offLayoutView = View.inflate(context, layoutStateOff, null);
        offLayout.addView(offLayoutView, layoutParams);

        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is flipped before the listener runs, so it receives the new state. For
                // example, a tap while off shows the on container and reports true.
                switchOn = !switchOn;
                setSwitchOn(switchOn);

                if (stateListener != null)
                    stateListener.onSwitchChanged(switchOn);
            }
        };

        // Records whether either state layout supplied its own clickable view. When both do, both
        // get the same handler.
        boolean isSet = false;

        ImageView clickable = (ImageView) onLayout.findViewById(R.id.clickable);
        if (clickable != null) {
            clickable.setOnClickListener(clickListener);
            isSet = true;
        }

        clickable = (ImageView) offLayout.findViewById(R.id.clickable);
        if (clickable != null) {
            clickable.setOnClickListener(clickListener);
            isSet = true;
        }

        // Fallback when neither state layout has a clickable view; the root layout must then
        // contain an ImageView with id clickable.
        if (!isSet) {
            clickable = (ImageView) rootLayout.findViewById(R.id.clickable);
            clickable.setOnClickListener(clickListener);
        }

        setSwitchOn(switchOn);
    }

    public boolean isSwitchOn() {
        return switchOn;
    }

    public void setSwitchOn(boolean b) {
        switchOn = b;
        // INVISIBLE keeps both containers in the layout, so the switch keeps its size in either
        // state.
        onLayout.setVisibility(switchOn ? View.VISIBLE : View.INVISIBLE);
        offLayout.setVisibility(switchOn ? View.INVISIBLE : View.VISIBLE);
    }

    /**
     * Replaces the on content only; the state flag and visibility are unchanged.
     */
    public void setStateOnView(Context context, int layoutResId) {

        onLayout.removeAllViews();

        View v = View.inflate(context, layoutResId, null);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);

        onLayout.addView(v, layoutParams);
    }

    public void setStateOffView(Context context, int layoutResId) {

        offLayout.removeAllViews();

        View v = View.inflate(context, layoutResId, null);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);

        offLayout.addView(v, layoutParams);
    }

    /**
     * Passing null stops notifications, but taps still toggle the switch.
     */
    public void setSwitchStateListener(SwitchStateListener listener) {
        stateListener = listener;
    }

    public interface SwitchStateListener {
        public void onSwitchChanged(boolean on);
    }
}
