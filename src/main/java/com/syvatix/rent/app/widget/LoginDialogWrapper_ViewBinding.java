/*
 * Routes clicks on LoginDialogWrapper's layout_cancel_button and layout_ok_button views to
 * btnCancel and btnOK, and keeps both views so unbind can detach the listeners. No fields on the
 * target are assigned, so unbind only clears this object's own references.
 */
package com.syvatix.rent.app.widget;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvatix.rent.app.R;

public class LoginDialogWrapper_ViewBinding implements Unbinder {
  public LoginDialogWrapper target;

  public View cancelButton;

  public View confirmButton;

  public LoginDialogWrapper_ViewBinding(final LoginDialogWrapper target, View source) {
    this.target = target;

    View view;
    // Throws if source lacks the id; the description names the handler the view was meant to
    // trigger.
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
    LoginDialogWrapper target = this.target;
    // Rejects a second unbind; the target is nulled before the listeners are removed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    cancelButton.setOnClickListener(null);
    cancelButton = null;
    confirmButton.setOnClickListener(null);
    confirmButton = null;
  }
}
