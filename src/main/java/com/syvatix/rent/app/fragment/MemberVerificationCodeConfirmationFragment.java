/*
 * Lets the user type a verification code and sends it to the server through the API returned by
 * `DataProvider.getDefaultDataAPI`. A code the server accepts is saved to `AccountProvider`, a
 * `LoginSuccessEvent` is posted on the `EventBus`, and the host activity is finished. A second
 * button asks the server to send the code again and shows the server's message as a toast.
 * `onCreateView` binds the views and sets `viewActive` to true, and `onDestroyView` unbinds them
 * and sets it back to false. Network callbacks check `viewActive` before they touch any bound
 * view.
 */
package com.syvatix.rent.app.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.syvatix.rent.app.MemberForgetPasswordActivity;
import com.syvatix.rent.app.MemberSyvaTixLoginActivity;
import com.syvatix.rent.app.R;
import com.syvatix.rent.app.model.AccountProvider;
import com.syvatix.rent.app.model.DataProvider;
import com.syvatix.rent.app.model.SyvaTixAPI;
import com.syvatix.rent.app.model.SyvaTixErrorHandler;
import com.syvatix.rent.app.model.gson.Result;
import com.syvatix.rent.app.model.gson.member.MemberCheckVerificationCodeObject;
import com.syvatix.rent.app.model.gson.member.MemberCheckVerificationCodeResult;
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

import unnamed.CroutonHelper;
import unnamed.EventBus;
import unnamed.EventTracker;
import unnamed.KeyboardUtils;
import unnamed.LoginSuccessEvent;

public class MemberVerificationCodeConfirmationFragment extends Fragment implements CustomShapeButton.ButtonClickListener, ErrorMessageCallback {
    @BindView(R.id.toolbar)                         public Toolbar mToolbar;
    @BindView(R.id.progressBar)                     public ProgressBar progressBar;
    @BindView(R.id.linearLayout_crouton)            public LinearLayout croutonLayout;
    @BindView(R.id.editText_member_verification_code_confirmation_verification_code)    public EditText editTextVerificationCode;
    @BindView(R.id.circleButton_send_verification_code)                public CustomShapeButton btnSendVerificationCode;
    @BindView(R.id.circleButton_send_verification_code_again)          public CustomShapeButton btnSendVerificationCodeAgain;
    /**
     * Returned by `ButterKnife.bind` in `onCreateView` and used once in `onDestroyView`, where it
     * sets every bound view field above to null.
     */
    public Unbinder unbinder;

    public EventTracker analyticsTracker;

    public View rootView;
    public CroutonHelper croutonHelper;
    public Form validationForm;

    /**
     * True from the end of `onCreateView` until `onDestroyView`, which is the span when the bound
     * view fields are non-null.
     */
    public boolean viewActive = false;

    /**
     * Lets the anonymous request callbacks read `viewActive` before they show or hide views.
     */
    public static boolean isViewActive(MemberVerificationCodeConfirmationFragment fragment) {
        return fragment.viewActive;
    }

    public static void setInputsEnabled(MemberVerificationCodeConfirmationFragment fragment, boolean flag) {
        fragment.setInputsEnabled(flag);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_member_verification_code_confirmation, container, false);

        analyticsTracker = new EventTracker(getContext());

        unbinder = ButterKnife.bind(this, rootView);

        // The toolbar becomes the support action bar only when the host is one of these two
        // activities, and `setupActionBar` below reads that bar back from the activity, so this
        // must run before it.
        if (getActivity() instanceof MemberSyvaTixLoginActivity) {
            MemberSyvaTixLoginActivity activity = (MemberSyvaTixLoginActivity)getActivity();
            activity.setSupportActionBar(mToolbar);
        }
        else if (getActivity() instanceof MemberForgetPasswordActivity) {
            MemberForgetPasswordActivity activity = (MemberForgetPasswordActivity)getActivity();
            activity.setSupportActionBar(mToolbar);
        }

        viewActive = true;

        setupActionBar();

        croutonHelper = new CroutonHelper(getActivity());

        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Croutons are cleared before `unbind` sets `croutonLayout` to null.
        croutonHelper.clear();
        unbinder.unbind();

