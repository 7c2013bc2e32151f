/*
 * Looks up the photo pager activity's pager, description and page-label views by ID in the given
 * source view and stores them in the activity's fields. It fails at once if any view is missing or
 * has the wrong type. unbind nulls those three fields and the target. It may run only once, since
 * a second call finds the target cleared and throws IllegalStateException.
 */
package com.syvatix.rent.app;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syvatix.rent.app.widget.HackyViewPager;

public class TenantPhotoViewPagerActivity_ViewBinding implements Unbinder {
  public TenantPhotoViewPagerActivity target;

  public TenantPhotoViewPagerActivity_ViewBinding(TenantPhotoViewPagerActivity target, View source) {
    this.target = target;

    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", HackyViewPager.class);
    target.mDescription = Utils.findRequiredViewAsType(source, R.id.textView_description, "field 'mDescription'", TextView.class);
    target.mPages = Utils.findRequiredViewAsType(source, R.id.textView_pages, "field 'mPages'", TextView.class);
  }

  @Override
  public void unbind() {
    TenantPhotoViewPagerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mViewPager = null;
    target.mDescription = null;
    target.mPages = null;

    this.target = null;
  }
}
