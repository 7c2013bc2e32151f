/*
 * Shows the signed-in tenant's favorite listings in a paging list with pull-to-refresh, an
 * empty-state view and a login-required overlay. The list is filled either by the paging listener,
 * which fetches once while the list is empty, or by refreshFavorites, which replaces the whole
 * list; both call getFavorites and then sync totalCount and the empty view. Bus events only set
 * shouldRefresh or shouldClear, and onResume acts on them. Removing a favorite goes from a
 * RemoveFavoriteEvent to a confirmation popup, then to an animated row removal whose callback
 * edits the shared favorites list, then to the removeFavorite API. Network callbacks check
 * viewActive before touching views.
 */
package com.syvatix.rent.app.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import android.renderscript.RenderScript;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemClick;
import butterknife.Unbinder;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.syvatix.rent.app.MainActivity;
import com.syvatix.rent.app.MainApplication;
import com.syvatix.rent.app.MemberSyvaTixLoginActivity;
import com.syvatix.rent.app.R;
import com.syvatix.rent.app.TenantHouseDetailActivity;
import com.syvatix.rent.app.TenantMyFavoritesListAdapter;
import com.syvatix.rent.app.model.AccountProvider;
import com.syvatix.rent.app.model.DataProvider;
import com.syvatix.rent.app.model.SyvaTixAPI;
import com.syvatix.rent.app.model.SyvaTixErrorHandler;
import com.syvatix.rent.app.model.gson.tenant.favorites.Favorite;
import com.syvatix.rent.app.model.gson.tenant.favorites.FavoriteDeleteResult;
import com.syvatix.rent.app.model.gson.tenant.favorites.Favorites;
import com.syvatix.rent.app.widget.LoginDialogWrapper;
import com.paging.listview.PagingListView;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.List;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

import unnamed.DialogPresenter;
import unnamed.EventBus;
import unnamed.FavoriteChangingEvent;
import unnamed.LoginSuccessEvent;
import unnamed.MemberLogoutEvent;
import unnamed.MessageRemovalController;
import unnamed.RemoveFavoriteEvent;

public class TenantMyFavoritesFragment extends Fragment {

    @BindView(R.id.toolbar) public Toolbar mToolbar;
    @BindView(R.id.swipe_container) public SwipeRefreshLayout mSwipeLayout;
    @BindView(R.id.listView) public PagingListView mListView;
    @BindView(R.id.emptyView) public ViewGroup mEmptyView;
    @BindView(R.id.loginRequiredView) public ViewGroup mLoginRequiredView;

    public static String TAG = TenantMyFavoritesFragment.class.getSimpleName();

    /**
     * Backing list handed to the adapter's constructor; every change made here is followed by
     * adapter.notifyDataSetChanged. Created in onCreate, so its contents survive the view being
     * destroyed and rebuilt.
     */
    public ArrayList<Favorite> favorites;
    public TenantMyFavoritesListAdapter adapter;

    // Pagination Params
    public int totalCount = Integer.MAX_VALUE;
    // Order of getFavorites: 0 newest first
    public int order = 0;

    // Location
    public double latitude = 25.030481;
    /**
     * Sent with latitude and order on every getFavorites call; nothing in this class changes these
     * values.
     */
    public double longitude = 121.549221;

    // Refresh
    public boolean shouldRefresh = false;

    // Reset
    public boolean shouldClear = false;

    // Loading and view state flags
    public boolean loadingMore = false;
    /**
     * Set true in onCreateView and false in onDestroyView. Network callbacks return early when it
     * is false, because a response can arrive after the bound views have been released.
     */
    public boolean viewActive = false;

    /**
     * Non-null while a login dialog exists; showLoginDialog checks it so only one dialog is shown,
     * and the dialog's onDismiss sets it back to null.
     */
    public DialogPresenter loginDialog;

    /**
     * Rebuilt with each view; while its removal animation runs, isRemoving blocks item taps and
     * new removal requests.
     */
    public MessageRemovalController itemRemover;
    public PopupWindow confirmPopup;
    /**
     * The popup and its holder are created together in initConfirmPopup on each onCreateView; the
     * holder's bindings are released in onDestroyView.
     */
    public ConfirmRemovalViewHolder confirmViewHolder;

