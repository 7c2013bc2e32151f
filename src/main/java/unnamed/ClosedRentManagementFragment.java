/*
 * Shows the landlord's closed house listings (list mode 2) in a refreshable list, sorted by page
 * view count in either direction, and lets the user delete or reopen each entry. setupViews does a
 * full load behind the progress view, while reloadData refreshes under the swipe spinner and
 * prompts guests to log in instead of requesting. Both set loadState to Loading before the request
 * and back to Idle in the callbacks, each time invalidating the options menu so the sort icon
 * follows the state. Bus subscribers either reload at once or just set refreshPending, and every
 * network callback returns early while paused.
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

public class ClosedRentManagementFragment extends LandlordRentManagementBaseChildFragment {

	public static final String TAG6 = ClosedRentManagementFragment.class.getSimpleName();
	
	/**
	 * Both onCreateOptionsMenu and onOptionsItemSelected look menu ids up here, so a new sort
	 * option needs a menu entry and a key in this map.
	 */
	public static HashMap<Integer, String> sortOptions = new HashMap<Integer, String>();
	
	static {
		sortOptions.put(R.id.menu_rent_management_executed_sort_by_page_view_descendant, "0"); // Sort by page view count descendant order
		sortOptions.put(R.id.menu_rent_management_executed_sort_by_page_view_ascendant, "1"); // Sort by page view count ascendant order
	}
	
	public EventTracker analyticsLogger;
	
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		
		// Mode 2 is the same value this fragment passes to getHouses and accepts from
		// MessageRemovalEvent; sortKey "0" makes the descending item the checked one when the menu
		// is first built.
		listMode = 2;
		sortKey = "0"; // page view count descendant order
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// onOptionsItemSelected and the removal and reopen handlers use this logger, so they rely
		// on onCreate having run.
		analyticsLogger = new EventTracker(getContext());
	}
	
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		
		// Sends one screen view hit each time the view is created.
		Tracker gaTracker = ((MainApplication) getActivity().getApplication()).getTracker(MainApplication.TrackerName.APP_TRACKER);
		gaTracker.setScreenName("/landlord/object_manage/closed");
		gaTracker.send(new HitBuilders.AppViewBuilder().build());

		textViewNoData.setText(R.string.label_rent_management_no_data_in_close);
	}
	
	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		inflater.inflate(R.menu.rent_management_closed, menu);
		
		// Guests see the plain order icon, and loadState stays Loading until a later callback sets
		// it to Idle.
		if (!AccountProvider.getInstance().isLogin()) {
			loadState = LoadState.Loading;
		}

		// The icon shows whether a request is outstanding: ic_action_order_on when Idle,
		// ic_action_order while Loading.
		switch (loadState) {
		case Idle: {
			menu.getItem(0).setIcon(R.drawable.ic_action_order_on);
			
			break;
		}
		case Loading: {
			menu.getItem(0).setIcon(R.drawable.ic_action_order);
			
			break;
		}
		}

		SubMenu subMenu = menu.getItem(0).getSubMenu();
		if (subMenu != null) {
			// The group is made exclusively checkable so only one sort item shows as checked; the
			// loop checks the item whose key equals sortKey, e.g. sortKey "1" checks the ascending
			// item.
			subMenu.setGroupCheckable(R.id.menu_rent_management_sorting_in_closed, true, true);
			for (Integer id : sortOptions.keySet()) {
				String value = sortOptions.get(id);
				
				MenuItem menuItem = menu.findItem(id);
				if (menuItem != null && value.equals(sortKey)) {
					menuItem.setChecked(true);
				}
			}
		}
		
		super.onCreateOptionsMenu(menu, inflater);
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int itemId = item.getItemId();
		// Both sort directions log the same event label; the list is then emptied and setupViews
		// starts a fresh load with the new key. The call still falls through to the superclass.
		if (sortOptions.keySet().contains(itemId)) {
			analyticsLogger.trackEvent("landlord_object_manage", "tap", "landlord_object_manage_close_rank_by_viewed");
			
			String value = sortOptions.get(itemId);
			sortKey = value;
			houses.clear();
			
			mListView.invalidateViews();
			setupViews();
				
		}
		
		return super.onOptionsItemSelected(item);
	}
	
	@Subscribe
	public void onMemberLogin(LoginSuccessEvent evt) {
		refreshPending = true;
	}
	
	@Subscribe
	public void onUploadingSuccess(UploadSuccessEvent evt) {
		// While paused this only flags a refresh; otherwise it shows the swipe spinner and reloads
		// right away.
		if (paused) {
			refreshPending = true;
		} else {
			mSwipeLayout.setRefreshing(true);
			reloadData();
		}
	}
	
	@Subscribe
	public void markCacheAsDirty(CacheDirtyEvent evt) {
		refreshPending = true;
	}

	@Subscribe
	public void onRemoveMessage(MessageRemovalEvent evt) {
		// Events for other list modes are ignored.
		if (evt.mode != 2) {
			return;
		}
		
		if (listHelper.isRemoving()) { // Always remove item one by one. 
			return; 
		}
		
		// The anchor's on-screen coordinates place the confirmation popup; the item is removed
		// only when the user confirms.
		int[] location = new int[2];
		evt.anchorView.getLocationOnScreen(location);
		
		int screenX = location[0];
		int screenY = location[1];
		
		Log.d(TAG6, "Screen location : X = " + screenX + ", Y = " + screenY);
		Log.d(TAG6, "Item position  = " + evt.position);

		showConfirmRemoval(screenX, screenY, new LandlordRentManagementBaseChildFragment.ConfirmRemovalViewHolder.ConfirmationListener() {
			@Override
			public void onConfirm() {
				analyticsLogger.trackEvent("landlord_object_manage", "tap", "landlord_object_manage_close_delete");
				
				dismissConfirmRemoval();
				
				listHelper.removeItem(evt.itemView, evt.position);
			}
			
		}, evt.dismissListener);
	}

	@Subscribe
	public void onMessageSend(EditAvailabilityEvent evt) {
		// Only the reopen control is handled; a non-editable house gets a dialog showing the
		// reason and nothing else happens.
		if (evt.getViewId() == R.id.linearLayout_rent_management_in_closed_reopen_item) {
			if (!evt.isEditable()) { // Unavailable reason
				ConfirmDialog dialog = new ConfirmDialog(getActivity());
				dialog.setTitle(getString(R.string.dialog_title_unavailable_edit_reason));
				dialog.setMessage(evt.getReason());
				dialog.setTitleColor(getResources().getColor(R.color.landlord_green));
				dialog.setButtonColor(getResources().getColor(R.color.landlord_green));
				dialog.setPositiveButton(R.string.dialog_positive_button_text_house_detail, null).show();
				
				return;
			}
			
			// Show the reminder dialog only if none is shown already
			if (loginDialog == null) {
				// Confirming opens LandlordNewHouseActivity in update mode for this rent id with
				// UPDATE_REASON 3; onDismiss clears loginDialog so a later event can show a new
				// reminder.
				final InformationDialogWrapper loginDialogWrapper = new InformationDialogWrapper(getActivity(), new InformationDialogWrapper.InformationDialogListener() {
					@Override
					public void onConfirm() {
						analyticsLogger.trackEvent("landlord_object_manage", "tap", "landlord_object_manage_close_reopen");
						
						Intent intentLandlordNewHouse = new Intent(getActivity(), LandlordNewHouseActivity.class);
						
						Bundle bundle = new Bundle();
						bundle.putString("ACTION", "ACTION_UPDATE");
						bundle.putInt("BUNDLE_RENT_ID", evt.getRentId());
						bundle.putInt("UPDATE_REASON", 3);

						intentLandlordNewHouse.putExtras(bundle);
						
						startActivity(intentLandlordNewHouse);
						getActivity().overridePendingTransition(R.anim.move_in_right, R.anim.fade_back);
						
						loginDialog.dismiss();
					}

					@Override
					public void onCancel() {
						loginDialog.dismiss();
					}

					@Override
					public void onDismiss(InformationDialogWrapper.InformationDialogReason reason) {
						loginDialog = null;
					}
					
				});
				
				loginDialog = new DialogPresenter(getActivity(), loginDialogWrapper);
				// Not cancelable, so the dialog closes only through the wrapper's confirm or
				// cancel buttons.
				loginDialog.setCancelable(false);
				loginDialog.create();
				
				loginDialogWrapper.setContent(getString(R.string.dialog_information_reminder_content));
				loginDialog.show();
				
			}
			
		}
		
	}
	
	@Override
	public void setupViews() {
		super.setupViews();
		
		// The state change and menu refresh come before the request so the icon switches while it
		// runs.
		loadState = LoadState.Loading;
		getActivity().invalidateOptionsMenu();

		progressView.setVisibility(View.VISIBLE);
		
		// Issue the request
		SyvaTixAPI api = DataProvider.getInstance().getDefaultDataAPI();
		// With no API available this returns with loadState still Loading and the progress view
		// still visible.
		if (api == null) {
			return;
		}
		
		Callback<Houses> responseCallback = new Callback<Houses>() {
			@Override
			public void success(Houses houses, Response resp2) {
				// A response arriving while paused is dropped, leaving loadState at Loading and
				// the progress view as it was.
				if (paused) {
					return;
				}

				loadState = LoadState.Idle;
				getActivity().invalidateOptionsMenu();
				
				// The field's list is replaced by the response list, which later clear and
				// removeItem calls then work on.
				ClosedRentManagementFragment.this.houses = houses.getResults();
				adapter.setHouses(ClosedRentManagementFragment.this.houses);
				adapter.notifyDataSetChanged();
				
				if (progressView != null) {
					progressView.setVisibility(View.GONE);
				}
				
				// The no-data view appears only when the response has zero houses.
				noDataView.setVisibility(houses.getResults().size() == 0 ? View.VISIBLE : View.GONE);
				
				// Any open removal confirmation is closed because the rows it pointed at were just
				// replaced.
				dismissConfirmRemoval();
			}
			
			@Override
			public void failure(RetrofitError error) {
				if (paused) {
					return;
				}

				loadState = LoadState.Idle;
				getActivity().invalidateOptionsMenu();
				
				if (progressView != null) {
					progressView.setVisibility(View.GONE);
				}
				
				dismissConfirmRemoval();
				
				// The anonymous handler overrides only the login-required case, emptying the list
				// and showing the no-data view; other errors get the default handling.
				new SyvaTixErrorHandler(getActivity()) {
					@Override
					public void onLoginIsRequired(String title, String message, String target) {
						ClosedRentManagementFragment.this.houses.clear();
						ClosedRentManagementFragment.this.adapter.notifyDataSetChanged();
						ClosedRentManagementFragment.this.noDataView.setVisibility(View.VISIBLE);
					}
				}.handle(error);
			}
		};

		// The first argument is null, the list mode is 2 and the current sortKey picks the order.
		api.getHouses(null, 2, sortKey, responseCallback);
	}
	
	@Override
	public void reloadData() {
		super.reloadData();
		
		loadState = LoadState.Loading;
		getActivity().invalidateOptionsMenu();

		// Guest is requesting to load the house list
		if (!AccountProvider.getInstance().isLogin()) {
			handler.post(new Runnable() {
				@Override
				public void run() {
					loadState = LoadState.Idle;
					getActivity().invalidateOptionsMenu();
					
					houses.clear();
					adapter.notifyDataSetChanged();
					noDataView.setVisibility(View.VISIBLE);
					mSwipeLayout.setRefreshing(false);
					
					dismissConfirmRemoval();
					
					showLoginDialog();
				}
			});
			
			return;
		}
		
		// Issue the request
		SyvaTixAPI api = DataProvider.getInstance().getDefaultDataAPI();
		if (api == null) {
			return;
		}
		
		Callback<Houses> responseCallback = new Callback<Houses>() {
			@Override
			public void success(Houses houses, Response resp) {
				if (paused) {
					return;
				}

				loadState = LoadState.Idle;
				getActivity().invalidateOptionsMenu();
				
				ClosedRentManagementFragment.this.houses = houses.getResults();
				adapter.setHouses(ClosedRentManagementFragment.this.houses);
				adapter.notifyDataSetChanged();
				
				// Unlike setupViews, this stops the swipe spinner and leaves any removal
				// confirmation open.
				mSwipeLayout.setRefreshing(false);
				if (progressView != null) {
					progressView.setVisibility(View.GONE);
				}
				
				noDataView.setVisibility(houses.getResults().size() != 0 ? View.GONE : View.VISIBLE);
			}			
			
			@Override
			public void failure(RetrofitError error) {
				if (paused) {
					return;
				}
				
				if (progressView != null) {
					progressView.setVisibility(View.GONE);
				}
				
				loadState = LoadState.Idle;
				getActivity().invalidateOptionsMenu();
				
				mSwipeLayout.setRefreshing(false);
				
				new SyvaTixErrorHandler(getActivity()) {
					@Override
					public void onLoginIsRequired(String title, String message, String target) {
						ClosedRentManagementFragment.this.houses.clear();
						ClosedRentManagementFragment.this.adapter.notifyDataSetChanged();
						
						ClosedRentManagementFragment.this.noDataView.setVisibility(View.VISIBLE);
					}
				}.handle(error);
			}
		};

		api.getHouses(null, 2, sortKey, responseCallback);
	}
	
	@Override
	public void removeItem(int position) {
		super.removeItem(position);
		
		// The rent id is read before remove(position), since afterwards that index holds the next
		// house.
		int rentId = houses.get(position).getRentID();
		
		// The row disappears locally before the server call; the failure callback only reports the
		// error through SyvaTixErrorHandler.
		houses.remove(position);
		adapter.notifyDataSetChanged();
		adapter.logIdMap();
		
		SyvaTixAPI api = DataProvider.getInstance().getDefaultDataAPI();
		if (api == null) {
			// Without an API the house is removed from the list but no request is sent.
			return;
		}
		
		Callback<Result> responseCallback = new Callback<Result>() {
			@Override
			public void success(Result houses, Response resp2) {
				if (paused) {
					return;
				}
			}
			
			@Override
			public void failure(RetrofitError error) {
				if (paused) {
					return;
				}
				
				new SyvaTixErrorHandler(getActivity())
				.handle(error);
			}
		};

		api.removeHouseForRent(null, rentId, responseCallback);
	}
	
	/**
	 * Returns null if the instance's onCreate has not run yet.
	 */
	public static EventTracker getAnalyticsLogger(ClosedRentManagementFragment instance) {
		return instance.analyticsLogger;
	}
}
