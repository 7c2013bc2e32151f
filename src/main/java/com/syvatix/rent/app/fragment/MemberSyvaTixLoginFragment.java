/*
 * Shows a member login screen with an account and password form, a forgot-password link, a
 * register menu item and a tappable announcement. onCreateView binds the views and installs the
 * toolbar as the action bar before setupActionBar reads it. onViewCreated then colors the
 * announcement and builds the validators. A confirm click validates the fields, disables input and
 * sends a login request. Its callback either saves the returned account data, posts
 * LoginSuccessEvent and finishes the activity, or re-enables input and routes the error.
 * isViewActive tracks whether bound views exist, so callbacks that arrive after onDestroyView skip
 * view work.
 */
package com.syvatix.rent.app.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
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
import butterknife.OnClick;
import butterknife.Unbinder;

import com.facebook.CallbackManager;
import com.syvatix.rent.app.MemberForgetPasswordActivity;
import com.syvatix.rent.app.MemberSyvaTixLoginActivity;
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
import com.evtenex.android.common.libs.validator.TextColorHolder;
import com.evtenex.android.common.libs.validator.Validate;
import com.evtenex.android.common.libs.validator.ViewHolder;
import com.evtenex.android.common.libs.validator.validator.NotEmptyValidator;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

import unnamed.AccountNotFoundEvent;
import unnamed.AccountStatusEvent;
import unnamed.BusProvider;
import unnamed.CroutonHelper;
import unnamed.EventTracker;
import unnamed.KeyboardUtils;
import unnamed.LoginSuccessEvent;
import unnamed.RegisterRequestEvent;

