/*
 * Connects a TransportationDialogWrapper to its inflated view. The constructor fills the wrapper's
 * three view fields and attaches debouncing click listeners to the cancel and confirm layouts,
 * which call btnCancel and btnOK. ButterKnife.bind in the wrapper creates this object, and unbind
 * undoes every step; a second unbind throws IllegalStateException.
 */
package com.syvatix.rent.app.widget;

import android.view.View;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvatix.rent.app.R;

public class TransportationDialogWrapper_ViewBinding implements Unbinder {
    public TransportationDialogWrapper target;

    public View viewCancelButton;
    public View viewConfirmButton;

    public TransportationDialogWrapper_ViewBinding(final TransportationDialogWrapper target, View source) {
        this.target = target;

        View view;
        // Each lookup is required: a missing id or a view of the wrong type throws, with the
        // quoted text naming the field.
        target.editTextStationName = Utils.findRequiredViewAsType(source, R.id.editText_station_name_transportation_dialog, "field 'editTextStationName'", EditText.class);
        target.textViewWalkTime = Utils.findRequiredViewAsType(source, R.id.textView_walk_time_transportation_dialog, "field 'textViewWalkTime'", TextView.class);
        target.seekBarWalkTime = Utils.findRequiredViewAsType(source, R.id.seekBar_walk_time_transportation_dialog, "field 'seekBarWalkTime'", SeekBar.class);
        view = Utils.findRequiredView(source, R.id.linearLayout_cancel_button, "method 'btnCancel'");
        viewCancelButton = view;
        // The debouncing listener drops a click that arrives before the previous click's posted
        // reset, so a double tap cannot cancel twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.btnCancel(v);
            }
        });
        // Confirm uses the same debouncing, so btnOK cannot run twice for a quick double tap.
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
        // The target is copied and the field nulled first, so later unbind calls fail on the null
        // check instead of clearing fields again.
        TransportationDialogWrapper target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.editTextStationName = null;
        target.textViewWalkTime = null;
        target.seekBarWalkTime = null;

        // Removing the listeners drops the references the anonymous listeners hold to the target,
        // and nulling the fields releases the views.
        viewCancelButton.setOnClickListener(null);
        viewCancelButton = null;
        viewConfirmButton.setOnClickListener(null);
        viewConfirmButton = null;
    }
}
