/*
 * Wires MemberManagementFragment to its layout: the constructor looks up each view by id, stores
 * it in the fragment's public fields and attaches listeners that forward to the fragment's
 * handlers. The four views that carry listeners are also kept in fields, so that unbind can detach
 * those listeners. Unbind nulls the fragment's view fields and may run only once; a second call
 * throws.
 */
package com.syvatix.rent.app.fragment;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvatix.rent.app.R;

public class MemberManagementFragment_ViewBinding implements Unbinder {
  public MemberManagementFragment target;

  public View messageSwitchView;
  public View activitySwitchView;
  public View serviceRuleView;
  public View agreeRuleView;

  /**
   * Every lookup is a required one, so a layout missing any of these ids fails here instead of
   * leaving a null field.
   */
  public MemberManagementFragment_ViewBinding(final MemberManagementFragment target, View source) {
    this.target = target;

    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.mBlurredBackground = Utils.findRequiredViewAsType(source, R.id.imageView_background, "field 'mBlurredBackground'", ImageView.class);
    target.mMemberLogo = Utils.findRequiredViewAsType(source, R.id.imageView_member_logo, "field 'mMemberLogo'", ImageView.class);
    target.mSettingsTitle = Utils.findRequiredViewAsType(source, R.id.textView_section_title, "field 'mSettingsTitle'", TextView.class);
    target.mTextMemberName = Utils.findRequiredViewAsType(source, R.id.textView_custom_member_name, "field 'mTextMemberName'", TextView.class);

    View view;

    view = Utils.findRequiredView(source, R.id.switch_message_notification, "field 'switchMessageNotification' and method 'onMessageSwitchCheckChanged'");
    target.switchMessageNotification = Utils.castView(view, R.id.switch_message_notification, "field 'switchMessageNotification'", Switch.class);
    messageSwitchView = view;

    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

      @Override
      public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {

        // Fires on every change, including programmatic setChecked calls; the fragment filters
        // those out with suppressSwitchUpdate.
        target.onMessageSwitchCheckChanged(checked);
      }
    });

    view = Utils.findRequiredView(source, R.id.switch_activity_notification, "field 'switchEventNotification' and method 'onActivitySwitchCheckChanged'");
    target.switchEventNotification = Utils.castView(view, R.id.switch_activity_notification, "field 'switchEventNotification'", Switch.class);
    activitySwitchView = view;

    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

      @Override
      public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {

        target.onActivitySwitchCheckChanged(checked);
      }
    });

    view = Utils.findRequiredView(source, R.id.layout_service_rule, "field 'layoutServiceRule' and method 'onMenuItemClicked'");
    target.layoutServiceRule = Utils.castView(view, R.id.layout_service_rule, "field 'layoutServiceRule'", LinearLayout.class);
    serviceRuleView = view;

    // DebouncingOnClickListener ignores further clicks until a re-enable posted to the main thread
    // has run, so a quick double tap opens the page once.
    view.setOnClickListener(new DebouncingOnClickListener() {

      @Override
      public void doClick(View view) {

        target.onMenuItemClicked(view);
      }
    });

    view = Utils.findRequiredView(source, R.id.layout_member_agree_rule, "field 'layoutMemberAgreeRule' and method 'onMenuItemClicked'");
    target.layoutMemberAgreeRule = Utils.castView(view, R.id.layout_member_agree_rule, "field 'layoutMemberAgreeRule'", LinearLayout.class);
    agreeRuleView = view;

    view.setOnClickListener(new DebouncingOnClickListener() {

      @Override
      public void doClick(View view) {

        // Both agreement rows share onMenuItemClicked, which tells them apart by view id.
        target.onMenuItemClicked(view);
      }
    });

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {

    MemberManagementFragment target = this.target;

    // Clearing target first makes any second unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once these fields are null, fragment code that runs after onDestroyView must check
    // isViewActive before touching them.
    target.progressBar = null;
    target.mBlurredBackground = null;
    target.mMemberLogo = null;
    target.mSettingsTitle = null;
    target.mTextMemberName = null;
    target.switchMessageNotification = null;
    target.switchEventNotification = null;
    target.layoutServiceRule = null;
    target.layoutMemberAgreeRule = null;
    target.mToolbar = null;

    ((CompoundButton) messageSwitchView).setOnCheckedChangeListener(null);
    // Each listener is detached before its view reference is dropped, so the views no longer call
    // into the fragment.
    messageSwitchView = null;
    ((CompoundButton) activitySwitchView).setOnCheckedChangeListener(null);
    activitySwitchView = null;
    serviceRuleView.setOnClickListener(null);
    serviceRuleView = null;
    agreeRuleView.setOnClickListener(null);
    agreeRuleView = null;
  }
}
