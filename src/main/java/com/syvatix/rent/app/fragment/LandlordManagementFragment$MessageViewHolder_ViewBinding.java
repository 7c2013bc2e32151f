/*
 * Connects a MessageViewHolder to its row. The constructor fills the holder's icon, poster name,
 * time, case name, case number and message text fields by id, then sends clicks on the row layout
 * to onMessageClicked. unbind nulls those fields, removes the listener and throws if called a
 * second time.
 */
package com.syvatix.rent.app.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvatix.rent.app.R;
import com.syvatix.rent.app.widget.EllipsizingTextView;

// Generated code from Butter Knife. Do not modify!
public class LandlordManagementFragment$MessageViewHolder_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value is how a repeated unbind is detected.
   */
  public LandlordManagementFragment.MessageViewHolder target;

  /**
   * Remembered so the listener can be detached from exactly this view during unbind.
   */
  public View messageItemView;

  public LandlordManagementFragment$MessageViewHolder_ViewBinding(final LandlordManagementFragment.MessageViewHolder target, View source) {
    this.target = target;

    View view;
    target.tenantIcon = Utils.findRequiredViewAsType(source, R.id.imageView_tenant_icon, "field 'tenantIcon'", ImageView.class);
    target.msgPosterName = Utils.findRequiredViewAsType(source, R.id.textView_message_poster_name, "field 'msgPosterName'", TextView.class);
    target.msgPostTime = Utils.findRequiredViewAsType(source, R.id.textView_create_time, "field 'msgPostTime'", TextView.class);
    target.msgCaseName = Utils.findRequiredViewAsType(source, R.id.textView_case_name, "field 'msgCaseName'", TextView.class);
    target.msgCaseNumber = Utils.findRequiredViewAsType(source, R.id.textView_case_number, "field 'msgCaseNumber'", TextView.class);
    // The message text is looked up as the app's EllipsizingTextView, so the layout must declare
    // that widget type or the lookup throws.
    target.messageContent = Utils.findRequiredViewAsType(source, R.id.textView_message_description, "field 'messageContent'", EllipsizingTextView.class);
    view = Utils.findRequiredView(source, R.id.relativeLayout_scroll_item_landlord_today_news_message, "method 'onMessageClicked'");
    messageItemView = view;
    // Debounced so rapid repeated taps on one message row open the message screen only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMessageClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    LandlordManagementFragment.MessageViewHolder target = this.target;
    // Throwing here stops the fields from being cleared twice and makes a double unbind visible.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tenantIcon = null;
    target.msgPosterName = null;
    target.msgPostTime = null;
    target.msgCaseName = null;
    target.msgCaseNumber = null;
    target.messageContent = null;

    messageItemView.setOnClickListener(null);
    messageItemView = null;
  }
}
