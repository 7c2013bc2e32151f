/*
 * Binds the house-details form to the fragment's fields and routes user input to the fragment's
 * handlers. The constructor first lets the base binding bind its own views, then looks up each
 * EditText, TextView and spinner. It attaches item-selected listeners to two spinners and
 * debounced click listeners to ten clickable layouts. Those listener views are also kept in fields
 * of this class. unbind reverses all of this and hands off to the base class last, and a second
 * unbind call fails.
 */
package com.syvatix.rent.app.fragment;

import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvatix.rent.app.R;
import com.syvatix.rent.app.widget.NoDefaultSpinner;

/**
 * Extends the base binding, so one object clears both the shared and the details-specific views;
 * the base handles the fields this class does not touch.
 */
public class LandlordNewHouseDetailsFragment_ViewBinding extends LandlordNewHouseBaseFragment_ViewBinding {
  /**
   * Reference to the bound fragment; it goes null in unbind, which is how a second unbind is
   * detected.
   */
  public LandlordNewHouseDetailsFragment detailsFragment;

  /**
   * Held only so unbind can remove the item-selected listener from this spinner.
   */
  public View spinnerShortestLeaseTermView;

  /**
   * Same role as spinnerShortestLeaseTermView, for the identity spinner.
   */
  public View spinnerIdentityView;

  /**
   * This field and the nine layout fields after it exist only so unbind can remove the click
   * listener each one got in the constructor.
   */
  public View otherPaymentLayout;

  public View publicFacilitiesLayout;

  public View securityAndFirePreventionLayout;

  public View equipmentProvisionLayout;

  public View furnitureProvisionLayout;

  public View livingFunctionLayout;

  public View busStationLayout;

  public View trainStationLayout;

  public View mrtStationLayout;

  public View hsrStationLayout;

