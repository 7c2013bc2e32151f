/*
 * Binds the publish-instructions fragment's two text views, publish button and toolbar to its
 * fields. It wires the publish and cancel clicks and the agreement checkbox to fragment methods.
 * unbind clears the fields and removes each listener, and a second unbind call throws.
 */
package com.syvatix.rent.app.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvatix.rent.app.R;

public class LandlordNewHouseInstructionsPublishFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled in unbind to mark the binding as cleared.
   */
  public LandlordNewHouseInstructionsPublishFragment fragment;

  /**
   * This field and the two after it keep the listener views so unbind can detach them.
   */
  public View publishButtonView;

  public View agreementCheckBoxView;

  public View cancelButtonView;

  public LandlordNewHouseInstructionsPublishFragment_ViewBinding(
      final LandlordNewHouseInstructionsPublishFragment target, View source) {
    this.fragment = target;

    View view;
    target.textViewContent = Utils.findRequiredViewAsType(source, R.id.textView_content, "field 'textViewContent'", TextView.class);
    target.textViewBottomContent = Utils.findRequiredViewAsType(source, R.id.textView_bottom_content, "field 'textViewBottomContent'", TextView.class);
    // The publish button is both a field and a click target, so it is found once and cast
    // separately.
    view = Utils.findRequiredView(source, R.id.button_publish, "field 'buttonPublish' and method 'onPublish'");
    target.buttonPublish = Utils.castView(view, R.id.button_publish, "field 'buttonPublish'", Button.class);
    publishButtonView = view;
    // Debounced, so a fast double tap calls onPublish once and does not send the request twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPublish();
      }
    });
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    // The checkbox has no field on the fragment; it is kept here only to carry the listener that
    // forwards the new checked state.
    view = Utils.findRequiredView(source, R.id.checkBox_agreement, "method 'onAgreementChanged'");
    agreementCheckBoxView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(
      new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton p0, boolean p1) {
          target.onAgreementChanged(p0, p1);
        }
      });
    view = Utils.findRequiredView(source, R.id.button_cancel, "method 'onCancel'");
    cancelButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancel();
      }
    });
  }

  @Override
  public void unbind() {
    LandlordNewHouseInstructionsPublishFragment target = this.fragment;
    // Fails on a repeated call, because the reference was nulled the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.fragment = null;

    target.textViewContent = null;
    target.textViewBottomContent = null;
    target.buttonPublish = null;
    target.mToolbar = null;

    // Listeners are removed before the references are dropped, so these views no longer reach the
    // fragment.
    publishButtonView.setOnClickListener(null);
    publishButtonView = null;
    ((CompoundButton) agreementCheckBoxView).setOnCheckedChangeListener(null);
    agreementCheckBoxView = null;
    cancelButtonView.setOnClickListener(null);
    cancelButtonView = null;
  }
}
