/*
 * Binds ListDialogWrapper's listView to the view with id listView_dialog_tenant and passes its
 * item clicks, with all four arguments unchanged, to listItemOnClick. unbind removes the listener,
 * nulls the field, and throws if it is called a second time.
 */
package com.syvatix.rent.app.widget;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syvatix.rent.app.R;

public class ListDialogWrapper_ViewBinding implements Unbinder {
  public ListDialogWrapper target;

  public View listViewSource;

  public ListDialogWrapper_ViewBinding(final ListDialogWrapper target, View source) {
    this.target = target;

    View view;
    // A single lookup serves both the field and the click handler, so the description names both.
    view = Utils.findRequiredView(source, R.id.listView_dialog_tenant, "field 'listView' and method 'listItemOnClick'");
    // castView throws if the found view is not a ListView, which makes the AdapterView cast below
    // valid.
    target.listView = Utils.castView(view, R.id.listView_dialog_tenant, "field 'listView'", ListView.class);
    // Kept so unbind can clear the item-click listener after target.listView has been nulled.
    listViewSource = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        target.listItemOnClick(p0, p1, p2, p3);
      }
    });
  }

  @Override
  public void unbind() {
    ListDialogWrapper target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;

    ((AdapterView<?>) listViewSource).setOnItemClickListener(null);
    listViewSource = null;
  }
}
