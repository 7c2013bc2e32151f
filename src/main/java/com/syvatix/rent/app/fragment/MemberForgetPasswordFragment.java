/*
 * Collects an account name, checks that it is not empty and asks the server to start a password
 * reset, inside MemberForgetPasswordActivity. onCreateView binds the views, installs the toolbar
 * and creates the crouton helper. onViewCreated logs a screen view, wires the send button and
 * builds the validation form that onButtonClick relies on. A click hides the keyboard, validates,
 * shows the progress bar with inputs disabled and sends the request. Success shows the server
 * message and finishes the activity, while failure restores the inputs and routes two specific
 * status codes to bus events; viewAttached keeps late callbacks away from views that unbind has
 * nulled.
 */
package com.syvatix.rent.app.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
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

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.syvatix.rent.app.MainApplication;
import com.syvatix.rent.app.MemberForgetPasswordActivity;
import com.syvatix.rent.app.R;
import com.syvatix.rent.app.model.DataProvider;
import com.syvatix.rent.app.model.SyvaTixAPI;
import com.syvatix.rent.app.model.SyvaTixErrorHandler;
import com.syvatix.rent.app.model.gson.Result;
import com.syvatix.rent.app.model.gson.member.MemberForgetPasswordObject;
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
import unnamed.KeyboardUtils;

public class MemberForgetPasswordFragment extends Fragment implements CustomShapeButton.ButtonClickListener, ErrorMessageCallback {

    // view binding
    private Unbinder unbinder;

    @BindView(R.id.progressBar)
    ProgressBar progressBar;

    @BindView(R.id.linearLayout_crouton)
    LinearLayout croutonLayout;

    @BindView(R.id.editText_member_forget_pwd_account)
    EditText editTextAccount;

    @BindView(R.id.circleButton_forget_pwd_send)
    CustomShapeButton btnForgetPwdSend;

    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    /**
     * Built in setupValidation during onViewCreated; onButtonClick calls validate on it, and both
     * that and the click listener are set up in onViewCreated before any click can arrive.
     */
    private Form validationForm;
    private CroutonHelper croutonManager;
    private View rootView;
    private boolean viewAttached = false;

    /**
     * Toggles the account field and the send button together, so a second request cannot start
     * while one is in flight.
     */
    private void setInputsEnabled(boolean isEnabled) {
        editTextAccount.setEnabled(isEnabled);
        btnForgetPwdSend.setEnabled(isEnabled);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Lets the fragment take part in options menu callbacks such as onOptionsItemSelected.
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_member_forget_password, container, false);
        unbinder = ButterKnife.bind(this, rootView);

        ((MemberForgetPasswordActivity) getActivity()).setSupportActionBar(mToolbar);
        viewAttached = true;
        setupActionBar();
        croutonManager = new CroutonHelper(getActivity());

        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pending croutons are cleared while croutonLayout is still bound, before unbind nulls it.
        croutonManager.clear();
        unbinder.unbind();
        viewAttached = false;
    }

    @Override
    public void onError(String s) {
        // Receives validation messages, because each Validate built in setupValidation gets this
        // fragment as its ErrorMessageCallback; a null message shows nothing.
        if (s != null)
            croutonManager.show(s, croutonLayout);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }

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
        Tracker mTracker = ((MainApplication) getActivity().getApplication()).getTracker(MainApplication.TrackerName.APP_TRACKER);

        // The screen name is set before the hit is sent so that the hit carries it; this runs
        // again on every view creation.
        mTracker.setScreenName("/member/forget_password");
        mTracker.send(new HitBuilders.AppViewBuilder().build());

        btnForgetPwdSend.setCircleEdgeRectButtonOnClickListener(this);
        setupValidation();
    }

    /**
     * Initial actionBar
     */
    private void setupActionBar() {
        ActionBar ab = ((AppCompatActivity) getActivity()).getSupportActionBar();

        ab.setTitle(R.string.label_member_forget_password_titie);
        ab.setSubtitle((CharSequence) null);
        ab.setDisplayShowTitleEnabled(true);
        ab.setDisplayHomeAsUpEnabled(true);
    }

    /**
     * Handle form validation
     */
    private void setupValidation() {
        TextColorHolder formColorHolder = new TextColorHolder();
        formColorHolder.sourceLabelColor = R.color.light_gray_1_alpha_100;
        formColorHolder.alertLabelColor = android.R.color.holo_red_light;

        validationForm = new Form();

        ViewHolder accountViewHolder = new ViewHolder();
        accountViewHolder.sourceView = editTextAccount;
        accountViewHolder.labelView = null;
        Validate accountValidate = new Validate(getActivity(), accountViewHolder, formColorHolder, this, null);
        // The only rule is that the account must be non-empty; otherwise that string resource is
        // reported through onError.
        accountValidate.addValidator(new NotEmptyValidator(this.getActivity(), R.string.error_member_syvatix_login_no_account));
        validationForm.addValidates(accountValidate);
    }

    @Override
    public void onButtonClick(View view, int id) {
        KeyboardUtils.hideKeyboard(getActivity(), new EditText[]{editTextAccount});
        // Moving focus to the root view takes it off the edit text once the keyboard is hidden.
        rootView.requestFocus();

        // An invalid form stops here, with the inputs still enabled and no request sent.
        if (!validationForm.validate()) return;

        MemberForgetPasswordObject mfpo = new MemberForgetPasswordObject();

        final SyvaTixAPI syvaTixAPI = DataProvider.getInstance().getDefaultDataAPI();
        // Without an API the method returns before the progress bar is shown, so the screen stays
        // usable.
        if (null == syvaTixAPI) return;

        // display loading and disable inputs
        progressBar.setVisibility(View.VISIBLE);
        setInputsEnabled(false);

        // forget password
        mfpo.setAccount(editTextAccount.getText().toString());

        syvaTixAPI.forgetPassword(null, mfpo, new Callback<Result>() {
            @Override
            public void success(Result result, Response response) {
                if (!viewAttached) return;

                progressBar.setVisibility(View.INVISIBLE);
                setInputsEnabled(true);

                Toast.makeText(getActivity(), result.getMessage(), Toast.LENGTH_LONG).show();

                // Finishing the host ends the flow, and the transition override applies to this
                // finish.
                getActivity().finish();
                getActivity().overridePendingTransition(R.anim.fade_forward, R.anim.move_out_right);
            }

            @Override
            public void failure(RetrofitError error) {
                if (!viewAttached) return;

                progressBar.setVisibility(View.INVISIBLE);
                setInputsEnabled(true);

                new SyvaTixErrorHandler(getActivity()) {
                    @Override
                    public void onUnknownError(String statusCode, String message, String help) {
                        // Server status codes are compared as strings. Two specific values become
                        // AccountNotFoundEvent and AccountStatusEvent for bus subscribers instead
                        // of the default handling, and any other code falls through to the base
                        // handler.
                        if (statusCode.equals("75101")) {
                            BusProvider.getInstance().post(new AccountNotFoundEvent());
                        } else if (statusCode.equals("75105")) {
                            BusProvider.getInstance().post(new AccountStatusEvent());
                        } else {
                            super.onUnknownError(statusCode, message, help);
                        }
                    }
                }.handle(error);
            }
        });
    }
}
