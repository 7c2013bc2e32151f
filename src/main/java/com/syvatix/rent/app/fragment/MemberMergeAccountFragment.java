/*
 * Signs an existing account in with a typed mobile number and password, sent together with the
 * social-network token and login type read from the fragment arguments. onCreateView binds the
 * views and installs the toolbar, onViewCreated reads the arguments, fills the caption and builds
 * the validators, and onButtonClick validates the form and then sends one asynchronous loginMember
 * request. The viewActive flag, set in onCreateView and cleared in onDestroyView, lets the
 * Retrofit callbacks tell whether the bound views still exist. The fragment is registered with the
 * EventBus only between onResume and onPause.
 */
package com.syvatix.rent.app.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import butterknife.Unbinder;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.syvatix.rent.app.MainApplication;
import com.syvatix.rent.app.MemberSocialNetworkLoginActivity;
import com.syvatix.rent.app.R;
import com.syvatix.rent.app.model.AccountProvider;
import com.syvatix.rent.app.model.DataProvider;
import com.syvatix.rent.app.model.SyvaTixAPI;
import com.syvatix.rent.app.model.SyvaTixErrorHandler;
import com.syvatix.rent.app.model.gson.member.MemberLoginObject;
import com.syvatix.rent.app.model.gson.member.MemberLoginResult;
import com.syvatix.rent.app.widget.CustomShapeButton;
import com.evtenex.android.common.libs.validator.ErrorMessageCallback;
import com.evtenex.android.common.libs.validator.Form;
import com.evtenex.android.common.libs.validator.SubOnTextChangeCallback;
import com.evtenex.android.common.libs.validator.TextColorHolder;
import com.evtenex.android.common.libs.validator.Validate;
import com.evtenex.android.common.libs.validator.ViewHolder;
import com.evtenex.android.common.libs.validator.validator.NotEmptyValidator;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

import unnamed.CellPhoneValidator;
import unnamed.CroutonHelper;
import unnamed.EventBus;
import unnamed.KeyboardUtils;
import unnamed.LoginSuccessEvent;

/**
 * Screen for signing in with an existing account's mobile number and password, sent along with a
 * social network token. On success it saves the account, posts LoginSuccessEvent and closes the
 * host activity.
 */
