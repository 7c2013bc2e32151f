/*
 * Binds the house-for-sell list fragment's paging list and toolbar from the root view and sends
 * the position of each list item click to openHouseDetail. unbind clears both fields, detaches the
 * item-click listener through the list view it kept, and throws if the binding was already
 * cleared.
 */
package com.syvatix.rent.app.fragment;

import android.view.View;
import android.widget.AdapterView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syvatix.rent.app.R;
import com.paging.listview.PagingListView;

public class TenantHouseForSellListFragment_ViewBinding implements Unbinder {
  public TenantHouseForSellListFragment target;

  public View listView;

  public TenantHouseForSellListFragment_ViewBinding(final TenantHouseForSellListFragment target,
      View source) {
    this.target = target;

    View view = Utils.findRequiredView(source, R.id.listView, "field 'mListView' and method 'openHouseDetail'");
    target.mListView = Utils.castView(view, R.id.listView, "field 'mListView'", PagingListView.class);
    // Kept because unbind nulls mListView before it removes the listener and still needs the view
    // afterwards.
    listView = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        // Only the position is passed on; openHouseDetail checks it against the adapter count
        // before using it.
        target.openHouseDetail(p2);
      }
    });
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    TenantHouseForSellListFragment target = this.target;
    // A repeated unbind throws here instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mListView = null;
    target.mToolbar = null;

    ((AdapterView<?>) listView).setOnItemClickListener(null);
    // Clearing the listener first removes the list's hold on the anonymous listener, which
    // captures the fragment.
    listView = null;
  }
}
