/*
 * Butter Knife binding for IdentitySelectionFragment. It stores four views in the fragment and
 * puts debounced click listeners on the btn_tenant and btn_landlord ids, which call onTenantClick
 * and onLandlordClick. The two clicked views are kept in this object so that unbind can remove
 * their listeners.
 */
package com.syvatix.rent.app.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvatix.rent.app.R;

public class IdentitySelectionFragment_ViewBinding implements Unbinder {
  public IdentitySelectionFragment target;

  public View tenantButton;

  public View landlordButton;

  public IdentitySelectionFragment_ViewBinding(final IdentitySelectionFragment target, View source) {
    this.target = target;

    View view;
    target.btnTenant = Utils.findRequiredView(source, R.id.layout_tenant, "field 'btnTenant'");
    target.btnTenantAnimation = Utils.findRequiredView(source, R.id.btn_tenant_animation, "field 'btnTenantAnimation'");
    target.btnLandlord = Utils.findRequiredView(source, R.id.layout_landlord, "field 'btnLandlord'");
    target.btnLandlordAnimation = Utils.findRequiredView(source, R.id.btn_landlord_animation, "field 'btnLandlordAnimation'");
    // Taps come from btn_tenant, which is a different id from the layout_tenant view stored in
    // btnTenant.
    view = Utils.findRequiredView(source, R.id.btn_tenant, "method 'onTenantClick'");
    tenantButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTenantClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_landlord, "method 'onLandlordClick'");
    landlordButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLandlordClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    IdentitySelectionFragment target = this.target;
    // Nulling target first makes a repeated unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnTenant = null;
    target.btnTenantAnimation = null;
    target.btnLandlord = null;
    target.btnLandlordAnimation = null;

    // Removing the listeners drops the views' hold on the fragment, which the anonymous listeners
    // captured.
    tenantButton.setOnClickListener(null);
    tenantButton = null;
    landlordButton.setOnClickListener(null);
    landlordButton = null;
  }
}
