/*
 * Registers a new member: the screen collects mobile number, last and first name, optional e-mail
 * and password, checks them, requires the terms checkbox, and sends one asynchronous addNewMember
 * request. onCreate enables the options menu, onCreateView binds views and installs the toolbar,
 * and onViewCreated wires the send button and builds the validators. The state fields formEnabled
 * and webViewDialog link the form, the options menu and the terms dialog, while viewActive tells
 * the Retrofit callbacks whether the bound views still exist. Results leave the fragment as
 * AccountStatusEvent or LoginRedirectEvent posts on the EventBus, sent only while the fragment is
 * registered between onResume and onPause.
 */
package com.syvatix.rent.app.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.syvatix.rent.app.MainApplication;
import com.syvatix.rent.app.MemberSyvaTixLoginActivity;
import com.syvatix.rent.app.R;
import com.syvatix.rent.app.model.DataProvider;
import com.syvatix.rent.app.model.SyvaTixAPI;
import com.syvatix.rent.app.model.SyvaTixErrorHandler;
import com.syvatix.rent.app.model.gson.Result;
import com.syvatix.rent.app.model.gson.member.MemberCreateObject;
import com.syvatix.rent.app.widget.CustomShapeButton;
import com.syvatix.rent.app.widget.WebViewDialogWrapper;
import com.evtenex.android.common.libs.validator.ErrorMessageCallback;
import com.evtenex.android.common.libs.validator.Form;
import com.evtenex.android.common.libs.validator.SubOnTextChangeCallback;
import com.evtenex.android.common.libs.validator.TextColorHolder;
import com.evtenex.android.common.libs.validator.Validate;
import com.evtenex.android.common.libs.validator.ViewHolder;
import com.evtenex.android.common.libs.validator.validator.EmailValidator;
import com.evtenex.android.common.libs.validator.validator.NotEmptyValidator;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

import unnamed.AccountStatusEvent;
import unnamed.CellPhoneValidator;
import unnamed.CroutonHelper;
import unnamed.DialogPresenter;
import unnamed.EventBus;
import unnamed.EventTracker;
import unnamed.KeyboardUtils;
import unnamed.LoginRedirectEvent;