public class MemberSyvaTixLoginFragment extends Fragment
        implements CustomShapeButton.ButtonClickListener,
        ErrorMessageCallback {

    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroyView, which nulls
     * every bound view field, so those fields are usable only between the two calls.
     */
    public Unbinder unbinder;

    @BindView(R.id.progressBar) public ProgressBar progressBar;
    @BindView(R.id.linearLayout_crouton) public LinearLayout croutonLayout;
    @BindView(R.id.circleButton_member_syvatix_login_confirmation)
    public CustomShapeButton btnSyvaTixLogin;
    @BindView(R.id.editText_member_syvatix_login_account) public EditText editTextAccount;
    @BindView(R.id.editText_member_syvatix_login_password) public EditText editTextPassword;
    @BindView(R.id.textView_forget_pwd) public TextView textForgetPwd;
    @BindView(R.id.toolbar) public Toolbar mToolbar;
    @BindView(R.id.textView_announcement) public TextView textViewAnnouncement;

    /**
     * True only between onCreateView and onDestroyView; the login callbacks check it before
     * touching views because the request can outlive the view.
     */
    public boolean isViewActive = false;

    public CroutonHelper croutonHelper;
    public Form form;
    /**
     * Created in onCreateView, so it is still null before the first view is built;
     * onActivityResult checks for that.
     */
    public CallbackManager callbackManager;
    public View rootView;

    public EventTracker tracker;

    /**
     * The login flow disables all four inputs while a request is pending and re-enables them on
     * either outcome, so a second submission cannot start in between.
     */
    public final void setInputEnabled(boolean enabled) {
        textForgetPwd.setEnabled(enabled);
        editTextAccount.setEnabled(enabled);
        editTextPassword.setEnabled(enabled);
        btnSyvaTixLogin.setEnabled(enabled);
    }

    /* LifeCycle */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Results are forwarded only once onCreateView has created the callback manager.
        if (callbackManager != null) {
            callbackManager.onActivityResult(requestCode, resultCode, data);
        }

    }

    @OnClick(R.id.textView_announcement)
    public void onAnnouncementClick() {
        // Opens the announcement page in whichever app handles ACTION_VIEW for that address.
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse("https://member.rentals.example/mobile/login/member_announce.aspx"));
        startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        tracker = new EventTracker(getContext());
        // Without this call onCreateOptionsMenu is never invoked, and the register item does not
        // appear.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.member_syvatix_login, menu);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_member_syvatix_login, container, false);
        unbinder = ButterKnife.bind(this, rootView);

        // The cast throws ClassCastException unless this fragment is hosted by
        // MemberSyvaTixLoginActivity.
        MemberSyvaTixLoginActivity activity = (MemberSyvaTixLoginActivity) getActivity();
        // Must run before setupActionBar, which calls methods on getSupportActionBar's result
        // without a null check.
        activity.setSupportActionBar(mToolbar);

        isViewActive = true;

        callbackManager = CallbackManager.Factory.create();

        setupActionBar();

        croutonHelper = new CroutonHelper(getActivity());

        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        croutonHelper.clear();

        unbinder.unbind();

        // From here on, a late success callback skips view updates and a late failure callback
        // returns at once.
        isViewActive = false;
    }

    @Override
    public void onError(String message) {
        // A null message is ignored rather than shown.
        if (message == null) return;
        croutonHelper.show(message, croutonLayout);
    }

    @OnClick(R.id.textView_forget_pwd)
    public void onForgetPwdClick(final View v) {

        this.tracker.trackEvent("member", "tap", "member_login_hf_forget_password");

        Intent intent = new Intent(getActivity(), MemberForgetPasswordActivity.class);

        Bundle bundle = new Bundle();
        bundle.putInt("SYVATIX_MEMBER_FRAG", 4);

        intent.putExtras(bundle);
        startActivity(intent);
        // Must follow startActivity directly, so the enter and exit animations apply to the launch
        // just made.
        getActivity().overridePendingTransition(R.anim.move_in_right, R.anim.fade_back);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_register) {
            tracker.trackEvent("member", "tap", "member_login_hf_register");
            // Registration is requested through the event bus; this fragment opens no screen
            // itself. The item still falls through to super, so the return value is unchanged.
            BusProvider.getInstance().post(new RegisterRequestEvent());
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        super.onPause();

        // Paired with the registration in onResume, so this fragment is on the bus only while
        // resumed.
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

        btnSyvaTixLogin.setCircleEdgeRectButtonOnClickListener(this);

        // Splits the text at the full-width comma. For example, with the text "ab，cd", str[0] is
        // "ab", so the span runs from index 3 to 5. It colors only "cd" and leaves the comma and
        // the text before it in the default color.
        String[] str = getString(R.string.label_member_remove_facebook_login_announcement).split("，");

        Spannable spannableString = new SpannableString(getString(R.string.label_member_remove_facebook_login_announcement));
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FF00D9A8")),
                str[0].length() + 1,
                getString(R.string.label_member_remove_facebook_login_announcement).length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        textViewAnnouncement.setText(spannableString);

        // Runs after ButterKnife has bound the edit texts in onCreateView, which the validators
        // need as source views.
        setupValidators();
    }

    /* Custom */
    public final void setupActionBar() {
        AppCompatActivity activity = (AppCompatActivity) getActivity();
        ActionBar actionBar = activity.getSupportActionBar();

        actionBar.setTitle(R.string.label_member_syvatix_login_title);
        // Clears the subtitle so that only the title shows.
        actionBar.setSubtitle((CharSequence) null);

        actionBar.setDisplayShowTitleEnabled(true);

        actionBar.setDisplayHomeAsUpEnabled(true);
    }

    public final void setupValidators() {
        // Shared by both field validators; both colors are resource ids, not color values.
        TextColorHolder textColorHolder = new TextColorHolder();
        textColorHolder.sourceLabelColor = R.color.light_gray_1_alpha_100;
        textColorHolder.alertLabelColor = android.R.color.holo_red_light;

        // A new form is built on each view creation, replacing the one that held the previous edit
        // texts.
        form = new Form();

        // Account
        {
            ViewHolder viewHolder = new ViewHolder();
            viewHolder.sourceView = editTextAccount;
            viewHolder.labelView = null;

            // This fragment is passed as the ErrorMessageCallback, so validation messages can
            // reach onError and be shown in the crouton area.
            Validate validate = new Validate(getActivity(), viewHolder,
                    textColorHolder, this, null);
            validate.addValidator(new NotEmptyValidator(getActivity(),
                    R.string.error_member_syvatix_login_no_account));
            form.addValidates(validate);
        }

        // Password
        {
            ViewHolder viewHolder = new ViewHolder();
            viewHolder.sourceView = editTextPassword;
            viewHolder.labelView = null;

            Validate validate = new Validate(getActivity(), viewHolder,
                    textColorHolder, this, null);
            validate.addValidator(new NotEmptyValidator(getActivity(),
                    R.string.error_member_syvatix_login_no_password));
            form.addValidates(validate);
        }
    }

    /* ButtonClickListener */
    @Override
    public void onButtonClick(final View view, int id) {
        // Only this id starts a login; clicks reported with any other id do nothing.
        if (id == R.id.button_member_syvatix_login_confirmation) {
            // Hide keyboard
            KeyboardUtils.hideKeyboard(getActivity(),
                    new EditText[]{editTextAccount, editTextPassword});
            // Moving focus to the root view leaves neither edit text focused once the keyboard is
            // hidden.
            rootView.requestFocus();

            // If either field is empty, the validators report it and no request is sent.
            if (!form.validate()) {
                return;
            }

            // Make sure API loaded
            final SyvaTixAPI syvaTixAPI = DataProvider.getInstance().getDefaultDataAPI();
            // Without a loaded API the click does nothing. Inputs stay enabled because they have
            // not been disabled yet.
            if (syvaTixAPI == null) {
                return;
            }

            this.tracker.trackEvent("member", "tap", "member_login_hf_go");

            // Disable inputs
            progressBar.setVisibility(View.VISIBLE);
            setInputEnabled(false);

            // Setup login infomation
            MemberLoginObject memberLoginObject = new MemberLoginObject();
            // Only the typed account and password are sent; the access token is left null.
            memberLoginObject.setAccessToken(null);
            memberLoginObject.setAccount(editTextAccount.getText().toString());
            memberLoginObject.setPassword(editTextPassword.getText().toString());
            memberLoginObject.setLoginType(1L);

            // Send request
            syvaTixAPI.loginMember(null, memberLoginObject,
                    new Callback<MemberLoginResult>() {
                        @Override
                        public void success(MemberLoginResult result, Response response) {
                            // The response may arrive after the view is destroyed. Then only the
                            // view work is skipped; the account save and the success event stay.
                            if (MemberSyvaTixLoginFragment.this.isViewActive) {
                                // Enable inputs
                                progressBar.setVisibility(View.INVISIBLE);
                                setInputEnabled(true);
                            }

                            String memberToken = result.getMemberToken();
                            String firstName = result.getFirstName();
                            String lastName = result.getLastName();
                            String mobilePhone = result.getMobilePhone();
                            String eMail = result.getEMail();
                            String photo = result.getPhoto();
                            Long gender = result.getGender();

                            // Save account information
                            AccountProvider accountProvider = AccountProvider.getInstance();
                            // The account is saved before LoginSuccessEvent is posted, so anything
                            // reacting to the event can already read it.
                            accountProvider.saveAccountInfo(1,
                                    memberToken, firstName, lastName, mobilePhone, eMail,
                                    photo, gender);

                            // Notify login success
                            BusProvider.getInstance().post(new LoginSuccessEvent());

                            // getActivity returns null once the fragment is detached, and then
                            // finish is skipped.
                            if (getActivity() != null) getActivity().finish();
                        }

                        @Override
                        public void failure(RetrofitError error) {
                            // Unlike success, a failure that arrives after the view is gone is
                            // dropped entirely, including the error report.
                            if (!MemberSyvaTixLoginFragment.this.isViewActive) return;

                            // Enable inputs
                            progressBar.setVisibility(View.INVISIBLE);
                            setInputEnabled(true);
                            new SyvaTixErrorHandler(getActivity()) {

                                @Override
                                public void onUnknownError(String s, String s1, String s2) {

                                    // These two server codes become bus events for the host to
                                    // handle; any other code falls back to the handler's default
                                    // behaviour.
                                    if (s.equals("70104")) {
                                        BusProvider.getInstance().post(new AccountNotFoundEvent());
                                    } else if (s.equals("70105")) {
                                        BusProvider.getInstance().post(new AccountStatusEvent());
                                    } else {
                                        super.onUnknownError(s, s1, s2);
                                    }
                                }
                            }.handle(error);
                        }
                    });
        }
    }

}
