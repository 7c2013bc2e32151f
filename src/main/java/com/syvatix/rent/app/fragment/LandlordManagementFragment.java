/*
 * Shows a landlord's daily summary: reminders as pages in a ViewPager, then message rows and
 * favorite rows stacked in a vertical layout. loadTodayNews fetches the summary through
 * SyvaTixAPI, stores it in todayNews and hands it to renderTodayNews, which builds the holders; a
 * swipe refresh runs the same path with the refresh flag set. Login and logout bus events only set
 * flags, which onResume applies by clearing or reloading the content. The inner holder classes
 * inflate through the layoutInflater saved in onCreateView, so they can be built only after the
 * view exists. onResume also starts a one-shot location request that onPause stops.
 */
package com.syvatix.rent.app.fragment;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.syvatix.rent.app.LandLordNewHouseInstructionsActivity;
import com.syvatix.rent.app.LandlordMessageManagementActivity;
import com.syvatix.rent.app.LandlordRentManagementActivity;
import com.syvatix.rent.app.MainActivity;
import com.syvatix.rent.app.MainApplication;
import com.syvatix.rent.app.MemberSyvaTixLoginActivity;
import com.syvatix.rent.app.R;
import com.syvatix.rent.app.model.AccountProvider;
import com.syvatix.rent.app.model.DataProvider;
import com.syvatix.rent.app.model.SyvaTixAPI;
import com.syvatix.rent.app.model.SyvaTixErrorHandler;
import com.syvatix.rent.app.model.LocationDataProvider;
import com.syvatix.rent.app.model.gson.landlord.Favorite;
import com.syvatix.rent.app.model.gson.landlord.Message;
import com.syvatix.rent.app.model.gson.landlord.Reminder;
import com.syvatix.rent.app.model.gson.landlord.TodayNews;
import com.syvatix.rent.app.widget.EllipsizingTextView;
import com.syvatix.rent.app.widget.LoginDialogWrapper;
import com.syvatix.rent.app.widget.YScrollDetectSwipeRefreshLayout;
import com.squareup.otto.Subscribe;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

import unnamed.BusProvider;
import unnamed.BitmapUtils;
import unnamed.DialogPresenter;
import unnamed.EventTracker;
import unnamed.LoginSuccessEvent;
import unnamed.MemberLogoutEvent;
import androidx.viewpager.widget.PagerAdapter;

/// Fragment:   Landlord Management UI

