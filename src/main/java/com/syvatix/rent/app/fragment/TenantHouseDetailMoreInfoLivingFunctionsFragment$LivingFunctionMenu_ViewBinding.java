/*
 * Connects a LivingFunctionMenu to its inflated layout. The constructor finds each of the six
 * category views in source and gives each a debounced click listener that calls
 * target.onMenuItemClicked. It then fills the target's five parallel view arrays (containers, on
 * icons, off icons, headers, progress bars) in one fixed category order. unbind undoes this by
 * nulling the arrays and detaching the listeners. The constructor must run before unbind, and a
 * second unbind throws because target is cleared on the first call.
 */
package com.syvatix.rent.app.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvatix.rent.app.R;
import com.syvatix.rent.app.fragment.TenantHouseDetailMoreInfoLivingFunctionsFragment.LivingFunctionMenu;

/**
 * Keeps the menu it filled and the six clickable views, so unbind can still reach them after the
 * constructor has returned.
 */
public class TenantHouseDetailMoreInfoLivingFunctionsFragment$LivingFunctionMenu_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, and that null is what marks the bindings as already cleared.
     */
    public LivingFunctionMenu target;

    public View transportationView;

    public View lifeView;

    public View medicalView;

    public View educationView;

    public View shoppingView;

    public View nastyView;

    public TenantHouseDetailMoreInfoLivingFunctionsFragment$LivingFunctionMenu_ViewBinding(LivingFunctionMenu target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent from source, and the description string
        // names the bound method in that error message.
        view = Utils.findRequiredView(source, R.id.icon_transportation, "method 'onMenuItemClicked'");
        transportationView = view;
        // The debouncing listener collapses rapid repeat taps into one doClick call, so a double
        // tap cannot start two requests.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // All six listeners call the same method, which tells the categories apart by
                // clickedView's id.
                target.onMenuItemClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.icon_life, "method 'onMenuItemClicked'");
        lifeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onMenuItemClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.icon_medical, "method 'onMenuItemClicked'");
        medicalView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onMenuItemClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.icon_education, "method 'onMenuItemClicked'");
        educationView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onMenuItemClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.icon_shopping, "method 'onMenuItemClicked'");
        shoppingView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onMenuItemClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.icon_nasty, "method 'onMenuItemClicked'");
        nastyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onMenuItemClicked(clickedView);
            }
        });
        // The order here sets the menu index: 0 transportation through 5 nasty, matching
        // idToIndex, markerIcons and poiTypes. The required lookups throw rather than return null,
        // so the null filtering leaves all six entries.
        target.mButtons = Utils.arrayFilteringNull(
            Utils.findRequiredViewAsType(source, R.id.icon_transportation, "field 'mButtons'", ViewGroup.class),
            Utils.findRequiredViewAsType(source, R.id.icon_life, "field 'mButtons'", ViewGroup.class),
            Utils.findRequiredViewAsType(source, R.id.icon_medical, "field 'mButtons'", ViewGroup.class),
            Utils.findRequiredViewAsType(source, R.id.icon_education, "field 'mButtons'", ViewGroup.class),
            Utils.findRequiredViewAsType(source, R.id.icon_shopping, "field 'mButtons'", ViewGroup.class),
            Utils.findRequiredViewAsType(source, R.id.icon_nasty, "field 'mButtons'", ViewGroup.class));
        // The selected-state icons, in the same category order, toggled by showOnButton.
        target.mOnButtons = Utils.arrayFilteringNull(
            Utils.findRequiredViewAsType(source, R.id.icon_transportation_on, "field 'mOnButtons'", ImageView.class),
            Utils.findRequiredViewAsType(source, R.id.icon_life_on, "field 'mOnButtons'", ImageView.class),
            Utils.findRequiredViewAsType(source, R.id.icon_medical_on, "field 'mOnButtons'", ImageView.class),
            Utils.findRequiredViewAsType(source, R.id.icon_education_on, "field 'mOnButtons'", ImageView.class),
            Utils.findRequiredViewAsType(source, R.id.icon_shopping_on, "field 'mOnButtons'", ImageView.class),
            Utils.findRequiredViewAsType(source, R.id.icon_nasty_on, "field 'mOnButtons'", ImageView.class));
        // The unselected-state icons in the same order; the menu code never changes them.
        target.mOffButtons = Utils.arrayFilteringNull(
            Utils.findRequiredViewAsType(source, R.id.icon_transportation_off, "field 'mOffButtons'", ImageView.class),
            Utils.findRequiredViewAsType(source, R.id.icon_life_off, "field 'mOffButtons'", ImageView.class),
            Utils.findRequiredViewAsType(source, R.id.icon_medical_off, "field 'mOffButtons'", ImageView.class),
            Utils.findRequiredViewAsType(source, R.id.icon_education_off, "field 'mOffButtons'", ImageView.class),
            Utils.findRequiredViewAsType(source, R.id.icon_shopping_off, "field 'mOffButtons'", ImageView.class),
            Utils.findRequiredViewAsType(source, R.id.icon_nasty_off, "field 'mOffButtons'", ImageView.class));
        // Category headers in the same order, faded in and out by highlightHeader and hideHeaders.
        target.mHeaders = Utils.arrayFilteringNull(
            Utils.findRequiredViewAsType(source, R.id.textView_transportation, "field 'mHeaders'", TextView.class),
            Utils.findRequiredViewAsType(source, R.id.textView_life, "field 'mHeaders'", TextView.class),
            Utils.findRequiredViewAsType(source, R.id.textView_medical, "field 'mHeaders'", TextView.class),
            Utils.findRequiredViewAsType(source, R.id.textView_education, "field 'mHeaders'", TextView.class),
            Utils.findRequiredViewAsType(source, R.id.textView_shopping, "field 'mHeaders'", TextView.class),
            Utils.findRequiredViewAsType(source, R.id.textView_nasty, "field 'mHeaders'", TextView.class));
        // One progress bar per category, in the same order, shown while that category's request
        // runs.
        target.mLoadingViews = Utils.arrayFilteringNull(
            Utils.findRequiredViewAsType(source, R.id.loading_view_transportation, "field 'mLoadingViews'", ProgressBar.class),
            Utils.findRequiredViewAsType(source, R.id.loading_view_life, "field 'mLoadingViews'", ProgressBar.class),
            Utils.findRequiredViewAsType(source, R.id.loading_view_medical, "field 'mLoadingViews'", ProgressBar.class),
            Utils.findRequiredViewAsType(source, R.id.loading_view_education, "field 'mLoadingViews'", ProgressBar.class),
            Utils.findRequiredViewAsType(source, R.id.loading_view_shopping, "field 'mLoadingViews'", ProgressBar.class),
            Utils.findRequiredViewAsType(source, R.id.loading_view_nasty, "field 'mLoadingViews'", ProgressBar.class));
    }

    @Override
    public void unbind() {
        LivingFunctionMenu target = this.target;
        // Guards against a second unbind, which would otherwise hit the already-nulled view
        // fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clears the arrays so the menu no longer holds views once the fragment's view is gone.
        target.mButtons = null;
        target.mOnButtons = null;
        target.mOffButtons = null;
        target.mHeaders = null;
        target.mLoadingViews = null;

        // Each listener is removed before its field is dropped, so the view no longer holds a
        // reference to the menu.
        transportationView.setOnClickListener(null);
        transportationView = null;
        lifeView.setOnClickListener(null);
        lifeView = null;
        medicalView.setOnClickListener(null);
        medicalView = null;
        educationView.setOnClickListener(null);
        educationView = null;
        shoppingView.setOnClickListener(null);
        shoppingView = null;
        nastyView.setOnClickListener(null);
        nastyView = null;
    }
}
