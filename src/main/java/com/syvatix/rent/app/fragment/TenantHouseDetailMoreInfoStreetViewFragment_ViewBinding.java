/*
 * Binds the three layout fields of the Street View fragment to views in its inflated layout, and
 * clears them again in unbind.
 */
package com.syvatix.rent.app.fragment;

import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syvatix.rent.app.R;

public class TenantHouseDetailMoreInfoStreetViewFragment_ViewBinding implements Unbinder {
  public TenantHouseDetailMoreInfoStreetViewFragment target;

  public TenantHouseDetailMoreInfoStreetViewFragment_ViewBinding(TenantHouseDetailMoreInfoStreetViewFragment target,
      View source) {
    this.target = target;

    target.mLoadingLayout = Utils.findRequiredViewAsType(source, R.id.loadingLayout, "field 'mLoadingLayout'", ViewGroup.class);
    target.mUnavailableLayout = Utils.findRequiredViewAsType(source, R.id.unavailableLayout, "field 'mUnavailableLayout'", ViewGroup.class);
    target.mSvpLayout = Utils.findRequiredViewAsType(source, R.id.svpLayout, "field 'mSvpLayout'", ViewGroup.class);
  }

  /**
   * A second call throws, because target is nulled on the first call; after that the fragment's
   * layout fields are null and its listener guards return early.
   */
  @Override
  public void unbind() {
    TenantHouseDetailMoreInfoStreetViewFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLoadingLayout = null;
    target.mUnavailableLayout = null;
    target.mSvpLayout = null;
  }
}
