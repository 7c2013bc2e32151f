/*
 * Connects the login fragment to its inflated layout. The constructor, run by ButterKnife.bind,
 * looks up each required view by id, stores it in the fragment's fields and attaches debounced
 * click listeners that call the fragment's forget-password and announcement handlers. unbind
 * reverses all of this and may be called only once per binding.
 */
package com.syvatix.rent.app.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvatix.rent.app.R;
import com.syvatix.rent.app.widget.CustomShapeButton;

public class MemberSyvaTixLoginFragment_ViewBinding implements Unbinder {
  public MemberSyvaTixLoginFragment target;

  /**
   * Kept only so that unbind can detach the listener set on this view.
   */
  public View forgetPwdView;

  public View announcementView;

  public MemberSyvaTixLoginFragment_ViewBinding(final MemberSyvaTixLoginFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // text names the field in that error.
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.croutonLayout = Utils.findRequiredViewAsType(source, R.id.linearLayout_crouton, "field 'croutonLayout'", LinearLayout.class);
    target.btnSyvaTixLogin = Utils.findRequiredViewAsType(source, R.id.circleButton_member_syvatix_login_confirmation, "field 'btnSyvaTixLogin'", CustomShapeButton.class);
    target.editTextAccount = Utils.findRequiredViewAsType(source, R.id.editText_member_syvatix_login_account, "field 'editTextAccount'", EditText.class);
    target.editTextPassword = Utils.findRequiredViewAsType(source, R.id.editText_member_syvatix_login_password, "field 'editTextPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.textView_forget_pwd, "field 'textForgetPwd' and method 'onForgetPwdClick'");
    target.textForgetPwd = Utils.castView(view, R.id.textView_forget_pwd, "field 'textForgetPwd'", TextView.class);
    forgetPwdView = view;
    // The debouncing listener drops repeated clicks that arrive in quick succession, so a double
    // tap opens the forget-password screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onForgetPwdClick(clicked);
      }
    });
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.textView_announcement, "field 'textViewAnnouncement' and method 'onAnnouncementClick'");
    target.textViewAnnouncement = Utils.castView(view, R.id.textView_announcement, "field 'textViewAnnouncement'", TextView.class);
    announcementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onAnnouncementClick();
      }
    });
  }

  @Override
  public void unbind() {
    MemberSyvaTixLoginFragment target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressBar = null;
    target.croutonLayout = null;
    target.btnSyvaTixLogin = null;
    target.editTextAccount = null;
    target.editTextPassword = null;
    target.textForgetPwd = null;
    target.mToolbar = null;
    target.textViewAnnouncement = null;

    // The listeners hold the fragment, so removing them stops these views from calling into it
    // after unbinding.
    forgetPwdView.setOnClickListener(null);
    forgetPwdView = null;
    announcementView.setOnClickListener(null);
    announcementView = null;
  }
}
