/*
 * Binds an InPublishedViewHolder to a published-row view. It fills thirteen view fields and
 * attaches click handlers to nine views, each forwarding the tap to a holder method. The
 * time-extension view is both a holder field and a click source, so it is stored in two places and
 * cleared from both in unbind. The three house containers share one handler, showHouseDetail,
 * which receives the tapped view. unbind throws if it is called a second time.
 */
package com.syvatix.rent.app;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class LandlordRentManagementListAdapter$InPublishedViewHolder_ViewBinding implements Unbinder {
  public LandlordRentManagementListAdapter.InPublishedViewHolder target;

  /**
   * Every click source is kept on this object only so unbind can detach its listener; the three
   * house containers all lead to the same holder method.
   */
  public View houseClickableView2;

  public View houseClickableView3;

  /**
   * Refers to the same view as target.timeExtensionView; unbind removes the listener through this
   * reference after the holder's field has been nulled.
   */
  public View timeExtensionClickView;

  public View houseClickableView1;

  public View editProfileView;

  public View dealReportView;

  public View resetSortingView;

  public View editSettingView;

  public View closeObjectView;

  public LandlordRentManagementListAdapter$InPublishedViewHolder_ViewBinding(
      final LandlordRentManagementListAdapter.InPublishedViewHolder target, View source) {
    this.target = target;

    View view;
    // mView is the container that editSetting slides up. dataView and functionView are its two
    // alternative contents, swapped when that slide ends.
    target.mView = Utils.findRequiredView(source, R.id.relativeLayout_rent_management_animate, "field 'mView'");
    target.dataView = Utils.findRequiredView(source, R.id.linearLayout_rent_management_show_data, "field 'dataView'");
    target.functionView = Utils.findRequiredView(source, R.id.linearLayout_rent_management_functions, "field 'functionView'");
    // This one lookup serves both the field and the click method, so its description names both
    // uses if the id is missing.
    view = Utils.findRequiredView(source, R.id.relativeLayout_in_publish_time_extension_rent_management, "field 'timeExtensionView' and method 'timeExtension'");
    target.timeExtensionView = view;
    timeExtensionClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.timeExtension();
      }
    });
    // The count views are plain TextViews; the adapter's getView fills them from the house's app,
    // web, message and favorite counts.
    target.objectIcon = Utils.findRequiredViewAsType(source, R.id.imageView_icon, "field 'objectIcon'", ImageView.class);
    target.caseNumber = Utils.findRequiredViewAsType(source, R.id.textView_case_number, "field 'caseNumber'", TextView.class);
    target.caseName = Utils.findRequiredViewAsType(source, R.id.textView_case_name, "field 'caseName'", TextView.class);
    target.publishDay = Utils.findRequiredViewAsType(source, R.id.textView_publish_day, "field 'publishDay'", TextView.class);
    target.availableDay = Utils.findRequiredViewAsType(source, R.id.textView_available_day, "field 'availableDay'", TextView.class);
    target.viewByCellphoneCount = Utils.findRequiredViewAsType(source, R.id.textView_rent_management_view_by_cellphone_count, "field 'viewByCellphoneCount'", TextView.class);
    target.viewByWebsiteCount = Utils.findRequiredViewAsType(source, R.id.textView_rent_management_view_by_website_count, "field 'viewByWebsiteCount'", TextView.class);
    target.tenantMsgCount = Utils.findRequiredViewAsType(source, R.id.textView_rent_management_tenant_message_count, "field 'tenantMsgCount'", TextView.class);
    target.collectionCount = Utils.findRequiredViewAsType(source, R.id.textView_rent_management_collection_count, "field 'collectionCount'", TextView.class);
    // Taps here run editSetting, which toggles between the data and function panels inside mView.
    view = Utils.findRequiredView(source, R.id.relativeLayout_in_publish_edit_setting_rent_management, "method 'editSetting'");
    editSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.editSetting();
      }
    });
    view = Utils.findRequiredView(source, R.id.relativeLayout_edit_profile, "method 'editProfile'");
    editProfileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.editProfile();
      }
    });
    view = Utils.findRequiredView(source, R.id.relativeLayout_reset_sorting, "method 'resetSorting'");
    resetSortingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.resetSorting();
      }
    });
    view = Utils.findRequiredView(source, R.id.relativeLayout_deal_report, "method 'dealReport'");
    dealReportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.dealReport();
      }
    });
    view = Utils.findRequiredView(source, R.id.relativeLayout_close_object, "method 'closeObject'");
    closeObjectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.closeObject();
      }
    });
    // Each of the three house containers gets its own listener, but all call showHouseDetail,
    // which opens the same house whichever container was tapped.
    view = Utils.findRequiredView(source, R.id.linearLayout_house_clickable_1, "method 'showHouseDetail'");
    houseClickableView1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.showHouseDetail(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.linearLayout_house_clickable_2, "method 'showHouseDetail'");
    houseClickableView2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.showHouseDetail(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.linearLayout_house_clickable_3, "method 'showHouseDetail'");
    houseClickableView3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.showHouseDetail(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Nulling target before clearing anything makes a repeated unbind throw rather than touch
    // detached views.
    LandlordRentManagementListAdapter.InPublishedViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mView = null;
    target.dataView = null;
    target.functionView = null;
    target.timeExtensionView = null;
    target.objectIcon = null;
    target.caseNumber = null;
    target.caseName = null;
    target.publishDay = null;
    target.availableDay = null;
    target.viewByCellphoneCount = null;
    target.viewByWebsiteCount = null;
    target.tenantMsgCount = null;
    target.collectionCount = null;

    // Each stored click source has its listener removed before its reference is dropped, in the
    // same order the constructor bound them.
    timeExtensionClickView.setOnClickListener(null);
    timeExtensionClickView = null;
    editSettingView.setOnClickListener(null);
    editSettingView = null;
    editProfileView.setOnClickListener(null);
    editProfileView = null;
    resetSortingView.setOnClickListener(null);
    resetSortingView = null;
    dealReportView.setOnClickListener(null);
    dealReportView = null;
    closeObjectView.setOnClickListener(null);
    closeObjectView = null;
    houseClickableView1.setOnClickListener(null);
    houseClickableView1 = null;
    houseClickableView2.setOnClickListener(null);
    houseClickableView2 = null;
    houseClickableView3.setOnClickListener(null);
    houseClickableView3 = null;
  }
}
