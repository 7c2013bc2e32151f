/*
 * Connects a favorites list row's views to its ViewHolder and clears them again. The constructor
 * looks up each required child of the row by ID and stores it in the holder's fields, failing at
 * once if one is missing or has the wrong type. The clickable favorite area gets a debounced
 * listener that calls the holder's onFavoriteIconClicked. unbind may run only once: it nulls the
 * holder fields, detaches the listener and drops the target, and a second call throws.
 */
package com.syvatix.rent.app;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class TenantMyFavoritesListAdapter$ViewHolder_ViewBinding implements Unbinder {
  public TenantMyFavoritesListAdapter.ViewHolder target;

  public View clickableView;

  public TenantMyFavoritesListAdapter$ViewHolder_ViewBinding(TenantMyFavoritesListAdapter.ViewHolder target,
                                                             View source) {
    this.target = target;

    View view;
    target.caseName = Utils.findRequiredViewAsType(source, R.id.textView_case_name, "field 'caseName'", TextView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.textView_address, "field 'address'", TextView.class);
    target.priceRental = Utils.findRequiredViewAsType(source, R.id.textView_price_rental, "field 'priceRental'", TextView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
    target.favoriteIconView = Utils.findRequiredViewAsType(source, R.id.imageView_favorite_icon, "field 'favoriteIconView'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.imageView_favorite_clickable, "method 'onFavoriteIconClicked'");
    clickableView = view;
    // The debouncing listener ignores further clicks until the main thread re-enables them, so a
    // fast double tap normally causes a single call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFavoriteIconClicked();
      }
    });
  }

  @Override
  public void unbind() {
    TenantMyFavoritesListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.caseName = null;
    target.address = null;
    target.priceRental = null;
    target.imageView = null;
    target.favoriteIconView = null;

    // The listener is removed before the reference is dropped, so a later tap on this row view no
    // longer calls into the released holder.
    clickableView.setOnClickListener(null);
    clickableView = null;

    this.target = null;
  }
}
