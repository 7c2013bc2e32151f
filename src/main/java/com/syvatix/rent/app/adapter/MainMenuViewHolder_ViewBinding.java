/*
 * Connects a menu holder to its inflated layout. The constructor looks up each required view by id
 * and stores it in the holder's fields. It also puts one click listener on each of nine tappable
 * rows, and every one of them calls the holder's onMenuItemClicked with the tapped view. The
 * background image, the three section header rows and the version text are stored but get no
 * listener. The clickable rows are also kept in this object's own fields so that unbind can later
 * remove their listeners. The constructor must run before the holder reads any bound field, and
 * unbind may run only once.
 */
package com.syvatix.rent.app.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvatix.rent.app.R;

public class MainMenuViewHolder_ViewBinding implements Unbinder {
  public MainMenuViewHolder target;

  /**
   * These nine fields each hold a row that got a click listener. They are read only by unbind, to
   * detach those listeners, and are null after it.
   */
  public View memberSectionView;

  public View houseForRentView;

  public View myFavoritesView;

  public View instantPostView;

  public View landlordManagementView;

  public View promotionsView;

  public View facebookFansView;

  public View buyAppView;

  public View lineView;

  public MainMenuViewHolder_ViewBinding(final MainMenuViewHolder target, View source) {
    this.target = target;

    View view;
    // The Butter Knife helpers throw when an id is absent from the source layout or has the wrong
    // type, and the quoted text names the field in that error. A layout change that drops one of
    // these ids therefore fails here at bind time rather than later.
    target.backgroundImageView = Utils.findRequiredViewAsType(source, R.id.imageView_background, "field 'backgroundImageView'", ImageView.class);
    // A row that is both stored and clickable is fetched once as a plain View and then cast for
    // the holder's field. The same View object is reused for the listener and for this binding's
    // own field.
    view = Utils.findRequiredView(source, R.id.view_member_section, "field 'layoutOfMemberSection' and method 'onMenuItemClicked'");
    target.layoutOfMemberSection = Utils.castView(view, R.id.view_member_section, "field 'layoutOfMemberSection'", RelativeLayout.class);
    memberSectionView = view;
    // DebouncingOnClickListener ignores clicks that come before its re-enable step has run on the
    // main thread after a click. A fast double tap therefore reaches onMenuItemClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every row passes the tapped view itself, so the one shared handler receives a different
        // View per row and can tell the rows apart from it.
        target.onMenuItemClicked(v);
      }
    });
    // Section headers are bound for display only and take no taps.
    target.layoutOfTenantSectionHeader = Utils.findRequiredViewAsType(source, R.id.view_tenant_section, "field 'layoutOfTenantSectionHeader'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.view_house_for_rent, "field 'layoutOfSearchCriteria' and method 'onMenuItemClicked'");
    target.layoutOfSearchCriteria = Utils.castView(view, R.id.view_house_for_rent, "field 'layoutOfSearchCriteria'", RelativeLayout.class);
    houseForRentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMenuItemClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_my_favorites, "field 'layoutOfMyFavorites' and method 'onMenuItemClicked'");
    target.layoutOfMyFavorites = Utils.castView(view, R.id.view_my_favorites, "field 'layoutOfMyFavorites'", RelativeLayout.class);
    myFavoritesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMenuItemClicked(v);
      }
    });
    target.layoutOfLandlordSectionHeader = Utils.findRequiredViewAsType(source, R.id.view_landlord_section, "field 'layoutOfLandlordSectionHeader'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.view_instant_post, "field 'layoutOfInstantPost' and method 'onMenuItemClicked'");
    target.layoutOfInstantPost = Utils.castView(view, R.id.view_instant_post, "field 'layoutOfInstantPost'", RelativeLayout.class);
    instantPostView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMenuItemClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_landlord_management, "field 'layoutOfLandlordManagement' and method 'onMenuItemClicked'");
    target.layoutOfLandlordManagement = Utils.castView(view, R.id.view_landlord_management, "field 'layoutOfLandlordManagement'", RelativeLayout.class);
    landlordManagementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMenuItemClicked(v);
      }
    });
    target.layoutOfMiscSectionHeader = Utils.findRequiredViewAsType(source, R.id.view_misc_section, "field 'layoutOfMiscSectionHeader'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.view_promotions, "field 'layoutOfPromotions' and method 'onMenuItemClicked'");
    target.layoutOfPromotions = Utils.castView(view, R.id.view_promotions, "field 'layoutOfPromotions'", RelativeLayout.class);
    promotionsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMenuItemClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_facebook_fans, "field 'layoutOfFacebookFans' and method 'onMenuItemClicked'");
    target.layoutOfFacebookFans = Utils.castView(view, R.id.view_facebook_fans, "field 'layoutOfFacebookFans'", RelativeLayout.class);
    facebookFansView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMenuItemClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_buyapp, "field 'layoutOfBuyApp' and method 'onMenuItemClicked'");
    target.layoutOfBuyApp = Utils.castView(view, R.id.view_buyapp, "field 'layoutOfBuyApp'", RelativeLayout.class);
    buyAppView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMenuItemClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_line, "field 'layoutOfLine' and method 'onMenuItemClicked'");
    target.layoutOfLine = Utils.castView(view, R.id.view_line, "field 'layoutOfLine'", RelativeLayout.class);
    lineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMenuItemClicked(v);
      }
    });
    // versionText is the last lookup. If it is missing, the exception is thrown after all nine
    // listeners above have already been set.
    target.versionText = Utils.findRequiredViewAsType(source, R.id.version, "field 'versionText'", TextView.class);
  }

  @Override
  public void unbind() {
    // The holder is read into a local and the field is nulled first. A second unbind then throws
    // IllegalStateException instead of touching views that were already cleared.
    MainMenuViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the holder's fields lets its views be collected even if the holder object itself
    // lives on.
    target.backgroundImageView = null;
    target.layoutOfMemberSection = null;
    target.layoutOfTenantSectionHeader = null;
    target.layoutOfSearchCriteria = null;
    target.layoutOfMyFavorites = null;
    target.layoutOfLandlordSectionHeader = null;
    target.layoutOfInstantPost = null;
    target.layoutOfLandlordManagement = null;
    target.layoutOfMiscSectionHeader = null;
    target.layoutOfPromotions = null;
    target.layoutOfFacebookFans = null;
    target.layoutOfBuyApp = null;
    target.layoutOfLine = null;
    target.versionText = null;

    // Each anonymous listener captures the final target, so removing it breaks the view's
    // reference back to the holder. The view must be read here before its own field is nulled.
    memberSectionView.setOnClickListener(null);
    memberSectionView = null;
    houseForRentView.setOnClickListener(null);
    houseForRentView = null;
    myFavoritesView.setOnClickListener(null);
    myFavoritesView = null;
    instantPostView.setOnClickListener(null);
    instantPostView = null;
    landlordManagementView.setOnClickListener(null);
    landlordManagementView = null;
    promotionsView.setOnClickListener(null);
    promotionsView = null;
    facebookFansView.setOnClickListener(null);
    facebookFansView = null;
    buyAppView.setOnClickListener(null);
    buyAppView = null;
    lineView.setOnClickListener(null);
    lineView = null;
  }
}
