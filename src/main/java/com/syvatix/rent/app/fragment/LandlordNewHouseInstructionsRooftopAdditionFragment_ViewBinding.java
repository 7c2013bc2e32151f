/*
 * Binds the rooftop addition fragment's content text and toolbar to its fields and nulls them on
 * unbind. There are no listeners, so unbind only clears references, and a second call throws.
 */
package com.syvatix.rent.app.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syvatix.rent.app.R;

/**
 * This binding has no click or change handlers, only field assignments.
 */
public class LandlordNewHouseInstructionsRooftopAdditionFragment_ViewBinding implements Unbinder {
  public LandlordNewHouseInstructionsRooftopAdditionFragment fragment;

  public LandlordNewHouseInstructionsRooftopAdditionFragment_ViewBinding(
      LandlordNewHouseInstructionsRooftopAdditionFragment target, View source) {
    this.fragment = target;

    target.textViewContent = Utils.findRequiredViewAsType(source, R.id.textView_content, "field 'textViewContent'", TextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    LandlordNewHouseInstructionsRooftopAdditionFragment target = this.fragment;
    // The null reference left by the first unbind makes any later call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.fragment = null;

    target.textViewContent = null;
    target.mToolbar = null;
  }
}
