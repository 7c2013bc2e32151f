/*
 * Collects a tenant's rental search criteria on one screen and turns them into a SearchParams JSON
 * string, which is stored through SearchParamsStore, sent to the server as a saved criterion, or
 * kept for MainActivity to pick up. Every criterion lives in a plain field: view listeners write
 * into the fields, restoreSearchParams fills them from stored JSON, and syncToUI pushes them back
 * onto the views. onStart stores defaults only when nothing is stored yet and then reloads the
 * stored JSON, and onResume runs syncToUI afterwards, so the fields are settled before the views
 * show them. Paired static maps convert between list positions and server ids in both directions.
 * Two inner view holders edit the identity and living-function fields inside confirm dialogs.
 * Callbacks that can arrive late (keyword completion, saving, image loading, location) check
 * viewInjected before touching views.
 */
package com.syvatix.rent.app.fragment;

import android.Manifest;
import android.animation.LayoutTransition;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import android.renderscript.RenderScript;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemSelected;
import butterknife.OnTextChanged;
import butterknife.Unbinder;

import com.edmodo.rangebar.RangeBar;
import com.fourmob.picker.PickerDialog;
import com.fourmob.picker.area.DistrictDataObject;
import com.fourmob.picker.area.MRTDataObject;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.FusedLocationProviderApi;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.gson.Gson;
import com.syvatix.rent.app.MainActivity;
import com.syvatix.rent.app.MainApplication;
import com.syvatix.rent.app.MemberSyvaTixLoginActivity;
import com.syvatix.rent.app.R;
import com.syvatix.rent.app.TenantSearchActivity;
import com.syvatix.rent.app.TenantSearchCriteriaActivity;
import com.syvatix.rent.app.model.AccountProvider;
import com.syvatix.rent.app.model.DataProvider;
import com.syvatix.rent.app.model.SyvaTixAPI;
import com.syvatix.rent.app.model.SyvaTixErrorHandler;
import com.syvatix.rent.app.model.LocationDataProvider;
import com.syvatix.rent.app.model.PickerDialogDataProvider;
import com.syvatix.rent.app.model.gson.tenant.KeywordSearchCompletion;
import com.syvatix.rent.app.model.gson.tenant.criteria.SearchCriteriaCreateObject;
import com.syvatix.rent.app.model.gson.tenant.criteria.SearchCriteriaCreateResult;
import com.syvatix.rent.app.model.internal.SearchParams;
import com.syvatix.rent.app.widget.AutoCompleteListDialogWrapper;
import com.syvatix.rent.app.widget.CustomShapeRadioButtonGroupTableLayout;
import com.syvatix.rent.app.widget.CustomShapeSwitch;
import com.syvatix.rent.app.widget.LoginDialogWrapper;
import com.syvatix.rent.app.widget.RadioButtonGroupTableLayout;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

import unnamed.BitmapUtils;
import unnamed.ConfirmDialog;
import unnamed.ContextColors;
import unnamed.DensityUtils;
import unnamed.DialogPresenter;
import unnamed.EventBus;
import unnamed.LatLngFormatter;
import unnamed.LoginStatusChecker;
import unnamed.RentalFormOptions;
import unnamed.SearchDefaults;
import unnamed.SearchParamsStore;

public class TenantSearchFragment extends Fragment
{
    /**
     * Log tag shared by the fragment and both inner view holders.
     */
    private static String TAG = TenantSearchFragment.class.getSimpleName();

    /**
     * Kept so onResume can call requestFocus on the inflated root after syncToUI has filled the
     * views.
     */
    private View rootView;
    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroyView; the bound view
     * fields are not used after that.
     */
    private Unbinder unbinder;
    /**
     * One picker instance serves both the county/district and the MRT rows. Each click swaps in
     * its own listener and initial view and reuses the same fragment tag, and the isVisible check
     * stops a second show while it is open.
     */
    private PickerDialog pickerDialog;
    private Calendar calendar;

    /**
     * True only between the end of onResume and onPause. The text and range-bar listeners return
     * early while it is false, so the setText and setThumbIndices calls made by syncToUI, which
     * runs before it is set, don't write back into the fields or start a keyword request.
     */
    private boolean active;
    /**
     * True from ButterKnife.bind in onCreateView until unbind in onDestroyView. Asynchronous
     * callbacks test it so they don't touch views that are no longer bound.
     */
    private boolean viewInjected;

    // Background Image
    private static final float BLUR_RADIUS = 15f;
    /**
     * Created in onCreate and destroyed in onDestroy; setBlurredBackground passes it to
     * BitmapUtils.blur.
     */
    private RenderScript renderScript;
    @BindView(R.id.imageView_background) ImageView mBackground;
    /**
     * Held in a field because Picasso keeps only a weak reference to a Target, so a local variable
     * could be collected before onBitmapLoaded runs.
     */
    private Target imageTarget;
    /**
     * Filled by the one-shot global layout listener in onCreateView and then written into the
     * image's layout params.
     */
    private int backgroundHeight;

    // Dialogs
    private DialogPresenter dialog;
    /**
     * Non-null only while the identity dialog exists; the dialog's dismiss listener clears it, and
     * onIdentityClicked uses it to ignore a second tap.
     */
    private IdentityDialogViewHolder identityViewHolder;
    /**
     * Same life cycle as identityViewHolder, but for the living-functions dialog.
     */
    private LivingFunctionsDialogViewHolder livingFunctionsViewHolder;

    // Bottom Sheet Search Button
    @BindView(R.id.layout_search_button) ViewGroup mSearchButton;
    /**
     * showMoreSection scrolls only when the expand transition reports this view, so it must stay
     * the last view that the expanding section lays out.
     */
    @BindView(R.id.last_view)            View      mLastView;

    // Toolbar
    @BindView(R.id.toolbar)                     Toolbar   mToolbar;

    // Save Button
    private enum SaveState { IDLE, SAVING }
    /**
     * SAVING from just before addSearchCriteria is called until either callback runs. While it is
     * set, onSaveButtonClicked only shows a busy toast. updateSaveButton draws the button from
     * this value.
     */
    private SaveState saveState = SaveState.IDLE;
    @BindView(R.id.layout_save_button)          ViewGroup mSaveButton;
    @BindView(R.id.textView_save)               TextView  mSaveButtonText;

    // Spinners - Search Mode & Usage
    private String[] searchModes;
    /**
     * Spinner labels for usage. usageIndex indexes this array in toSearchParamsJson, so it must
     * hold at least as many entries as usagePurposeIds has keys, which is 9.
     */
    private String[] usages;

    /**
     * Maps a search-mode spinner position (0–4) to the search data unit written into SearchParams,
     * e.g. position 4 gives unit 6 and position 1 gives unit 4. searchDataIndexes is its exact
     * inverse, and the two must be changed together or a restored search comes back in the wrong
     * mode.
     */
    public static HashMap<Integer, Integer> searchDataUnits = new HashMap<>();
    static { searchDataUnits.put(0, 1); searchDataUnits.put(1, 4); searchDataUnits.put(2, 3);
             searchDataUnits.put(3, 5); searchDataUnits.put(4, 6); }
    /**
     * Inverse of searchDataUnits: unit 3 gives position 2. restoreSearchParams checks containsKey
     * first, so a unit missing here leaves searchModeIndex unchanged.
     */
    private static HashMap<Integer, Integer> searchDataIndexes = new HashMap<>();
    static { searchDataIndexes.put(1, 0); searchDataIndexes.put(4, 1); searchDataIndexes.put(3, 2);
             searchDataIndexes.put(5, 3); searchDataIndexes.put(6, 4); }
    /**
     * Hidden until showMoreSection makes it visible; syncToUI shows it again on a new view when
     * moreSectionShown is set.
     */
    @BindView(R.id.more_section)                  ViewGroup mMoreSection;
    @BindView(R.id.spinner_search_mode)           Spinner   mSearchModeSpinner;
    @BindView(R.id.layout_county_district)        ViewGroup mCountyDistrictLayout;
    @BindView(R.id.textView_county_district_value)TextView  mCountyDistrictTextView;
    @BindView(R.id.layout_mrt)                    ViewGroup mMRTLayout;
    @BindView(R.id.textView_mrt_value)            TextView  mMRTTextView;
    @BindView(R.id.layout_school)                 ViewGroup mSchoolLayout;
    @BindView(R.id.textView_school_value)         TextView  mSchoolTextView;
    @BindView(R.id.layout_community_building)     ViewGroup mBuildingLayout;
    @BindView(R.id.textView_community_building_value)
                                                  TextView  mBuildingTextView;
    @BindView(R.id.spinner_usage)                 Spinner   mUsageSpinner;

    /**
     * Spinner position of the current search mode; 0 needs county/district, 1 needs MRT, 2 county
     * plus school, 3 county plus building, 4 only a known location. It starts at 4, so a first
     * save of defaults takes the branch that parses no id strings.
     */
    private int searchModeIndex = 4;
    /**
     * The id strings below are empty when nothing has been picked; the validate methods test them
     * with TextUtils.isEmpty. areaId, mrtStationId and buildingId go through Long.parseLong in
     * toSearchParamsJson, which is why both callers that build JSON for those modes run
     * validateSearch first.
     */
    private String cityId = "";
    private String areaId = "";
    private String cityName = "";
    private String districtName = "";
    private String mrtLineId = "";
    private String mrtStationId = "";
    private String mrtLineName = "";
    private String mrtStationName = "";
    /**
     * Taken from the long type passed to the school dialog's onItemSelected and narrowed to int;
     * reset to 0 when a new county/district is picked.
     */
    private int schoolType = 0;
    private String schoolId = "";
    private String schoolName = "";
    private String buildingId = "";
    private String buildingName = "";
    /**
     * Spinner position for usage, translated to a server purpose id through usagePurposeIds when
     * JSON is built.
     */
    private int usageIndex = 0;


    // Usage Purposes & Price Range
    private static HashMap<Integer, Integer> usagePurposeIds = new HashMap<>();
    static {
        usagePurposeIds.put(0, 0); usagePurposeIds.put(1, 1); usagePurposeIds.put(2, 2);
        usagePurposeIds.put(3, 3); usagePurposeIds.put(4, 4); usagePurposeIds.put(5, 5);
        usagePurposeIds.put(6, 6); usagePurposeIds.put(7, 9); usagePurposeIds.put(8, 10);
    }
    private static HashMap<Integer, Integer> purposeIndexes = new HashMap<>();
    static {
        purposeIndexes.put(0, 0); purposeIndexes.put(1, 1); purposeIndexes.put(2, 2);
        purposeIndexes.put(3, 3); purposeIndexes.put(4, 4); purposeIndexes.put(5, 5);
        purposeIndexes.put(6, 6); purposeIndexes.put(9, 7); purposeIndexes.put(10, 8);
    }
    /**
     * Six ticks are set on it in syncToUI, so its thumb indices run 0–5 and index
     * RentalFormOptions.priceThresholds.
     */
    @BindView(R.id.rangeBar_price)      RangeBar mPriceRangeBar;
    @BindView(R.id.editText_price_from_value)      EditText mPriceFrom;
    @BindView(R.id.editText_price_to_value)        EditText mPriceTo;

    /**
     * False only while code itself writes the price EditTexts (the range-bar listener and
     * syncToUI). When true, a change to either price field dims the range bar, marking the typed
     * values as the source of the price.
     */
    private boolean updatingPrice = true;
    /**
     * Set once the extra section has been expanded, so a view rebuilt later opens with it already
     * shown.
     */
    private boolean moreSectionShown = false;
    /**
     * -1 marks an empty or unparsable price field; validatePriceRange rejects it. Otherwise these
     * hold either the typed value or the threshold chosen on the bar.
     */
    private int priceLow = SearchDefaults.PRICE_LOW;
    private int priceHigh = SearchDefaults.PRICE_HIGH;
    /**
     * LIGHT_ON while the bar drives the price and LIGHT_OFF after a typed edit. It is saved in the
     * JSON as a boolean and re-applied by syncToUI.
     */
    private SearchDefaults.RangeBarState priceRangeState = SearchDefaults.PRICE_RANGE_STATE;
    /**
     * Thumb positions on the price bar; saved with the criteria so syncToUI can put the thumbs
     * back even when the prices were typed.
     */
    private int priceLeftIndex = 0;
    private int priceRightIndex = SearchDefaults.PRICE_RIGHT_INDEX;

    // switches
    @BindViews({R.id.switch_mansion_filter, R.id.switch_elevator_apt_filter, R.id.switch_townhouse_filter, R.id.switch_villa_filter})
    CustomShapeSwitch[] mBuildingTypesFilterSwitch;
    /**
     * Its listener writes petFilterOn, which toSearchParamsJson sends as 1 or 0.
     */
    @BindView(R.id.switch_pet_filter)       CustomShapeSwitch mPetFilterSwitch;
    /**
     * Its listener writes picturesFilterOn, sent as havePic 1 or 0.
     */
    @BindView(R.id.switch_pictures_filter)  CustomShapeSwitch mPicturesFilterSwitch;

