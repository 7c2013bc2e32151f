/*
 * Runs the contact step of a landlord's new-listing form. It binds the landlord and contact
 * fields, and while the first identity is selected it mirrors the landlord's name and gender into
 * the contact fields. Saved form state travels as JSON in a RentalDataRecord: onRecordLoaded
 * parses it into the widgets and saveRecord rewrites it field by field. The identity spinner
 * decides which fields show and which warning dialogs open, and a selection counter stops the
 * callbacks fired during spinner setup from raising dialogs. refresh() validates the form in
 * ordered steps, checks a non-empty mobile number on the server, and only then posts the next
 * FormEvent carrying the rental data.
 */
package com.syvatix.rent.app.fragment;

import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;
import butterknife.OnItemSelected;
import butterknife.OnTextChanged;
import butterknife.Unbinder;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.syvatix.rent.app.MainApplication;
import com.syvatix.rent.app.R;
import com.syvatix.rent.app.model.DataProvider;
import com.syvatix.rent.app.model.SyvaTixAPI;
import com.syvatix.rent.app.model.SyvaTixErrorHandler;
import com.syvatix.rent.app.model.gson.AgentMobileResult;
import com.syvatix.rent.app.model.gson.landlord.RentalData;
import com.syvatix.rent.app.model.orm.RentalDataRecord;
import com.syvatix.rent.app.widget.InformationDialogWrapper;
import com.syvatix.rent.app.widget.RadioButtonGroupTableLayout;
import com.syvatix.rent.app.widget.WebViewDialogWrapper;
import com.evtenex.android.common.libs.validator.AbstractValidator;
import com.evtenex.android.common.libs.validator.ErrorMessageCallback;
import com.evtenex.android.common.libs.validator.TextColorHolder;
import com.evtenex.android.common.libs.validator.Validate;
import com.evtenex.android.common.libs.validator.ViewHolder;
import com.evtenex.android.common.libs.validator.validate.OrTwoRequiredValidate;
import com.evtenex.android.common.libs.validator.validator.EmailValidator;
import com.evtenex.android.common.libs.validator.validator.NotEmptyValidator;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

import unnamed.BusProvider;
import unnamed.CellPhoneValidator;
import unnamed.CroutonHelper;
import unnamed.DialogPresenter;
import unnamed.EventTracker;
import unnamed.FormEvent;
import unnamed.ScrollHelper;

/**
 * Implements ErrorMessageCallback so every Validate built in initValidators reports through
 * onError, and WebViewDialogListener so the agreement dialog clears dialogPresenter through
 * onDismissed.
 */
public class LandlordNewHouseContactDetailsFragment extends LandlordNewHouseBaseFragment implements ErrorMessageCallback, WebViewDialogWrapper.WebViewDialogListener {
    /**
     * Log tag returned by getLogTag and used in the layout listener's debug output.
     */
    public static final String TAG2 = LandlordNewHouseContactDetailsFragment.class.getSimpleName();

    @BindView(R.id.textView_intermediate_agreement)                                  public TextView      textViewIntermediateAgreement;
    @BindView(R.id.editText_new_house_contact_detail_last_name)                      public EditText      editTextLandlordLastName;
    @BindView(R.id.editText_new_house_contact_detail_first_name)                     public EditText      editTextLandlordFirstName;
    /**
     * Holds the landlord gender buttons; onViewCreated attaches genderRadioClickListener to it so
     * landlord gender clicks can be mirrored.
     */
    @BindView(R.id.radioGroup_gender)                                                public RadioButtonGroupTableLayout landlordGenderTableLayout;
    @BindView(R.id.radioButton_gender_male)                                          public RadioButton radioButtonLandlordGenderMale;
    @BindView(R.id.radioButton_gender_female)                                        public RadioButton radioButtonLandlordGenderFemale;
    /**
     * Spinner positions 0 to 4 map to agent position IDs 1, 2, 4, 5 and 6 through
     * spinnerSelectionToAgentPositionID, and back through positionIdToSpinnerIndex.
     */
    @BindView(R.id.spinner_contact_identity_new_house_contact_detail)                public Spinner       spinnerContactIdentity;
    @BindView(R.id.editText_new_house_contact_detail_contact_identity_no)            public EditText      editTextContactIdentityNo;
    @BindView(R.id.editText_new_house_contact_detail_contact_last_name)              public EditText      editTextContactLastName;
    @BindView(R.id.editText_new_house_contact_detail_contact_first_name)             public EditText      editTextContactFirstName;
    @BindView(R.id.radioButton_contact_gender_male)                                  public RadioButton radioButtonContactGenderMale;
    @BindView(R.id.radioButton_contact_gender_female)                                public RadioButton radioButtonContactGenderFemale;
    @BindView(R.id.editText_new_house_contact_detail_company_full_name)              public EditText      editTextCompanyName;
    @BindView(R.id.editText_new_house_contact_detail_email)                          public EditText      editTextContactEmail;
    @BindView(R.id.editText_new_house_contact_detail_phone_number)                   public EditText      editTextContactPhoneNumber;
    @BindView(R.id.editText_new_house_contact_detail_daytime_dialing_code)           public EditText      editTextContactAreaCodeDaytime;
    @BindView(R.id.editText_new_house_contact_detail_daytime_local_phone_number)     public EditText      editTextContactPhoneNumberDaytime;
    @BindView(R.id.editText_new_house_contact_detail_daytime_extension)              public EditText      editTextContactExtensionDaytime;
    @BindView(R.id.editText_new_house_contact_detail_night_dialing_code)             public EditText      editTextContactAreaCodeNight;
    @BindView(R.id.editText_new_house_contact_detail_night_local_phone_number)       public EditText      editTextContactPhoneNumberNight;
    @BindView(R.id.editText_new_house_contact_detail_night_extension)                public EditText      editTextContactExtensionNight;
    /**
     * Company name row, shown only when a position 3 or 4 dialog is confirmed and hidden by every
     * other accepted choice.
     */
    @BindView(R.id.relativeLayout_company_name_new_house_contact_detail)             public View          viewCompanyName;
    /**
     * Saved as agentStatement 1 when checked and 0 when unchecked.
     */
    @BindView(R.id.checkBox_intermediate_do_not_disturb)                             public CheckBox      checkBoxDoNotDisturb;
    /**
     * Must be checked for refresh to get past its agreement step into the mobile check.
     */
    @BindView(R.id.checkBox_intermediate_agreement)                                  public CheckBox      checkBoxIntermediateAgreement;
    @BindView(R.id.scrollView_new_house_contact_detail)                              public ScrollView    scrollView;
    @BindView(R.id.linearLayout_crouton)                                             public LinearLayout  croutonLayout;
    @BindView(R.id.progressBar)                                                      public ProgressBar   progressBar;
    /**
     * Label order matters: 0 landlord last name, 1 landlord first name, 2 identity number, 3
     * contact last name, 4 contact first name, 5 company, 6 email, 7 mobile, 8 and 9 daytime code
     * and number, 10 and 11 night code and number. refresh and initValidators index this array
     * directly.
     */
    @BindViews({R.id.textView_new_house_contact_detail_last_name,
                R.id.textView_new_house_contact_detail_first_name,
                R.id.textView_new_house_contact_detail_contact_identity_no,
                R.id.textView_new_house_contact_detail_contact_last_name,
                R.id.textView_new_house_contact_detail_contact_first_name,
                R.id.textView_new_house_contact_detail_contact_company_full_name,
                R.id.textView_new_house_contact_detail_email,
                R.id.textView_new_house_contact_detail_phone_number,
                R.id.textView_new_house_contact_detail_daytime_dialing_code,
                R.id.textView_new_house_contact_detail_daytime_local_phone_number,
                R.id.textView_new_house_contact_detail_night_dialing_code,
                R.id.textView_new_house_contact_detail_night_local_phone_number})                public TextView[]    textViewsItemLabel;

