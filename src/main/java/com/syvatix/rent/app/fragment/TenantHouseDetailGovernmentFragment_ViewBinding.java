/*
 * Looks up the seven views of the government house-detail layout by id and assigns them to the
 * fragment's fields. No click listeners are attached. Each lookup throws if its id is missing or
 * the view has the wrong type. unbind nulls every field, and calling it a second time throws
 * IllegalStateException.
 */
package com.syvatix.rent.app.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TabHost;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syvatix.rent.app.R;

public class TenantHouseDetailGovernmentFragment_ViewBinding implements Unbinder {
  public TenantHouseDetailGovernmentFragment target;

  public TenantHouseDetailGovernmentFragment_ViewBinding(TenantHouseDetailGovernmentFragment target,
      View source) {
    this.target = target;

    target.mTabs = Utils.findRequiredViewAsType(source, R.id.tabhost, "field 'mTabs'", TabHost.class);
    target.mBackground = Utils.findRequiredViewAsType(source, R.id.imageView_background, "field 'mBackground'", ImageView.class);
    target.mFloor = Utils.findRequiredViewAsType(source, R.id.textView_floor, "field 'mFloor'", TextView.class);
    target.mArea = Utils.findRequiredViewAsType(source, R.id.textView_area, "field 'mArea'", TextView.class);
    target.mLegalUse = Utils.findRequiredViewAsType(source, R.id.textView_legal_use, "field 'mLegalUse'", TextView.class);
    target.mCompletionDate = Utils.findRequiredViewAsType(source, R.id.textView_completion_date, "field 'mCompletionDate'", TextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    TenantHouseDetailGovernmentFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means a repeated call fails at the null check above.
    this.target = null;

    target.mTabs = null;
    target.mBackground = null;
    target.mFloor = null;
    target.mArea = null;
    target.mLegalUse = null;
    target.mCompletionDate = null;
    target.mToolbar = null;
  }
}