public class LandlordManagementFragment extends Fragment
        implements
        SwipeRefreshLayout.OnRefreshListener {
    /**
     * Tag for every log line written by this fragment and its inner classes.
     */
    public static String TAG = LandlordManagementFragment.class.getSimpleName();

    @BindView(R.id.toolbar)
    public Toolbar mToolbar;
    @BindView(R.id.viewPager_landlord_scroll_item)
    public ViewPager mViewPager;
    @BindView(R.id.swipe_container)
    public YScrollDetectSwipeRefreshLayout mSwipeLayout;
    @BindView(R.id.layout_loading)
    public View mLoadingView;
    @BindView(R.id.linearLayout_scroll_item_base_lay)
    public LinearLayout mBaseScrollLay;
    @BindView(R.id.layout_no_data)
    public View mNoDataView;
    @BindView(R.id.textView_landlord_management_label_1)
    public TextView mTextLabel1;
    @BindView(R.id.textView_landlord_management_label_2)
    public TextView mTextLabel2;

    /**
     * Created in onCreate on the main thread, so runnables posted to it update views on that
     * thread.
     */
    public Handler handler;

    /**
     * Holds the reminder list for the ViewPager; created in onCreateView and refilled by
     * renderTodayNews.
     */
    public ReminderPagerAdapter reminderAdapter;
    /**
     * Holders are kept so a refresh can release every row it is about to replace.
     */
    public List<MessageViewHolder> messageViewHolders;
    public List<FavoriteViewHolder> favoriteViewHolders;

    /**
     * True from the API call until either callback runs; a swipe refresh that arrives while it is
     * true is dropped.
     */
    public boolean loading = false;
    /**
     * Set by bus events that can arrive while the fragment is not visible, and applied in
     * onResume.
     */
    public boolean shouldRefresh = false;
    public boolean shouldClear = false;
    /**
     * Set when the user confirms the login dialog. The next onResume opens the new-post screen
     * only if a login event also arrived, and then resets it in either case.
     */
    public boolean pendingNewPost = false;

    /**
     * Non-null while a login dialog is up, which stops showLoginDialog from opening a second one;
     * onDismiss sets it back to null.
     */
    public DialogPresenter loginDialog;

    /**
     * Last summary received. It belongs to the fragment instance, so a recreated view can show it
     * without another network call.
     */
    public TodayNews todayNews;
    /**
     * Saved in onCreateView for the inner holders, which inflate their rows with it.
     */
    public LayoutInflater layoutInflater;
    public Unbinder unbinder;
    public ActionBar actionBar;
    public EventTracker analyticsHelper;
    public GoogleApiClient googleApiClient;
    /**
     * True only between binding and unbinding the views; asynchronous callbacks check it before
     * touching any view.
     */
    public boolean viewCreated = false;

    // Fragment Lifecycle
    // ------------------

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The bus is registered here and unregistered in onDestroy rather than with the view, so
        // login and logout events still set flags while the view is gone.
        super.onCreate(savedInstanceState);

        // Register OTTO event bus
        BusProvider.getInstance().register(this);

        // Init components
        handler = new Handler();
        messageViewHolders = new ArrayList<>();
        favoriteViewHolders = new ArrayList<>();

        analyticsHelper = new EventTracker(getContext());

        // Add the following line to make a fragment receive option menu
        setHasOptionsMenu(true);
    }

    @OnClick(2131231425)
    public void onCreateNewPostClicked(View view) {
        // The tap is tracked before the login check, so it is counted whether or not the user is
        // logged in.
        analyticsHelper.trackEvent("landlord_new_publish", "tap", "landlord_new_publish_publish_rental");

        // Posting requires a logged-in member
        if (AccountProvider.getInstance().isLogin())
            openNewPostInstructions();
        else
            showLoginDialog();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.landlord_management, menu);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Log.d(TAG, "onCreateView invoked");

        // Inflated without attaching, because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_landlord_management, container, false);

        // Bind views
        unbinder = ButterKnife.bind(this, view);
        viewCreated = true;

        layoutInflater = inflater;

        // Set up the toolbar
        ((MainActivity)getActivity()).setSupportActionBar(mToolbar);
        actionBar = ((AppCompatActivity)getActivity()).getSupportActionBar();
        actionBar.setDisplayShowTitleEnabled(true);
        actionBar.setTitle(getString(R.string.title_main_menu_menu_item_landlord_management));
        actionBar.setSubtitle((CharSequence)null);
        actionBar.setDisplayShowHomeEnabled(true);
        actionBar.setHomeButtonEnabled(true);
        actionBar.setDisplayHomeAsUpEnabled(true);

        // Rebuilds the options menu so this fragment's menu items appear.
        getActivity().invalidateOptionsMenu();

        // Set up swipe layout
        mSwipeLayout.setOnRefreshListener(this);

        mSwipeLayout.setColorScheme(
                android.R.color.holo_green_dark,
                android.R.color.holo_green_light,
                android.R.color.holo_green_dark,
                android.R.color.holo_green_light);

        // Init adapter
        reminderAdapter = new ReminderPagerAdapter();
        // The adapter starts with an empty list, so the pager shows no pages until renderTodayNews
        // supplies reminders.
        mViewPager.setAdapter(reminderAdapter);

        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Unregister OTTO event bus
        BusProvider.getInstance().unregister(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Unbind views
        unbinder.unbind();
        viewCreated = false;
    }

    @Subscribe
    public void onMemberLogin(LoginSuccessEvent event) {
        Log.d(TAG, "onMemberLogin invoked");
        shouldRefresh = true;
    }

    @Subscribe
    public void onMemberLogout(MemberLogoutEvent event) {
        Log.d(TAG, "onMemberLogout invoked");
        shouldClear = true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_rent_management:

                // Each menu item is tracked, then opens its management screen with the same
                // slide-in transition.
                analyticsHelper.trackEvent("landlord", "tap", "landlord_object_manage");

                Intent nextIntent = new Intent(getActivity(), LandlordRentManagementActivity.class);
                startActivity(nextIntent);
                getActivity().overridePendingTransition(R.anim.move_in_right, R.anim.fade_back);

                break;

            case R.id.menu_message_management:

                analyticsHelper.trackEvent("landlord", "tap", "landlord_message_manage");

                Intent nextIntent2 = new Intent(getActivity(), LandlordMessageManagementActivity.class);
                startActivity(nextIntent2);
                getActivity().overridePendingTransition(R.anim.move_in_right, R.anim.fade_back);
                break;

            default:
                break;
        }

        // The super result is returned for every item, including the two handled above.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        super.onPause();

        // Stopping here pairs with the start in onResume, so no location client stays connected
        // while the fragment is paused.
        stopLocationTracking();
    }

    @Override
    public void onResume() {
        super.onResume();

        Log.d(TAG, "mShouldClear : " + shouldClear);
        // Clearing runs before refreshing, so a logout followed by a login empties the old content
        // first and then loads the new user's data.
        if (shouldClear) {
            clearContent();
            shouldClear = false;
        }

        Log.d(TAG, "mShouldRefresh : " + shouldRefresh);
        if (shouldRefresh) {
            // The spinner is started by hand because this load was not started by a swipe.
            mSwipeLayout.setRefreshing(true);
            loadTodayNews(true);
            shouldRefresh = false;

            if (pendingNewPost)
                openNewPostInstructions();
        }
        // Reset even when no refresh happened, so a login dialog that was confirmed but never led
        // to a login cannot open the new-post screen on a later resume.
        pendingNewPost = false;

        startLocationTracking();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Reports one screen view under the "/landlord" name each time the view is created.
        Tracker tracker = ((MainApplication)getActivity().getApplication()).getTracker(MainApplication.TrackerName.APP_TRACKER);
        tracker.setScreenName("/landlord");
        tracker.send(new HitBuilders.AppViewBuilder().build());

        // With refresh false, a cached summary is rendered at once and a fetch happens only if
        // there is none.
        loadTodayNews(false);
    }

    // Helper Methods
    // --------------

    public final void clearContent() {
        // Empties the pager and the row layout and drops the cached summary; the rows' holders
        // stay in their lists until the next refreshed render releases them.
        reminderAdapter.clearReminders();
        reminderAdapter.notifyDataSetChanged();
        mViewPager.setVisibility(View.GONE);
        mBaseScrollLay.removeAllViews();

        todayNews = null;

        // The false argument selects the not-a-member texts.
        showNoData(false);
        mSwipeLayout.setRefreshing(false);
    }

    public final void openNewPostInstructions() {
        Intent nextIntent = new Intent(getActivity(), LandLordNewHouseInstructionsActivity.class);
        Bundle b = new Bundle();
        // The bundle tells the instructions screen which fragment type to show and that it is
        // creating a new post.
        b.putInt("BUNDLE_FRAGMENT_TYPE", 1);
        b.putString("ACTION", "ACTION_CREATE");
        nextIntent.putExtras(b);
        startActivity(nextIntent);
        getActivity().overridePendingTransition(R.anim.move_in_right, R.anim.fade_back);
    }

    public final void showLoginDialog() {
        // A second call while a dialog is showing does nothing.
        if(loginDialog == null) {
            LoginDialogWrapper.LoginDialogListener dialogListener = new LoginDialogWrapper.LoginDialogListener() {
                @Override
                public void onConfirm() {
                    Log.d(TAG, "onLoginDialogConfirm invoked");

                    Intent nextIntent = new Intent(getActivity(), MemberSyvaTixLoginActivity.class);
                    // The extra selects which member fragment the login screen opens with.
                    nextIntent.putExtra("SYVATIX_MEMBER_FRAG", 1);
                    getActivity().startActivity(nextIntent);
                    getActivity().overridePendingTransition(R.anim.move_in_right, R.anim.fade_back);

                    // Marked so the next onResume can continue to the new-post screen if the login
                    // succeeds.
                    pendingNewPost = true;
                    loginDialog.dismiss();
                }

                @Override
                public void onCancel() {
                    Log.d(TAG, "onLoginDialogCancel invoked");
                    loginDialog.dismiss();
                }

                @Override
                public void onDismiss(LoginDialogWrapper.LoginDialogReason reason) {
                    Log.d(TAG, "onLoginDialogDismiss invoked");
                    // Clearing the reference here lets the next showLoginDialog create a fresh
                    // dialog.
                    loginDialog = null;
                }
            };

            LoginDialogWrapper loginDialogWrapper = new LoginDialogWrapper(getActivity(), dialogListener);
            loginDialog = new DialogPresenter(getActivity(), loginDialogWrapper);
            // Not cancelable, so it closes only through its own confirm or cancel buttons.
            loginDialog.setCancelable(false);
            loginDialog.create();
            loginDialog.show();
        }
    }

    public final void startLocationTracking() {
        // Disconnecting any earlier client first means repeated resumes never leave an old client
        // connected.
        stopLocationTracking();

        googleApiClient = new GoogleApiClient.Builder(getActivity())
                .addApi(LocationServices.API)
                .addConnectionCallbacks(new GoogleApiClient.ConnectionCallbacks() {
                    @Override
                    public void onConnected(Bundle bundle) {
                        Log.d(TAG, "onConnected");

                        // From API 23 on, if neither fine nor coarse location is granted, no
                        // update is requested; this code does not ask for the permission itself.
                        if (Build.VERSION.SDK_INT >= 23 &&
                                getActivity().checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
                                getActivity().checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED)
                            return;

                        // The request asks for one high-accuracy fix: after a single update it
                        // ends, and if none comes within 10000 ms (10 s) it expires. The interval
                        // of 10 s and the fastest interval of 5 s matter only until that one fix
                        // arrives.
                        LocationServices.FusedLocationApi.requestLocationUpdates(
                                googleApiClient,
                                LocationRequest.create()
                                        .setNumUpdates(1)
                                        .setExpirationDuration(10000)
                                        .setInterval(10000)
                                        .setFastestInterval(5000)
                                        .setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY),
                                new LocationListener() {
                                    @Override
                                    public void onLocationChanged(Location location) {
                                        Log.d(TAG, "onLocationChanged");

                                        // The fix is ignored if the view has already been
                                        // destroyed.
                                        if (!viewCreated)
                                            return;

                                        // The location is saved to the shared provider, where
                                        // other screens can read it.
                                        LocationDataProvider.getInstance().saveLocation(location);
                                    }
                                });
                    }

                    @Override
                    public void onConnectionSuspended(int i) {
                        Log.d(TAG, "onConnectionSuspended");
                    }
                })
                .addOnConnectionFailedListener(new GoogleApiClient.OnConnectionFailedListener() {
                    @Override
                    public void onConnectionFailed(ConnectionResult connectionResult) {
                        Log.d(TAG, "onConnectionFailed");
                    }
                })
                .build();

        googleApiClient.connect();
    }

    public final void stopLocationTracking() {
        // Null until the first resume, so a pause before that does nothing.
        if (googleApiClient != null)
            googleApiClient.disconnect();
    }

    /**
     * With refresh false, the loading view is shown and a cached summary is rendered right away;
     * otherwise a fetch follows. With refresh true, a fetch already in progress makes this call
     * stop the spinner and return. Either way, a logged-out user gets the not-a-member view and no
     * fetch is made.
     */
    public final void loadTodayNews(final boolean refresh) {
        // Not refreshing: render the cached todayNews if there is one
        if(!refresh) {
            mLoadingView.setVisibility(View.VISIBLE);

            if (todayNews != null) {
                renderTodayNews(todayNews, false);
                return;
            }
        }
        else {
            // Another api call is processing. Ignore.
            if(loading) {
                mSwipeLayout.setRefreshing(false);
                return;
            }
        }

        // Show no data if not login
        if(!AccountProvider.getInstance().isLogin()) {
            // Posted rather than run at once, so it executes after the current step and then
            // checks that the view still exists.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (!viewCreated)
                        return;

                    mLoadingView.setVisibility(View.GONE);
                    showNoData(false);
                    mSwipeLayout.setRefreshing(false);

                    // If refreshing while not logged in then show dialog
                    if(refresh)
                        showLoginDialog();
                }
            });
            return;
        }

        // Get default SyvaTixAPI instance.
        SyvaTixAPI defaultDataAPI = DataProvider.getInstance().getDefaultDataAPI();
        // With no API instance, the method returns before setting loading, so a later refresh can
        // still start a fetch.
        if (defaultDataAPI == null) return;

        // Hide no data view
        mNoDataView.setVisibility(View.GONE);

        // Set just before the request, and reset at the start of both callbacks.
        loading = true;

        // Consume api
        defaultDataAPI.getTodayNews(null, new Callback<TodayNews>() {
            @Override
            public void success(TodayNews throughData, Response response) {

                // Reset before the view check, so a response that arrives after the view is gone
                // does not block later refreshes.
                loading = false;

                if (!viewCreated)
                    return;

                // Fill data to UI
                try {
                    // Stored before rendering, so the summary stays cached even if rendering
                    // throws.
                    todayNews = throughData;
                    mViewPager.setVisibility(View.VISIBLE);
                    renderTodayNews(todayNews, refresh);
                }
                catch (Exception e) {
                    e.printStackTrace();
                    Log.e(TAG, "Fill data to UI failed.");
                }
            }

            @Override
            public void failure(RetrofitError retrofitError) {

                loading = false;

                if (!viewCreated)
                    return;

                // Rendering null only hides the loading view and leaves the current rows in place.
                renderTodayNews(null, refresh);
                mSwipeLayout.setRefreshing(false);

                // Errors go to the shared handler; only the login-required case is overridden
                // here, to show the login dialog.
                new SyvaTixErrorHandler(getActivity()) {
                    @Override
                    public void onLoginIsRequired(String usercde, String message, String pageUrl) {
                        // Show Login Dialog when login is required
                        showLoginDialog();
                    }
                }
                        .handle(retrofitError);
            }
        });
    }

    @Override
    public void onRefresh() {
        // Swipe refreshes always take the refresh path, which is ignored while a fetch is running.
        loadTodayNews(true);
    }

    /**
     * True means the user is logged in but has no items; false means the user is not a member.
     * Both cases make the no-data view visible.
     */
    public final void showNoData(boolean isMemberLogin) {

        mNoDataView.setVisibility(View.VISIBLE);

        if(isMemberLogin) {
            mTextLabel1.setText(R.string.label_landlord_management_no_data_1);
            mTextLabel2.setText(R.string.label_landlord_management_no_data_2);
        }
        else {
            mTextLabel1.setText(R.string.label_landlord_management_not_member_1);
            mTextLabel2.setText(R.string.label_landlord_management_not_member_2);
        }
    }

    /**
     * A null summary only hides the loading view. A refreshed render first removes all rows, stops
     * the spinner and releases every old holder. A non-refreshed render adds to whatever rows the
     * layout already holds.
     */
    public final void renderTodayNews(TodayNews todayNews, boolean refreshed) {
        mLoadingView.setVisibility(View.GONE);

        if(todayNews == null)
            return;

        // Clear contents
        if(refreshed) {
            mBaseScrollLay.removeAllViews();
            mSwipeLayout.setRefreshing(false);

            // Release all previous ViewHolders
            if(messageViewHolders != null) {
                for(MessageViewHolder holder : messageViewHolders) {
                    holder.release();
                }

                messageViewHolders.clear();;
            }

            // Release all previous ViewHolders
            if(favoriteViewHolders != null) {
                for (FavoriteViewHolder holder : favoriteViewHolders) {
                    holder.release();
                }

                favoriteViewHolders.clear();
            }
        }

        // Check empty
        List<Reminder> reminders = todayNews.getReminders();
        List<Message> messages = todayNews.getMessages();
        List<Favorite> favorites = todayNews.getFavorites();

        // With 0 reminders, 0 messages and 0 favorites, the sum is 0: the logged-in no-data texts
        // are shown, the pager is hidden, and no rows are added.
        if(reminders.size() + messages.size() + favorites.size() == 0) {
            showNoData(true);
            mViewPager.setVisibility(View.GONE);
            return;
        }

        // Add reminders
        if(reminders.size() > 0) {
            // Each refill is followed by notifyDataSetChanged; together with POSITION_NONE in the
            // adapter, this makes the pager rebuild its pages.
            reminderAdapter.setReminders(reminders);
            reminderAdapter.notifyDataSetChanged();
            mViewPager.setVisibility(View.VISIBLE);
        }
        else
            mViewPager.setVisibility(View.GONE);

        // Add messages
        for(Message message : messages) {
            MessageViewHolder holder = new MessageViewHolder(message);
            mBaseScrollLay.addView(holder.itemView);

            messageViewHolders.add(holder);
        }

        // Add favorites
        for(Favorite favorite : favorites) {
            FavoriteViewHolder holder = new FavoriteViewHolder(favorite);
            mBaseScrollLay.addView(holder.itemView);

            favoriteViewHolders.add(holder);
        }

        // Add empty layout
        View empty = layoutInflater.inflate(R.layout.scroll_item_landlord_today_news_empty, null);
        mBaseScrollLay.addView(empty);
    }

    // ReminderPagerAdapter
    // --------------------

    public class ReminderPagerAdapter extends PagerAdapter {

        /**
         * setReminders keeps the list it is given, not a copy, and clearReminders empties
         * whichever list is held at that moment.
         */
        public List<Reminder> reminders;
        /**
         * Page views are cached by position and reused across instantiateItem calls.
         */
        public HashMap<Integer, ReminderView> reminderViews;

        public ReminderPagerAdapter() {
            reminderViews = new HashMap<>();
            reminders = new ArrayList<>();
        }

        public void setReminders(List<Reminder> reminders) {

            this.reminders = reminders;
        }

        public void clearReminders() {

            reminders.clear();
        }

        @Override
        public int getCount() {
            return reminders.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object o) {
            return view == o;
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes the ViewPager treat every page as changed after
            // notifyDataSetChanged, so new reminder data is always instantiated again.
            return POSITION_NONE;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // A cached view is rebound to the reminder now at that position. A new view is added
            // to the container only when first created; destroyItem never removes it, so cached
            // views stay attached.
            ReminderView view = null;

            if(reminderViews.containsKey(position)) {
                view = reminderViews.get(position);
                view.bindReminder(reminders.get(position));
            }
            else {
                view = new ReminderView(reminders.get(position), getActivity());
                reminderViews.put(position, view);
                container.addView(view);
            }

            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {

            // The page is only recycled here and is not removed from the container.
            ReminderView view = (ReminderView)object;
            view.recycle();
        }
    }


    // ReminderView
    // ------------

    public class ReminderView extends FrameLayout {

        @BindView(R.id.textView_reminder_case_name)
        public TextView ridCaseName;
        @BindView(R.id.textView_reminder_case_number)
        public TextView ridCaseNumber;
        @BindView(R.id.textView_reminder_available_show)
        public TextView ridAvailableShow;
        public View itemView;

        /**
         * Inflating with this as the root attaches the layout to the FrameLayout itself, so the
         * BindView lookups find the child views under itemView.
         */
        public ReminderView(Reminder reminder, Context context) {
            super(context);

            // Inflate layout
            itemView = layoutInflater.inflate(R.layout.scroll_item_landlord_today_news_reminder, this);
            ButterKnife.bind(this, itemView);

            bindReminder(reminder);
        }

        public void recycle() {

        }

        public final void bindReminder(Reminder reminder) {
            ridCaseName.setText(reminder.getCaseName());
            ridCaseNumber.setText(reminder.getCaseNumber());
            // The due-day value is inserted into a localized format string, so the wording comes
            // from resources.
            ridAvailableShow.setText(String.format(getString(R.string.format_reminder_due_day), reminder.getAvailableShow()));
        }

        @OnClick(R.id.relativeLayout_scroll_item_landlord_today_news_reminder)
        public void onReminderClicked(View view) {

            // A reminder tap opens the rent management screen, the same one the rent menu item
            // opens.
            Intent nextIntent = new Intent(getActivity(), LandlordRentManagementActivity.class);
            startActivity(nextIntent);
            getActivity().overridePendingTransition(R.anim.move_in_right, R.anim.fade_back);
        }
    }


    // FavoriteViewHolder
    // ------------------

    public class FavoriteViewHolder {

        @BindView(R.id.imageView_favorite_icon)
        public ImageView favoriteIcon;
        @BindView(R.id.textView_favorite_case_name)
        public TextView favCaseName;
        @BindView(R.id.textView_favorite_case_number)
        public TextView favCaseNumber;
        @BindView(R.id.textView_favorite_message_number)
        public TextView favMsgNumber;

        public View itemView;
        /**
         * Set true after binding and false by release; a late image callback checks it and leaves
         * a released holder's icon unchanged.
         */
        public boolean bound = false;
        /**
         * Once a circle-cropped photo is set, loadPicture returns at once, so each holder loads
         * its picture at most once.
         */
        public Bitmap photo;
        /**
         * Kept in a field so the callback object stays strongly referenced while Picasso loads the
         * image.
         */
        public Target imageTarget;

        public FavoriteViewHolder(Favorite favorite) {
            super();

            // Inflate layout
            itemView = layoutInflater.inflate(R.layout.scroll_item_landlord_today_news_favorite, null);
            ButterKnife.bind(this, itemView);
            bound = true;

            bindFavorite(favorite);
        }

        final LandlordManagementFragment getOuterFragment() {
            return LandlordManagementFragment.this;
        }

        public void release() {

            bound = false;
        }

        @OnClick(R.id.relativeLayout_scroll_item_landlord_today_news_favorite)
        public void onFavoriteClicked(View view) {

            Intent nextIntent = new Intent(getActivity(), LandlordRentManagementActivity.class);
            startActivity(nextIntent);
            getActivity().overridePendingTransition(R.anim.move_in_right, R.anim.fade_back);
        }

        public final void bindFavorite(Favorite favorite) {

            favCaseName.setText(favorite.getCaseName());
            favCaseNumber.setText(favorite.getCaseNumber());
            // The count is turned into a string before formatting; a count of 12 is inserted as
            // "12".
            favMsgNumber.setText(String.format(getString(R.string.format_favorite_collected_count), Integer.toString(favorite.getFavoriteCount())));

            String picture = favorite.getPicture();
            // A null or empty picture value shows the no-image drawable and starts no load.
            if (picture != null && !picture.equals(""))
                loadPicture(picture);
            else
                favoriteIcon.setImageResource(R.drawable.ic_house_noimage);
        }

        public final void loadPicture(String url) {

            if (photo != null)
                return;

            imageTarget = new Target() {
                @Override
                public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                    if (!bound)
                        return;

                    // The loaded bitmap goes through BitmapUtils.circleCrop before it is shown,
                    // and the result is stored in photo.
                    photo = BitmapUtils.circleCrop(bitmap);
                    // Resources come from the fragment's activity through getOuterFragment.
                    favoriteIcon.setImageDrawable(new BitmapDrawable(getOuterFragment().getActivity().getResources(), photo));
                }

                @Override
                public void onBitmapFailed(Drawable drawable) {

                }

                @Override
                public void onPrepareLoad(Drawable drawable) {

                }
            };

            // Loads into the target kept in imageTarget, so the callbacks above decide whether the
            // icon changes.
            Picasso.with(getActivity())
                    .load(url)
                    .into(imageTarget);
        }
    }


    // MessageViewHolder
    // -----------------

    public class MessageViewHolder {

        @BindView(R.id.imageView_tenant_icon)
        public ImageView tenantIcon;
        @BindView(R.id.textView_message_poster_name)
        public TextView msgPosterName;
        @BindView(R.id.textView_create_time)
        public TextView msgPostTime;
        @BindView(R.id.textView_case_name)
        public TextView msgCaseName;
        @BindView(R.id.textView_case_number)
        public TextView msgCaseNumber;
        @BindView(R.id.textView_message_description)
        public EllipsizingTextView messageContent;

        public View itemView;

        public MessageViewHolder(Message message) {
            super();

            // Inflate layout
            itemView = layoutInflater.inflate(R.layout.scroll_item_landlord_today_news_message, null);
            ButterKnife.bind(this, itemView);

            bindMessage(message);
        }

        public void release() {

        }

        @OnClick(R.id.relativeLayout_scroll_item_landlord_today_news_message)
        public void onMessageClicked(View view) {

            // A message tap opens the message management screen.
            Intent nextIntent = new Intent(getActivity(), LandlordMessageManagementActivity.class);
            startActivity(nextIntent);
            getActivity().overridePendingTransition(R.anim.move_in_right, R.anim.fade_back);
        }

        public final void bindMessage(Message message) {
            // The last name is passed before the first name, so the format string sets the order
            // in which they appear.
            msgPosterName.setText(String.format(getString(R.string.format_poster_name), message.getUserLastName(), message.getUserFirstName()));
            msgPostTime.setText(message.getCreateTime());
            msgCaseName.setText(message.getCaseName());
            msgCaseNumber.setText(message.getCaseNumber());
            // Limits the description to three lines; the EllipsizingTextView shortens longer text
            // to fit.
            messageContent.setMaxLines(3);
            messageContent.setText(message.getMessageDesc());

            // Gender 1 picks the male icon and 2 the female icon; any other value, 0 for example,
            // uses the third drawable.
            int gender = message.getUserGender();
            if (gender == 1)
                tenantIcon.setImageResource(R.drawable.ic_id_male);
            else if (gender == 2)
                tenantIcon.setImageResource(R.drawable.ic_id_female);
            else
                tenantIcon.setImageResource(R.drawable.ic_id_hf);
        }
    }
}
