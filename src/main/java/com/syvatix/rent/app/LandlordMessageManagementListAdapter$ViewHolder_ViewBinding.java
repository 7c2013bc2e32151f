/*
 * Wires a message-list row's views into its holder. The constructor looks up each required view by
 * ID, casts it and stores it in the holder's fields. It also attaches debounced click listeners
 * that forward to the holder's callTenant, showDeleteIcon and showHouseDetail handlers. The five
 * free-time labels are gathered into one array in a fixed order that the adapter indexes by
 * number. unbind reverses all of this and works once per binding; a second call throws.
 */
package com.syvatix.rent.app;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvatix.rent.app.widget.EllipsizingTextView;

public class LandlordMessageManagementListAdapter$ViewHolder_ViewBinding implements Unbinder {
  public LandlordMessageManagementListAdapter.ViewHolder target;

  /**
   * Kept, like the other View fields below, only so unbind can remove the click listener set on
   * that view.
   */
  public View callView;

  public View availableTimeView;

  public View houseClickable1View;

  public View houseClickable2View;

  public View houseClickable3View;

  public LandlordMessageManagementListAdapter$ViewHolder_ViewBinding(final LandlordMessageManagementListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    View view;
    // The call icon is both a bound field and a click target, so it is found once and then cast.
    // The description string only appears in the error thrown when the layout lacks this ID.
    view = Utils.findRequiredView(source, R.id.imageView_call, "field 'callIcon' and method 'callTenant'");
    target.callIcon = Utils.castView(view, R.id.imageView_call, "field 'callIcon'", ImageView.class);
    callView = view;
    // The debouncing listener drops rapid repeat clicks, so one tap posts one event.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.callTenant(v);
      }
    });
    target.background = Utils.findRequiredViewAsType(source, R.id.imageView_icon, "field 'background'", ImageView.class);
    target.createTime = Utils.findRequiredViewAsType(source, R.id.textView_create_time, "field 'createTime'", TextView.class);
    target.tenantIcon = Utils.findRequiredViewAsType(source, R.id.imageView_tenant_icon, "field 'tenantIcon'", ImageView.class);
    target.tenantName = Utils.findRequiredViewAsType(source, R.id.textView_tenant_name, "field 'tenantName'", TextView.class);
    target.cellphoneNumber = Utils.findRequiredViewAsType(source, R.id.textView_cellphone_number, "field 'cellphoneNumber'", TextView.class);
    target.messageContent = Utils.findRequiredViewAsType(source, R.id.textView_message_description, "field 'messageContent'", EllipsizingTextView.class);
    target.caseNumber = Utils.findRequiredViewAsType(source, R.id.textView_case_number, "field 'caseNumber'", TextView.class);
    target.caseName = Utils.findRequiredViewAsType(source, R.id.textView_case_name, "field 'caseName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.relativeLayout_msg_management_available_time, "method 'showDeleteIcon'");
    availableTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.showDeleteIcon(v);
      }
    });
    // All three house areas share the showHouseDetail handler, but each needs its own listener and
    // its own stored view so unbind can clear it.
    view = Utils.findRequiredView(source, R.id.linearLayout_house_clickable_1, "method 'showHouseDetail'");
    houseClickable1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.showHouseDetail(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.linearLayout_house_clickable_2, "method 'showHouseDetail'");
    houseClickable2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.showHouseDetail(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.linearLayout_house_clickable_3, "method 'showHouseDetail'");
    houseClickable3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.showHouseDetail(v);
      }
    });
    // Array order is all-time, morning, noon, afternoon, night, giving indices 0 to 4. The adapter
    // turns a label on by using a free-time value directly as an index, so reordering here changes
    // which label each value shows.
    target.freeTimeViews = Utils.arrayFilteringNull(Utils.findRequiredViewAsType(source, R.id.textView_free_time_all_time, "field 'freeTimeViews'", TextView.class), Utils.findRequiredViewAsType(source, R.id.textView_free_time_morning, "field 'freeTimeViews'", TextView.class), Utils.findRequiredViewAsType(source, R.id.textView_free_time_noon, "field 'freeTimeViews'", TextView.class), Utils.findRequiredViewAsType(source, R.id.textView_free_time_afternoon, "field 'freeTimeViews'", TextView.class), Utils.findRequiredViewAsType(source, R.id.textView_free_time_night, "field 'freeTimeViews'", TextView.class));
  }

  @Override
  public void unbind() {
    LandlordMessageManagementListAdapter.ViewHolder target = this.target;
    // Guards against a second unbind, after which target and the stored views are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the holder's fields and dropping the listeners lets the row's views be released
    // instead of staying reachable through the holder or this binding.
    target.callIcon = null;
    target.background = null;
    target.createTime = null;
    target.tenantIcon = null;
    target.tenantName = null;
    target.cellphoneNumber = null;
    target.messageContent = null;
    target.caseNumber = null;
    target.caseName = null;
    target.freeTimeViews = null;

    callView.setOnClickListener(null);
    callView = null;
    availableTimeView.setOnClickListener(null);
    availableTimeView = null;
    houseClickable1View.setOnClickListener(null);
    houseClickable1View = null;
    houseClickable2View.setOnClickListener(null);
    houseClickable2View = null;
    houseClickable3View.setOnClickListener(null);
    houseClickable3View = null;
  }
}
