/*
 * The constructor finds each view of the fragment inside source, stores it in the fragment's
 * fields and ties the button's clicks to onCreateNewPostClicked; unbind() nulls those fields and
 * drops the listener. The findRequired calls throw when a view is missing or of another type,
 * naming the quoted field or method in the message.
 */
package com.syvatix.rent.app.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvatix.rent.app.R;
import com.syvatix.rent.app.widget.YScrollDetectSwipeRefreshLayout;

/**
 * Binds the landlord dashboard's views and its new-post button (id 2131231425, the number the
 * fragment's @OnClick names). unbind() undoes this, and only once.
 */
public class LandlordManagementFragment_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind nulls it, which is how a second unbind is caught.
   */
  public LandlordManagementFragment target;

  /**
   * Kept so unbind can take its click listener off.
   */
  public View newPostView;

  public LandlordManagementFragment_ViewBinding(final LandlordManagementFragment target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager_landlord_scroll_item, "field 'mViewPager'", ViewPager.class);
    target.mSwipeLayout = Utils.findRequiredViewAsType(source, R.id.swipe_container, "field 'mSwipeLayout'", YScrollDetectSwipeRefreshLayout.class);
    target.mLoadingView = Utils.findRequiredView(source, R.id.layout_loading, "field 'mLoadingView'");
    target.mBaseScrollLay = Utils.findRequiredViewAsType(source, R.id.linearLayout_scroll_item_base_lay, "field 'mBaseScrollLay'", LinearLayout.class);
    target.mNoDataView = Utils.findRequiredView(source, R.id.layout_no_data, "field 'mNoDataView'");
    target.mTextLabel1 = Utils.findRequiredViewAsType(source, R.id.textView_landlord_management_label_1, "field 'mTextLabel1'", TextView.class);
    target.mTextLabel2 = Utils.findRequiredViewAsType(source, R.id.textView_landlord_management_label_2, "field 'mTextLabel2'", TextView.class);
    // The button is looked up by its raw id number rather than an R.id field.
    View view = Utils.findRequiredView(source, 2131231425, "method 'onCreateNewPostClicked'");
    newPostView = view;
    // Debounced, so a rapid double tap opens the new post only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onCreateNewPostClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    LandlordManagementFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any later call fails the check above.
    this.target = null;

    target.mToolbar = null;
    target.mViewPager = null;
    target.mSwipeLayout = null;
    target.mLoadingView = null;
    target.mBaseScrollLay = null;
    target.mNoDataView = null;
    target.mTextLabel1 = null;
    target.mTextLabel2 = null;

    // The listener holds the fragment, so removing it stops the button from referencing the
    // fragment.
    newPostView.setOnClickListener(null);
    newPostView = null;
  }
}
