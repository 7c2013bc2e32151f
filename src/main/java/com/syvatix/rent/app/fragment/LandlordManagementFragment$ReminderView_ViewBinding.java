/*
 * Connects a ReminderView to its child views. The constructor stores the case name, case number
 * and due-day text views in the target's fields and sends clicks on the row layout to
 * onReminderClicked. unbind clears the fields and the listener, and throws if it runs again.
 */
package com.syvatix.rent.app.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvatix.rent.app.R;

// Generated code from Butter Knife. Do not modify!
public class LandlordManagementFragment$ReminderView_ViewBinding implements Unbinder {
  /**
   * Null after unbind; that is what the repeated-call check tests.
   */
  public LandlordManagementFragment.ReminderView target;

  /**
   * Kept only so unbind can detach the click listener.
   */
  public View reminderItemView;

  public LandlordManagementFragment$ReminderView_ViewBinding(final LandlordManagementFragment.ReminderView target, View source) {
    this.target = target;

    View view;
    target.ridCaseName = Utils.findRequiredViewAsType(source, R.id.textView_reminder_case_name, "field 'ridCaseName'", TextView.class);
    target.ridCaseNumber = Utils.findRequiredViewAsType(source, R.id.textView_reminder_case_number, "field 'ridCaseNumber'", TextView.class);
    // Lookups throw if the id is absent or the view is not a TextView.
    target.ridAvailableShow = Utils.findRequiredViewAsType(source, R.id.textView_reminder_available_show, "field 'ridAvailableShow'", TextView.class);
    view = Utils.findRequiredView(source, R.id.relativeLayout_scroll_item_landlord_today_news_reminder, "method 'onReminderClicked'");
    reminderItemView = view;
    // Debounced, so a burst of taps opens the rent screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onReminderClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    LandlordManagementFragment.ReminderView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ridCaseName = null;
    target.ridCaseNumber = null;
    target.ridAvailableShow = null;

    reminderItemView.setOnClickListener(null);
    reminderItemView = null;
  }
}
