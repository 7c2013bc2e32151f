/*
 * Shows a terms-of-agreement screen where a user signing in with a social network token enters an
 * account, must check the agreement box, and then submits a login request. onCreateView inflates
 * and binds the views, installs the toolbar on the host activity and configures its action bar;
 * onViewCreated records a screen view, wires the login button and builds the validation form.
 * Checking the box opens the agreement page in a dialog. The login button validates the form,
 * requires the box and calls loginMember, whose callbacks check viewAlive before touching views.
 * On success the returned profile is saved, a LoginSuccessEvent is posted on the bus and the host
 * activity is finished.
 */
package com.syvatix.rent.app.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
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
import com.syvatix.rent.app.MemberSocialNetworkLoginActivity;
import com.syvatix.rent.app.R;
import com.syvatix.rent.app.model.AccountProvider;
import com.syvatix.rent.app.model.DataProvider;
import com.syvatix.rent.app.model.SyvaTixAPI;
import com.syvatix.rent.app.model.SyvaTixErrorHandler;
import com.syvatix.rent.app.model.gson.member.MemberLoginObject;
import com.syvatix.rent.app.model.gson.member.MemberLoginResult;
import com.syvatix.rent.app.widget.CustomShapeButton;
import com.syvatix.rent.app.widget.WebViewDialogWrapper;
import com.evtenex.android.common.libs.validator.ErrorMessageCallback;
import com.evtenex.android.common.libs.validator.Form;
import com.evtenex.android.common.libs.validator.TextColorHolder;
import com.evtenex.android.common.libs.validator.Validate;
import com.evtenex.android.common.libs.validator.ViewHolder;
import com.evtenex.android.common.libs.validator.validator.NotEmptyValidator;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

import unnamed.BusProvider;
import unnamed.CroutonHelper;
import unnamed.DialogPresenter;
import unnamed.EventTracker;
import unnamed.KeyboardUtils;
import unnamed.LoginSuccessEvent;

