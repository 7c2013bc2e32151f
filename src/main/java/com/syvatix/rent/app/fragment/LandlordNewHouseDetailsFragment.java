/*
 * Runs the third step of a landlord's new-listing form, where a rental's details (description,
 * lease term, a set of spinner choices, checkbox lists of facilities and nearby transport) are
 * edited and written back into the stored JSON record. On view creation it marks progress steps
 * one and two as done, reports a screen view, posts a FormEvent, fills every spinner from
 * loadRentalData and calls loadRecord, while onRecordLoaded fills the text fields, checkbox lists
 * and transport rows. Every dialog opened here is held in the single field checkBoxDialog, and
 * each confirm, cancel or dismiss callback must reset it to null before another dialog can open.
 * toSpinnerPosition and toRentalValue translate between stored codes and spinner positions, and
 * saveRecord reads the fields kept by the dialog callbacks to rebuild the JSON.
 */
package com.syvatix.rent.app.fragment;

import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemSelected;
import butterknife.Unbinder;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.syvatix.rent.app.MainApplication;
import com.syvatix.rent.app.R;
import com.syvatix.rent.app.model.gson.landlord.RentalData;
import com.syvatix.rent.app.model.orm.RentalDataRecord;
import com.syvatix.rent.app.widget.CheckBoxDialogWrapper;
import com.syvatix.rent.app.widget.EditTextDialogWrapper;
import com.syvatix.rent.app.widget.NoDefaultSpinner;
import com.syvatix.rent.app.widget.ShortestLeaseTimeDialogWrapper;
import com.syvatix.rent.app.widget.TransportationDialogWrapper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import unnamed.BusProvider;
import unnamed.DialogPresenter;
import unnamed.FormEvent;
import unnamed.RentalFormOptions;

/**
 * Implements four dialog listener interfaces; all their callbacks write into the selection fields
 * below and clear the shared checkBoxDialog handle.
 */
public class LandlordNewHouseDetailsFragment extends LandlordNewHouseBaseFragment implements CheckBoxDialogWrapper.CheckBoxDialogListener, TransportationDialogWrapper.TransportationListener, ShortestLeaseTimeDialogWrapper.ShortestLeaseTimeListener, EditTextDialogWrapper.DialogListener {

    /**
     * Kept from onCreateView so onDestroyView can release the bound views; ButterKnife's unbind
     * sets the bound view fields back to null.
     */
    public Unbinder butterKnifeUnbinder;
    /**
     * Handle on whichever dialog is open, whether checkbox, transport, lease term or free text;
     * null means none, and every opener checks it so only one dialog shows at a time.
     */
    public DialogPresenter checkBoxDialog;

    /**
     * The Items and landlordIdentities arrays hold the plain resource lists, while the Display
     * arrays are what the spinners show and may be copies with a custom entry at index 0, so a
     * Display longer than its base array means that custom entry exists.
     */
    public String[] shortestLeaseTermItems, shortestLeaseTermDisplay, landlordIdentities, identityDisplay;

    // selected index
    public int identitySelectedIndex = -1;
    /**
     * Both selected indices are positions in the Display arrays, not the base arrays, and stay -1
     * until the user picks a non-final entry or confirms a custom value; index 0 is the custom
     * value whenever one is shown.
     */
    public int shortestLeaseTermSelectedIndex = -1;
    /**
     * Custom lease length and its time unit (1 year, 2 month, 3 day, as formatTimeUnit reads it),
     * taken from the record or the lease-term dialog; saveRecord writes them only when the custom
     * entry is selected.
     */
    public String rentPeriodCustomText;
    public int rentPeriodTimeUnitId;

    // checkbox dialog
    public List<Integer> billTypesSelectedIndices;
    /**
     * Each list holds stored codes, not positions; the lists are created only in onRecordLoaded
     * and replaced in onConfirm, so they are null until one of those runs.
     */
    public List<Integer> publicFacilitiesSelectedIndices;
    public List<Integer> fireFacilitiesSelectedIndices;
    public List<Integer> appliancesSelectedIndices;
    public List<Integer> furnituresSelectedIndices;
    public List<Integer> livingFacilitiesSelectedIndices;

    // traffic dialog data
    public String busStationName;
    /**
     * Walk minutes per station row; a record value of -1 keeps the row hidden on load, and
     * clearing a row in its dialog resets its name to null and minutes to 0.
     */
    public int busWalkTime = 0;

    public String trainStationName;
    public int trainWalkTime = 0;

    public String mrtStationName;
    public int mrtWalkTime = 0;

    public String hsrStationName;
    public int hsrWalkTime = 0;

    /**
     * Order matters: setHintVisible addresses these hints by index, 0 to 5 for the six checkbox
     * rows in this order and 6 to 9 for bus, train, MRT and HSR. A hint is shown while its row
     * holds nothing.
     */
    @BindViews({R.id.textView_hint_other_payment_new_house_detail,
            R.id.textView_hint_public_facilities_new_house_detail,
            R.id.textView_hint_security_and_fire_prevention_new_house_detail,
            R.id.textView_hint_equipment_provision_new_house_detail,
            R.id.textView_hint_furniture_provision_new_house_detail,
            R.id.textView_hint_living_function_new_house_detail,
            R.id.textView_hint_bus_station_new_house_detail,
            R.id.textView_hint_train_station_new_house_detail,
            R.id.textView_hint_mrt_station_new_house_detail,
            R.id.textView_hint_hsr_station_new_house_detail
    }) public TextView[] textViewsSelectionHint;

