/*
 * Connects the views of the new-house profile layout to the fields and handler methods of a
 * LandlordNewHouseProfileFragment, using ButterKnife's Utils helpers. The constructor first lets
 * the base binding wire its own views. It then finds each view under the given source root,
 * assigns it to a fragment field, and attaches click listeners, text watchers and spinner
 * selection listeners that forward events to the fragment. Every listener target is also kept in a
 * field of this binding, so unbind can detach it after the fragment's fields are cleared. The
 * constructor runs before any event can reach the fragment, and unbind may run only once after it.
 */
package com.syvatix.rent.app.fragment;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvatix.rent.app.R;

/**
 * Extends the base fragment binding. The superclass constructor binds the views shared with the
 * base fragment and super.unbind releases them, so this class handles only the profile-specific
 * views.
 */
public class LandlordNewHouseProfileFragment_ViewBinding extends LandlordNewHouseBaseFragment_ViewBinding {
  /**
   * Holds the bound fragment while the bindings are live. unbind reads it to reach the fragment
   * and then sets it to null, which is how a second unbind call is detected.
   */
  public LandlordNewHouseProfileFragment fragment2;

  /**
   * Each of these fields keeps a view that got a listener, separate from the fragment's own field
   * for that view. unbind nulls the fragment fields first and still needs these references
   * afterwards to remove the listeners.
   */
  public View communityBuildingClickable;
  public View houseLayoutClickable;
  public View districtClickable;
  public View radioButtonHideHouseNumberClickable;
  public View radioButtonIngoingDateFreeClickable;
  /**
   * Each watcher is stored next to the view it was added to, because removeTextChangedListener
   * only removes the same instance that was added.
   */
  public TextWatcher groundLevelWatcher;
  public View editTextGroundLevelView;
  public TextWatcher houseAgeWatcher;
  public View editTextHouseAgeView;
  public TextWatcher rentWatcher;
  public View editTextRentView;
  /**
   * Spinner views whose selection listener is cleared in unbind by passing null.
   */
  public View houseUsageSpinnerView;
  public View rooftopAdditionSpinnerView;
  public View houseNoTypeSpinnerView;
  public View partitionMaterialSpinnerView;
  public View parkingSpaceSpinnerView;
  public View depositSpinnerView;
  /**
   * The ingoing date row has no fragment field, so this reference is the binding's only handle for
   * clearing its click listener.
   */
  public View ingoingDateClickable;
  public TextWatcher houseFloorWatcher;
  public View houseFloorEditText;
  public TextWatcher houseFloorDashWatcher;
  public View houseFloorDashEditText;
  public TextWatcher houseFloorRoomWatcher;
  public View houseFloorRoomEditText;
  public TextWatcher totalStoriesWatcher;
  public View totalStoriesEditText;

