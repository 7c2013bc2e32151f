/*
 * Binds the views of the tenant house-detail layout to fields on the fragment, hooks up five click
 * handlers, and undoes both when unbound. The constructor looks up each view by resource id under
 * the source view, checks its type and assigns it to the target. For each of the five clickable
 * views it also keeps the raw View in a field of its own, so unbind can remove the listener after
 * the target's fields are cleared. unbind is meant to be called once: it nulls every bound field,
 * then detaches the listeners, and any further call throws.
 */
package com.syvatix.rent.app.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvatix.rent.app.R;
import com.syvatix.rent.app.widget.MarqueeTextView;
import com.syvatix.rent.app.widget.ObservableScrollView;

public class TenantHouseDetailFragment_ViewBinding implements Unbinder {
  /**
   * The fragment that receives the views. It is set to null by unbind, and a null value here is
   * how a second unbind call is detected.
   */
  public TenantHouseDetailFragment target;

  /**
   * Kept only so unbind can remove the header's click listener, because unbind nulls
   * target.mHeader before it reaches the listeners.
   */
  public View headerView;

  public View mapClickableView;

  public View sellRecommendationHeaderView;

  public View sellRecommendationView;

  public View contactButtonView;

  /**
   * Every lookup throws if the id is missing under source or the view has the wrong type, and the
   * quoted description names the field in the error. A layout that drops one of these ids
   * therefore fails here, at bind time, rather than later with a NullPointerException.
   */
  public TenantHouseDetailFragment_ViewBinding(final TenantHouseDetailFragment target,
      View source) {
    this.target = target;

    // This local is reused for the five views that need both a field and a click listener, so one
    // instance goes to the field, the listener and the kept reference.
    View view;
    target.mBackground = Utils.findRequiredViewAsType(source, R.id.background, "field 'mBackground'", ImageView.class);
    target.mBackgroundFlip = Utils.findRequiredViewAsType(source, R.id.background_flip, "field 'mBackgroundFlip'", ImageView.class);
    target.mBlurredBackground = Utils.findRequiredViewAsType(source, R.id.blurred_background, "field 'mBlurredBackground'", ImageView.class);
    target.mBlurredBackgroundFlip = Utils.findRequiredViewAsType(source, R.id.blurred_background_flip, "field 'mBlurredBackgroundFlip'", ImageView.class);
    target.mLayoutOfBlurredBackground = Utils.findRequiredViewAsType(source, R.id.view_blurred_background, "field 'mLayoutOfBlurredBackground'", LinearLayout.class);
    // The description names both the field and the handler because this one view serves both. It
    // is fetched as a plain View first and then cast, so the same object is used for the field and
    // for the listener.
    view = Utils.findRequiredView(source, R.id.header, "field 'mHeader' and method 'onHeaderClicked'");
    target.mHeader = Utils.castView(view, R.id.header, "field 'mHeader'", RelativeLayout.class);
    headerView = view;
    // The listener captures the final constructor parameter, not this.target, so it keeps the
    // fragment reachable until unbind detaches it. Debouncing drops rapid repeat clicks before
    // they reach the handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onHeaderClicked(clicked);
      }
    });
    target.mCaseName = Utils.findRequiredViewAsType(source, R.id.textView_case_name, "field 'mCaseName'", MarqueeTextView.class);
    target.mCaseNameTransparent = Utils.findRequiredViewAsType(source, R.id.textView_case_name_transparent, "field 'mCaseNameTransparent'", TextView.class);
    target.mFlag = Utils.findRequiredViewAsType(source, R.id.textView_flag, "field 'mFlag'", TextView.class);
    target.mPicturesIcon = Utils.findRequiredViewAsType(source, R.id.imageView_pictures_icon, "field 'mPicturesIcon'", ImageView.class);
    target.mPicturesCount = Utils.findRequiredViewAsType(source, R.id.textView_pictures_count, "field 'mPicturesCount'", TextView.class);
    // This lookup has no type check, so any View subclass is accepted for the placeholder.
    target.mHeaderPlaceHolder = Utils.findRequiredView(source, R.id.header_placeholder, "field 'mHeaderPlaceHolder'");
    target.mHeaderGradient = Utils.findRequiredViewAsType(source, R.id.header_gradient, "field 'mHeaderGradient'", ImageView.class);
    target.mHeaderMask = Utils.findRequiredViewAsType(source, R.id.header_mask, "field 'mHeaderMask'", ImageView.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'mScrollView'", ObservableScrollView.class);
    target.mScrollViewMask = Utils.findRequiredViewAsType(source, R.id.scrollView_mask, "field 'mScrollViewMask'", ImageView.class);
    target.mScrollViewFooterMask = Utils.findRequiredViewAsType(source, R.id.scrollView_footer_mask, "field 'mScrollViewFooterMask'", ImageView.class);
    target.mCaseNumber = Utils.findRequiredViewAsType(source, R.id.textView_case_number, "field 'mCaseNumber'", TextView.class);
    target.mPriceRental = Utils.findRequiredViewAsType(source, R.id.textView_price_rental, "field 'mPriceRental'", TextView.class);
    target.mCountyAndDistrict = Utils.findRequiredViewAsType(source, R.id.textView_county_and_district_house_detail, "field 'mCountyAndDistrict'", TextView.class);
    target.mAddress1 = Utils.findRequiredViewAsType(source, R.id.textView_address_1_house_detail, "field 'mAddress1'", TextView.class);
    target.mAddress2 = Utils.findRequiredViewAsType(source, R.id.textView_address_2_house_detail, "field 'mAddress2'", TextView.class);
    target.mMap = Utils.findRequiredViewAsType(source, R.id.imageView_map_house_detail, "field 'mMap'", ImageView.class);
    // Taps on the clickable map image go to onMoreInfoButtonClicked, the same handler name used
    // for a more-info action.
    view = Utils.findRequiredView(source, R.id.imageView_map_clickable_house_detail, "field 'mMapClickable' and method 'onMoreInfoButtonClicked'");
    target.mMapClickable = Utils.castView(view, R.id.imageView_map_clickable_house_detail, "field 'mMapClickable'", ImageView.class);
    mapClickableView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onMoreInfoButtonClicked(clicked);
      }
    });
    target.mMapPin = Utils.findRequiredViewAsType(source, R.id.imageView_map_pin, "field 'mMapPin'", ImageView.class);
    target.mLayoutOfCaseTypeAndDeposit = Utils.findRequiredViewAsType(source, R.id.view_case_type_and_deposit, "field 'mLayoutOfCaseTypeAndDeposit'", RelativeLayout.class);
    target.mLayoutOfLevelGroundAndLayout = Utils.findRequiredViewAsType(source, R.id.view_level_ground_and_layout, "field 'mLayoutOfLevelGroundAndLayout'", RelativeLayout.class);
    target.mLayoutOfFloorAndBuildingAge = Utils.findRequiredViewAsType(source, R.id.view_floor_and_building_age, "field 'mLayoutOfFloorAndBuildingAge'", RelativeLayout.class);
    target.mLayoutOfSectionTitleGovernment = Utils.findRequiredViewAsType(source, R.id.view_section_title_government, "field 'mLayoutOfSectionTitleGovernment'", RelativeLayout.class);
    target.mLayoutOfSectionTitleMain = Utils.findRequiredViewAsType(source, R.id.view_section_title_main, "field 'mLayoutOfSectionTitleMain'", RelativeLayout.class);
    target.mLayoutOfPositionAndGender = Utils.findRequiredViewAsType(source, R.id.view_position_and_gender, "field 'mLayoutOfPositionAndGender'", RelativeLayout.class);
    target.mLayoutOfDirectionAndSideRoom = Utils.findRequiredViewAsType(source, R.id.view_direction_and_side_room, "field 'mLayoutOfDirectionAndSideRoom'", RelativeLayout.class);
    target.mLayoutOfWithLandlordAndManagementType = Utils.findRequiredViewAsType(source, R.id.view_with_landlord_and_management_type, "field 'mLayoutOfWithLandlordAndManagementType'", RelativeLayout.class);
    target.mLayoutOfPetAndPartitionMaterial = Utils.findRequiredViewAsType(source, R.id.view_pet_and_partition_material, "field 'mLayoutOfPetAndPartitionMaterial'", RelativeLayout.class);
    target.mLayoutOfParkingAndParkingProve = Utils.findRequiredViewAsType(source, R.id.view_parking_and_parking_prove, "field 'mLayoutOfParkingAndParkingProve'", RelativeLayout.class);
    target.mLayoutOfRooftopAdditionAndRegistration = Utils.findRequiredViewAsType(source, R.id.view_rooftop_addition_and_registration, "field 'mLayoutOfRooftopAdditionAndRegistration'", RelativeLayout.class);
    target.mLayoutOfSectionTitleOther = Utils.findRequiredViewAsType(source, R.id.view_section_title_other, "field 'mLayoutOfSectionTitleOther'", RelativeLayout.class);
    target.mLayoutOfEquipmentAppliances = Utils.findRequiredViewAsType(source, R.id.view_equipment_appliances, "field 'mLayoutOfEquipmentAppliances'", RelativeLayout.class);
    target.mLayoutOfEquipmentFurniture = Utils.findRequiredViewAsType(source, R.id.view_equipment_furniture, "field 'mLayoutOfEquipmentFurniture'", RelativeLayout.class);
    target.mLayoutOfEquipmentPublicFacilities = Utils.findRequiredViewAsType(source, R.id.view_equipment_public_facilities, "field 'mLayoutOfEquipmentPublicFacilities'", RelativeLayout.class);
    target.mLayoutOfEquipmentLifeFunction = Utils.findRequiredViewAsType(source, R.id.view_equipment_life_functions, "field 'mLayoutOfEquipmentLifeFunction'", RelativeLayout.class);
    target.mLayoutOfBuilding = Utils.findRequiredViewAsType(source, R.id.view_building, "field 'mLayoutOfBuilding'", RelativeLayout.class);
    target.mLayoutOfRentPeriod = Utils.findRequiredViewAsType(source, R.id.view_rent_period, "field 'mLayoutOfRentPeriod'", RelativeLayout.class);
    target.mLayoutOfOtherMemo = Utils.findRequiredViewAsType(source, R.id.view_other_memo, "field 'mLayoutOfOtherMemo'", RelativeLayout.class);
    target.mLayoutOfSectionTitleDescription = Utils.findRequiredViewAsType(source, R.id.view_section_title_description, "field 'mLayoutOfSectionTitleDescription'", RelativeLayout.class);
    target.mLayoutOfDescText = Utils.findRequiredViewAsType(source, R.id.view_description_text, "field 'mLayoutOfDescText'", RelativeLayout.class);
    // The sell-recommendation header and the recommendation body below it have separate handlers,
    // so each view needs its own listener and kept reference.
    view = Utils.findRequiredView(source, R.id.view_sell_recommendation_header, "field 'mLayoutOfSellRecommendationHeader' and method 'onSellRecommendationHeaderClicked'");
    target.mLayoutOfSellRecommendationHeader = Utils.castView(view, R.id.view_sell_recommendation_header, "field 'mLayoutOfSellRecommendationHeader'", RelativeLayout.class);
    sellRecommendationHeaderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onSellRecommendationHeaderClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_sell_recommendation, "field 'mLayoutOfSellRecommendation' and method 'onSellRecommendationClicked'");
    target.mLayoutOfSellRecommendation = Utils.castView(view, R.id.view_sell_recommendation, "field 'mLayoutOfSellRecommendation'", RelativeLayout.class);
    sellRecommendationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onSellRecommendationClicked(clicked);
      }
    });
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    // The contact button is the last view bound, so a missing button id fails only after all the
    // earlier fields have been assigned.
    view = Utils.findRequiredView(source, R.id.button_contact, "field 'mBtnContact' and method 'onContactButtonClicked'");
    target.mBtnContact = Utils.castView(view, R.id.button_contact, "field 'mBtnContact'", Button.class);
    contactButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onContactButtonClicked(clicked);
      }
    });
  }

  /**
   * The target is read into a local and this.target is cleared before any field is touched. If a
   * later line throws, a retry hits the IllegalStateException instead of clearing fields twice.
   */
  @Override
  public void unbind() {
    TenantHouseDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point the fragment must not use any bound field, because every field below is
    // null until the next bind.
    target.mBackground = null;
    target.mBackgroundFlip = null;
    target.mBlurredBackground = null;
    target.mBlurredBackgroundFlip = null;
    target.mLayoutOfBlurredBackground = null;
    target.mHeader = null;
    target.mCaseName = null;
    target.mCaseNameTransparent = null;
    target.mFlag = null;
    target.mPicturesIcon = null;
    target.mPicturesCount = null;
    target.mHeaderPlaceHolder = null;
    target.mHeaderGradient = null;
    target.mHeaderMask = null;
    target.mScrollView = null;
    target.mScrollViewMask = null;
    target.mScrollViewFooterMask = null;
    target.mCaseNumber = null;
    target.mPriceRental = null;
    target.mCountyAndDistrict = null;
    target.mAddress1 = null;
    target.mAddress2 = null;
    target.mMap = null;
    target.mMapClickable = null;
    target.mMapPin = null;
    target.mLayoutOfCaseTypeAndDeposit = null;
    target.mLayoutOfLevelGroundAndLayout = null;
    target.mLayoutOfFloorAndBuildingAge = null;
    target.mLayoutOfSectionTitleGovernment = null;
    target.mLayoutOfSectionTitleMain = null;
    target.mLayoutOfPositionAndGender = null;
    target.mLayoutOfDirectionAndSideRoom = null;
    target.mLayoutOfWithLandlordAndManagementType = null;
    target.mLayoutOfPetAndPartitionMaterial = null;
    target.mLayoutOfParkingAndParkingProve = null;
    target.mLayoutOfRooftopAdditionAndRegistration = null;
    target.mLayoutOfSectionTitleOther = null;
    target.mLayoutOfEquipmentAppliances = null;
    target.mLayoutOfEquipmentFurniture = null;
    target.mLayoutOfEquipmentPublicFacilities = null;
    target.mLayoutOfEquipmentLifeFunction = null;
    target.mLayoutOfBuilding = null;
    target.mLayoutOfRentPeriod = null;
    target.mLayoutOfOtherMemo = null;
    target.mLayoutOfSectionTitleDescription = null;
    target.mLayoutOfDescText = null;
    target.mLayoutOfSellRecommendationHeader = null;
    target.mLayoutOfSellRecommendation = null;
    target.mToolbar = null;
    target.mBtnContact = null;

    // The listeners are removed through the kept View fields, since the matching target fields
    // were nulled above. Detaching them breaks the link from each view back to the fragment
    // through the anonymous listener.
    headerView.setOnClickListener(null);
    headerView = null;
    mapClickableView.setOnClickListener(null);
    mapClickableView = null;
    sellRecommendationHeaderView.setOnClickListener(null);
    sellRecommendationHeaderView = null;
    sellRecommendationView.setOnClickListener(null);
    sellRecommendationView = null;
    contactButtonView.setOnClickListener(null);
    contactButtonView = null;
  }
}
