/*
 * Connects the fragment's annotated view fields and click handlers to the inflated layout. The
 * constructor looks up each required view by ID, assigns the fragment's fields and attaches
 * debounced click listeners. Those listeners forward to onOtherHousesClicked, onPhonesClicked and
 * onLeaveMessageClicked. unbind reverses all of this and may run only once.
 */
package com.syvatix.rent.app.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvatix.rent.app.R;

/**
 * ButterKnife.bind in the fragment returns an instance of this class, which is the Unbinder the
 * fragment keeps for onDestroyView.
 */
public class TenantHouseDetailContactFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as already released.
   */
  private TenantHouseDetailContactFragment target;

  /**
   * The clickable views are kept so that unbind can detach their listeners after the fragment's
   * fields are cleared.
   */
  private View viewOtherHouses;

  private View viewCallTelDay;

  private View viewCallTelNight;

  private View viewCallMobile;

  private View viewLeaveMessage;

  public TenantHouseDetailContactFragment_ViewBinding(final TenantHouseDetailContactFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the ID is absent or the view has another type, and the
    // quoted field name goes into that error message.
    target.mBackground = Utils.findRequiredViewAsType(source, R.id.imageView_background, "field 'mBackground'", ImageView.class);
    target.mContactAvatar = Utils.findRequiredViewAsType(source, R.id.imageView_contact_avatar, "field 'mContactAvatar'", ImageView.class);
    target.mContactName = Utils.findRequiredViewAsType(source, R.id.textView_contact_name, "field 'mContactName'", TextView.class);
    target.mPosition = Utils.findRequiredViewAsType(source, R.id.textView_position, "field 'mPosition'", TextView.class);
    target.mSeparator = Utils.findRequiredView(source, R.id.textView_separator, "field 'mSeparator'");
    target.mCompany = Utils.findRequiredViewAsType(source, R.id.textView_company, "field 'mCompany'", TextView.class);
    target.mLayoutOfTelDay = Utils.findRequiredViewAsType(source, R.id.layout_tel_day, "field 'mLayoutOfTelDay'", ViewGroup.class);
    target.mTelDay = Utils.findRequiredViewAsType(source, R.id.textView_tel_day, "field 'mTelDay'", TextView.class);
    target.mLayoutOfTelNight = Utils.findRequiredViewAsType(source, R.id.layout_tel_night, "field 'mLayoutOfTelNight'", ViewGroup.class);
    target.mTelNight = Utils.findRequiredViewAsType(source, R.id.textView_tel_night, "field 'mTelNight'", TextView.class);
    target.mLayoutOfMobile = Utils.findRequiredViewAsType(source, R.id.layout_mobile, "field 'mLayoutOfMobile'", ViewGroup.class);
    target.mMobile = Utils.findRequiredViewAsType(source, R.id.textView_mobile, "field 'mMobile'", TextView.class);
    // This view is both a field and a click target, so it is looked up once and then cast for the
    // field.
    view = Utils.findRequiredView(source, R.id.layout_other_houses, "field 'mLayoutOfOtherHouses' and method 'onOtherHousesClicked'");
    target.mLayoutOfOtherHouses = Utils.castView(view, R.id.layout_other_houses, "field 'mLayoutOfOtherHouses'", ViewGroup.class);
    viewOtherHouses = view;
    // The debouncing listener ignores a click that arrives before the main thread has finished
    // with an earlier one, so a double tap does not open two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onOtherHousesClicked(v);
      }
    });
    target.mOtherHouses = Utils.findRequiredViewAsType(source, R.id.textView_other_houses, "field 'mOtherHouses'", TextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    // All three phone buttons forward to onPhonesClicked, which tells them apart by view ID.
    view = Utils.findRequiredView(source, R.id.button_call_tel_day, "method 'onPhonesClicked'");
    viewCallTelDay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPhonesClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_call_tel_night, "method 'onPhonesClicked'");
    viewCallTelNight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPhonesClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_call_mobile, "method 'onPhonesClicked'");
    viewCallMobile = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPhonesClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_leave_message, "method 'onLeaveMessageClicked'");
    viewLeaveMessage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLeaveMessageClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    TenantHouseDetailContactFragment target = this.target;
    // A second unbind fails fast instead of running on cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so the released state is recorded even before the fields below are reset.
    this.target = null;

    target.mBackground = null;
    target.mContactAvatar = null;
    target.mContactName = null;
    target.mPosition = null;
    target.mSeparator = null;
    target.mCompany = null;
    target.mLayoutOfTelDay = null;
    target.mTelDay = null;
    target.mLayoutOfTelNight = null;
    target.mTelNight = null;
    target.mLayoutOfMobile = null;
    target.mMobile = null;
    target.mLayoutOfOtherHouses = null;
    target.mOtherHouses = null;
    target.mToolbar = null;

    // Removing the listeners stops these views from keeping the fragment reachable through their
    // click callbacks.
    viewOtherHouses.setOnClickListener(null);
    viewOtherHouses = null;
    viewCallTelDay.setOnClickListener(null);
    viewCallTelDay = null;
    viewCallTelNight.setOnClickListener(null);
    viewCallTelNight = null;
    viewCallMobile.setOnClickListener(null);
    viewCallMobile = null;
    viewLeaveMessage.setOnClickListener(null);
    viewLeaveMessage = null;
  }
}
