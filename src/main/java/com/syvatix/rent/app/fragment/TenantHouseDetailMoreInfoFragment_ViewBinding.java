/*
 * Fills the fragment's view pager and toolbar fields from its layout, throwing at bind time if
 * either id is missing or is the wrong type. unbind nulls both fields and the target, so a second
 * unbind throws IllegalStateException.
 */
package com.syvatix.rent.app.fragment;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syvatix.rent.app.R;

public class TenantHouseDetailMoreInfoFragment_ViewBinding implements Unbinder {
  public TenantHouseDetailMoreInfoFragment target;

  public TenantHouseDetailMoreInfoFragment_ViewBinding(TenantHouseDetailMoreInfoFragment target,
      View source) {
    this.target = target;

    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'mViewPager'", ViewPager.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    TenantHouseDetailMoreInfoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.mToolbar = null;
  }
}
