/*
 * Connects `MemberVerificationCodeConfirmationFragment` to its layout, and `ButterKnife.bind` in
 * the fragment returns an instance of it. The constructor looks up six views by id and stores each
 * one in the matching fragment field.
 */
package com.syvatix.rent.app.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syvatix.rent.app.R;
import com.syvatix.rent.app.widget.CustomShapeButton;

public class MemberVerificationCodeConfirmationFragment_ViewBinding implements Unbinder {
  public MemberVerificationCodeConfirmationFragment target;

  public MemberVerificationCodeConfirmationFragment_ViewBinding(MemberVerificationCodeConfirmationFragment target,
      View source) {
    this.target = target;

    // `findRequiredViewAsType` throws if a view is missing or has another type, and the quoted
    // field name goes into that message.
    target.croutonLayout = Utils.findRequiredViewAsType(source, R.id.linearLayout_crouton, "field 'croutonLayout'", LinearLayout.class);
    target.editTextVerificationCode = Utils.findRequiredViewAsType(source, R.id.editText_member_verification_code_confirmation_verification_code, "field 'editTextVerificationCode'", EditText.class);
    target.btnSendVerificationCode = Utils.findRequiredViewAsType(source, R.id.circleButton_send_verification_code, "field 'btnSendVerificationCode'", CustomShapeButton.class);
    target.btnSendVerificationCodeAgain = Utils.findRequiredViewAsType(source, R.id.circleButton_send_verification_code_again, "field 'btnSendVerificationCodeAgain'", CustomShapeButton.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    MemberVerificationCodeConfirmationFragment target = this.target;
    // A second `unbind` fails here, because the first call cleared `target`.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // These are the same six fields the constructor set; a view field added to the binding must be
    // set to null here too.
    target.croutonLayout = null;
    target.editTextVerificationCode = null;
    target.btnSendVerificationCode = null;
    target.btnSendVerificationCodeAgain = null;
    target.progressBar = null;
    target.mToolbar = null;
  }
}
