/*
 * Connects a TenantSearchCriteriaFragment to its inflated layout. The constructor looks up each
 * required view by id, stores it in the fragment's fields and wires list item clicks to
 * startSearchBySavedCriteria, and unbind later reverses this. A missing view, or one of the wrong
 * type, makes the constructor throw IllegalStateException naming the field, so the layout must
 * hold every id used here. The fragment's view fields stay null until the constructor has run, and
 * unbind may be called only once.
 */
package com.syvatix.rent.app.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syvatix.rent.app.R;
import com.paging.listview.PagingListView;

public class TenantSearchCriteriaFragment_ViewBinding implements Unbinder {
  public TenantSearchCriteriaFragment target;

  public View listView;

  public TenantSearchCriteriaFragment_ViewBinding(final TenantSearchCriteriaFragment target,
      View source) {
    this.target = target;

    View view;
    target.mCriteriaLoadingView = Utils.findRequiredViewAsType(source, R.id.criteria_loading_view, "field 'mCriteriaLoadingView'", ProgressBar.class);
    target.mBackground = Utils.findRequiredViewAsType(source, R.id.imageView_background, "field 'mBackground'", ImageView.class);
    target.mSwipeLayout = Utils.findRequiredViewAsType(source, R.id.swipe_container, "field 'mSwipeLayout'", SwipeRefreshLayout.class);
    target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.emptyView, "field 'mEmptyView'", ViewGroup.class);
    view = Utils.findRequiredView(source, R.id.listView, "field 'mListView' and method 'startSearchBySavedCriteria'");
    target.mListView = Utils.castView(view, R.id.listView, "field 'mListView'", PagingListView.class);
    // Kept so that unbind can detach the click listener after the fragment's mListView has already
    // been cleared.
    listView = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
        // Only the position is forwarded; the parent, the clicked view and the id are dropped, so
        // the handler has nothing but the raw position to go on.
        target.startSearchBySavedCriteria(position);
      }
    });
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    TenantSearchCriteriaFragment target = this.target;
    // Because this.target is nulled at once, a second unbind fails here instead of clearing the
    // views twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCriteriaLoadingView = null;
    target.mBackground = null;
    target.mSwipeLayout = null;
    target.mEmptyView = null;
    target.mListView = null;
    target.mToolbar = null;

    ((AdapterView<?>) listView).setOnItemClickListener(null);
    listView = null;
  }
}
