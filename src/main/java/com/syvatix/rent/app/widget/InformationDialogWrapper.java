/*
 * Shows a confirm/cancel information dialog whose title, button labels and content text can be
 * changed, and reports button taps and the closing reason to an InformationDialogListener.
 * dismissReason starts as BackKey and only the two button handlers change it, so a dismissal
 * without a button tap reports BackKey. onViewCreated binds the views and keeps the Unbinder.
 * onDestroyView releases them, so the setText helpers work only between those two calls.
 */
package com.syvatix.rent.app.widget;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.syvatix.rent.app.R;

import unnamed.BaseDialogWrapper;

public class InformationDialogWrapper extends BaseDialogWrapper {
  @BindView(R.id.textView_dialog_information)
  public TextView textViewContent;

  @BindView(R.id.textView_confirm)
  public TextView textViewConfirm;

  @BindView(R.id.textView_cancel)
  public TextView textViewCancel;

  public enum InformationDialogReason {
    ConfirmBtn,
    CancelBtn,
    BackKey,
  }

  public interface InformationDialogListener {
    void onCancel();

    void onConfirm();

    void onDismiss(InformationDialogReason dismissReason);
  }

  /**
   * Defaults to the reminder title and is read through getTitleResId; a setTitleResId call made
   * after the title has been read may not take effect.
   */
  public int titleResId;
  public InformationDialogListener listener;
  public InformationDialogReason dismissReason;

  public Unbinder unbinder;

  public InformationDialogWrapper(Context context, InformationDialogListener listener) {
    super(context);
    this.titleResId = R.string.dialog_information_reminder_title;
    this.listener = listener;
    this.dismissReason = InformationDialogReason.BackKey;
  }

  @Override
  public void onViewCreated(View view) {
    super.onViewCreated(view);
    unbinder = ButterKnife.bind(this, view);
  }

  @Override
  public int getLayoutResId() {
    return R.layout.dialog_information;
  }

  @Override
  public int getTitleResId() {
    return titleResId;
  }

  public void setTitleResId(int titleResId) {
    this.titleResId = titleResId;
  }

  @Override
  public void onDismissed() {
    super.onDismissed();
    // Passes whichever reason the last button tap recorded, or BackKey if no button was tapped.
    listener.onDismiss(dismissReason);
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    unbinder.unbind();
  }

  @OnClick(R.id.layout_ok_button)
  public void btnOK(View view) {
    listener.onConfirm();
    // The reason is stored after the listener runs, so code inside onConfirm that reads
    // dismissReason still sees the earlier value.
    dismissReason = InformationDialogReason.ConfirmBtn;
  }

  @OnClick(R.id.layout_cancel_button)
  public void btnCancel(View view) {
    listener.onCancel();
    dismissReason = InformationDialogReason.CancelBtn;
  }

  /**
   * textViewCancel is null before onViewCreated and after onDestroyView, so calling this outside
   * that window throws a NullPointerException.
   */
  public void setCancelText(int strResId) {
    textViewCancel.setText(strResId);
  }

  public void setConfirmText(int strResId) {
    textViewConfirm.setText(strResId);
  }

  public void setContent(String str) {
    textViewContent.setText(str);
  }
}
