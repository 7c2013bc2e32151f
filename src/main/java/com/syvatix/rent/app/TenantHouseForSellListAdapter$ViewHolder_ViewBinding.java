/*
 * Binds the six views of a TenantHouseForSellListAdapter.ViewHolder to their row-layout ids and
 * clears them on unbind. Compared with the rent binding, it uses textView_price in place of a
 * rental price view and has no case-type or flag views.
 */
package com.syvatix.rent.app;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class TenantHouseForSellListAdapter$ViewHolder_ViewBinding implements Unbinder {
  public TenantHouseForSellListAdapter.ViewHolder target;

  public TenantHouseForSellListAdapter$ViewHolder_ViewBinding(TenantHouseForSellListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.caseName = Utils.findRequiredViewAsType(source, R.id.textView_case_name, "field 'caseName'", TextView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.textView_address, "field 'address'", TextView.class);
    // Each lookup throws, naming the field, when the id is absent from the row or the view is not
    // the requested type.
    target.price = Utils.findRequiredViewAsType(source, R.id.textView_price, "field 'price'", TextView.class);
    target.levelGround = Utils.findRequiredViewAsType(source, R.id.textView_level_ground, "field 'levelGround'", TextView.class);
    target.layout = Utils.findRequiredViewAsType(source, R.id.textView_layout, "field 'layout'", TextView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
  }

  @Override
  public void unbind() {
    TenantHouseForSellListAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws rather than silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.caseName = null;
    target.address = null;
    target.price = null;
    target.levelGround = null;
    target.layout = null;
    target.imageView = null;
  }
}
