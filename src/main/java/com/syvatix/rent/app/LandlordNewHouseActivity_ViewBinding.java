/*
 * Binds the form screen's navigation views and toolbar into the activity and routes debounced
 * clicks on the previous and next areas to its handlers. unbind clears those fields and listeners
 * and throws if called a second time.
 */
package com.syvatix.rent.app;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class LandlordNewHouseActivity_ViewBinding implements Unbinder {
  public LandlordNewHouseActivity target;

  public View previousView;

  public View nextView;

  public LandlordNewHouseActivity_ViewBinding(final LandlordNewHouseActivity target,
      View source) {
    this.target = target;

    View view;
    // The previous area is both a field, which the activity shows or hides per step, and a click
    // target, so it is found once and used for both.
    view = Utils.findRequiredView(source, R.id.relativeLayout_previous, "field 'previousButton' and method 'onPreviousButtonClick'");
    target.previousButton = view;
    previousView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPreviousButtonClick(v);
      }
    });
    target.previousTextView = Utils.findRequiredViewAsType(source, R.id.textView_previous, "field 'previousTextView'", TextView.class);
    target.nextTextView = Utils.findRequiredViewAsType(source, R.id.textView_next, "field 'nextTextView'", TextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    // The next area is only a click target, so its view is kept solely so unbind can remove the
    // listener.
    view = Utils.findRequiredView(source, R.id.relativeLayout_next, "method 'onNextButtonClick'");
    nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onNextButtonClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    LandlordNewHouseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.previousButton = null;
    target.previousTextView = null;
    target.nextTextView = null;
    target.mToolbar = null;

    // Removing the listeners stops clicks from reaching the activity after unbind.
    previousView.setOnClickListener(null);
    previousView = null;
    nextView.setOnClickListener(null);
    nextView = null;
  }
}