    /**
     * Paired validators for the landline fields; refresh consults them only when the mobile check
     * fails.
     */
    public OrTwoRequiredValidate phoneNumberValidator;
    public OrTwoRequiredValidate areaCodeValidator;
    /**
     * Mobile validator: not empty, then CellPhoneValidator.
     */
    public Validate              phoneValidator;
    public Validate              companyNameValidator;
    public Validate              emailValidator;
    public Validate              contactLastNameValidator;
    public Validate              contactFirstNameValidator;
    public Validate              contactIdentityNoValidator;
    public Validate              landlordFirstNameValidator;
    public Validate              landlordLastNameValidator;
    /**
     * Returned by ButterKnife.bind and released in onDestroyView.
     */
    public Unbinder              unbinder;
    public CroutonHelper croutonNotifier;
    /**
     * The one dialog that may be open. Every open path first checks it for null, and every
     * onDismiss clears it, so a second tap cannot stack another dialog.
     */
    public DialogPresenter       dialogPresenter;
    /**
     * True from onCreateView until onDestroyView; network callbacks read it through isViewAlive
     * before touching views.
     */
    public boolean               isViewCreated          = false;
    /**
     * Set only in onCreate, so it survives view recreation. The first time position 1, 3 or 4
     * arrives during the initial phase, it adds one extra count and is cleared.
     */
    public boolean               isFirstSelection       = false;
    public boolean               isAgreementChecked     = false;
    /**
     * Counts onSpinnerSelected calls since onViewCreated reset it; calls with a count of 1 or 2
     * are treated as setup, not user choices.
     */
    public int                   spinnerSelectionCount;
    /**
     * Last accepted spinner position. Cancel in a warning dialog restores it, and it is updated
     * only at the end of onSpinnerSelected.
     */
    public int                   previousIdentityPosition = 0;
    /**
     * Kept so refresh can pull focus off the inputs before validating.
     */
    public View                  rootView;
    public EventTracker          analyticsTracker;

    /**
     * Mirrors a landlord gender click into the contact gender buttons, so both stay in step while
     * the landlord is the contact.
     */
    public View.OnClickListener genderRadioClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Only position 0 treats the landlord as the contact; any other identity leaves
            // contact gender alone.
            if (spinnerContactIdentity.getSelectedItemPosition() != 0)
                return;

