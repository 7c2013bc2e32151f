/*
 * TableLayout that turns the CustomShapeRadioButtons inside its TableRows into a single-choice
 * group. Whenever a row is added, each radio button already in that row gets this layout as its
 * click listener. A click then goes through selectButton, which unchecks the previous choice,
 * checks the new one, remembers it and notifies the optional listener.
 */
package com.syvatix.rent.app.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableLayout;
import android.widget.TableRow;

public class CustomShapeRadioButtonGroupTableLayout extends TableLayout
        implements View.OnClickListener
{
    public CustomShapeRadioButton checkedButton;
    public View.OnClickListener radioClickListener;


    public CustomShapeRadioButtonGroupTableLayout(Context context) {
        super(context);
    }

    public CustomShapeRadioButtonGroupTableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Wires only direct children of the row that are CustomShapeRadioButtons. Buttons added to the
     * row after the row joins the table get no listener from here.
     */
    private void setChildrenOnClickListener(TableRow container) {
        final int c = container.getChildCount();
        View v;
        for (int i = 0; i < c; i++) {
            v = container.getChildAt(i);
            if ((v != null) && (v instanceof CustomShapeRadioButton)) {
                v.setOnClickListener(this);
            }
        }
    }

    /**
     * Reselecting the checked button unchecks and rechecks it, so it ends checked, and the
     * listener still fires. setCheckedRadioButtonId also goes through here, so selecting in code
     * notifies the listener too.
     */
    public final void selectButton(CustomShapeRadioButton r) {
        if (checkedButton != null) {
            checkedButton.setChecked(false);
        }
        r.setChecked(true);
        checkedButton = r;

        if (radioClickListener != null) {
            radioClickListener.onClick(r);
        }
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        super.addView(child, index, params);
        setChildrenOnClickListener((TableRow) child);
    }

    @Override
    public void addView(View child, ViewGroup.LayoutParams params) {
        super.addView(child, params);
        setChildrenOnClickListener((TableRow) child);
    }

    /**
     * Returns -1 when nothing has been selected yet.
     */
    public int getCheckedRadioButtonId() {
        int checkedButtonId = -1;
        if (checkedButton != null) {
            checkedButtonId = checkedButton.getId();
        }
        return checkedButtonId;
    }

    @Override
    public void onClick(View v) {
        selectButton((CustomShapeRadioButton)v);
    }

    /**
     * buttonId must belong to a CustomShapeRadioButton inside this table.
     */
    public void setCheckedRadioButtonId(int buttonId) {
        CustomShapeRadioButton button = (CustomShapeRadioButton) this.findViewById(buttonId);
        selectButton(button);
    }

    public void setOnRadioButtonClickListener(View.OnClickListener listener) {
        radioClickListener = listener;
    }
}
