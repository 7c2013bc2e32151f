/*
 * Drives the member login screen: a Facebook login button, plus a custom button and a link that
 * open the in-app login and registration activity. When Facebook login succeeds, the token is
 * stored in mAccessToken and loginWithServer posts it to the server API together with mLoginType.
 * The server's needPhone and needPassword flags then decide the next step. One path saves the
 * account and returns to the main login activity. The others open the social-network activity to
 * create or bind an account. mViewReady is set in onCreateView and cleared in onDestroyView, so
 * server callbacks that finish after the view is gone do nothing. Analytics events are sent for
 * the screen view and for several actions.
 */
package com.syvatix.rent.app.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.facebook.AccessToken;
import com.facebook.AccessTokenTracker;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.facebook.login.widget.LoginButton;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.syvatix.rent.app.MainApplication;
import com.syvatix.rent.app.MemberSyvaTixLoginActivity;
import com.syvatix.rent.app.MemberLoginMainActivity;
import com.syvatix.rent.app.MemberSocialNetworkLoginActivity;
import com.syvatix.rent.app.R;
import com.syvatix.rent.app.model.AccountProvider;
import com.syvatix.rent.app.model.DataProvider;
import com.syvatix.rent.app.model.SyvaTixAPI;
import com.syvatix.rent.app.model.SyvaTixErrorHandler;
import com.syvatix.rent.app.model.gson.member.MemberLoginObject;
import com.syvatix.rent.app.model.gson.member.MemberLoginResult;
import com.syvatix.rent.app.widget.CustomShapeButton;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

import unnamed.BusProvider;
import unnamed.PiwikTracker;

/**
 * Implements CustomShapeButton.ButtonClickListener so the custom login button reports its clicks
 * through onButtonClick, keyed by the inner view id.
 */
public class MemberLoginMainFragment extends Fragment implements CustomShapeButton.ButtonClickListener {

    public static final String TAG = MemberLoginMainFragment.class.getSimpleName();

    public Unbinder mUnbinder;

    @BindView(R.id.circleButton_syvatix_login) public CustomShapeButton btnSyvaTixLogin;
    @BindView(R.id.progressBar) public ProgressBar progressBar;
    @BindView(R.id.login_button) public LoginButton facebookLoginButton;
    @BindView(R.id.toolbar) public Toolbar mToolbar;

    /**
     * True only between onCreateView and onDestroyView. loginWithServer and its callbacks return
     * early when it is false, so the bound views are never touched after unbinding.
     */
    public boolean mViewReady = false;
    /**
     * Facebook token from the latest successful login. It is reset to null on each new view, so a
     * token from an earlier view is not re-sent.
     */
    public String mAccessToken;
    /**
     * Sent to the server and forwarded to the social-network activity. It is set to 2 only on the
     * Facebook image path and otherwise keeps its default of 0.
     */
    public long mLoginType;
    /**
     * Created once per view. It must receive onActivityResult, because that is how the Facebook
     * SDK delivers the login result to the callback registered in onCreateView.
     */
    public CallbackManager callbackManager;
    public AccessTokenTracker accessTokenTracker;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The null check covers a result that arrives before onCreateView has created the manager.
        if (callbackManager != null) {
            callbackManager.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The tracker is stopped in onDestroy. Here it only logs, and only when one existing token
        // replaces another; a change from or to null is ignored.
        accessTokenTracker = new AccessTokenTracker() {
            @Override
            public void onCurrentAccessTokenChanged(AccessToken oldAccessToken, AccessToken currentAccessToken) {

                if (oldAccessToken == null || currentAccessToken == null) return;
                Log.i(TAG, "onCurrentAccessTokenChanged");
            }
        };
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.fragment_member_login, container, false);
        // Binding fills the @BindView fields and wires the @OnClick handlers. The returned
        // Unbinder is kept so onDestroyView can release them.
        mUnbinder = ButterKnife.bind(this, rootView);
        ((MemberLoginMainActivity) getActivity()).setSupportActionBar(mToolbar);

        mViewReady = true;
        mAccessToken = null;

