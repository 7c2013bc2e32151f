/*
 * View binding for the base fragment. The constructor looks up the required background ImageView
 * in source and assigns it to blurBackground. unbind clears that field and the target.
 */
package com.syvatix.rent.app.fragment;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syvatix.rent.app.R;

public class LandlordNewHouseBaseFragment_ViewBinding implements Unbinder {
  public LandlordNewHouseBaseFragment target;

  public LandlordNewHouseBaseFragment_ViewBinding(LandlordNewHouseBaseFragment target,
      View source) {
    this.target = target;

    target.blurBackground = Utils.findRequiredViewAsType(source, R.id.imageView_new_house_profile_background, "field 'blurBackground'", ImageView.class);
  }

  @Override
  public void unbind() {
    LandlordNewHouseBaseFragment target = this.target;
    // Because target is nulled below, a second unbind call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.blurBackground = null;
  }
}
