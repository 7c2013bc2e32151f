/*
 * Fills the four view arrays of TransportationPanel from the inflated transportation layout and
 * clears them in unbind. Each array lists its ids in railway, MRT, bus, HSR order, so element 0 is
 * railway and element 3 is HSR, matching the panel's index constants. Every lookup is the required
 * form, so a layout lacking one of these ids fails while binding instead of leaving a hole in an
 * array.
 */
package com.syvatix.rent.app.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syvatix.rent.app.R;
import com.syvatix.rent.app.fragment.TenantHouseDetailMoreInfoTransportationFragment.TransportationPanel;

public class TenantHouseDetailMoreInfoTransportationFragment$TransportationPanel_ViewBinding
    implements Unbinder {
  public TransportationPanel target;

  public TenantHouseDetailMoreInfoTransportationFragment$TransportationPanel_ViewBinding(
      TransportationPanel target, View source) {
    this.target = target;

    // Because all four lookups are required, filtering nulls never removes an entry here, and each
    // array keeps exactly four elements in index order.
    target.mTransportations = Utils.arrayFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.view_railway, "field 'mTransportations'", ViewGroup.class), 
        Utils.findRequiredViewAsType(source, R.id.view_mrt, "field 'mTransportations'", ViewGroup.class), 
        Utils.findRequiredViewAsType(source, R.id.view_bus, "field 'mTransportations'", ViewGroup.class), 
        Utils.findRequiredViewAsType(source, R.id.view_hsr, "field 'mTransportations'", ViewGroup.class));
    target.mDescriptions = Utils.arrayFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.description_content_railway, "field 'mDescriptions'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.description_content_mrt, "field 'mDescriptions'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.description_content_bus, "field 'mDescriptions'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.description_content_hsr, "field 'mDescriptions'", TextView.class));
    target.mWalkingInfos = Utils.arrayFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.walking_info_railway, "field 'mWalkingInfos'", ViewGroup.class), 
        Utils.findRequiredViewAsType(source, R.id.walking_info_mrt, "field 'mWalkingInfos'", ViewGroup.class), 
        Utils.findRequiredViewAsType(source, R.id.walking_info_bus, "field 'mWalkingInfos'", ViewGroup.class), 
        Utils.findRequiredViewAsType(source, R.id.walking_info_hsr, "field 'mWalkingInfos'", ViewGroup.class));
    target.mTimes = Utils.arrayFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.time_railway, "field 'mTimes'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.time_mrt, "field 'mTimes'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.time_bus, "field 'mTimes'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.time_hsr, "field 'mTimes'", TextView.class));
  }

  /**
   * Throws if called twice. After this, showStation on the same panel would fail on the null
   * arrays, so the panel is unbound only while its view is being destroyed.
   */
  @Override
  public void unbind() {
    TransportationPanel target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTransportations = null;
    target.mDescriptions = null;
    target.mWalkingInfos = null;
    target.mTimes = null;
  }
}
