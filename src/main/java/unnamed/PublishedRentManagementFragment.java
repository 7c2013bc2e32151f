/*
 * Shows the landlord's published houses and lets the user sort them and act on each one.
 * setupViews and reloadData both fetch the list through getHouses with the current sortKey and
 * store the results in houses and the adapter; the sort menu changes sortKey and refetches. Otto
 * @Subscribe handlers receive row clicks and login, cache and upload events: clicks open the
 * editor or the close/report screen, or call updateHouseType, which reloads on success. loadState
 * is set to Loading before each request and back to Idle in the callbacks, and
 * invalidateOptionsMenu makes the menu icon follow it. Every network callback returns early when
 * paused is set.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.SubMenu;
import android.view.View;
import android.widget.Toast;

import com.github.amlcurran.showcaseview.ShowcaseView;
import com.github.amlcurran.showcaseview.targets.ViewTarget;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.syvatix.rent.app.LandlordNewHouseActivity;
import com.syvatix.rent.app.LandlordRentManagementActivity;
import com.syvatix.rent.app.LandlordTransactionReturnActivity;
import com.syvatix.rent.app.MainApplication;
import com.syvatix.rent.app.R;
import com.syvatix.rent.app.fragment.LandlordRentManagementBaseChildFragment;
import com.syvatix.rent.app.model.AccountProvider;
import com.syvatix.rent.app.model.DataProvider;
import com.syvatix.rent.app.model.SyvaTixAPI;
import com.syvatix.rent.app.model.SyvaTixErrorHandler;
import com.syvatix.rent.app.model.gson.Result;
import com.syvatix.rent.app.model.gson.landlord.House;
import com.syvatix.rent.app.model.gson.landlord.Houses;
import com.syvatix.rent.app.model.gson.landlord.UpdateType;
import com.squareup.otto.Subscribe;

import java.util.HashMap;
import java.util.Iterator;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class PublishedRentManagementFragment
  extends LandlordRentManagementBaseChildFragment
{
  /**
   * Maps each sort menu item id to the key string sent to getHouses; filled once in the static
   * block below and read by both onCreateOptionsMenu and onOptionsItemSelected.
   */
  public static HashMap<Integer, String> sortOrders = new HashMap();
  
  static
  {
    sortOrders.put(Integer.valueOf(R.id.menu_rent_management_sorting_by_expiration_day_descendant), "0");
    sortOrders.put(Integer.valueOf(R.id.menu_rent_management_sorting_by_expiration_day_ascendant), "1");
    sortOrders.put(Integer.valueOf(R.id.menu_rent_management_sort_by_messages_descendant), "2");
    sortOrders.put(Integer.valueOf(R.id.menu_rent_management_sort_by_messages_ascendant), "3");
    sortOrders.put(Integer.valueOf(R.id.menu_rent_management_sort_by_page_view_descendant), "4");
    sortOrders.put(Integer.valueOf(R.id.menu_rent_management_sort_by_page_view_ascendant), "5");
  }
  
  /**
   * Sends a new update type for one rent id. Loading state and the swipe spinner are shown first;
   * on success the list is refetched through reloadData and the server message is toasted, and on
   * failure the spinner stops and the error handler opens the login dialog when login is required.
   */
  public final void updateHouseType(long paramLong, int paramInt)
  {
    loadState = LandlordRentManagementBaseChildFragment.LoadState.Loading;
    mSwipeLayout.setRefreshing(true);
    // Rebuilds the menu so onCreateOptionsMenu picks the sort icon that matches loadState.
    getActivity().invalidateOptionsMenu();
    Object localObject = DataProvider.getInstance().getDefaultDataAPI();
    if (localObject == null) {
      return;
    }
    UpdateType localUpdateType = new UpdateType();
    localUpdateType.UpdateType = paramInt;
    ((SyvaTixAPI)localObject).updateHouseType(null, paramLong, localUpdateType, new Callback<Result>()
    {
      @Override
      public void failure(RetrofitError paramAnonymousRetrofitError)
      {
        // The callback runs after the request finishes, possibly once the fragment is paused; in
        // that case the views are left untouched.
        if (paused) {
          return;
        }
        loadState = LandlordRentManagementBaseChildFragment.LoadState.Idle;
        getActivity().invalidateOptionsMenu();
        mSwipeLayout.setRefreshing(false);
        SyvaTixErrorHandler localSyvaTixErrorHandler = new SyvaTixErrorHandler(getActivity())
        {
          @Override
          public void onLoginIsRequired(String paramAnonymous2String1, String paramAnonymous2String2, String paramAnonymous2String3)
          {
            showLoginDialog();
          }
        };
        localSyvaTixErrorHandler.handle(paramAnonymousRetrofitError);
      }
      
      @Override
      public void success(Result paramAnonymousResult, Response paramAnonymousResponse)
      {
        if (paused) {
          return;
        }
        loadState = LandlordRentManagementBaseChildFragment.LoadState.Idle;
        getActivity().invalidateOptionsMenu();
        mSwipeLayout.setRefreshing(false);
        reloadData();
        // The duration 1 is Toast.LENGTH_LONG.
        Toast.makeText(getActivity(), paramAnonymousResult.getMessage(), 1).show();
      }
    });
  }
  
  @Subscribe
  public void markCacheAsDirty(CacheDirtyEvent paramCacheDirtyEvent)
  {
    // Only flags refreshPending; no reload starts here.
    refreshPending = true;
  }
  
  @Override
  public void onAttach(Activity paramActivity)
  {
    super.onAttach(paramActivity);
    // Every attach resets the list mode and the sort key; "0" is the key of the expiration-day
    // descending item, so sorting starts from that choice.
    listMode = 0;
    sortKey = "0";
  }
  
  @Subscribe
  public void onButtonClick(HouseClickEvent paramHouseClickEvent)
  {
    int i = paramHouseClickEvent.getViewId();
    Object localObject;
    Bitmap localBitmap;
    Bundle localBundle;
    // Ids not listed fall to default and are ignored; the publish-time extension id breaks out
    // instead of returning, so the republish code after the switch runs.
    switch (i)
    {
    default: 
      return;
    case R.id.relativeLayout_edit_profile: 
      // A house that can't be edited shows its reason in a dialog and stops here, with no tracking
      // event and no editor.
      if (!paramHouseClickEvent.isEditable())
      {
        ConfirmDialog localConfirmDialog = new ConfirmDialog(getActivity());
        localConfirmDialog.setTitle(getString(R.string.dialog_title_unavailable_edit_reason));
        localConfirmDialog.setMessage(paramHouseClickEvent.getReason());
        localConfirmDialog.setTitleColor(getResources().getColor(R.color.landlord_green));
        localConfirmDialog.setMessageColor(getResources().getColor(R.color.landlord_green));
        localConfirmDialog.setPositiveButton(R.string.dialog_positive_button_text_house_detail, null).show();
        return;
      }
      ((MainApplication)getActivity().getApplication()).getTracker(MainApplication.TrackerName.APP_TRACKER).send(new HitBuilders.EventBuilder().setCategory("landlord_object_manage").setAction("tap").setLabel("landlord_object_manage_open_modify").build());
      localObject = new Intent(getActivity(), LandlordNewHouseActivity.class);
      localBundle = new Bundle();
      localBundle.putString("ACTION", "ACTION_UPDATE");
      localBundle.putInt("BUNDLE_RENT_ID", paramHouseClickEvent.getRentId());
      localBundle.putInt("UPDATE_REASON", 2);
      ((Intent)localObject).putExtras(localBundle);
      ((Intent)localObject).addFlags(67108864);
      // The flag added above, 67108864, is Intent.FLAG_ACTIVITY_CLEAR_TOP, so if the editor is
      // already in the task the activities above it are closed.
      startActivity((Intent)localObject);
      getActivity().overridePendingTransition(R.anim.move_in_right, R.anim.fade_back);
      return;
    case R.id.relativeLayout_close_object: 
      ((MainApplication)getActivity().getApplication()).getTracker(MainApplication.TrackerName.APP_TRACKER).send(new HitBuilders.EventBuilder().setCategory("landlord_object_manage").setAction("tap").setLabel("landlord_object_manage_open_close").build());
      // A screenshot is blurred with radius 10 through the host activity's RenderScript and stored
      // under a fixed cache key before the next screen opens; the host must be a
      // LandlordRentManagementActivity or the cast fails. The unblurred bitmap is recycled right
      // after blurring, and when capture returns null nothing is cached but the screen still
      // opens.
      localBitmap = BitmapUtils.captureScreen(getActivity());
      if (localBitmap != null)
      {
        Bitmap localBlurredBitmap = BitmapUtils.blur(((LandlordRentManagementActivity)getActivity()).renderScript, localBitmap, 10.0F);
        localBitmap.recycle();
        BitmapCache.getInstance().put("BITMAP_CACHE_FROM_RENT_MANAGEMENT_ACTIVITY", localBlurredBitmap);
      }
      localObject = new Intent(getActivity(), LandlordTransactionReturnActivity.class);
      localBundle = new Bundle();
      // The close and deal-report cases differ only in this value and their analytics label.
      localBundle.putString("BUNDLE_TRANSACTION_RETURN", "BUNDLE_CLOSE_HOUSE_FOR_RENT");
      localBundle.putInt("BUNDLE_RENT_ID", paramHouseClickEvent.getRentId());
      ((Intent)localObject).putExtras(localBundle);
      getActivity().startActivity((Intent)localObject);
      getActivity().overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
      return;
    case R.id.relativeLayout_deal_report: 
      ((MainApplication)getActivity().getApplication()).getTracker(MainApplication.TrackerName.APP_TRACKER).send(new HitBuilders.EventBuilder().setCategory("landlord_object_manage").setAction("tap").setLabel("landlord_object_manage_open_deal_feedback").build());
      localBitmap = BitmapUtils.captureScreen(getActivity());
      if (localBitmap != null)
      {
        Bitmap localBlurredBitmap = BitmapUtils.blur(((LandlordRentManagementActivity)getActivity()).renderScript, localBitmap, 10.0F);
        localBitmap.recycle();
        BitmapCache.getInstance().put("BITMAP_CACHE_FROM_RENT_MANAGEMENT_ACTIVITY", localBlurredBitmap);
      }
      localObject = new Intent(getActivity(), LandlordTransactionReturnActivity.class);
      localBundle = new Bundle();
      localBundle.putString("BUNDLE_TRANSACTION_RETURN", "BUNDLE_TRANSACTION_RETURN");
      localBundle.putInt("BUNDLE_RENT_ID", paramHouseClickEvent.getRentId());
      ((Intent)localObject).putExtras(localBundle);
      getActivity().startActivity((Intent)localObject);
      getActivity().overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
      return;
    case R.id.relativeLayout_reset_sorting: 
      ((MainApplication)getActivity().getApplication()).getTracker(MainApplication.TrackerName.APP_TRACKER).send(new HitBuilders.EventBuilder().setCategory("landlord_object_manage").setAction("tap").setLabel("landlord_object_manage_open_update").build());
      // Reset sorting sends update type 1 and republishing sends type 2; both go through
      // updateHouseType.
      updateHouseType(paramHouseClickEvent.getRentId(), 1);
      return;
    case R.id.relativeLayout_in_publish_time_extension_rent_management: 
      // Republishing is handled below the switch
      break;
    }
    ((MainApplication)getActivity().getApplication()).getTracker(MainApplication.TrackerName.APP_TRACKER).send(new HitBuilders.EventBuilder().setCategory("landlord_object_manage").setAction("tap").setLabel("landlord_object_manage_open_republish").build());
    updateHouseType(paramHouseClickEvent.getRentId(), 2);
  }
  
  @Override
  public void onCreateOptionsMenu(Menu paramMenu, MenuInflater paramMenuInflater)
  {
    paramMenuInflater.inflate(R.menu.rent_management_published, paramMenu);
    // When logged out, loadState is forced to Loading and stays that way, which shows the inactive
    // sort icon.
    if (!AccountProvider.getInstance().isLogin()) {
      loadState = LandlordRentManagementBaseChildFragment.LoadState.Loading;
    }
    // Idle shows the active sort icon and Loading the plain one; any other state keeps the icon
    // from the inflated menu.
    switch (loadState)
    {
    default: 
      break;
    case Idle: 
      paramMenu.getItem(0).setIcon(R.drawable.ic_action_order_on);
      break;
    case Loading: 
      paramMenu.getItem(0).setIcon(R.drawable.ic_action_order);
    }
    SubMenu localSubMenu = paramMenu.getItem(0).getSubMenu();
    if (localSubMenu != null)
    {
      // Makes the sort group single-choice, then checks the item whose mapped key equals sortKey;
      // for example sortKey "3" checks the messages-ascending item. Ids not found in this menu are
      // skipped.
      localSubMenu.setGroupCheckable(R.id.menu_rent_management_sorting_in_published, true, true);
      Iterator<Integer> localIterator = sortOrders.keySet().iterator();
      while (localIterator.hasNext())
      {
        Integer localInteger = localIterator.next();
        String str = sortOrders.get(localInteger);
        MenuItem localMenuItem = paramMenu.findItem(localInteger.intValue());
        if ((localMenuItem != null) && (str.equals(sortKey))) {
          localMenuItem.setChecked(true);
        }
      }
    }
    super.onCreateOptionsMenu(paramMenu, paramMenuInflater);
  }
  
  @Subscribe
  public void onMemberLogin(LoginSuccessEvent paramLoginSuccessEvent)
  {
    // Like markCacheAsDirty, this only flags refreshPending.
    refreshPending = true;
  }
  
  @Override
  public boolean onOptionsItemSelected(MenuItem paramMenuItem)
  {
    int i = paramMenuItem.getItemId();
    // Only sort items are handled here; every item still reaches super, whose result is returned.
    if (sortOrders.keySet().contains(Integer.valueOf(i)))
    {
      sortKey = sortOrders.get(Integer.valueOf(i));
      String str = null;
      // Each pair of keys shares one analytics label, the ascending and descending order of the
      // same field: "4" or "5" gives the viewed label.
      if ((sortKey.equals("0")) || (sortKey.equals("1"))) {
        str = "landlord_object_manage_open_rank_by_expiry_date";
      } else if ((sortKey.equals("2")) || (sortKey.equals("3"))) {
        str = "landlord_object_manage_open_rank_by_message";
      } else if ((sortKey.equals("4")) || (sortKey.equals("5"))) {
        str = "landlord_object_manage_open_rank_by_viewed";
      }
      if (str != null) {
        ((MainApplication)getActivity().getApplication()).getTracker(MainApplication.TrackerName.APP_TRACKER).send(new HitBuilders.EventBuilder().setCategory("landlord_object_manage").setAction("tap").setLabel(str).build());
      }
      // The old list is cleared and the views redrawn before setupViews refetches with the new
      // sortKey, so the stale order isn't shown while loading.
      houses.clear();
      mListView.invalidateViews();
      setupViews();
    }
    return super.onOptionsItemSelected(paramMenuItem);
  }
  
  @Subscribe
  public void onUploadingSuccess(UploadSuccessEvent paramUploadSuccessEvent)
  {
    // While paused, an upload only sets refreshPending; otherwise the list reloads at once with
    // the swipe spinner showing.
    if (paused)
    {
      refreshPending = true;
      return;
    }
    mSwipeLayout.setRefreshing(true);
    reloadData();
  }
  
  @Override
  public void onViewCreated(View paramView, Bundle paramBundle)
  {
    super.onViewCreated(paramView, paramBundle);
    // Reports the publishing screen as an app view each time the view is created.
    Tracker localTracker = ((MainApplication)getActivity().getApplication()).getTracker(MainApplication.TrackerName.APP_TRACKER);
    localTracker.setScreenName("/landlord/object_manage/publishing");
    localTracker.send(new HitBuilders.AppViewBuilder().build());
    textViewNoData.setText(R.string.label_rent_management_no_data_in_publish);
  }
  
  /**
   * First load of the list: shows progressView rather than the swipe spinner, skips the login
   * check that reloadData makes, and on success may show a one-time showcase.
   */
  @Override
  public void setupViews()
  {
    super.setupViews();
    loadState = LandlordRentManagementBaseChildFragment.LoadState.Loading;
    getActivity().invalidateOptionsMenu();
    progressView.setVisibility(0);
    Object localObject = DataProvider.getInstance().getDefaultDataAPI();
    if (localObject == null) {
      return;
    }
    ((SyvaTixAPI)localObject).getHouses(null, 1, sortKey, new Callback<Houses>()
    {
      @Override
      public void failure(RetrofitError paramAnonymousRetrofitError)
      {
        if (paused) {
          return;
        }
        loadState = LandlordRentManagementBaseChildFragment.LoadState.Idle;
        getActivity().invalidateOptionsMenu();
        if (progressView != null) {
          // 8 is View.GONE and 0 is View.VISIBLE.
          progressView.setVisibility(8);
        }
        SyvaTixErrorHandler localSyvaTixErrorHandler = new SyvaTixErrorHandler(getActivity())
        {
          @Override
          public void onLoginIsRequired(String paramAnonymous2String1, String paramAnonymous2String2, String paramAnonymous2String3)
          {
            // When login is required, this fetch empties the list and shows the no-data view
            // instead of the login dialog that updateHouseType opens.
            houses.clear();
            adapter.notifyDataSetChanged();
            noDataView.setVisibility(0);
          }
        };
        localSyvaTixErrorHandler.handle(paramAnonymousRetrofitError);
      }
      
      @Override
      public void success(Houses paramAnonymousHouses, Response paramAnonymousResponse)
      {
        if (paused) {
          return;
        }
        loadState = LandlordRentManagementBaseChildFragment.LoadState.Idle;
        getActivity().invalidateOptionsMenu();
        // houses now refers to the server's result list, which the adapter also receives, so later
        // clears act on that same list.
        houses = paramAnonymousHouses.getResults();
        adapter.setHouses(houses);
        adapter.notifyDataSetChanged();
        if (progressView != null) {
          progressView.setVisibility(8);
        }
        // With at least one house, a showcase points at one of two anchors chosen by the first
        // house's continued-publication flag; singleShot(102) makes the library show it only once
        // for that id.
        if (houses.size() > 0)
        {
          House localHouse = houses.get(0);
          Object localObject = getActivity();
          ViewTarget localViewTarget = new ViewTarget(localHouse.getContinuedPublication().booleanValue() ? showCaseViewAnchor1 : showCaseViewAnchor2);
          new ShowcaseView.Builder((Activity)localObject, true).setTarget(localViewTarget).setContentTitle(R.string.title_showcase_landlord_management_edit_settings).singleShot(102L).setStyle(R.style.CustomShowcaseTheme_Landlord).build();
        }
        // The no-data view is visible only for an empty result.
        noDataView.setVisibility(houses.size() == 0 ? 0 : 8);
      }
    });
  }
  
  /**
   * Refetch used after updates and uploads. Unlike setupViews it checks login first, stops the
   * swipe spinner when done and never shows the showcase.
   */
  @Override
  public void reloadData()
  {
    super.reloadData();
    loadState = LandlordRentManagementBaseChildFragment.LoadState.Loading;
    getActivity().invalidateOptionsMenu();
    if (!AccountProvider.getInstance().isLogin())
    {
      // Logged out: no request is made. Posting to handler runs the reset on a later loop turn,
      // which empties the list, stops the swipe spinner, closes any removal prompt and asks for
      // login.
      handler.post(new Runnable()
      {
        @Override
        public void run()
        {
          loadState = LandlordRentManagementBaseChildFragment.LoadState.Idle;
          getActivity().invalidateOptionsMenu();
          houses.clear();
          adapter.notifyDataSetChanged();
          noDataView.setVisibility(0);
          mSwipeLayout.setRefreshing(false);
          dismissConfirmRemoval();
          showLoginDialog();
        }
      });
      return;
    }
    Object localObject = DataProvider.getInstance().getDefaultDataAPI();
    if (localObject == null) {
      return;
    }
    ((SyvaTixAPI)localObject).getHouses(null, 1, sortKey, new Callback<Houses>()
    {
      @Override
      public void failure(RetrofitError paramAnonymousRetrofitError)
      {
        if (paused) {
          return;
        }
        if (progressView != null) {
          progressView.setVisibility(8);
        }
        loadState = LandlordRentManagementBaseChildFragment.LoadState.Idle;
        getActivity().invalidateOptionsMenu();
        mSwipeLayout.setRefreshing(false);
        SyvaTixErrorHandler localSyvaTixErrorHandler = new SyvaTixErrorHandler(getActivity())
        {
          @Override
          public void onLoginIsRequired(String paramAnonymous2String1, String paramAnonymous2String2, String paramAnonymous2String3)
          {
            houses.clear();
            adapter.notifyDataSetChanged();
            noDataView.setVisibility(0);
          }
        };
        localSyvaTixErrorHandler.handle(paramAnonymousRetrofitError);
      }
      
      @Override
      public void success(Houses paramAnonymousHouses, Response paramAnonymousResponse)
      {
        if (paused) {
          return;
        }
        loadState = LandlordRentManagementBaseChildFragment.LoadState.Idle;
        getActivity().invalidateOptionsMenu();
        houses = paramAnonymousHouses.getResults();
        adapter.setHouses(houses);
        adapter.notifyDataSetChanged();
        // Unlike setupViews, this also stops the swipe spinner that callers such as
        // onUploadingSuccess started.
        mSwipeLayout.setRefreshing(false);
        if (progressView != null) {
          progressView.setVisibility(8);
        }
        noDataView.setVisibility(houses.size() != 0 ? 8 : 0);
      }
    });
  }
}
