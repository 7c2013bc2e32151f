/*
 * Binds the map fragment's progress bar, device image, toolbar, drawer layout and draw button from
 * the root view, and sends draw-button clicks to the fragment's onDrawButtonClicked. unbind nulls
 * those fields and detaches the click listener through the draw button it kept, and it throws if
 * called a second time.
 */
package com.syvatix.rent.app.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvatix.rent.app.R;
import com.syvatix.rent.app.widget.MapDrawerLayout;

public class TenantHouseForRentMapFragment_ViewBinding implements Unbinder {
  public TenantHouseForRentMapFragment target;

  /**
   * Kept so unbind can still reach the button after it has nulled the fragment's mDrawerButton.
   */
  public View drawButton;

  public TenantHouseForRentMapFragment_ViewBinding(final TenantHouseForRentMapFragment target,
      View source) {
    this.target = target;

    View view;
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.loading_view, "field 'mProgressBar'", ProgressBar.class);
    target.mDeviceView = Utils.findRequiredViewAsType(source, R.id.device, "field 'mDeviceView'", ImageView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mDrawerLayout = Utils.findRequiredViewAsType(source, R.id.drawerLayout, "field 'mDrawerLayout'", MapDrawerLayout.class);
    view = Utils.findRequiredView(source, R.id.drawButton, "field 'mDrawerButton' and method 'onDrawButtonClicked'");
    target.mDrawerButton = Utils.castView(view, R.id.drawButton, "field 'mDrawerButton'", ImageView.class);
    drawButton = view;
    // ButterKnife's DebouncingOnClickListener drops a click that arrives while an earlier click is
    // still being handled, so a quick double tap reaches onDrawButtonClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDrawButtonClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TenantHouseForRentMapFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mProgressBar = null;
    target.mDeviceView = null;
    target.mToolbar = null;
    target.mDrawerLayout = null;
    target.mDrawerButton = null;

    // Removing the listener drops the button's hold on the anonymous listener and, through it, on
    // the fragment.
    drawButton.setOnClickListener(null);
    drawButton = null;
  }
}
