/*
 * Binds one autocomplete list row for ButterKnife: the constructor finds the row's required title
 * text view in the item layout and stores it on the holder, failing if it is absent. unbind drops
 * the holder and that view reference, and throws when called a second time.
 */
package com.syvatix.rent.app.widget;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syvatix.rent.app.R;

public class AutoCompleteListDialogWrapper$ListAdapter$ViewHolder_ViewBinding implements Unbinder {
  public AutoCompleteListDialogWrapper.ListAdapter.ViewHolder target;

  public AutoCompleteListDialogWrapper$ListAdapter$ViewHolder_ViewBinding(AutoCompleteListDialogWrapper.ListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.textViewTitle = Utils.findRequiredViewAsType(source, R.id.textView_auto_complete_list_item, "field 'textViewTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    AutoCompleteListDialogWrapper.ListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textViewTitle = null;
  }
}