public class MemberRegistrationFragment extends Fragment implements
		CustomShapeButton.ButtonClickListener, ErrorMessageCallback,
		WebViewDialogWrapper.WebViewDialogListener {

	@BindView(R.id.progressBar) ProgressBar progressBar;
	@BindView(R.id.linearLayout_crouton) LinearLayout croutonLayout;
	@BindView(R.id.textView_member_new_member_mobile_number) TextView textViewMobile;
	@BindView(R.id.editText_member_new_member_mobile_number) EditText editTextMobile;
	@BindView(R.id.textView_member_new_member_last_name) TextView textViewLastName;
	@BindView(R.id.editText_member_new_member_last_name) EditText editTextLastName;
	@BindView(R.id.textView_member_new_member_first_name) TextView textViewFirstName;
	@BindView(R.id.editText_member_new_member_first_name) EditText editTextFirstName;
	@BindView(R.id.textView_member_new_member_email_box) TextView textViewMail;
	@BindView(R.id.editText_member_new_member_email_box) EditText editTextMail;
	@BindView(R.id.textView_member_new_member_login_password) TextView textViewPwd;
	@BindView(R.id.editText_member_new_member_login_password) EditText editTextPwd;
	@BindView(R.id.textView_member_terms_of_agreement_terms) TextView textViewAgreement;
	@BindView(R.id.checkBox_terms_of_agreement) CheckBox checkBoxAgreement;
	@BindView(R.id.circleButton_new_member_register) CustomShapeButton btnNewMemberSend;
	@BindView(R.id.toolbar) Toolbar mToolbar;

	private Unbinder unbinder;
	private View rootView;
	private boolean viewActive = false;
	/**
	 * onCreateOptionsMenu reads this flag, so the login item is disabled while a request is in
	 * flight.
	 */
	private boolean formEnabled = true;
	/**
	 * Only kept in step with the checkbox. onButtonClick reads the checkbox itself.
	 */
	private boolean agreementChecked = false;
	private CroutonHelper croutonHelper;
	private Form validatorForm;
	/**
	 * This check is kept out of validatorForm, so the e-mail is tested only when it is not empty.
	 */
	private Validate emailValidate;
	/**
	 * Obtained in onViewCreated. setFormEnabled dereferences it, so it must not run before then.
	 */
	private View sendButtonClickable;
	private EventTracker eventTracker;
	/**
	 * Holds the dialog while it is open, and goes back to null when the dialog calls onDismissed.
	 * This stops textAgreement from opening a second dialog.
	 */
	private DialogPresenter webViewDialog;

	private void setFormEnabled(boolean stat) {
		this.editTextMobile.setEnabled(stat);
		this.editTextLastName.setEnabled(stat);
		this.editTextFirstName.setEnabled(stat);
		this.editTextMail.setEnabled(stat);
		this.editTextPwd.setEnabled(stat);
		this.checkBoxAgreement.setEnabled(stat);
		this.sendButtonClickable.setEnabled(stat);

		this.formEnabled = stat;
		// This makes the menu get rebuilt, so onCreateOptionsMenu applies the new formEnabled
		// value to the login item.
		getActivity().invalidateOptionsMenu();
	}

	@Override
	public void onDismissed() {
		// The dialog is closed, so it may be opened again
		this.webViewDialog = null;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		eventTracker = new EventTracker(getContext());
		// Without this call, onCreateOptionsMenu and onOptionsItemSelected are never invoked for
		// this fragment.
		setHasOptionsMenu(true);
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		super.onCreateOptionsMenu(menu, inflater);
		inflater.inflate(R.menu.member_new_member, menu);
		// The first item of the inflated menu is taken to be the one that follows formEnabled.
		MenuItem loginOption = menu.getItem(0);
		loginOption.setEnabled(formEnabled);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.fragment_member_register_new_member,
				container, false);
		unbinder = ButterKnife.bind(this, rootView);
		((MemberSyvaTixLoginActivity) getActivity()).setSupportActionBar(mToolbar);
		viewActive = true;
		setupActionBar();
		croutonHelper = new CroutonHelper(getActivity());
		return rootView;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		croutonHelper.clear();
		unbinder.unbind();
		viewActive = false;
	}

	@Override
	public void onError(String errorMsg) {
		if (errorMsg != null)
			croutonHelper.show(errorMsg, croutonLayout);
	}

	@OnCheckedChanged(R.id.checkBox_terms_of_agreement)
	public void onSyvaTixAgreementChecked(CompoundButton buttonView,
			boolean isChecked) {
		// Repeated events with the same state are ignored.
		if (this.agreementChecked == isChecked)
			return;
		this.agreementChecked = isChecked;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == R.id.menu_log_in)
		{
			// A tap on the login item is tracked and then redirected via an event. It still falls
			// through to super.
			eventTracker.trackEvent("member", "tap", "member_register_login");
			EventBus.getInstance().post(new LoginRedirectEvent());
		}

		return super.onOptionsItemSelected(item);
	}

	@Override
	public void onPause() {
		super.onPause();
		EventBus.getInstance().unregister(this);
	}

	@Override
	public void onResume() {
		super.onResume();
		EventBus.getInstance().register(this);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		// Google Analytics
		Tracker t = ((MainApplication) getActivity().getApplication()).getTracker(MainApplication.TrackerName.APP_TRACKER);
		t.setScreenName("/member/register");
		t.send(new HitBuilders.AppViewBuilder().build());
		
		this.btnNewMemberSend.setCircleEdgeRectButtonOnClickListener(this);
		// setFormEnabled toggles this inner view, not the wrapper button.
		this.sendButtonClickable = this.btnNewMemberSend.getButtonClickable();
		
		setupValidators();
	}

	private void setupActionBar() {
		ActionBar actionBar = ((AppCompatActivity) this.getActivity()).getSupportActionBar();
		actionBar.setTitle(R.string.label_member_new_member_title);
		actionBar.setSubtitle((CharSequence) null);
		actionBar.setDisplayShowTitleEnabled(true);
		actionBar.setDisplayHomeAsUpEnabled(true);
	}

	private void setupValidators() {
		TextColorHolder textColorHolder = new TextColorHolder();
		textColorHolder.sourceLabelColor = R.color.light_gray_1_alpha_100;
		textColorHolder.alertLabelColor = android.R.color.holo_red_light;
		this.validatorForm = new Form();
		SubOnTextChangeCallback numberHelpListener = null;

		ViewHolder vhNumber= new ViewHolder();
		vhNumber.sourceView= this.editTextMobile;
		vhNumber.labelView= this.textViewMobile;
		Validate validate = new Validate(this.getActivity(), vhNumber,
				textColorHolder, this, numberHelpListener);
		validate.addValidator(new NotEmptyValidator(this.getActivity(), R.string.error_new_house_contact_detail_no_cell_phone));
		// Both checks sit in one Validate here, so they run on the same mobile field.
		validate.addValidator(new CellPhoneValidator(this.getActivity(), "10", R.string.error_new_house_contact_detail_cell_phone_not_valid));
		this.validatorForm.addValidates(validate);
		
		vhNumber= new ViewHolder();
		vhNumber.sourceView= this.editTextLastName;
		vhNumber.labelView= this.textViewLastName;
		validate = new Validate(this.getActivity(), vhNumber, textColorHolder, this, numberHelpListener);
		validate.addValidator(new NotEmptyValidator(this.getActivity()
				, R.string.error_member_syvatix_register_no_last_name));
		this.validatorForm.addValidates(validate);
		
		vhNumber= new ViewHolder();
		vhNumber.sourceView= this.editTextFirstName;
		vhNumber.labelView= this.textViewFirstName;
		validate = new Validate(this.getActivity(), vhNumber, textColorHolder, this, numberHelpListener);
		validate.addValidator(new NotEmptyValidator(this.getActivity()
				, R.string.error_member_syvatix_register_no_first_name));
		this.validatorForm.addValidates(validate);
		
		vhNumber= new ViewHolder();
		vhNumber.sourceView= this.editTextPwd;
		vhNumber.labelView= this.textViewPwd;
		validate = new Validate(this.getActivity(), vhNumber, textColorHolder, this, numberHelpListener);
		validate.addValidator(new NotEmptyValidator(this.getActivity()
				, R.string.error_member_syvatix_login_no_password));
		this.validatorForm.addValidates(validate);
		
		// The variable is reused for each field. Each ViewHolder pairs an EditText with its label,
		// which the colour holder recolours.
		vhNumber= new ViewHolder();
		vhNumber.sourceView= this.editTextMail;
		vhNumber.labelView= this.textViewMail;
		this.emailValidate = new Validate(this.getActivity(), vhNumber,
				textColorHolder, this, numberHelpListener);
		// Not added to validatorForm; onButtonClick checks it only when the field has text.
		this.emailValidate.addValidator(new EmailValidator(this.getActivity(), R.string.error_new_house_contact_detail_email_not_valid));
	}

	@OnClick(R.id.textView_member_terms_of_agreement_terms)
	public void textAgreement(View view) {
		// An open dialog blocks another tap until onDismissed resets the field.
		if (this.webViewDialog != null)
			return;

		// Google Analytics
		eventTracker.trackEvent("member", "tap", "member_register_clause");
		
		String url = "https://member.rental.example/mobile/login/serviceRegulation.aspx";
		WebViewDialogWrapper wrapper = new WebViewDialogWrapper(this.getActivity(), this);
		wrapper.setTitleResId(R.string.label_member_new_member_title_dialog_agreement);
		wrapper.setUrl(url);
		this.webViewDialog = new DialogPresenter(this.getActivity(), wrapper);
		this.webViewDialog.create();
		this.webViewDialog.show();
		
		// The terms label turns green once the terms are opened. onButtonClick turns it red if the
		// box is unchecked.
		this.textViewAgreement.setTextColor(this.getActivity().getResources().getColor(R.color.landlord_green));
	}

	@Override
	public void onButtonClick(View view, int tag) {
		// Only the register tag sets this, so clicks with any other tag stop at the check below.
		boolean sending = false;
		switch (tag) {
		case R.id.button_new_member_register:
			KeyboardUtils.hideKeyboard(this.getActivity(), new EditText[]{
					this.editTextMobile, this.editTextLastName, this.editTextFirstName, this.editTextMail, this.editTextPwd});
			rootView.requestFocus();
			// The e-mail address is optional, but must be valid when given
			if (!this.editTextMail.getText().toString().equals(""))
				if (!this.emailValidate.isValid())
					return;
			// The order is e-mail first, then the whole form, then the terms. For example, a bad
			// e-mail returns before the required fields are checked.
			if (!this.validatorForm.validate())
				return;
			// The checkbox itself is read here, not agreementChecked.
			if (!this.checkBoxAgreement.isChecked()) {
				this.textViewAgreement.setTextColor(this.getActivity().getResources().getColor(android.R.color.holo_red_light));
				return;
			}
			
			// Google Analytics
			eventTracker.trackEvent("member", "tap", "member_register_go");
			
			sending = true;
			break;
		}
		if (!sending)
			return;

		// Get the information of member
		MemberCreateObject memberCreateObject = new MemberCreateObject();
		String mobilePhone = this.editTextMobile.getText().toString();
		memberCreateObject.setMobilePhone(mobilePhone);
		String lastName = this.editTextLastName.getText().toString();
		memberCreateObject.setLastName(lastName);
		String firstName = this.editTextFirstName.getText().toString();
		memberCreateObject.setFirstName(firstName);

		String eMail = this.editTextMail.getText().toString();
		// An empty field is sent as an empty string.
		memberCreateObject.setEMail(eMail);

		String password = this.editTextPwd.getText().toString();
		memberCreateObject.setPassword(password);

		// Add member through the REST API
		final SyvaTixAPI syvaTixAPI = DataProvider.getInstance().getDefaultDataAPI();
		// This return comes before the form is disabled, so a missing API leaves the screen
		// usable.
		if (syvaTixAPI == null)
			return;

		this.progressBar.setVisibility(View.VISIBLE);
		this.setFormEnabled(false);

		syvaTixAPI.addNewMember(null, memberCreateObject,
				new Callback<Result>() {

					@Override
					public void success(Result result, Response response) {
						// On success only the progress bar is hidden. The form stays disabled
						// while AccountStatusEvent is handled elsewhere.
						if (!viewActive)
							return;

						progressBar.setVisibility(View.INVISIBLE);
						EventBus.getInstance().post(new AccountStatusEvent());
					}

					@Override
					public void failure(RetrofitError retrofitError) {
						if (!viewActive)
							return;

						progressBar.setVisibility(View.INVISIBLE);
						setFormEnabled(true);
						// Handle the error
						SyvaTixErrorHandler errorHandler = new SyvaTixErrorHandler(
								getActivity()) {

							@Override
							public void onUnknownError(String errorCode,
									String errorTitle, String errorMessage) {
								// Error code 72104 posts the same AccountStatusEvent as success,
								// after the form has been re-enabled above. Every other code goes
								// to the default handling.
								switch (errorCode) {
								case "72104":
									EventBus.getInstance().post(new AccountStatusEvent());
									break;
								default:
									super.onUnknownError(errorCode, errorTitle,
											errorMessage);
									break;
								}
							}
						};
						errorHandler.handle(retrofitError);
					}
				});
	}
}
