/*
 * Shows the landlord's listings fetched from the data API with category 3 and a chosen sort key,
 * in a pull-to-refresh list with a menu for two sort orders. setupViews and reloadData both set
 * loadState to Loading and invalidate the options menu so that onCreateOptionsMenu picks the icon.
 * On reply they set Idle, swap in the new list and toggle the no-data view; reloadData also checks
 * login and stops the swipe spinner. Event-bus handlers flag refreshPending, reload after an
 * upload, open a reopen dialog leading to LandlordNewHouseActivity, and confirm row deletion,
 * which ends in removeItem calling the server.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.SubMenu;
import android.view.View;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.syvatix.rent.app.LandlordNewHouseActivity;
import com.syvatix.rent.app.MainApplication;
import com.syvatix.rent.app.R;
import com.syvatix.rent.app.fragment.LandlordRentManagementBaseChildFragment;
import com.syvatix.rent.app.model.AccountProvider;
import com.syvatix.rent.app.model.DataProvider;
import com.syvatix.rent.app.model.SyvaTixAPI;
import com.syvatix.rent.app.model.SyvaTixErrorHandler;
import com.syvatix.rent.app.model.gson.Result;
import com.syvatix.rent.app.model.gson.landlord.Houses;
import com.syvatix.rent.app.widget.InformationDialogWrapper;
import com.squareup.otto.Subscribe;

import java.util.HashMap;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * 房屋管理-成交UI
 *
 */
public class LandlordRentExecutedFragment extends LandlordRentManagementBaseChildFragment{
    /**
     * Log tag used by the removal-event handler.
     */
    public static final String TAG7 = LandlordRentExecutedFragment.class.getSimpleName();
    /**
     * Static and mutable, so it is shared by every instance. It maps each sort menu item id to the
     * key sent as sortKey: "0" for descending and "1" for ascending. Its key set also decides
     * whether a selected menu item is a sort choice.
     */
    public static HashMap<Integer, String> sortOrders = new HashMap<>();

    static {
        sortOrders.put(R.id.menu_rent_management_sorting_by_deal_time_descendant, "0");
        sortOrders.put(R.id.menu_rent_management_sorting_by_deal_time_ascendant, "1");
    }

    /**
     * Created in onAttach, so it is null before attachment. It is read by the sort selection, the
     * reopen confirmation and the removal confirmation.
     */
    public EventTracker analytics;

    @Subscribe
    public void markCacheAsDirty(CacheDirtyEvent event) {
        // Only raises the flag; no reload starts here.
        refreshPending = true;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        analytics = new EventTracker(getContext());
        // These defaults are set before the views are built, so the first setupViews request asks
        // for descending order with key "0".
        listMode = 1;
        sortKey = sortOrders.get(R.id.menu_rent_management_sorting_by_deal_time_descendant);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.rent_management_executed, menu);
        // When logged out, the state is forced to Loading, so the plain ic_action_order icon shows
        // instead of ic_action_order_on. States other than Idle and Loading leave the icon
        // unchanged.
        if (!AccountProvider.getInstance().isLogin()) {
            loadState = LoadState.Loading;
        }
        switch (loadState) {
            case Idle:
                menu.getItem(0).setIcon(R.drawable.ic_action_order_on);
                break;
            case Loading:
                menu.getItem(0).setIcon(R.drawable.ic_action_order);
                break;
        }
        SubMenu subMenu=menu.getItem(0).getSubMenu();
        if(subMenu!=null){
            // Exclusive checkable group, so checking one sort item unchecks the other.
            subMenu.setGroupCheckable(R.id.menu_rent_management_sorting_in_executed, true, true);
            // Checks the item whose key equals sortKey. Ids not found in this menu are skipped,
            // and a null sortKey leaves both items unchecked.
            for(int menuId : sortOrders.keySet()){
                String orderKey = sortOrders.get(menuId);
                MenuItem item = menu.findItem(menuId);
                if(item==null){
                    continue;
                }
                if(orderKey.equals(sortKey)){
                    item.setChecked(true);
                }
            }
        }
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Subscribe
    public void onMemberLogin(LoginSuccessEvent event) {
        refreshPending = true;
    }

