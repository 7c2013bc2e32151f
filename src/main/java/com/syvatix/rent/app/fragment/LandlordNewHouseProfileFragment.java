/*
 * Runs the first page of a landlord's listing form. It fills spinners and fields from a stored
 * RentalDataRecord, shows or hides sections as the usage spinner and other choices change,
 * validates the visible fields in refresh, and writes the form back into the record's JSON in
 * saveRecord. Pickers report back through listener callbacks: a shared PickerDialog for area and
 * move-in date, and DialogPresenter wrappers for building and room layout. These callbacks update
 * the views and the shared districtIds, roadId and buildingId, then rerun the matching validator.
 * Road-name typing goes through the inner TextChangeHolder, bound in onStart and unbound in
 * onDestroyView, which asks the API for suggestions in the chosen district. toSpinnerPosition and
 * toServerId translate between stored ids and spinner positions, keyed by a field code.
 */
package com.syvatix.rent.app.fragment;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemSelected;
import butterknife.OnTextChanged;
import butterknife.Unbinder;

import com.fourmob.picker.PickerDialog;
import com.fourmob.picker.area.DistrictDataObject;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.syvatix.rent.app.LandLordNewHouseInstructionsActivity;
import com.syvatix.rent.app.MainApplication;
import com.syvatix.rent.app.R;
import com.syvatix.rent.app.model.DataProvider;
import com.syvatix.rent.app.model.SyvaTixAPI;
import com.syvatix.rent.app.model.SyvaTixErrorHandler;
import com.syvatix.rent.app.model.PickerDialogDataProvider;
import com.syvatix.rent.app.model.gson.RoadName;
import com.syvatix.rent.app.model.gson.RoadNameResult;
import com.syvatix.rent.app.model.gson.landlord.FloorDetail;
import com.syvatix.rent.app.model.gson.landlord.RentalData;
import com.syvatix.rent.app.model.orm.RentalDataRecord;
import com.syvatix.rent.app.widget.AutoCompleteListDialogWrapper;
import com.syvatix.rent.app.widget.HouseLayoutDialogWrapper;
import com.sleepbot.datetimepicker.time.RadialPickerLayout;
import com.sleepbot.datetimepicker.time.TimePickerDialog;
import com.evtenex.android.common.libs.validator.Constants;
import com.evtenex.android.common.libs.validator.ErrorMessageCallback;
import com.evtenex.android.common.libs.validator.SubOnTextChangeCallback;
import com.evtenex.android.common.libs.validator.TextColorHolder;
import com.evtenex.android.common.libs.validator.Validate;
import com.evtenex.android.common.libs.validator.ViewHolder;
import com.evtenex.android.common.libs.validator.validator.NotEmptyValidator;
import com.evtenex.android.common.libs.validator.validator.RangeValidator;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

import unnamed.BusProvider;
import unnamed.CroutonHelper;
import unnamed.DateRangeValidator;
import unnamed.DistrictDialogProvider;
import unnamed.DistrictValidator;
import unnamed.EditTextUtils;
import unnamed.FormEvent;
import unnamed.HouseViewHolder;
import unnamed.IngoingDateValidator;
import unnamed.DialogPresenter;
import unnamed.RangeRule;
import unnamed.RentItemHolder;
import unnamed.RentalFormOptions;
import unnamed.RentalRangeValidator;
import unnamed.RuleValidator;
import unnamed.ScrollHelper;

public class LandlordNewHouseProfileFragment extends LandlordNewHouseBaseFragment implements PickerDialog.OnDateSetListener, PickerDialog.AreaDialogListener, TimePickerDialog.OnTimeSetListener, ErrorMessageCallback, SubOnTextChangeCallback, AutoCompleteListDialogWrapper.AutoCompleteDialogListener, HouseLayoutDialogWrapper.OnLayoutSelectedListener {