public class MemberMergeAccountFragment extends Fragment implements
		CustomShapeButton.ButtonClickListener, ErrorMessageCallback {

	/**
	 * These fields are assigned by ButterKnife in onCreateView and set to null by unbind in
	 * onDestroyView, so they may only be touched while viewActive is true.
	 */
	@BindView(R.id.progressBar) ProgressBar progressBar;
	@BindView(R.id.linearLayout_crouton) LinearLayout croutonLayout;
	@BindView(R.id.textView_member_merge_account_caption) TextView textViewMergeAccountCaption;
	@BindView(R.id.editText_member_merge_account_mobile_number) EditText editTextMobile;
	@BindView(R.id.editText_member_merge_account_syvatix_password) EditText editTextPwd;
	@BindView(R.id.circleButton_member_merge_account_send) CustomShapeButton btnMergeAccountSend;
	@BindView(R.id.toolbar) Toolbar mToolbar;

	private Unbinder unbinder;
	private View rootView;
	/**
	 * The Retrofit callbacks can arrive after onDestroyView has nulled the bound views, so they
	 * check this flag before touching any of them.
	 */
	private boolean viewActive = false;
	private CroutonHelper croutonHelper;
	private Form validatorForm;
	/**
	 * Both objects watch the same mobile EditText. Keeping them separate lets onButtonClick tell
	 * an empty number apart from a malformed one.
	 */
	private Validate mobileValidate, mobileFormatValidate;
	/**
	 * Starts as 1 and is overwritten with 2 or 3 in onViewCreated when the argument matches. The
	 * value is copied into the login request.
	 */
	private long loginType;
	/**
	 * Read from the arguments in onViewCreated and sent unchanged next to the typed credentials.
	 */
	private String accessToken;

	/**
	 * The form is switched off while a request is in flight, so the user cannot edit or resubmit.
	 * The callbacks switch it back on only if the view still exists.
	 */
	private void setFormEnabled(boolean stat) {
		editTextMobile.setEnabled(stat);
		editTextPwd.setEnabled(stat);
		btnMergeAccountSend.setEnabled(stat);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.fragment_member_merge_account,
				container, false);
		// The binding must come first, because setSupportActionBar and setupActionBar below both
		// rely on the bound mToolbar.
		unbinder = ButterKnife.bind(this, rootView);
		((MemberSocialNetworkLoginActivity) getActivity()).setSupportActionBar(mToolbar);
		viewActive = true;
		// This has to follow setSupportActionBar, so the title and the up arrow land on the bound
		// toolbar.
		setupActionBar();
		croutonHelper = new CroutonHelper(getActivity());
		return rootView;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Shown messages are cleared while croutonLayout is still bound; the unbind that follows
		// nulls it.
		croutonHelper.clear();
		unbinder.unbind();
		// From here on, the login callbacks skip their view updates.
		viewActive = false;
	}

	@Override
	public void onError(String errorMsg) {
		// The Validate objects report to this method, because they were built with this fragment
		// as their ErrorMessageCallback. A null message shows nothing.
		if (errorMsg != null)
			croutonHelper.show(errorMsg, croutonLayout);
	}

	@Override
	public void onPause() {
		super.onPause();
		// This mirrors the register call in onResume, so events reach the fragment only while it
		// is resumed.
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
		t.setScreenName("/member/combination");
		t.send(new HitBuilders.AppViewBuilder().build());
		
		this.btnMergeAccountSend.setCircleEdgeRectButtonOnClickListener(this);

		// Login types: 1 = own account, 2 = Facebook, 3 = Google+
		loginType = 1L;
		// A missing key yields a null token, which is sent as is.
		accessToken = this.getArguments().getString(
				"SOCIAL_NETWORK_LOGIN_TOKEN");

		String caption = this
				.getString(R.string.label_member_merge_account_caption);
		// Bundle.getLong returns 0 for a missing key. That value matches no case, so loginType
		// stays 1 and socialNetworkName stays null.
		int socialNetworkLoginType = (int) this.getArguments().getLong(
				"SOCIAL_NETWORK_LOGIN_TYPE");
		String socialNetworkName = null;
		// For example, an argument of 2 selects the Facebook label and sets loginType to 2. Any
		// value other than 2 or 3 leaves the defaults in place.
		switch (socialNetworkLoginType) {
		case 2:
			socialNetworkName = getString(R.string.label_member_facebook);
			loginType = 2L;
			break;

		case 3:
			socialNetworkName = getString(R.string.label_member_google_plus);
			loginType = 3L;
			break;
		}
		// When no case matched, the null name is passed to String.format.
		this.textViewMergeAccountCaption.setText(String.format(caption,
				socialNetworkName));
		// Must run after binding, because the validators keep references to the bound EditTexts.
		setupValidators();
	}

	private void setupActionBar() {
		ActionBar actionBar = ((AppCompatActivity) this.getActivity()).getSupportActionBar();
		actionBar.setTitle(R.string.label_member_merge_account_title);
		actionBar.setSubtitle((CharSequence) null);
		actionBar.setDisplayShowTitleEnabled(true);
		actionBar.setDisplayHomeAsUpEnabled(true);
	}

	private void setupValidators() {
		// A single colour holder is shared by all three Validate objects.
		TextColorHolder textColorHolder = new TextColorHolder();
		textColorHolder.sourceLabelColor = R.color.light_gray_1_alpha_100;
		textColorHolder.alertLabelColor = android.R.color.holo_red_light;
		validatorForm = new Form();
		SubOnTextChangeCallback numberHelpListener = null;

		ViewHolder vhNumber = new ViewHolder();
		vhNumber.sourceView = this.editTextMobile;
		vhNumber.labelView = null;
		this.mobileValidate = new Validate(this.getActivity(), vhNumber,
				textColorHolder, this, numberHelpListener);
		this.mobileValidate
				.addValidator(new NotEmptyValidator(
						this.getActivity(),
						R.string.error_new_house_contact_detail_no_cell_phone));
		// Both mobile checks go into the form, so validate() runs the empty check and the format
		// check on the same field.
		validatorForm.addValidates(mobileValidate);
		this.mobileFormatValidate = new Validate(this.getActivity(),
				vhNumber, textColorHolder, this, numberHelpListener);
		this.mobileFormatValidate
				.addValidator(new CellPhoneValidator(
						this.getActivity(),
						"10",
						R.string.error_new_house_contact_detail_cell_phone_not_valid));
		validatorForm.addValidates(mobileFormatValidate);

		ViewHolder vhPassword = new ViewHolder();
		vhPassword.sourceView = this.editTextPwd;
		vhPassword.labelView = null;
		Validate validate = new Validate(this.getActivity(), vhPassword,
				textColorHolder, this, numberHelpListener);
		validate.addValidator(new NotEmptyValidator(this.getActivity(),
				R.string.error_member_syvatix_login_no_password));
		validatorForm.addValidates(validate);
	}

	@Override
	public void onButtonClick(View view, int tag) {
		// The keyboard is hidden and focus moved to the root view before validating, so no field
		// keeps focus during the request.
		KeyboardUtils.hideKeyboard(this.getActivity(), new EditText[]{
				this.editTextMobile, this.editTextPwd});
		rootView.requestFocus();

		// The Validate objects report most failures through onError. When the number is present
		// but malformed, an extra message is shown here as well.
		if (!this.validatorForm.validate()) {
			if (this.mobileValidate.isValid()
					&& !this.mobileFormatValidate.isValid()) {
				croutonHelper
						.show(getString(R.string.error_new_house_contact_detail_cell_phone_not_valid),
								this.croutonLayout);
			}
			return;
		}

		final SyvaTixAPI syvaTixAPI = DataProvider.getInstance()
				.getDefaultDataAPI();
		// Without an API the tap does nothing. The form stays enabled, because
		// setFormEnabled(false) comes later.
		if (syvaTixAPI == null) {
			return;
		}

		// Google Analytics		
		Tracker t = ((MainApplication) getActivity().getApplication()).getTracker(MainApplication.TrackerName.APP_TRACKER);
		t.send(new HitBuilders.EventBuilder()
	      .setCategory("member")
	      .setAction("tap")
	      .setLabel("member_log_in_fb_account_merger_go")
	      .build());
		
		// START Collect member ID and accessToken		
		this.progressBar.setVisibility(View.VISIBLE);
		// Re-enabled in whichever callback runs, provided the view still exists.
		this.setFormEnabled(false);
		String syvaTixID = this.editTextMobile.getText().toString();
		String syvatixPassword = this.editTextPwd.getText().toString();

		MemberLoginObject memberLoginObject = new MemberLoginObject();
		memberLoginObject.setLoginType(loginType);
		memberLoginObject.setAccessToken(accessToken);
		
		memberLoginObject.setAccount(syvaTixID);
		memberLoginObject.setPassword(syvatixPassword);

		// The first argument is passed as null.
		syvaTixAPI.loginMember(
				null,
				memberLoginObject,
				new Callback<MemberLoginResult>() {

					@Override
					public void success(MemberLoginResult memberLoginResult,
							Response arg1) {
						// If the view is gone, only the view work is skipped; the account is
						// still saved and the event posted.
						if (viewActive) {
							progressBar.setVisibility(View.INVISIBLE);
							setFormEnabled(true);
						}

						// The profile fields are copied from the response and stored through
						// AccountProvider before the event is posted.
						String memberToken = memberLoginResult.getMemberToken();
						String firstName = memberLoginResult.getFirstName();
						String lastName = memberLoginResult.getLastName();
						String mobilePhone = memberLoginResult
								.getMobilePhone();
						String eMail = memberLoginResult.getEMail();
						String photo = memberLoginResult.getPhoto();
						Long gender = memberLoginResult.getGender();

						AccountProvider.getInstance().saveAccountInfo(
								1,
								memberToken, firstName, lastName,
								mobilePhone, eMail, photo, gender);
						
						// Posted before the activity is finished.
						EventBus.getInstance().post(new LoginSuccessEvent());
						
						// getActivity returns null once the fragment is detached, hence the check.
						if (getActivity() != null)
							getActivity().finish();
					}

					@Override
					public void failure(RetrofitError retrofitError) {
						// After onDestroyView the failure is dropped entirely, error reporting
						// included.
						if (!viewActive)
							return;

						progressBar.setVisibility(View.INVISIBLE);
						setFormEnabled(true);

						// Handle the error
						SyvaTixErrorHandler errorHandler = new SyvaTixErrorHandler(
								getActivity());
						// The error handler gets the activity, which is still attached because
						// viewActive was true.
						errorHandler.handle(retrofitError);
					}
				});
		// END Collect member ID and accessToken			
	}
}
