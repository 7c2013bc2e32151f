/*
 * Binds the views of the contact-details layout to fields of the fragment and sends widget events
 * to the fragment's handler methods, then undoes all of that in unbind. The constructor lets the
 * superclass bind first, then looks up each required view by id and casts it to its field's type.
 * For the spinner, the agreement checkbox, the agreement text and the two landlord name fields, it
 * also adds a listener that forwards to the fragment. Those five views and both text watchers are
 * kept in this object, so unbind can remove exactly the listeners it added before the superclass
 * unbinds.
 */
package com.syvatix.rent.app.fragment;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvatix.rent.app.R;
import com.syvatix.rent.app.widget.RadioButtonGroupTableLayout;

public class LandlordNewHouseContactDetailsFragment_ViewBinding extends LandlordNewHouseBaseFragment_ViewBinding {
  /**
   * The fragment being bound. unbind sets it to null, and that null is how a second unbind call is
   * detected and rejected.
   */
  public LandlordNewHouseContactDetailsFragment target;

  /**
   * Kept as a plain View, separate from the fragment's field, so unbind can still reach the
   * spinner to remove its listener after it has nulled the fragment's references.
   */
  public View viewSpinnerContactIdentity;

  public View viewCheckBoxIntermediateAgreement;

  public View viewTextViewIntermediateAgreement;

  public View viewEditTextLandlordLastName;

  /**
   * The same watcher instance must be passed to removeTextChangedListener in unbind. A TextView
   * can hold several watchers, so there is no setter that clears them by passing null.
   */
  public TextWatcher landlordLastNameTextWatcher;

  public View viewEditTextLandlordFirstName;

  public TextWatcher landlordFirstNameTextWatcher;

