/*
 * Binds the removal-confirmation holder to its layout: the constructor finds the required
 * confirmation image, stores it in the holder's confirmation field and sends debounced taps to
 * onConfirmationClicked, and unbind undoes all of this once.
 */
package com.syvatix.rent.app.fragment;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvatix.rent.app.R;

public class TenantMyFavoritesFragment$ConfirmRemovalViewHolder_ViewBinding implements Unbinder {

    public TenantMyFavoritesFragment.ConfirmRemovalViewHolder target;

    public View confirmationView;

    public TenantMyFavoritesFragment$ConfirmRemovalViewHolder_ViewBinding(final TenantMyFavoritesFragment.ConfirmRemovalViewHolder target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.imageView_confirmation, "field 'confirmation' and method 'onConfirmationClicked'");
        target.confirmation = Utils.castView(view, R.id.imageView_confirmation, "field 'confirmation'", ImageView.class);
        // Kept so unbind can detach the click listener after the holder's field is cleared.
        confirmationView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View clickedView) {
                target.onConfirmationClicked();
            }
        });
    }

    @Override
    public void unbind() {
        TenantMyFavoritesFragment.ConfirmRemovalViewHolder target = this.target;
        // A second unbind finds target already null and throws, so each binding can be released
        // only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.confirmation = null;

        confirmationView.setOnClickListener(null);
        confirmationView = null;
    }
}