public class MemberTermsOfAgreementFragment extends Fragment implements CustomShapeButton.ButtonClickListener,
    ErrorMessageCallback, WebViewDialogWrapper.WebViewDialogListener {

  @BindView(R.id.progressBar)
  public ProgressBar progressBar;
  @BindView(R.id.linearLayout_crouton)
  public LinearLayout croutonLayout;

  @BindView(R.id.editText_member_terms_agreement_account)
  public EditText editTextAccount;
  @BindView(R.id.textView_member_terms_of_agreement_terms)
  public TextView textViewAgreement;
  @BindView(R.id.checkBox_terms_of_agreement)
  public CheckBox checkBoxAgreement;

  @BindView(R.id.circleButton_terms_of_agreement_login)
  public CustomShapeButton btnLogin;
  @BindView(R.id.toolbar)
  public Toolbar mToolbar;

  /**
   * Inflated root view, which also takes focus on submit so that the edited field loses it.
   */
  public View rootView;

  public CroutonHelper croutonHelper;
  public EventTracker analyticsTracker;

  /**
   * Non-null while the agreement dialog is open; onDismissed resets it so that a later check can
   * open a new one.
   */
  public DialogPresenter agreementDialog;
  public Unbinder unbinder;
  public Form form;
  /**
   * True from onCreateView until onDestroyView. The login callbacks read it because the network
   * reply may arrive after the bound view fields have been nulled.
   */
  public boolean viewAlive = false;
  /**
   * Mirrors the last checkbox state seen by onSyvaTixAgreementChecked, so repeated notifications
   * with the same state are ignored.
   */
  public boolean agreementChecked = false;

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    rootView = inflater.inflate(R.layout.fragment_member_terms_of_agreement, container, false);
    // ButterKnife.bind creates the matching MemberTermsOfAgreementFragment_ViewBinding, which
    // fills the @BindView fields and wires the click and checked handlers. The returned Unbinder
    // is released in onDestroyView, and the host activity is cast below to
    // MemberSocialNetworkLoginActivity, so only that activity can hold this fragment.
    unbinder = ButterKnife.bind(this, rootView);
    analyticsTracker = new EventTracker(getContext());

    //透過 Activity 置放 ToolBar
    ((MemberSocialNetworkLoginActivity) getActivity()).setSupportActionBar(mToolbar);

    viewAlive = true;

    // Must run after setSupportActionBar, since getSupportActionBar returns the bar backed by
    // mToolbar only once the toolbar is installed.
    configureActionBar();

    croutonHelper = new CroutonHelper(getActivity());

    return rootView;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();

    // Unbinding nulls every view field, so viewAlive is cleared in the same step to keep pending
    // login callbacks away from those fields.
    croutonHelper.clear();
    unbinder.unbind();
    viewAlive = false;

  }

  /**
   * Receives the messages from the account Validate built in setupValidation, which is given this
   * fragment as its ErrorMessageCallback; null messages are skipped.
   */
  @Override
  public void onError(final String message) {
    if (message != null)
      croutonHelper.show(message, croutonLayout);

  }

  @Override
  public void onDismissed() {
    agreementDialog = null;
  }

  /**
   * Example: the box goes from unchecked to checked, so agreementChecked (false) differs from true
   * and becomes true; no dialog is open, so the event is tracked and the dialog is shown.
   * Unchecking then only stores false, and checking again opens the dialog again if the first one
   * was dismissed.
   */
  @OnCheckedChanged(R.id.checkBox_terms_of_agreement)
  public void onSyvaTixAgreementChecked(CompoundButton buttonView, boolean isChecked) {

    //若原本是開啟狀態，且目前是開啟狀態則不再顯示 Dialog
    if (agreementChecked == isChecked) {
      return;
    } else {
      //agreement 一定要設定狀態，否則第二次執行不會觸發
      agreementChecked = isChecked;
      //若原本沒有 Dialog 開啟，且目前是開啟狀態
      if (agreementDialog == null && agreementChecked) {
        //追蹤事件
        analyticsTracker.trackEvent(
            "member",
            "tap",
            "member_log_in_fb_google_account_binding_hf_clause");

        final WebViewDialogWrapper wrapper = new WebViewDialogWrapper(getActivity(), this);
        wrapper.setTitleResId(R.string.label_member_new_member_title_dialog_agreement);
        wrapper.setUrl("https://member.rentapp.example/mobile/login/serviceRegulation.aspx");
        agreementDialog = new DialogPresenter(getActivity(), wrapper);
        agreementDialog.create();
        agreementDialog.show();

        // The green label marks that the terms were opened; onButtonClick turns it red when the
        // user submits with the box unchecked.
        textViewAgreement.setTextColor(getActivity().getResources().getColor(R.color.landlord_green));
      }
    }
  }

  @OnClick(R.id.textView_member_terms_of_agreement_terms)
  public void textAgreement(View clickedView) {
    // performClick toggles the checkbox, so tapping the label goes through
    // onSyvaTixAgreementChecked like a direct tap.
    checkBoxAgreement.performClick();

  }

  /**
   * Bus registration is limited to the resumed period, so each register in onResume is paired with
   * an unregister here.
   */
  @Override
  public void onPause() {
    super.onPause();
    BusProvider.getInstance().unregister(this);
  }

  @Override
  public void onResume() {
    super.onResume();
    BusProvider.getInstance().register(this);
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    Tracker t = ((MainApplication) getActivity().getApplication()).
        getTracker(MainApplication.TrackerName.APP_TRACKER);

    t.setScreenName("/member/register/mobile");
    t.send(new HitBuilders.AppViewBuilder().build());
    // Login taps arrive in onButtonClick because this fragment implements
    // CustomShapeButton.ButtonClickListener.
    btnLogin.setCircleEdgeRectButtonOnClickListener(this);

    setupValidation();

  }

  public final void configureActionBar() {
    ActionBar actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
    actionBar.setTitle(R.string.label_member_terms_of_agreement_title);

    actionBar.setSubtitle((CharSequence) null);
    actionBar.setDisplayShowTitleEnabled(true);
    actionBar.setDisplayHomeAsUpEnabled(true);

  }

  /**
   * Only the account field is validated, with a single NotEmptyValidator, and no label view is
   * attached to it. Any failure message is delivered to onError.
   */
  public final void setupValidation() {
    TextColorHolder textColorHolder = new TextColorHolder();
    textColorHolder.sourceLabelColor = R.color.light_gray_1_alpha_100;
    textColorHolder.alertLabelColor = android.R.color.holo_red_light;
    form = new Form();

    //帳號
    ViewHolder vhEditTextAccount = new ViewHolder();
    vhEditTextAccount.sourceView = editTextAccount;
    vhEditTextAccount.labelView = null;
    Validate validateEditTextAccount = new Validate(getActivity(), vhEditTextAccount,
        textColorHolder, this, null);
    validateEditTextAccount.addValidator(
        new NotEmptyValidator(getActivity(),
            R.string.error_member_syvatix_login_no_account));
    form.addValidates(validateEditTextAccount);

  }

  @Override
  public void onButtonClick(View v, int width) {
    KeyboardUtils.hideKeyboard(getActivity(), new EditText[]{editTextAccount});
    rootView.requestFocus();

    // Validation runs before the checkbox test, so an empty account is reported even when the box
    // is also unchecked.
    if (!form.validate())
      return;

    if (!checkBoxAgreement.isChecked()) {
      textViewAgreement.setTextColor(getActivity().getResources().getColor(android.R.color.holo_red_light));
      return;
    }

    SyvaTixAPI api = DataProvider.getInstance().getDefaultDataAPI();
    // Without a default API instance the tap does nothing, and progress stays hidden with the
    // controls still enabled.
    if (api == null)
      return;

    //追蹤事件
    analyticsTracker.trackEvent(
        "member",
        "tap",
        "member_log_in_fb_google_account_binding_hf_go");

    progressBar.setVisibility(View.VISIBLE);
    // The controls stay disabled until one of the callbacks enables them again, so a second submit
    // cannot start while the request is pending.
    setControlsEnabled(false);

    String accessToken = getArguments().getString("SOCIAL_NETWORK_LOGIN_TOKEN");
    // The token and login type come from the fragment arguments; when the type key is absent, the
    // type is 1.
    long loginType = getArguments().getLong("SOCIAL_NETWORK_LOGIN_TYPE", 1L);

    String account = editTextAccount.getText().toString();

    MemberLoginObject memberLogin = new MemberLoginObject();
    memberLogin.setLoginType(loginType);
    memberLogin.setAccessToken(accessToken);
    memberLogin.setAccount(account);
    // No password is sent; the request carries the social network access token and the typed
    // account instead.
    memberLogin.setPassword(null);

    api.loginMember(null, memberLogin, new Callback<MemberLoginResult>() {
      @Override
      public void success(MemberLoginResult t, Response response) {
        // If the view was destroyed first, only the view work is skipped; the account info is
        // still saved.
        if (viewAlive) {
          progressBar.setVisibility(View.INVISIBLE);
          setControlsEnabled(true);
        }

        String memberToken = t.getMemberToken();
        String firstName = t.getFirstName();
        String lastName = t.getLastName();
        String mobilePhone = t.getMobilePhone();
        String email = t.getEMail();
        String photo = t.getPhoto();
        Long gender = t.getGender();

        AccountProvider.getInstance().saveAccountInfo(
            1, memberToken, firstName, lastName, mobilePhone,
            email, photo, gender);

        //通知登入成功
        BusProvider.getInstance().post(new LoginSuccessEvent());
        // getActivity returns null once the fragment is detached, and in that case only the finish
        // is skipped.
        if (getActivity() != null)
          getActivity().finish();

      }

      @Override
      public void failure(RetrofitError error) {
        // Once the view is gone the error is dropped entirely, including the SyvaTixErrorHandler
        // step.
        if (!viewAlive)
          return;
        progressBar.setVisibility(View.INVISIBLE);
        setControlsEnabled(true);

        new SyvaTixErrorHandler(getActivity()).handle(error);

      }
    });

  }

  /**
   * Covers every input the user can change. It is called with false before the request and with
   * true from either callback while the view is alive.
   */
  public final void setControlsEnabled(final boolean enabled) {
    editTextAccount.setEnabled(enabled);
    checkBoxAgreement.setEnabled(enabled);
    btnLogin.setEnabled(enabled);

  }

}
