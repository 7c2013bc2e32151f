/*
 * Connects a FavoriteViewHolder to the views inside its inflated row. The constructor looks up the
 * icon and three text views by id and stores them in the holder's fields, then routes clicks on
 * the row layout to onFavoriteClicked. unbind undoes both steps and may run only once.
 */
package com.syvatix.rent.app.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvatix.rent.app.R;

// Generated code from Butter Knife. Do not modify!
public class LandlordManagementFragment$FavoriteViewHolder_ViewBinding implements Unbinder {
  /**
   * Held until unbind; setting it to null marks the binding as cleared, so a second unbind throws
   * instead of touching the views again.
   */
  public LandlordManagementFragment.FavoriteViewHolder target;

  /**
   * Kept so unbind can remove the click listener from the same view it was set on.
   */
  public View favoriteItemView;

  public LandlordManagementFragment$FavoriteViewHolder_ViewBinding(final LandlordManagementFragment.FavoriteViewHolder target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent from the row or the view has another type; the quoted
    // text names the field in that error.
    target.favoriteIcon = Utils.findRequiredViewAsType(source, R.id.imageView_favorite_icon, "field 'favoriteIcon'", ImageView.class);
    target.favCaseName = Utils.findRequiredViewAsType(source, R.id.textView_favorite_case_name, "field 'favCaseName'", TextView.class);
    target.favCaseNumber = Utils.findRequiredViewAsType(source, R.id.textView_favorite_case_number, "field 'favCaseNumber'", TextView.class);
    target.favMsgNumber = Utils.findRequiredViewAsType(source, R.id.textView_favorite_message_number, "field 'favMsgNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.relativeLayout_scroll_item_landlord_today_news_favorite, "method 'onFavoriteClicked'");
    favoriteItemView = view;
    // The debouncing listener ignores a click that comes too soon after another, so one quick
    // double tap starts only one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onFavoriteClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    LandlordManagementFragment.FavoriteViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.favoriteIcon = null;
    target.favCaseName = null;
    target.favCaseNumber = null;
    target.favMsgNumber = null;

    favoriteItemView.setOnClickListener(null);
    favoriteItemView = null;
  }
}
