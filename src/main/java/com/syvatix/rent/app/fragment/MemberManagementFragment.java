/*
 * Shows the member management screen: the member's name and avatar over a cached background
 * bitmap, two notification switches kept in step with the server, links to two agreement pages,
 * and a log-in or log-out toolbar action. Each onResume registers on the event bus and calls
 * showAccountInfo, which fills in the name, loads the avatar through Picasso, fetches the
 * notification settings and rebuilds the options menu. The loadState field decides whether the
 * log-out item is enabled. The isViewActive flag lets network and image callbacks skip view work
 * after onDestroyView has unbound the views.
 */
package com.syvatix.rent.app.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Switch;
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
import com.syvatix.rent.app.EventActivity;
import com.syvatix.rent.app.MainApplication;
import com.syvatix.rent.app.MemberSyvaTixLoginActivity;
import com.syvatix.rent.app.MemberManagementActivity;
import com.syvatix.rent.app.R;
import com.syvatix.rent.app.model.AccountProvider;
import com.syvatix.rent.app.model.DataProvider;
import com.syvatix.rent.app.model.SyvaTixAPI;
import com.syvatix.rent.app.model.SyvaTixErrorHandler;
import com.syvatix.rent.app.model.gson.Result;
import com.syvatix.rent.app.model.gson.SettingsResult;
import com.syvatix.rent.app.model.gson.SettingsUpdateObject;
import com.syvatix.rent.app.model.gson.member.MemberLogoutResult;
import com.syvatix.rent.app.model.orm.AccountInfoRecord;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

import unnamed.BitmapCache;
import unnamed.BitmapUtils;
import unnamed.BusProvider;
import unnamed.MemberLogoutEvent;

public class MemberManagementFragment extends Fragment {
    public static final String TAG = MemberManagementFragment.class.getSimpleName();
  /**
   * Returned by ButterKnife.bind in onCreateView and released in onDestroyView, which nulls every
   * bound view field, so no view field may be used after that.
   */
  public Unbinder unbinder;

  /**
   * Idle enables the log-out menu item; Loading disables it while a logout request is pending.
   */
  public enum LoadState {
    Loading,
    Idle
  }

  @BindView(R.id.toolbar)
  public Toolbar mToolbar;
  @BindView(R.id.progressBar)
  public ProgressBar progressBar;
  @BindView(R.id.imageView_background)
  public ImageView mBlurredBackground;
  @BindView(R.id.imageView_member_logo)
  public ImageView mMemberLogo;
  @BindView(R.id.textView_section_title)
  public TextView mSettingsTitle;
  @BindView(R.id.textView_custom_member_name)
  public TextView mTextMemberName;
  @BindView(R.id.switch_message_notification)
  public Switch switchMessageNotification;
  @BindView(R.id.switch_activity_notification)
  public Switch switchEventNotification;
  @BindView(R.id.layout_service_rule)
  public LinearLayout layoutServiceRule;
  @BindView(R.id.layout_member_agree_rule)
  public LinearLayout layoutMemberAgreeRule;