  public LandlordNewHouseDetailsFragment_ViewBinding(final LandlordNewHouseDetailsFragment target,
      View source) {
    // Runs before any details lookup, so the base fields are already set when this constructor
    // wires handlers that may read them.
    super(target, source);

    // Stored apart from the base's own reference so this class can detect a repeated unbind by
    // itself.
    this.detailsFragment = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from source or the view has another type;
    // the quoted text only names the field in that error.
    target.editTextCaseDescription = Utils.findRequiredViewAsType(source, R.id.editText_new_house_detail_case_description, "field 'editTextCaseDescription'", EditText.class);
    target.editTextAdditionalCaption = Utils.findRequiredViewAsType(source, R.id.editText_new_house_detail_additional_caption, "field 'editTextAdditionalCaption'", EditText.class);
    target.textViewOtherPayment = Utils.findRequiredViewAsType(source, R.id.textView_other_payment_new_house_detail, "field 'textViewOtherPayment'", TextView.class);
    target.textViewPublicFacilities = Utils.findRequiredViewAsType(source, R.id.textView_public_facilities_new_house_detail, "field 'textViewPublicFacilities'", TextView.class);
    target.textViewSecurityAndFirePrevention = Utils.findRequiredViewAsType(source, R.id.textView_security_and_fire_prevention_new_house_detail, "field 'textViewSecurityAndFirePrevention'", TextView.class);
    target.textViewEquipmentProvision = Utils.findRequiredViewAsType(source, R.id.textView_equipment_provision_new_house_detail, "field 'textViewEquipmentProvision'", TextView.class);
    target.textViewFurnitureProvision = Utils.findRequiredViewAsType(source, R.id.textView_furniture_provision_new_house_detail, "field 'textViewFurnitureProvision'", TextView.class);
    target.textViewLivingFunction = Utils.findRequiredViewAsType(source, R.id.textView_living_function_new_house_detail, "field 'textViewLivingFunction'", TextView.class);
    target.textViewBusStation = Utils.findRequiredViewAsType(source, R.id.textView_bus_station_new_house_detail, "field 'textViewBusStation'", TextView.class);
    target.textViewTrainStation = Utils.findRequiredViewAsType(source, R.id.textView_train_station_new_house_detail, "field 'textViewTrainStation'", TextView.class);
    target.textViewMrtStation = Utils.findRequiredViewAsType(source, R.id.textView_mrt_station_new_house_detail, "field 'textViewMrtStation'", TextView.class);
    target.textViewHsrStation = Utils.findRequiredViewAsType(source, R.id.textView_hsr_station_new_house_detail, "field 'textViewHsrStation'", TextView.class);
    // Looked up once as a plain View because it serves both as a field and as a listener source;
    // castView then checks its type for the field.
    view = Utils.findRequiredView(source, R.id.spinner_shortest_lease_term_new_house_detail, "field 'spinnerShortestLeaseTerm' and method 'onSpinnerSelected'");
    target.spinnerShortestLeaseTerm = Utils.castView(view, R.id.spinner_shortest_lease_term_new_house_detail, "field 'spinnerShortestLeaseTerm'", NoDefaultSpinner.class);
    spinnerShortestLeaseTermView = view;
    ((AdapterView<?>) view).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      // Forwards all four selection arguments unchanged, so onSpinnerSelected must tell spinners
      // apart by the AdapterView it receives.
      @Override
      public void onItemSelected(AdapterView<?> p0, View p1, int p2, long p3) {
        target.onSpinnerSelected(p0, p1, p2, p3);
      }

      // Left empty, so losing the selection never reaches the fragment.
      @Override
      public void onNothingSelected(AdapterView<?> p0) {
      }
    });
    // This spinner and the six after it, besides spinnerIdentity, get a field only; among the
    // spinners, only shortest lease term and identity report selections.
    target.spinnerFacingDirection = Utils.findRequiredViewAsType(source, R.id.spinner_facing_direction_new_house_detail, "field 'spinnerFacingDirection'", NoDefaultSpinner.class);
    target.spinnerSideRoom = Utils.findRequiredViewAsType(source, R.id.spinner_side_room_new_house_detail, "field 'spinnerSideRoom'", NoDefaultSpinner.class);
    target.spinnerPublicSquare = Utils.findRequiredViewAsType(source, R.id.spinner_public_square_new_house_detail, "field 'spinnerPublicSquare'", NoDefaultSpinner.class);
    target.spinnerSecurity = Utils.findRequiredViewAsType(source, R.id.spinner_security_new_house_detail, "field 'spinnerSecurity'", NoDefaultSpinner.class);
    target.spinnerCook = Utils.findRequiredViewAsType(source, R.id.spinner_cook_new_house_detail, "field 'spinnerCook'", NoDefaultSpinner.class);
    target.spinnerPet = Utils.findRequiredViewAsType(source, R.id.spinner_pet_new_house_detail, "field 'spinnerPet'", NoDefaultSpinner.class);
    target.spinnerGender = Utils.findRequiredViewAsType(source, R.id.spinner_gender_new_house_detail, "field 'spinnerGender'", NoDefaultSpinner.class);
    // Same pattern as the shortest-lease-term spinner: field, kept view and a listener that calls
    // onSpinnerSelected.
    view = Utils.findRequiredView(source, R.id.spinner_identity_new_house_detail, "field 'spinnerIdentity' and method 'onSpinnerSelected'");
    target.spinnerIdentity = Utils.castView(view, R.id.spinner_identity_new_house_detail, "field 'spinnerIdentity'", NoDefaultSpinner.class);
    spinnerIdentityView = view;
    ((AdapterView<?>) view).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> p0, View p1, int p2, long p3) {
        target.onSpinnerSelected(p0, p1, p2, p3);
      }

      @Override
      public void onNothingSelected(AdapterView<?> p0) {
      }
    });
    target.spinnerLiveWithLandlord = Utils.findRequiredViewAsType(source, R.id.spinner_live_with_landlord_new_house_detail, "field 'spinnerLiveWithLandlord'", NoDefaultSpinner.class);
    // The six selection layouts from here to living function all call btnCheckBoxDialog; the
    // clicked layout passed in is the only thing that tells them apart.
    view = Utils.findRequiredView(source, R.id.relativeLayout_select_other_payment_new_house_detail, "method 'btnCheckBoxDialog'");
    otherPaymentLayout = view;
    // ButterKnife's debouncing listener drops further clicks on any debounced view until its
    // re-enable post runs, so a quick double tap opens one dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnCheckBoxDialog(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.relativeLayout_public_facilities_new_house_detail, "method 'btnCheckBoxDialog'");
    publicFacilitiesLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnCheckBoxDialog(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.relativeLayout_security_and_fire_prevention_new_house_detail, "method 'btnCheckBoxDialog'");
    securityAndFirePreventionLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnCheckBoxDialog(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.relativeLayout_equipment_provision_new_house_detail, "method 'btnCheckBoxDialog'");
    equipmentProvisionLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnCheckBoxDialog(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.relativeLayout_furniture_provision_new_house_detail, "method 'btnCheckBoxDialog'");
    furnitureProvisionLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnCheckBoxDialog(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.relativeLayout_living_function_new_house_detail, "method 'btnCheckBoxDialog'");
    livingFunctionLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnCheckBoxDialog(p0);
      }
    });
    // The four station layouts from here on share btnTransportation, again distinguished only by
    // the clicked view.
    view = Utils.findRequiredView(source, R.id.relativeLayout_bus_station_new_house_detail, "method 'btnTransportation'");
    busStationLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnTransportation(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.relativeLayout_train_station_new_house_detail, "method 'btnTransportation'");
    trainStationLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnTransportation(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.relativeLayout_mrt_station_new_house_detail, "method 'btnTransportation'");
    mrtStationLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnTransportation(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.relativeLayout_hsr_station_new_house_detail, "method 'btnTransportation'");
    hsrStationLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnTransportation(p0);
      }
    });
    // Builds the hint array in this fixed order: other payment, public facilities, security and
    // fire prevention, equipment, furniture, living function, bus, train, MRT, HSR. Every lookup
    // is required, so no entry can be null, and the array always has ten items, index 0 to 9 in
    // that order.
    target.textViewsSelectionHint = Utils.arrayFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.textView_hint_other_payment_new_house_detail, "field 'textViewsSelectionHint'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.textView_hint_public_facilities_new_house_detail, "field 'textViewsSelectionHint'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.textView_hint_security_and_fire_prevention_new_house_detail, "field 'textViewsSelectionHint'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.textView_hint_equipment_provision_new_house_detail, "field 'textViewsSelectionHint'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.textView_hint_furniture_provision_new_house_detail, "field 'textViewsSelectionHint'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.textView_hint_living_function_new_house_detail, "field 'textViewsSelectionHint'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.textView_hint_bus_station_new_house_detail, "field 'textViewsSelectionHint'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.textView_hint_train_station_new_house_detail, "field 'textViewsSelectionHint'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.textView_hint_mrt_station_new_house_detail, "field 'textViewsSelectionHint'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.textView_hint_hsr_station_new_house_detail, "field 'textViewsSelectionHint'", TextView.class));
  }

  /**
   * Clears fragment fields, detaches listeners and then clears the base binding, in that order.
   */
  @Override
  public void unbind() {
    LandlordNewHouseDetailsFragment target = this.detailsFragment;
    // A second call finds the reference already null and throws instead of touching views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.detailsFragment = null;

    // Dropping these references keeps the fragment from holding views of a layout that is being
    // torn down.
    target.editTextCaseDescription = null;
    target.editTextAdditionalCaption = null;
    target.textViewOtherPayment = null;
    target.textViewPublicFacilities = null;
    target.textViewSecurityAndFirePrevention = null;
    target.textViewEquipmentProvision = null;
    target.textViewFurnitureProvision = null;
    target.textViewLivingFunction = null;
    target.textViewBusStation = null;
    target.textViewTrainStation = null;
    target.textViewMrtStation = null;
    target.textViewHsrStation = null;
    target.spinnerShortestLeaseTerm = null;
    target.spinnerFacingDirection = null;
    target.spinnerSideRoom = null;
    target.spinnerPublicSquare = null;
    target.spinnerSecurity = null;
    target.spinnerCook = null;
    target.spinnerPet = null;
    target.spinnerGender = null;
    target.spinnerIdentity = null;
    target.spinnerLiveWithLandlord = null;
    target.textViewsSelectionHint = null;

    ((AdapterView<?>) spinnerShortestLeaseTermView).setOnItemSelectedListener(null);
    spinnerShortestLeaseTermView = null;
    ((AdapterView<?>) spinnerIdentityView).setOnItemSelectedListener(null);
    spinnerIdentityView = null;
    // Each listener captures target, so it is removed before the field is nulled; otherwise the
    // view would keep the fragment reachable.
    otherPaymentLayout.setOnClickListener(null);
    otherPaymentLayout = null;
    publicFacilitiesLayout.setOnClickListener(null);
    publicFacilitiesLayout = null;
    securityAndFirePreventionLayout.setOnClickListener(null);
    securityAndFirePreventionLayout = null;
    equipmentProvisionLayout.setOnClickListener(null);
    equipmentProvisionLayout = null;
    furnitureProvisionLayout.setOnClickListener(null);
    furnitureProvisionLayout = null;
    livingFunctionLayout.setOnClickListener(null);
    livingFunctionLayout = null;
    busStationLayout.setOnClickListener(null);
    busStationLayout = null;
    trainStationLayout.setOnClickListener(null);
    trainStationLayout = null;
    mrtStationLayout.setOnClickListener(null);
    mrtStationLayout = null;
    hsrStationLayout.setOnClickListener(null);
    hsrStationLayout = null;

    // Called last, so the base clears its own fields only after this class has finished with the
    // details views.
    super.unbind();
  }
}