    /**
     * Index-aligned with mBuildingTypesFilterSwitch, buildingTypeFilterOn and caseTypeIds:
     * position i of each describes the same building type.
     */
    private int[] buildingTypeLabels = { R.string.value_tenant_search_building_type_mansion, R.string.value_tenant_search_building_type_elevator_apt,
                                         R.string.value_tenant_search_building_type_townhouse, R.string.value_tenant_search_building_type_villa };

    /**
     * Initial switch states, used until restoreSearchParams replaces them with stored values.
     */
    private boolean petFilterOn = false;
    private boolean picturesFilterOn = true;

    /**
     * Starts with the first two building types selected. setupSwitches writes each switch's state
     * at its own index, and toSearchParamsJson turns the true entries into case type ids.
     */
    private boolean[] buildingTypeFilterOn = { true, true, false, false };

    /**
     * Building-type position to case type id, i.e. position i gives id i + 1. caseTypeIndexes is
     * the inverse used when restoring.
     */
    private static HashMap<Integer, Integer> caseTypeIds = new HashMap<>();
    static {
        caseTypeIds.put(0, 1); caseTypeIds.put(1, 2); caseTypeIds.put(2, 3); caseTypeIds.put(3, 4);
    }
    private static HashMap<Integer, Integer> caseTypeIndexes = new HashMap<>();
    static {
        caseTypeIndexes.put(1, 0); caseTypeIndexes.put(2, 1); caseTypeIndexes.put(3, 2); caseTypeIndexes.put(4, 3);
    }

    // "layout" rangeBar
    @BindView(R.id.rangeBar_layout)         RangeBar mLayoutRangeBar;
    /**
     * Shows the text built by updateLayoutDescription from the two thumb indices.
     */
    @BindView(R.id.textView_layout_desc)    TextView mLayoutDescription;

    /**
     * Indexed by both layout thumb indices. syncToUI sets seven ticks, so the array needs at least
     * seven entries or updateLayoutDescription throws.
     */
    private String[] layoutDescriptions;

    /**
     * Room bounds sent to the server, read from RentalFormOptions.ratingLevels at the thumb
     * indices; the indices are kept as well so the thumbs can be restored.
     */
    private int roomLow = SearchDefaults.ROOM_LOW;
    private int roomHigh = SearchDefaults.ROOM_HIGH;
    private int layoutLeftIndex = 0;
    private int layoutRightIndex = SearchDefaults.LAYOUT_RIGHT_INDEX;

    // "ground level" rangeBar
    @BindView(R.id.rangeBar_ground_level)         RangeBar mGroundLevelRangeBar;
    /**
     * Shows the text built by updateGroundLevelDescription.
     */
    @BindView(R.id.textView_ground_level_desc)    TextView mGroundLevelDescription;

    /**
     * Indexed by the ground-level thumb indices. The bar also gets seven ticks, so this array
     * needs at least seven entries.
     */
    private String[] groundLevelDescriptions;

    /**
     * Pin bounds, read from RentalFormOptions.distanceThresholds at the ground-level thumb
     * indices.
     */
    private int pinLow = SearchDefaults.PIN_LOW;
    private int pinHigh = SearchDefaults.PIN_HIGH;
    private int groundLevelLeftIndex = 0;
    private int groundLevelRightIndex = SearchDefaults.GROUND_LEVEL_RIGHT_INDEX;

    // Living Functions
    private int[] livingFunctionLabels = { R.string.label_tenant_search_living_functions_parking_space, R.string.label_tenant_search_living_functions_furniture,
                                           R.string.label_tenant_search_living_functions_cooking, R.string.label_tenant_search_living_functions_fire_apparatus,
                                           R.string.label_tenant_search_living_functions_balcony, R.string.label_tenant_search_living_functions_elevator,
                                           R.string.label_tenant_search_living_functions_public_square, R.string.label_tenant_search_living_functions_side_room,
                                           R.string.label_tenant_search_living_functions_concrete_partition, R.string.label_tenant_search_living_functions_basement,
                                           R.string.label_tenant_search_living_functions_maintenance_fee, R.string.label_tenant_search_living_functions_with_landlord,
                                           R.string.label_tenant_search_living_functions_short_rent };
    /**
     * Converts a checked radio button in a living-function group to the stored value: button 0
     * gives 1, button 1 gives 2, button 2 gives 0. A value of 0 is left out of the summary by
     * updateLivingFunctionsDescription. availabilityToRadioId is the inverse used to check the
     * right button when a dialog opens.
     */
    private static HashMap<Integer, Integer> radioIdToAvailability = new HashMap<>();
    static { radioIdToAvailability.put(R.id.radioButton_0, 1); radioIdToAvailability.put(R.id.radioButton_1, 2); radioIdToAvailability.put(R.id.radioButton_2, 0); }
    private static HashMap<Integer, Integer> availabilityToRadioId = new HashMap<>();
    static { availabilityToRadioId.put(1, R.id.radioButton_0); availabilityToRadioId.put(2, R.id.radioButton_1); availabilityToRadioId.put(0, R.id.radioButton_2); }
    /**
     * The four label maps below share the keys 1, 2 and 0 and differ only in wording. One of them
     * is picked per living function to prefix that function's label in the summary.
     */
    private static HashMap<Integer, Integer> availabilityLabels = new HashMap<>();
    static { availabilityLabels.put(1, R.string.radio_button_text_available); availabilityLabels.put(2, R.string.radio_button_text_unavailable); availabilityLabels.put(0, R.string.radio_button_text_all); }
    private static HashMap<Integer, Integer> feasibilityLabels = new HashMap<>();
    static { feasibilityLabels.put(1, R.string.radio_button_text_feasible); feasibilityLabels.put(2, R.string.radio_button_text_infeasible); feasibilityLabels.put(0, R.string.radio_button_text_all); }
    private static HashMap<Integer, Integer> acceptLabels = new HashMap<>();
    static { acceptLabels.put(1, R.string.radio_button_text_accept); acceptLabels.put(2, R.string.radio_button_text_decline); acceptLabels.put(0, R.string.radio_button_text_all); }
    private static HashMap<Integer, Integer> trueFalseLabels = new HashMap<>();
    static { trueFalseLabels.put(1, R.string.radio_button_text_true); trueFalseLabels.put(2, R.string.radio_button_text_false); trueFalseLabels.put(0, R.string.radio_button_text_all); }
    /**
     * One label map per living function, index-aligned with livingFunctionLabels (13 entries).
     * Example: index 2 uses feasibilityLabels, so a stored value 1 there puts the
     * radio_button_text_feasible string in front of the cooking label.
     */
    private HashMap[] caseTypeAdapters = {
            availabilityLabels, availabilityLabels, feasibilityLabels, availabilityLabels,
            availabilityLabels, availabilityLabels, availabilityLabels, acceptLabels,
            trueFalseLabels, acceptLabels, availabilityLabels, acceptLabels, feasibilityLabels};

    /**
     * Summary text rebuilt by updateLivingFunctionsDescription after the dialog closes and in
     * syncToUI.
     */
    @BindView(R.id.textView_living_functions_value) TextView mLivingFunctionsDialogDescription;
    /**
     * One value (0, 1 or 2) per living function, in label order. The same order is used by the
     * setOption calls in toSearchParamsJson, the getOption calls in restoreSearchParams and the
     * radio groups bound in LivingFunctionsDialogViewHolder, so all four must change together.
     */
    private int[] livingFunctionValues = new int[this.livingFunctionLabels.length];

    // Identity
    private static HashMap<Integer, Integer> genderRadioIdToValue = new HashMap<>();
    static { genderRadioIdToValue.put(R.id.radioButton_female_only, 2); genderRadioIdToValue.put(R.id.radioButton_male_only, 1); genderRadioIdToValue.put(R.id.radioButton_all, 0); }
    private static HashMap<Integer, Integer> genderValueToRadioId = new HashMap<>();
    static { genderValueToRadioId.put(2, R.id.radioButton_female_only); genderValueToRadioId.put(1, R.id.radioButton_male_only);
             genderValueToRadioId.put(0, R.id.radioButton_all); }
    private static HashMap<Integer, Integer> genderLabels = new HashMap<>();
    static { genderLabels.put(2, R.string.label_tenant_search_identity_gender_female_only);
             genderLabels.put(1, R.string.label_tenant_search_identity_gender_male_only);
             genderLabels.put(0, R.string.label_tenant_search_identity_gender_all); }
    /**
     * Contact-person position to agent position id: 0 gives 1, 1 gives 3, 2 gives 5.
     * agentPositionIndexes reverses it when restoring.
     */
    private static HashMap<Integer, Integer> agentPositionIds = new HashMap<>();
     static { agentPositionIds.put(0, 1); agentPositionIds.put(1, 3); agentPositionIds.put(2, 5); }
    private static HashMap<Integer, Integer> agentPositionIndexes = new HashMap<>();
     static { agentPositionIndexes.put(1, 0); agentPositionIndexes.put(3, 1); agentPositionIndexes.put(5, 2); }
    /**
     * Index-aligned with agentPositionOn and the three switches bound in IdentityDialogViewHolder.
     */
    private int[] contactPersonLabels = { R.string.label_tenant_search_identity_contact_person_landlord,
                                          R.string.label_tenant_search_identity_contact_person_contact_person,
                                          R.string.label_tenant_search_identity_contact_person_agent };
    /**
     * Summary text rebuilt by updateIdentityDescription.
     */
    @BindView(R.id.textView_identity_value) TextView mIdentityDialogDescription;
    /**
     * 0 means no gender filter and adds nothing to the summary; IdentityDialogViewHolder writes it
     * when OK is pressed.
     */
    private int genderOption = 0;
    /**
     * One flag per contact-person type, written by the identity dialog's OK button.
     */
    private boolean[] agentPositionOn = {false, false, false};

    // Search by keyword
    @BindView(R.id.autoCompleteTextView_tenant_search_keyword_search) AutoCompleteTextView mKeywordSearchTextView;
    /**
     * Null until the user types or a stored search supplies one; it is written into the JSON as it
     * is.
     */
    private String keyword;

    // Scrolling
    @BindView(R.id.scrollView)                    ScrollView mScrollView;
    @BindView(R.id.show_more)                     ViewGroup  mShowMore;
    @BindView(R.id.layout_scroll_content)         ViewGroup  mScrollContent;

    // Location
    private GoogleApiClient apiClient;
    /**
     * Set only when the login dialog was confirmed from the saved-criteria menu item. onStart
     * opens the saved list once the user is logged in and clears the flag on every start.
     */
    private boolean openCriteriaOnLogin = false;
    /**
     * Taken from LoginStatusChecker in onCreate and only read in onResume to decide whether a
     * location client is started.
     */
    private boolean locationAvailable = false;
    /**
     * Set by the one-shot location listener. Mode 4 needs it to pass validateLocation, and
     * toSearchParamsJson builds the search bounds around it.
     */
    private LatLng location;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        TenantSearchActivity tenantSearchActivity = (TenantSearchActivity) getActivity();
        // The cast needs the host activity to be a TenantSearchActivity; onCreateView and
        // hasLocationPermission cast the same way.
        locationAvailable = new LoginStatusChecker(tenantSearchActivity).check();

        renderScript = RenderScript.create(getActivity());

        // Must run before onCreateView, because setupSpinners builds its adapters from these
        // arrays.
        loadSearchArrays();
        setupDefaults();

        calendar = Calendar.getInstance();

        // The date callback is empty; only the area and MRT listeners, attached on each row click,
        // receive selections from this picker.
        pickerDialog = PickerDialog.newInstance(new PickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(PickerDialog view, int year, int monthOfYear, int dayOfMonth) {

            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH), true);

        // Loaded here, before any view exists, so the description builders can index them as soon
        // as syncToUI runs.
        layoutDescriptions = getResources().getStringArray(R.array.label_tenant_search_layout_array);
        groundLevelDescriptions = getResources().getStringArray(R.array.label_tenant_search_ground_level_array);

        for (int i = 0; i < livingFunctionValues.length; i++) {
            livingFunctionValues[i] = 0;
        }

        // Without this call the fragment's onCreateOptionsMenu and onOptionsItemSelected are not
        // invoked.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        super.onCreateOptionsMenu(menu, menuInflater);

        menuInflater.inflate(R.menu.tenant_search, menu);

        // Added in code with item id 0, which onOptionsItemSelected matches to open the saved
        // criteria.
        MenuItem savedCriteria = menu.add(Menu.NONE, 0, Menu.NONE, R.string.action_tenant_search_criteria);
        savedCriteria.setEnabled(true).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // A logged-in user goes straight to the saved list. Otherwise the login dialog is shown
        // with openCriteria true, so onStart opens the list when the user returns logged in.
        if (item.getItemId() == 0) {
            if (AccountProvider.getInstance().isLogin() == true) {

                // Google Analytics.
                Tracker t = ((MainApplication) getActivity().getApplication()).getTracker(MainApplication.TrackerName.APP_TRACKER);
                t.send(new HitBuilders.EventBuilder()
                    .setCategory("search_filter")
                    .setAction("tap")
                    .setLabel("search_filter_matching_listing")
                    .build());

                openSavedCriteria();

            } else {
                showLoginDialog(true);
            }
        }