  /**
   * Holding the target in a field keeps it reachable, because Picasso keeps only a weak reference
   * to targets passed to into().
   */
  public Target logoTarget;
  /**
   * The circle-cropped avatar currently shown; it is recycled before each replacement.
   */
  public Bitmap memberLogoBitmap;
  public LoadState loadState = LoadState.Idle;
  /**
   * Set true right after binding and false right after unbinding; callbacks that finish later
   * check it before touching any view.
   */
  public boolean isViewActive = false;
  /**
   * Read by both switch listeners; loadNotificationSettings raises it around its setChecked calls.
   */
  public boolean suppressSwitchUpdate = false;

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Without this, onCreateOptionsMenu is not called for this fragment and no log-in or log-out
    // action appears.
    setHasOptionsMenu(true);
  }

  @Override public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_member_management, container, false);
    // Binding must come before the toolbar and action bar calls below, because they read bound
    // fields.
    unbinder = ButterKnife.bind(this, view);
    isViewActive = true;

    // The cast assumes the host is MemberManagementActivity; any other host throws
    // ClassCastException here.
    MemberManagementActivity activity = (MemberManagementActivity) getActivity();
    activity.setSupportActionBar(mToolbar);

    setupActionBar();

    return view;
  }

  @Override public void onDestroyView() {
    super.onDestroyView();
    // Drops the cached background under the same key onViewCreated reads, and clears the ImageView
    // so it no longer references that bitmap.
    BitmapCache.getInstance().remove("BITMAP_CACHE_FROM_MAIN_ACTIVITY");
    mBlurredBackground.setImageBitmap(null);
    // After unbinding, the view fields are null, and isViewActive turns false so pending callbacks
    // stop using them.
    unbinder.unbind();
    isViewActive = false;
  }

  @Override public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    // Google Analytics
    Tracker tracker = ((MainApplication) getActivity().getApplication()).getTracker(MainApplication.TrackerName.APP_TRACKER);
    tracker.setScreenName("/member/member_notification");
    tracker.send(new HitBuilders.AppViewBuilder().build());

    mSettingsTitle.setText(R.string.label_member_management_settings);
    // The background is read from the shared cache under the key that onDestroyView removes.
    mBlurredBackground.setImageBitmap(BitmapCache.getInstance().get("BITMAP_CACHE_FROM_MAIN_ACTIVITY"));

  }

  @Override
  public void onResume() {
    super.onResume();
    // Because registration lasts only from onResume to onPause, bus events posted while paused are
    // not delivered to this fragment.
    BusProvider.getInstance().register(this);
    // Runs on every resume, so account changes made while another activity was in front are shown
    // on return.
    showAccountInfo();
  }

  @Override public void onPause() {
    super.onPause();
    BusProvider.getInstance().unregister(this);
  }

  @Override public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
    inflater.inflate(R.menu.member_management, menu);

    // Clearing right after inflating throws away the inflated items, leaving only the single item
    // added below.
    menu.clear();
    // Item id 0 is log-in and id 1 is log-out; onOptionsItemSelected dispatches on these ids.
    if (!AccountProvider.getInstance().isLogin()) {
      menu.add(0, 0, 0, R.string.label_member_management_log_in).setShowAsAction(
          MenuItem.SHOW_AS_ACTION_ALWAYS);
    } else {
      menu.add(0, 1, 0, R.string.label_member_management_log_out)
          .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);

      // getItem(0) is the log-out item, the only one left after the clear; logout() sets Loading
      // and rebuilds the menu, so the item stays disabled until the request ends.
      switch (loadState) {
        case Idle:
          menu.getItem(0).setEnabled(true);
          break;
        case Loading:
          menu.getItem(0).setEnabled(false);
          break;
      }
    }
  }

  @Override public boolean onOptionsItemSelected(MenuItem item) {

    // Both handled ids still return the superclass result.
    switch (item.getItemId()) {
      case 0:
        Intent intent = new Intent(getActivity(), MemberSyvaTixLoginActivity.class);
        intent.putExtra("SYVATIX_MEMBER_FRAG", 1);
        getActivity().startActivity(intent);
        getActivity().overridePendingTransition(R.anim.move_in_right, R.anim.fade_back);
        break;
      case 1:
        logout();
        break;
    }

    return super.onOptionsItemSelected(item);
  }

  @OnClick({ R.id.layout_service_rule, R.id.layout_member_agree_rule })
  public void onMenuItemClicked(View view) {
    Intent intent;
    Bundle bundle;

    // Both branches open EventActivity with a URL, a title and the type "activity"; they differ
    // only in the URL and the title string.
    switch (view.getId()) {
      // 服務條款
      case R.id.layout_service_rule:
        intent = new Intent(getActivity(), EventActivity.class);
        bundle = new Bundle();
        bundle.putString("EVENT_URL",
            "https://member.homes.example/mobile/login/agreement.aspx");
        bundle.putString("EVENT_TITLE", getActivity().getString(R.string.label_service_rule));
        bundle.putString("EVENT_TYPE", "activity");
        intent.putExtras(bundle);
        getActivity().startActivity(intent);
        getActivity().overridePendingTransition(R.anim.move_in_right, R.anim.fade_back);
        break;
      case R.id.layout_member_agree_rule:
        intent = new Intent(getActivity(), EventActivity.class);
        bundle = new Bundle();
        bundle.putString("EVENT_URL",
            "https://member.homes.example/mobile/login/serviceregulation.aspx");
        bundle.putString("EVENT_TITLE",
            getActivity().getString(R.string.label_member_agree_rule));
        bundle.putString("EVENT_TYPE", "activity");
        intent.putExtras(bundle);
        getActivity().startActivity(intent);
        getActivity().overridePendingTransition(R.anim.move_in_right, R.anim.fade_back);
        break;
    }
  }

  @OnCheckedChanged(R.id.switch_activity_notification)
  public void onActivitySwitchCheckChanged(boolean checked) {
    // suppressSwitchUpdate is set only while the loaded settings are applied.
    if (!suppressSwitchUpdate) {
      updateSettings();
    }
   }

  @OnCheckedChanged(R.id.switch_message_notification)
  public void onMessageSwitchCheckChanged(boolean checked) {
    if (!suppressSwitchUpdate) {
      updateSettings();
    }
  }

  // region Helper methods

  public final void setupActionBar() {
    // Needs the support action bar that onCreateView has just set to the bound toolbar; before
    // that call it could be null.
    ActionBar actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();

    actionBar.setTitle(R.string.title_member_management);
    // The cast selects the CharSequence overload, which clears any subtitle.
    actionBar.setSubtitle((CharSequence) null);
    actionBar.setDisplayShowTitleEnabled(true);
    actionBar.setDisplayHomeAsUpEnabled(true);
  }

  public final void showAccountInfo() {
    AccountInfoRecord info = AccountProvider.getInstance().getAccountInfo();

    // The name stays empty when there is no account info or either name part is null; otherwise
    // format_blank receives the last name first, then the first name.
    String name = "";
    if (info != null && info.lastName != null && info.firstName != null) {
      name = String.format(getString(R.string.format_blank), info.lastName, info.firstName);
    }
    mTextMemberName.setText(name);
    loadMemberLogo();
    loadNotificationSettings();
    // Rebuilds the menu so it matches the current login state and loadState.
    getActivity().invalidateOptionsMenu();
  }

  public final void loadMemberLogo() {

    long gender;
    // Logged-out users, and members saved without a gender, get gender 0, which selects the default
    // image; logged-out users get no photo URL.
    String photoUrl = AccountProvider.getInstance().isLogin() ? AccountProvider.getInstance().getAccountInfo().photoUrl : null;
    Long savedGender = AccountProvider.getInstance().isLogin() ? AccountProvider.getInstance().getAccountInfo().gender : null;
    gender = savedGender != null ? savedGender : 0L;

    // The drawable is loaded only when photoUrl is null; when a URL load fails, the current image
    // stays because onBitmapFailed does nothing.
    int defaultImageRes;
    if (gender == 1) {
      defaultImageRes = R.drawable.img_member_male;
    } else if (gender == 2) {
      defaultImageRes = R.drawable.img_member_female;
    } else {
      defaultImageRes = R.drawable.img_member_default;
    }

    logoTarget = new Target() {

      @Override
      public void onBitmapLoaded(final Bitmap bitmap, Picasso.LoadedFrom loadedFrom) {
        // A download can finish after onDestroyView, when mMemberLogo is already null.
        if (!isViewActive) return;

        // Frees the previous cropped avatar before making a new one, so repeated loads do not keep
        // old bitmaps alive.
        if(memberLogoBitmap != null && !memberLogoBitmap.isRecycled()) {
          memberLogoBitmap.recycle();
          memberLogoBitmap = null;
        }
        memberLogoBitmap = BitmapUtils.circleCrop(bitmap);
        Drawable d = new BitmapDrawable(getResources(), memberLogoBitmap);
        mMemberLogo.setImageDrawable(d);
      }

      @Override
      public void onBitmapFailed(Drawable errorDrawable) {
      }

      @Override
      public void onPrepareLoad(Drawable placeHolderDrawable) {
      }
    };

    if (photoUrl != null) {
      Picasso.with(getActivity())
          .load(photoUrl)
          .into(logoTarget);
    } else {
      Picasso.with(getActivity())
          .load(defaultImageRes)
          .into(logoTarget);
    }
  }

  public final void loadNotificationSettings() {
    SyvaTixAPI syvaTixAPI = DataProvider.getInstance().getDefaultDataAPI();
    // With no API available, no loading is shown and the switches keep their current state and
    // enabled flag.
    if (syvaTixAPI == null) return;

    // The switches are disabled during the fetch, so the user cannot toggle values that the
    // response is about to overwrite.
    progressBar.setVisibility(View.VISIBLE);
    switchMessageNotification.setEnabled(false);
    switchEventNotification.setEnabled(false);

      syvaTixAPI.getSettings(null, new Callback<SettingsResult>() {
          @Override
          public void success(SettingsResult result, Response response) {
              if (!isViewActive) return;

              // Keeps the switch listeners from sending the loaded values back
              suppressSwitchUpdate = true;
              progressBar.setVisibility(View.INVISIBLE);
              switchMessageNotification.setEnabled(true);
              switchEventNotification.setEnabled(true);

              switchMessageNotification.setChecked(result.getNotifyMessage());
              switchEventNotification.setChecked(result.getNotifyEvent());
              // Resetting right away works because CompoundButton calls its listener synchronously
              // inside setChecked.
              suppressSwitchUpdate = false;
          }

          @Override
          public void failure(RetrofitError retrofitError) {
              if (!isViewActive) return;

              // On failure, the switches are re-enabled with their previous values and the error
              // goes to SyvaTixErrorHandler.
              progressBar.setVisibility(View.INVISIBLE);
              switchMessageNotification.setEnabled(true);
              switchEventNotification.setEnabled(true);

              SyvaTixErrorHandler defaultHandler = new SyvaTixErrorHandler(getActivity());
              defaultHandler.handle(retrofitError);
          }
      });
  }

  public final void logout() {
    SyvaTixAPI syvaTixAPI = DataProvider.getInstance().getDefaultDataAPI();
    if (syvaTixAPI == null) return;

    progressBar.setVisibility(View.VISIBLE);
    // Setting Loading and then rebuilding the menu disables log-out, so a second tap cannot start
    // another request.
    loadState = LoadState.Loading;
    getActivity().invalidateOptionsMenu();
    switchMessageNotification.setEnabled(false);
    switchEventNotification.setEnabled(false);

      syvaTixAPI.logoutMember(null, new Callback<MemberLogoutResult>() {
          @Override
          public void success(MemberLogoutResult result, Response response) {

              // The state, the account data and the logout event are updated even if the view is
              // gone; only the view work is skipped.
              loadState = LoadState.Idle;

              AccountProvider.getInstance().clearAccountInfo();
              // Replaces the cleared account with one that carries only the member token from the
              // response, with zero or null in every other field.
              AccountProvider.getInstance()
                      .saveAccountInfo(0, result.getMemberToken(), null, null, null,
                              null, null, 0L);

              if (isViewActive) {
                  progressBar.setVisibility(View.INVISIBLE);
                  switchMessageNotification.setEnabled(true);
                  switchEventNotification.setEnabled(true);

                  // Re-runs showAccountInfo, which also reloads the settings and rebuilds the menu
                  // now that loadState is Idle.
                  refreshAccountInfo(MemberManagementFragment.this);
                  reloadMemberLogo(MemberManagementFragment.this);
              }

              // Posted whether or not this view is still active.
              BusProvider.getInstance().post(new MemberLogoutEvent());
          }

          @Override
          public void failure(RetrofitError retrofitError) {

              // Reset before the isViewActive check, so a later menu rebuild enables log-out again
              // even if this view was destroyed.
              loadState = LoadState.Idle;
              if (!isViewActive) return;
              progressBar.setVisibility(View.INVISIBLE);
              switchMessageNotification.setEnabled(true);
              switchEventNotification.setEnabled(true);

              // The rebuild re-enables log-out now that loadState is Idle.
              getActivity().invalidateOptionsMenu();

              SyvaTixErrorHandler defaultHandler = new SyvaTixErrorHandler(getActivity());
              defaultHandler.handle(retrofitError);
          }
      });
  }

    public final void updateSettings() {
        SyvaTixAPI syvaTixAPI = DataProvider.getInstance().getDefaultDataAPI();
        if (syvaTixAPI == null) return;

        // The progress bar is hidden again in either callback; unlike the load, the update leaves
        // the switches enabled.
        progressBar.setVisibility(View.VISIBLE);
        Log.i(TAG, "updateSettings");

        // Both switch values are sent together, so toggling one also resends the other switch's
        // current state.
        SettingsUpdateObject object = new SettingsUpdateObject();
        object.setNotifyEvent(switchEventNotification.isChecked());
        object.setNotifyMessage(switchMessageNotification.isChecked());

        syvaTixAPI.updateSettings(null, object, new Callback<Result>() {
            @Override
            public void success(Result result, Response response) {
                Log.i(getLogTag(), "success");
                if (!isViewActive) return;
                progressBar.setVisibility(View.INVISIBLE);
            }

            @Override
            public void failure(RetrofitError retrofitError) {
                if (!isViewActive) return;
                progressBar.setVisibility(View.INVISIBLE);

                SyvaTixErrorHandler defaultHandler = new SyvaTixErrorHandler(getActivity());
                defaultHandler.handle(retrofitError);
            }
        });
    }

  /**
   * A static wrapper that the logout callback calls with the enclosing fragment instance.
   */
  public static void refreshAccountInfo(final MemberManagementFragment frag) {
    frag.showAccountInfo();
  }

  public static void reloadMemberLogo(final MemberManagementFragment frag) {
    frag.loadMemberLogo();
  }

  public static String getLogTag () {
    return TAG;
  }
}
