/*
 * Binds a LivingFunctionsDialogViewHolder to its dialog layout. It collects thirteen radio-group
 * containers into radioGroupContainers and routes the OK and cancel buttons to the holder through
 * debouncing click listeners. unbind clears the array and detaches both listeners, so the holder's
 * array is null afterwards. A second call to unbind throws IllegalStateException.
 */
package com.syvatix.rent.app.fragment;

import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvatix.rent.app.R;

public class TenantSearchFragment$LivingFunctionsDialogViewHolder_ViewBinding implements Unbinder {
  public TenantSearchFragment.LivingFunctionsDialogViewHolder target;

  public View okButtonView;

  public View cancelButtonView;

  public TenantSearchFragment$LivingFunctionsDialogViewHolder_ViewBinding(
      final TenantSearchFragment.LivingFunctionsDialogViewHolder target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.layout_ok_button, "method 'onOKButtonClicked'");
    // The button views are held only here, because the holder has no field for them; unbind needs
    // them to remove the listeners.
    okButtonView = view;
    // Debouncing means that a second tap arriving before the listener re-enables is ignored, so
    // onOKButtonClicked runs once per burst.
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
    // Index order is fixed by argument order, running from 0 for radioGroup_parking_space to 12
    // for radioGroup_short_rent, and inserting a container in the middle shifts every later index.
    // Each lookup throws on a missing view, so arrayFilteringNull removes nothing and the array
    // holds exactly thirteen ViewGroups.
    target.radioGroupContainers = Utils.arrayFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.radioGroup_parking_space, "field 'radioGroupContainers'", ViewGroup.class), 
        Utils.findRequiredViewAsType(source, R.id.radioGroup_furniture, "field 'radioGroupContainers'", ViewGroup.class), 
        Utils.findRequiredViewAsType(source, R.id.radioGroup_cooking, "field 'radioGroupContainers'", ViewGroup.class), 
        Utils.findRequiredViewAsType(source, R.id.radioGroup_fire_apparatus, "field 'radioGroupContainers'", ViewGroup.class), 
        Utils.findRequiredViewAsType(source, R.id.radioGroup_balcony, "field 'radioGroupContainers'", ViewGroup.class), 
        Utils.findRequiredViewAsType(source, R.id.radioGroup_elevator, "field 'radioGroupContainers'", ViewGroup.class), 
        Utils.findRequiredViewAsType(source, R.id.radioGroup_public_square, "field 'radioGroupContainers'", ViewGroup.class), 
        Utils.findRequiredViewAsType(source, R.id.radioGroup_side_room, "field 'radioGroupContainers'", ViewGroup.class), 
        Utils.findRequiredViewAsType(source, R.id.radioGroup_concrete_partition, "field 'radioGroupContainers'", ViewGroup.class), 
        Utils.findRequiredViewAsType(source, R.id.radioGroup_basement, "field 'radioGroupContainers'", ViewGroup.class), 
        Utils.findRequiredViewAsType(source, R.id.radioGroup_maintenance_fee, "field 'radioGroupContainers'", ViewGroup.class), 
        Utils.findRequiredViewAsType(source, R.id.radioGroup_with_landlord, "field 'radioGroupContainers'", ViewGroup.class), 
        Utils.findRequiredViewAsType(source, R.id.radioGroup_short_rent, "field 'radioGroupContainers'", ViewGroup.class)
      );
  }

  @Override
  public void unbind() {
    TenantSearchFragment.LivingFunctionsDialogViewHolder target = this.target;
    // The local copy lets this.target be nulled before the field is cleared, so a repeated call
    // fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.radioGroupContainers = null;

    // The listeners are detached through the binding's own stored views, since the holder keeps no
    // reference to either button.
    okButtonView.setOnClickListener(null);
    okButtonView = null;
    cancelButtonView.setOnClickListener(null);
    cancelButtonView = null;
  }
}