        // Cleared last, so any callback that arrives after this point skips its view updates.
        viewActive = false;
    }

    @Override
    public void onError(String errorMessage) {
        // Called with validation messages because `setupValidation` passes this fragment to
        // `Validate` as its `ErrorMessageCallback`; a null message shows nothing.
        if (errorMessage != null)
            croutonHelper.show(errorMessage, croutonLayout);
    }

    @Override
    public void onPause() {
        super.onPause();

        // Unregistering here and registering in `onResume` keeps the bus registration limited to
        // the resumed state and keeps the two calls balanced.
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

        btnSendVerificationCode.setCircleEdgeRectButtonOnClickListener(this);
        btnSendVerificationCodeAgain.setCircleEdgeRectButtonOnClickListener(this);

        // Runs after `onCreateView`, so `editTextVerificationCode` is already bound when `Form`
        // and `Validate` capture it.
        setupValidation();
    }

    public final void setupActionBar() {
        // Assumes the host is an `AppCompatActivity` with a support action bar already set.
        ActionBar actionBar = ((AppCompatActivity)getActivity()).getSupportActionBar();
        actionBar.setTitle(R.string.label_member_verification_code_confirmation_title);
        actionBar.setSubtitle((CharSequence)null);
        actionBar.setDisplayShowTitleEnabled(true);
        actionBar.setDisplayHomeAsUpEnabled(true);
    }

    public final void setupValidation() {
        TextColorHolder holder = new TextColorHolder();
        holder.sourceLabelColor = R.color.light_gray_1_alpha_100;
        // These colors are resource ids, not color values.
        holder.alertLabelColor = android.R.color.holo_red_light;

        validationForm = new Form();

        ViewHolder viewHolder = new ViewHolder();
        viewHolder.sourceView = editTextVerificationCode;
        // Has no separate label view, so only the field itself is styled or reported.
        viewHolder.labelView = null;

        Validate validate = new Validate(getActivity(), viewHolder, holder, this, null);
        // The only rule on the code is that it must not be empty, so `validationForm.validate()`
        // fails just for a blank field.
        validate.addValidator(new NotEmptyValidator(getActivity(), R.string.error_member_syvatix_verification_code));

        validationForm.addValidates(validate);
    }

    /**
     * The field and both buttons are disabled together while a request is in flight, and every
     * callback branch that still has a view enables them again.
     */
    public final void setInputsEnabled(boolean flag) {
        editTextVerificationCode.setEnabled(flag);
        btnSendVerificationCode.setEnabled(flag);
        btnSendVerificationCodeAgain.setEnabled(flag);
    }

    @Override
    public void onButtonClick(View v, int id) {
        // Hides the keyboard for the code field, and moving focus to the root view takes focus off
        // the field before either request starts.
        KeyboardUtils.hideKeyboard(getActivity(), new EditText[]{editTextVerificationCode});
        rootView.requestFocus();

        switch (id) {
            case R.id.button_send_verification_code : {
                // An empty code stops here, before the progress bar or the disabled state is set,
                // so there is nothing to undo.
                if (!validationForm.validate())
                    return;

                SyvaTixAPI api = DataProvider.getInstance().getDefaultDataAPI();
                // With no API the tap silently does nothing, again before any UI state has
                // changed.
                if (api == null)
                    return;

                analyticsTracker.trackEvent("member", "tap", "member_login_hf_phone_verify_go");

                progressBar.setVisibility(View.VISIBLE);
                setInputsEnabled(false);

                String verificationCode = editTextVerificationCode.getText().toString();

                MemberCheckVerificationCodeObject obj = new MemberCheckVerificationCodeObject();
                obj.setVerificationCode(verificationCode);

                // The request carries only the typed code; the first argument is passed as null.
                api.checkVerificationCode(null, obj, new Callback<MemberCheckVerificationCodeResult>() {
                    @Override
                    public void success(MemberCheckVerificationCodeResult result, Response response) {
                        // The view may have been destroyed while the request ran. Touching views
                        // after unbind would hit nulled fields, so only the view work is skipped.
                        if (isViewActive(MemberVerificationCodeConfirmationFragment.this)) {
                            progressBar.setVisibility(View.INVISIBLE);
                            setInputsEnabled(true);
                        }

                        // The account is saved even when the view is gone, because saving does not
                        // depend on bound views.
                        String memberToken = result.getMemberToken();
                        String firstName = result.getFirstName();
                        String lastName = result.getLastName();
                        String mobilePhone = result.getMobilePhone();
                        String eMail = result.getEMail();
                        String photo = result.getPhoto();
                        Long gender = result.getGender();

                        // Takes the fields of the reply in this order, after a leading constant of
                        // 1.
                        AccountProvider.getInstance().saveAccountInfo(1, memberToken, firstName, lastName, mobilePhone,
                                eMail, photo, gender);

                        // Posted after saving, so subscribers that react to the login can already
                        // read the stored account.
                        EventBus.getInstance().post(new LoginSuccessEvent());

                        // A reply that arrives after the fragment left its activity still saves
                        // the account, but has no activity to close.
                        if (getActivity() != null)
                            getActivity().finish();
                    }

                    @Override
                    public void failure(RetrofitError error) {
                        // After the view is destroyed, the error is dropped and no handler is
                        // shown.
                        if (!isViewActive(MemberVerificationCodeConfirmationFragment.this))
                            return;
                        progressBar.setVisibility(View.INVISIBLE);
                        setInputsEnabled(true);

                        SyvaTixErrorHandler handler = new SyvaTixErrorHandler(getActivity());
                        handler.handle(error);
                    }
                });
                break;
            }
            case R.id.button_send_verification_code_again : {
                // This branch does not run the validation form, so a code can be requested again
                // while the field is empty.
                SyvaTixAPI api = DataProvider.getInstance().getDefaultDataAPI();
                if (api == null)
                    return;

                analyticsTracker.trackEvent("member", "tap", "member_login_hf_phone_verify_go");

                progressBar.setVisibility(View.VISIBLE);
                setInputsEnabled(false);

                // The resend request carries no body, only a null first argument and the callback.
                api.sendVerificationCode(null, new Callback<Result>() {
                    @Override
                    public void success(Result result, Response response) {
                        if (!isViewActive(MemberVerificationCodeConfirmationFragment.this))
                            return;
                        progressBar.setVisibility(View.INVISIBLE);
                        setInputsEnabled(true);

                        // The server's own message text is shown, so the wording comes from the
                        // reply rather than from app resources.
                        Toast.makeText(getActivity(), result.getMessage(), Toast.LENGTH_LONG).show();
                    }

                    @Override
                    public void failure(RetrofitError error) {
                        if (!isViewActive(MemberVerificationCodeConfirmationFragment.this))
                            return;
                        progressBar.setVisibility(View.INVISIBLE);
                        setInputsEnabled(true);

                        SyvaTixErrorHandler handler = new SyvaTixErrorHandler(getActivity());
                        handler.handle(error);
                    }
                });
                break;
            }
        }

    }
}