  public LandlordNewHouseContactDetailsFragment_ViewBinding(
      final LandlordNewHouseContactDetailsFragment target, View source) {
    // The base binding runs first, so the fields and listeners it owns are in place before this
    // class binds its own.
    super(target, source);

    this.target = target;

    // One local reused for every view that also gets a listener; each one is copied into its own
    // field before the local is overwritten.
    View view;
    // findRequiredViewAsType throws if the id is missing from the source or the view is not of the
    // given class. The quoted description only serves to make that error message readable.
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar,
        "field 'progressBar'", ProgressBar.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView_new_house_contact_detail,
        "field 'scrollView'", ScrollView.class);
    target.croutonLayout = Utils.findRequiredViewAsType(source, R.id.linearLayout_crouton,
        "field 'croutonLayout'", LinearLayout.class);
    // No cast is done here, so any view type with this id is accepted.
    target.viewCompanyName = Utils.findRequiredView(source, R.id.relativeLayout_company_name_new_house_contact_detail,
        "field 'viewCompanyName'");
    // The description names both the field and the handler method, so a missing view is reported
    // against both.
    view = Utils.findRequiredView(source, R.id.spinner_contact_identity_new_house_contact_detail,
        "field 'spinnerContactIdentity' and method 'onSpinnerSelected'");
    target.spinnerContactIdentity = Utils.castView(view, R.id.spinner_contact_identity_new_house_contact_detail,
        "field 'spinnerContactIdentity'", Spinner.class);
    viewSpinnerContactIdentity = view;
    ((AdapterView<?>) view).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> p0, View p1, int p2, long p3) {
        target.onSpinnerSelected(p0, p1, p2, p3);
      }

      @Override
      public void onNothingSelected(AdapterView<?> p0) {
      }
    });
    target.landlordGenderTableLayout = Utils.findRequiredViewAsType(source, R.id.radioGroup_gender,
        "field 'landlordGenderTableLayout'", RadioButtonGroupTableLayout.class);
    target.radioButtonLandlordGenderMale = Utils.findRequiredViewAsType(source, R.id.radioButton_gender_male,
        "field 'radioButtonLandlordGenderMale'", RadioButton.class);
    target.radioButtonLandlordGenderFemale = Utils.findRequiredViewAsType(source, R.id.radioButton_gender_female,
        "field 'radioButtonLandlordGenderFemale'", RadioButton.class);
    target.radioButtonContactGenderMale = Utils.findRequiredViewAsType(source, R.id.radioButton_contact_gender_male,
        "field 'radioButtonContactGenderMale'", RadioButton.class);
    target.radioButtonContactGenderFemale = Utils.findRequiredViewAsType(source, R.id.radioButton_contact_gender_female,
        "field 'radioButtonContactGenderFemale'", RadioButton.class);
    target.checkBoxDoNotDisturb = Utils.findRequiredViewAsType(source, R.id.checkBox_intermediate_do_not_disturb,
        "field 'checkBoxDoNotDisturb'", CheckBox.class);
    // The checkbox is looked up once and then serves both as the fragment's field and as the
    // source of check-change events.
    view = Utils.findRequiredView(source, R.id.checkBox_intermediate_agreement,
        "field 'checkBoxIntermediateAgreement' and method 'onSyvaTixAgreementChecked'");
    target.checkBoxIntermediateAgreement = Utils.castView(view, R.id.checkBox_intermediate_agreement,
        "field 'checkBoxIntermediateAgreement'", CheckBox.class);
    viewCheckBoxIntermediateAgreement = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onSyvaTixAgreementChecked(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.textView_intermediate_agreement,
        "field 'textViewIntermediateAgreement' and method 'onAgreementTextClicked'");
    target.textViewIntermediateAgreement = Utils.castView(view, R.id.textView_intermediate_agreement,
        "field 'textViewIntermediateAgreement'", TextView.class);
    viewTextViewIntermediateAgreement = view;
    // The Butter Knife debouncing listener ignores a click that arrives before clicks are
    // re-enabled on the main thread. A fast double tap therefore calls onAgreementTextClicked
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAgreementTextClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.editText_new_house_contact_detail_last_name,
        "field 'editTextLandlordLastName' and method 'onLandlordLastNameTextChanged'");
    target.editTextLandlordLastName = Utils.castView(view, R.id.editText_new_house_contact_detail_last_name,
        "field 'editTextLandlordLastName'", EditText.class);
    viewEditTextLandlordLastName = view;
    // Only onTextChanged is forwarded, with the text, the start index, the replaced length and the
    // inserted length. Typing "a" into an empty field gives start 0, before 0, count 1.
    landlordLastNameTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onLandlordLastNameTextChanged(p0,p1,p2,p3);
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(landlordLastNameTextWatcher);
    view = Utils.findRequiredView(source, R.id.editText_new_house_contact_detail_first_name,
        "field 'editTextLandlordFirstName' and method 'onLandlordFirstNameTextChanged'");
    target.editTextLandlordFirstName = Utils.castView(view, R.id.editText_new_house_contact_detail_first_name,
        "field 'editTextLandlordFirstName'", EditText.class);
    viewEditTextLandlordFirstName = view;
    // This mirrors the last-name watcher, but with its own instance, so each field's watcher can
    // be removed on its own.
    landlordFirstNameTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onLandlordFirstNameTextChanged(p0,p1,p2,p3);
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(landlordFirstNameTextWatcher);
    // These contact fields get no listeners. They are only bound, so their contents are read when
    // the fragment needs them.
    target.editTextContactIdentityNo = Utils.findRequiredViewAsType(source, R.id.editText_new_house_contact_detail_contact_identity_no,
        "field 'editTextContactIdentityNo'", EditText.class);
    target.editTextContactLastName = Utils.findRequiredViewAsType(source, R.id.editText_new_house_contact_detail_contact_last_name,
        "field 'editTextContactLastName'", EditText.class);
    target.editTextContactFirstName = Utils.findRequiredViewAsType(source, R.id.editText_new_house_contact_detail_contact_first_name,
        "field 'editTextContactFirstName'", EditText.class);
    target.editTextCompanyName = Utils.findRequiredViewAsType(source, R.id.editText_new_house_contact_detail_company_full_name,
        "field 'editTextCompanyName'", EditText.class);
    target.editTextContactEmail = Utils.findRequiredViewAsType(source, R.id.editText_new_house_contact_detail_email,
        "field 'editTextContactEmail'", EditText.class);
    target.editTextContactPhoneNumber = Utils.findRequiredViewAsType(source, R.id.editText_new_house_contact_detail_phone_number,
        "field 'editTextContactPhoneNumber'", EditText.class);
    target.editTextContactAreaCodeDaytime = Utils.findRequiredViewAsType(source, R.id.editText_new_house_contact_detail_daytime_dialing_code,
        "field 'editTextContactAreaCodeDaytime'", EditText.class);
    target.editTextContactPhoneNumberDaytime = Utils.findRequiredViewAsType(source, R.id.editText_new_house_contact_detail_daytime_local_phone_number,
        "field 'editTextContactPhoneNumberDaytime'", EditText.class);
    target.editTextContactExtensionDaytime = Utils.findRequiredViewAsType(source, R.id.editText_new_house_contact_detail_daytime_extension,
        "field 'editTextContactExtensionDaytime'", EditText.class);
    target.editTextContactAreaCodeNight = Utils.findRequiredViewAsType(source, R.id.editText_new_house_contact_detail_night_dialing_code,
        "field 'editTextContactAreaCodeNight'", EditText.class);
    target.editTextContactPhoneNumberNight = Utils.findRequiredViewAsType(source, R.id.editText_new_house_contact_detail_night_local_phone_number,
        "field 'editTextContactPhoneNumberNight'", EditText.class);
    target.editTextContactExtensionNight = Utils.findRequiredViewAsType(source, R.id.editText_new_house_contact_detail_night_extension,
        "field 'editTextContactExtensionNight'", EditText.class);

    // Twelve required label views are collected into one array in argument order. Each lookup
    // throws instead of returning null, so the null filter never drops an entry and the array
    // always has length 12. The three extension fields have no label in the array.
    target.textViewsItemLabel = Utils.arrayFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.textView_new_house_contact_detail_last_name, "field 'textViewsItemLabel'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.textView_new_house_contact_detail_first_name, "field 'textViewsItemLabel'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.textView_new_house_contact_detail_contact_identity_no, "field 'textViewsItemLabel'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.textView_new_house_contact_detail_contact_last_name, "field 'textViewsItemLabel'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.textView_new_house_contact_detail_contact_first_name, "field 'textViewsItemLabel'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.textView_new_house_contact_detail_contact_company_full_name, "field 'textViewsItemLabel'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.textView_new_house_contact_detail_email, "field 'textViewsItemLabel'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.textView_new_house_contact_detail_phone_number, "field 'textViewsItemLabel'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.textView_new_house_contact_detail_daytime_dialing_code, "field 'textViewsItemLabel'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.textView_new_house_contact_detail_daytime_local_phone_number, "field 'textViewsItemLabel'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.textView_new_house_contact_detail_night_dialing_code, "field 'textViewsItemLabel'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.textView_new_house_contact_detail_night_local_phone_number, "field 'textViewsItemLabel'", TextView.class));
  }

  /**
   * Must be called at most once per binding. Calling it after the views are gone still works,
   * because every reference it needs is held in this object.
   */
  @Override
  public void unbind() {
    LandlordNewHouseContactDetailsFragment target = this.target;
    // A second call finds target already null and fails here, before touching any view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the work below, so even if a later step throws, a repeat call is still
    // rejected.
    this.target = null;

    // Nulling these stops the fragment from holding views past the life of their hierarchy. Code
    // that reads them after unbind will see null.
    target.progressBar = null;
    target.scrollView = null;
    target.croutonLayout = null;
    target.viewCompanyName = null;
    target.spinnerContactIdentity = null;
    target.landlordGenderTableLayout = null;
    target.radioButtonLandlordGenderMale = null;
    target.radioButtonLandlordGenderFemale = null;
    target.radioButtonContactGenderMale = null;
    target.radioButtonContactGenderFemale = null;
    target.checkBoxDoNotDisturb = null;
    target.checkBoxIntermediateAgreement = null;
    target.textViewIntermediateAgreement = null;
    target.editTextLandlordLastName = null;
    target.editTextLandlordFirstName = null;
    target.editTextContactIdentityNo = null;
    target.editTextContactLastName = null;
    target.editTextContactFirstName = null;
    target.editTextCompanyName = null;
    target.editTextContactEmail = null;
    target.editTextContactPhoneNumber = null;
    target.editTextContactAreaCodeDaytime = null;
    target.editTextContactPhoneNumberDaytime = null;
    target.editTextContactExtensionDaytime = null;
    target.editTextContactAreaCodeNight = null;
    target.editTextContactPhoneNumberNight = null;
    target.editTextContactExtensionNight = null;
    target.textViewsItemLabel = null;

    ((AdapterView<?>) viewSpinnerContactIdentity).setOnItemSelectedListener(null);
    viewSpinnerContactIdentity = null;
    ((CompoundButton) viewCheckBoxIntermediateAgreement).setOnCheckedChangeListener(null);
    viewCheckBoxIntermediateAgreement = null;
    viewTextViewIntermediateAgreement.setOnClickListener(null);
    viewTextViewIntermediateAgreement = null;
    ((TextView) viewEditTextLandlordLastName).removeTextChangedListener(landlordLastNameTextWatcher);
    landlordLastNameTextWatcher = null;
    viewEditTextLandlordLastName = null;
    ((TextView) viewEditTextLandlordFirstName).removeTextChangedListener(landlordFirstNameTextWatcher);
    landlordFirstNameTextWatcher = null;
    viewEditTextLandlordFirstName = null;

    // The superclass releases its own bindings last, after this class has detached everything it
    // added.
    super.unbind();
  }
}