        callbackManager = CallbackManager.Factory.create();
        facebookLoginButton.setReadPermissions("email");
        // With setFragment, the SDK starts its login screen from this fragment, so the result
        // comes back through this fragment's onActivityResult.
        facebookLoginButton.setFragment(this);
        facebookLoginButton.registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult loginResult) {

                Log.i(TAG, "FacebookCallback onSuccess");

                Tracker t = ((MainApplication) getActivity().getApplication()).getTracker(
                        MainApplication.TrackerName.APP_TRACKER);
                t.send(new HitBuilders.EventBuilder()
                        .setCategory("member")
                        .setAction("tap")
                        .setLabel("member_log_in_fb")
                        .build());

                // The token goes into the field because loginWithServer reads it from there rather
                // than taking it as a parameter.
                mAccessToken = loginResult.getAccessToken().getToken();
                triggerLogin(MemberLoginMainFragment.this);
                Log.i(TAG, "accessToken received");
            }

            @Override
            public void onCancel() {
                Log.i(TAG, "FacebookCallback onCancel");
            }

            @Override
            public void onError(FacebookException exception) {
                Log.e(TAG, "FacebookException : " + exception.getMessage());
            }
        });

        setupActionBar();
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        accessTokenTracker.stopTracking();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the view fields. mViewReady is cleared right after, so any pending
        // server callback returns before it reaches progressBar.
        mUnbinder.unbind();
        mViewReady = false;
    }

    @OnClick(R.id.imageView_facebook_login)
    public void onFbBtnClick(View view) {
        // Logging out first drops any cached Facebook session, so the LoginButton click below
        // starts a new login rather than acting on an existing one.
        LoginManager.getInstance().logOut();
        mLoginType = 2;
        facebookLoginButton.performClick();
    }

    public static String getLogTag() {
        return TAG;
    }

    /**
     * Static accessors that take an explicit instance. The server callbacks use them through
     * MemberLoginMainFragment.this.
     */
    public static String setAccessToken(MemberLoginMainFragment obj, String token) {
        obj.mAccessToken = token;
        return token;
    }

    public static String getAccessToken(MemberLoginMainFragment obj) {
        return obj.mAccessToken;
    }

    public static boolean isViewReady(MemberLoginMainFragment obj) {
        return obj.mViewReady;
    }

    public static void triggerLogin(MemberLoginMainFragment obj) {
        obj.loginWithServer();
    }

    public static long getLoginType(MemberLoginMainFragment obj) {
        return obj.mLoginType;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registered only while the fragment is started, so bus events reach it only between
        // onStart and onStop.
        BusProvider.getInstance().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        BusProvider.getInstance().unregister(this);
    }

    @Override
    public void onViewCreated(View v, Bundle b) {
        super.onViewCreated(v, b);
        Tracker t = ((MainApplication) getActivity().getApplication()).getTracker(
                MainApplication.TrackerName.APP_TRACKER);
        t.setScreenName("/member/log_in");
        t.send(new HitBuilders.AppViewBuilder().build());

        // Clicks on the custom button come back through onButtonClick.
        btnSyvaTixLogin.setCircleEdgeRectButtonOnClickListener(this);
    }

    @Override
    public void onButtonClick(View v, int id) {
        switch (id) {
            // Opens the same activity as the registration link, but passes 1 under
            // SYVATIX_MEMBER_FRAG where the link passes 0, so the activity can tell the two entry
            // points apart.
            case R.id.button_syvatix_login:
              Tracker t = ((MainApplication) getActivity().getApplication()).getTracker(
                        MainApplication.TrackerName.APP_TRACKER);
                t.send(new HitBuilders.EventBuilder()
                        .setCategory("member")
                        .setAction("tap")
                        .setLabel("member_log_in_hf")
                        .build());

                Intent signUpIntent = new Intent(getActivity(), MemberSyvaTixLoginActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("SYVATIX_MEMBER_FRAG", 1);
                signUpIntent.putExtras(bundle);
                getActivity().startActivity(signUpIntent);
                // The transition override must follow startActivity directly, so that it applies
                // to this launch.
                getActivity().overridePendingTransition(R.anim.move_in_right, R.anim.fade_back);
            default:
                break;
        }
    }

    /**
     * Runs at the end of onCreateView, after setSupportActionBar has installed mToolbar, so
     * getSupportActionBar returns the bar for that toolbar.
     */
    public final void setupActionBar() {
        AppCompatActivity activity = (AppCompatActivity) getActivity();
        ActionBar actionBar = activity.getSupportActionBar();
        // Adjust the action bar's display options
        actionBar.setDisplayShowTitleEnabled(false);
        actionBar.setDisplayHomeAsUpEnabled(true);
    }

    @OnClick(R.id.textView_register_new_member)
    public void onRegisterNewMember(View view) {
        Tracker t = ((MainApplication) getActivity().getApplication()).getTracker(
                MainApplication.TrackerName.APP_TRACKER);
        t.send(new HitBuilders.EventBuilder()
                .setCategory("member")
                .setAction("tap")
                .setLabel("member_register")
                .build());

        Intent signUpIntent = new Intent(getActivity(), MemberSyvaTixLoginActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("SYVATIX_MEMBER_FRAG", 0);
        signUpIntent.putExtras(bundle);
        getActivity().startActivity(signUpIntent);
        getActivity().overridePendingTransition(R.anim.move_in_right, R.anim.fade_back);
    }

    public final void loginWithServer() {
        // Returns silently if the view is gone or no API is available, and in that case the
        // progress bar is never shown.
        if (!mViewReady) {
            return;
        }

        SyvaTixAPI api = DataProvider.getInstance().getDefaultDataAPI();
        if (api == null) {
            return;
        }

        progressBar.setVisibility(View.VISIBLE);

        // Only the login type and the social token are sent; the account and password stay null.
        MemberLoginObject param = new MemberLoginObject();
        param.setLoginType(mLoginType);
        param.setAccessToken(mAccessToken);
        param.setAccount(null);
        param.setPassword(null);

        api.loginMember(null, param, new Callback<MemberLoginResult>() {
            @Override
            public void success(MemberLoginResult memberLoginResult, Response response) {

                // The request can finish after onDestroyView, so views are touched only if
                // mViewReady is still true.
                if (!isViewReady(MemberLoginMainFragment.this)) {
                    return;
                }

                progressBar.setVisibility(View.INVISIBLE);

                long needPhone = memberLoginResult.getNeedPhone();
                long needPassword = memberLoginResult.getNeedPassword();

                // Flags are traced like this: 0 and 0 means the server returned a full member
                // record, which is saved before the activity switch; 1 and 0 opens the create
                // flow; 1 and 1 opens the bind flow. Any other pair, such as 0 and 1, only hides
                // the progress bar.
                if (needPhone == 0 && needPassword == 0) {
                    Log.i(getLogTag(), "Login success");
                    // 帳號已存在
                    String memberToken = memberLoginResult.getMemberToken();
                    String firstName = memberLoginResult.getFirstName();
                    String lastName = memberLoginResult.getLastName();
                    String phone = memberLoginResult.getMobilePhone();
                    String email = memberLoginResult.getEMail();
                    String photo = memberLoginResult.getPhoto();
                    Long gender = memberLoginResult.getGender();

                    AccountProvider.getInstance().saveAccountInfo
                            (1, memberToken, firstName, lastName, phone, email, photo, gender);

                    Intent memberLoginMainIntent = new Intent
                            (getActivity(), MemberLoginMainActivity.class);
                    // CLEAR_TOP with SINGLE_TOP brings back an existing MemberLoginMainActivity
                    // below this one and removes the activities above it, instead of stacking a
                    // new copy. This activity is then finished.
                    memberLoginMainIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    startActivity(memberLoginMainIntent);

                    PiwikTracker.sendLogin(getActivity().getApplicationContext(), memberLoginResult.getMemberToken());
                    getActivity().finish();
                } else {
                    Intent socialLoginIntent = new Intent(getActivity(), MemberSocialNetworkLoginActivity.class);
                    Bundle bundle = new Bundle();

                    // Account needs to be created
                    if (needPhone == 1 && needPassword == 0) {
                        Log.i(getLogTag(), "Create account");
                        // Action 1, with the login type and token, tells the social-network
                        // activity to create an account; the bind branch sends action 0 with the
                        // same extras.
                        bundle.putInt("SOCIAL_NETWORK_LOGIN_ACTION", 1);
                        bundle.putLong("SOCIAL_NETWORK_LOGIN_TYPE",
                                getLoginType(MemberLoginMainFragment.this));
                        bundle.putString("SOCIAL_NETWORK_LOGIN_TOKEN",
                                getAccessToken(MemberLoginMainFragment.this));
                        socialLoginIntent.putExtras(bundle);
                        getActivity().startActivity(socialLoginIntent);
                        getActivity().overridePendingTransition(
                                R.anim.move_in_right, R.anim.fade_back);
                        PiwikTracker.sendSignUp(getActivity().getApplicationContext());

                        // Account needs to be bound
                    } else if (needPhone == 1 && needPassword == 1) {
                        Log.i(getLogTag(), "Bind account");
                        bundle.putInt("SOCIAL_NETWORK_LOGIN_ACTION", 0);
                        bundle.putLong("SOCIAL_NETWORK_LOGIN_TYPE",
                                getLoginType(MemberLoginMainFragment.this));
                        bundle.putString("SOCIAL_NETWORK_LOGIN_TOKEN",
                                getAccessToken(MemberLoginMainFragment.this));
                        socialLoginIntent.putExtras(bundle);
                        getActivity().startActivity(socialLoginIntent);
                        getActivity().overridePendingTransition(
                                R.anim.move_in_right, R.anim.fade_back);
                        // The bind branch reports a login event with the member token from this
                        // response, whereas the create branch reports a sign-up.
                        PiwikTracker.sendLogin(getActivity().getApplicationContext(), memberLoginResult.getMemberToken());
                    }
                }
            }

            @Override
            public void failure(RetrofitError e) {

                if (!isViewReady(MemberLoginMainFragment.this)) return;
                progressBar.setVisibility(View.INVISIBLE);

                // The anonymous handler overrides only onUnknownError, so every other kind of
                // error keeps the handler's default treatment.
                new SyvaTixErrorHandler(getActivity()) {
                    @Override
                    public void onUnknownError(String status, String message, String details) {

                        boolean isErrorHandled = false;

                        switch (status) {
                            // Status 70190 clears the Facebook session and skips the default error
                            // handling; every other status falls through to super.
                            case "70190":
                                LoginManager.getInstance().logOut();
                                isErrorHandled = true;
                                break;
                            default:
                                isErrorHandled = false;
                                break;
                        }

                        if (!isErrorHandled) {
                            super.onUnknownError(status, message, details);
                        }
                    }
                }.handle(e);
            }
        });
    }

}
