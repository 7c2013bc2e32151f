/*
 * Connects InformationDialogWrapper's three text fields and its two button containers to views in
 * source. The constructor assigns the fields and routes clicks on layout_cancel_button and
 * layout_ok_button to btnCancel and btnOK. unbind nulls the fields, removes the listeners, and
 * throws if it is called twice.
 */
package com.syvatix.rent.app.widget;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvatix.rent.app.R;

public class InformationDialogWrapper_ViewBinding implements Unbinder {
  public InformationDialogWrapper target;

  public View cancelButton;

  public View confirmButton;

  public InformationDialogWrapper_ViewBinding(final InformationDialogWrapper target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view is not a TextView, so any field bound
    // here is never null.
    target.textViewContent = Utils.findRequiredViewAsType(source, R.id.textView_dialog_information, "field 'textViewContent'", TextView.class);
    target.textViewConfirm = Utils.findRequiredViewAsType(source, R.id.textView_confirm, "field 'textViewConfirm'", TextView.class);
    target.textViewCancel = Utils.findRequiredViewAsType(source, R.id.textView_cancel, "field 'textViewCancel'", TextView.class);
    // Only the button containers get click listeners; the text views inside them just display
    // labels.
    view = Utils.findRequiredView(source, R.id.layout_cancel_button, "method 'btnCancel'");
    cancelButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnCancel(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_ok_button, "method 'btnOK'");
    confirmButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnOK(p0);
      }
    });
  }

  @Override
  public void unbind() {
    InformationDialogWrapper target = this.target;
    // The target field doubles as a once-only flag: after the first unbind it is null, and this
    // check rejects a second call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once these are null, the wrapper's setContent, setConfirmText and setCancelText calls can no
    // longer reach a view.
    target.textViewContent = null;
    target.textViewConfirm = null;
    target.textViewCancel = null;

    cancelButton.setOnClickListener(null);
    cancelButton = null;
    confirmButton.setOnClickListener(null);
    confirmButton = null;
  }
}
