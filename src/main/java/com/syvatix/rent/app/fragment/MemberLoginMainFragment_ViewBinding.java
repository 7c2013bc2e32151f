/*
 * Connects MemberLoginMainFragment's annotated fields and click handlers to views in its inflated
 * layout, and undoes that on unbind. The constructor looks up each required view by id, failing if
 * one is absent. It wraps the two click targets in debouncing listeners that call onFbBtnClick and
 * onRegisterNewMember. unbind may run only once: it nulls the fragment's view fields and detaches
 * both listeners.
 */
package com.syvatix.rent.app.fragment;

import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.login.widget.LoginButton;
import com.syvatix.rent.app.R;
import com.syvatix.rent.app.widget.CustomShapeButton;

public class MemberLoginMainFragment_ViewBinding implements Unbinder {
  public MemberLoginMainFragment target;

  /**
   * The two clickable views are kept so that unbind can remove the listeners set on them.
   */
  public View viewRegisterNewMember;

  public View viewFacebookLogin;

  public MemberLoginMainFragment_ViewBinding(final MemberLoginMainFragment target, View source) {
    this.target = target;

    View view;
    // The description string names the field in the exception that is thrown when the view is
    // missing or has the wrong type.
    target.btnSyvaTixLogin = Utils.findRequiredViewAsType(source, R.id.circleButton_syvatix_login, "field 'btnSyvaTixLogin'", CustomShapeButton.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.facebookLoginButton = Utils.findRequiredViewAsType(source, R.id.login_button, "field 'facebookLoginButton'", LoginButton.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.imageView_facebook_login, "method 'onFbBtnClick'");
    viewFacebookLogin = view;
    // The debouncing listener drops clicks that follow too quickly, so a rapid double tap calls
    // the handler only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onFbBtnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.textView_register_new_member, "method 'onRegisterNewMember'");
    viewRegisterNewMember = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRegisterNewMember(v);
      }
    });
  }

  @Override
  public void unbind() {
    MemberLoginMainFragment target = this.target;
    // A second call fails here, because target was already cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnSyvaTixLogin = null;
    target.progressBar = null;
    target.facebookLoginButton = null;
    target.mToolbar = null;

    viewFacebookLogin.setOnClickListener(null);
    viewFacebookLogin = null;
    viewRegisterNewMember.setOnClickListener(null);
    viewRegisterNewMember = null;
  }
}