  /**
   * Finds every required view under source. findRequiredView throws an IllegalStateException
   * naming the field or method from the description string when an id is absent, and castView
   * throws when the view has another type. A layout that lacks any of these ids therefore fails
   * here at bind time, not later with a null field.
   */
  public LandlordNewHouseProfileFragment_ViewBinding(final LandlordNewHouseProfileFragment fragment, View source) {
    // The base binding runs first, so its fields on the fragment are already set when the profile
    // views below are bound.
    super(fragment, source);

    // Stored before any lookup. If a lookup below throws, construction fails and no binding object
    // exists to unbind.
    fragment2 = fragment;
    View view;
    // Views bound with findRequiredViewAsType are cast to the given class at lookup. Those bound
    // with findRequiredView stay typed as plain View on the fragment.
    fragment.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView_new_house_contact_detail, "field 'scrollView'", ScrollView.class);
    fragment.croutonLayout = Utils.findRequiredViewAsType(source, R.id.linearLayout_crouton, "field 'croutonLayout'", LinearLayout.class);
    fragment.houseTypeView = Utils.findRequiredView(source, R.id.relativeLayout_house_type_new_house_profile, "field 'houseTypeView'");
    fragment.rooftopAdditionView = Utils.findRequiredView(source, R.id.relativeLayout_rooftop_addition_new_house_profile, "field 'rooftopAdditionView'");
    fragment.registrationView = Utils.findRequiredView(source, R.id.relativeLayout_house_registration_new_house_profile, "field 'registrationView'");
    fragment.partitionMaterialView = Utils.findRequiredView(source, R.id.relativeLayout_partition_material_new_house_profile, "field 'partitionMaterialView'");
    fragment.otherPartitionMaterialView = Utils.findRequiredView(source, R.id.relativeLayout_other_partition_material_new_house_profile, "field 'otherPartitionMaterialView'");
    fragment.parkingSpaceView = Utils.findRequiredView(source, R.id.relativeLayout_parking_space_new_house_profile, "field 'parkingSpaceView'");
    fragment.parkingSpaceTypeView = Utils.findRequiredView(source, R.id.relativeLayout_parking_space_type_new_house_profile, "field 'parkingSpaceTypeView'");
    fragment.parkingSpaceRegistrationView = Utils.findRequiredView(source, R.id.relativeLayout_parking_space_registration_new_house_profile, "field 'parkingSpaceRegistrationView'");
    fragment.houseAgeView = Utils.findRequiredView(source, R.id.relativeLayout_house_age_new_house_profile, "field 'houseAgeView'");
    fragment.otherDepositView = Utils.findRequiredView(source, R.id.relativeLayout_other_deposit_new_house_profile, "field 'otherDepositView'");
    fragment.ingoingDateView = Utils.findRequiredView(source, R.id.linearLayout_ingoing_date_new_house_profile, "field 'ingoingDateView'");
    // For a view that is both a field and a click target, the same View object goes to the
    // fragment and to this binding, and its listener forwards to the method named in the
    // description.
    view = Utils.findRequiredView(source, R.id.relativeLayout_community_building_new_house_profile, "field 'communityBuildingView' and method 'btnCommunityBuilding'");
    fragment.communityBuildingView = view;
    communityBuildingClickable = view;
    // DebouncingOnClickListener ignores a click that arrives before the re-enable step of the
    // previous debounced click has run on the main thread. Its flag is shared by all such
    // listeners, so two of these rows tapped in the same instant trigger only one handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The anonymous listener captures the final fragment parameter, so it keeps calling this
        // same fragment until unbind replaces the listener with null.
        fragment.btnCommunityBuilding(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.relativeLayout_house_layout_new_house_profile, "field 'houseLayoutView' and method 'btnHouseLayout'");
    fragment.houseLayoutView = view;
    houseLayoutClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.btnHouseLayout(v);
      }
    });
    fragment.houseFloorSectionView = Utils.findRequiredView(source, R.id.linearLayout_section_house_floor, "field 'houseFloorSectionView'");
    fragment.houseFloorView = Utils.findRequiredView(source, R.id.linearLayout_house_floor, "field 'houseFloorView'");
    fragment.houseStoryDetailTotalView = Utils.findRequiredView(source, R.id.relativeLayout_total_story_detail, "field 'houseStoryDetailTotalView'");
    fragment.houseInfoSectionView = Utils.findRequiredView(source, R.id.linearLayout_section_house_info, "field 'houseInfoSectionView'");
    fragment.autoCompleteTextRoadName = Utils.findRequiredViewAsType(source, R.id.autoCompleteTextView_new_house_profile_road_name, "field 'autoCompleteTextRoadName'", AutoCompleteTextView.class);
    // The county and district row. btnAdministrativeDistrict receives the row view itself as v.
    view = Utils.findRequiredView(source, R.id.relativeLayout_select_county_and_district_new_house_profile, "field 'districtView' and method 'btnAdministrativeDistrict'");
    fragment.districtView = view;
    districtClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.btnAdministrativeDistrict(v);
      }
    });
    fragment.textViewDistrict = Utils.findRequiredViewAsType(source, R.id.textView_county_and_district_new_house_profile, "field 'textViewDistrict'", TextView.class);
    fragment.textViewCommunityBuilding = Utils.findRequiredViewAsType(source, R.id.textView_new_house_profile_community_building, "field 'textViewCommunityBuilding'", TextView.class);
    // Both radio buttons send clicks to the same btnRadioButton, which can tell them apart only by
    // the view it receives, for example by comparing v's id with
    // R.id.radioButton_hide_house_number.
    view = Utils.findRequiredView(source, R.id.radioButton_hide_house_number, "field 'radioButtonHideHouseNumber' and method 'btnRadioButton'");
    // The view is found once and then cast. The fragment field gets the RadioButton type, while
    // the binding keeps the plain View for removing the listener.
    fragment.radioButtonHideHouseNumber = Utils.castView(view, R.id.radioButton_hide_house_number, "field 'radioButtonHideHouseNumber'", RadioButton.class);
    radioButtonHideHouseNumberClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.btnRadioButton(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.radioButton_ingoing_date_free, "field 'radioButtonIngoingDateFree' and method 'btnRadioButton'");
    fragment.radioButtonIngoingDateFree = Utils.castView(view, R.id.radioButton_ingoing_date_free, "field 'radioButtonIngoingDateFree'", RadioButton.class);
    radioButtonIngoingDateFreeClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.btnRadioButton(v);
      }
    });
    fragment.editTextTitle = Utils.findRequiredViewAsType(source, R.id.editText_new_house_profile_title, "field 'editTextTitle'", EditText.class);
    // Ground level, house age and rent each pair a typed EditText field with a text watcher whose
    // afterTextChanged passes the whole Editable to the fragment. The other two callbacks are
    // empty.
    view = Utils.findRequiredView(source, R.id.editText_new_house_profile_ground_level, "field 'editTextGroundLevel' and method 'onLevelGroundChanged'");
    fragment.editTextGroundLevel = Utils.castView(view, R.id.editText_new_house_profile_ground_level, "field 'editTextGroundLevel'", EditText.class);
    editTextGroundLevelView = view;
    // The watcher is built before it is added, so the same instance can be stored in
    // groundLevelWatcher and later removed.
    groundLevelWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
        // afterTextChanged also runs when the text is set from code, so onLevelGroundChanged sees
        // programmatic changes as well as typing.
        fragment.onLevelGroundChanged(s);
      }
    };
    ((TextView) view).addTextChangedListener(groundLevelWatcher);
    fragment.editTextOtherPartitionMaterial = Utils.findRequiredViewAsType(source, R.id.editText_new_house_profile_other_partition_material, "field 'editTextOtherPartitionMaterial'", EditText.class);
    // House age follows the same pattern: a typed field on the fragment, with the plain view and
    // its watcher kept here.
    view = Utils.findRequiredView(source, R.id.editText_new_house_profile_house_age, "field 'editTextHouseAge' and method 'onHouseAgeChanged'");
    fragment.editTextHouseAge = Utils.castView(view, R.id.editText_new_house_profile_house_age, "field 'editTextHouseAge'", EditText.class);
    editTextHouseAgeView = view;
    houseAgeWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
        fragment.onHouseAgeChanged(s);
      }
    };
    ((TextView) view).addTextChangedListener(houseAgeWatcher);
    // Rent changes reach onRentalChanged after every edit, including deleting down to an empty
    // field, where the Editable has length 0.
    view = Utils.findRequiredView(source, R.id.editText_new_house_profile_rent, "field 'editTextRent' and method 'onRentalChanged'");
    fragment.editTextRent = Utils.castView(view, R.id.editText_new_house_profile_rent, "field 'editTextRent'", EditText.class);
    editTextRentView = view;
    rentWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
        fragment.onRentalChanged(s);
      }
    };
    ((TextView) view).addTextChangedListener(rentWatcher);
    fragment.editTextOtherDeposit = Utils.findRequiredViewAsType(source, R.id.editText_new_house_profile_other_deposit, "field 'editTextOtherDeposit'", EditText.class);
    // Six spinners (house usage, rooftop addition, house number type, partition material, parking
    // space and deposit) share the fragment's onSpinnerItemSelected, which tells them apart by the
    // parent argument. House type, house registration, floor type, parking space type and parking
    // space registration are bound as fields only and get no listener here.
    view = Utils.findRequiredView(source, R.id.spinner_house_usage_new_house_profile, "field 'spinnerHouseUsage' and method 'onSpinnerItemSelected'");
    fragment.spinnerHouseUsage = Utils.castView(view, R.id.spinner_house_usage_new_house_profile, "field 'spinnerHouseUsage'", Spinner.class);
    houseUsageSpinnerView = view;
    ((AdapterView<?>) view).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> parent, View itemView, int position, long id) {
        // A Spinner reports onItemSelected for its initial selection once it is laid out, not only
        // when the user chooses. This handler therefore also runs without any user action.
        fragment.onSpinnerItemSelected(parent, itemView, position, id);
      }

      // Losing the selection is ignored; the fragment is told only about concrete positions.
      @Override
      public void onNothingSelected(AdapterView<?> parent) {
      }
    });
    // House type is a field only; no selection listener is set on it here.
    fragment.spinnerHouseType = Utils.findRequiredViewAsType(source, R.id.spinner_house_type_new_house_profile, "field 'spinnerHouseType'", Spinner.class);
    view = Utils.findRequiredView(source, R.id.spinner_rooftop_addition_new_house_profile, "field 'spinnerRooftopAddition' and method 'onSpinnerItemSelected'");
    fragment.spinnerRooftopAddition = Utils.castView(view, R.id.spinner_rooftop_addition_new_house_profile, "field 'spinnerRooftopAddition'", Spinner.class);
    rooftopAdditionSpinnerView = view;
    ((AdapterView<?>) view).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> parent, View itemView, int position, long id) {
        fragment.onSpinnerItemSelected(parent, itemView, position, id);
      }

      @Override
      public void onNothingSelected(AdapterView<?> parent) {
      }
    });
    fragment.spinnerHouseRegistration = Utils.findRequiredViewAsType(source, R.id.spinner_house_registration_new_house_profile, "field 'spinnerHouseRegistration'", Spinner.class);
    view = Utils.findRequiredView(source, R.id.spinner_house_no_type_new_house_profile, "field 'spinnerHouseNoType' and method 'onSpinnerItemSelected'");
    fragment.spinnerHouseNoType = Utils.castView(view, R.id.spinner_house_no_type_new_house_profile, "field 'spinnerHouseNoType'", Spinner.class);
    houseNoTypeSpinnerView = view;
    ((AdapterView<?>) view).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> parent, View itemView, int position, long id) {
        fragment.onSpinnerItemSelected(parent, itemView, position, id);
      }

      @Override
      public void onNothingSelected(AdapterView<?> parent) {
      }
    });
    fragment.spinnerHouseFloorType = Utils.findRequiredViewAsType(source, R.id.spinner_house_floor_type_new_house_profile, "field 'spinnerHouseFloorType'", Spinner.class);
    view = Utils.findRequiredView(source, R.id.spinner_partition_material_new_house_profile, "field 'spinnerPartitionMaterial' and method 'onSpinnerItemSelected'");
    fragment.spinnerPartitionMaterial = Utils.castView(view, R.id.spinner_partition_material_new_house_profile, "field 'spinnerPartitionMaterial'", Spinner.class);
    partitionMaterialSpinnerView = view;
    ((AdapterView<?>) view).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> parent, View itemView, int position, long id) {
        fragment.onSpinnerItemSelected(parent, itemView, position, id);
      }

      @Override
      public void onNothingSelected(AdapterView<?> parent) {
      }
    });
    view = Utils.findRequiredView(source, R.id.spinner_parking_space_new_house_profile, "field 'spinnerParkingSpace' and method 'onSpinnerItemSelected'");
    fragment.spinnerParkingSpace = Utils.castView(view, R.id.spinner_parking_space_new_house_profile, "field 'spinnerParkingSpace'", Spinner.class);
    parkingSpaceSpinnerView = view;
    ((AdapterView<?>) view).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> parent, View itemView, int position, long id) {
        fragment.onSpinnerItemSelected(parent, itemView, position, id);
      }

      @Override
      public void onNothingSelected(AdapterView<?> parent) {
      }
    });
    fragment.spinnerParkingSpaceType = Utils.findRequiredViewAsType(source, R.id.spinner_parking_space_type_new_house_profile, "field 'spinnerParkingSpaceType'", Spinner.class);
    fragment.spinnerParkingSpaceRegistration = Utils.findRequiredViewAsType(source, R.id.spinner_parking_space_registration_new_house_profile, "field 'spinnerParkingSpaceRegistration'", Spinner.class);
    view = Utils.findRequiredView(source, R.id.spinner_deposit_new_house_profile, "field 'spinnerDeposit' and method 'onSpinnerItemSelected'");
    fragment.spinnerDeposit = Utils.castView(view, R.id.spinner_deposit_new_house_profile, "field 'spinnerDeposit'", Spinner.class);
    depositSpinnerView = view;
    ((AdapterView<?>) view).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> parent, View itemView, int position, long id) {
        fragment.onSpinnerItemSelected(parent, itemView, position, id);
      }

      @Override
      public void onNothingSelected(AdapterView<?> parent) {
      }
    });
    // The description string names only the method, since the ingoing date selector row is not
    // stored on the fragment.
    view = Utils.findRequiredView(source, R.id.relativeLayout_select_ingoing_date_new_house_profile, "method 'btnIngoingDate'");
    ingoingDateClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.btnIngoingDate(v);
      }
    });
    // The four floor inputs are bound here only for their watchers, with no fragment fields. The
    // same four ids are looked up again below for editTextsStory, so that array holds the very
    // widgets that carry these watchers.
    view = Utils.findRequiredView(source, R.id.editText_house_floor, "method 'onHouseFloorChanged'");
    houseFloorEditText = view;
    houseFloorWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
        fragment.onHouseFloorChanged(s);
      }
    };
    ((TextView) view).addTextChangedListener(houseFloorWatcher);
    // The floor dash and floor room inputs report to their own handlers, so each of the three
    // floor parts is tracked separately.
    view = Utils.findRequiredView(source, R.id.editText_house_floor_dash, "method 'onHouseFloorDashChanged'");
    houseFloorDashEditText = view;
    houseFloorDashWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
        fragment.onHouseFloorDashChanged(s);
      }
    };
    ((TextView) view).addTextChangedListener(houseFloorDashWatcher);
    view = Utils.findRequiredView(source, R.id.editText_house_floor_room, "method 'onHouseFloorRoomChanged'");
    houseFloorRoomEditText = view;
    houseFloorRoomWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
        fragment.onHouseFloorRoomChanged(s);
      }
    };
    ((TextView) view).addTextChangedListener(houseFloorRoomWatcher);
    // Total stories forwards to onTotalFloorChanged. Like the three floor watchers above, it is
    // removed in unbind using the stored instance.
    view = Utils.findRequiredView(source, R.id.editText_new_house_profile_total_stories, "method 'onTotalFloorChanged'");
    totalStoriesEditText = view;
    totalStoriesWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
        fragment.onTotalFloorChanged(s);
      }
    };
    ((TextView) view).addTextChangedListener(totalStoriesWatcher);

    // arrayFilteringNull builds the array and leaves out nulls. findRequiredViewAsType throws
    // instead of returning null, so this array always holds all 17 labels in the order listed.
    fragment.textViewsItemLabel = Utils.arrayFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.textView_new_house_profile_house_label, "field 'textViewsItemLabel'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.textView_new_house_profile_county_and_district_label, "field 'textViewsItemLabel'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.textView_new_house_profile_road_name_label, "field 'textViewsItemLabel'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.textView_new_house_profile_no_name_label, "field 'textViewsItemLabel'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.textView_new_house_profile_addr_no_label, "field 'textViewsItemLabel'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.textView_new_house_profile_addr_no_dash_label, "field 'textViewsItemLabel'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.textView_new_house_profile_addr_sub_no_label, "field 'textViewsItemLabel'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.textView_new_house_profile_layout_label, "field 'textViewsItemLabel'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.textView_new_house_profile_ground_level_label, "field 'textViewsItemLabel'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.textView_new_house_profile_ground_level_hint_label, "field 'textViewsItemLabel'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.textView_new_house_profile_floor_label, "field 'textViewsItemLabel'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.textView_new_house_profile_total_stories_label, "field 'textViewsItemLabel'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.textView_new_house_profile_other_partition_material_label, "field 'textViewsItemLabel'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.textView_new_house_profile_house_age_label, "field 'textViewsItemLabel'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.textView_new_house_profile_rent_label, "field 'textViewsItemLabel'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.textView_new_house_profile_other_deposit_label, "field 'textViewsItemLabel'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.textView_new_house_profile_ingoing_date_label, "field 'textViewsItemLabel'", TextView.class));
    // The three unit labels of the layout row, in room, living room, bathroom order, so index 0 is
    // the room unit.
    fragment.textViewsHouseLayout = Utils.arrayFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.textView_new_house_profile_unit_room, "field 'textViewsHouseLayout'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.textView_new_house_profile_unit_living_room, "field 'textViewsHouseLayout'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.textView_new_house_profile_unit_bathroom, "field 'textViewsHouseLayout'", TextView.class));
    // The year, month and day unit labels, in that order.
    fragment.textViewsIngoingDate = Utils.arrayFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.textView_ingoing_date_unit_year_new_house_profile, "field 'textViewsIngoingDate'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.textView_ingoing_date_unit_month_new_house_profile, "field 'textViewsIngoingDate'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.textView_ingoing_date_unit_day_new_house_profile, "field 'textViewsIngoingDate'", TextView.class));
    // Hints for the area, community building and ingoing date selections, in that order.
    fragment.textViewsSelectionHint = Utils.arrayFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.textView_hint_new_house_profile_area, "field 'textViewsSelectionHint'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.textView_hint_new_house_profile_community_building, "field 'textViewsSelectionHint'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.textView_hint_new_house_profile_ingoing_date, "field 'textViewsSelectionHint'", TextView.class));
    // Six address inputs in the order lane, alley, sub alley, number, number dash, sub number. Any
    // indexing into editTextsAddress depends on this order.
    fragment.editTextsAddress = Utils.arrayFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.editText_new_house_profile_lane, "field 'editTextsAddress'", EditText.class),
        Utils.findRequiredViewAsType(source, R.id.editText_new_house_profile_alley, "field 'editTextsAddress'", EditText.class),
        Utils.findRequiredViewAsType(source, R.id.editText_new_house_profile_sub_alley, "field 'editTextsAddress'", EditText.class),
        Utils.findRequiredViewAsType(source, R.id.editText_new_house_profile_no, "field 'editTextsAddress'", EditText.class),
        Utils.findRequiredViewAsType(source, R.id.editText_new_house_profile_no_dash, "field 'editTextsAddress'", EditText.class),
        Utils.findRequiredViewAsType(source, R.id.editText_new_house_profile_sub_no, "field 'editTextsAddress'", EditText.class));
    // The order is floor, floor dash, floor room, total stories. Index 3 is the total stories
    // field that also carries totalStoriesWatcher.
    fragment.editTextsStory = Utils.arrayFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.editText_house_floor, "field 'editTextsStory'", EditText.class),
        Utils.findRequiredViewAsType(source, R.id.editText_house_floor_dash, "field 'editTextsStory'", EditText.class),
        Utils.findRequiredViewAsType(source, R.id.editText_house_floor_room, "field 'editTextsStory'", EditText.class),
        Utils.findRequiredViewAsType(source, R.id.editText_new_house_profile_total_stories, "field 'editTextsStory'", EditText.class));
  }

  /**
   * Releases every reference and listener set by the constructor in three stages: the fragment
   * fields, then this binding's listener targets, then the base binding.
   */
  @Override
  public void unbind() {
    LandlordNewHouseProfileFragment fragment = this.fragment2;
    // A null fragment2 means unbind already ran, so a second call throws instead of doing nothing.
    if (fragment == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared before the rest, so the guard above trips on any later call.
    fragment2 = null;

    // Nulling the fragment fields keeps the fragment from holding on to these views once they are
    // released. Any fragment code that touches these fields after unbind gets a
    // NullPointerException.
    fragment.scrollView = null;
    fragment.croutonLayout = null;
    fragment.houseTypeView = null;
    fragment.rooftopAdditionView = null;
    fragment.registrationView = null;
    fragment.partitionMaterialView = null;
    fragment.otherPartitionMaterialView = null;
    fragment.parkingSpaceView = null;
    fragment.parkingSpaceTypeView = null;
    fragment.parkingSpaceRegistrationView = null;
    fragment.houseAgeView = null;
    fragment.otherDepositView = null;
    fragment.ingoingDateView = null;
    fragment.communityBuildingView = null;
    fragment.houseLayoutView = null;
    fragment.houseFloorSectionView = null;
    fragment.houseFloorView = null;
    fragment.houseStoryDetailTotalView = null;
    fragment.houseInfoSectionView = null;
    fragment.autoCompleteTextRoadName = null;
    fragment.districtView = null;
    fragment.textViewDistrict = null;
    fragment.textViewCommunityBuilding = null;
    fragment.radioButtonHideHouseNumber = null;
    fragment.radioButtonIngoingDateFree = null;
    fragment.editTextTitle = null;
    fragment.editTextGroundLevel = null;
    fragment.editTextOtherPartitionMaterial = null;
    fragment.editTextHouseAge = null;
    fragment.editTextRent = null;
    fragment.editTextOtherDeposit = null;
    fragment.spinnerHouseUsage = null;
    fragment.spinnerHouseType = null;
    fragment.spinnerRooftopAddition = null;
    fragment.spinnerHouseRegistration = null;
    fragment.spinnerHouseNoType = null;
    fragment.spinnerHouseFloorType = null;
    fragment.spinnerPartitionMaterial = null;
    fragment.spinnerParkingSpace = null;
    fragment.spinnerParkingSpaceType = null;
    fragment.spinnerParkingSpaceRegistration = null;
    fragment.spinnerDeposit = null;
    fragment.textViewsItemLabel = null;
    fragment.textViewsHouseLayout = null;
    fragment.textViewsIngoingDate = null;
    fragment.textViewsSelectionHint = null;
    fragment.editTextsAddress = null;
    fragment.editTextsStory = null;

    // Listeners are detached through the binding's own references because the matching fragment
    // fields are already null. The ingoing date row and the four floor inputs have no fragment
    // field at all.
    communityBuildingClickable.setOnClickListener(null);
    communityBuildingClickable = null;
    houseLayoutClickable.setOnClickListener(null);
    houseLayoutClickable = null;
    districtClickable.setOnClickListener(null);
    districtClickable = null;
    radioButtonHideHouseNumberClickable.setOnClickListener(null);
    radioButtonHideHouseNumberClickable = null;
    radioButtonIngoingDateFreeClickable.setOnClickListener(null);
    radioButtonIngoingDateFreeClickable = null;
    ((TextView) editTextGroundLevelView).removeTextChangedListener(groundLevelWatcher);
    // The watcher was removed using the exact instance stored at bind time. A new TextWatcher
    // would not match, and the old one would stay attached.
    groundLevelWatcher = null;
    editTextGroundLevelView = null;
    ((TextView) editTextHouseAgeView).removeTextChangedListener(houseAgeWatcher);
    houseAgeWatcher = null;
    editTextHouseAgeView = null;
    ((TextView) editTextRentView).removeTextChangedListener(rentWatcher);
    rentWatcher = null;
    editTextRentView = null;
    ((AdapterView<?>) houseUsageSpinnerView).setOnItemSelectedListener(null);
    // Passing null removes the forwarding listener, so a later selection event no longer reaches
    // the fragment.
    houseUsageSpinnerView = null;
    ((AdapterView<?>) rooftopAdditionSpinnerView).setOnItemSelectedListener(null);
    rooftopAdditionSpinnerView = null;
    ((AdapterView<?>) houseNoTypeSpinnerView).setOnItemSelectedListener(null);
    houseNoTypeSpinnerView = null;
    ((AdapterView<?>) partitionMaterialSpinnerView).setOnItemSelectedListener(null);
    partitionMaterialSpinnerView = null;
    ((AdapterView<?>) parkingSpaceSpinnerView).setOnItemSelectedListener(null);
    parkingSpaceSpinnerView = null;
    ((AdapterView<?>) depositSpinnerView).setOnItemSelectedListener(null);
    depositSpinnerView = null;
    // The ingoing date row's debounced listener is replaced with null, like the other click
    // targets.
    ingoingDateClickable.setOnClickListener(null);
    ingoingDateClickable = null;
    ((TextView) houseFloorEditText).removeTextChangedListener(houseFloorWatcher);
    houseFloorWatcher = null;
    houseFloorEditText = null;
    ((TextView) houseFloorDashEditText).removeTextChangedListener(houseFloorDashWatcher);
    houseFloorDashWatcher = null;
    houseFloorDashEditText = null;
    ((TextView) houseFloorRoomEditText).removeTextChangedListener(houseFloorRoomWatcher);
    houseFloorRoomWatcher = null;
    houseFloorRoomEditText = null;
    ((TextView) totalStoriesEditText).removeTextChangedListener(totalStoriesWatcher);
    totalStoriesWatcher = null;
    totalStoriesEditText = null;

    // The base binding is released last, after all profile-specific references, the reverse of the
    // constructor where it was bound first.
    super.unbind();
  }
}