    public static final String TAG = LandlordNewHouseProfileFragment.class.getSimpleName();
    /**
     * Holds the inflated layout, which is also the root that TextChangeHolder binds against in
     * onStart.
     */
    public View rootView;
    public Unbinder unbinder;
    /**
     * Holds the one open building or layout dialog, or null. btnCommunityBuilding and
     * btnHouseLayout return early while it is set, so each close path (onLayoutSelected,
     * onItemSelected, onCancel, onClose, onDialogDismissed, onDismissed) sets it back to null.
     */
    public DialogPresenter dialogController;
    public TextChangeHolder textChangeHolder;
    public CroutonHelper croutonHelper;
    /**
     * Set true in onCreateView and false in onDestroyView. Road-name responses that arrive while
     * it is false are dropped.
     */
    public boolean viewCreated = false;
    public String countyName = "";
    public String districtName = "";
    /**
     * Id of the road picked from the suggestion list. roadNameOnTextChanged clears it on every
     * edit, so a road name typed without picking a suggestion is saved with an empty id.
     */
    public String roadId = "";
    /**
     * Stays empty until onRecordLoaded or onItemSelected fills it. saveRecord parses it only when
     * it is non-empty.
     */
    public String buildingId = "";
    public String buildingName = "";
    /**
     * Index 0 holds the county id and index 1 the district id. The array is created in onCreate
     * with both entries null, and onAreaSelected and onRecordLoaded write into it in place. That
     * matters because the same array object goes to DistrictValidator and is read by the building
     * dialog and the road-name lookup.
     */
    public String[] districtIds;
    /**
     * Set by the usage spinner: true for positions 8 to 11. refresh reads it to skip the layout
     * validator.
     */
    public boolean noHouseLayout;
    /**
     * Set by the usage spinner: true for positions 8, 10 and 11. refresh reads it to skip the
     * floor and total-floor validators.
     */
    public boolean noFloors;
    /**
     * Tracks the hide-house-number radio button, which btnRadioButton toggles by hand.
     * onViewCreated restores the button from it when the view is rebuilt.
     */
    public boolean hideHouseNumber;
    /**
     * Built when the fragment is created, so the picker below opens on that day.
     */
    public final Calendar calendar = Calendar.getInstance();
    /**
     * This single picker serves both the area choice and the move-in date. Each button checks
     * isVisible first, so tapping while it is showing does nothing.
     */
    public final PickerDialog datePicker = PickerDialog.newInstance(this, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH), true);
    /**
     * All validators stay null until initValidators runs in onViewCreated.
     */
    public Validate titleValidator;
    public DistrictValidator districtValidator;
    public Validate roadNameValidator;
    public Validate noValidator;
    public Validate dashNoValidator;
    public Validate subNoValidator;
    public RuleValidator houseLayoutValidator;
    public Validate groundLevelValidator;
    public Validate floorValidator;
    public Validate totalFloorValidator;
    public Validate otherPartitionMaterialValidator;
    public Validate houseAgeValidator;
    public Validate rentValidator;
    public Validate otherDepositValidator;
    public IngoingDateValidator ingoingDateValidator;

    @BindView(R.id.scrollView_new_house_contact_detail)
    public ScrollView scrollView;
    @BindView(R.id.linearLayout_crouton)
    public LinearLayout croutonLayout;
    @BindView(R.id.editText_new_house_profile_title)
    public EditText editTextTitle;
    @BindView(R.id.relativeLayout_select_county_and_district_new_house_profile)
    public View districtView;
    @BindView(R.id.autoCompleteTextView_new_house_profile_road_name)
    public AutoCompleteTextView autoCompleteTextRoadName;
    /**
     * Order is lane, alley, sub alley, number, number-dash, sub number. Indexes 4 and 5 are shown
     * or hidden by the house-number-type spinner.
     */
    @BindViews({R.id.editText_new_house_profile_lane, R.id.editText_new_house_profile_alley, R.id.editText_new_house_profile_sub_alley, R.id.editText_new_house_profile_no, R.id.editText_new_house_profile_no_dash, R.id.editText_new_house_profile_sub_no})
    public EditText[] editTextsAddress;
    @BindView(R.id.linearLayout_section_house_info)
    public View houseInfoSectionView;
    @BindView(R.id.radioButton_hide_house_number)
    public RadioButton radioButtonHideHouseNumber;
    /**
     * Order is room, living room, bathroom. saveRecord runs Integer.parseInt on each one, so they
     * must hold integer text.
     */
    @BindViews({R.id.textView_new_house_profile_unit_room, R.id.textView_new_house_profile_unit_living_room, R.id.textView_new_house_profile_unit_bathroom})
    public TextView[] textViewsHouseLayout;
    @BindView(R.id.relativeLayout_house_layout_new_house_profile)
    public View houseLayoutView;
    @BindView(R.id.linearLayout_house_floor)
    public View houseFloorView;
    /**
     * Order is floor, floor-dash, floor-room, total stories.
     */
    @BindViews({R.id.editText_house_floor, R.id.editText_house_floor_dash, R.id.editText_house_floor_room, R.id.editText_new_house_profile_total_stories})
    public EditText[] editTextsStory;
    @BindView(R.id.editText_new_house_profile_other_partition_material)
    public EditText editTextOtherPartitionMaterial;
    @BindView(R.id.editText_new_house_profile_ground_level)
    public EditText editTextGroundLevel;
    @BindView(R.id.editText_new_house_profile_house_age)
    public EditText editTextHouseAge;
    @BindView(R.id.editText_new_house_profile_rent)
    public EditText editTextRent;
    @BindView(R.id.editText_new_house_profile_other_deposit)
    public EditText editTextOtherDeposit;
    /**
     * Order is year, month (1-based as shown), day.
     */
    @BindViews({R.id.textView_ingoing_date_unit_year_new_house_profile, R.id.textView_ingoing_date_unit_month_new_house_profile, R.id.textView_ingoing_date_unit_day_new_house_profile})
    public TextView[] textViewsIngoingDate;
    @BindView(R.id.radioButton_ingoing_date_free)
    public RadioButton radioButtonIngoingDateFree;
    @BindView(R.id.linearLayout_ingoing_date_new_house_profile)
    public View ingoingDateView;
    /**
     * Index 0 is the area hint, 1 the community-building hint and 2 the move-in-date hint.
     * setHintVisibility addresses them by these indexes.
     */
    @BindViews({R.id.textView_hint_new_house_profile_area, R.id.textView_hint_new_house_profile_community_building, R.id.textView_hint_new_house_profile_ingoing_date})
    public TextView[] textViewsSelectionHint;
    /**
     * Indexes 0 to 16 follow the listed ids: 0 title, 1 county/district, 2 road, 3 number name, 4
     * number, 5 number-dash, 6 sub number, 7 layout, 8 ground level, 9 ground-level hint, 10
     * floor, 11 total stories, 12 other partition, 13 house age, 14 rent, 15 other deposit, 16
     * move-in date. refresh and initValidators rely on this order.
     */
    @BindViews({R.id.textView_new_house_profile_house_label, R.id.textView_new_house_profile_county_and_district_label, R.id.textView_new_house_profile_road_name_label, R.id.textView_new_house_profile_no_name_label, R.id.textView_new_house_profile_addr_no_label, R.id.textView_new_house_profile_addr_no_dash_label, R.id.textView_new_house_profile_addr_sub_no_label, R.id.textView_new_house_profile_layout_label, R.id.textView_new_house_profile_ground_level_label, R.id.textView_new_house_profile_ground_level_hint_label, R.id.textView_new_house_profile_floor_label, R.id.textView_new_house_profile_total_stories_label, R.id.textView_new_house_profile_other_partition_material_label, R.id.textView_new_house_profile_house_age_label, R.id.textView_new_house_profile_rent_label, R.id.textView_new_house_profile_other_deposit_label, R.id.textView_new_house_profile_ingoing_date_label})
    public TextView[] textViewsItemLabel;
    @BindView(R.id.spinner_house_no_type_new_house_profile)
    public Spinner spinnerHouseNoType;
    @BindView(R.id.relativeLayout_house_type_new_house_profile)
    public View houseTypeView;
    @BindView(R.id.relativeLayout_rooftop_addition_new_house_profile)
    public View rooftopAdditionView;
    @BindView(R.id.relativeLayout_house_registration_new_house_profile)
    public View registrationView;
    @BindView(R.id.spinner_house_usage_new_house_profile)
    public Spinner spinnerHouseUsage;
    @BindView(R.id.spinner_house_type_new_house_profile)
    public Spinner spinnerHouseType;
    @BindView(R.id.spinner_rooftop_addition_new_house_profile)
    public Spinner spinnerRooftopAddition;
    @BindView(R.id.spinner_house_registration_new_house_profile)
    public Spinner spinnerHouseRegistration;
    @BindView(R.id.textView_county_and_district_new_house_profile)
    public TextView textViewDistrict;
    @BindView(R.id.relativeLayout_community_building_new_house_profile)
    public View communityBuildingView;
    @BindView(R.id.textView_new_house_profile_community_building)
    public TextView textViewCommunityBuilding;
    @BindView(R.id.spinner_house_floor_type_new_house_profile)
    public Spinner spinnerHouseFloorType;
    @BindView(R.id.linearLayout_section_house_floor)
    public View houseFloorSectionView;
    @BindView(R.id.relativeLayout_partition_material_new_house_profile)
    public View partitionMaterialView;
    @BindView(R.id.relativeLayout_other_partition_material_new_house_profile)
    public View otherPartitionMaterialView;
    @BindView(R.id.spinner_partition_material_new_house_profile)
    public Spinner spinnerPartitionMaterial;
    @BindView(R.id.relativeLayout_parking_space_new_house_profile)
    public View parkingSpaceView;
    @BindView(R.id.spinner_parking_space_new_house_profile)
    public Spinner spinnerParkingSpace;
    @BindView(R.id.relativeLayout_parking_space_type_new_house_profile)
    public View parkingSpaceTypeView;
    @BindView(R.id.spinner_parking_space_type_new_house_profile)
    public Spinner spinnerParkingSpaceType;
    @BindView(R.id.relativeLayout_parking_space_registration_new_house_profile)
    public View parkingSpaceRegistrationView;
    @BindView(R.id.spinner_parking_space_registration_new_house_profile)
    public Spinner spinnerParkingSpaceRegistration;
    @BindView(R.id.spinner_deposit_new_house_profile)
    public Spinner spinnerDeposit;
    @BindView(R.id.relativeLayout_other_deposit_new_house_profile)
    public View otherDepositView;
    @BindView(R.id.relativeLayout_house_age_new_house_profile)
    public View houseAgeView;
    @BindView(R.id.relativeLayout_total_story_detail)
    public View houseStoryDetailTotalView;

    @Override
    public void onStart() {
        super.onStart();
        // A holder is bound on the first start after the view is created. onDestroyView unbinds
        // it, which removes the road-name watcher.
        if (textChangeHolder == null) {
            textChangeHolder = new TextChangeHolder(rootView);
        }
    }

    /**
     * HouseLayoutDialogWrapper calls this with the chosen counts. They are written into the three
     * layout views before isValid, so the RuleValidator reads the new values. Then the dialog
     * closes and dialogController is freed for the next one.
     */
    @Override
    public void onLayoutSelected(String room, String livingRoom, String bathRoom) {
        textViewsHouseLayout[0].setText(room);
        textViewsHouseLayout[1].setText(livingRoom);
        textViewsHouseLayout[2].setText(bathRoom);
        houseLayoutValidator.isValid();
        dialogController.dismiss();
        dialogController = null;
    }

    @Override
    public void onAreaSelected(DistrictDataObject item) {
        // Shows the picked county and district through the format_county_district string. The ids
        // and names saved below are what saveRecord writes out.
        textViewDistrict.setText(String.format(getString(R.string.format_county_district), item.county, item.district));
        districtIds[0] = item.countyID;
        countyName = item.county;
        districtIds[1] = item.districtID;
        districtName = item.district;
        // Rerun after districtIds is filled, so the district check sees the new ids.
        districtValidator.isValid();
        // Community building applies only to usage positions 0 to 3, matching
        // onSpinnerItemSelected. This only shows the row now that an area exists; it never hides
        // it.
        if (spinnerHouseUsage.getSelectedItemPosition() <= 3) {
            communityBuildingView.setVisibility(View.VISIBLE);
        }
        setHintVisibility(0, View.INVISIBLE);
    }

    /**
     * Forwards the edit only while the holder is bound, between onStart and onDestroyView. At
     * other times the edit is ignored.
     */
    @Override
    public void afterTextChange(Editable editable) {
        if (textChangeHolder != null) {
            textChangeHolder.roadNameOnTextChanged(editable);
        }
    }

    @Override
    public void onError(String errorMessage) {
        // A null message from a validator shows nothing. Any other message appears as a crouton in
        // croutonLayout.
        if (errorMessage != null) {
            croutonHelper.show(errorMessage, croutonLayout);
        }
    }

    /**
     * The building dialog calls this. The id and display name are kept for saveRecord, the dialog
     * closes, and the building hint is hidden.
     */
    @Override
    public void onItemSelected(String buildingID, String buildingShow, long id) {
        buildingId = buildingID;
        buildingName = buildingShow;
        textViewCommunityBuilding.setText(buildingShow);
        dialogController.dismiss();
        dialogController = null;
        setHintVisibility(1, View.INVISIBLE);
    }

    /**
     * Styles the progress header: step 1 gets the light green circle, dark text and a green
     * connecting line; step 2 gets the stroked circle and green text. setBackground exists only
     * from API 16, so older devices keep the layout's backgrounds for both circles.
     */
    @Override
    public void onViewBound(View rootView) {
        super.onViewBound(rootView);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            rootView.findViewById(R.id.relativeLayout_progress_1).setBackground(getResources().getDrawable(R.drawable.shape_circle_light_green));
        }
        TextView textView = (TextView) rootView.findViewById(R.id.textView_progress_1);
        textView.setTextColor(getResources().getColor(R.color.smoke_black_alpha_72));
        rootView.findViewById(R.id.linearLayout_line_1).setBackgroundColor(getResources().getColor(R.color.landlord_green));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            rootView.findViewById(R.id.relativeLayout_progress_2).setBackground(getResources().getDrawable(R.drawable.shape_circle_light_green_stroke_dark_solid));
        }
        textView = (TextView) rootView.findViewById(R.id.textView_progress_2);
        textView.setTextColor(getResources().getColor(R.color.landlord_green));
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onViewCreated, so initValidators has already built the validators when the
        // shared constants are written.
        configureConstants();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created here, not in onCreateView. It runs once per fragment instance, so the area ids
        // survive when the view is destroyed and rebuilt.
        districtIds = new String[2];
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        rootView = inflater.inflate(R.layout.fragment_landlord_new_house_profile, container, false);
        // Fills every @BindView field and registers the @OnTextChanged, @OnClick and
        // @OnItemSelected handlers on rootView.
        unbinder = ButterKnife.bind(this, rootView);
        viewCreated = true;
        // blurBackground, paused and retryCount come from LandlordNewHouseBaseFragment.
        ViewTreeObserver vto = blurBackground.getViewTreeObserver();
        if (vto != null) {
            vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // While paused the listener returns before removing itself, so it tries again
                    // on the next layout pass.
                    if (paused) {
                        return;
                    }
                    // removeOnGlobalLayoutListener exists only from API 16. On older devices the
                    // listener stays and reapplies the height on every layout pass.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                        blurBackground.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    }
                    // Fixes blurBackground's height at its measured height. For example, a
                    // measured 1200 px becomes an explicit params.height of 1200. retryCount is
                    // reused here as the storage for that height.
                    retryCount = blurBackground.getHeight();
                    Log.d(TAG, "onGlobalLayout() invoked, mBackgroundHeight = " + retryCount);
                    FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) blurBackground.getLayoutParams();
                    params.height = retryCount;
                    blurBackground.setLayoutParams(params);
                }
            });
        }
        // Created before onViewBound and before any validator exists, because onError and refresh
        // show their messages through it.
        croutonHelper = new CroutonHelper(getActivity());
        onViewBound(rootView);
        return rootView;
    }

    /**
     * The picker's month is zero-based. Picking the third month gives month 2, shown as "3";
     * saveRecord subtracts 1 again when it builds the Calendar.
     */
    @Override
    public void onDateSet(PickerDialog dialog, int year, int month, int day) {
        ingoingDateView.setVisibility(View.VISIBLE);
        textViewsIngoingDate[0].setText(String.valueOf(year));
        textViewsIngoingDate[1].setText(String.valueOf(month + 1));
        textViewsIngoingDate[2].setText(String.valueOf(day));
        ingoingDateValidator.isValid();
        // A concrete date replaces the free choice, so the free radio is unchecked and the date
        // hint hidden.
        radioButtonIngoingDateFree.setChecked(false);
        setHintVisibility(2, View.INVISIBLE);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The road-name holder is unbound here so its watcher leaves the old view. viewCreated
        // goes false afterwards, and road-name responses that arrive later are dropped.
        croutonHelper.clear();
        if (textChangeHolder != null) {
            TextChangeHolder.unbindHolder(textChangeHolder);
            textChangeHolder = null;
        }
        viewCreated = false;
    }

    /**
     * This handler and the matching handlers below log non-empty input only. The fields are
     * actually checked in refresh through the validators.
     */
    @OnTextChanged(value = R.id.editText_house_floor, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void onHouseFloorChanged(Editable editable) {
        if (!EditTextUtils.isEmpty(editTextsStory[0])) {
            Log.d(TAG, "onHouseFloorChanged, string=" + editable.toString());
        }
    }

    @OnTextChanged(value = R.id.editText_house_floor_dash, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void onHouseFloorDashChanged(Editable editable) {
        if (!EditTextUtils.isEmpty(editTextsStory[1])) {
            Log.d(TAG, "onHouseFloorDashChanged, string=" + editable.toString());
        }
    }

    @OnTextChanged(value = R.id.editText_house_floor_room, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void onHouseFloorRoomChanged(Editable editable) {
        if (!EditTextUtils.isEmpty(editTextsStory[2])) {
            Log.d(TAG, "onHouseFloorRoomChanged, string=" + editable.toString());
        }
    }

    @OnTextChanged(value = R.id.editText_new_house_profile_total_stories, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void onTotalFloorChanged(Editable editable) {
        if (!EditTextUtils.isEmpty(editTextsStory[3])) {
            Log.d(TAG, "onTotalFloorChanged, string=" + editable.toString());
        }
    }

    @OnTextChanged(value = R.id.editText_new_house_profile_ground_level, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void onLevelGroundChanged(Editable editable) {
        if (!EditTextUtils.isEmpty(editTextGroundLevel)) {
            Log.d(TAG, "onLevelGroundChanged, string=" + editable.toString());
        }
    }

    @OnTextChanged(value = R.id.editText_new_house_profile_rent, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void onRentalChanged(Editable editable) {
        if (!EditTextUtils.isEmpty(editTextRent)) {
            Log.d(TAG, "onRentalChanged, string=" + editable.toString());
        }
    }

    @OnTextChanged(value = R.id.editText_new_house_profile_house_age, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void onHouseAgeChanged(Editable editable) {
        if (!EditTextUtils.isEmpty(editTextHouseAge)) {
            Log.d(TAG, "onHouseAgeChanged, string=" + editable.toString());
        }
    }

    @Override
    public void onTimeSet(RadialPickerLayout view, int hourOfDay, int minute) {
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Opens the shared picker in area mode, and only when PickerDialogDataProvider has both
     * district and MRT data. Otherwise it shows the warning_fetch_sync_data toast. The choice
     * comes back through onAreaSelected.
     */
    @OnClick(2131231457)
    public void btnAdministrativeDistrict(View view) {
        if (!datePicker.isVisible()) {
            PickerDialogDataProvider dataProvider = new PickerDialogDataProvider();
            if (dataProvider.getDistrictData() == null || dataProvider.getMrtData() == null) {
                Toast.makeText(getActivity(), R.string.warning_fetch_sync_data, Toast.LENGTH_SHORT).show();
            } else {
                datePicker.setDataAPI(dataProvider);
                datePicker.setAreaDialogListener(this);
                datePicker.setInitialView(2);
                datePicker.setVibrate(false);
                datePicker.setCloseOnSingleTapDay(false);
                datePicker.show(getChildFragmentManager(), "datepicker");
            }
        }
    }

    @OnClick(R.id.relativeLayout_community_building_new_house_profile)
    public void btnCommunityBuilding(View view) {
        // Only one DialogPresenter at a time. Every dismiss path sets dialogController back to
        // null.
        if (dialogController != null) {
            return;
        }
        AutoCompleteListDialogWrapper wrapper = new AutoCompleteListDialogWrapper(getActivity(), this);
        wrapper.setTitleResId(R.string.label_new_house_profile_section_title_community_building);
        wrapper.setHintResId(R.string.hint_new_house_community_building);
        // Building lookups are scoped by the county and district ids held in districtIds when the
        // button is tapped.
        wrapper.setCityId(districtIds[0]);
        wrapper.setDistrictId(districtIds[1]);
        wrapper.setListType(RentalFormOptions.LocationType.CommunityBuilding);
        dialogController = new DialogPresenter(getActivity(), wrapper);
        dialogController.create();
        // Not cancelable, so an outside tap does not close it. Closing goes through the listener
        // callbacks, which also clear dialogController.
        dialogController.setCancelable(false);
        dialogController.show();
    }

    @OnClick(R.id.relativeLayout_house_layout_new_house_profile)
    public void btnHouseLayout(View view) {
        if (dialogController != null) {
            return;
        }
        HouseLayoutDialogWrapper wrapper = new HouseLayoutDialogWrapper(getActivity(), this);
        // Passes in the current counts so the dialog opens on what the form already shows.
        wrapper.setOptionValues(
                textViewsHouseLayout[0].getText().toString(),
                textViewsHouseLayout[1].getText().toString(),
                textViewsHouseLayout[2].getText().toString());
        dialogController = new DialogPresenter(getActivity(), wrapper);
        dialogController.create();
        dialogController.setCancelable(false);
        dialogController.show();
    }

    /**
     * Opens the shared picker in date mode with years 1985 to 2028. The result arrives in
     * onDateSet.
     */
    @OnClick(2131231458)
    public void btnIngoingDate(View view) {
        if (!datePicker.isVisible()) {
            datePicker.setInitialView(0);
            datePicker.setVibrate(false);
            datePicker.setYearRange(1985, 2028);
            datePicker.setCloseOnSingleTapDay(false);
            datePicker.show(getChildFragmentManager(), "datepicker");
        }
    }

    @OnClick({R.id.radioButton_hide_house_number, R.id.radioButton_ingoing_date_free})
    public void btnRadioButton(View view) {
        switch (view.getId()) {
            case R.id.radioButton_hide_house_number:
                // A checked RadioButton stays checked when clicked again. So the flag is flipped
                // and pushed back with setChecked, which lets a second tap clear it.
                hideHouseNumber = !hideHouseNumber;
                radioButtonHideHouseNumber.setChecked(hideHouseNumber);
                break;
            case R.id.radioButton_ingoing_date_free:
                // Validates first, then hides the date row and shows the date hint. The free radio
                // itself has already been checked by its own click.
                ingoingDateValidator.isValid();
                ingoingDateView.setVisibility(View.GONE);
                setHintVisibility(2, View.VISIBLE);
                break;
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // [BEGIN] analytics
        Tracker tracker = MainApplication.class.cast(getActivity().getApplication()).getTracker(MainApplication.TrackerName.APP_TRACKER);
        tracker.setScreenName("/landlord/new_publish/info01");
        tracker.send(new HitBuilders.ScreenViewBuilder().build());
        // [END] Analytics
        BusProvider.getInstance().post(new FormEvent(1, 0, 1, 2));
        // Restores the button from the flag, which outlives a rebuilt view.
        radioButtonHideHouseNumber.setChecked(hideHouseNumber);
        // Order matters: spinners get adapters and stored selections first, then validators are
        // built, and only then does loadRecord fill the form.
        populateSpinners();
        initValidators();
        loadRecord();
    }

    @Override
    public void onCancel() {
        // Both onCancel and onClose dismiss the presenter and then drop it. onDialogDismissed and
        // onDismissed below only drop the reference.
        dialogController.dismiss();
        dialogController = null;
    }

    public void onClose() {
        dialogController.dismiss();
        dialogController = null;
    }

    public void onDialogDismissed() {
        dialogController = null;
    }

    /**
     * Each listed spinner runs its own case below. The usage spinner drives most of the page's
     * show and hide rules.
     */
    @OnItemSelected(value = {R.id.spinner_house_usage_new_house_profile, R.id.spinner_rooftop_addition_new_house_profile, R.id.spinner_house_no_type_new_house_profile, R.id.spinner_partition_material_new_house_profile, R.id.spinner_parking_space_new_house_profile, R.id.spinner_deposit_new_house_profile}, callback = OnItemSelected.Callback.ITEM_SELECTED)
    public void onSpinnerItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // paused comes from the base fragment. Selections made while it is true change no
        // visibility.
        if (paused) {
            return;
        }
        switch (parent.getId()) {
            case R.id.spinner_house_usage_new_house_profile:
                // Usage positions 8 to 11 hide house type and rooftop addition; every other
                // position shows them.
                if (position >= 8 && position <= 11) {
                    houseTypeView.setVisibility(View.GONE);
                    rooftopAdditionView.setVisibility(View.GONE);
                } else {
                    houseTypeView.setVisibility(View.VISIBLE);
                    rooftopAdditionView.setVisibility(View.VISIBLE);
                }
                // Registration is hidden only for position 8. Position 8, 10 or 11 sets noFloors,
                // which hides the floor section, the floor row and the total-story row; refresh
                // reads the same flag.
                registrationView.setVisibility(position == 8 ? View.GONE : View.VISIBLE);
                noFloors = position == 8 || position == 10 || position == 11;
                houseFloorSectionView.setVisibility(noFloors ? View.GONE : View.VISIBLE);
                houseFloorView.setVisibility(noFloors ? View.GONE : View.VISIBLE);
                houseStoryDetailTotalView.setVisibility(noFloors ? View.GONE : View.VISIBLE);
                // Positions 2 and 3 use the first ground-level hint text on label 9; all other
                // positions use the second.
                if (position == 2 || position == 3) {
                    textViewsItemLabel[9].setText(R.string.label_new_house_profile_section_title_ground_level_hint_1);
                } else {
                    textViewsItemLabel[9].setText(R.string.label_new_house_profile_section_title_ground_level_hint_2);
                }
                // Position 11 hides the whole house-info section.
                houseInfoSectionView.setVisibility(position == 11 ? View.GONE : View.VISIBLE);
                noHouseLayout = position >= 8 && position <= 11;
                houseLayoutView.setVisibility(noHouseLayout ? View.GONE : View.VISIBLE);
                // Positions 8 and 11 hide partition material, the other-material row and house
                // age. Otherwise the other-material row follows the partition spinner, shown when
                // it sits at position 4.
                if (position == 8 || position == 11) {
                    partitionMaterialView.setVisibility(View.GONE);
                    otherPartitionMaterialView.setVisibility(View.GONE);
                    houseAgeView.setVisibility(View.GONE);
                } else {
                    partitionMaterialView.setVisibility(View.VISIBLE);
                    otherPartitionMaterialView.setVisibility(spinnerPartitionMaterial.getSelectedItemPosition() == 4 ? View.VISIBLE : View.GONE);
                    houseAgeView.setVisibility(View.VISIBLE);
                }
                // The community-building row is visible only when both area ids are set and usage
                // is 0 to 3. For example, usage position 5 with an area chosen gives GONE.
                boolean areaSelected = districtIds[0] != null && districtIds[1] != null;
                boolean regularType = position <= 3;
                communityBuildingView.setVisibility(areaSelected && regularType ? View.VISIBLE : View.GONE);
                // Position 8 hides the parking-space spinner but forces type and registration
                // visible. Position 11 hides all three. Other positions show the spinner, plus
                // type and registration only while it sits at position 1.
                if (position == 8) {
                    parkingSpaceView.setVisibility(View.GONE);
                    parkingSpaceTypeView.setVisibility(View.VISIBLE);
                    parkingSpaceRegistrationView.setVisibility(View.VISIBLE);
                } else if (position == 11) {
                    parkingSpaceView.setVisibility(View.GONE);
                    parkingSpaceTypeView.setVisibility(View.GONE);
                    parkingSpaceRegistrationView.setVisibility(View.GONE);
                } else {
                    parkingSpaceView.setVisibility(View.VISIBLE);
                    boolean any = spinnerParkingSpace.getSelectedItemPosition() == 1;
                    parkingSpaceTypeView.setVisibility(any ? View.VISIBLE : View.GONE);
                    parkingSpaceRegistrationView.setVisibility(any ? View.VISIBLE : View.GONE);
                }
                break;
            case R.id.spinner_rooftop_addition_new_house_profile:
                // Position 1 opens the instructions screen with BUNDLE_FRAGMENT_TYPE 2, then
                // resets to position 0. Position 1 is therefore not kept as a selection, and a
                // callback for position 0 falls through doing nothing.
                if (position == 1) {
                    Intent instructions = new Intent(getActivity(), LandLordNewHouseInstructionsActivity.class);
                    instructions.putExtra("BUNDLE_FRAGMENT_TYPE", 2);
                    startActivity(instructions);
                    spinnerRooftopAddition.setSelection(0);
                }
                break;
            case R.id.spinner_house_no_type_new_house_profile:
                // Type 1 shows the number-dash field and its label 5 in place of label 4. Type 2
                // shows the sub-number field and label 6. Type 0 shows neither extra field and
                // keeps label 4.
                boolean dash = position == 1;
                boolean sub = position == 2;
                editTextsAddress[4].setVisibility(dash ? View.VISIBLE : View.GONE);
                editTextsAddress[5].setVisibility(sub ? View.VISIBLE : View.GONE);
                textViewsItemLabel[4].setVisibility(dash ? View.GONE : View.VISIBLE);
                textViewsItemLabel[5].setVisibility(dash ? View.VISIBLE : View.GONE);
                textViewsItemLabel[6].setVisibility(sub ? View.VISIBLE : View.GONE);
                break;
            case R.id.spinner_partition_material_new_house_profile:
                // The last entry shows the other-material row. For example, with five entries,
                // position 4 shows it.
                otherPartitionMaterialView.setVisibility(position == spinnerPartitionMaterial.getCount() - 1 ? View.VISIBLE : View.GONE);
                break;
            case R.id.spinner_parking_space_new_house_profile:
                boolean hasSpace = position == 1;
                parkingSpaceTypeView.setVisibility(hasSpace ? View.VISIBLE : View.GONE);
                parkingSpaceRegistrationView.setVisibility(hasSpace ? View.VISIBLE : View.GONE);
                break;
            case R.id.spinner_deposit_new_house_profile:
                // others
                otherDepositView.setVisibility(position == spinnerDeposit.getCount() - 1 ? View.VISIBLE : View.GONE);
                break;
        }
    }

    @Override
    public void onDismissed() {
        dialogController = null;
    }

    @Override
    public void refresh() {
        super.refresh();
        rootView.requestFocus();
        // The two lists grow in step: entry i of validations pairs with entry i of failedLabels.
        // Every applicable validator runs; none is skipped because an earlier one failed.
        List<Boolean> validations = new ArrayList<>();
        List<View> failedLabels = new ArrayList<>();
        validations.add(titleValidator.isValid());
        failedLabels.add(textViewsItemLabel[0]);
        validations.add(districtValidator.isValid());
        failedLabels.add(textViewsItemLabel[1]);
        validations.add(roadNameValidator.isValid());
        failedLabels.add(textViewsItemLabel[2]);
        validations.add(noValidator.isValid());
        failedLabels.add(textViewsItemLabel[3]);
        // Only the extra number part matching the current type is checked: dash for 1, sub number
        // for 2. Label 4 is never paired with a validator.
        switch (spinnerHouseNoType.getSelectedItemPosition()) {
            case 1:
                validations.add(dashNoValidator.isValid());
                failedLabels.add(textViewsItemLabel[5]);
                break;
            case 2:
                validations.add(subNoValidator.isValid());
                failedLabels.add(textViewsItemLabel[6]);
                break;
            default:
                break;
        }
        // Floor checks are skipped while the usage spinner has hidden the floor rows.
        if (!noFloors) {
            validations.add(floorValidator.isValid());
            failedLabels.add(textViewsItemLabel[10]);
            validations.add(totalFloorValidator.isValid());
            failedLabels.add(textViewsItemLabel[11]);
        }
        validations.add(groundLevelValidator.isValid());
        failedLabels.add(textViewsItemLabel[8]);
        if (!noHouseLayout) {
            validations.add(houseLayoutValidator.isValid());
            failedLabels.add(textViewsItemLabel[7]);
        }
        // These checks follow the current visibility of each optional row, as set by the spinner
        // handlers.
        if (otherPartitionMaterialView.getVisibility() == View.VISIBLE) {
            validations.add(otherPartitionMaterialValidator.isValid());
            failedLabels.add(textViewsItemLabel[12]);
        }
        if (houseAgeView.getVisibility() == View.VISIBLE) {
            validations.add(houseAgeValidator.isValid());
            failedLabels.add(textViewsItemLabel[13]);
        }
        validations.add(rentValidator.isValid());
        failedLabels.add(textViewsItemLabel[14]);
        if (otherDepositView.getVisibility() == View.VISIBLE) {
            validations.add(otherDepositValidator.isValid());
            failedLabels.add(textViewsItemLabel[15]);
        }
        validations.add(ingoingDateValidator.isValid());
        failedLabels.add(textViewsItemLabel[16]);
        // The results are copied to a primitive array for ScrollHelper.scrollToIndex, which gets
        // the labels in the same order.
        boolean[] passAll = new boolean[validations.size()];
        for (int i = 0; i < passAll.length; ++i) {
            passAll[i] = validations.get(i);
        }
        // A false result from the helper shows the validation-failed crouton. A true result posts
        // FormEvent(0) on the bus.
        if (!ScrollHelper.scrollToIndex(scrollView, passAll, failedLabels.toArray(new View[failedLabels.size()]), getResources().getDimensionPixelSize(R.dimen.top_margin_auto_scroll))) {
            croutonHelper.show(getString(R.string.message_tenant_message_post_form_validation_failed), croutonLayout);
        } else {
            BusProvider.getInstance().post(new FormEvent(0));
        }
    }

    @Override
    public void onRecordLoaded(RentalDataRecord record) {
        // A null record leaves the form as populateSpinners and the layout set it.
        super.onRecordLoaded(record);
        if (record == null) {
            return;
        }
        // gson comes from the base fragment. The record stores the whole RentalData as a JSON
        // string.
        RentalData rentalData = gson.fromJson(record.rentalData, RentalData.class);
        editTextTitle.setText(rentalData.getCaseName());
        countyName = rentalData.getAddrCityShow();
        districtName = rentalData.getAddrAreaShow();
        districtIds[0] = rentalData.getAddrCityID();
        // The area id is stored as an int and turned into a string, so districtIds[1] is non-null
        // after every load.
        districtIds[1] = Integer.toString(rentalData.getAddrAreaID());
        // The district text is shown and its hint hidden only when both names are non-null.
        if (countyName != null && districtName != null) {
            textViewDistrict.setText(String.format(getString(R.string.format_county_district), countyName, districtName));
            setHintVisibility(0, View.INVISIBLE);
        }
        // The road text is set before roadId. A road-name watcher firing on setText clears roadId,
        // and the stored id is then put back on the next line.
        autoCompleteTextRoadName.setText(rentalData.getAddrRoad());
        roadId = rentalData.getAddrRoadID();
        buildingId = String.valueOf(rentalData.getBuildingID());
        buildingName = rentalData.getBuildingShow();
        // The building hint stays visible when the stored name is null or empty.
        setHintVisibility(1, buildingName == null || buildingName.equals("") ? View.VISIBLE : View.INVISIBLE);
        textViewCommunityBuilding.setText(buildingName);
        autoCompleteTextRoadName.setText(rentalData.getAddrRoad());
        editTextsAddress[0].setText(rentalData.getAddrLane());
        editTextsAddress[1].setText(rentalData.getAddrAlley());
        editTextsAddress[2].setText(rentalData.getAddrSubAlley());
        editTextsAddress[3].setText(rentalData.getAddrNo());
        editTextsAddress[4].setText(rentalData.getAddrNoDash());
        editTextsAddress[5].setText(rentalData.getAddrSubNo());
        // Only 0 and 1 change the radio; any other value leaves it as it was. The flag then copies
        // whatever the button shows.
        if (rentalData.getHiddenDoorNumber() == 0) {
            radioButtonHideHouseNumber.setChecked(false);
        }
        if (rentalData.getHiddenDoorNumber() == 1) {
            radioButtonHideHouseNumber.setChecked(true);
        }
        hideHouseNumber = radioButtonHideHouseNumber.isChecked();

        // -1 marks an unset count, shown as 0. For example, room -1 displays "0", and saveRecord
        // later writes 0 back.
        int room = rentalData.getRoom() == -1 ? 0 : rentalData.getRoom();
        int livingRoom = rentalData.getLivingRoom() == -1 ? 0 : rentalData.getLivingRoom();
        int bathRoom = rentalData.getBathRoom() == -1 ? 0 : rentalData.getBathRoom();
        textViewsHouseLayout[0].setText(String.valueOf(room));
        textViewsHouseLayout[1].setText(String.valueOf(livingRoom));
        textViewsHouseLayout[2].setText(String.valueOf(bathRoom));

        // -1 marks an unset value and shows an empty field. saveRecord then leaves the stored
        // value alone.
        editTextGroundLevel.setText(rentalData.getLevelGround() == -1 ? "" : Integer.toString(rentalData.getLevelGround()));
        editTextOtherPartitionMaterial.setText(rentalData.getPartitionMaterialOtherText());
        editTextHouseAge.setText(rentalData.getBuildingAge() == -1 ? "" : Integer.toString(rentalData.getBuildingAge()));
        // Only the first floor detail is shown. Math.abs strips the below-ground sign, which
        // populateSpinners has already turned into floor type 1. For example, stored -2 shows "2"
        // with floor type 1.
        if (rentalData.getFloorDetail() != null && !rentalData.getFloorDetail().isEmpty()) {
            int floorNo = rentalData.getFloorDetail().get(0).getFloor();
            int floorNoDash = rentalData.getFloorDetail().get(0).getFloorDash();
            int floorNoRoom = rentalData.getFloorDetail().get(0).getRoom();
            editTextsStory[0].setText(floorNo == 0 ? "" : Integer.toString(Math.abs(floorNo)));
            editTextsStory[1].setText(floorNoDash == 0 ? "" : Integer.toString(floorNoDash));
            editTextsStory[2].setText(floorNoRoom == 0 ? "" : Integer.toString(floorNoRoom));
        }

        // A total of 0 shows as an empty field.
        editTextsStory[3].setText(rentalData.getUpFloor() == 0 ? "" : Integer.toString(rentalData.getUpFloor()));
        editTextRent.setText(rentalData.getPriceRental() == -1 ? "" : Integer.toString(rentalData.getPriceRental()));
        editTextOtherDeposit.setText(rentalData.getDepositOtherText());
        // The date row is shown and its hint hidden whenever a stored date string exists. If
        // parsing fails, the three date views keep their previous text.
        if (rentalData.getLimMoveInDate() != null && !rentalData.getLimMoveInDate().equals("")) {
            ingoingDateView.setVisibility(View.VISIBLE);
            // This pattern matches the one saveRecord writes with.
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss", Locale.TAIWAN);
            try {
                Calendar calendar = Calendar.getInstance();
                calendar.setTimeInMillis(dateFormat.parse(rentalData.getLimMoveInDate()).getTime());
                textViewsIngoingDate[0].setText(String.valueOf(calendar.get(Calendar.YEAR)));
                textViewsIngoingDate[1].setText(String.valueOf(calendar.get(Calendar.MONTH) + 1));
                textViewsIngoingDate[2].setText(String.valueOf(calendar.get(Calendar.DAY_OF_MONTH)));
            } catch (ParseException e) {
                e.printStackTrace();
            }
            setHintVisibility(2, View.INVISIBLE);
        }
        // A free flag of 1 checks the radio, and 0 or -1 unchecks it. Any other value leaves it
        // unchanged.
        if (rentalData.getLimMoveInDateNow() == 1) {
            radioButtonIngoingDateFree.setChecked(true);
        }
        if (rentalData.getLimMoveInDateNow() == 0 ||
                rentalData.getLimMoveInDateNow() == -1) {
            radioButtonIngoingDateFree.setChecked(false);
        }
        // Verified status 1 locks area, usage, house-number type, floor type, road, all six
        // address fields and the first three floor fields; total stories stays editable. Any other
        // status enables them all again.
        if (rentalData.getVerifiedStatus() == 1) {
            districtView.setEnabled(false);
            spinnerHouseUsage.setEnabled(false);
            spinnerHouseNoType.setEnabled(false);
            spinnerHouseFloorType.setEnabled(false);
            autoCompleteTextRoadName.setEnabled(false);
            editTextsAddress[0].setEnabled(false);
            editTextsAddress[1].setEnabled(false);
            editTextsAddress[2].setEnabled(false);
            editTextsAddress[3].setEnabled(false);
            editTextsAddress[4].setEnabled(false);
            editTextsAddress[5].setEnabled(false);
            editTextsStory[0].setEnabled(false);
            editTextsStory[1].setEnabled(false);
            editTextsStory[2].setEnabled(false);
            Toast.makeText(getActivity(), R.string.warning_rental_house_verified_not_modified, Toast.LENGTH_SHORT).show();
        } else {
            districtView.setEnabled(true);
            spinnerHouseUsage.setEnabled(true);
            spinnerHouseNoType.setEnabled(true);
            spinnerHouseFloorType.setEnabled(true);
            autoCompleteTextRoadName.setEnabled(true);
            editTextsAddress[0].setEnabled(true);
            editTextsAddress[1].setEnabled(true);
            editTextsAddress[2].setEnabled(true);
            editTextsAddress[3].setEnabled(true);
            editTextsAddress[4].setEnabled(true);
            editTextsAddress[5].setEnabled(true);
            editTextsStory[0].setEnabled(true);
            editTextsStory[1].setEnabled(true);
            editTextsStory[2].setEnabled(true);
        }
    }

    /**
     * Parses the stored JSON, overwrites the fields this page owns, and writes it back. Values
     * this page never touches keep whatever the record held.
     */
    @Override
    public void saveRecord(RentalDataRecord record) {
        RentalData rentalData = gson.fromJson(record.rentalData, RentalData.class);
        rentalData.setCaseName(editTextTitle.getText().toString());
        rentalData.setAddrCityID(districtIds[0]);
        rentalData.setAddrCityShow(countyName);
        // districtIds[1] must hold a decimal integer string here, as set by onAreaSelected or
        // onRecordLoaded.
        rentalData.setAddrAreaID(Integer.parseInt(districtIds[1]));
        rentalData.setAddrAreaShow(districtName);
        rentalData.setAddrRoad(autoCompleteTextRoadName.getText().toString());
        rentalData.setAddrRoadID(roadId);
        rentalData.setAddrLane(editTextsAddress[0].getText().toString());
        rentalData.setAddrAlley(editTextsAddress[1].getText().toString());
        rentalData.setAddrSubAlley(editTextsAddress[2].getText().toString());
        String addressNo = editTextsAddress[3].getText().toString();
        String addressNoDash = editTextsAddress[4].getText().toString();
        String subAddressNo = editTextsAddress[5].getText().toString();
        // Only the extra number part matching the current type is kept. For example, type 2 saves
        // the sub number and nulls the dash, even if the dash field still holds text.
        switch (spinnerHouseNoType.getSelectedItemPosition()) {
            case 1:
                rentalData.setAddrNo(addressNo);
                rentalData.setAddrNoDash(addressNoDash);
                rentalData.setAddrSubNo(null);
                break;
            case 2:
                rentalData.setAddrNo(addressNo);
                rentalData.setAddrNoDash(null);
                rentalData.setAddrSubNo(subAddressNo);
                break;
            default:
                rentalData.setAddrNo(addressNo);
                rentalData.setAddrNoDash(null);
                rentalData.setAddrSubNo(null);
                break;
        }

        rentalData.setHiddenDoorNumber(radioButtonHideHouseNumber.isChecked() ? 1 : 0);
        // Each spinner position goes through toServerId with its field code. For example, usage
        // position 3 saves purpose id 4.
        int position = spinnerHouseUsage.getSelectedItemPosition();
        rentalData.setPurposeID(toServerId(position, 1001));
        position = spinnerHouseType.getSelectedItemPosition();
        rentalData.setCaseTypeID(toServerId(position, 1002));
        position = spinnerRooftopAddition.getSelectedItemPosition();
        rentalData.setRooftopAddition(toServerId(position, 1018));
        position = spinnerHouseRegistration.getSelectedItemPosition();
        rentalData.setHouseRegistration(toServerId(position, 1019));

        // An empty buildingId, the default when no building was loaded or picked, leaves the
        // stored building id in place.
        if (!TextUtils.isEmpty(buildingId)) {
            rentalData.setBuildingID(Integer.parseInt(buildingId));
        }
        rentalData.setBuildingShow(buildingName);
        // The three layout views must hold integer text, as written by onRecordLoaded or
        // onLayoutSelected.
        rentalData.setRoom(Integer.parseInt(textViewsHouseLayout[0].getText().toString()));
        rentalData.setLivingRoom(Integer.parseInt(textViewsHouseLayout[1].getText().toString()));
        rentalData.setBathRoom(Integer.parseInt(textViewsHouseLayout[2].getText().toString()));
        String levelGroundString = editTextGroundLevel.getText().toString();
        // An empty field leaves the stored value unchanged instead of clearing it. The same rule
        // holds below for house age, total floors and rent.
        if (!levelGroundString.equals("")) {
            rentalData.setLevelGround(Integer.parseInt(levelGroundString));
        }

        position = spinnerPartitionMaterial.getSelectedItemPosition();
        rentalData.setPartitionMaterialID(toServerId(position, 1008));
        // Other-material text is saved only when the last entry is selected and the text is
        // non-empty; empty text keeps the previous text. Any other entry clears it to null.
        if (spinnerPartitionMaterial.getSelectedItemPosition() == spinnerPartitionMaterial.getCount() - 1) {
            String otherString = editTextOtherPartitionMaterial.getText().toString();
            if (!otherString.equals("")) {
                rentalData.setPartitionMaterialOtherText(otherString);
            }
        } else {
            rentalData.setPartitionMaterialOtherText(null);
        }

        String houseAgeString = editTextHouseAge.getText().toString();
        if (!houseAgeString.equals("")) {
            rentalData.setBuildingAge(Integer.parseInt(houseAgeString));
        }

        position = spinnerParkingSpace.getSelectedItemPosition();
        rentalData.setParkingSpace(toServerId(position, 1004));
        position = spinnerParkingSpaceType.getSelectedItemPosition();
        rentalData.setParkingModeID(toServerId(position, 1005));
        position = spinnerParkingSpaceRegistration.getSelectedItemPosition();
        rentalData.setParkingCert(toServerId(position, 1020));

        String floorNoString = editTextsStory[0].getText().toString();
        String floorNoDashString = editTextsStory[1].getText().toString();
        String floorNoRoomString = editTextsStory[2].getText().toString();
        // A new FloorDetail and singletonList replace any stored floor list. Empty fields are left
        // at FloorDetail's own defaults.
        FloorDetail floorDetail = new FloorDetail();
        if (!floorNoString.equals("")) {
            // position 0 is above ground, anything else is stored as a negative floor
            if (spinnerHouseFloorType.getSelectedItemPosition() == 0) {
                floorDetail.setFloor(Integer.parseInt(floorNoString));
            } else {
                // For example, floor type 1 with text "2" stores -2.
                floorDetail.setFloor(-Integer.parseInt(floorNoString));
            }
        }
        if (!floorNoDashString.equals("")) {
            floorDetail.setFloorDash(Integer.parseInt(floorNoDashString));
        }
        if (!floorNoRoomString.equals("")) {
            floorDetail.setRoom(Integer.parseInt(floorNoRoomString));
        }
        rentalData.setFloorDetail(Collections.singletonList(floorDetail));

        String upFloorString = editTextsStory[3].getText().toString();
        if (!upFloorString.equals("")) {
            rentalData.setUpFloor(Integer.parseInt(upFloorString));
        }

        String rentalString = editTextRent.getText().toString();
        if (!rentalString.equals("")) {
            rentalData.setPriceRental(Integer.parseInt(rentalString));
        }

        position = spinnerDeposit.getSelectedItemPosition();
        rentalData.setDepositID(toServerId(position, 1003));
        // Same rule as the partition material: text is kept only for the last deposit entry when
        // non-empty, and cleared for any other entry.
        if (spinnerDeposit.getSelectedItemPosition() == spinnerDeposit.getCount() - 1) {
            String otherString = editTextOtherDeposit.getText().toString();
            if (!otherString.equals("")) {
                rentalData.setDepositOtherText(otherString);
            }
        } else {
            rentalData.setDepositOtherText(null);
        }
        // Free sets the flag to 1 and the date to null. Otherwise the flag becomes 0, and the date
        // is rebuilt only when all three parts are present; if any part is missing, the stored
        // date stays.
        if (radioButtonIngoingDateFree.isChecked()) {
            rentalData.setLimMoveInDateNow(1);
            rentalData.setLimMoveInDate(null);
        } else {
            rentalData.setLimMoveInDateNow(0);
            String yearString = textViewsIngoingDate[0].getText().toString();
            String monthString = textViewsIngoingDate[1].getText().toString();
            String dayString = textViewsIngoingDate[2].getText().toString();
            if (!yearString.equals("") && !monthString.equals("") && !dayString.equals("")) {
                // Calendar.getInstance starts from the current moment, so only year, month and day
                // come from the form. Shown month "3" becomes Calendar.MONTH 2.
                Calendar calendar = Calendar.getInstance();
                calendar.set(Calendar.YEAR, Integer.parseInt(yearString));
                calendar.set(Calendar.MONTH, Integer.parseInt(monthString) - 1);
                calendar.set(Calendar.DAY_OF_MONTH, Integer.parseInt(dayString));
                SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss", Locale.getDefault());
                rentalData.setLimMoveInDate(dateFormat.format(calendar.getTime()));
            }
        }
        // The JSON is written back into the record before the base class saves it.
        record.rentalData = gson.toJson(rentalData);
        super.saveRecord(record);
    }

    /**
     * Writes into the object from Constants.getInstance(), so these values apply to every reader
     * of it, not only this fragment.
     */
    public final void configureConstants() {
        Constants.getInstance().SINGLE_FLOOR = 0;
        Constants.getInstance().MULTIPLE_FLOORS = 1;
        Constants.getInstance().UNDER_GROUND = 1;
        Constants.getInstance().GROUND = 0;
        Constants.getInstance().RENTAL_MINIMUM_PRICE = 1000;
    }

    public final void initValidators() {
        // One colour holder is shared by every validator. Each Validate gets its own new
        // ViewHolder, so no two share a mutable holder.
        TextColorHolder colorHolder = new TextColorHolder();
        colorHolder.sourceLabelColor = R.color.light_gray_1_alpha_100;
        colorHolder.alertLabelColor = android.R.color.holo_red_light;
        ViewHolder viewHolder = new ViewHolder();

        viewHolder.sourceView = editTextTitle;
        viewHolder.labelView = textViewsItemLabel[0];
        titleValidator = new Validate(getActivity(), viewHolder, colorHolder, this, null);
        titleValidator.addValidator(new NotEmptyValidator(getActivity(), R.string.error_new_house_profile_no_title));

        // Gets the same districtIds array that onAreaSelected and onRecordLoaded fill in place.
        districtValidator = new DistrictValidator(getActivity(), textViewsItemLabel[1], colorHolder, new DistrictDialogProvider(getActivity()), districtIds);

        viewHolder = new ViewHolder();
        viewHolder.sourceView = autoCompleteTextRoadName;
        viewHolder.labelView = textViewsItemLabel[2];
        // Only the road-name validator gets the fragment as its fifth argument. The fragment is
        // also the SubOnTextChangeCallback whose afterTextChange forwards to the holder.
        roadNameValidator = new Validate(getActivity(), viewHolder, colorHolder, this, this);
        roadNameValidator.addValidator(new NotEmptyValidator(getActivity(), R.string.error_new_house_profile_no_road_name));

        viewHolder = new ViewHolder();
        viewHolder.sourceView = editTextsAddress[3];
        viewHolder.labelView = textViewsItemLabel[3];
        noValidator = new Validate(getActivity(), viewHolder, colorHolder, this, null);
        noValidator.addValidator(new NotEmptyValidator(getActivity(), R.string.error_new_house_profile_no_addr_no));

        viewHolder = new ViewHolder();
        viewHolder.sourceView = editTextsAddress[4];
        viewHolder.labelView = textViewsItemLabel[5];
        dashNoValidator = new Validate(getActivity(), viewHolder, colorHolder, this, null);
        dashNoValidator.addValidator(new NotEmptyValidator(getActivity(), R.string.error_new_house_profile_no_addr_no));

        viewHolder = new ViewHolder();
        viewHolder.sourceView = editTextsAddress[5];
        viewHolder.labelView = textViewsItemLabel[6];
        subNoValidator = new Validate(getActivity(), viewHolder, colorHolder, this, null);
        subNoValidator.addValidator(new NotEmptyValidator(getActivity(), R.string.error_new_house_profile_no_addr_no));

        RentItemHolder rentItemHolder = new RentItemHolder();
        rentItemHolder.firstText = textViewsItemLabel[7];
        rentItemHolder.secondText = textViewsHouseLayout[0];
        rentItemHolder.thirdText = textViewsHouseLayout[1];
        rentItemHolder.fourthText = textViewsHouseLayout[2];
        // Checks label 7 against the three layout counts using a RangeRule with the no-layout
        // message.
        houseLayoutValidator = new RuleValidator(getActivity(), rentItemHolder, colorHolder);
        houseLayoutValidator.addRule(new RangeRule(getActivity(), R.string.error_new_house_profile_no_layout));

        viewHolder = new ViewHolder();
        viewHolder.sourceView = editTextGroundLevel;
        viewHolder.labelView = textViewsItemLabel[8];
        groundLevelValidator = new Validate(getActivity(), viewHolder, colorHolder, this, null);
        groundLevelValidator.addValidator(new NotEmptyValidator(getActivity(), R.string.error_new_house_profile_no_ground_level));

        viewHolder = new ViewHolder();
        viewHolder.sourceView = editTextsStory[0];
        viewHolder.labelView = textViewsItemLabel[10];
        floorValidator = new Validate(getActivity(), viewHolder, colorHolder, this, null);
        // Floor and total stories each accept the range 1.0 to 1000.0.
        floorValidator.addValidator(new RangeValidator(getActivity(), 1.0, 1000.0, R.string.error_new_house_profile_floor_to_range));

        viewHolder = new ViewHolder();
        viewHolder.sourceView = editTextsStory[3];
        viewHolder.labelView = textViewsItemLabel[11];
        totalFloorValidator = new Validate(getActivity(), viewHolder, colorHolder, this, null);
        totalFloorValidator.addValidator(new RangeValidator(getActivity(), 1.0, 1000.0, R.string.error_new_house_profile_story_range));

        viewHolder = new ViewHolder();
        viewHolder.sourceView = editTextOtherPartitionMaterial;
        viewHolder.labelView = textViewsItemLabel[12];
        otherPartitionMaterialValidator = new Validate(getActivity(), viewHolder, colorHolder, this, null);
        otherPartitionMaterialValidator.addValidator(new NotEmptyValidator(getActivity(), R.string.error_new_house_profile_no_other_partition_material));

        viewHolder = new ViewHolder();
        viewHolder.sourceView = editTextHouseAge;
        viewHolder.labelView = textViewsItemLabel[13];
        houseAgeValidator = new Validate(getActivity(), viewHolder, colorHolder, this, null);
        houseAgeValidator.addValidator(new NotEmptyValidator(getActivity(), R.string.error_new_house_profile_no_house_age));

        viewHolder = new ViewHolder();
        viewHolder.sourceView = editTextRent;
        viewHolder.labelView = textViewsItemLabel[14];
        rentValidator = new Validate(getActivity(), viewHolder, colorHolder, this, null);
        rentValidator.addValidator(new NotEmptyValidator(getActivity(), R.string.error_new_house_profile_no_rental));
        // Rent gets two validators, added in order: not-empty first, then the rental range check.
        rentValidator.addValidator(new RentalRangeValidator(getActivity(), R.string.error_new_house_profile_rental_shortage));

        viewHolder = new ViewHolder();
        viewHolder.sourceView = editTextOtherDeposit;
        viewHolder.labelView = textViewsItemLabel[15];
        otherDepositValidator = new Validate(getActivity(), viewHolder, colorHolder, this, null);
        otherDepositValidator.addValidator(new NotEmptyValidator(getActivity(), R.string.error_new_house_profile_no_other_deposit));

        HouseViewHolder selector = new HouseViewHolder();
        selector.badgeView = textViewsItemLabel[16];
        selector.radioButton = radioButtonIngoingDateFree;
        selector.dateView = textViewsIngoingDate[0];
        selector.monthView = textViewsIngoingDate[1];
        selector.dayView = textViewsIngoingDate[2];
        // The date validator is given the free radio, the three date views and label 16.
        ingoingDateValidator = new IngoingDateValidator(getActivity(), selector, colorHolder);
        ingoingDateValidator.addRule(new DateRangeValidator(getActivity()));
    }

    public final void populateSpinners() {
        // Stored values come from the base fragment's loadRentalData. Each spinner gets a
        // right-aligned item layout, a centred dropdown and a selection mapped by
        // toSpinnerPosition.
        RentalData data = loadRentalData();
        ArrayAdapter<String> adapter = new ArrayAdapter<>(getActivity(), R.layout.spinner_item_right, getActivity().getResources().getStringArray(R.array.house_usage_array));
        adapter.setDropDownViewResource(R.layout.spinner_item_center);
        spinnerHouseUsage.setAdapter(adapter);
        spinnerHouseUsage.setSelection(toSpinnerPosition(data.getPurposeID(), 1001));

        adapter = new ArrayAdapter<>(getActivity(), R.layout.spinner_item_right, getActivity().getResources().getStringArray(R.array.house_type_array));
        adapter.setDropDownViewResource(R.layout.spinner_item_center);
        spinnerHouseType.setAdapter(adapter);
        spinnerHouseType.setSelection(toSpinnerPosition(data.getCaseTypeID(), 1002));

        adapter = new ArrayAdapter<>(getActivity(), R.layout.spinner_item_right, getActivity().getResources().getStringArray(R.array.house_rooftop_addition));
        adapter.setDropDownViewResource(R.layout.spinner_item_center);
        spinnerRooftopAddition.setAdapter(adapter);
        spinnerRooftopAddition.setSelection(toSpinnerPosition(data.getRooftopAddition(), 1018));

        adapter = new ArrayAdapter<>(getActivity(), R.layout.spinner_item_right, getActivity().getResources().getStringArray(R.array.house_registration));
        adapter.setDropDownViewResource(R.layout.spinner_item_center);
        spinnerHouseRegistration.setAdapter(adapter);
        spinnerHouseRegistration.setSelection(toSpinnerPosition(data.getHouseRegistration(), 1019));

        adapter = new ArrayAdapter<>(getActivity(), R.layout.spinner_item_right, getActivity().getResources().getStringArray(R.array.house_no_type));
        adapter.setDropDownViewResource(R.layout.spinner_item_center);
        spinnerHouseNoType.setAdapter(adapter);
        // A stored sub number wins over a stored dash number. With neither, type 0 is chosen.
        if (!TextUtils.isEmpty(data.getAddrSubNo())) {
            spinnerHouseNoType.setSelection(2);
        } else if (!TextUtils.isEmpty(data.getAddrNoDash())) {
            spinnerHouseNoType.setSelection(1);
        } else {
            spinnerHouseNoType.setSelection(0);
        }

        adapter = new ArrayAdapter<>(getActivity(), R.layout.spinner_item_right, getActivity().getResources().getStringArray(R.array.house_floor_type));
        adapter.setDropDownViewResource(R.layout.spinner_item_center);
        spinnerHouseFloorType.setAdapter(adapter);
        List<FloorDetail> floorDetails = data.getFloorDetail();
        if (floorDetails == null || floorDetails.isEmpty()) {
            spinnerHouseFloorType.setSelection(0);
        } else {
            // A negative first floor selects floor type 1, matching saveRecord, which stores
            // floors for any type other than 0 as negatives.
            spinnerHouseFloorType.setSelection(floorDetails.get(0).getFloor() < 0 ? 1 : 0);
        }

        adapter = new ArrayAdapter<>(getActivity(), R.layout.spinner_item_right, getActivity().getResources().getStringArray(R.array.partition_material));
        adapter.setDropDownViewResource(R.layout.spinner_item_center);
        spinnerPartitionMaterial.setAdapter(adapter);
        spinnerPartitionMaterial.setSelection(toSpinnerPosition(data.getPartitionMaterialID(), 1008));

        adapter = new ArrayAdapter<>(getActivity(), R.layout.spinner_item_right, getActivity().getResources().getStringArray(R.array.parking_space));
        adapter.setDropDownViewResource(R.layout.spinner_item_center);
        spinnerParkingSpace.setAdapter(adapter);
        spinnerParkingSpace.setSelection(toSpinnerPosition(data.getParkingSpace(), 1004));

        adapter = new ArrayAdapter<>(getActivity(), R.layout.spinner_item_right, getActivity().getResources().getStringArray(R.array.parking_space_type));
        adapter.setDropDownViewResource(R.layout.spinner_item_center);
        spinnerParkingSpaceType.setAdapter(adapter);
        spinnerParkingSpaceType.setSelection(toSpinnerPosition(data.getParkingModeID(), 1005));

        adapter = new ArrayAdapter<>(getActivity(), R.layout.spinner_item_right, getActivity().getResources().getStringArray(R.array.parking_space_registration));
        adapter.setDropDownViewResource(R.layout.spinner_item_center);
        spinnerParkingSpaceRegistration.setAdapter(adapter);
        spinnerParkingSpaceRegistration.setSelection(toSpinnerPosition(data.getParkingCert(), 1020));

        adapter = new ArrayAdapter<>(getActivity(), R.layout.spinner_item_right, getActivity().getResources().getStringArray(R.array.deposit));
        adapter.setDropDownViewResource(R.layout.spinner_item_center);
        spinnerDeposit.setAdapter(adapter);
        spinnerDeposit.setSelection(toSpinnerPosition(data.getDepositID(), 1003));
    }

    // Maps a stored id to a spinner position; spinnerId selects the field (1001 usage, 1002 type,
    // 1003 deposit, 1004 parking space, 1005 parking type, 1008 partition material, 1018-1020 pass-through).
    public final int toSpinnerPosition(int serverId, int spinnerId) {
        // An unknown field code returns -1. Codes 1004 and 1018 to 1020 pass the value through;
        // 1002 and 1005 subtract 1.
        int id = -1;
        switch (spinnerId) {
            case 1001:
                id = serverId;
                // For usage, 13 maps to 0, ids below 13 drop by 1 and ids above 13 drop by 2. For
                // example, 5 gives 4, 14 gives 12 and 15 gives 13.
                if (id == 13) {
                    id = 0;
                } else {
                    if (id < 13) {
                        --id;
                    } else {
                        id -= 2;
                    }
                }
                // Only usage is clamped: a result outside the adapter falls back to 0. For
                // example, server id 0 gives -1 and then 0.
                if (id < 0 || id >= spinnerHouseUsage.getCount()) {
                    id = 0;
                }
                break;
            case 1002:
                id = serverId - 1;
                break;
            case 1018:
            case 1019:
            case 1020:
                id = serverId;
                break;
            case 1004:
                id = serverId;
                break;
            case 1005:
                id = serverId - 1;
                break;
            case 1008:
                // For partition material, 3 maps to 4, ids below 3 drop by 1 and others drop by 2.
                // For example, 1 gives 0, 4 gives 2 and 5 gives 3.
                if (serverId == 3) {
                    id = 4;
                } else if (serverId < 3) {
                    id = serverId - 1;
                } else {
                    id = serverId - 2;
                }
                break;
            case 1003:
                // For deposit, 4 maps to 2 and 3 maps to 0; other ids drop by 1. For example, 5
                // gives 4.
                if (serverId == 4) {
                    id = 2;
                } else if (serverId == 3) {
                    id = 0;
                } else {
                    id = serverId - 1;
                }
                break;
            default:
                break;
        }
        return id;
    }

    // Inverse of toSpinnerPosition.
    public final int toServerId(int spinnerPosition, int spinnerId) {
        // For usage, positions below 12 add 1 and the rest add 2. For example, 11 gives 12 and 12
        // gives 14. An unknown field code returns -1.
        int id = -1;
        switch (spinnerId) {
            case 1001:
                id = spinnerPosition;
                if (id < 12) {
                    ++id;
                } else {
                    id += 2;
                }
                break;
            case 1002:
                id = spinnerPosition + 1;
                break;
            case 1018:
            case 1019:
            case 1020:
                id = spinnerPosition;
                break;
            case 1004:
                id = spinnerPosition;
                break;
            case 1005:
                id = spinnerPosition + 1;
                break;
            case 1008:
                // For partition material, position 4 gives 3, positions 0 and 1 add 1 and the rest
                // add 2. For example, 2 gives 4 and 3 gives 5.
                if (spinnerPosition == 4) {
                    id = 3;
                } else if (spinnerPosition < 2) {
                    id = spinnerPosition + 1;
                } else {
                    id = spinnerPosition + 2;
                }
                break;
            case 1003:
                // For deposit, position 2 gives 4; others add 1. For example, 0 gives 1 and 4
                // gives 5.
                if (spinnerPosition == 2) {
                    id = 4;
                } else {
                    id = spinnerPosition + 1;
                }
                break;
            default:
                break;
        }
        return id;
    }

    public final void setHintVisibility(int index, int visibility) {
        textViewsSelectionHint[index].setVisibility(visibility);
    }

    /**
     * An inner class, so its handler reads and writes the fragment's roadId, districtIds and
     * viewCreated. ButterKnife.bind attaches the road-name watcher that calls
     * roadNameOnTextChanged after each edit.
     */
    public class TextChangeHolder {

        private Unbinder unbinder;

        public TextChangeHolder(View rootView) {
            unbinder = ButterKnife.bind(this, rootView);
        }

        public final void unbindViews() {
            unbinder.unbind();
        }

        public static void unbindHolder(TextChangeHolder textChangeHolder) {
            textChangeHolder.unbindViews();
        }

        @OnTextChanged(value = R.id.autoCompleteTextView_new_house_profile_road_name, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
        public void roadNameOnTextChanged(Editable editable) {
            // roadId is cleared before any early return. Editing the name after picking a
            // suggestion therefore drops the picked id until another suggestion is chosen.
            roadId = "";
            // No lookup is made for empty text or while no district id is set.
            if (editable.length() > 0 && districtIds[1] != null) {
                SyvaTixAPI api = DataProvider.getInstance().getDefaultDataAPI();
                if (api == null) {
                    return;
                }
                // The district id is parsed from districtIds[1], so it must be a decimal integer
                // string.
                api.getRoadName(null, 0, 5, Integer.parseInt(districtIds[1]), editable.toString(), new Callback<RoadName>() {
                    @Override
                    public void success(final RoadName roadName, Response response) {
                        // Responses that arrive after onDestroyView are dropped, because
                        // viewCreated is false by then.
                        if (!viewCreated) {
                            return;
                        }
                        // The adapter lists each result's roadShow in result order. The click
                        // listener below maps a position back into the same result list held by
                        // the closure.
                        String[] items = new String[roadName.getResults().size()];
                        for (int i = 0; i < items.length; ++i) {
                            items[i] = roadName.getResults().get(i).getRoadShow();
                        }
                        ArrayAdapter<String> adapter = new ArrayAdapter<>(getActivity(), R.layout.spinner_item_center, items);
                        autoCompleteTextRoadName.setAdapter(adapter);
                        autoCompleteTextRoadName.setOnItemClickListener(
                                new AdapterView.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                        roadId = roadName.getResults().get(position).getRoadID();
                                    }
                                });
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void failure(RetrofitError error) {
                        // Failures go to SyvaTixErrorHandler. The adapter and roadId stay as they
                        // were.
                        SyvaTixErrorHandler errorHandler = new SyvaTixErrorHandler(getActivity());
                        errorHandler.handle(error);
                    }
                });
            }
        }
    }
}
