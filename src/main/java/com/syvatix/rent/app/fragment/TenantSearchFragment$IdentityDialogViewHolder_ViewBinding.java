/*
 * Binds an IdentityDialogViewHolder to a dialog layout. It fills radioGroupGender and the
 * customShapeSwitches array, and routes the OK and cancel buttons to the holder's handlers through
 * debouncing click listeners. unbind clears the holder's fields and detaches both listeners, and a
 * second call throws IllegalStateException.
 */
package com.syvatix.rent.app.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvatix.rent.app.R;
import com.syvatix.rent.app.widget.CustomShapeRadioButtonGroupTableLayout;
import com.syvatix.rent.app.widget.CustomShapeSwitch;

public class TenantSearchFragment$IdentityDialogViewHolder_ViewBinding implements Unbinder {
  public TenantSearchFragment.IdentityDialogViewHolder target;

  public View okButtonView;

  public View cancelButtonView;

  public TenantSearchFragment$IdentityDialogViewHolder_ViewBinding(
      final TenantSearchFragment.IdentityDialogViewHolder target, View source) {
    this.target = target;

    View view;
    target.radioGroupGender = Utils.findRequiredViewAsType(source, R.id.radioGroup_gender, "field 'radioGroupGender'", CustomShapeRadioButtonGroupTableLayout.class);
    view = Utils.findRequiredView(source, R.id.layout_ok_button, "method 'onOKButtonClicked'");
    // The OK button has no field on the holder; this reference exists only so that unbind can
    // remove its listener.
    okButtonView = view;
    // DebouncingOnClickListener drops clicks that arrive before its re-enable post runs, so a
    // quick double tap calls onOKButtonClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onOKButtonClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_cancel_button, "method 'onCancelButtonClicked'");
    cancelButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCancelButtonClicked(v);
      }
    });
    // Array order follows argument order: index 0 is switch_landlord, 1 is switch_contact_person
    // and 2 is switch_agent. Each lookup throws when its view is missing, so no null is ever
    // filtered out and the array always has three entries.
    target.customShapeSwitches = Utils.arrayFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.switch_landlord, "field 'customShapeSwitches'", CustomShapeSwitch.class), 
        Utils.findRequiredViewAsType(source, R.id.switch_contact_person, "field 'customShapeSwitches'", CustomShapeSwitch.class), 
        Utils.findRequiredViewAsType(source, R.id.switch_agent, "field 'customShapeSwitches'", CustomShapeSwitch.class)
      );
  }

  @Override
  public void unbind() {
    TenantSearchFragment.IdentityDialogViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target before clearing anything makes a repeated unbind stop at the check above.
    this.target = null;

    target.radioGroupGender = null;
    target.customShapeSwitches = null;

    okButtonView.setOnClickListener(null);
    okButtonView = null;
    cancelButtonView.setOnClickListener(null);
    cancelButtonView = null;
  }
}