    @Subscribe
    public void onMessageSend(ExecutedEditAvailabilityEvent event) {
        // Only taps on the reopen item are handled; events from any other view id are ignored.
        switch (event.getViewId()) {
            case R.id.linearLayout_rent_management_in_executed_reopen_item:
                // A listing that cannot be edited gets a dialog showing the event's reason, and
                // the reopen flow stops.
                if (!event.isEditable()) {
                    //無法編輯理由
                    ConfirmDialog reasonDialog=new ConfirmDialog(getActivity());
                    reasonDialog.setTitle(getString(R.string.dialog_title_unavailable_edit_reason));
                    reasonDialog.setMessage(event.getReason());
                    reasonDialog.setTitleColor(getResources().getColor(R.color.landlord_green));
                    reasonDialog.setButtonColor(getResources().getColor(R.color.landlord_green));
                    reasonDialog.setPositiveButton(R.string.dialog_positive_button_text_house_detail, null)
                            .show();
                    return;
                }
                // The null check keeps a second reminder from stacking on top of an open one.
                // onDismiss resets the field, so the next tap can open a new dialog.
                if (loginDialog == null) {
                    InformationDialogWrapper dialogWrapper = new InformationDialogWrapper(getActivity(),
                            new InformationDialogWrapper.InformationDialogListener() {

                                @Override
                                public void onConfirm() {
                                    analytics.trackEvent("landlord_object_manage",
                                             "tap",
                                            "landlord_object_manage_deal_reopen");

                                    // Opens the edit screen in update mode for this rent id with
                                    // UPDATE_REASON 3, then closes the reminder.
                                    Intent intent = new Intent(getActivity(), LandlordNewHouseActivity.class);
                                    Bundle extra = new Bundle();
                                    extra.putString("ACTION", "ACTION_UPDATE");
                                    extra.putInt("BUNDLE_RENT_ID", event.getRentId());
                                    extra.putInt("UPDATE_REASON", 3);
                                    intent.putExtras(extra);
                                    startActivity(intent);
                                    getActivity().overridePendingTransition(R.anim.move_in_right, R.anim.fade_back);
                                    loginDialog.dismiss();
                                }

                                @Override
                                public void onCancel() {
                                    loginDialog.dismiss();
                                }

                                @Override
                                public void onDismiss(
                                        InformationDialogWrapper.InformationDialogReason reason) {
                                    loginDialog = null;
                                }
                            });
                    loginDialog = new DialogPresenter(getActivity(), dialogWrapper);
                    // Not cancelable, so only the confirm and cancel callbacks close it.
                    loginDialog.setCancelable(false);
                    loginDialog.create();
                    dialogWrapper.setContent(getString(R.string.dialog_information_reminder_content));
                    loginDialog.show();
                }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int menuId = item.getItemId();
        // Items that are not sort choices go straight to the superclass.
        if(!sortOrders.keySet().contains(menuId)){
            return super.onOptionsItemSelected(item);
        }
        analytics.trackEvent("landlord_object_manage","tap","landlord_object_manage_deal_rank_by_date");
        // Switching sort clears the current rows and redraws the list so stale rows disappear.
        // setupViews then fetches again with the new key.
        sortKey = sortOrders.get(menuId);
        houses.clear();
        mListView.invalidateViews();
        setupViews();
        return super.onOptionsItemSelected(item);
    }

    @Subscribe
    public void onRemoveMessage(final MessageRemovalEvent event) {
        // Only mode 1 is acted on; other modes do nothing.
        switch (event.mode) {
            case 1: {
                // While a removal is already in progress, no second confirmation is shown.
                if (listHelper.isRemoving()) {
                    return;
                }
                // The anchor view's screen coordinates are handed to showConfirmRemoval, together
                // with the event's own dismiss listener.
                int[] coordinates = new int[2];
                event.anchorView.getLocationOnScreen(coordinates);
                int x = coordinates[0];
                int y = coordinates[1];
                Log.d(TAG7, "Screen location : X = " + x + ", Y = " + y);
                Log.d(TAG7, "Item position  = " + event.position);
                showConfirmRemoval(x, y, new LandlordRentManagementBaseChildFragment.ConfirmRemovalViewHolder.ConfirmationListener() {
                    @Override
                    public void onConfirm() {
                        analytics.trackEvent("landlord_object_manage",
                                "tap",
                                "landlord_object_manage_deal_delete");
                        dismissConfirmRemoval();
                        // The row view animates out; position then names the listing to delete.
                        listHelper.removeItem(event.itemView, event.position);
                    }

                }, event.dismissListener);
            }
            break;
        }
    }

    @Subscribe
    public void onUploadingSuccess(UploadSuccessEvent uploadEvent){
        // A paused fragment defers the reload by setting refreshPending instead of fetching.
        if(paused) {
            refreshPending=true;
            return;
        }
        // The swipe spinner is turned on first; reloadData turns it off in both callbacks.
        mSwipeLayout.setRefreshing(true);
        reloadData();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A screen-view hit is sent each time the view is created.
        Tracker tracker = ((MainApplication) getActivity().getApplication()).getTracker(
                MainApplication.TrackerName.APP_TRACKER);
        tracker.setScreenName("/landlord/object_manage/deal");
        tracker.send(new HitBuilders.AppViewBuilder().build());
        textViewNoData.setText(R.string.label_rent_management_no_data_in_execute);
    }

    @Override
    public void setupViews() {
        super.setupViews();
        // Loading plus invalidateOptionsMenu rebuilds the menu with the loading icon until a
        // callback sets Idle.
        loadState = LoadState.Loading;
        getActivity().invalidateOptionsMenu();
        progressView.setVisibility(View.VISIBLE);//先設成loading狀態，等後續更新json 去解析。

        SyvaTixAPI dataAPI = DataProvider.getInstance().getDefaultDataAPI();
        // Without an API the method returns here, with loadState still Loading and the progress
        // view still visible.
        if(dataAPI==null){
            return;
        }
        dataAPI.getHouses(null,3, sortKey, new Callback<Houses>() {

            @Override
            public void success(Houses houses, Response response) {
                // A reply that arrives while paused is dropped, and loadState stays Loading.
                if(paused) {
                    return;
                }
                loadState=LoadState.Idle;
                getActivity().invalidateOptionsMenu();
                // The response list replaces the field and is also given to the adapter; an empty
                // result shows the no-data view.
                LandlordRentExecutedFragment.this.houses = houses.getResults();
                adapter.setHouses(LandlordRentExecutedFragment.this.houses);
                adapter.notifyDataSetChanged();
                if(progressView != null){
                    progressView.setVisibility(View.GONE);
                }

                noDataView.setVisibility(LandlordRentExecutedFragment.this.houses.size() == 0 ?
                        View.VISIBLE : View.GONE);
                // Any open delete confirmation is closed because the rows it pointed at have
                // changed.
                dismissConfirmRemoval();
            }

            @Override
            public void failure(RetrofitError error) {
                if(paused) {
                    return;
                }
                loadState=LoadState.Idle;
                getActivity().invalidateOptionsMenu();
                if(progressView != null){
                    progressView.setVisibility(View.GONE);
                }
                dismissConfirmRemoval();
                (new SyvaTixErrorHandler(getActivity()) {
                    @Override
                    public void onLoginIsRequired(String message, String alert, String alertType) {
                        // Only the login-required case empties the list; other errors get the
                        // handler's default treatment.
                        houses.clear();
                        adapter.notifyDataSetChanged();
                        noDataView.setVisibility(View.VISIBLE);
                    }
                }).handle(error);
            }
        });
    }

    @Override
    public void reloadData() {
        // Unlike setupViews, this path checks login first and stops the swipe spinner when it
        // finishes.
        super.reloadData();
        loadState=LoadState.Loading;
        getActivity().invalidateOptionsMenu();
        if (!AccountProvider.getInstance().isLogin()) {
            // When logged out, no request is made. The posted runnable resets the state, empties
            // the list, stops the spinner and asks the user to log in.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    loadState = LoadState.Idle;
                    getActivity().invalidateOptionsMenu();
                    houses.clear();
                    adapter.notifyDataSetChanged();
                    noDataView.setVisibility(View.VISIBLE);
                    mSwipeLayout.setRefreshing(false);
                    showLoginDialog();
                }
            });
            return;
        }

        SyvaTixAPI dataAPI = DataProvider.getInstance().getDefaultDataAPI();
        if(dataAPI==null){
            return;
        }
        dataAPI.getHouses(null, 3, sortKey, new Callback<Houses>() {
            @Override
            public void success(Houses houses, Response response) {
                if(paused){
                    return;
                }
                loadState=LoadState.Idle;
                getActivity().invalidateOptionsMenu();
                LandlordRentExecutedFragment.this.houses = houses.getResults();
                adapter.setHouses(LandlordRentExecutedFragment.this.houses);
                adapter.notifyDataSetChanged();
                mSwipeLayout.setRefreshing(false);
                if(progressView != null){
                    progressView.setVisibility(View.GONE);
                }
                // Same test as in setupViews written the other way round: a size of 0 shows the
                // no-data view.
                noDataView.setVisibility(LandlordRentExecutedFragment.this.houses.size()!=0?
                        View.GONE : View.VISIBLE);
            }

            @Override
            public void failure(RetrofitError error) {
                if(paused) {
                    return;
                }
                if(progressView != null){
                    progressView.setVisibility(View.GONE);
                }
                loadState=LoadState.Idle;
                getActivity().invalidateOptionsMenu();
                // The spinner is stopped before error handling, so it never stays on after a
                // failed reload.
                mSwipeLayout.setRefreshing(false);
                (new SyvaTixErrorHandler(getActivity()) {
                    @Override
                    public void onLoginIsRequired(String message, String alert, String alertType) {
                        houses.clear();
                        adapter.notifyDataSetChanged();
                        noDataView.setVisibility(View.VISIBLE);
                    }
                }).handle(error);
            }
        });
    }

    @Override
    public void removeItem(final int position) {
        super.removeItem(position);
        final int rentId = houses.get(position).getRentID();
        houses.remove(position);
        adapter.notifyDataSetChanged();
        adapter.logIdMap();

        SyvaTixAPI dataAPI = DataProvider.getInstance().getDefaultDataAPI();
        if(dataAPI==null){
            return;
        }
        dataAPI.removeHouseForRent(null,rentId, new Callback<Result>() {
            @Override
            public void success(Result result, Response response) {
                // Success needs no UI work because the row is already gone.
                if(paused) {}
            }

            @Override
            public void failure(RetrofitError error) {
                // An error that arrives while paused is not shown.
                if(paused) {
                    return;
                }
                (new SyvaTixErrorHandler(getActivity())).handle(error);
            }
        });
    }
}
