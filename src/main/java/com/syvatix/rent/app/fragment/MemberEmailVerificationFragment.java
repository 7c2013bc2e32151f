/*
 * Shows a screen with one button that asks the server to resend a verification email, hosted by
 * either the login or the forgot-password activity. onCreateView binds the views, installs the
 * layout's toolbar as the host's action bar and then titles it, and onViewCreated wires the button
 * to onButtonClick. A click disables the button and sends the request. The Retrofit callback
 * re-enables the button, posts LoginRedirectEvent on success and passes failures to
 * SyvaTixErrorHandler. The viewAttached flag is true from onCreateView until onDestroyView and
 * guards those callbacks, because unbind nulls the bound view fields.
 */
package com.syvatix.rent.app.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.syvatix.rent.app.model.DataProvider;
import com.syvatix.rent.app.model.SyvaTixAPI;
import com.syvatix.rent.app.model.SyvaTixErrorHandler;
import com.syvatix.rent.app.model.gson.Result;
import com.syvatix.rent.app.widget.CustomShapeButton;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

import unnamed.EventTracker;
import unnamed.BusProvider;
import unnamed.LoginRedirectEvent;

/**
 * Screen offering to resend the verification email. It can be hosted by
 * MemberSyvaTixLoginActivity or MemberForgetPasswordActivity.
 */
public class MemberEmailVerificationFragment extends Fragment implements CustomShapeButton.ButtonClickListener {

    private Unbinder unbinder;
    private EventTracker analyticsLogger;
    /**
     * Guards the asynchronous callbacks: after onDestroyView the bound views are null, so a
     * callback that arrives later returns without touching them.
     */
    private boolean viewAttached = false;

    @BindView(R.id.circleButton_member_email_verification_send_verification_again)
    CustomShapeButton btnSendVerificationAgain;

    @BindView(R.id.toolbar)
    Toolbar mToolbar;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_member_email_verification, container,
                false);
        // Must run before the toolbar is used, because mToolbar is only assigned by the binding.
        unbinder = ButterKnife.bind(this, rootView);
        analyticsLogger = new EventTracker(getContext());

        // The toolbar has to become the support action bar before setupActionBar runs, since that
        // method reads it back through getSupportActionBar.
        if (getActivity() instanceof MemberSyvaTixLoginActivity) {
            ((MemberSyvaTixLoginActivity) getActivity()).setSupportActionBar(mToolbar);
        } else if (getActivity() instanceof MemberForgetPasswordActivity) {
            ((MemberForgetPasswordActivity) getActivity()).setSupportActionBar(mToolbar);
        }
        viewAttached = true;
        setupActionBar();
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        viewAttached = false;
    }

    @Override
    public void onPause() {
        super.onPause();
        BusProvider.getInstance().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registration here is paired with the unregister in onPause, so the fragment is on the
        // bus only while it is resumed.
        BusProvider.getInstance().register(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        btnSendVerificationAgain.setCircleEdgeRectButtonOnClickListener(this);
    }

    /**
     * Initial actionBar
     */
    private void setupActionBar() {
        ActionBar ab = ((AppCompatActivity) getActivity()).getSupportActionBar();

        ab.setTitle(R.string.label_member_email_verification_title);
        ab.setSubtitle((CharSequence) null);
        ab.setDisplayShowTitleEnabled(true);
        ab.setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public void onButtonClick(View view, int id) {
        final SyvaTixAPI syvaTixAPI = DataProvider.getInstance().getDefaultDataAPI();
        // With no API available the click does nothing: no tracking event is sent and the button
        // stays enabled.
        if (null == syvaTixAPI) return;

        analyticsLogger.trackEvent("member", "tap", "member_login_hf_email_verify_resend");

        // disable sending button until the request completes
        btnSendVerificationAgain.setEnabled(false);

        // The button stays disabled until one of the two callbacks runs and finds the view still
        // attached.
        syvaTixAPI.sendVerificationCode(null, new Callback<Result>() {
            @Override
            public void success(Result result, Response response) {
                if (!viewAttached) return;

                btnSendVerificationAgain.setEnabled(true);

                // On success the redirect event is posted before the toast shows the server's
                // message.
                BusProvider.getInstance().post(new LoginRedirectEvent());

                Toast.makeText(getActivity(), result.getMessage(), Toast.LENGTH_LONG).show();
            }

            @Override
            public void failure(RetrofitError error) {
                if (!viewAttached) return;

                btnSendVerificationAgain.setEnabled(true);

                new SyvaTixErrorHandler(getActivity()).handle(error);
            }
        });
    }
}