            switch (view.getId()) {
                case R.id.radioButton_gender_male:
                    radioButtonContactGenderMale.performClick();
                    break;
                case R.id.radioButton_gender_female:
                    radioButtonContactGenderFemale.performClick();
                    break;
            }
        }
    };

    /* Overridden Methods */

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * The tracker and the first-selection flag are set once per fragment instance, not once per
     * view.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        analyticsTracker = new EventTracker(getContext());
        isFirstSelection = true;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        rootView = inflater.inflate(R.layout.fragment_landlord_new_house_contact_details, container, false);
        // Binding must happen before anything below reads the annotated fields.
        unbinder = ButterKnife.bind(this, rootView);
        // Marks the view alive for isViewAlive checks in async callbacks.
        isViewCreated = true;

        /*
         *   blur background
         */
        ViewTreeObserver vto = blurBackground.getViewTreeObserver();

        // Skips the listener entirely when no observer is available.
        if (vto != null) {
            vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // While the base class's paused flag is set, it returns before removing
                    // itself, so a later layout pass runs it again.
                    if (paused)
                        return;

                    // removeOnGlobalLayoutListener exists only from API 16. On older versions the
                    // listener stays registered and repeats on every layout pass.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                        blurBackground.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    }

                    // Stores the measured pixel height in retryCount, which the next lines apply
                    // as the fixed layout height.
                    retryCount = blurBackground.getHeight();

                    Log.d(LandlordNewHouseContactDetailsFragment.getLogTag(), "onGlobalLayout() invoked, mBackgroundHeight = " + retryCount);

                    // The cast assumes the parent is a FrameLayout. Writing the measured height
                    // back pins the view to that size instead of its layout rule.
                    FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) blurBackground.getLayoutParams();
                    layoutParams.height = retryCount;
                    blurBackground.setLayoutParams(layoutParams);
                }
            });
        }

        // Created per view, since onDestroyView clears it.
        croutonNotifier = new CroutonHelper(getActivity());

        // Runs after binding, so its findViewById lookups see the inflated tree.
        onViewBound(rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        // Clears pending notices and unbinds. ButterKnife unbinding nulls the bound fields, which
        // is why later callbacks must check isViewAlive first.
        super.onDestroyView();

        croutonNotifier.clear();
        unbinder.unbind();
        isViewCreated = false;
    }

    @Override
    public void onError(String errorMessage) {
        if (errorMessage != null)
            croutonNotifier.show(errorMessage, croutonLayout);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Reports this screen as an app view to the application's analytics tracker.
        Tracker tracker = ((MainApplication) getActivity().getApplication()).getTracker(
                MainApplication.TrackerName.APP_TRACKER);

        tracker.setScreenName("/landlord/new_publish/contact");
        tracker.send(new HitBuilders.AppViewBuilder().build());

        // Announces this step on the shared event bus with fixed arguments.
        BusProvider.getInstance().post(new FormEvent(1,2,3,4));

        // Without this listener, landlord gender clicks would not be mirrored into the contact
        // gender while position 0 is selected.
        landlordGenderTableLayout.setOnRadioButtonClickListener(genderRadioClickListener);
        // Resetting the counter before setupSpinner makes the selection callbacks that setAdapter
        // and setSelection trigger count as the initial phase.
        spinnerSelectionCount = 0;
        setupSpinner();
        // Validators read the bound views, so they are built after binding and before the stored
        // record fills the fields.
        initValidators();
        loadRecord();
    }

    @Override
    public void refresh() {
        // Each step below either stops with a notice on the first failure or moves on. Only a
        // fully valid form reaches the FormEvent post that advances the flow.
        super.refresh();

        //  ===== Step 1. validates landlord's data =====
        rootView.requestFocus();

        // Six checks in on-screen order; each index must line up with the label at the same index
        // in landlordTriggerViews.
        boolean[] landlordValidities = new boolean[] {
            landlordLastNameValidator     .isValid(),   //  0
            landlordFirstNameValidator    .isValid(),   //  1
            contactIdentityNoValidator    .isValid(),   //  2
            contactLastNameValidator      .isValid(),   //  3
            contactFirstNameValidator     .isValid(),   //  4
            emailValidator                .isValid(),   //  5
        };

        // Labels 5 (company) and 7 (mobile) are skipped here because later steps check them; label
        // 6 pairs with emailValidator.
        View[] landlordTriggerViews = new View[] {
            textViewsItemLabel[0],
            textViewsItemLabel[1],
            textViewsItemLabel[2],
            textViewsItemLabel[3],
            textViewsItemLabel[4],
            textViewsItemLabel[6],
        };

        // The helper takes the validity flags, their label views and a top margin; a false result
        // means a check failed, so the notice is shown and refresh stops.
        if (!ScrollHelper.scrollToIndex(scrollView, landlordValidities, landlordTriggerViews, getResources().getDimensionPixelSize(R.dimen.top_margin_auto_scroll))) {
            croutonNotifier.show(getString(R.string.message_tenant_message_post_form_validation_failed), croutonLayout);
            return;
        }

        //  ===== Step 2. validates contact's phone data =====
        phoneValidator.openError();
        // A valid mobile alone is enough; otherwise both landline pairs must pass. For example, an
        // empty mobile with daytime code and number filled passes both pairs, so the mobile error
        // is closed and refresh continues.
        if (!phoneValidator.isValid()) {
            boolean[] phoneGroupValidities = new boolean[] {
                areaCodeValidator  .isValid(),
                phoneNumberValidator  .isValid()
            };

            View[] phoneTriggerViews = new View[] {
                textViewsItemLabel[8],
                textViewsItemLabel[9]
            };

            if (!ScrollHelper.scrollToIndex(scrollView, phoneGroupValidities, phoneTriggerViews, getResources().getDimensionPixelSize(R.dimen.top_margin_auto_scroll))) {
                croutonNotifier.show(getString(R.string.message_tenant_message_post_form_validation_failed), croutonLayout);
                return;
            }
            // The landline passed, so the error opened on the mobile field is taken down.
            phoneValidator.closeError();
        } else {
            // The mobile is valid, so any landline errors left from an earlier attempt are
            // cleared.
            areaCodeValidator.closeErrors();
            phoneNumberValidator.closeErrors();
        }

        //  ===== Step 3. validates intermediate data =====
        int agentPositionId = spinnerSelectionToAgentPositionID(spinnerContactIdentity.getSelectedItemPosition(), 1017);
        // IDs 5 and 6 come from spinner positions 3 and 4, the only choices that show the company
        // row, so only they require a company name.
        boolean shouldValidateCompanyName = (agentPositionId == 5 || agentPositionId == 6);

        if (shouldValidateCompanyName) {
            boolean[] intermediateValidities = new boolean[] {
                companyNameValidator               .isValid(),
            };

            View[] intermediateTriggerViews = new View[] {
                textViewsItemLabel[5],
            };

            if (!ScrollHelper.scrollToIndex(scrollView, intermediateValidities, intermediateTriggerViews, getResources().getDimensionPixelSize(R.dimen.top_margin_auto_scroll))) {
                croutonNotifier.show(getString(R.string.message_tenant_message_post_form_validation_failed), croutonLayout);
                return;
            }
        }

        //  ===== Step 4. validates the agreement =====
        boolean[] agreementValidities = new boolean[] {
                checkBoxIntermediateAgreement.isChecked()
        };

        View[] agreementTriggerViews = new View[] {
                checkBoxIntermediateAgreement
        };

        // There is no return here. Step 5 runs only when the box is checked, so an unchecked
        // agreement still ends refresh after the red label and notice.
        if (!ScrollHelper.scrollToIndex(scrollView, agreementValidities, agreementTriggerViews, getResources().getDimensionPixelSize(R.dimen.top_margin_auto_scroll))) {
            textViewIntermediateAgreement.setTextColor(getActivity().getResources().getColor(android.R.color.holo_red_light));
            croutonNotifier.show(getString(R.string.message_tenant_message_post_form_validation_failed), croutonLayout);
        }

        //  ===== Step 5. validates agent mobile =====
        if (checkBoxIntermediateAgreement.isChecked() == true) {
            // Recomputed from the current spinner position; it gives the same ID as step 3.
            agentPositionId = spinnerSelectionToAgentPositionID(spinnerContactIdentity.getSelectedItemPosition(), 1017);
            boolean isMediator = (agentPositionId == 5 || agentPositionId == 6);

            // For positions 3 and 4, a company name containing the configured resource string
            // opens the contact-mobile warning and stops before the server check. It does nothing
            // while another dialog is open.
            if (isMediator && editTextCompanyName.getText().toString().contains(getString(R.string.company_name_yung_ching))
                    && dialogPresenter == null) {
                // Cancel and confirm both just dismiss; onDismiss releases dialogPresenter so the
                // next refresh can open a dialog again.
                InformationDialogWrapper dialogContent = new InformationDialogWrapper(getActivity(), new InformationDialogWrapper.InformationDialogListener() {
                    @Override
                    public void onCancel() {
                        getDialogPresenter(LandlordNewHouseContactDetailsFragment.this).dismiss();
                    }

                    @Override
                    public void onConfirm() {
                        getDialogPresenter(LandlordNewHouseContactDetailsFragment.this).dismiss();
                    }

                    @Override
                    public void onDismiss(InformationDialogWrapper.InformationDialogReason reason) {
                        dialogPresenter = null;
                    }
                });

                // The dialog cannot be dismissed by back or outside taps; only its buttons close
                // it.
                dialogPresenter = new DialogPresenter(getActivity(), dialogContent);
                dialogPresenter.setCancelable(false);
                dialogPresenter.show();

                // Content is set after show, and update then refreshes the shown dialog.
                dialogContent.setContent(getString(R.string.warning_contact_mobile));

                dialogPresenter.update();
                // Stops without posting, so the flow does not advance past this warning.
                return;
            }

            String mobile = editTextContactPhoneNumber.getText().toString();
            // An empty mobile skips the server check; the landline already passed step 2.
            if (!mobile.equals("")) {
                SyvaTixAPI api = DataProvider.getInstance().getDefaultDataAPI();
                // With no API available, refresh ends quietly and the form stays enabled.
                if (api == null)
                    return;

                // The form stays disabled until one of the callbacks re-enables it.
                progressBar.setVisibility(View.VISIBLE);
                setFormEnabled(false);

                api.checkAgentMobile(null, mobile, new Callback<AgentMobileResult>() {
                    @Override
                    public void success(AgentMobileResult agentMobileResult, Response response) {
                        // The reply can arrive after onDestroyView has unbound the views, so it
                        // returns without touching them.
                        if (isViewAlive(LandlordNewHouseContactDetailsFragment.this) == false)
                            return;

                        progressBar.setVisibility(View.GONE);
                        setFormEnabled(true);

                        // A number the server reports as an agent mobile gets the same warning as
                        // the company-name case, and the flow does not advance.
                        if (agentMobileResult.getIsAgentMobile() == true) {
                            /* prompt dialog  here */
                            if (dialogPresenter == null) {
                                InformationDialogWrapper dialogContent = new InformationDialogWrapper(getActivity(), new InformationDialogWrapper.InformationDialogListener() {
                                    @Override
                                    public void onCancel() {
                                        getDialogPresenter(LandlordNewHouseContactDetailsFragment.this).dismiss();
                                    }

                                    @Override
                                    public void onConfirm() {
                                        getDialogPresenter(LandlordNewHouseContactDetailsFragment.this).dismiss();
                                    }

                                    @Override
                                    public void onDismiss(InformationDialogWrapper.InformationDialogReason reason) {
                                        dialogPresenter = null;
                                    }
                                });

                                dialogPresenter = new DialogPresenter(getActivity(), dialogContent);
                                dialogPresenter.setCancelable(false);
                                dialogPresenter.show();

                                dialogContent.setContent(getString(R.string.warning_contact_mobile));

                                dialogPresenter.update();
                            }
                        } else {
                            // Only a number not flagged as an agent mobile advances, carrying
                            // freshly loaded rental data.
                            BusProvider.getInstance().post(new FormEvent(2, loadRentalData()));
                        }
                    }

                    @Override
                    public void failure(RetrofitError error) {
                        // Same liveness guard as success, since failures can also arrive after the
                        // view is gone.
                        if (isViewAlive(LandlordNewHouseContactDetailsFragment.this) == false)
                            return;

                        progressBar.setVisibility(View.GONE);
                        setFormEnabled(true);

                        // A login-required error opens the login dialog. Other errors are left to
                        // SyvaTixErrorHandler.
                        new SyvaTixErrorHandler(getActivity()) {
                            @Override
                            public void onLoginIsRequired(String method, String url, String message) {
                                // Calls the base fragment's login dialog when the handler reports
                                // that login is required.
                                LandlordNewHouseContactDetailsFragment.this.showLoginDialog();
                            }
                        }.handle(error);
                    }
                });
            } else {
                // An empty mobile advances directly, with no server call.
                BusProvider.getInstance().post(new FormEvent(2, loadRentalData()));
            }
        }
    }

    @Override
    public void onRecordLoaded(RentalDataRecord record) {
        super.onRecordLoaded(record);

        // A missing record leaves the fields as they are.
        if (record == null)
            return;

        // The record stores the whole form as JSON in rentalData; gson comes from the base class.
        RentalData rentalData = gson.fromJson(record.rentalData, RentalData.class);

        // Setting the landlord names fires the text watchers, which copy them into the contact
        // names while position 0 is selected. The stored contact names set below then overwrite
        // those copies.
        editTextLandlordLastName   .setText(rentalData.getLandLordLastName());
        editTextLandlordFirstName  .setText(rentalData.getLandLordFirstName());

        // Gender 1 clicks male and 2 clicks female; 0 leaves both radio buttons as they are.
        if (rentalData.getLandLordGender().intValue() == 1) radioButtonLandlordGenderMale.performClick();
        if (rentalData.getLandLordGender().intValue() == 2) radioButtonLandlordGenderFemale.performClick();

        editTextContactIdentityNo  .setText(rentalData.getAgentIDNumber());
        editTextContactLastName    .setText(rentalData.getAgentLastName());
        editTextContactFirstName   .setText(rentalData.getAgentFirstName());

        if (rentalData.getAgentGender().intValue() == 1) radioButtonContactGenderMale.performClick();
        if (rentalData.getAgentGender().intValue() == 2) radioButtonContactGenderFemale.performClick();

        editTextCompanyName            .setText(rentalData.getAgentCompany());
        editTextContactEmail           .setText(rentalData.getAgentEmail());
        editTextContactPhoneNumber          .setText(rentalData.getAgentMobile());
        editTextContactAreaCodeDaytime           .setText(rentalData.getAgentTelDayArea());
        editTextContactPhoneNumberDaytime           .setText(rentalData.getAgentTelDayNum());
        editTextContactExtensionDaytime     .setText(rentalData.getAgentTelDayExt());
        editTextContactAreaCodeNight           .setText(rentalData.getAgentTelNightArea());
        editTextContactPhoneNumberNight     .setText(rentalData.getAgentTelNightNum());
        editTextContactExtensionNight.setText(rentalData.getAgentTelNightExt());

        // -1 and 0 uncheck and 1 checks; any other value leaves the checkbox unchanged.
        int agentStatement = rentalData.getAgentStatement();
        if (agentStatement == -1 || agentStatement == 0) checkBoxDoNotDisturb.setChecked(false);
        if (agentStatement == 1) checkBoxDoNotDisturb.setChecked(true);
    }

    @Override
    public void onViewBound(View view) {
        // Colors the shared progress header so steps 1 to 3 look completed and step 4 looks
        // current.
        super.onViewBound(view);

        // View.setBackground needs API 16, so older devices keep the default circle drawable.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            ((View) view.findViewById(R.id.relativeLayout_progress_1)).setBackground(getResources().getDrawable(R.drawable.shape_circle_light_green));
        }
        ((TextView) view.findViewById(R.id.textView_progress_1))    .setTextColor(getResources().getColor(R.color.smoke_black_alpha_72));
        ((View) view.findViewById(R.id.linearLayout_line_1))        .setBackgroundColor(getResources().getColor(R.color.landlord_green));

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            ((View) view.findViewById(R.id.relativeLayout_progress_2)).setBackground(getResources().getDrawable(R.drawable.shape_circle_light_green));
        }
        ((TextView) view.findViewById(R.id.textView_progress_2))    .setTextColor(getResources().getColor(R.color.smoke_black_alpha_72));
        ((View) view.findViewById(R.id.linearLayout_line_2))        .setBackgroundColor(getResources().getColor(R.color.landlord_green));

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            ((View) view.findViewById(R.id.relativeLayout_progress_3)).setBackground(getResources().getDrawable(R.drawable.shape_circle_light_green));
        }
        ((TextView) view.findViewById(R.id.textView_progress_3))    .setTextColor(getResources().getColor(R.color.smoke_black_alpha_72));
        ((View) view.findViewById(R.id.linearLayout_line_3))        .setBackgroundColor(getResources().getColor(R.color.landlord_green));

        // Step 4 gets the stroked circle and green text instead of a connecting line.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            ((View) view.findViewById(R.id.relativeLayout_progress_4)).setBackground(getResources().getDrawable(R.drawable.shape_circle_light_green_stroke_dark_solid));
        }
        ((TextView) view.findViewById(R.id.textView_progress_4))    .setTextColor(getResources().getColor(R.color.landlord_green));
    }

    @Override
    public void saveRecord(RentalDataRecord record) {
        // Starts from the stored JSON, so fields this step does not touch survive the rewrite.
        RentalData rentalData = gson.fromJson(record.rentalData, RentalData.class);

        rentalData.setLandLordLastName(editTextLandlordLastName   .getText().toString());
        rentalData.setLandLordFirstName(editTextLandlordFirstName  .getText().toString());

        // Encodes 0 for none, 1 for male and 2 for female, the inverse of onRecordLoaded.
        int gender = 0;
        if (radioButtonLandlordGenderMale.isChecked())   gender = 1;
        if (radioButtonLandlordGenderFemale.isChecked()) gender = 2;
        rentalData.setLandLordGender(gender);

        // Stores the position ID, not the spinner index; for example index 2 is saved as 4.
        int agentPositionID = spinnerSelectionToAgentPositionID(spinnerContactIdentity.getSelectedItemPosition(), 1017);
        rentalData.setAgentPositionID(agentPositionID);
        rentalData.setAgentIDNumber(editTextContactIdentityNo  .getText().toString());
        rentalData.setAgentLastName(editTextContactLastName    .getText().toString());
        rentalData.setAgentFirstName(editTextContactFirstName   .getText().toString());

        gender = 0;
        if (radioButtonContactGenderMale.isChecked())   gender = 1;
        if (radioButtonContactGenderFemale.isChecked()) gender = 2;
        rentalData.setAgentGender(gender);

        // Only IDs 5 and 6 overwrite the company, so other identities keep whatever company value
        // was stored before.
        if (agentPositionID == 5 || agentPositionID == 6) rentalData.setAgentCompany(editTextCompanyName  .getText().toString());
        rentalData.setAgentEmail(editTextContactEmail     .getText().toString());
        rentalData.setAgentMobile(editTextContactPhoneNumber    .getText().toString());
        rentalData.setAgentTelDayArea(editTextContactAreaCodeDaytime     .getText().toString());
        rentalData.setAgentTelDayNum(editTextContactPhoneNumberDaytime     .getText().toString());
        rentalData.setAgentTelDayExt(editTextContactExtensionDaytime.getText().toString());
        rentalData.setAgentTelNightArea(editTextContactAreaCodeNight     .getText().toString());
        rentalData.setAgentTelNightNum(editTextContactPhoneNumberNight     .getText().toString());
        rentalData.setAgentTelNightExt(editTextContactExtensionNight  .getText().toString());

        // Stored as 1 when checked and 0 otherwise, matching what onRecordLoaded reads back.
        int agentStatement = 0;
        if (checkBoxDoNotDisturb.isChecked() == true) agentStatement = 1;
        rentalData.setAgentStatement(agentStatement);

        // Writes the JSON back before the base class saves the record.
        record.rentalData = gson.toJson(rentalData);

        super.saveRecord(record);
    }

    public final void setupSpinner() {
        // Reads the stored rental data, so the spinner opens on the saved identity.
        final RentalData rentalData = loadRentalData();

        ArrayAdapter<String> spinnerAdapter = new ArrayAdapter<>(getActivity(), R.layout.spinner_item_right, getActivity().getResources().getStringArray(R.array.contact_identity));
        // Closed items use the right-aligned layout and dropdown rows the centered one.
        spinnerAdapter.setDropDownViewResource(R.layout.spinner_item_center);
        spinnerContactIdentity.setAdapter(spinnerAdapter);

        // Converts the stored position ID to an index; for example ID 5 becomes index 3. An
        // unknown ID yields -1.
        int spinnerSelection = toSpinnerIndex(rentalData.getAgentPositionID().intValue(), 1017);
        // This call, like setAdapter before it, can fire onSpinnerSelected; the counter treats
        // those calls as setup.
        spinnerContactIdentity.setSelection(spinnerSelection);
    }

    @OnItemSelected(R.id.spinner_contact_identity_new_house_contact_detail)
    public void onSpinnerSelected(AdapterView<?> parent, View view, int position, long id) {
        // Calls with a count of 1 or 2 are setup. For example, a restored position 0 gets count 1
        // and is bumped to 2, so the user's next pick gets 3 and can open dialogs. A restored
        // position 3 on first creation is bumped to 2 through isFirstSelection.
        spinnerSelectionCount ++;
        boolean isInitialPhase = (spinnerSelectionCount <= 2) ? true : false;

        String lastName = "";
        String firstName = "";

        switch (position) {
            case 0:
                // Position 0 makes the landlord the contact, so the landlord's names and gender
                // are copied over.
                lastName = editTextLandlordLastName.getText().toString();
                firstName = editTextLandlordFirstName.getText().toString();
                syncGenderSelection();
                // Uses up the second setup slot, so the next user choice counts as past the
                // initial phase.
                if (isInitialPhase == true)
                    spinnerSelectionCount ++;
                break;
            case 1:
                // During setup a stored position 1 is accepted silently, without a dialog or field
                // changes.
                if (isInitialPhase == true) {
                    if (isFirstSelection == true) {
                        isFirstSelection = false;
                        spinnerSelectionCount ++;
                    }
                    return;
                }
                // Opens a confirmation. Confirm clears the contact names and hides the company
                // row; cancel restores the previous position.
                if (dialogPresenter == null) {
                    InformationDialogWrapper dialogContent = new InformationDialogWrapper(getActivity(), new InformationDialogWrapper.InformationDialogListener() {
                        @Override
                        public void onCancel() {
                            // Restoring the selection fires onSpinnerSelected again with the old
                            // position.
                            spinnerContactIdentity.setSelection(getPreviousIdentityPosition(LandlordNewHouseContactDetailsFragment.this));
                            getDialogPresenter(LandlordNewHouseContactDetailsFragment.this).dismiss();
                        }

                        @Override
                        public void onConfirm() {
                            // previousIdentityPosition is not updated on confirm, so a later
                            // cancel returns to the choice made before this one.
                            viewCompanyName.setVisibility(View.GONE);
                            editTextContactLastName.setText("");
                            editTextContactFirstName.setText("");
                            getDialogPresenter(LandlordNewHouseContactDetailsFragment.this).dismiss();
                        }

                        @Override
                        public void onDismiss(InformationDialogWrapper.InformationDialogReason reason) {
                            dialogPresenter = null;
                        }
                    });

                    dialogPresenter = new DialogPresenter(getActivity(), dialogContent);
                    dialogPresenter.setCancelable(false);
                    dialogPresenter.show();

                    dialogContent.setContent(getString(R.string.warning_select_contact_identity_sublessor_content));

                    dialogPresenter.update();
                }
                // Returns before the shared tail, so field changes happen only through the dialog.
                return;
            case 2:
                // During setup a stored position 2 changes nothing.
                if (isInitialPhase == true)
                    return;
                // Falls to the shared tail with empty names, which clears the contact names and
                // hides the company row.
                break;
            case 3:
            case 4:
                // Same setup handling as position 1.
                if (isInitialPhase == true) {
                    if (isFirstSelection == true) {
                        isFirstSelection = false;
                        spinnerSelectionCount ++;
                    }
                    return;
                }
                // Confirm clears the contact names and shows the company row that step 3 of
                // refresh then requires; cancel restores the previous position.
                if (dialogPresenter == null) {
                    InformationDialogWrapper dialogContent = new InformationDialogWrapper(getActivity(), new InformationDialogWrapper.InformationDialogListener() {
                        @Override
                        public void onCancel() {
                            spinnerContactIdentity.setSelection(getPreviousIdentityPosition(LandlordNewHouseContactDetailsFragment.this));
                            getDialogPresenter(LandlordNewHouseContactDetailsFragment.this).dismiss();
                        }

                        @Override
                        public void onConfirm() {
                            viewCompanyName.setVisibility(View.VISIBLE);
                            editTextContactLastName.setText("");
                            editTextContactFirstName.setText("");
                            getDialogPresenter(LandlordNewHouseContactDetailsFragment.this).dismiss();
                        }

                        @Override
                        public void onDismiss(InformationDialogWrapper.InformationDialogReason reason) {
                            dialogPresenter = null;
                        }
                    });

                    // Unlike the position 1 dialog, this one also sets a title.
                    dialogContent.setTitleResId(R.string.warning_select_contact_identity_agent_title);

                    dialogPresenter = new DialogPresenter(getActivity(), dialogContent);
                    dialogPresenter.setCancelable(false);
                    dialogPresenter.show();

                    dialogContent.setContent(getString(R.string.warning_select_contact_identity_agent_content));

                    dialogPresenter.update();
                }
                return;
        }

        // Reached only for positions 0 and 2. The accepted position is recorded so a later cancel
        // can return to it.
        previousIdentityPosition = spinnerContactIdentity.getSelectedItemPosition();

        // Hides the company row and writes the names: the landlord's for position 0, empty for
        // position 2.
        viewCompanyName                .setVisibility(View.GONE);
        editTextContactLastName        .setText(lastName);
        editTextContactFirstName       .setText(firstName);
    }

    @OnTextChanged(value = R.id.editText_new_house_contact_detail_last_name,
            callback = OnTextChanged.Callback.TEXT_CHANGED)
    public void onLandlordLastNameTextChanged(CharSequence text, int start, int before, int count) {
        // Keeps the contact last name in step with typing while the landlord is the contact.
        if (spinnerContactIdentity.getSelectedItemPosition() == 0)
            editTextContactLastName.setText(text.toString());
    }

    @OnTextChanged(value = R.id.editText_new_house_contact_detail_first_name,
            callback = OnTextChanged.Callback.TEXT_CHANGED)
    public void onLandlordFirstNameTextChanged(CharSequence text, int start, int before, int count) {
        // Same mirroring for the first name.
        if (spinnerContactIdentity.getSelectedItemPosition() == 0)
            editTextContactFirstName.setText(text.toString());
    }

    @Override
    public void onDismissed() {
        // Called by the agreement web dialog when it closes; frees the slot for the next dialog.
        dialogPresenter = null;
    }

    @OnCheckedChanged(R.id.checkBox_intermediate_agreement)
    public void onSyvaTixAgreementChecked(CompoundButton button, boolean checked) {
        // Ignores repeat callbacks with an unchanged state.
        if (isAgreementChecked == checked) return;

        isAgreementChecked = checked;
        // Checking turns the label green. Unchecking leaves its color as it is; refresh turns it
        // red when the box is unchecked.
        if (isAgreementChecked) {
            textViewIntermediateAgreement.setTextColor(getActivity().getResources().getColor(R.color.landlord_green));
        }
    }

    @OnClick(R.id.textView_intermediate_agreement)
    public void onAgreementTextClicked(View view) {
        // Opens the agreement page in a web view dialog unless another dialog is showing, and logs
        // a tap event first.
        if (dialogPresenter == null) {
            analyticsTracker.trackEvent("landlord_new_publish", "tap", "landlord_new_publish_contact_clause");
            WebViewDialogWrapper webViewDialogContent = new WebViewDialogWrapper(getActivity(), this);
            // Unlike the warning dialogs, this one is not made non-cancelable.
            webViewDialogContent.setTitleResId(R.string.label_new_house_contact_detail_section_title_dialog_agreement);
            webViewDialogContent.setUrl("https://member.landlord-portal.example/private/landlordregulation.aspx");
            dialogPresenter = new DialogPresenter(getActivity(), webViewDialogContent);
            dialogPresenter.show();
            dialogPresenter.update();
        }
    }

    public final void initValidators() {
        // One color holder is shared by all validators: the normal label color, and the alert
        // color used on failure.
        TextColorHolder textColorAttributes = new TextColorHolder();
        textColorAttributes.sourceLabelColor = R.color.light_gray_1_alpha_100;
        textColorAttributes.alertLabelColor = android.R.color.holo_red_light;

        ViewHolder viewHolder = new ViewHolder();
        viewHolder.sourceView = editTextLandlordLastName;
        viewHolder.labelView = textViewsItemLabel[0];
        // Each Validate ties an input to its label and reports to onError; checks added later run
        // after earlier ones.
        landlordLastNameValidator = new Validate(getActivity(), viewHolder, textColorAttributes, this, null);
        landlordLastNameValidator.addValidator(
            new NotEmptyValidator(getActivity(),
                R.string.error_new_house_contact_detail_no_landlord_last_name));

        viewHolder = new ViewHolder();
        viewHolder.sourceView = editTextLandlordFirstName;
        viewHolder.labelView = textViewsItemLabel[1];
        landlordFirstNameValidator = new Validate(getActivity(), viewHolder, textColorAttributes, this, null);
        landlordFirstNameValidator.addValidator(
            new NotEmptyValidator(getActivity(),
                R.string.error_new_house_contact_detail_no_landlord_first_name));

        viewHolder = new ViewHolder();
        viewHolder.sourceView = editTextContactIdentityNo;
        viewHolder.labelView = textViewsItemLabel[2];
        contactIdentityNoValidator = new Validate(getActivity(), viewHolder, textColorAttributes, this, null);
        contactIdentityNoValidator.addValidator(
            new NotEmptyValidator(getActivity(),
                R.string.error_new_house_contact_detail_no_contact_identity_no));
        // A format check runs after the not-empty check, with its own message.
        contactIdentityNoValidator.addValidator(
            new AbstractValidator(getActivity(), R.string.error_new_house_contact_detail_no_contact_identity_no_format) {
                @Override
                public boolean isValid(String value) {
                    // Ten characters: one letter from the listed set, a 1 or 2, then eight digits.
                    // The letter is matched case-insensitively by uppercasing first.
                    Pattern p = Pattern.compile("[ABCDEFGHJKLMNPQRSTUVXYWZIO][12]\\d{8}");
                    Matcher m = p.matcher(value.toUpperCase());

                    if (m.matches() == false)
                        return false;

                    // weighted checksum of the identity number must be a multiple of 10
                    int area = "ABCDEFGHJKLMNPQRSTUVXYWZIO".indexOf(value.toUpperCase().charAt(0)) + 10;
                    int sum = (area / 10) + (area % 10) * 9 +
                            (value.charAt(1) - '0') * 8 +
                            (value.charAt(2) - '0') * 7 +
                            (value.charAt(3) - '0') * 6 +
                            (value.charAt(4) - '0') * 5 +
                            (value.charAt(5) - '0') * 4 +
                            (value.charAt(6) - '0') * 3 +
                            (value.charAt(7) - '0') * 2 +
                            (value.charAt(8) - '0') +
                            (value.charAt(9) - '0');
                    // The number passes only if the weighted sum ends in 0.
                    if (sum % 10 != 0)
                        return false;

                    return true;
                }
            });

        viewHolder = new ViewHolder();
        viewHolder.sourceView = editTextContactLastName;
        viewHolder.labelView = textViewsItemLabel[3];
        contactLastNameValidator = new Validate(getActivity(), viewHolder, textColorAttributes, this, null);
        contactLastNameValidator.addValidator(
            new NotEmptyValidator(getActivity(),
                R.string.error_new_house_contact_detail_no_contact_last_name));

        viewHolder = new ViewHolder();
        viewHolder.sourceView = editTextContactFirstName;
        viewHolder.labelView = textViewsItemLabel[4];
        contactFirstNameValidator = new Validate(getActivity(), viewHolder, textColorAttributes, this, null);
        contactFirstNameValidator.addValidator(
            new NotEmptyValidator(getActivity(),
                R.string.error_new_house_contact_detail_no_contact_first_name));

        viewHolder = new ViewHolder();
        viewHolder.sourceView = editTextCompanyName;
        viewHolder.labelView = textViewsItemLabel[5];
        companyNameValidator = new Validate(getActivity(), viewHolder, textColorAttributes, this, null);
        companyNameValidator.addValidator(
            new NotEmptyValidator(getActivity(),
                R.string.error_new_house_contact_detail_no_company_name));

        viewHolder = new ViewHolder();
        viewHolder.sourceView = editTextContactEmail;
        viewHolder.labelView = textViewsItemLabel[6];
        emailValidator = new Validate(getActivity(), viewHolder, textColorAttributes, this, null);
        emailValidator.addValidator(
            new NotEmptyValidator(getActivity(),
                R.string.error_new_house_contact_detail_no_email));
        emailValidator.addValidator(
            new EmailValidator(getActivity(),
                R.string.error_new_house_contact_detail_email_not_valid));

        viewHolder = new ViewHolder();
        viewHolder.sourceView = editTextContactPhoneNumber;
        viewHolder.labelView = textViewsItemLabel[7];
        phoneValidator = new Validate(getActivity(), viewHolder, textColorAttributes, this, null);
        phoneValidator.addValidator(
            new NotEmptyValidator(getActivity(),
                R.string.error_new_house_contact_detail_no_phone));
        // Runs after the not-empty check with its own message.
        phoneValidator.addValidator(
            new CellPhoneValidator(getActivity(), "10", R.string.error_new_house_contact_detail_cell_phone_not_valid));

        // Pairs the daytime and night dialing codes; the night holder is passed first here.
        viewHolder = new ViewHolder();
        viewHolder.sourceView = editTextContactAreaCodeDaytime;
        viewHolder.labelView = textViewsItemLabel[8];
        ViewHolder viewHolder2 = new ViewHolder();
        viewHolder2.sourceView = editTextContactAreaCodeNight;
        viewHolder2.labelView = textViewsItemLabel[10];
        areaCodeValidator = new OrTwoRequiredValidate(getActivity(), viewHolder2, viewHolder, textColorAttributes, this, R.string.error_new_house_contact_detail_no_phone);

        // Pairs the daytime and night local numbers, daytime first, with the same shared message.
        viewHolder = new ViewHolder();
        viewHolder.sourceView = editTextContactPhoneNumberDaytime;
        viewHolder.labelView = textViewsItemLabel[9];
        viewHolder2 = new ViewHolder();
        viewHolder2.sourceView = editTextContactPhoneNumberNight;
        viewHolder2.labelView = textViewsItemLabel[11];
        phoneNumberValidator = new OrTwoRequiredValidate(getActivity(), viewHolder, viewHolder2, textColorAttributes, this, R.string.error_new_house_contact_detail_no_phone);
    }

    public final void syncGenderSelection() {
        // Clicks the contact button matching the checked landlord gender; with none checked,
        // nothing changes.
        switch (landlordGenderTableLayout.getCheckedRadioButtonId()) {
            case R.id.radioButton_gender_male:
                radioButtonContactGenderMale.performClick();
                break;
            case R.id.radioButton_gender_female:
                radioButtonContactGenderFemale.performClick();
                break;
        }
    }

    /**
     * Handles only type ID 1017; any other type, or an unknown position ID, gives -1.
     */
    public final int toSpinnerIndex(int value, int typeID) {
        switch (typeID) {
            case 1017:
                return positionIdToSpinnerIndex(value);
        }

        return -1;
    }

    public final int spinnerSelectionToAgentPositionID(int selection, int typeID) {
        // Maps index 0 to 1, 1 to 2, 2 to 4, 3 to 5 and 4 to 6; other inputs give -1, and 3 is not
        // produced.
        if (typeID == 1017) {
            if (selection == 0) return 1;
            if (selection == 1) return 2;
            if (selection == 2) return 4;
            if (selection == 3) return 5;
            if (selection == 4) return 6;
        }

        return -1;
    }

    /**
     * Inverse of the spinner mapping; ID 3 or any unlisted ID gives -1.
     */
    public final int positionIdToSpinnerIndex(int value) {
        switch (value) {
            case 1:
                return 0;
            case 2:
                return 1;
            case 4:
                return 2;
            case 5:
                return 3;
            case 6:
                return 4;
            default:
                return -1;
        }
    }

    /* Accessors */

    public static String getLogTag() { return TAG2; }
    /**
     * Static accessors let the anonymous dialog listeners read and write this fragment's fields.
     */
    public static DialogPresenter getDialogPresenter(LandlordNewHouseContactDetailsFragment landlordNewHouseContactDetailsFragment) {
        return landlordNewHouseContactDetailsFragment.dialogPresenter;
    }
    /**
     * Read by the dialog cancel handlers to restore the last accepted identity.
     */
    public static int getPreviousIdentityPosition(LandlordNewHouseContactDetailsFragment landlordNewHouseContactDetailsFragment) {
        return landlordNewHouseContactDetailsFragment.previousIdentityPosition;
    }
    public static DialogPresenter setDialogPresenter(LandlordNewHouseContactDetailsFragment landlordNewHouseContactDetailsFragment, DialogPresenter dp) {
        landlordNewHouseContactDetailsFragment.dialogPresenter = dp;
        return dp;
    }
    /**
     * Reports whether the view is still bound, so async callbacks can bail out after
     * onDestroyView.
     */
    public static boolean isViewAlive(LandlordNewHouseContactDetailsFragment landlordNewHouseContactDetailsFragment) {
        return landlordNewHouseContactDetailsFragment.isViewCreated;
    }
    /**
     * Static wrapper around setFormEnabled.
     */
    public static void enableForm(LandlordNewHouseContactDetailsFragment landlordNewHouseContactDetailsFragment, boolean value) {
        landlordNewHouseContactDetailsFragment.setFormEnabled(value);
    }
    /**
     * Toggles every input and both checkboxes together while the mobile check runs; the progress
     * bar and agreement label are not touched.
     */
    public final void setFormEnabled(boolean value) {
        editTextLandlordLastName.setEnabled(value);
        editTextLandlordFirstName.setEnabled(value);
        radioButtonLandlordGenderMale.setEnabled(value);
        radioButtonLandlordGenderFemale.setEnabled(value);
        spinnerContactIdentity.setEnabled(value);
        editTextContactIdentityNo.setEnabled(value);
        editTextContactLastName.setEnabled(value);
        editTextContactFirstName.setEnabled(value);
        radioButtonContactGenderMale.setEnabled(value);
        radioButtonContactGenderFemale.setEnabled(value);
        editTextCompanyName.setEnabled(value);
        editTextContactEmail.setEnabled(value);
        editTextContactPhoneNumber.setEnabled(value);
        editTextContactAreaCodeDaytime.setEnabled(value);
        editTextContactPhoneNumberDaytime.setEnabled(value);
        editTextContactExtensionDaytime.setEnabled(value);
        editTextContactAreaCodeNight.setEnabled(value);
        editTextContactPhoneNumberNight.setEnabled(value);
        editTextContactExtensionNight.setEnabled(value);
        checkBoxDoNotDisturb.setEnabled(value);
        checkBoxIntermediateAgreement.setEnabled(value);
    }
}