        // Every item, including id 0, is passed on to the superclass's handler.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        Log.d(TAG, "onCreateView invoked.");

        // attachToRoot is false; the fragment manager adds the returned view to the container
        // itself.
        rootView = inflater.inflate(R.layout.fragment_tenant_search, container, false);

        // Binding must come before anything that reads the bound fields; the toolbar is made the
        // support action bar next, so setupActionBar below reads the action bar backed by it.
        unbinder = ButterKnife.bind(this, rootView);
        ((TenantSearchActivity) getActivity()).setSupportActionBar(mToolbar);
        viewInjected = true;

        setupActionBar();

        // The listener reads the height after the first layout pass and removes itself in that
        // first call, so later layout passes don't measure again.
        ViewTreeObserver observer = mBackground.getViewTreeObserver();
        if (observer != null) {
            observer.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    backgroundHeight = mBackground.getHeight();
                    mBackground.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    Log.d(TAG, "onGlobalLayout() invoked, mBackgroundHeight = " + backgroundHeight);

                    // Pin the background height to its first measured value.
                    FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) mBackground.getLayoutParams();
                    params.height = backgroundHeight;
                    mBackground.setLayoutParams(params);
                }
            });
        }

        // setupSpinners fills both spinners; setupSearchModeSpinner then replaces the search-mode
        // adapter with the with-location array and selects searchModeIndex, so this order must
        // stay.
        setupSpinners();
        setupSearchModeSpinner();
        // Registers the listeners that copy thumb indices and thresholds into the price, room and
        // pin fields.
        setupRangeBars();
        // Registers the listeners that keep the pet, picture and building-type flags in step with
        // their switches.
        setupSwitches();

        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Reset the unbinder and injection flag in onDestroyView()
        unbinder.unbind();
        // Cleared only after unbind, so callbacks that arrive from now on see false and leave the
        // views alone.
        viewInjected = false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the context created in onCreate; no blur can run after this.
        renderScript.destroy();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Opens the saved list when the user came back logged in from a login started by the
        // saved-criteria menu item.
        if (AccountProvider.getInstance().isLogin()                                                                 &&
            openCriteriaOnLogin                                                                                        ) {
            openSavedCriteria();
        }
        // Cleared whether or not the list was opened, so a later start does not open it because of
        // an old login attempt.
        openCriteriaOnLogin = false;
        // On first use nothing is stored, so the current default fields are written and then read
        // straight back. Because these two steps run on every start, edits that were never passed
        // to saveSearchCriteria are replaced by the stored criteria.
        saveDefaultCriteria();
        restoreSavedCriteria();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Google Analytics.
        Tracker t = ((MainApplication) getActivity().getApplication()).getTracker(MainApplication.TrackerName.APP_TRACKER);
        t.setScreenName("/search/filter");
        t.send(new HitBuilders.AppViewBuilder().build());

        Log.d(TAG, "onViewCreated invoked.");
        // Started once the view is bound; the callback still checks viewInjected because the load
        // can finish after the view is destroyed.
        loadBackgroundImage();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with unregister in onPause, so events reach the fragment only while it is
        // resumed.
        EventBus.getInstance().register(this);
        // Runs while active is still false, so the listeners fired by its setText and thumb
        // updates return early instead of writing back into the fields.
        syncToUI();
        rootView.requestFocus();
        active = true;
        // disconnectLocationClient in onPause ends the client started here.
        if(locationAvailable) { connectLocationClient(); }
    }

    @Override
    public void onPause() {
        super.onPause();
        EventBus.getInstance().unregister(this);
        active = false;
        // Stops the location client started in onResume; apiClient keeps its value, and
        // connectLocationClient replaces it on the next resume.
        disconnectLocationClient();
    }

    // OnClick Handler
    @OnClick(R.id.layout_search_button)
    public void onSearchButtonClicked(View v) {

        final String METHOD_NAME = "onSearchButtonClicked";
        Log.d(TAG, METHOD_NAME);

        // Each validator shows its own toast, so a false result needs no further message here.
        if (validateSearch() == false) {
            return;
        }

        // Google Analytics.
        Tracker t = ((MainApplication) getActivity().getApplication()).getTracker(MainApplication.TrackerName.APP_TRACKER);
        t.send(new HitBuilders.EventBuilder()
            .setCategory("search_filter")
            .setAction("tap")
            .setLabel("search_filter_condition_go")
            .build());

        // Save the current criteria.
        saveSearchCriteria();

        // Back to MainActivity
        Intent intent = new Intent(getActivity(), MainActivity.class);
        // With FLAG_ACTIVITY_CLEAR_TOP, an existing MainActivity in the task is brought forward
        // and the activities above it, including this screen's host, are finished.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        startActivity(intent);
        getActivity().overridePendingTransition(R.anim.move_in_right, R.anim.fade_back);
    }

    @OnClick(R.id.layout_county_district)
    public void onCountyDistrictClicked(View v) {

        final String METHOD_NAME = "onCountyDistrictClicked";
        Log.d(TAG, METHOD_NAME);
        // Event unhandled if there's no cached data
        PickerDialogDataProvider pickerDialogDataProvider = new PickerDialogDataProvider();
        // Both the district and the MRT data must be cached, even for the county/district picker;
        // otherwise only a toast is shown.
        if (pickerDialogDataProvider.getDistrictData() == null ||
            pickerDialogDataProvider.getMrtData() == null       )   {

            Toast.makeText(getActivity(), R.string.warning_fetch_sync_data, Toast.LENGTH_SHORT).show();
            return;
        }

        // Prompt the dialog only if necessary
        if (pickerDialog.isVisible()) {
            return;
        }

        // The listener is replaced on each click. Picking a new area also clears the school and
        // building choices, because those lists are looked up by city and district.
        pickerDialog.setAreaDialogListener(new PickerDialog.AreaDialogListener() {
            @Override
            public void onAreaSelected(DistrictDataObject selectedObject) {

                // Google Analytics.
                Tracker t = ((MainApplication) getActivity().getApplication()).getTracker(MainApplication.TrackerName.APP_TRACKER);
                t.send(new HitBuilders.EventBuilder()
                    .setCategory("search_filter")
                    .setAction("tap")
                    .setLabel("search_filter_condition_area")
                    .build());

                cityId          = selectedObject.countyID;
                areaId          = selectedObject.districtID;
                cityName        = selectedObject.county;
                districtName    = selectedObject.district;
                // The display text is the county name followed directly by the district name, with
                // no separator.
                mCountyDistrictTextView.setText(cityName + districtName);

                schoolType      = 0;
                schoolId        = "";
                schoolName      = "";
                mSchoolTextView.setText(schoolName);

                buildingId      = "";
                buildingName    = "";
                mBuildingTextView.setText(buildingName);
            }
        });

        // Both picker rows differ only in the listener and the initial view value passed here;
        // data source, vibration and tap settings are the same.
        pickerDialog.setDataAPI(pickerDialogDataProvider);
        pickerDialog.setInitialView(2);
        pickerDialog.setVibrate(false);
        pickerDialog.setCloseOnSingleTapDay(false);
        pickerDialog.show(getChildFragmentManager(), "datepicker");
    }

    @OnClick(R.id.layout_mrt)
    public void onMRTClicked(View v) {

        final String METHOD_NAME = "onMRTClicked";
        Log.d(TAG, METHOD_NAME);
        // Event unhandled if there's no cached data
        PickerDialogDataProvider pickerDialogDataProvider = new PickerDialogDataProvider();
        if (pickerDialogDataProvider.getDistrictData() == null ||
            pickerDialogDataProvider.getMrtData() == null       )   {

            Toast.makeText(getActivity(), R.string.warning_fetch_sync_data, Toast.LENGTH_SHORT).show();
            return;
        }

        // Prompt the dialog only if necessary
        if (pickerDialog.isVisible()) {
            return;
        }

        pickerDialog.setMRTDialogListener(new PickerDialog.OnMrtSelectedListener() {
            @Override
            public void onMrtSelected(MRTDataObject selectedObject) {

                // Google Analytics.
                Tracker t = ((MainApplication) getActivity().getApplication()).getTracker(MainApplication.TrackerName.APP_TRACKER);
                t.send(new HitBuilders.EventBuilder()
                    .setCategory("search_filter")
                    .setAction("tap")
                    .setLabel("search_filter_condition_mrt")
                    .build());

                mrtLineName     = selectedObject.lineName;
                mrtStationName  = selectedObject.stationName;

                mMRTTextView.setText(mrtLineName + mrtStationName);

                mrtLineId     = selectedObject.lineID;
                mrtStationId  = selectedObject.stationID;
            }
        });

        pickerDialog.setDataAPI(pickerDialogDataProvider);
        pickerDialog.setInitialView(4);
        pickerDialog.setVibrate(false);
        pickerDialog.setCloseOnSingleTapDay(false);
        pickerDialog.show(getChildFragmentManager(), "datepicker");
    }

    @OnItemSelected({R.id.spinner_search_mode, R.id.spinner_usage})
    public void onSpinnerSelected(AdapterView<?> parent, View view, int position, long id) {

        // One handler serves both spinners; the parent's view id selects the field to update.
        switch (parent.getId()) {

            case R.id.spinner_search_mode:

                // Google Analytics.
                Tracker t0 = ((MainApplication) getActivity().getApplication()).getTracker(MainApplication.TrackerName.APP_TRACKER);
                t0.send(new HitBuilders.EventBuilder()
                    .setCategory("search_filter")
                    .setAction("tap")
                    .setLabel("search_filter_condition_modification")
                    .build());

                // The new position drives both updateSearchModeLayout and the case chosen later in
                // validateSearch and toSearchParamsJson.
                searchModeIndex = parent.getSelectedItemPosition();

                Log.d(TAG, "mSearchModeCurrentSelected : " + parent.getSelectedItemPosition());

                updateSearchModeLayout();
                break;

            case R.id.spinner_usage:

                // Google Analytics.
                Tracker t1 = ((MainApplication) getActivity().getApplication()).getTracker(MainApplication.TrackerName.APP_TRACKER);
                t1.send(new HitBuilders.EventBuilder()
                    .setCategory("search_filter")
                    .setAction("tap")
                    .setLabel("search_filter_condition_purpose")
                    .build());

                // Only the position is stored; the purpose id is looked up when JSON is built.
                usageIndex = parent.getSelectedItemPosition();

                Log.d(TAG, "mUsageCurrentSelected : " + parent.getSelectedItemPosition());
                break;

            default :
                break;
        }
    }

    @OnClick(R.id.layout_community_building)
    public void onCommunityBuildingClicked(View v) {

        final String METHOD_NAME = "onCommunityBuildingClicked";
        Log.d(TAG, METHOD_NAME);

        // School and building lists are fetched per city and district, so the dialog is not opened
        // until both are set.
        if (validateCountyDistrict() == false) {
            return;
        }

        // The shared dialog field is cleared on select, cancel and dismiss. showLoginDialog
        // refuses to open while it is non-null, so a missed clear would block the login dialog.
        AutoCompleteListDialogWrapper dialogWrapper = new AutoCompleteListDialogWrapper(getActivity(), new AutoCompleteListDialogWrapper.AutoCompleteDialogListener() {

            @Override
            public void onItemSelected(String id, String name, long type) {

                // Google Analytics.
                Tracker t = ((MainApplication) getActivity().getApplication()).getTracker(MainApplication.TrackerName.APP_TRACKER);
                t.send(new HitBuilders.EventBuilder()
                    .setCategory("search_filter")
                    .setAction("tap")
                    .setLabel("search_filter_condition_community")
                    .build());

                // Only the building is replaced; city and district stay as they were when the
                // dialog opened.
                buildingId      = id;
                buildingName    = name;
                mBuildingTextView.setText(buildingName);

                dialog.dismiss();
                dialog = null;
            }

            @Override
            public void onDismissed() {
                dialog = null;
            }

            @Override
            public void onCancel() {
                dialog.dismiss();
                dialog = null;
            }
        });

        dialogWrapper.setTitleResId(R.string.dialog_title_tenant_search_community_building);
        dialogWrapper.setHintResId(R.string.hint_new_house_community_building);
        dialogWrapper.setCityId(cityId);
        dialogWrapper.setDistrictId(areaId);
        dialogWrapper.setListType(RentalFormOptions.LocationType.CommunityBuilding);

        // setCancelable(false) means only the wrapper's own select and cancel paths close this
        // dialog.
        dialog = new DialogPresenter(getActivity(), dialogWrapper);
        dialog.create();
        dialog.setCancelable(false);
        dialog.show();
    }

    @OnClick(R.id.layout_school)
    public void onSchoolClicked(View v) {

        final String METHOD_NAME = "onSchoolClicked";
        Log.d(TAG, METHOD_NAME);

        if (validateCountyDistrict() == false) {
            return;
        }

        AutoCompleteListDialogWrapper dialogWrapper;
        dialogWrapper = new AutoCompleteListDialogWrapper(getActivity(), new AutoCompleteListDialogWrapper.AutoCompleteDialogListener() {

            @Override
            public void onItemSelected(String id, String name, long type) {

                // Google Analytics.
                Tracker t = ((MainApplication) getActivity().getApplication()).getTracker(MainApplication.TrackerName.APP_TRACKER);
                t.send(new HitBuilders.EventBuilder()
                    .setCategory("search_filter")
                    .setAction("tap")
                    .setLabel("search_filter_condition_school")
                    .build());

                // The list reports the school type as a long; it is narrowed to int here and
                // written back as schoolType in the JSON.
                schoolType  = (int) type;
                schoolId    = id;
                schoolName  = name;
                mSchoolTextView.setText(name);

                dialog.dismiss();
                dialog = null;
            }

            @Override
            public void onDismissed() {
                dialog = null;
            }

            @Override
            public void onCancel() {
                dialog.dismiss();
                dialog = null;
            }
        });


        dialogWrapper.setTitleResId(R.string.dialog_title_tenant_search_school);
        dialogWrapper.setHintResId(R.string.label_tenant_search_school);
        dialogWrapper.setCityId(cityId);
        dialogWrapper.setDistrictId(areaId);
        dialogWrapper.setListType(RentalFormOptions.LocationType.School);

        dialog = new DialogPresenter(getActivity(), dialogWrapper);
        dialog.create();
        dialog.setCancelable(false);
        dialog.show();
    }

    @OnTextChanged(value = R.id.autoCompleteTextView_tenant_search_keyword_search, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void onKeywordTextChanged(final Editable text) {

        // Skips changes made while the fragment is not resumed, such as the keyword setText in
        // syncToUI, so restoring a keyword sends no request.
        if (active == false) {
            return;
        }

        final String METHOD_NAME = "onKeywordTextChanged";

        Log.d(TAG, METHOD_NAME + " : " + text);

        // Get the completion list
        if (text.length() > 0) {
            SyvaTixAPI dataAPI = DataProvider.getInstance().getDefaultDataAPI();
            if (dataAPI == null) {
                return ;
            }

            // Each text change starts its own request. A reply that arrives late replaces the
            // adapter built from a newer reply.
            dataAPI.getKeywordSearchCompletion(null, 0, 5, text.toString(), new Callback<KeywordSearchCompletion>() {
                @Override
                public void success(final KeywordSearchCompletion keywordSearchCompletion, Response response) {

                    Log.d(TAG, "getKeywordSearchCompletion success invoked");

                    // The reply may arrive after onDestroyView, and the unbound view must not be
                    // touched then.
                    if (viewInjected == false) {
                        return;
                    }

                    // Builds one display string per result, in result order, so adapter positions
                    // match indexes into getResults.
                    String[] items = new String[keywordSearchCompletion.getResults().size()];
                    for (int i = 0; i < items.length; i++) {
                        items[i] = keywordSearchCompletion.getResults().get(i).getName();
                    }

                    ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(), R.layout.spinner_item_center, items);
                    mKeywordSearchTextView.setAdapter(adapter);
                    // Choosing a suggestion writes its name into the field, which fires this
                    // handler again and requests completions for that name.
                    mKeywordSearchTextView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                            mKeywordSearchTextView.setText(keywordSearchCompletion.getResults().get(position).getName());
                        }
                    });

                    // The adapter was just built from the full array; this call asks any attached
                    // list to redraw with it.
                    adapter.notifyDataSetChanged();
                }

                @Override
                public void failure(RetrofitError retrofitError) {

                    // Only onParameterIsIncorrect is overridden, to log the details; every other
                    // outcome is left to SyvaTixErrorHandler.
                    new SyvaTixErrorHandler(getActivity(), TAG) {
                        @Override
                        public void onParameterIsIncorrect(String code, String message, String description) {

                            Log.d(TAG, "Found the parameters is incorrect : " +
                                "code = " + code + ", message = " + message + ", description = " + description);

                        }
                    }.handle(retrofitError);
                }
            });
        }

        // set the field
        keyword = text.toString();
    }

    @OnTextChanged(value = R.id.editText_price_from_value, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void onPriceFromChanged(final Editable text) {

        if (active == false) {
            return;
        }

        Log.d(TAG, "onPriceFromChanged : " + text);

        // A user edit dims the price bar (LIGHT_OFF) so the typed values count as the price. The
        // bar's own listener clears updatingPrice around its writes, so its updates don't dim it.
        if (updatingPrice) {
            switchPriceRangeBar(SearchDefaults.RangeBarState.LIGHT_OFF);
        }

        // The dimming above happens even when this helper tells the handler to skip the rest.
        if (DensityUtils.shouldSkipTextChange(mPriceFrom)) {
            return;
        }

        try {
            // Empty text and unparsable text both become -1. Example: "12000" gives 12000, ""
            // gives -1, and "99999999999" overflows int, throws and gives -1. validatePriceRange
            // then rejects any -1.
            priceLow = !TextUtils.isEmpty(text) ? Integer.parseInt(text.toString()) : -1;
        } catch (NumberFormatException e) {
            e.printStackTrace();
            priceLow = -1;
        }
    }

    @OnTextChanged(value = R.id.editText_price_to_value, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void onPriceToChanged(final Editable text) {

        if (active == false) {
            return;
        }

        Log.d(TAG, "onPriceToChanged : " + text);

        // Same rules as the lower bound: a user edit dims the bar and the value becomes the parsed
        // number or -1.
        if (updatingPrice) {
            switchPriceRangeBar(SearchDefaults.RangeBarState.LIGHT_OFF);
        }

        if (DensityUtils.shouldSkipTextChange(mPriceTo)) {
            return;
        }

        try {
            // Example: "8000" gives priceHigh 8000; "abc" throws NumberFormatException and gives
            // -1.
            priceHigh = !TextUtils.isEmpty(text) ? Integer.parseInt(text.toString()) : -1;
        } catch (NumberFormatException e) {
            e.printStackTrace();
            priceHigh = -1;
        }
    }

    @OnClick(R.id.show_more)
    public void onShowMoreClicked(View v) {

        final String METHOD_NAME = "onShowMoreLabelClicked";
        Log.d(TAG, METHOD_NAME + " invoked.");

        // Google Analytics.
        Tracker t = ((MainApplication) getActivity().getApplication()).getTracker(MainApplication.TrackerName.APP_TRACKER);
        t.send(new HitBuilders.EventBuilder()
            .setCategory("search_filter")
            .setAction("tap")
            .setLabel("search_filter_condition_more_filter")
            .build());

        // The first tap expands the section, and showMoreSection scrolls once the expand
        // transition ends. Later taps only scroll back to the show-more row.
        if (mMoreSection.getVisibility() != View.VISIBLE) {

            // Layout Transition animation.
            showMoreSection();
        } else {
            mScrollView.smoothScrollTo(0, (int) mShowMore.getY());
        }
    }

    @OnClick(R.id.layout_save_button)
    public void onSaveButtonClicked(View v) {

        final String METHOD_NAME = "onSaveButtonClicked";

        // Saving to the server needs a login; without one the login dialog opens with openCriteria
        // false, so nothing opens automatically afterwards.
        if (AccountProvider.getInstance().isLogin() == false) {
            openLoginDialog();
            return;
        }

        // Validation comes before the busy check, so an invalid form shows its own toast even
        // while a save is running.
        if (validateSearch() == false) {
            return;
        }

        // Ignore all the interaction before the previous one complete.
        if (saveState == SaveState.SAVING) {
            Toast.makeText(getActivity(), getString(R.string.toast_message_busy), Toast.LENGTH_SHORT).show();
            return;
        }

        // Google Analytics.
        Tracker t = ((MainApplication) getActivity().getApplication()).getTracker(MainApplication.TrackerName.APP_TRACKER);
        t.send(new HitBuilders.EventBuilder()
            .setCategory("search_filter")
            .setAction("tap")
            .setLabel("search_filter_condition_save")
            .build());

        // The same criteria are also stored locally before the server call, so the local copy
        // updates whether or not the server save succeeds.
        saveSearchCriteria();

        Gson gson                       = new Gson();
        // The request object is made by parsing the same JSON that was just stored, so its fields
        // line up with SearchParams by their JSON names.
        SearchCriteriaCreateObject sco  = gson.fromJson(toSearchParamsJson(), SearchCriteriaCreateObject.class);
        sco.setOrder(String.valueOf(0));

        // Set before the request is sent, so a second tap during the call hits the busy check
        // above.
        saveState = SaveState.SAVING;
        updateSaveButton();

        // Falls back to "0.0" when no location is known.
        double[] currentLocation = LocationDataProvider.getInstance().getCurrentLocation();
        // Index 0 is read as latitude, 1 as longitude and 2 as the reference time; each is sent as
        // a decimal string.
        String currentLatitude  = currentLocation != null ? Double.toString(currentLocation[0]) : "0.0";
        String currentLongitude = currentLocation != null ? Double.toString(currentLocation[1]) : "0.0";
        String referenceTime    = currentLocation != null ? Double.toString(currentLocation[2]) : "0.0";

        SyvaTixAPI dataAPI = DataProvider.getInstance().getDefaultDataAPI();
        dataAPI.addSearchCriteria(null, currentLatitude, currentLongitude, referenceTime, sco, new Callback<SearchCriteriaCreateResult>()
        {
            @Override
            public void success(SearchCriteriaCreateResult searchCriteriaCreateResult, Response response)
            {
                // Cleared before the viewInjected check, so the state is idle even when the view
                // is gone; the next syncToUI calls updateSaveButton and draws the idle button.
                saveState = SaveState.IDLE;

                if (viewInjected == false) {
                    return;
                }

                updateSaveButton();
                Toast.makeText(getActivity(), getString(R.string.toast_message_tenant_search_saved_successfully), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void failure(RetrofitError retrofitError)
            {
                saveState = SaveState.IDLE;

                if (viewInjected == false) {
                    return;
                }

                updateSaveButton();

                new SyvaTixErrorHandler(getActivity(), TAG)
                {
                    @Override
                    public void onLoginIsRequired(String code, String message, String description) {
                        openLoginDialog();
                    }

                    @Override
                    public void onUnknownError(String code, String message, String description) {
                        String stringId;

                        // Each of the two codes compared here selects its own message; any other
                        // code reaching onUnknownError gets the generic unable-to-save message.
                        if (code.equals("32101")) {
                            stringId = TenantSearchFragment.this.getString(R.string.toast_message_tenant_search_criteria_over_quota);
                        } else if (code.equals("32102")) {
                            stringId = TenantSearchFragment.this.getString(R.string.toast_message_tenant_search_criteria_already_saved);
                        } else {
                            stringId = TenantSearchFragment.this.getString(R.string.toast_message_tenant_search_unable_to_save_search_criteria);
                        }

                        Toast.makeText(TenantSearchFragment.this.getActivity(), stringId, Toast.LENGTH_SHORT).show();

                        return;
                    }

                    @Override
                    public void onErrorHandled() {
                        String stringId = TenantSearchFragment.this.getString(R.string.toast_message_tenant_search_unable_to_save_search_criteria);
                        Toast.makeText(TenantSearchFragment.this.getActivity(), stringId, Toast.LENGTH_SHORT).show();
                    }
                }.handle(retrofitError);

            }
        });

        // These logs run right after the request is sent; the callbacks above run later.
        Log.d(TAG, METHOD_NAME);
        Log.d(TAG, "mSearchModeCurrentSelected : " + searchModeIndex);
        Log.d(TAG, "mCityName : " + cityName);
        Log.d(TAG, "mDistrictName : " + districtName);
        Log.d(TAG, "mLineName : " + mrtLineName);
        Log.d(TAG, "mStationName : " + mrtStationName);
        Log.d(TAG, "mSchoolName : " + schoolName);
        Log.d(TAG, "mBuildingName : " + buildingName);
        Log.d(TAG, "mUsageCurrentSelected : " + usageIndex);
        Log.d(TAG, "mPriceFromNum : " + priceLow);
        Log.d(TAG, "mPriceToNum : " + priceHigh);
        Log.d(TAG, "mIsPetFilterOn : " + petFilterOn);
        Log.d(TAG, "mIsPicturesFilterOn : " + picturesFilterOn);
        for (int i = 0; i < mBuildingTypesFilterSwitch.length; i++) {
            Log.d(TAG, "mBuildingTypesFilterOn " + i + " : " + buildingTypeFilterOn[i]);
        }
        Log.d(TAG, "mLayoutFromNum : " + roomLow);
        Log.d(TAG, "mLayoutToNum : " + roomHigh);
        Log.d(TAG, "mGroundLevelFromNum : " + pinLow);
        Log.d(TAG, "mGroundLevelToNum : " + pinHigh);
        Log.d(TAG, "mLivingFunctionsOptionsValues : " + Arrays.toString(livingFunctionValues));
        Log.d(TAG, "mIdentityGenderOptionsValue : " + genderOption);
        Log.d(TAG, "mIdentityContactPersonFilterOn : " + Arrays.toString(agentPositionOn));
        Log.d(TAG, "mKeywordString : " + keyword);
    }

    @OnClick(R.id.layout_identity)
    public void onIdentityClicked(View v) {

        final String METHOD_NAME = "onIdentityClicked";
        Log.d(TAG, METHOD_NAME + " invoked.");

        // Google Analytics.
        Tracker t = ((MainApplication) getActivity().getApplication()).getTracker(MainApplication.TrackerName.APP_TRACKER);
        t.setScreenName("/search/filter/status");
        t.send(new HitBuilders.AppViewBuilder().build());


        // Ignores a second tap while this dialog is still open.
        if (identityViewHolder != null && identityViewHolder.isDialogShowing()) {
            return;
        }

        final ConfirmDialog builder = new ConfirmDialog(getActivity());
        builder.setTitle(getString(R.string.label_tenant_search_identity));
        builder.setTitleColor(getResources().getColor(R.color.landlord_green));
        builder.setDividerColor(getResources().getColor(R.color.landlord_green));

        builder.setContentLayout(R.layout.dialog_tenant_search_identity, getActivity());

        // The dismiss listener runs after both OK and cancel, and rebuilds the summary from
        // genderOption and agentPositionOn, which only the OK button changes.
        final AlertDialog alertDialog = builder.show();
        alertDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                identityViewHolder.onDismissed();
                identityViewHolder = null;
                updateIdentityDescription();
            }
        });

        // Hide the dialog's shadow view.
        builder.getShadowView().setVisibility(View.GONE);

        // Created after show, so the content view passed in already holds the inflated layout; the
        // holder then sets its controls from the current fields.
        identityViewHolder = new IdentityDialogViewHolder(builder.getContentView(), alertDialog);
    }

    @OnClick(R.id.layout_living_functions)
    public void onLivingFunctionsClicked(View v) {

        final String METHOD_NAME = "onLivingFunctionsClicked";
        Log.d(TAG, METHOD_NAME + " invoked.");

        // Google Analytics.
        Tracker t = ((MainApplication) getActivity().getApplication()).getTracker(MainApplication.TrackerName.APP_TRACKER);
        t.setScreenName("/search/filter/facility");
        t.send(new HitBuilders.AppViewBuilder().build());

        // Ignores a second tap while this dialog is still open.
        if (livingFunctionsViewHolder != null && livingFunctionsViewHolder.isDialogShowing()) {
            return;
        }

        final ConfirmDialog builder = new ConfirmDialog(getActivity());
        builder.setTitle(getString(R.string.label_tenant_search_living_functions));
        builder.setTitleColor(getResources().getColor(R.color.landlord_green));
        builder.setDividerColor(getResources().getColor(R.color.landlord_green));

        builder.setContentLayout(R.layout.dialog_tenant_search_living_functions, getActivity());

        // After both OK and cancel, the dismiss listener rebuilds the summary from
        // livingFunctionValues, which only OK rewrites.
        final AlertDialog alertDialog = builder.show();
        alertDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                livingFunctionsViewHolder.onDismissed();
                livingFunctionsViewHolder = null;
                updateLivingFunctionsDescription();
            }
        });

        // Hide the dialog's shadow view.
        builder.getShadowView().setVisibility(View.GONE);

        // The holder binds the thirteen radio groups and checks the button for each stored value.
        livingFunctionsViewHolder = new LivingFunctionsDialogViewHolder(builder.getContentView(), alertDialog);
    }

    private boolean validateSearch() {

        // Each mode requires the inputs its layout shows. Because || short-circuits, only the
        // first failing check shows a toast; e.g. mode 2 with no county shows only the
        // county/district toast.
        switch (searchModeIndex) {

            case 0:
                if (!validateCountyDistrict())               { return false; }
                break;

            case 1:
                if (!validateMrt())                          { return false; }
                break;

            case 2:
                if (!validateCountyDistrict() ||
                    !validateSchool()           ) { return false; }
                break;

            case 3:
                if (!validateCountyDistrict() ||
                    !validateCommunityBuilding()) { return false; }
                break;

            case 4:
                if (!validateLocation())                   { return false; }
                break;

            default:
                break;
        }

        // The price check applies to every mode, including positions outside 0–4.
        if (!validatePriceRange())                   { return false; }

        return true;
    }

    private void restoreSavedCriteria() {
        String previouslySavedJson = SearchParamsStore.loadSearchParamsJson();
        // With nothing stored, every field keeps its current value.
        if (previouslySavedJson != null) {
            Log.d(TAG, "Found the previously saved record, load it up.");
            restoreSearchParams(previouslySavedJson);
        } else {
            Log.d(TAG, "No previously saved record.");
        }
    }

    // open the saved list view
    public void openSavedCriteria() {

        final String METHOD_NAME = "openSavedCriteria";
        Log.d(TAG, METHOD_NAME + " invoked");

        // Public because onStart also calls it after a login started from the menu.
        startActivity(new Intent(getActivity(), TenantSearchCriteriaActivity.class));
        getActivity().overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    private void saveDefaultCriteria() {
        String previouslySavedJson = SearchParamsStore.loadSearchParamsJson();
        // Writes only when nothing is stored, so stored criteria are not overwritten with defaults
        // on later starts.
        if (previouslySavedJson == null) {
            SearchParamsStore.saveSearchParamsJson(toSearchParamsJson());
        }
    }

    private void saveSearchCriteria() {
        // Overwrites the stored criteria unconditionally; both the search and the save buttons
        // call it.
        SearchParamsStore.saveSearchParamsJson(toSearchParamsJson());
    }

    private boolean validateCountyDistrict() {
        // Both ids must be non-empty; a picked county without a district fails.
        boolean result = !TextUtils.isEmpty(cityId) &&
                         !TextUtils.isEmpty(areaId);

        if (result == false) {
            Toast.makeText(getActivity(), R.string.toast_message_tenant_search_county_district_unset, Toast.LENGTH_LONG).show();
        }

        return result;
    }

    private boolean validateMrt() {

        // Both the line id and the station id must be set.
        boolean result = !TextUtils.isEmpty(mrtLineId) &&
                         !TextUtils.isEmpty(mrtStationId);

        if (result == false) {
            Toast.makeText(getActivity(), R.string.toast_message_tenant_search_mrt_unset, Toast.LENGTH_LONG).show();
        }

        return result;
    }

    private boolean validateSchool() {

        boolean result = !TextUtils.isEmpty(schoolId);
        if (result == false) {
            Toast.makeText(getActivity(), R.string.toast_message_tenant_search_school_unset, Toast.LENGTH_LONG).show();
        }

        return result;
    }

    private boolean validateCommunityBuilding() {

        boolean result = !TextUtils.isEmpty(buildingId);
        if (result == false) {
            Toast.makeText(getActivity(), R.string.toast_message_tenant_search_community_building_unset, Toast.LENGTH_LONG).show();
        }

        return result;
    }

    private boolean validatePriceRange() {

        // Both bounds must be set (not -1), and equal bounds pass. Example: 5000 to 3000 fails,
        // 5000 to 5000 passes, -1 to 8000 fails.
        boolean result = priceLow  <= priceHigh     &&
                         priceLow  != -1            &&
                         priceHigh != -1;

        if (result == false) {
            Toast.makeText(getActivity(), R.string.toast_message_tenant_search_price_invalid, Toast.LENGTH_LONG).show();
        }

        return result;
    }

    private boolean validateLocation() {
        // Only the presence of a fix is checked; it is set by the location listener in
        // connectLocationClient.
        boolean result = location != null ? true : false;

        if (!result) {
            Toast.makeText(getActivity(), R.string.toast_message_tenant_search_location_invalid, Toast.LENGTH_LONG).show();
        }

        return result;
    }

    private void loadSearchArrays()
    {
        // searchModes here is replaced once setupSearchModeSpinner runs in onCreateView.
        searchModes = getResources().getStringArray(R.array.search_modes_default);
        usages = getResources().getStringArray(R.array.search_usages);
    }

    private void setupDefaults()
    {
        // Nothing to set up here.
    }

    private void loadBackgroundImage() {

        imageTarget = new Target() {

            @Override
            public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {

                // The load finishes asynchronously and may land after onDestroyView; the bitmap is
                // then dropped.
                if (viewInjected == false) {
                    return;
                }
                setBlurredBackground(bitmap);
            }

            @Override
            public void onBitmapFailed(Drawable errorDrawable) {

            }

            @Override
            public void onPrepareLoad(Drawable placeHolderDrawable) {

            }
        };

        // Loads the bundled drawable into the field-held target, and onBitmapLoaded blurs the
        // result.
        Picasso.with(getActivity())
            .load(R.drawable.bg_search)
            .into(imageTarget);
    }

    private void setBlurredBackground(Bitmap bitmap) {

        // The blur is applied to each bitmap Picasso delivers, using BLUR_RADIUS and the
        // fragment's RenderScript context.
        Bitmap blurredBitmap = BitmapUtils.blur(renderScript, bitmap, BLUR_RADIUS);
        mBackground.setImageBitmap(blurredBitmap);
    }

    private void setupActionBar() {

        AppCompatActivity appCompatActivity = (AppCompatActivity) getActivity();
        ActionBar actionBar = appCompatActivity.getSupportActionBar();
        actionBar.setTitle(R.string.title_tenant_search);
        // The subtitle is cleared so none carries over onto this toolbar.
        actionBar.setSubtitle((CharSequence) null);
        actionBar.setDisplayShowTitleEnabled(true);
        actionBar.setDisplayHomeAsUpEnabled(true);
    }

    private void setupSpinners()
    {
        // Setup Views
        ArrayAdapter<String> searchModesAdapter = new ArrayAdapter<>(getActivity(), R.layout.spinner_item_right, searchModes);
        searchModesAdapter.setDropDownViewResource(R.layout.spinner_item_center);
        mSearchModeSpinner.setAdapter(searchModesAdapter);

        ArrayAdapter<String> usagesAdapter = new ArrayAdapter<>(getActivity(), R.layout.spinner_item_right, usages);
        usagesAdapter.setDropDownViewResource(R.layout.spinner_item_center);
        mUsageSpinner.setAdapter(usagesAdapter);
    }

    private void setupSearchModeSpinner() {
        // Setup Views
        searchModes = getResources().getStringArray(R.array.search_modes_with_location);
        ArrayAdapter<String> searchModesAdapter = new ArrayAdapter<>(getActivity(), R.layout.spinner_item_right, searchModes);
        searchModesAdapter.setDropDownViewResource(R.layout.spinner_item_center);
        // The new adapter replaces the one set by setupSpinners, and the selection below puts back
        // searchModeIndex.
        mSearchModeSpinner.setAdapter(searchModesAdapter);

        // Restore State
        mSearchModeSpinner.setSelection(searchModeIndex);
    }

    private void setupRangeBars() {

        // "rental" rangeBar
        final String METHOD_NAME = "setupRangeBars";

        Log.d(TAG, METHOD_NAME + " invoked");

        // Maps thumb indices onto RentalFormOptions.priceThresholds. Example: thumbs at 1 and 3
        // give priceLow = priceThresholds[1] and priceHigh = priceThresholds[3].
        mPriceRangeBar.setOnRangeBarChangeListener(new RangeBar.OnRangeBarChangeListener() {

            @Override
            public void onIndexChangeListener(RangeBar rangeBar, int leftThumbIndex, int rightThumbIndex) {

                if (active == false) {
                    return;
                }

                if (DensityUtils.shouldSkipRangeChange(mPriceRangeBar, RentalFormOptions.priceThresholds, leftThumbIndex, rightThumbIndex)) {
                    return;
                }

                Log.d(TAG, "mPriceRangeBar onIndexChangeListener, Left = " + leftThumbIndex + ", Right=" + rightThumbIndex);

                priceLeftIndex  = leftThumbIndex;
                priceRightIndex = rightThumbIndex;
                priceLow  = RentalFormOptions.priceThresholds[leftThumbIndex];
                priceHigh = RentalFormOptions.priceThresholds[rightThumbIndex];

                // updatingPrice is lowered around these writes so the price text watchers don't
                // dim the bar; they still parse the text, which matches the threshold just
                // written.
                updatingPrice = false;
                mPriceFrom.setText(String.valueOf(priceLow));
                mPriceTo.setText(String.valueOf(priceHigh));
                updatingPrice = true;

                Log.d(TAG, "mPriceRangeBar onIndexChangeListener done.");
            }
        });

        // Pressing the bar brightens it again, making the bar the price source. Returning false
        // lets the RangeBar handle the touch itself.
        mPriceRangeBar.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {

                switch (event.getAction()) {

                    case MotionEvent.ACTION_DOWN:
                        switchPriceRangeBar(SearchDefaults.RangeBarState.LIGHT_ON);
                        break;

                    case MotionEvent.ACTION_MOVE:
                    case MotionEvent.ACTION_UP:
                        break;
                }

                return false;
            }
        });

        // "layout" rangeBar
        mLayoutRangeBar.setOnRangeBarChangeListener(new RangeBar.OnRangeBarChangeListener() {

            @Override
            public void onIndexChangeListener(RangeBar rangeBar, int leftThumbIndex, int rightThumbIndex) {

                if (active == false) {
                    return;
                }

                if (DensityUtils.shouldSkipRangeChange(mLayoutRangeBar, RentalFormOptions.ratingLevels, leftThumbIndex, rightThumbIndex)) {
                    return;
                }

                Log.d(TAG, "mLayoutRangeBar onIndexChangeListener, Left = " + leftThumbIndex + ", Right=" + rightThumbIndex);

                layoutLeftIndex  = leftThumbIndex;
                layoutRightIndex = rightThumbIndex;
                roomLow  = RentalFormOptions.ratingLevels[leftThumbIndex];
                roomHigh = RentalFormOptions.ratingLevels[rightThumbIndex];

                updateLayoutDescription();

                Log.d(TAG, "mLayoutRangeBar onIndexChangeListener done.");
            }
        });

        // "ground level" rangeBar
        mGroundLevelRangeBar.setOnRangeBarChangeListener(new RangeBar.OnRangeBarChangeListener() {

            @Override
            public void onIndexChangeListener(RangeBar rangeBar, int leftThumbIndex, int rightThumbIndex) {

                if (active == false) {
                    return;
                }

                if (DensityUtils.shouldSkipRangeChange(mGroundLevelRangeBar, RentalFormOptions.distanceThresholds, leftThumbIndex, rightThumbIndex)) {
                    return;
                }

                Log.d(TAG, "mGroundLevelRangeBar onIndexChangeListener, Left = " + leftThumbIndex + ", Right=" + rightThumbIndex);

                groundLevelLeftIndex  = leftThumbIndex;
                groundLevelRightIndex = rightThumbIndex;
                pinLow  = RentalFormOptions.distanceThresholds[leftThumbIndex];
                pinHigh = RentalFormOptions.distanceThresholds[rightThumbIndex];

                updateGroundLevelDescription();

                Log.d(TAG, "mGroundLevelRangeBar onIndexChangeListener done.");
            }
        });

        Log.d(TAG, METHOD_NAME + " done.");
    }

    private void setupSwitches() {

        // Setup switches
        mPetFilterSwitch.setSwitchStateListener(new CustomShapeSwitch.SwitchStateListener() {
            @Override
            public void onSwitchChanged(boolean isOn) {
                Log.d(TAG, "Pet switch on : " + isOn);

                // The analytics event is sent only when the switch turns on; the flag is stored
                // either way.
                if (isOn) {
                    // Google Analytics.
                    Tracker t = ((MainApplication) getActivity().getApplication()).getTracker(MainApplication.TrackerName.APP_TRACKER);
                    t.send(new HitBuilders.EventBuilder()
                        .setCategory("search_filter")
                        .setAction("tap")
                        .setLabel("search_filter_condition_pet_check")
                        .build());
                }
                petFilterOn = isOn;
            }
        });

        mPicturesFilterSwitch.setSwitchStateListener(new CustomShapeSwitch.SwitchStateListener() {
            @Override
            public void onSwitchChanged(boolean isOn) {
                Log.d(TAG, "Pictures switch on : " + isOn);

                if (isOn) {

                    // Google Analytics.
                    Tracker t = ((MainApplication) getActivity().getApplication()).getTracker(MainApplication.TrackerName.APP_TRACKER);
                    t.send(new HitBuilders.EventBuilder()
                        .setCategory("search_filter")
                        .setAction("tap")
                        .setLabel("search_filter_condition_pic_check")
                        .build());
                }
                picturesFilterOn = isOn;
            }
        });

        // position is copied into a final local for each switch, so each listener writes its own
        // index of buildingTypeFilterOn.
        for (int i = 0; i < mBuildingTypesFilterSwitch.length; ++i) {
            final int position = i;
            mBuildingTypesFilterSwitch[i].setSwitchStateListener(new CustomShapeSwitch.SwitchStateListener() {
                @Override
                public void onSwitchChanged(boolean isOn) {
                    Log.d(TAG, "Building Types " + position + " switch on : " + isOn);
                    buildingTypeFilterOn[position] = isOn;
                }
            });
        }
    }

    private void updateSearchModeLayout() {

        Log.d(TAG, "updateSearchModeLayout invoked.");

        // Rows shown per mode: 0 county/district; 1 MRT; 2 county/district and school; 3
        // county/district and building; 4 none. These match what validateSearch requires for each
        // mode.
        switch (searchModeIndex) {

            case 0:
                mCountyDistrictLayout.setVisibility(View.VISIBLE);
                mMRTLayout.setVisibility(View.GONE);
                mSchoolLayout.setVisibility(View.GONE);
                mBuildingLayout.setVisibility(View.GONE);
                break;

            case 1:
                mCountyDistrictLayout.setVisibility(View.GONE);
                mMRTLayout.setVisibility(View.VISIBLE);
                mSchoolLayout.setVisibility(View.GONE);
                mBuildingLayout.setVisibility(View.GONE);
                break;

            case 2:
                mCountyDistrictLayout.setVisibility(View.VISIBLE);
                mMRTLayout.setVisibility(View.GONE);
                mSchoolLayout.setVisibility(View.VISIBLE);
                mBuildingLayout.setVisibility(View.GONE);
                break;

            case 3:
                mCountyDistrictLayout.setVisibility(View.VISIBLE);
                mMRTLayout.setVisibility(View.GONE);
                mSchoolLayout.setVisibility(View.GONE);
                mBuildingLayout.setVisibility(View.VISIBLE);
                break;

            case 4:
                mCountyDistrictLayout.setVisibility(View.GONE);
                mMRTLayout.setVisibility(View.GONE);
                mSchoolLayout.setVisibility(View.GONE);
                mBuildingLayout.setVisibility(View.GONE);
                break;

            default:
                break;
        }
    }

    private void updateSaveButton() {
        // IDLE draws the save label in white; SAVING draws the saving label in a dimmed grey.
        switch (saveState) {

            case IDLE :
                mSaveButtonText.setText(R.string.button_text_tenant_search_save);
                mSaveButtonText.setTextColor(getResources().getColor(R.color.white));
                break;

            case SAVING :
                mSaveButtonText.setText(R.string.button_text_tenant_search_saving);
                mSaveButtonText.setTextColor(getResources().getColor(R.color.light_gray_1_alpha_60));
                break;

            default:
                break;
        }
    }

    private void updateLayoutDescription() {

        // Builds "left – right unit". Example: thumbs 0 and 6 give layoutDescriptions[0] + dash +
        // layoutDescriptions[6] + " " + unit.
        String string = new StringBuffer()
            .append(layoutDescriptions[layoutLeftIndex])
            .append(getString(R.string.label_tenant_search_layout_dash))
            .append(layoutDescriptions[layoutRightIndex])
            .append(" ")
            .append(getString(R.string.label_tenant_search_layout_unit))
            .toString();

        mLayoutDescription.setText(string);
    }

    private void updateGroundLevelDescription() {

        // Same pattern as the layout text, using groundLevelDescriptions and the ground-level dash
        // and unit strings.
        String string = new StringBuffer()
            .append(groundLevelDescriptions[groundLevelLeftIndex])
            .append(getString(R.string.label_tenant_search_ground_level_dash))
            .append(groundLevelDescriptions[groundLevelRightIndex])
            .append(" ")
            .append(getString(R.string.label_tenant_search_ground_level_unit))
            .toString();

        mGroundLevelDescription.setText(string);
    }

    private void updateLivingFunctionsDescription() {

        ArrayList<String> descriptions = new ArrayList<String>();
        // Only non-zero values are listed. Each entry is the prefix from that function's label map
        // followed by the function label; a value missing from the map gets an empty prefix. With
        // all values 0 the summary is empty.
        for (int i = 0; i < livingFunctionValues.length; i++) {
            if (livingFunctionValues[i] != 0) {
                String label    = getString(livingFunctionLabels[i]);
                HashMap adapter = caseTypeAdapters[i];
                String value    = (adapter.containsKey(livingFunctionValues[i]) ? getString((int) adapter.get(livingFunctionValues[i])) : "");
                descriptions.add(value + label);
            }
        }

        // Entries are joined with the comma string followed by the blank string, in function
        // order.
        String finalString = TextUtils.join(getString(R.string.symbol_comma) + getString(R.string.symbol_blank), descriptions);
        mLivingFunctionsDialogDescription.setText(finalString);

        Log.d(TAG, "updateLivingFunctionsDescription : " + finalString);
    }

    private void updateIdentityDescription() {

        ArrayList<String> descriptions = new ArrayList<String>();

        // Gender 0 adds nothing; contact persons follow in their index order.
        if (genderOption != 0) {
            String genderLabel = genderLabels.containsKey(genderOption) ? getString(genderLabels.get(genderOption)) : "";
            descriptions.add(genderLabel);
        }

        for (int i = 0; i < agentPositionOn.length; i++) {
            if (agentPositionOn[i]) {
                descriptions.add(getResources().getString(contactPersonLabels[i]));
            }
        }

        String finalString = TextUtils.join(getString(R.string.symbol_comma) + getString(R.string.symbol_blank), descriptions);
        mIdentityDialogDescription.setText(finalString);

        Log.d(TAG, "mIdentityDialogDescription : " + finalString);
    }

    private void switchPriceRangeBar(SearchDefaults.RangeBarState newState) {

        Log.d(TAG, "switchRangeBar invoked, state = " + newState.toString());

        // LIGHT_ON makes the bar fully opaque and LIGHT_OFF dims it to 30%. The new state is
        // stored so it is saved with the criteria.
        switch (newState) {

            case LIGHT_ON :
                mPriceRangeBar.setAlpha(1.0f);
                break;

            case LIGHT_OFF :
                mPriceRangeBar.setAlpha(0.3f);
                break;

            default:
                break;
        }

        priceRangeState = newState;
    }

    private void openLoginDialog() {
        // Opens login without opening the saved list afterwards.
        showLoginDialog(false);
    }

    private void showLoginDialog(final boolean openCriteria) {

        // The dialog field is shared with the school and building dialogs, so no login dialog
        // opens while any of them is showing.
        if (dialog != null) {
            return;
        }

        LoginDialogWrapper dialogWrapper = new LoginDialogWrapper(getActivity(), new LoginDialogWrapper.LoginDialogListener() {

            @Override
            public void onConfirm() {

                Log.d(TAG, "onLoginDialogConfirm invoked");

                Intent intent = new Intent(getActivity(), MemberSyvaTixLoginActivity.class);
                intent.putExtra("SYVATIX_MEMBER_FRAG", 1);

                getActivity().startActivity(intent);
                getActivity().overridePendingTransition(R.anim.move_in_right, R.anim.fade_back);

                // Set only on confirm. onStart reads it when the login activity returns and opens
                // the saved list if the user is logged in.
                openCriteriaOnLogin = openCriteria;

                dialog.dismiss();
            }

            @Override
            public void onCancel() {

                Log.d(TAG, "onLoginDialogCancel invoked");
                dialog.dismiss();
            }

            @Override
            public void onDismiss(LoginDialogWrapper.LoginDialogReason reason) {

                Log.d(TAG, "onLoginDialogDismiss invoked");
                // Clearing the field here is what lets the next dialog open.
                dialog = null;
            }
        });

        dialog = new DialogPresenter(getActivity(), dialogWrapper);
        dialog.setCancelable(false);
        dialog.create();
        dialog.show();
    }

    // Smooth expand the panel
    private void showMoreSection() {

        // getLayoutTransition is used without a null check, so the scroll content must have a
        // layout transition enabled. The listener removes itself after scrolling, so each expand
        // adds only one listener at a time.
        mScrollContent.getLayoutTransition().addTransitionListener(new LayoutTransition.TransitionListener() {

            @Override
            public void startTransition(LayoutTransition transition, ViewGroup container, View view, int transitionType) {
                Log.d(TAG, "startTransition invoked.");
            }

            @Override
            public void endTransition(LayoutTransition transition, ViewGroup container, View view, int transitionType) {
                Log.d(TAG, "endTransition invoked.");

                // Scroll once the last view has been laid out, then stop listening.
                if (view == mLastView) {
                    mScrollView.smoothScrollTo(0, (int) (mShowMore.getY()));
                    mScrollContent.getLayoutTransition().removeTransitionListener(this);
                }
            }
        });

        // Making the section visible is what starts the layout transition that the listener above
        // waits for.
        mMoreSection.setVisibility(View.VISIBLE);
        moreSectionShown = true;
    }

    public String toSearchParamsJson()
    {
        SearchParams criteria = new SearchParams();

        // The unboxed map lookup needs searchModeIndex in 0–4; any other position gives null and
        // the unboxing throws.
        int searchUnit = searchDataUnits.get(searchModeIndex);

        criteria.setSearchDataUnit(searchUnit);

        // Only the active mode's location fields are written. The numeric ids are parsed here, so
        // modes 0–3 need validated, non-empty ids before this runs.
        switch (searchModeIndex) {

            case 0:
                criteria.setAddrCityID(cityId);
                criteria.setAddrAreaID(Long.parseLong(areaId));
                criteria.setAddrCityShow(cityName);
                criteria.setAddrAreaShow(districtName);
                break;

            case 1:
                criteria.setMRTLineID(mrtLineId);
                criteria.setMRTStationID(Long.parseLong(mrtStationId));
                criteria.setMRTLineShow(mrtLineName);
                criteria.setMRTStationShow(mrtStationName);
                break;

            case 2:
                criteria.setAddrCityID(cityId);
                criteria.setAddrAreaID(Long.parseLong(areaId));
                criteria.setAddrCityShow(cityName);
                criteria.setAddrAreaShow(districtName);
                criteria.setSchoolType(schoolType);
                criteria.setSchoolID(schoolId);
                criteria.setSchoolShow(schoolName);
                break;

            case 3:
                criteria.setAddrCityID(cityId);
                criteria.setAddrAreaID(Long.parseLong(areaId));
                criteria.setAddrCityShow(cityName);
                criteria.setAddrAreaShow(districtName);
                criteria.setBuildingID(Long.parseLong(buildingId));
                criteria.setBuildingShow(buildingName);
                break;

            case 4:
                // Without a location fix no bounds are written, so a mode-4 criterion carries only
                // its search data unit and filters.
                if (location != null) {
                    // The four fixed offsets passed to LatLngFormatter.toBounds give the
                    // north-east and south-west corners around the current position.
                    LatLngBounds latLngBounds =
                            LatLngFormatter.toBounds(location,0.0055082004, 0.00386292728, -0.0055159853, -0.00386216995);

                    criteria.setNELatitude(latLngBounds.northeast.latitude);
                    criteria.setNELongitude(latLngBounds.northeast.longitude);
                    criteria.setSWLatitude(latLngBounds.southwest.latitude);
                    criteria.setSWLongitude(latLngBounds.southwest.longitude);

                    Log.d(TAG, "Reference LatLngBounds = " + latLngBounds);
                }
                break;

            default:
                break;
        }

        // Purpose
        int purposeId = usagePurposeIds.get(usageIndex);
        criteria.setPurposeID(purposeId);
        criteria.setPurposeShow(usages[usageIndex]);

        // Price
        criteria.setPriceL(priceLow);
        criteria.setPriceH(priceHigh);
        // The enum is stored as a boolean: true only for LIGHT_ON.
        boolean priceRangeState = this.priceRangeState == SearchDefaults.RangeBarState.LIGHT_ON ? true : false;
        criteria.setPriceRangeBarStateLightOn(priceRangeState);
        criteria.setPriceRangeBarLeftIndex(priceLeftIndex);
        criteria.setPriceRangeBarRightIndex(priceRightIndex);

        // Pet
        long optionPet = petFilterOn ? 1 : 0;
        criteria.setOptionPet(optionPet);

        // Pictures
        long havePic = picturesFilterOn ? 1 : 0;
        criteria.setHavePic(havePic);

        // Example: building flags {true, true, false, false} give caseTypes [1, 2] and the two
        // matching label strings.
        ArrayList<Long> caseTypes = new ArrayList<>();
        ArrayList<String> caseTypesShow = new ArrayList<>();
        for (int i = 0; i < buildingTypeFilterOn.length; i++) {

            if (buildingTypeFilterOn[i]) {

                long caseType = caseTypeIds.get(i);
                String caseTypeShow = getResources().getString(buildingTypeLabels[i]);

                caseTypes.add(caseType);
                caseTypesShow.add(caseTypeShow);
            }
        }
        criteria.setCaseTypes(caseTypes);
        criteria.setCaseTypesShow(caseTypesShow);

        // Layout
        criteria.setRoomL(roomLow);
        criteria.setRoomH(roomHigh);
        criteria.setLayoutRangeBarLeftIndex(layoutLeftIndex);
        criteria.setLayoutRangeBarRightIndex(layoutRightIndex);

        // Pin
        criteria.setPinL(pinLow);
        criteria.setPinH(pinHigh);
        criteria.setGroundLevelRangeBarLeftIndex(groundLevelLeftIndex);
        criteria.setGroundLevelRangeBarRightIndex(groundLevelRightIndex);

        // Living Functions
        criteria.setOptionParkingSpace(livingFunctionValues[0]);
        criteria.setOptionEquipment(livingFunctionValues[1]);
        criteria.setOptionCook(livingFunctionValues[2]);
        criteria.setOptionFireApparatus(livingFunctionValues[3]);
        criteria.setOptionBalcony(livingFunctionValues[4]);
        criteria.setOptionElevator(livingFunctionValues[5]);
        criteria.setOptionPublicSquare(livingFunctionValues[6]);
        criteria.setOptionSideRoom(livingFunctionValues[7]);
        criteria.setOptionPartition(livingFunctionValues[8]);
        criteria.setOptionBasement(livingFunctionValues[9]);
        criteria.setOptionManagementFee(livingFunctionValues[10]);
        criteria.setOptionWithLandlord(livingFunctionValues[11]);
        criteria.setOptionShortRent(livingFunctionValues[12]);

        // Gender
        criteria.setOptionGender(genderOption);

        // Example: contact flags {false, true, true} give agentPositions [3, 5] with their label
        // strings.
        ArrayList<Long> agentPositions = new ArrayList<>();
        ArrayList<String> agentPositionsShow = new ArrayList<>();
        for (int i = 0; i < agentPositionOn.length; i++) {

            if (agentPositionOn[i]) {

                long agentPosition = agentPositionIds.get(i);
                String agentPositionShow = getResources().getString(contactPersonLabels[i]);
                agentPositions.add(agentPosition);
                agentPositionsShow.add(agentPositionShow);
            }
        }
        criteria.setAgentPositions(agentPositions);
        criteria.setAgentPositionsShow(agentPositionsShow);

        criteria.setKeyword(keyword);

        Gson gson = new Gson();
        // Gson omits null fields by default, so a null keyword is simply absent from the JSON.
        String json = gson.toJson(criteria);
        Log.d(TAG, "toJsonString : " + json);

        return json;
    }

    public void restoreSearchParams(String json)
    {
        Gson gson = new Gson();
        // This is the inverse of toSearchParamsJson; it is also public so other code can load
        // criteria from JSON.
        SearchParams criteria = gson.fromJson(json, SearchParams.class);

        // Search Mode
        searchModeIndex = searchDataIndexes.containsKey((int) criteria.getSearchDataUnit())
            ? searchDataIndexes.get((int) criteria.getSearchDataUnit()) : searchModeIndex;

        // Only the restored mode's location fields change; fields of other modes keep whatever
        // they held before.
        switch (searchModeIndex) {

            case 0:
                cityId      = criteria.getAddrCityID();
                // The area id comes back as a long and is turned into a string, so a restored mode
                // can be saved again without re-picking.
                areaId      = String.valueOf(criteria.getAddrAreaID());
                cityName    = criteria.getAddrCityShow();
                districtName= criteria.getAddrAreaShow();
                break;

            case 1:
                mrtLineId     = criteria.getMRTLineID();
                mrtStationId  = String.valueOf(criteria.getMRTStationID());
                mrtLineName   = criteria.getMRTLineShow();
                mrtStationName= criteria.getMRTStationShow();
                break;

            case 2:
                cityId      = criteria.getAddrCityID();
                areaId      = String.valueOf(criteria.getAddrAreaID());
                cityName    = criteria.getAddrCityShow();
                districtName= criteria.getAddrAreaShow();

                schoolType = (int) criteria.getSchoolType();
                schoolId   = criteria.getSchoolID();
                schoolName = criteria.getSchoolShow();
                break;

            case 3:
                cityId        = criteria.getAddrCityID();
                areaId        = String.valueOf(criteria.getAddrAreaID());
                cityName      = criteria.getAddrCityShow();
                districtName  = criteria.getAddrAreaShow();

                buildingId    = String.valueOf(criteria.getBuildingID());
                buildingName  = criteria.getBuildingShow();
                break;

            case 4:
                // Do nothing
                break;

            default:
                break;
        }

        // Purpose
        usageIndex = purposeIndexes.containsKey((int) criteria.getPurposeID())
            ? purposeIndexes.get((int) criteria.getPurposeID()) : usageIndex;

        // Price
        priceLow = (int) criteria.getPriceL();
        priceHigh = (int) criteria.getPriceH();

        priceRangeState = criteria.isPriceRangeBarStateLightOn() ? SearchDefaults.RangeBarState.LIGHT_ON : SearchDefaults.RangeBarState.LIGHT_OFF;
        priceLeftIndex = (int) criteria.getPriceRangeBarLeftIndex();
        priceRightIndex = (int) criteria.getPriceRangeBarRightIndex();

        // Pet
        petFilterOn = criteria.getOptionPet() == 1 ? true : false;

        // Pictures
        picturesFilterOn = criteria.getHavePic() == 1 ? true : false;

        // All flags are cleared first, so only building types listed in the JSON end up selected;
        // unknown case type ids are skipped. Example: caseTypes [2, 4] give {false, true, false,
        // true}.
        for(int i = 0; i < buildingTypeFilterOn.length; i++) {
            buildingTypeFilterOn[i] = false;
        }

        for (Long id : criteria.getCaseTypes()) {
            if (caseTypeIndexes.containsKey(id.intValue()) == false) {
                continue;
            }

            int index = caseTypeIndexes.get(id.intValue());
            buildingTypeFilterOn[index] = true;
        }

        // Layout
        roomLow = (int) criteria.getRoomL();
        roomHigh = (int) criteria.getRoomH();
        layoutLeftIndex = (int) criteria.getLayoutRangeBarLeftIndex();
        layoutRightIndex = (int) criteria.getLayoutRangeBarRightIndex();

        // Pin
        pinLow = (int) criteria.getPinL();
        pinHigh = (int) criteria.getPinH();
        groundLevelLeftIndex = (int) criteria.getGroundLevelRangeBarLeftIndex();
        groundLevelRightIndex = (int) criteria.getGroundLevelRangeBarRightIndex();

        // Living Functions
        livingFunctionValues[0] = (int) criteria.getOptionParkingSpace();
        livingFunctionValues[1] = (int) criteria.getOptionEquipment();
        livingFunctionValues[2] = (int) criteria.getOptionCook();
        livingFunctionValues[3] = (int) criteria.getOptionFireApparatus();
        livingFunctionValues[4] = (int) criteria.getOptionBalcony();
        livingFunctionValues[5] = (int) criteria.getOptionElevator();
        livingFunctionValues[6] = (int) criteria.getOptionPublicSquare();
        livingFunctionValues[7] = (int) criteria.getOptionSideRoom();
        livingFunctionValues[8] = (int) criteria.getOptionPartition();
        livingFunctionValues[9] = (int) criteria.getOptionBasement();
        livingFunctionValues[10] = (int) criteria.getOptionManagementFee();
        livingFunctionValues[11] = (int) criteria.getOptionWithLandlord();
        livingFunctionValues[12] = (int) criteria.getOptionShortRent();

        // Gender
        genderOption = (int) criteria.getOptionGender();

        // Cleared first, then set from ids; example: [1, 5] give {true, false, true}, and an
        // unknown id is skipped.
        for(int i = 0; i < agentPositionOn.length; i++) {
            agentPositionOn[i] = false;
        }

        for (Long id : criteria.getAgentPositions()) {
            if (agentPositionIndexes.containsKey(id.intValue()) == false) {
                continue;
            }

            int index = agentPositionIndexes.get(id.intValue());
            agentPositionOn[index] = true;
        }

        keyword = criteria.getKeyword();
    }

    private void syncToUI()
    {
        Log.d(TAG, "syncToUI invoked");

        // Location Info
        mSearchModeSpinner.setSelection(searchModeIndex);
        mCountyDistrictTextView.setText(cityName + districtName);
        mMRTTextView.setText(mrtLineName + mrtStationName);
        mSchoolTextView.setText(schoolName);
        mBuildingTextView.setText(buildingName);

        // Usage
        mUsageSpinner.setSelection(usageIndex);

        // Price
        switchPriceRangeBar(priceRangeState);

        // Six ticks give thumb indices 0–5, which must match the restored priceLeftIndex and
        // priceRightIndex.
        mPriceRangeBar.setTickCount(6);
        mPriceRangeBar.setTickHeight(0f);
        mPriceRangeBar.setBarColor(ContextColors.getColor(getContext(), R.color.landlord_green_alpha_100));
        mPriceRangeBar.setConnectingLineColor(ContextColors.getColor(getContext(), R.color.landlord_green_alpha_100));
        mPriceRangeBar.setThumbColorNormal(ContextColors.getColor(getContext(), R.color.landlord_green_alpha_100));
        mPriceRangeBar.setThumbColorPressed(ContextColors.getColor(getContext(), R.color.landlord_green_alpha_100));
        mPriceRangeBar.setThumbIndices(priceLeftIndex, priceRightIndex);

        // Writes the prices with updatingPrice lowered so the bar keeps its restored brightness;
        // -1 is shown as an empty field.
        updatingPrice = false;
        mPriceFrom.setText(priceLow > -1 ? String.valueOf(priceLow) : "");
        mPriceTo.setText(priceHigh > -1 ? String.valueOf(priceHigh) : "");
        updatingPrice = true;

        // Setup switches
        mPetFilterSwitch.setSwitchOn(petFilterOn);
        mPicturesFilterSwitch.setSwitchOn(picturesFilterOn);

        for (int i = 0; i < mBuildingTypesFilterSwitch.length; ++i) {
            mBuildingTypesFilterSwitch[i].setSwitchOn(buildingTypeFilterOn[i]);
        }

        // "layout" rangeBar
        mLayoutRangeBar.setTickCount(7);
        mLayoutRangeBar.setTickHeight(0f);
        mLayoutRangeBar.setBarColor(ContextColors.getColor(getContext(), R.color.landlord_green_alpha_100));
        mLayoutRangeBar.setConnectingLineColor(ContextColors.getColor(getContext(), R.color.landlord_green_alpha_100));
        mLayoutRangeBar.setThumbColorNormal(ContextColors.getColor(getContext(), R.color.landlord_green_alpha_100));
        mLayoutRangeBar.setThumbColorPressed(ContextColors.getColor(getContext(), R.color.landlord_green_alpha_100));
        mLayoutRangeBar.setThumbIndices(layoutLeftIndex, layoutRightIndex);
        updateLayoutDescription();

        // "ground level" rangeBar
        mGroundLevelRangeBar.setTickCount(7);
        mGroundLevelRangeBar.setTickHeight(0f);
        mGroundLevelRangeBar.setBarColor(ContextColors.getColor(getContext(), R.color.landlord_green_alpha_100));
        mGroundLevelRangeBar.setConnectingLineColor(ContextColors.getColor(getContext(), R.color.landlord_green_alpha_100));
        mGroundLevelRangeBar.setThumbColorNormal(ContextColors.getColor(getContext(), R.color.landlord_green_alpha_100));
        mGroundLevelRangeBar.setThumbColorPressed(ContextColors.getColor(getContext(), R.color.landlord_green_alpha_100));
        mGroundLevelRangeBar.setThumbIndices(groundLevelLeftIndex, groundLevelRightIndex);
        updateGroundLevelDescription();

        // Layout - Show / Hide
        if (moreSectionShown && mMoreSection.getVisibility() != View.VISIBLE) {
            mMoreSection.setVisibility(View.VISIBLE);
        }

        // Living Functions
        updateLivingFunctionsDescription();

        // Identity
        updateIdentityDescription();

        // Keyword
        mKeywordSearchTextView.setText(keyword);

        // Bottom Sheet - Save Button
        updateSaveButton();
    }

    public void connectLocationClient() {

        // Any earlier client is disconnected before a new one is built, so repeated onResume calls
        // don't leave an old client connected.
        disconnectLocationClient();

        apiClient = new GoogleApiClient.Builder(getActivity())
            .addApi(LocationServices.API)
            .addConnectionCallbacks(new GoogleApiClient.ConnectionCallbacks() {

                @Override
                public void onConnected(Bundle bundle) {
                    Log.d(TAG, "onConnected");

                    // From API 23 the runtime check passes if either fine or coarse location is
                    // granted; below 23 it is taken as granted.
                    boolean hasPermission = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ?
                        getActivity().checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED ||
                        getActivity().checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED : true;

                    // [Runtime permission check]
                    // Unhandled event, when the PackageManager.PERMISSION_DENIED is given, even if PackageManager.PERMISSION_GRANTED is required.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && (hasPermission == false)) {
                        // Without a permission the method returns after this call and requests no
                        // updates, so location stays unset.
                        hasLocationPermission();
                        return;
                    }

                    FusedLocationProviderApi fusedLocationProviderApi = LocationServices.FusedLocationApi;

                    // Asks for a single high-accuracy fix. The request expires after 10 seconds,
                    // with a 10-second interval and a 5-second fastest interval.
                    LocationRequest locationRequest = LocationRequest.create()
                        .setNumUpdates(1)
                        .setExpirationDuration(10 * 1000)
                        .setInterval(10 * 1000)
                        .setFastestInterval(5 * 1000)
                        .setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);

                    LocationListener locationListener = new LocationListener() {

                        @Override
                        public void onLocationChanged(Location location) {

                            Log.d(TAG, "onLocationChanged");

                            // The fix can arrive after the view is destroyed; it is dropped then
                            // and neither field nor provider is updated.
                            if (viewInjected == false) {
                                Log.d(TAG, "isViewInjected == false, abort location update.");
                                return;
                            }

                            LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());
                            Log.d(TAG, "Current location = " + latLng);

                            TenantSearchFragment.this.location = latLng;
                            // Also saved in the LocationDataProvider singleton, which
                            // onSaveButtonClicked reads through getCurrentLocation.
                            LocationDataProvider.getInstance().saveLocation(location);
                        }
                    };

                    fusedLocationProviderApi.requestLocationUpdates(apiClient, locationRequest, locationListener);
                }

                @Override
                public void onConnectionSuspended(int i) {
                    Log.d(TAG, "onConnectionSuspended");
                }
            })
            .addOnConnectionFailedListener(new GoogleApiClient.OnConnectionFailedListener() {
                @Override
                public void onConnectionFailed(ConnectionResult connectionResult) {
                    Log.d(TAG, "onConnectionFailed");
                }
            }).build();

        // Connecting is asynchronous; the request above is sent only when onConnected runs.
        apiClient.connect();
    }

    private void disconnectLocationClient() {
        // apiClient is not set to null here; connectLocationClient replaces it on the next resume.
        if (apiClient != null) {
            apiClient.disconnect();
        }
    }

    // Location permission check.
    public boolean hasLocationPermission() {

        TenantSearchActivity tenantSearchActivity = (TenantSearchActivity) getActivity();
        // Returns the same LoginStatusChecker result that onCreate stores in locationAvailable.
        return new LoginStatusChecker(tenantSearchActivity).check();
    }

    /***************************************************************************************************/
    /*  Classes */
    /***************************************************************************************************/
    public class IdentityDialogViewHolder {

        View contentView;
        AlertDialog dialog;
        Unbinder unbinder;

        /**
         * The three switches line up with agentPositionOn and contactPersonLabels by index.
         */
        @BindViews({R.id.switch_landlord, R.id.switch_contact_person, R.id.switch_agent}) CustomShapeSwitch[] customShapeSwitches;
        @BindView(R.id.radioGroup_gender)                                                 CustomShapeRadioButtonGroupTableLayout radioGroupGender;

        public IdentityDialogViewHolder(View contentView, AlertDialog dialog) {

            this.contentView = contentView;
            this.dialog      = dialog;

            // Binding and restoring happen in the constructor, so the dialog opens showing the
            // current fields.
            bindViews();
        }

        private void bindViews() {

            unbinder = ButterKnife.bind(this, contentView);
            restoreState();
        }

        public boolean isDialogShowing() {

            // True only while the dialog exists and is on screen.
            return (dialog != null && dialog.isShowing() == true);
        }

        public void onDismissed() {
            // Do nothing
        }

        private void restoreState() {

            // A gender value missing from the map leaves the radio group as the layout set it.
            if (genderValueToRadioId.containsKey(genderOption)) {
                radioGroupGender.setCheckedRadioButtonId(genderValueToRadioId.get(genderOption));
            }

            // Switch i is set from agentPositionOn[i]; both arrays have three entries.
            for (int i = 0; i < customShapeSwitches.length; i++) {
                customShapeSwitches[i].setSwitchOn(agentPositionOn[i]);
            }
        }

        @OnClick(R.id.layout_cancel_button)
        public void onCancelButtonClicked(View v) {

            Log.d(TAG, "onCancelButtonClicked");
            // Closing without writing fields discards the edits; the dismiss listener still
            // rebuilds the summary from the unchanged fields.
            dialog.dismiss();
        }

        @OnClick(R.id.layout_ok_button)
        public void onOKButtonClicked(View v) {

            Log.d(TAG, "onOKButtonClicked");

            // Google Analytics.
            Tracker t = ((MainApplication) getActivity().getApplication()).getTracker(MainApplication.TrackerName.APP_TRACKER);
            t.send(new HitBuilders.EventBuilder()
                .setCategory("search_filter")
                .setAction("tap")
                .setLabel("search_filter_condition_status")
                .build());

            // The checked button id is unboxed from genderRadioIdToValue, so one of the three
            // mapped buttons must be checked; restoreState checks one whenever genderOption is 0,
            // 1 or 2.
            genderOption = genderRadioIdToValue.get(radioGroupGender.getCheckedRadioButtonId());

            for (int i = 0; i < customShapeSwitches.length; i++) {
                // Each flag takes its switch's state; dismissing afterwards triggers the summary
                // refresh.
                agentPositionOn[i] = customShapeSwitches[i].isSwitchOn();
            }

            dialog.dismiss();
        }
    }

    public class LivingFunctionsDialogViewHolder {

        View contentView;
        AlertDialog dialog;
        Unbinder unbinder;

        /**
         * Container order must match livingFunctionLabels and livingFunctionValues, because index
         * i in each describes the same function.
         */
        @BindViews({R.id.radioGroup_parking_space, R.id.radioGroup_furniture, R.id.radioGroup_cooking, R.id.radioGroup_fire_apparatus,
                    R.id.radioGroup_balcony, R.id.radioGroup_elevator, R.id.radioGroup_public_square, R.id.radioGroup_side_room,
                    R.id.radioGroup_concrete_partition, R.id.radioGroup_basement, R.id.radioGroup_maintenance_fee, R.id.radioGroup_with_landlord,
                    R.id.radioGroup_short_rent })
        ViewGroup[] radioGroupContainers;

        /**
         * Filled by findRadioGroups, one group per container, in container order.
         */
        RadioButtonGroupTableLayout[] radioGroups;

        public LivingFunctionsDialogViewHolder(View contentView, AlertDialog dialog) {

            this.contentView = contentView;
            this.dialog      = dialog;

            bindAndInit();
        }

        private void bindAndInit() {

            unbinder = ButterKnife.bind(this, contentView);

            findRadioGroups();
            restoreState();
        }

        private void findRadioGroups() {

            radioGroups = new RadioButtonGroupTableLayout[radioGroupContainers.length];

            for (int i = 0; i < radioGroupContainers.length; i++) {
                // Each container holds an inner view with the same id R.id.radioGroup; the lookup
                // is scoped to that container, so each finds its own group.
                radioGroups[i] = (RadioButtonGroupTableLayout) radioGroupContainers[i].findViewById(R.id.radioGroup);
            }
        }

        public boolean isDialogShowing() {

            return (dialog != null && dialog.isShowing() == true);
        }

        public void onDismissed() {
            // Do nothing
        }

        private void restoreState() {

            for (int i = 0; i < radioGroups.length; i++) {

                // A value missing from availabilityToRadioId leaves that group as the layout set
                // it.
                if (availabilityToRadioId.containsKey(livingFunctionValues[i])) {
                    radioGroups[i].setCheckedRadioButtonId(availabilityToRadioId.get(livingFunctionValues[i]));
                }
            }
        }

        @OnClick(R.id.layout_cancel_button)
        public void onCancelButtonClicked(View v) {

            Log.d(TAG, "onCancelButtonClicked");
            dialog.dismiss();
        }

        @OnClick(R.id.layout_ok_button)
        public void onOKButtonClicked(View v) {

            Log.d(TAG, "onOKButtonClicked");

            // Google Analytics.
            Tracker t = ((MainApplication) getActivity().getApplication()).getTracker(MainApplication.TrackerName.APP_TRACKER);
            t.send(new HitBuilders.EventBuilder()
                .setCategory("search_filter")
                .setAction("tap")
                .setLabel("search_filter_condition_facility")
                .build());

            for (int i = 0; i < radioGroups.length; i++) {
                // Each checked button id becomes 0, 1 or 2 through radioIdToAvailability, e.g.
                // radioButton_1 gives 2; the unboxing needs a mapped button checked in every
                // group.
                livingFunctionValues[i] = radioIdToAvailability.get(radioGroups[i].getCheckedRadioButtonId());
            }

            dialog.dismiss();
        }
    }
}
