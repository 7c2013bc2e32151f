/*
 * Connects a search criteria row's views to its ViewHolder and clears them again. The constructor
 * looks up each required child by ID and stores it, failing if one is missing or has the wrong
 * type. The removal icon's clickable area is stored as a field and also gets a debounced click
 * listener that calls onRemovalIconClicked on the holder. unbind may run once: it nulls the five
 * fields, detaches the listener and clears the target, and a second call throws
 * IllegalStateException.
 */
package com.syvatix.rent.app;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class TenantSearchCriteriaListAdapter$ViewHolder_ViewBinding implements Unbinder {
  public TenantSearchCriteriaListAdapter.ViewHolder target;

  public View clickableView;

  public TenantSearchCriteriaListAdapter$ViewHolder_ViewBinding(TenantSearchCriteriaListAdapter.ViewHolder target,
                                                                View source) {
    this.target = target;

    View view;
    target.criteriaMain = Utils.findRequiredViewAsType(source, R.id.textView_criteria_main, "field 'criteriaMain'", TextView.class);
    target.criteriaOthers = Utils.findRequiredViewAsType(source, R.id.textView_criteria_others, "field 'criteriaOthers'", TextView.class);
    target.matchCount = Utils.findRequiredViewAsType(source, R.id.textView_match_count, "field 'matchCount'", TextView.class);
    target.removalIconView = Utils.findRequiredViewAsType(source, R.id.imageView_removal_icon, "field 'removalIconView'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.imageView_removal_icon_clickable, "field 'removalIconClickableView' and method 'onRemovalIconClicked'");
    // The view is found once and cast separately because it serves both as a field and as a click
    // source; the cast fails if the layout gives it a type other than ImageView.
    target.removalIconClickableView = Utils.castView(view, R.id.imageView_removal_icon_clickable, "field 'removalIconClickableView'", ImageView.class);
    clickableView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRemovalIconClicked();
      }
    });
  }

  @Override
  public void unbind() {
    TenantSearchCriteriaListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.criteriaMain = null;
    target.criteriaOthers = null;
    target.matchCount = null;
    target.removalIconView = null;
    target.removalIconClickableView = null;

    // Detaching the listener stops a later tap on a reused row from calling into the released
    // holder.
    clickableView.setOnClickListener(null);
    clickableView = null;

    this.target = null;
  }
}
