/*
 * Binds an InExecutedViewHolder to its row view. It fills seven view fields from ids in the
 * executed-row layout and routes taps on the reopen and delete containers to reopenObject and
 * deleteObject. Its structure matches the closed-row binding, except that the deal day and deal
 * witness texts replace the deactivation day and close reason. unbind may be called at most once;
 * it nulls the holder's fields and removes both listeners.
 */
package com.syvatix.rent.app;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class LandlordRentManagementListAdapter$InExecutedViewHolder_ViewBinding implements Unbinder {
  public LandlordRentManagementListAdapter.InExecutedViewHolder target;

  public View reopenItemView;

  public View deleteItemView;

  public LandlordRentManagementListAdapter$InExecutedViewHolder_ViewBinding(
      final LandlordRentManagementListAdapter.InExecutedViewHolder target, View source) {
    this.target = target;

    View view;
    // The delete button and delete title use the same id names as in the closed row, so
    // deleteObject in either holder works on the same kinds of views.
    target.deleteView = Utils.findRequiredView(source, R.id.btn_delete_nobg, "field 'deleteView'");
    target.objectIcon = Utils.findRequiredViewAsType(source, R.id.imageView_icon, "field 'objectIcon'", ImageView.class);
    target.deleteTitle = Utils.findRequiredViewAsType(source, R.id.textView_rent_management_delete_object, "field 'deleteTitle'", TextView.class);
    target.caseNumber = Utils.findRequiredViewAsType(source, R.id.textView_case_number, "field 'caseNumber'", TextView.class);
    target.caseName = Utils.findRequiredViewAsType(source, R.id.textView_case_name, "field 'caseName'", TextView.class);
    target.dealDay = Utils.findRequiredViewAsType(source, R.id.textView_deal_day, "field 'dealDay'", TextView.class);
    target.dealWitness = Utils.findRequiredViewAsType(source, R.id.textView_deal_witness, "field 'dealWitness'", TextView.class);
    view = Utils.findRequiredView(source, R.id.linearLayout_rent_management_in_executed_reopen_item, "method 'reopenObject'");
    reopenItemView = view;
    // A tap here reaches reopenObject on the holder, which posts an ExecutedEditAvailabilityEvent
    // for the bound house.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.reopenObject();
      }
    });
    view = Utils.findRequiredView(source, R.id.linearLayout_rent_management_in_executed_delete_item, "method 'deleteObject'");
    deleteItemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.deleteObject();
      }
    });
  }

  @Override
  public void unbind() {
    LandlordRentManagementListAdapter.InExecutedViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.deleteView = null;
    target.objectIcon = null;
    target.deleteTitle = null;
    target.caseNumber = null;
    target.caseName = null;
    target.dealDay = null;
    target.dealWitness = null;

    // Listeners are removed before the references are dropped, so the row views stop calling into
    // a holder whose view fields are now null.
    reopenItemView.setOnClickListener(null);
    reopenItemView = null;
    deleteItemView.setOnClickListener(null);
    deleteItemView = null;
  }
}