    public Unbinder unbinder;
    /**
     * Created in onCreate on the main thread, so runnables posted to it run there after the
     * current callback returns.
     */
    public Handler handler;
    /**
     * Created in onCreate and destroyed in onDestroy, so it lives as long as the fragment rather
     * than its view.
     */
    private RenderScript renderScript;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.d(TAG, "onCreate invoked");
        renderScript = RenderScript.create(getActivity());

        // Created here and registered on the bus below, both lasting until onDestroy; events that
        // arrive while the view is gone only set flags that onResume handles.
        favorites = new ArrayList<>();

        // Register App-wise EventBus
        EventBus.getBus().register(this);
        handler = new Handler();

        // Without this, onCreateOptionsMenu would not be called for this fragment.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.my_favorites, menu);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup viewgroup, Bundle savedInstanceState) {
        Log.d(TAG, "onCreateView invoked");

        View rootView = inflater.inflate(R.layout.fragment_tenant_my_favorites, viewgroup, false);
        // Released in onDestroyView; the bound fields must not be used after that.
        unbinder = ButterKnife.bind(this, rootView);

        // Assumes the host is MainActivity. The toolbar must become the action bar before
        // setupActionBar reads getSupportActionBar.
        MainActivity activity = (MainActivity) getActivity();
        activity.setSupportActionBar(mToolbar);

        viewActive = true;

