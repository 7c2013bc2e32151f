/*
 * Connects a ShortestLeaseTimeDialogWrapper to its inflated view. The constructor fills the
 * wrapper's two view fields and attaches debouncing click listeners to the cancel and confirm
 * layouts, which call btnCancel and btnOK. ButterKnife.bind in the wrapper creates this object,
 * and unbind reverses all of that wiring; calling unbind a second time throws
 * IllegalStateException.
 */
package com.syvatix.rent.app.widget;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvatix.rent.app.R;

public class ShortestLeaseTimeDialogWrapper_ViewBinding implements Unbinder {
    public ShortestLeaseTimeDialogWrapper target;

    public View viewCancelButton;
    public View viewConfirmButton;

    public ShortestLeaseTimeDialogWrapper_ViewBinding(final ShortestLeaseTimeDialogWrapper target, View source) {
        this.target = target;

        View view;
        // A missing id or a view of another type throws, and the quoted text names the field in
        // that error message.
        target.otherTimeEditText = Utils.findRequiredViewAsType(source, R.id.editText_new_house_shortest_lease_time, "field 'otherTimeEditText'", EditText.class);
        target.radioButtonGroupTableLayout = Utils.findRequiredViewAsType(source, R.id.radioGroup_time_unit, "field 'radioButtonGroupTableLayout'", RadioButtonGroupTableLayout.class);
        view = Utils.findRequiredView(source, R.id.linearLayout_cancel_button, "method 'btnCancel'");
        viewCancelButton = view;
        // DebouncingOnClickListener ignores a click that arrives before the previous click's
        // posted reset, so a quick double tap cannot run btnCancel twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.btnCancel(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.linearLayout_confirm_button, "method 'btnOK'");
        viewConfirmButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.btnOK(v);
            }
        });
    }

    @Override
    public void unbind() {
        // The target is copied to a local and the field cleared first, so any later unbind call
        // hits the null check.
        ShortestLeaseTimeDialogWrapper target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.otherTimeEditText = null;
        target.radioButtonGroupTableLayout = null;

        // Clearing the listeners drops the references the anonymous listeners hold to the target.
        viewCancelButton.setOnClickListener(null);
        viewCancelButton = null;
        viewConfirmButton.setOnClickListener(null);
        viewConfirmButton = null;
    }
}
