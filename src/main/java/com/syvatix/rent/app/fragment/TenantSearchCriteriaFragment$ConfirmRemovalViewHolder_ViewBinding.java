/*
 * Binds a ConfirmRemovalViewHolder to its inflated popup layout. The confirmation image is stored
 * in the holder's field, and its clicks reach onConfirmationClicked through a debouncing listener.
 * unbind clears the field and detaches the listener, and throws if it runs a second time.
 */
package com.syvatix.rent.app.fragment;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvatix.rent.app.R;

public class TenantSearchCriteriaFragment$ConfirmRemovalViewHolder_ViewBinding implements Unbinder {
  public TenantSearchCriteriaFragment.ConfirmRemovalViewHolder target;

  public View viewConfirmation;

  public TenantSearchCriteriaFragment$ConfirmRemovalViewHolder_ViewBinding(final TenantSearchCriteriaFragment.ConfirmRemovalViewHolder target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.imageView_confirmation, "field 'confirmation' and method 'onConfirmationClicked'");
    target.confirmation = Utils.castView(view, R.id.imageView_confirmation, "field 'confirmation'", ImageView.class);
    viewConfirmation = view;
    // Repeated quick taps reach onConfirmationClicked once, because the debouncing listener
    // ignores clicks until the previous one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onConfirmationClicked();
      }
    });
  }

  @Override
  public void unbind() {
    TenantSearchCriteriaFragment.ConfirmRemovalViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.confirmation = null;

    viewConfirmation.setOnClickListener(null);
    viewConfirmation = null;
  }
}