    // views
    @BindView(R.id.editText_new_house_detail_case_description) public EditText editTextCaseDescription;
    @BindView(R.id.spinner_shortest_lease_term_new_house_detail) public NoDefaultSpinner spinnerShortestLeaseTerm;
    @BindView(R.id.spinner_facing_direction_new_house_detail) public NoDefaultSpinner spinnerFacingDirection;
    @BindView(R.id.spinner_side_room_new_house_detail) public NoDefaultSpinner spinnerSideRoom;
    @BindView(R.id.spinner_public_square_new_house_detail) public NoDefaultSpinner spinnerPublicSquare;
    @BindView(R.id.spinner_security_new_house_detail) public NoDefaultSpinner spinnerSecurity;
    @BindView(R.id.spinner_cook_new_house_detail) public NoDefaultSpinner spinnerCook;
    @BindView(R.id.spinner_pet_new_house_detail) public NoDefaultSpinner spinnerPet;
    @BindView(R.id.spinner_gender_new_house_detail) public NoDefaultSpinner spinnerGender;
    @BindView(R.id.spinner_identity_new_house_detail) public NoDefaultSpinner spinnerIdentity;
    @BindView(R.id.spinner_live_with_landlord_new_house_detail) public NoDefaultSpinner spinnerLiveWithLandlord;
    @BindView(R.id.editText_new_house_detail_additional_caption) public EditText editTextAdditionalCaption;
    @BindView(R.id.textView_bus_station_new_house_detail) public TextView textViewBusStation;
    @BindView(R.id.textView_train_station_new_house_detail) public TextView textViewTrainStation;
    @BindView(R.id.textView_mrt_station_new_house_detail) public TextView textViewMrtStation;
    @BindView(R.id.textView_hsr_station_new_house_detail) public TextView textViewHsrStation;
    @BindView(R.id.textView_other_payment_new_house_detail) public TextView textViewOtherPayment;
    @BindView(R.id.textView_public_facilities_new_house_detail) public TextView textViewPublicFacilities;
    @BindView(R.id.textView_security_and_fire_prevention_new_house_detail) public TextView textViewSecurityAndFirePrevention;
    @BindView(R.id.textView_equipment_provision_new_house_detail) public TextView textViewEquipmentProvision;
    @BindView(R.id.textView_furniture_provision_new_house_detail) public TextView textViewFurnitureProvision;
    @BindView(R.id.textView_living_function_new_house_detail) public TextView textViewLivingFunction;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * Base and display arrays are read separately from the same resource so the display one can
     * later be swapped for a longer copy while the base one keeps the plain list that saveRecord
     * compares lengths against.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        shortestLeaseTermItems = getActivity().getResources().getStringArray(R.array.shortest_lease_term);
        shortestLeaseTermDisplay = getActivity().getResources().getStringArray(R.array.shortest_lease_term);
        landlordIdentities = getActivity().getResources().getStringArray(R.array.identity);
        identityDisplay = getActivity().getResources().getStringArray(R.array.identity);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Inflated without attaching to the container, since the fragment's returned view is added
        // by the fragment manager.
        View rootView = inflater.inflate(R.layout.fragment_landlord_new_house_details, container, false);
        // Binding must come first: onViewBound and every later step reach the views through the
        // ButterKnife fields.
        butterKnifeUnbinder = ButterKnife.bind(this, rootView);
        onViewBound(rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Reports this screen to Google Analytics under a fixed path each time the view is
        // created.
        Tracker tracker = ((MainApplication) getActivity().getApplication()).getTracker(MainApplication.TrackerName.APP_TRACKER);
        tracker.setScreenName("/landlord/new_publish/info02");
        tracker.send(new HitBuilders.AppViewBuilder().build());

        // Posts a FormEvent on the shared bus whenever the view is created; refresh posts
        // FormEvent(0) instead.
        BusProvider.getInstance().post(new FormEvent(1, 1, 2, 3));

        // Spinner positions come from loadRentalData here; the text fields, checkbox lists and
        // transport rows are filled by onRecordLoaded.
        populateSpinners();
        loadRecord();
    }

    /**
     * Paints the three-step progress header: steps 1 and 2 as done with filled circles, muted text
     * and green connecting lines, step 3 as current with a stroked circle and green text.
     */
    @Override
    public void onViewBound(View view) {
        super.onViewBound(view);

        // View.setBackground exists only from API 16, so on older devices the circles keep their
        // layout background while the text and line colours still change.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            view.findViewById(R.id.relativeLayout_progress_1).setBackground(getResources().getDrawable(R.drawable.shape_circle_light_green));
        }
        TextView progress1Txt = (TextView) view.findViewById(R.id.textView_progress_1);
        progress1Txt.setTextColor(getResources().getColor(R.color.smoke_black_alpha_72));