        // Plug-in for refreshing
        mSwipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh() {
                // A swipe runs the same full reload used when onResume finds shouldRefresh set.
                refreshFavorites();
            }
        });

        // Configure the refreshing colors
        mSwipeLayout.setColorScheme(android.R.color.holo_green_dark,
                android.R.color.holo_green_light,
                android.R.color.holo_green_dark,
                android.R.color.holo_green_light);

        // Confirm Popup
        initConfirmPopup();

        // Reset Adapter
        adapter = new TenantMyFavoritesListAdapter(getActivity(), inflater, favorites);
        // Must follow adapter creation, since it installs this adapter and decides from
        // favorites.size whether the first page may load.
        setupListView();

        // Item remover
        itemRemover = new MessageRemovalController(mListView, new MessageRemovalController.PagingListener() {

            @Override
            public void onLoadMore() {
            }

            @Override
            public void onLoadMore(boolean autoload) {
            }

            @Override
            public void deleteAdapterItem(int position) {
                // Remove data with animation
                Log.d(TAG, "deleteAdapterItemCallback : " + position);
                favorites.get(position).getFavoriteID();
                // Called by the removal controller with the row's position in favorites. The item
                // is removed and totalCount set to what remains, so removing the only favorite
                // gives 0 and updateEmptyView shows the empty view.
                favorites.remove(position);

                // Refresh list view
                adapter.notifyDataSetChanged();
                adapter.logIdMap();

                // Synchronize the total count of list items
                totalCount = favorites.size();

                updateEmptyView();
            }

            @Override
            public long getItemIdForAnimation(int position) {
                Log.d(TAG, "getItemIdForAnimation : " + position);
                // The adapter supplies a per-position id for the animation; its id map is rebuilt
                // with refreshIdMap after each successful load or clear in this class.
                return adapter.getAnimationId(position);
            }
        });

        setupActionBar();

        // Asks the activity to rebuild its options menu so this fragment's menu is inflated for
        // the new toolbar.
        getActivity().invalidateOptionsMenu();

        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Log.d(TAG, "onViewCreated invoked");

        // Get tracker.
        Tracker t = ((MainApplication) getActivity().getApplication()).getTracker(MainApplication.TrackerName.APP_TRACKER);

        // Set screen name.
        // Where path is a String representing the screen name.
        t.setScreenName("/tenant/favorite");

        // Send a screen view.
        t.send(new HitBuilders.AppViewBuilder().build());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        Log.d(TAG, "onDestroyView invoked");

        // viewActive is cleared right after unbinding so late network callbacks skip the released
        // views.
        unbinder.unbind();
        viewActive = false;

        // The next onCreateView builds a fresh holder and popup through initConfirmPopup.
        releaseConfirmHolder();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.d(TAG, "onDestroy invoked");

        // Unregister the Otto.Bus
        EventBus.getBus().unregister(this);

        renderScript.destroy();
    }

    @OnItemClick(R.id.listView)
    public void openHouseDetail(int position) {
        // Taps are ignored while a row is animating out, and positions outside the adapter's
        // range, such as 5 in a five-item list, are dropped.
        if (itemRemover.isRemoving()) return;
        if (position < 0 || position >= adapter.getCount()) return;

        // Send event tracking
        Tracker t = ((MainApplication) getActivity().getApplication()).getTracker(MainApplication.TrackerName.APP_TRACKER);
        t.send(new HitBuilders.EventBuilder()
                .setCategory("tenant_favorite")
                .setAction("tap")
                .setLabel("tenant_favorite_detail")
                .build());

        // Pass rentID to activity to open house detail
        long rentID = ((Favorite) adapter.getItem(position)).getRentID();
        Log.d(TAG, "rentID = " + rentID);
        // Opens the detail screen with the tapped item's rent id under RentID and its picture
        // under Picture.
        Intent intent = new Intent(getActivity(), TenantHouseDetailActivity.class);
        Bundle param = new Bundle();
        param.putLong("RentID", rentID);
        param.putString("Picture", ((Favorite) adapter.getItem(position)).getPicture());
        intent.putExtras(param);
        startActivity(intent);
        getActivity().overridePendingTransition(R.anim.move_in_right, R.anim.fade_back);
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.d(TAG, "onResume invoked");

        Log.d(TAG, "mShouldClear : " + shouldClear);
        // Clearing comes first and resets totalCount to Integer.MAX_VALUE, so the empty view is
        // hidden. If both a logout and a login happened while away, both flags are set: the list
        // is cleared, then reloaded with the refresh spinner shown.
        if (shouldClear) {
            clearFavorites();
            shouldClear = false;
        }

        updateEmptyView();

        Log.d(TAG, "mShouldRefresh : " + shouldRefresh);
        if (shouldRefresh) {
            mSwipeLayout.setRefreshing(true);
            refreshFavorites();
            shouldRefresh = false;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        Log.d(TAG, "onStart invoked");

        // Runs on every start, so returning after logging out shows the login overlay and dialog.
        syncLoginState();
    }

    @Override
    public void onStop() {
        super.onStop();
        Log.d(TAG, "onStop invoked");

        // A confirmation popup is not left open while the fragment is stopped.
        dismissPopup();
    }

    @Override
    public void onPause() {
        super.onPause();
        Log.d(TAG, "onPause invoked");
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        return super.onOptionsItemSelected(menuItem);
    }

    /**
     * totalCount is 0 only after a load, refresh or removal leaves no items; its reset value
     * Integer.MAX_VALUE means not yet known, which keeps the empty view hidden.
     */
    public final void updateEmptyView() {
        if (totalCount == 0) {
            mEmptyView.setVisibility(View.VISIBLE);
        } else {
            mEmptyView.setVisibility(View.GONE);
        }
    }

    /**
     * When logged out, the overlay is shown and showLoginDialog opens a dialog unless one is
     * already open.
     */
    public final void syncLoginState() {
        if (AccountProvider.getInstance().isLogin()) {
            mLoginRequiredView.setVisibility(View.GONE);
        } else {
            mLoginRequiredView.setVisibility(View.VISIBLE);
            showLoginDialog();
        }
    }

    /**
     * Bus handlers here only set flags; onResume acts on them, so a change made elsewhere is
     * applied when the fragment is next resumed.
     */
    @Subscribe
    public void markCacheAsDirty(FavoriteChangingEvent event) {
        Log.d(TAG, "markCacheAsDirty invoked");
        shouldRefresh = true;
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

    @Subscribe
    public void removeMyFavorite(final RemoveFavoriteEvent event) {
        Log.d(TAG, "removeMyFavorite invoked");
        // Only one removal may be in flight; a request during an animation is dropped.
        if (itemRemover.isRemoving()) return;

        // Popup the window
        int[] location = new int[2];
        // The anchor's screen coordinates become the popup's top-left corner in
        // showConfirmRemoval.
        event.anchorView.getLocationOnScreen(location);
        final int x = location[0];
        final int y = location[1];
        Log.d(TAG, "Screen location : X = " + x + ", Y = " + y);
        Log.d(TAG, "Item position  = " + event.position);
        Log.d(TAG, "Item favorite ID  = " + event.favoriteId);

        // The listener runs only if the user taps the confirmation image before the popup is
        // dismissed.
        showConfirmRemoval(x, y, new ConfirmRemovalViewHolder.ConfirmationListener() {

            @Override
            public void onConfirmed() {
                // Send event tracking
                Tracker t = ((MainApplication) getActivity().getApplication()).getTracker(MainApplication.TrackerName.APP_TRACKER);
                t.send(new HitBuilders.EventBuilder()
                        .setCategory("tenant_favorite")
                        .setAction("tap")
                        .setLabel("tenant_favorite_cancel")
                        .build());

                // Dismiss the confirmation popup
                dismissPopup();

                // Animate removal the item
                itemRemover.removeItem(event.itemView, event.position);

                // Call API to delete favorite
                SyvaTixAPI defaultDataAPI = DataProvider.getInstance().getDefaultDataAPI();
                // Deletion is optimistic: the row is already animating out before this request,
                // and a failure is only reported through the error handler, with login-required
                // errors opening the login dialog.
                defaultDataAPI.removeFavorite(null, String.valueOf(event.favoriteId), new Callback<FavoriteDeleteResult>() {

                    @Override
                    public void success(FavoriteDeleteResult result, Response response) {
                        Log.d(TAG, "Remove favorite successfully : " + event.favoriteId);
                    }

                    @Override
                    public void failure(RetrofitError error) {

                        // Nothing is reported once the view has been destroyed.
                        if (viewActive == false) return;

                        SyvaTixErrorHandler errorHandler = new SyvaTixErrorHandler(getActivity(), TAG) {

                            @Override
                            public void onLoginIsRequired(String nonNullCode, String nonNullMessage, String detailMessage) {
                                showLoginDialog();
                            }
                        };
                        errorHandler.handle(error);
                    }
                });
            }
        });
    }

    /**
     * Empties the shared list and rebuilds the adapter's id map before notifying, then resets
     * totalCount to unknown so the empty view stays hidden until the next load.
     */
    public final void clearFavorites() {
        favorites.clear();
        adapter.refreshIdMap();
        adapter.notifyDataSetChanged();
        totalCount = Integer.MAX_VALUE;
        mSwipeLayout.setRefreshing(false);
        dismissPopup();
    }

    /**
     * Relies on onCreateView having set mToolbar as the support action bar.
     */
    public final void setupActionBar() {
        AppCompatActivity activity = (AppCompatActivity) getActivity();
        ActionBar actionBar = activity.getSupportActionBar();
        actionBar.setTitle(R.string.title_my_favorites);
        actionBar.setSubtitle((CharSequence) null);
        actionBar.setDisplayShowTitleEnabled(true);
        actionBar.setDisplayHomeAsUpEnabled(true);
    }

    /**
     * hasMoreItems is true only while favorites is empty, so the paging listener fetches once to
     * fill an empty list; after a refresh paging is turned off again.
     */
    public final void setupListView() {
        // Setup adapter
        mListView.setAdapter(adapter);

        // Allow loading the first page only while the list is empty
        if (favorites.size() == 0) {
            mListView.setHasMoreItems(true);
        } else {
            mListView.setHasMoreItems(false);
        }

        mListView.setPagingableListener(new PagingListView.Pagingable() {

            @Override
            public void onLoadMoreItems() {

                // While a refresh is running, the load ends with no items and no request is made.
                if (mSwipeLayout.isRefreshing()) {
                    mListView.onFinishLoading(false, null);
                    return;
                }

                // To prevent double calling
                loadingMore = true;

                // If not logged-in, guide customer to login first
                if (AccountProvider.getInstance().isLogin() == false) {
                    // The not-logged-in cleanup is posted to the handler, so it runs after
                    // onLoadMoreItems returns; it ends the loading state, clears loadingMore and
                    // asks the user to log in.
                    handler.post(new Runnable() {

                        @Override
                        public void run() {
                            mListView.onFinishLoading(false, null);
                            adapter.refreshIdMap();
                            loadingMore = false;
                            dismissPopup();
                            showLoginDialog();
                        }
                    });
                    return;
                }

                SyvaTixAPI defaultDataAPI = DataProvider.getInstance().getDefaultDataAPI();
                // The request carries no page parameter; refreshFavorites makes the same call.
                defaultDataAPI.getFavorites(null, order, latitude, longitude, new Callback<Favorites>() {

                    @Override
                    public void success(Favorites favorites, Response response) {
                        try {
                            Log.d(TAG, "getFavorites success");

                            // favorites here is the response parameter, which shadows the
                            // fragment's list field. The results go to mListView.onFinishLoading
                            // with hasMoreItems false, and totalCount becomes their count, so an
                            // empty result shows the empty view.
                            List<Favorite> results = favorites.getResults();
                            if (viewActive == true) {
                                mListView.onFinishLoading(false, results);
                                adapter.refreshIdMap();
                                totalCount = results.size();
                                updateEmptyView();
                                loadingMore = false;
                                dismissPopup();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            Log.w(TAG, "Set data to UI failed.");
                        }
                    }

                    @Override
                    public void failure(RetrofitError error) {
                        // On failure the list stops loading with no items and loadingMore is
                        // cleared before the error is handled; login-required errors open the
                        // login dialog.
                        if (viewActive == false) return;

                        mListView.onFinishLoading(false, null);
                        adapter.refreshIdMap();
                        loadingMore = false;
                        dismissPopup();
                        SyvaTixErrorHandler errorHandler = new SyvaTixErrorHandler(getActivity(), TAG) {

                            @Override
                            public void onLoginIsRequired(String nonNullCode, String nonNullMessage, String detailMessage) {
                                showLoginDialog();
                            }
                        };
                        errorHandler.handle(error);
                    }
                });
            }
        });
    }

    /**
     * At most one dialog at a time: a new one is built only when loginDialog is null, and its
     * onDismiss clears the field so a later call can show another.
     */
    public final void showLoginDialog() {
        if (loginDialog == null) {
            LoginDialogWrapper wrapper = new LoginDialogWrapper(getActivity(), new LoginDialogWrapper.LoginDialogListener() {

                @Override
                public void onConfirm() {
                    Log.d(TAG, "onLoginDialogConfirm invoked");

                    // Opens the login screen with SYVATIX_MEMBER_FRAG set to 1, then closes the
                    // dialog.
                    Intent intent = new Intent(getActivity(), MemberSyvaTixLoginActivity.class);
                    intent.putExtra("SYVATIX_MEMBER_FRAG", 1);
                    getActivity().startActivity(intent);
                    getActivity().overridePendingTransition(R.anim.move_in_right, R.anim.fade_back);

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

                    loginDialog = null;
                }
            });
            loginDialog = new DialogPresenter(getActivity(), wrapper);
            loginDialog.setCancelable(false);
            loginDialog.create();
            loginDialog.show();
        }
    }

    /**
     * Skipped while a paging load is in flight, with the spinner stopped; when logged out, the
     * spinner is stopped and the login dialog shown on the next main-thread pass.
     */
    public final void refreshFavorites() {

        if (loadingMore) {
            mSwipeLayout.setRefreshing(false);
            return;
        }

        if (AccountProvider.getInstance().isLogin() == false) {
            handler.post(new Runnable() {

                @Override
                public void run() {
                    mSwipeLayout.setRefreshing(false);
                    dismissPopup();
                    showLoginDialog();
                }
            });
            return;
        }

        Log.d(TAG, "Detected refreshing!");
        SyvaTixAPI defaultDataAPI = DataProvider.getInstance().getDefaultDataAPI();
        defaultDataAPI.getFavorites(null, order, latitude, longitude, new Callback<Favorites>() {

            @Override
            public void success(Favorites favorites, Response response) {
                try {
                    // Reset the list and trigger inner list reflection
                    Log.d(TAG, "getFavorites success");

                    List<Favorite> results = favorites.getResults();
                    if (viewActive == true) {
                        // The fragment's list is addressed with TenantMyFavoritesFragment.this
                        // because the parameter favorites shadows it. Contents are replaced, not
                        // merged: 3 old items and 5 returned leave 5, and totalCount becomes 5.
                        TenantMyFavoritesFragment.this.favorites.clear();
                        TenantMyFavoritesFragment.this.favorites.addAll(results);
                        adapter.refreshIdMap();
                        adapter.notifyDataSetChanged();
                        TenantMyFavoritesFragment.this.totalCount = TenantMyFavoritesFragment.this.favorites.size();
                        updateEmptyView();

                        // Disable infinite load after a refresh
                        mListView.setHasMoreItems(false);

                        // Stop refreshing
                        mSwipeLayout.setRefreshing(false);
                        dismissPopup();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Log.w(TAG, "Set data to UI failed.");
                }
            }

            @Override
            public void failure(RetrofitError error) {

                if (viewActive == false) return;

                // After a failure the spinner stops and the popup closes; login-required errors
                // open the login dialog.
                mSwipeLayout.setRefreshing(false);
                dismissPopup();
                SyvaTixErrorHandler errorHandler = new SyvaTixErrorHandler(getActivity(), TAG) {

                    @Override
                    public void onLoginIsRequired(String nonNullCode, String nonNullMessage, String detailMessage) {
                        showLoginDialog();
                    }
                };
                errorHandler.handle(error);
            }
        });
    }

    /**
     * Releases the holder's view bindings; unbinding twice throws, so this runs once per holder,
     * from onDestroyView.
     */
    public final void releaseConfirmHolder() {
        ConfirmRemovalViewHolder.unbindHolder(confirmViewHolder);
    }

    /**
     * Shows the popup at screen point (x, y) with the decor view as parent, measured from the
     * top-left. The listener is set before showing, and the dismiss listener detaches it, so a tap
     * on a dismissed popup does nothing.
     */
    public final void showConfirmRemoval(int x, int y, ConfirmRemovalViewHolder.ConfirmationListener listener) {
        if (confirmPopup.isShowing() == true) {
            // Can only display single confirmation at one time
            Log.w(TAG, "mConfirmRemovalWindow.isShowing()");
            return;
        }

        ConfirmRemovalViewHolder.resetHolder(confirmViewHolder);

        confirmViewHolder.setListener(listener);
        confirmPopup.showAtLocation(getActivity().getWindow().getDecorView(), Gravity.TOP | Gravity.LEFT, x, y);

        confirmPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                ConfirmRemovalViewHolder.detachListener(confirmViewHolder);
            }
        });
    }

    /**
     * Called from many paths whether or not the popup is showing; PopupWindow.dismiss does nothing
     * when it is not.
     */
    public final void dismissPopup() {
        confirmPopup.dismiss();
    }

    /**
     * Runs once per onCreateView; the popup wraps the holder's root view and sizes to its content.
     */
    public final void initConfirmPopup() {
        confirmViewHolder = new ConfirmRemovalViewHolder(getActivity());
        confirmPopup = new PopupWindow(ConfirmRemovalViewHolder.getRootView(confirmViewHolder), ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        confirmPopup.setBackgroundDrawable(new BitmapDrawable());
        confirmPopup.setAnimationStyle(R.style.WindowFadeInOutAnimation);
        confirmPopup.setFocusable(true);
    }

    // Holder
    public static class ConfirmRemovalViewHolder {

        /**
         * Bound in inflateViews; clicks on it reach onConfirmationClicked through the binding's
         * debounced listener.
         */
        @BindView(R.id.imageView_confirmation) public ImageView confirmation;

        public Unbinder unbinder;
        public Activity activity;
        public View rootView;

        /**
         * Set for each showing by showConfirmRemoval and cleared when the popup is dismissed.
         */
        public ConfirmationListener listener;

        /**
         * Inflates and binds at once, so rootView and confirmation are ready as soon as
         * construction ends.
         */
        public ConfirmRemovalViewHolder(Activity activity) {
            this.activity = activity;
            inflateViews();
        }

        public static View getRootView(ConfirmRemovalViewHolder confirmViewHolder) {
            return confirmViewHolder.rootView;
        }

        public static void resetHolder(ConfirmRemovalViewHolder confirmViewHolder) {
            confirmViewHolder.onReset();
        }

        public static void detachListener(ConfirmRemovalViewHolder confirmViewHolder) {
            confirmViewHolder.clearListener();
        }

        public static void unbindHolder(ConfirmRemovalViewHolder confirmViewHolder) {
            confirmViewHolder.unbindViews();
        }

        public final void onReset() {}


        /**
         * The binding's unbind throws IllegalStateException on a second call, so each holder may
         * be unbound once.
         */
        public final void unbindViews() {
            unbinder.unbind();
        }

        public final void inflateViews() {
            // Inflated with no parent; the PopupWindow built from rootView acts as its container.
            rootView = activity.getLayoutInflater().inflate(R.layout.view_tenant_my_favorites_confirm_removal, null);
            unbinder = ButterKnife.bind(this, rootView);
        }

        @OnClick(R.id.imageView_confirmation)
        public void onConfirmationClicked() {
            // The null check makes taps after dismissal, when clearListener has run, do nothing.
            if (listener != null) listener.onConfirmed();
        }

        public final void clearListener() {
            listener = null;
        }

        public void setListener(ConfirmationListener listener) {
            this.listener = listener;
        }

        public interface ConfirmationListener {

            public void onConfirmed();
        }
    }
}
