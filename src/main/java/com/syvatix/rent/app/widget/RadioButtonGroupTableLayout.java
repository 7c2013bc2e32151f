/*
 * A TableLayout that works as a single radio group across several TableRows. Whenever a row is
 * added through either addView override, this layout registers itself as the click listener of
 * each RadioButton that is a direct child of that row. A click goes through checkButton, which
 * unchecks the previously remembered button, checks the new one, stores it and then notifies an
 * optional listener. The checked state is tracked in the checkedButton field rather than read back
 * from the buttons.
 */
package com.syvatix.rent.app.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TableLayout;
import android.widget.TableRow;

public class RadioButtonGroupTableLayout extends TableLayout implements View.OnClickListener {

    public RadioButton checkedButton;
    public OnClickListener checkedListener;

    public RadioButtonGroupTableLayout(Context context) {
        super(context);
    }

    @Override
    public void addView(View child, ViewGroup.LayoutParams params) {

        super.addView(child, params);

        // Every direct child must be a TableRow; any other view throws ClassCastException here,
        // after super has already added it. Only RadioButtons present in the row at this moment
        // are hooked, and buttons nested deeper or added to the row later are not.
        TableRow tableRow = (TableRow) child;
        setChildrenOnClickListener(tableRow);
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {

        super.addView(child, index, params);

        TableRow tableRow = (TableRow) child;
        setChildrenOnClickListener(tableRow);
    }

    private void setChildrenOnClickListener(TableRow tableRow) {
        int childCount = tableRow.getChildCount();
        for (int i = 0; i < childCount; ++i) {
            View child = tableRow.getChildAt(i);
            if (child instanceof RadioButton) {
                child.setOnClickListener(this);
            }
        }
    }

    public RadioButtonGroupTableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onClick(View v) {
        checkButton((RadioButton) v);
    }

    /**
     * Clicking the already-checked button repeats the same steps and notifies the listener again.
     * The listener runs after the field is updated, so it can read getCheckedRadioButtonId.
     */
    public final void checkButton(RadioButton button) {
        if (checkedButton != null) {
            checkedButton.setChecked(false);
        }
        button.setChecked(true);
        checkedButton = button;

        if (checkedListener != null) {
            checkedListener.onClick(button);
        }
    }

    public int getCheckedRadioButtonId() {
        if (checkedButton != null)
            return checkedButton.getId();
        // -1 means no button has been checked since this layout was created.
        return -1;
    }

    public void setCheckedRadioButtonId(int id) {
        // findViewById searches the whole subtree. An unknown id gives null, and checkButton then
        // unchecks the previous button before failing with NullPointerException.
        RadioButton button = findViewById(id);
        checkButton(button);
    }

    public void setOnRadioButtonClickListener(OnClickListener listener) {
        checkedListener = listener;
    }
}
