/*
 * Binds an EditTextDialogWrapper to its dialog layout. The constructor fills dialogEditText and
 * routes taps on the cancel and confirm containers to btnCancel and btnOK through debouncing
 * listeners. unbind clears the field and both listeners. A missing id, or an editText_dialog that
 * is not an EditText, stops the constructor with an IllegalStateException.
 */
package com.syvatix.rent.app.widget;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvatix.rent.app.R;

public class EditTextDialogWrapper_ViewBinding implements Unbinder {
  public EditTextDialogWrapper target;

  public View cancelButtonView;

  public View confirmButtonView;

  public EditTextDialogWrapper_ViewBinding(final EditTextDialogWrapper target, View source) {
    this.target = target;

    View view;
    target.dialogEditText = Utils.findRequiredViewAsType(source, R.id.editText_dialog, "field 'dialogEditText'", EditText.class);
    view = Utils.findRequiredView(source, R.id.linearLayout_cancel_button, "method 'btnCancel'");
    cancelButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnCancel(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linearLayout_confirm_button, "method 'btnOK'");
    confirmButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnOK(p0);
      }
    });
  }

  @Override
  public void unbind() {
    EditTextDialogWrapper target = this.target;
    // target is null after the first unbind, so a second call throws instead of repeating the
    // cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dialogEditText = null;

    cancelButtonView.setOnClickListener(null);
    cancelButtonView = null;
    confirmButtonView.setOnClickListener(null);
    confirmButtonView = null;
  }
}
