/*
 * Wires a TenantMyFavoritesFragment to its inflated layout. The constructor looks up five required
 * views by id and stores them in the fragment's fields, and sends list item clicks to
 * openHouseDetail with the row position; unbind reverses this. The list view is also kept in
 * viewListView, so unbind can detach the click listener after the fragment's own field has been
 * cleared.
 */
package com.syvatix.rent.app.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import androidx.appcompat.widget.Toolbar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syvatix.rent.app.R;
import com.paging.listview.PagingListView;

public class TenantMyFavoritesFragment_ViewBinding implements Unbinder {
  public TenantMyFavoritesFragment target;

  public View viewListView;

  public TenantMyFavoritesFragment_ViewBinding(final TenantMyFavoritesFragment target,
      View source) {
    this.target = target;

    View view;
    target.mSwipeLayout = Utils.findRequiredViewAsType(source, R.id.swipe_container, "field 'mSwipeLayout'", SwipeRefreshLayout.class);
    target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.emptyView, "field 'mEmptyView'", ViewGroup.class);
    target.mLoginRequiredView = Utils.findRequiredViewAsType(source, R.id.loginRequiredView, "field 'mLoginRequiredView'", ViewGroup.class);
    // One lookup serves both the list field and the click binding, and the description string
    // names both, so a missing view reports each use.
    view = Utils.findRequiredView(source, R.id.listView, "field 'mListView' and method 'openHouseDetail'");
    target.mListView = Utils.castView(view, R.id.listView, "field 'mListView'", PagingListView.class);
    viewListView = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
        target.openHouseDetail(position);
      }
    });
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    TenantMyFavoritesFragment target = this.target;
    // unbind may run only once per binding; a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSwipeLayout = null;
    target.mEmptyView = null;
    target.mLoginRequiredView = null;
    target.mListView = null;
    target.mToolbar = null;

    ((AdapterView<?>) viewListView).setOnItemClickListener(null);
    viewListView = null;
  }
}
