/*
 * Assigns MemberMergeAccountFragment's seven view fields by resource id when constructed from the
 * fragment and its inflated root view, and sets them all back to null in unbind.
 */
package com.syvatix.rent.app.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syvatix.rent.app.R;
import com.syvatix.rent.app.widget.CustomShapeButton;

public class MemberMergeAccountFragment_ViewBinding implements Unbinder {
  /**
   * Kept until unbind runs. Null afterwards marks the binding as cleared.
   */
  private MemberMergeAccountFragment target;

  public MemberMergeAccountFragment_ViewBinding(MemberMergeAccountFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is missing or the view has another type. The quoted
    // field name appears in that error.
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.croutonLayout = Utils.findRequiredViewAsType(source, R.id.linearLayout_crouton, "field 'croutonLayout'", LinearLayout.class);
    target.textViewMergeAccountCaption = Utils.findRequiredViewAsType(source, R.id.textView_member_merge_account_caption, "field 'textViewMergeAccountCaption'", TextView.class);
    target.editTextMobile = Utils.findRequiredViewAsType(source, R.id.editText_member_merge_account_mobile_number, "field 'editTextMobile'", EditText.class);
    target.editTextPwd = Utils.findRequiredViewAsType(source, R.id.editText_member_merge_account_syvatix_password, "field 'editTextPwd'", EditText.class);
    target.btnMergeAccountSend = Utils.findRequiredViewAsType(source, R.id.circleButton_member_merge_account_send, "field 'btnMergeAccountSend'", CustomShapeButton.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    MemberMergeAccountFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so any later call reaches the exception above.
    this.target = null;

    target.progressBar = null;
    target.croutonLayout = null;
    target.textViewMergeAccountCaption = null;
    target.editTextMobile = null;
    target.editTextPwd = null;
    target.btnMergeAccountSend = null;
    target.mToolbar = null;
  }
}
