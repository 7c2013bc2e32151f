/*
 * Binds the eight views of a TenantHouseForRentListAdapter.ViewHolder to their ids in a row layout
 * and clears them again on unbind. The constructor fills each holder field from the source view,
 * and unbind nulls the same fields along with the kept target.
 */
package com.syvatix.rent.app;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class TenantHouseForRentListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind treats null here as proof of an earlier unbind
   * call.
   */
  public TenantHouseForRentListAdapter.ViewHolder target;

  public TenantHouseForRentListAdapter$ViewHolder_ViewBinding(TenantHouseForRentListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field if the id is missing from the
    // layout or the view is not of the requested type. The row layout and the holder fields must
    // therefore stay in step.
    target.caseName = Utils.findRequiredViewAsType(source, R.id.textView_case_name, "field 'caseName'", TextView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.textView_address, "field 'address'", TextView.class);
    target.priceRental = Utils.findRequiredViewAsType(source, R.id.textView_price_rental, "field 'priceRental'", TextView.class);
    target.levelGround = Utils.findRequiredViewAsType(source, R.id.textView_level_ground, "field 'levelGround'", TextView.class);
    target.layout = Utils.findRequiredViewAsType(source, R.id.textView_layout, "field 'layout'", TextView.class);
    target.caseType = Utils.findRequiredViewAsType(source, R.id.textView_case_type, "field 'caseType'", TextView.class);
    target.flag = Utils.findRequiredViewAsType(source, R.id.textView_flag, "field 'flag'", TextView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
  }

  @Override
  public void unbind() {
    TenantHouseForRentListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.caseName = null;
    target.address = null;
    target.priceRental = null;
    target.levelGround = null;
    target.layout = null;
    target.caseType = null;
    target.flag = null;
    target.imageView = null;
  }
}