        view.findViewById(R.id.linearLayout_line_1).setBackgroundColor(getResources().getColor(R.color.landlord_green));

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            view.findViewById(R.id.relativeLayout_progress_2).setBackground(getResources().getDrawable(R.drawable.shape_circle_light_green));
        }
        TextView progress2Txt = (TextView) view.findViewById(R.id.textView_progress_2);
        progress2Txt.setTextColor(getResources().getColor(R.color.smoke_black_alpha_72));

        view.findViewById(R.id.linearLayout_line_2).setBackgroundColor(getResources().getColor(R.color.landlord_green));

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            view.findViewById(R.id.relativeLayout_progress_3).setBackground(getResources().getDrawable(R.drawable.shape_circle_light_green_stroke_dark_solid));
        }
        TextView progress3Txt = (TextView) view.findViewById(R.id.textView_progress_3);
        progress3Txt.setTextColor(getResources().getColor(R.color.landlord_green));
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding after super drops the view references; any later callback that touches a bound
        // view would find it null.
        butterKnifeUnbinder.unbind();
    }

    /**
     * Creates an adapter for each spinner and moves it to the position that toSpinnerPosition
     * decodes from loadRentalData; lease term and identity may first get a custom entry at index
     * 0.
     */
    public final void populateSpinners() {
        RentalData rentalData = loadRentalData();

        /** spinners **/

        // shortest lease term; a custom period (position 4) is shown as an extra first entry
        if (rentalData.getRentPeriodID() - 1 == 4) {
            // A stored period ID of 5 marks a custom term, whose text is built by formatTimeUnit
            // from the stored unit and period and shown first; toSpinnerPosition then sends ID 5
            // to that index 0.
            shortestLeaseTermDisplay = insertAt(shortestLeaseTermItems, 0, formatTimeUnit(rentalData.getRentPeriodUnitID(), rentalData.getRentPeriodOtherText()));
        }
        ArrayAdapter<String> shortestLeaseTermSpinnerAdapter = new ArrayAdapter<>(getActivity(), R.layout.spinner_item_right, shortestLeaseTermDisplay);
        shortestLeaseTermSpinnerAdapter.setDropDownViewResource(R.layout.spinner_item_center);
        spinnerShortestLeaseTerm.setAdapter(shortestLeaseTermSpinnerAdapter);
        // Worked mapping: period ID 3 selects position 2; ID 5 selects position 0, the custom
        // entry.
        spinnerShortestLeaseTerm.setSelection(toSpinnerPosition(rentalData.getRentPeriodID(), 1006));

        // facing direction
        ArrayAdapter<String> facingDirectionSpinnerAdapter = new ArrayAdapter<>(getActivity(), R.layout.spinner_item_right, getActivity().getResources().getStringArray(R.array.facing_direction));
        facingDirectionSpinnerAdapter.setDropDownViewResource(R.layout.spinner_item_center);
        spinnerFacingDirection.setAdapter(facingDirectionSpinnerAdapter);
        spinnerFacingDirection.setSelection(toSpinnerPosition(rentalData.getDirLocaID(), 1007));

        // side room
        ArrayAdapter<String> sideRoomSpinnerAdapter = new ArrayAdapter<>(getActivity(), R.layout.spinner_item_right, getActivity().getResources().getStringArray(R.array.side_room));
        sideRoomSpinnerAdapter.setDropDownViewResource(R.layout.spinner_item_center);
        spinnerSideRoom.setAdapter(sideRoomSpinnerAdapter);
        // Side room and public square are stored as positions, so their values are used unchanged.
        spinnerSideRoom.setSelection(toSpinnerPosition(rentalData.getSideRoom(), 1009));

        // public square
        ArrayAdapter<String> publicSquareSpinnerAdapter = new ArrayAdapter<>(getActivity(), R.layout.spinner_item_right, getActivity().getResources().getStringArray(R.array.public_square));
        publicSquareSpinnerAdapter.setDropDownViewResource(R.layout.spinner_item_center);
        spinnerPublicSquare.setAdapter(publicSquareSpinnerAdapter);
        spinnerPublicSquare.setSelection(toSpinnerPosition(rentalData.getPublicSquare(), 1010));

        // security
        ArrayAdapter<String> securitySpinnerAdapter = new ArrayAdapter<>(getActivity(), R.layout.spinner_item_right, getActivity().getResources().getStringArray(R.array.security));
        securitySpinnerAdapter.setDropDownViewResource(R.layout.spinner_item_center);
        spinnerSecurity.setAdapter(securitySpinnerAdapter);
        spinnerSecurity.setSelection(toSpinnerPosition(rentalData.getManageTypeID(), 1011));

        // can cook
        ArrayAdapter<String> cookSpinnerAdapter = new ArrayAdapter<>(getActivity(), R.layout.spinner_item_right, getActivity().getResources().getStringArray(R.array.cook));
        cookSpinnerAdapter.setDropDownViewResource(R.layout.spinner_item_center);
        spinnerCook.setAdapter(cookSpinnerAdapter);
        spinnerCook.setSelection(toSpinnerPosition(rentalData.getLimToCook(), 1012));

        // can pet
        ArrayAdapter<String> petSpinnerAdapter = new ArrayAdapter<>(getActivity(), R.layout.spinner_item_right, getActivity().getResources().getStringArray(R.array.pet));
        petSpinnerAdapter.setDropDownViewResource(R.layout.spinner_item_center);
        spinnerPet.setAdapter(petSpinnerAdapter);
        spinnerPet.setSelection(toSpinnerPosition(rentalData.getLimPet(), 1013));

        // gender
        ArrayAdapter<String> genderSpinnerAdapter = new ArrayAdapter<>(getActivity(), R.layout.spinner_item_right, getActivity().getResources().getStringArray(R.array.gender));
        genderSpinnerAdapter.setDropDownViewResource(R.layout.spinner_item_center);
        spinnerGender.setAdapter(genderSpinnerAdapter);
        spinnerGender.setSelection(toSpinnerPosition(rentalData.getLimGender(), 1014));

        // identity
        if (rentalData.getLimPositionID() - 1 == 4) {
            // Identity ID 5 likewise shows the stored free text as entry 0, without any
            // formatting.
            identityDisplay = insertAt(landlordIdentities, 0, rentalData.getLimPositionOtherText());
        }
        ArrayAdapter<String> identitySpinnerAdapter = new ArrayAdapter<>(getActivity(), R.layout.spinner_item_right, identityDisplay);
        identitySpinnerAdapter.setDropDownViewResource(R.layout.spinner_item_center);
        spinnerIdentity.setAdapter(identitySpinnerAdapter);
        spinnerIdentity.setSelection(toSpinnerPosition(rentalData.getLimPositionID(), 1015));

        // live with landlord
        ArrayAdapter<String> liveWithLandlordSpinnerAdapter = new ArrayAdapter<>(getActivity(), R.layout.spinner_item_right, getActivity().getResources().getStringArray(R.array.live_with_landlord));
        liveWithLandlordSpinnerAdapter.setDropDownViewResource(R.layout.spinner_item_center);
        spinnerLiveWithLandlord.setAdapter(liveWithLandlordSpinnerAdapter);
        spinnerLiveWithLandlord.setSelection(toSpinnerPosition(rentalData.getLimWithLandlord(), 1016));
    }

    @Override
    public void onRecordLoaded(RentalDataRecord rentalDataRecord) {
        super.onRecordLoaded(rentalDataRecord);
        if (rentalDataRecord == null) {
            return;
        }
        RentalData rentalData = gson.fromJson(rentalDataRecord.rentalData, RentalData.class);

        editTextCaseDescription.setText(rentalData.getCaseDesText());
        editTextAdditionalCaption.setText(rentalData.getOtherMemo());

        // Each list is rebuilt from a new empty list, so codes from an earlier load cannot remain;
        // collectSelection then adds only codes that have a label.
        billTypesSelectedIndices = new ArrayList<>();
        // Hint visibility follows the raw stored list, before codes without a label are dropped,
        // so a list of only unlabeled codes hides the hint while showing no text.
        setHintVisible(0, rentalData.getOtherFees().size() == 0);
        collectSelection(billTypesSelectedIndices, rentalData.getOtherFees(), RentalFormOptions.billTypeLabels, textViewOtherPayment);

        publicFacilitiesSelectedIndices = new ArrayList<>();
        setHintVisible(1, rentalData.getPublicFacilities().size() == 0);
        collectSelection(publicFacilitiesSelectedIndices, rentalData.getPublicFacilities(), RentalFormOptions.facilityLabels, textViewPublicFacilities);

        fireFacilitiesSelectedIndices = new ArrayList<>();
        setHintVisible(2, rentalData.getFireSafetyEquipments().size() == 0);
        collectSelection(fireFacilitiesSelectedIndices, rentalData.getFireSafetyEquipments(), RentalFormOptions.safetyLabels, textViewSecurityAndFirePrevention);

        appliancesSelectedIndices = new ArrayList<>();
        setHintVisible(3, rentalData.getAppliances().size() == 0);
        collectSelection(appliancesSelectedIndices, rentalData.getAppliances(), RentalFormOptions.applianceLabels, textViewEquipmentProvision);

        furnituresSelectedIndices = new ArrayList<>();
        setHintVisible(4, rentalData.getFurnitures().size() == 0);
        collectSelection(furnituresSelectedIndices, rentalData.getFurnitures(), RentalFormOptions.furnitureLabels, textViewFurnitureProvision);

        livingFacilitiesSelectedIndices = new ArrayList<>();
        setHintVisible(5, rentalData.getLivingFacilities().size() == 0);
        collectSelection(livingFacilitiesSelectedIndices, rentalData.getLivingFacilities(), RentalFormOptions.nearbyPlaceLabels, textViewLivingFunction);

        // Custom lease values are copied even when the stored period is not custom; saveRecord
        // decides whether to write them back.
        rentPeriodCustomText = rentalData.getRentPeriodOtherText();
        rentPeriodTimeUnitId = rentalData.getRentPeriodUnitID();

        /** transportation Dialog data **/
        busStationName = rentalData.getTrafficBusName();
        busWalkTime = rentalData.getTrafficBusTimeMinutes();
        // A row is shown only with both a name and a walk time other than -1; otherwise its hint
        // keeps whatever visibility the layout gave it. The minutes are turned into a string for
        // format_transportation.
        if (busWalkTime != -1 && busStationName != null) {
            textViewBusStation.setText(String.format(getString(R.string.format_transportation), busStationName, Integer.toString(busWalkTime)));
            setHintVisible(6, false);
        }

        trainStationName = rentalData.getTrafficTrainName();
        trainWalkTime = rentalData.getTrafficTrainTimeMinutes();
        if (trainWalkTime != -1 && trainStationName != null) {
            textViewTrainStation.setText(String.format(getString(R.string.format_transportation), trainStationName, Integer.toString(trainWalkTime)));
            setHintVisible(7, false);
        }

        mrtStationName = rentalData.getTrafficTransitName();
        mrtWalkTime = rentalData.getTrafficTransitTimeMinutes();
        if (mrtWalkTime != -1 && mrtStationName != null) {
            textViewMrtStation.setText(String.format(getString(R.string.format_transportation), mrtStationName, Integer.toString(mrtWalkTime)));
            setHintVisible(8, false);
        }

        hsrStationName = rentalData.getTrafficRailName();
        hsrWalkTime = rentalData.getTrafficRailTimeMinutes();
        if (hsrWalkTime != -1 && hsrStationName != null) {
            textViewHsrStation.setText(String.format(getString(R.string.format_transportation), hsrStationName, Integer.toString(hsrWalkTime)));
            setHintVisible(9, false);
        }
    }

    @Override
    public void saveRecord(RentalDataRecord rentalDataRecord) {
        // Starts from the record's current JSON so fields set by other steps are kept, overwrites
        // this step's fields from the views and selection state, writes the JSON back and hands
        // the record to the base class.
        RentalData rentalData = gson.fromJson(rentalDataRecord.rentalData, RentalData.class);

        rentalData.setCaseDesText(editTextCaseDescription.getText().toString());
        rentalData.setOtherFees(billTypesSelectedIndices);

        // A display longer than the base list means a custom entry sits at index 0, so each other
        // entry is one above its base index. With a custom entry, index 3 gives position 2 and ID
        // 3, and index 0 gives ID 5 with the custom text and unit; without one, index 2 gives ID
        // 3.
        boolean hasOthers = shortestLeaseTermItems.length < shortestLeaseTermDisplay.length;
        boolean isOthers = hasOthers && shortestLeaseTermSelectedIndex == 0;
        int position = hasOthers ? (shortestLeaseTermSelectedIndex - 1) : shortestLeaseTermSelectedIndex;
        // Any non-custom choice clears the custom text to null and the unit to 0.
        rentalData.setRentPeriodOtherText(isOthers ? rentPeriodCustomText : null);
        rentalData.setRentPeriodUnitID(isOthers ? rentPeriodTimeUnitId : 0);
        // With no selection recorded the index stays -1, which saves ID 0 when there is no custom
        // entry and ID -1 when there is one.
        rentalData.setRentPeriodID(toRentalValue(isOthers ? 4 : position, 1006));

        // The remaining spinners are read straight from their widgets; toRentalValue adds 1 except
        // for side room and public square, so a position of -1 would save 0 or -1 respectively.
        rentalData.setDirLocaID(toRentalValue(spinnerFacingDirection.getSelectedItemPosition(), 1007));
        rentalData.setSideRoom(toRentalValue(spinnerSideRoom.getSelectedItemPosition(), 1009));
        rentalData.setPublicSquare(toRentalValue(spinnerPublicSquare.getSelectedItemPosition(), 1010));
        rentalData.setManageTypeID(toRentalValue(spinnerSecurity.getSelectedItemPosition(), 1011));
        rentalData.setLimToCook(toRentalValue(spinnerCook.getSelectedItemPosition(), 1012));
        rentalData.setLimPet(toRentalValue(spinnerPet.getSelectedItemPosition(), 1013));
        rentalData.setLimGender(toRentalValue(spinnerGender.getSelectedItemPosition(), 1014));

        // Identity uses the same custom-entry test as the lease term; its custom text is read back
        // from the displayed entry, since no separate field holds it.
        hasOthers = landlordIdentities.length < identityDisplay.length;
        isOthers = hasOthers && identitySelectedIndex == 0;
        position = hasOthers ? (identitySelectedIndex - 1) : identitySelectedIndex;
        rentalData.setLimPositionOtherText(isOthers ? identityDisplay[0] : null);
        rentalData.setLimPositionID(toRentalValue(isOthers ? 4 : position, 1015));

        rentalData.setLimWithLandlord(toRentalValue(spinnerLiveWithLandlord.getSelectedItemPosition(), 1016));
        rentalData.setOtherMemo(editTextAdditionalCaption.getText().toString());

        // The lists are stored as held; they are null if no record was loaded and no checkbox
        // dialog was confirmed.
        rentalData.setPublicFacilities(publicFacilitiesSelectedIndices);
        rentalData.setFireSafetyEquipments(fireFacilitiesSelectedIndices);
        rentalData.setAppliances(appliancesSelectedIndices);
        rentalData.setFurnitures(furnituresSelectedIndices);
        rentalData.setLivingFacilities(livingFacilitiesSelectedIndices);

        // Station names and minutes are stored as the transport callbacks left them, null and 0
        // for a cleared row.
        rentalData.setTrafficBusName(busStationName);
        rentalData.setTrafficBusTimeMinutes(busWalkTime);

        rentalData.setTrafficTrainName(trainStationName);
        rentalData.setTrafficTrainTimeMinutes(trainWalkTime);

        rentalData.setTrafficTransitName(mrtStationName);
        rentalData.setTrafficTransitTimeMinutes(mrtWalkTime);

        rentalData.setTrafficRailName(hsrStationName);
        rentalData.setTrafficRailTimeMinutes(hsrWalkTime);

        // The JSON is written back before super.saveRecord so the base class receives the record
        // with this step's data already inside.
        rentalDataRecord.rentalData = gson.toJson(rentalData);

        super.saveRecord(rentalDataRecord);
    }

    @Override
    public void refresh() {
        super.refresh();

        // After the base refresh, posts FormEvent(0) on the shared bus for its subscribers.
        BusProvider.getInstance().post(new FormEvent(0));
    }

    public final void setHintVisible(int index, boolean isVisible) {
        // INVISIBLE keeps the hint's layout space, so the row does not shift when it hides; the
        // index follows the textViewsSelectionHint order.
        textViewsSelectionHint[index].setVisibility(isVisible ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * Shows a list's labels joined by comma and blank, skipping codes with no label without
     * removing them. Example: a list [2, 9] with only 2 mapped shows one label while the list
     * still holds 9.
     */
    public final void showSelectionLabels(List<Integer> selectedIndices, HashMap<Integer, Integer> labelSource, TextView textView) {
        List<String> labels = new ArrayList<>();
        for (int i : selectedIndices) {
            if (labelSource.containsKey(i)) {
                labels.add(getString(labelSource.get(i)));
            }
        }
        textView.setText(TextUtils.join(getString(R.string.symbol_comma) + getString(R.string.symbol_blank), labels));
    }

    /**
     * Unlike showSelectionLabels it also filters: only codes found in labelSource reach
     * dataReceiver, in their stored order, so unknown codes are dropped and not saved again.
     * Example: values [1, 7, 3] with no label for 7 give dataReceiver [1, 3] and two labels.
     */
    public final void collectSelection(List<Integer> dataReceiver, List<Integer> values, HashMap<Integer, Integer> labelSource, TextView textView) {
        List<String> selectedLabels = new ArrayList<>();
        for (int value : values) {
            if (labelSource.containsKey(value)) {
                dataReceiver.add(value);
                selectedLabels.add(getString(labelSource.get(value)));
            }
        }
        textView.setText(TextUtils.join(getString(R.string.symbol_comma) + getString(R.string.symbol_blank), selectedLabels));
    }

    // column codes: 1006 rent period, 1007 facing direction, 1009 side room, 1010 public square,
    // 1011 manage type, 1012 cook, 1013 pet, 1014 gender, 1015 identity, 1016 live with landlord;
    // side room and public square are stored as the spinner position itself
    public final int toSpinnerPosition(int value, int column) {
        // The decrement acts on the parameter copy only. ID columns are 1-based, so ID n maps to
        // position n-1; for lease term and identity, position 4 (ID 5, the custom value) is
        // redirected to 0 where the custom entry sits. An unlisted column returns -1.
        int pos = -1;

        switch (column) {
            case 1006:
                pos = --value;
                if (pos == 4) {
                    pos = 0;
                }
                break;
            case 1007:
                pos = --value;
                break;
            case 1011:
                pos = --value;
                break;
            case 1012:
                pos = --value;
                break;
            case 1013:
                pos = --value;
                break;
            case 1014:
                pos = --value;
                break;
            case 1015:
                pos = --value;
                if (pos == 4) {
                    pos = 0;
                }
                break;
            case 1016:
                pos = --value;
                break;
            case 1009:
            case 1010:
                pos = value;
                break;
        }

        return pos;
    }

    /**
     * Inverse of toSpinnerPosition for the plain case: position p gives ID p+1, side room and
     * public square keep p, and an unlisted column gives -1. The custom-entry shift is handled by
     * saveRecord before this call, which passes 4 to get ID 5.
     */
    public final int toRentalValue(int position, int column) {
        int value = -1;

        switch (column) {
            case 1006:
                value = ++position;
                break;
            case 1007:
                value = ++position;
                break;
            case 1011:
                value = ++position;
                break;
            case 1012:
                value = ++position;
                break;
            case 1013:
                value = ++position;
                break;
            case 1014:
                value = ++position;
                break;
            case 1015:
                value = ++position;
                break;
            case 1016:
                value = ++position;
                break;
            case 1009:
            case 1010:
                value = position;
                break;
        }

        return value;
    }

    /** event handlers **/

    @OnClick({R.id.relativeLayout_select_other_payment_new_house_detail, R.id.relativeLayout_public_facilities_new_house_detail, R.id.relativeLayout_security_and_fire_prevention_new_house_detail, R.id.relativeLayout_equipment_provision_new_house_detail, R.id.relativeLayout_furniture_provision_new_house_detail, R.id.relativeLayout_living_function_new_house_detail})
    public void btnCheckBoxDialog(View view) {
        // Does nothing while another dialog is open. The clicked row picks the title and the list
        // to preselect, and its view ID goes to the wrapper and comes back in onConfirm to choose
        // which list to replace; the list passed may be null before a record loads.
        if (checkBoxDialog == null) {
            int titleResId = R.string.label_new_house_detail_section_title_equipment_and_facilities;
            List<Integer> selectedIndices = new ArrayList<>();

            switch (view.getId()) {
                case R.id.relativeLayout_select_other_payment_new_house_detail:
                    titleResId = R.string.label_new_house_detail_section_title_other_payment;
                    selectedIndices = billTypesSelectedIndices;
                    break;
                case R.id.relativeLayout_public_facilities_new_house_detail:
                    titleResId = R.string.label_new_house_detail_section_title_public_facilities;
                    selectedIndices = publicFacilitiesSelectedIndices;
                    break;
                case R.id.relativeLayout_security_and_fire_prevention_new_house_detail:
                    titleResId = R.string.label_new_house_detail_section_title_security_and_fire_prevention;
                    selectedIndices = fireFacilitiesSelectedIndices;
                    break;
                case R.id.relativeLayout_equipment_provision_new_house_detail:
                    titleResId = R.string.label_new_house_detail_section_title_equipment_provision;
                    selectedIndices = appliancesSelectedIndices;
                    break;
                case R.id.relativeLayout_furniture_provision_new_house_detail:
                    titleResId = R.string.label_new_house_detail_section_title_furniture_provision;
                    selectedIndices = furnituresSelectedIndices;
                    break;
                case R.id.relativeLayout_living_function_new_house_detail:
                    titleResId = R.string.label_new_house_detail_section_title_living_function;
                    selectedIndices = livingFacilitiesSelectedIndices;
                    break;
            }

            CheckBoxDialogWrapper checkBoxDialogWrapper = new CheckBoxDialogWrapper(getActivity(), this);
            checkBoxDialogWrapper.setSelectedItemId(view.getId());
            checkBoxDialogWrapper.setTitleResId(titleResId);
            checkBoxDialogWrapper.setSelectedValues(selectedIndices);

            // Assigned before show so later clicks find a dialog open and the listener callbacks
            // can dismiss it through this handle.
            checkBoxDialog = new DialogPresenter(getActivity(), checkBoxDialogWrapper);
            checkBoxDialog.create();
            checkBoxDialog.setCancelable(false);
            checkBoxDialog.show();
        }
    }

    @OnClick({R.id.relativeLayout_bus_station_new_house_detail, R.id.relativeLayout_train_station_new_house_detail, R.id.relativeLayout_mrt_station_new_house_detail, R.id.relativeLayout_hsr_station_new_house_detail})
    public void btnTransportation(View view) {
        // Same single-dialog guard; the clicked station's current name and minutes prefill the
        // dialog, and the row's view ID returns as selectedItemId in onTransportationConfirmed.
        // The name may be null when the row is empty.
        if (checkBoxDialog == null) {
            int titleResId = R.string.label_new_house_detail_section_title_transportation;
            int walkTime = 0;
            int hintResId = 0;
            String stationName = "";

            switch (view.getId()) {
                case R.id.relativeLayout_bus_station_new_house_detail:
                    titleResId = R.string.label_new_house_detail_section_title_bus_station;
                    hintResId = R.string.hint_new_house_bus_station;
                    stationName = busStationName;
                    walkTime = busWalkTime;
                    break;
                case R.id.relativeLayout_train_station_new_house_detail:
                    titleResId = R.string.label_new_house_detail_section_title_train_station;
                    hintResId = R.string.hint_new_house_train_station;
                    stationName = trainStationName;
                    walkTime = trainWalkTime;
                    break;
                case R.id.relativeLayout_mrt_station_new_house_detail:
                    titleResId = R.string.label_new_house_detail_section_title_mrt_station;
                    hintResId = R.string.hint_new_house_mrt_station;
                    stationName = mrtStationName;
                    walkTime = mrtWalkTime;
                    break;
                case R.id.relativeLayout_hsr_station_new_house_detail:
                    titleResId = R.string.label_new_house_detail_section_title_hsr_station;
                    hintResId = R.string.hint_new_house_hsr_station;
                    stationName = hsrStationName;
                    walkTime = hsrWalkTime;
                    break;
            }

            TransportationDialogWrapper transportationDialogWrapper = new TransportationDialogWrapper(getActivity(), this);
            transportationDialogWrapper.setTitleResId(titleResId);
            transportationDialogWrapper.setStationId(view.getId());
            transportationDialogWrapper.setWalkTime(walkTime);
            transportationDialogWrapper.setStationName(stationName);
            transportationDialogWrapper.setHintResId(hintResId);

            checkBoxDialog = new DialogPresenter(getActivity(), transportationDialogWrapper);
            checkBoxDialog.create();
            checkBoxDialog.setCancelable(false);
            checkBoxDialog.show();
        }
    }

    @OnItemSelected({R.id.spinner_identity_new_house_detail, R.id.spinner_shortest_lease_term_new_house_detail})
    public void onSpinnerSelected(AdapterView<?> parent, View view, int position, long id) {
        // paused comes from the base class; selections reported while paused are ignored, so they
        // neither open a dialog nor change the saved indices.
        if (paused) {
            return;
        }

        switch (parent.getId()) {
            case R.id.spinner_shortest_lease_term_new_house_detail:
                // The last entry of each spinner triggers a custom value: choosing it opens the
                // matching dialog instead of recording an index, and the dismiss or cancel
                // callbacks later move the spinner back. An inserted custom entry shifts the
                // others, but the trigger stays last.
                if (position == (spinnerShortestLeaseTerm.getCount() - 1)) {
                    if (checkBoxDialog == null) {
                        ShortestLeaseTimeDialogWrapper dialog = new ShortestLeaseTimeDialogWrapper(getActivity(), this);
                        checkBoxDialog = new DialogPresenter(getActivity(), dialog);
                        checkBoxDialog.create();
                        checkBoxDialog.setCancelable(false);
                        checkBoxDialog.show();
                    }
                } else {
                    // Any other position is remembered as an index into the current display array,
                    // which saveRecord later decodes.
                    shortestLeaseTermSelectedIndex = spinnerShortestLeaseTerm.getSelectedItemPosition();
                }
                break;
            case R.id.spinner_identity_new_house_detail:
                if (position == (spinnerIdentity.getCount() - 1)) {
                    if (checkBoxDialog == null) {
                        // custom text input
                        EditTextDialogWrapper dialog = new EditTextDialogWrapper(getActivity(), this);
                        // The title string ID doubles as the request code that the text callbacks
                        // switch on. Unlike the other dialogs, this one is not made
                        // non-cancelable.
                        dialog.setRequestCode(R.string.label_new_house_detail_section_title_other_identity);
                        dialog.setHintResId(R.string.hint_new_house_other_identity);
                        checkBoxDialog = new DialogPresenter(getActivity(), dialog);
                        checkBoxDialog.create();
                        checkBoxDialog.show();
                    }
                } else {
                    identitySelectedIndex = spinnerIdentity.getSelectedItemPosition();
                }
                break;
        }
    }

    @Override
    public void onConfirm(int selectedItemId, List<Integer> selectedIndices) {
        switch (selectedItemId) {
            case R.id.relativeLayout_security_and_fire_prevention_new_house_detail:
                fireFacilitiesSelectedIndices = selectedIndices;
                setHintVisible(2, fireFacilitiesSelectedIndices.size() == 0);
                showSelectionLabels(fireFacilitiesSelectedIndices, RentalFormOptions.safetyLabels, textViewSecurityAndFirePrevention);
                break;
            case R.id.relativeLayout_public_facilities_new_house_detail:
                publicFacilitiesSelectedIndices = selectedIndices;
                setHintVisible(1, publicFacilitiesSelectedIndices.size() == 0);
                showSelectionLabels(publicFacilitiesSelectedIndices, RentalFormOptions.facilityLabels, textViewPublicFacilities);
                break;
            case R.id.relativeLayout_select_other_payment_new_house_detail:
                billTypesSelectedIndices = selectedIndices;
                setHintVisible(0, billTypesSelectedIndices.size() == 0);
                showSelectionLabels(billTypesSelectedIndices, RentalFormOptions.billTypeLabels, textViewOtherPayment);
                break;
            case R.id.relativeLayout_equipment_provision_new_house_detail:
                appliancesSelectedIndices = selectedIndices;
                setHintVisible(3, appliancesSelectedIndices.size() == 0);
                showSelectionLabels(appliancesSelectedIndices, RentalFormOptions.applianceLabels, textViewEquipmentProvision);
                break;
            case R.id.relativeLayout_furniture_provision_new_house_detail:
                furnituresSelectedIndices = selectedIndices;
                setHintVisible(4, furnituresSelectedIndices.size() == 0);
                showSelectionLabels(furnituresSelectedIndices, RentalFormOptions.furnitureLabels, textViewFurnitureProvision);
                break;
            case R.id.relativeLayout_living_function_new_house_detail:
                livingFacilitiesSelectedIndices = selectedIndices;
                setHintVisible(5, livingFacilitiesSelectedIndices.size() == 0);
                showSelectionLabels(livingFacilitiesSelectedIndices, RentalFormOptions.nearbyPlaceLabels, textViewLivingFunction);
                break;
        }

        // Dismissing and clearing the handle is needed here; otherwise the guard in the click
        // handlers would block every later dialog.
        checkBoxDialog.dismiss();
        checkBoxDialog = null;
    }

    @Override
    public void onTransportationConfirmed(int selectedItemId, String stationName, int walkTime) {
        // A null station name from the dialog means the row was cleared: name becomes null,
        // minutes 0, text empty and the hint shown again. Otherwise the row shows the station and
        // minutes through format_transportation.
        boolean fakeSelection = stationName == null;

        switch (selectedItemId) {
            case R.id.relativeLayout_bus_station_new_house_detail:
                busStationName = fakeSelection ? null : stationName;
                busWalkTime = fakeSelection ? 0 : walkTime;
                textViewBusStation.setText(fakeSelection ? null : String.format(getString(R.string.format_transportation), busStationName, Integer.toString(busWalkTime)));
                setHintVisible(6, fakeSelection);
                break;
            case R.id.relativeLayout_train_station_new_house_detail:
                trainStationName = fakeSelection ? null : stationName;
                trainWalkTime = fakeSelection ? 0 : walkTime;
                textViewTrainStation.setText(fakeSelection ? null : String.format(getString(R.string.format_transportation), trainStationName, Integer.toString(trainWalkTime)));
                setHintVisible(7, fakeSelection);
                break;
            case R.id.relativeLayout_mrt_station_new_house_detail:
                mrtStationName = fakeSelection ? null : stationName;
                mrtWalkTime = fakeSelection ? 0 : walkTime;
                textViewMrtStation.setText(fakeSelection ? null : String.format(getString(R.string.format_transportation), mrtStationName, Integer.toString(mrtWalkTime)));
                setHintVisible(8, fakeSelection);
                break;
            case R.id.relativeLayout_hsr_station_new_house_detail:
                hsrStationName = fakeSelection ? null : stationName;
                hsrWalkTime = fakeSelection ? 0 : walkTime;
                textViewHsrStation.setText(fakeSelection ? null : String.format(getString(R.string.format_transportation), hsrStationName, Integer.toString(hsrWalkTime)));
                setHintVisible(9, fakeSelection);
                break;
        }

        checkBoxDialog.dismiss();
        checkBoxDialog = null;
    }

    @Override
    public void onConfirm(int requestCode, String text) {
        switch (requestCode) {
            case R.string.label_new_house_detail_section_title_other_identity:
                identityDisplay = insertAt(landlordIdentities, 0, text);
                ArrayAdapter<String> indentityAdapter = new ArrayAdapter<>(getActivity(), R.layout.spinner_item_right, identityDisplay);
                indentityAdapter.setDropDownViewResource(R.layout.spinner_item_center);
                spinnerIdentity.setAdapter(indentityAdapter);
                identitySelectedIndex = 0;
                spinnerIdentity.setSelection(identitySelectedIndex);
                break;
        }

        checkBoxDialog.dismiss();
        checkBoxDialog = null;
    }

    @Override
    public void onDismissed(int requestCode) {
        switch (requestCode) {
            case R.string.label_new_house_detail_section_title_other_identity:
                if (identitySelectedIndex == -1) {
                    identitySelectedIndex = 0;
                }
                spinnerIdentity.setSelection(identitySelectedIndex);
                break;
        }

        checkBoxDialog = null;
    }

    @Override
    public void onCancelled(int requestCode) {
        switch (requestCode) {
            case R.string.label_new_house_detail_section_title_other_identity:
                if (identitySelectedIndex == -1) {
                    identitySelectedIndex = 0;
                }
                spinnerIdentity.setSelection(identitySelectedIndex);
                break;
        }

        checkBoxDialog.dismiss();
        checkBoxDialog = null;
    }

    @Override
    public void onLeaseTimeConfirmed(String timePeriod, int timeUnitId, String dateText) {
        rentPeriodCustomText = timePeriod;
        rentPeriodTimeUnitId = timeUnitId;
        shortestLeaseTermDisplay = insertAt(shortestLeaseTermItems, 0, dateText);
        ArrayAdapter<String> shortestLeaseTermSpinnerAdapter = new ArrayAdapter<>(getActivity(), R.layout.spinner_item_right, shortestLeaseTermDisplay);
        shortestLeaseTermSpinnerAdapter.setDropDownViewResource(R.layout.spinner_item_center);
        spinnerShortestLeaseTerm.setAdapter(shortestLeaseTermSpinnerAdapter);
        shortestLeaseTermSelectedIndex = 0;
        spinnerShortestLeaseTerm.setSelection(shortestLeaseTermSelectedIndex);

        checkBoxDialog.dismiss();
        checkBoxDialog = null;
    }

    @Override
    public void onCheckBoxDialogDismissed() {
        checkBoxDialog = null;
    }

    @Override
    public void onDismissed() {
        if (shortestLeaseTermSelectedIndex == -1) {
            shortestLeaseTermSelectedIndex = 0;
        }
        spinnerShortestLeaseTerm.setSelection(shortestLeaseTermSelectedIndex);
        checkBoxDialog = null;
    }

    @Override
    public void onTransportationDialogDismissed() {
        checkBoxDialog = null;
    }

    @Override
    public void onCancel() {
        checkBoxDialog.dismiss();
        checkBoxDialog = null;
    }

    @Override
    public void onCancelled() {
        if (shortestLeaseTermSelectedIndex == -1) {
            shortestLeaseTermSelectedIndex = 0;
        }
        spinnerShortestLeaseTerm.setSelection(shortestLeaseTermSelectedIndex);
        checkBoxDialog.dismiss();
        checkBoxDialog = null;
    }

    @Override
    public void onTransportationCancelled() {
        checkBoxDialog.dismiss();
        checkBoxDialog = null;
    }

    /** helpers **/
    // time unit ids: 1 year, 2 month, 3 day
    public final String formatTimeUnit(int timeUnitId, String timePeriod) {
        // Fills the year, month or day format with the period text; any other unit ID, including
        // the 0 saved for non-custom terms, yields an empty string. Example: unit 2 with period
        // "6" uses format_time_unit_month.
        String text = "";

        switch (timeUnitId) {
            case 1:
                text = String.format(getString(R.string.format_time_unit_year), timePeriod);
                break;
            case 2:
                text = String.format(getString(R.string.format_time_unit_month), timePeriod);
                break;
            case 3:
                text = String.format(getString(R.string.format_time_unit_day), timePeriod);
                break;
        }

        return text;
    }
}
