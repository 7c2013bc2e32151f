/*
 * Looks up the views of a house-for-rent list layout by id, stores them in the fragment's fields,
 * and sends item clicks on the list to the fragment's openHouseDetail. The constructor must run on
 * the inflated root view before the fragment uses any of these fields. unbind reverses the work:
 * it nulls every field the constructor set, then detaches the click listener through the view it
 * kept for that purpose. Each lookup throws when its id is missing or the view has the wrong type,
 * so a layout without one of these ids fails at bind time rather than later.
 */
package com.syvatix.rent.app.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syvatix.rent.app.R;
import com.paging.listview.PagingListView;

public class TenantHouseForRentListFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled first in unbind; a null value is how unbind tells that the
   * bindings were already cleared.
   */
  public TenantHouseForRentListFragment target;

  /**
   * Holds the list view apart from the fragment's field because unbind nulls that field before it
   * needs the view again to remove the item-click listener.
   */
  public View listView;

  public TenantHouseForRentListFragment_ViewBinding(final TenantHouseForRentListFragment target,
      View source) {
    this.target = target;

    // The quoted text names both the field and the method this view serves; it is used only in the
    // exception thrown when the id is absent.
    View view = Utils.findRequiredView(source, R.id.listView, "field 'mListView' and method 'openHouseDetail'");
    target.mListView = Utils.castView(view, R.id.listView, "field 'mListView'", PagingListView.class);
    listView = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        // Only the clicked position is forwarded and the row view and row id are dropped, so
        // openHouseDetail has to map the position to an item itself.
        target.openHouseDetail(p2);
      }
    });
    target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.emptyView, "field 'mEmptyView'", ViewGroup.class);
    target.mHeader = Utils.findRequiredView(source, R.id.header, "field 'mHeader'");
    target.mHeaderTypeLayout = Utils.findRequiredViewAsType(source, R.id.layout_header_type, "field 'mHeaderTypeLayout'", ViewGroup.class);
    target.mHeaderTypeLayoutTransparent = Utils.findRequiredViewAsType(source, R.id.layout_header_type_transparent, "field 'mHeaderTypeLayoutTransparent'", ViewGroup.class);
    target.mHeaderTypeZh = Utils.findRequiredViewAsType(source, R.id.header_type_zh, "field 'mHeaderTypeZh'", ImageView.class);
    target.mHeaderTypeZhTransparent = Utils.findRequiredViewAsType(source, R.id.header_type_zh_transparent, "field 'mHeaderTypeZhTransparent'", ImageView.class);
    target.mHeaderTypeEn = Utils.findRequiredViewAsType(source, R.id.header_type_en, "field 'mHeaderTypeEn'", ImageView.class);
    target.mHeaderTypeEnTransparent = Utils.findRequiredViewAsType(source, R.id.header_type_en_transparent, "field 'mHeaderTypeEnTransparent'", ImageView.class);
    target.mTotalCount = Utils.findRequiredViewAsType(source, R.id.total_count, "field 'mTotalCount'", TextView.class);
    target.mTotalCountTransparent = Utils.findRequiredViewAsType(source, R.id.total_count_transparent, "field 'mTotalCountTransparent'", TextView.class);
    target.mHeaderLogo = Utils.findRequiredViewAsType(source, R.id.header_logo, "field 'mHeaderLogo'", ImageView.class);
    target.mHeaderBackground = Utils.findRequiredViewAsType(source, R.id.header_picture, "field 'mHeaderBackground'", ImageView.class);
    target.mHeaderBackgroundBlur = Utils.findRequiredViewAsType(source, R.id.header_picture_blur, "field 'mHeaderBackgroundBlur'", ImageView.class);
    target.mListDesc = Utils.findRequiredViewAsType(source, R.id.list_desc, "field 'mListDesc'", ViewGroup.class);
    target.mListDescNumberOfItems = Utils.findRequiredViewAsType(source, R.id.list_desc_number_of_items, "field 'mListDescNumberOfItems'", TextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    TenantHouseForRentListFragment target = this.target;
    // A second unbind on the same binding throws here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mListView = null;
    target.mEmptyView = null;
    target.mHeader = null;
    target.mHeaderTypeLayout = null;
    target.mHeaderTypeLayoutTransparent = null;
    target.mHeaderTypeZh = null;
    target.mHeaderTypeZhTransparent = null;
    target.mHeaderTypeEn = null;
    target.mHeaderTypeEnTransparent = null;
    target.mTotalCount = null;
    target.mTotalCountTransparent = null;
    target.mHeaderLogo = null;
    target.mHeaderBackground = null;
    target.mHeaderBackgroundBlur = null;
    target.mListDesc = null;
    target.mListDescNumberOfItems = null;
    target.mToolbar = null;

    ((AdapterView<?>) listView).setOnItemClickListener(null);
    // The listener removed just above is an anonymous class that captures the fragment, so
    // clearing it and then this reference leaves the list view with no path back to the fragment.
    listView = null;
  }
}
