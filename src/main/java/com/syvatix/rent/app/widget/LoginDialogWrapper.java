/*
 * Shows a login-required dialog with confirm and cancel buttons and reports to a
 * LoginDialogListener which button was pressed, then, on dismiss, why the dialog closed.
 * dismissReason starts as BackKey and only the button handlers overwrite it, so a dismissal
 * without a button tap reports BackKey. onDestroyView unbinds the Unbinder stored by
 * onViewCreated, so the view must be created before it is destroyed.
 */
package com.syvatix.rent.app.widget;

import android.content.Context;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.syvatix.rent.app.R;

import unnamed.BaseDialogWrapper;

public class LoginDialogWrapper extends BaseDialogWrapper {
  public enum LoginDialogReason {
    ConfirmBtn,
    CancelBtn,
    BackKey,
  }

  public interface LoginDialogListener {
    void onCancel();

    void onConfirm();

    void onDismiss(LoginDialogReason dismissReason);
  }

  public LoginDialogListener listener;
  public LoginDialogReason dismissReason;
  public Unbinder unbinder;

  public LoginDialogWrapper(Context context, LoginDialogListener listener) {
    super(context);
    this.listener = listener;
    this.dismissReason = LoginDialogReason.BackKey;
  }

  @Override
  public void onViewCreated(View view) {
    super.onViewCreated(view);
    unbinder = ButterKnife.bind(this, view);
  }

  @Override
  public int getLayoutResId() {
    return R.layout.dialog_login;
  }

  @Override
  public int getTitleResId() {
    return R.string.dialog_login_required_warning_title;
  }

  @Override
  public void onDismissed() {
    super.onDismissed();
    listener.onDismiss(dismissReason);
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Throws if unbind has already run, so this must happen once per onViewCreated.
    unbinder.unbind();
  }

  @OnClick(R.id.layout_ok_button)
  public void btnOK(View view) {
    listener.onConfirm();
    // Set after the listener call, so during onConfirm the dialog still reports the previous
    // reason.
    dismissReason = LoginDialogReason.ConfirmBtn;
  }

  @OnClick(R.id.layout_cancel_button)
  public void btnCancel(View view) {
    listener.onCancel();
    dismissReason = LoginDialogReason.CancelBtn;
  }
}
