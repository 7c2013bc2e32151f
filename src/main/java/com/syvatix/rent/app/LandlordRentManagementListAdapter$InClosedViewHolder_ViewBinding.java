/*
 * Wires an InClosedViewHolder to its inflated row view. The constructor looks up seven child views
 * by id and stores them in the holder's fields. It then attaches click listeners to the reopen and
 * delete containers, which forward taps to the holder's reopenObject and deleteObject. The two
 * clickable views are kept on this object rather than in the holder so that unbind can detach
 * their listeners. unbind may run once; it clears each field it set and both listeners.
 */
package com.syvatix.rent.app;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvatix.rent.app.widget.EllipsizingTextView;

public class LandlordRentManagementListAdapter$InClosedViewHolder_ViewBinding implements Unbinder {
  public LandlordRentManagementListAdapter.InClosedViewHolder target;

  public View reopenItemView;

  public View deleteItemView;

  public LandlordRentManagementListAdapter$InClosedViewHolder_ViewBinding(final LandlordRentManagementListAdapter.InClosedViewHolder target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws an exception naming the quoted field when the id is absent from the row
    // layout, so that layout must contain every id used here.
    target.deleteView = Utils.findRequiredView(source, R.id.btn_delete_nobg, "field 'deleteView'");
    target.objectIcon = Utils.findRequiredViewAsType(source, R.id.imageView_icon, "field 'objectIcon'", ImageView.class);
    target.deleteTitle = Utils.findRequiredViewAsType(source, R.id.textView_rent_management_delete_object, "field 'deleteTitle'", TextView.class);
    target.caseNumber = Utils.findRequiredViewAsType(source, R.id.textView_case_number, "field 'caseNumber'", TextView.class);
    target.caseName = Utils.findRequiredViewAsType(source, R.id.textView_case_name, "field 'caseName'", TextView.class);
    target.deactiveDay = Utils.findRequiredViewAsType(source, R.id.textView_deactive_day, "field 'deactiveDay'", TextView.class);
    target.closeReason = Utils.findRequiredViewAsType(source, R.id.textView_close_reason, "field 'closeReason'", EllipsizingTextView.class);
    view = Utils.findRequiredView(source, R.id.linearLayout_rent_management_in_closed_reopen_item, "method 'reopenObject'");
    reopenItemView = view;
    // The debouncing listener ignores a second tap that arrives before the first has been handled,
    // so a quick double tap reaches reopenObject once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.reopenObject();
      }
    });
    view = Utils.findRequiredView(source, R.id.linearLayout_rent_management_in_closed_delete_item, "method 'deleteObject'");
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
    // Copying target to a local and nulling the field first makes a second unbind throw the
    // exception below instead of clearing the views again.
    LandlordRentManagementListAdapter.InClosedViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.deleteView = null;
    target.objectIcon = null;
    target.deleteTitle = null;
    target.caseNumber = null;
    target.caseName = null;
    target.deactiveDay = null;
    target.closeReason = null;

    reopenItemView.setOnClickListener(null);
    reopenItemView = null;
    deleteItemView.setOnClickListener(null);
    deleteItemView = null;
  }
}
