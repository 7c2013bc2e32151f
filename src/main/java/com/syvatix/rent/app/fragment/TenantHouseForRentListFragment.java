/*
 * Shows a pageable list of houses for rent in one of three modes: a default search driven by
 * stored search parameters, the houses of one landlord, or a fixed result set handed over as JSON
 * by a parent map fragment. Bundle arguments written by newInstance and the setters are read once
 * in onCreate and checked against the mode. onCreateView binds the views, builds the adapter over
 * the shared houses list and installs a mode-specific paging listener, and onViewCreated sets up
 * the header, toolbar, count text and empty view. Each paging listener requests the slice from the
 * adapter count up to totalCount and passes results to the list's onFinishLoading. Sort menu
 * picks, bus events and the isSharedByMap flag reset or stop paging, and with an animated header
 * every scroll recomputes the header collapse.
 */
package com.syvatix.rent.app.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.SubMenu;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import android.renderscript.RenderScript;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnItemClick;
import butterknife.Unbinder;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.google.gson.Gson;
import com.syvatix.rent.app.MainActivity;
import com.syvatix.rent.app.MainApplication;
import com.syvatix.rent.app.R;
import com.syvatix.rent.app.TenantHouseDetailActivity;
import com.syvatix.rent.app.TenantHouseForRentListAdapter;
import com.syvatix.rent.app.TenantMoreHousesForRentActivity;
import com.syvatix.rent.app.model.DataProvider;
import com.syvatix.rent.app.model.SyvaTixErrorHandler;
import com.syvatix.rent.app.model.gson.tenant.houses.HouseForRent;
import com.syvatix.rent.app.model.gson.tenant.houses.HousesForRent;
import com.syvatix.rent.app.model.internal.SearchParams;
import com.syvatix.rent.app.model.orm.TenantReadDetailRecord;
import com.orm.SugarRecord;
import com.paging.listview.PagingListView;
import com.squareup.otto.Subscribe;

import java.security.InvalidParameterException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

import unnamed.HousesForRentHolder;
import unnamed.SearchParamsStore;
import unnamed.EventTracker;
import unnamed.ParamConverter;
import unnamed.BitmapUtils;
import unnamed.BusProvider;
import unnamed.SortOrderChangedEvent;
import unnamed.ListReloadEvent;
import unnamed.HousesForRentLoadedEvent;

public class TenantHouseForRentListFragment extends Fragment {
  /**
   * Used by every log line here and passed to the error handler when a request fails.
   */
  private static String logTag = TenantHouseForRentListFragment.class.getSimpleName();
  /**
   * True between onCreateView and onDestroyView; network callbacks and scroll listeners check it
   * so they do not touch views after they have been unbound.
   */
  private boolean isViewCreated = false;
  /**
   * Set when map data fills the default list; while it is set, paging callbacks return before
   * touching totalCount or the list, and a sort change clears it.
   */
  private boolean isSharedByMap = false;

  /**
   * Bundle keys shared by newInstance, the setters and onCreate; the setters only have an effect
   * if they run before onCreate reads the bundle.
   */
  private static String ARG_TITLE = "Title";
  private static String ARG_HAS_ANIMATED_HEADER = "HasAnimatedHeader";
  private static String ARG_MENU_ID = "MenuID";
  private static String ARG_CURRENT_MODE = "CurrentMode";
  private static String ARG_LANDLORD_ID = "LandlordID";
  private static String ARG_STATIC_DATA = "StaticData";
  private static String ARG_SHOULD_REMOVE_PADDING = "ShouldRemovePadding";
  private static String ARG_ENABLE_AUTO_DOCKING = "EnableAutoDocking";

  protected String title = null;
  protected boolean hasAnimatedHeader = true;
  /**
   * A value of -1 means onCreateOptionsMenu inflates no menu resource.
   */
  protected int menuId = -1;
  private ListMode mode = ListMode.DEFAULT;
  private boolean shouldRemovePadding = false;
  private boolean enableAutoDocking = false;

  /**
   * Set only in LANDLORD mode, and staticData only in MAP mode, as isValidMode enforces.
   */
  private String landlordId;
  private HousesForRent staticData;

  /**
   * Maps each sort submenu item ID to the sort code sent to the API; codes come in pairs (0–1,
   * 2–3, 4–5, 6–7) that share one analytics label in onOptionsItemSelected.
   */
  private static HashMap<Integer, Integer> sortMenuOrders = new HashMap<>();
  static {
    sortMenuOrders.put(R.id.menu_houses_for_rent_list_sort_by_update_time_desc, 0);
    sortMenuOrders.put(R.id.menu_houses_for_rent_list_sort_by_update_time_asc, 1);
    sortMenuOrders.put(R.id.menu_houses_for_rent_list_sort_by_publish_time_desc, 2);
    sortMenuOrders.put(R.id.menu_houses_for_rent_list_sort_by_publish_time_asc, 3);
    sortMenuOrders.put(R.id.menu_houses_for_rent_list_sort_by_level_ground_desc, 4);
    sortMenuOrders.put(R.id.menu_houses_for_rent_list_sort_by_level_ground_asc, 5);
    sortMenuOrders.put(R.id.menu_houses_for_rent_list_sort_by_price_asc, 6);
    sortMenuOrders.put(R.id.menu_houses_for_rent_list_sort_by_price_desc, 7);
  }

  /**
   * Backing list handed to the adapter; it is cleared on a sort change and filled directly by
   * map-shared data.
   */
  private ArrayList<HouseForRent> houses;
  private TypedValue typedValue = new TypedValue();

  /**
   * Header animation state, set only when hasAnimatedHeader is true; collapseDistance is negative
   * when the header is taller than the bar, e.g. header 300 px and bar 56 px give -244.
   */
  private View headerPlaceholder;
  private int actionBarHeight;
  private RenderScript renderScript;
  private int headerHeight;
  private AccelerateDecelerateInterpolator interpolator;
  private int collapseDistance;

  /**
   * Cached layout bounds of each header view and of the view it moves toward; empty rects mean the
   * bounds have not been captured yet.
   */
  private RectF logoRect = new RectF();
  private RectF logoRectTransparent = new RectF();
  private RectF typeRect = new RectF();
  private RectF typeRectTransparent = new RectF();
  private RectF countRect = new RectF();
  private RectF countRectTransparent = new RectF();

  /**
   * Integer.MAX_VALUE marks the total as unknown, which keeps paging open, hides the count text
   * and hides the empty view until a response arrives.
   */
  private int totalCount = Integer.MAX_VALUE;

  public enum ListMode {
    DEFAULT, LANDLORD, MAP
  }

  public enum SortingState {
    Enabled, Disabled
  }
  /**
   * Disabled while a default-mode page loads and enabled once results exist; onCreateOptionsMenu
   * turns it into the sort item's enabled state and icon.
   */
  private SortingState sortState = SortingState.Disabled;

  /**
   * Current code from sortMenuOrders, sent as the sort argument of each default-mode request.
   */
  private int sortOrder = 0;

  private EventTracker analytics;
  private TenantHouseForRentListAdapter listAdapter;

  private Handler handler;
  private Unbinder unbinder;
  private ImageView homeIcon;

  @BindView(R.id.emptyView)
  public ViewGroup mEmptyView;
  @BindView(R.id.header)
  public View mHeader;
  @BindView(R.id.header_picture)
  public ImageView mHeaderBackground;
  @BindView(R.id.header_picture_blur)
  public ImageView mHeaderBackgroundBlur;
  @BindView(R.id.header_logo)
  public ImageView mHeaderLogo;
  @BindView(R.id.header_type_en)
  public ImageView mHeaderTypeEn;
  @BindView(R.id.header_type_en_transparent)
  public ImageView mHeaderTypeEnTransparent;
  @BindView(R.id.layout_header_type)
  public ViewGroup mHeaderTypeLayout;
  @BindView(R.id.layout_header_type_transparent)
  public ViewGroup mHeaderTypeLayoutTransparent;
  @BindView(R.id.header_type_zh)
  public ImageView mHeaderTypeZh;
  @BindView(R.id.header_type_zh_transparent)
  public ImageView mHeaderTypeZhTransparent;
  @BindView(R.id.list_desc)
  public ViewGroup mListDesc;
  @BindView(R.id.list_desc_number_of_items)
  public TextView mListDescNumberOfItems;
  @BindView(R.id.listView)
  public PagingListView mListView;
  @BindView(R.id.toolbar)
  public Toolbar mToolbar;
  @BindView(R.id.total_count)
  public TextView mTotalCount;
  @BindView(R.id.total_count_transparent)
  public TextView mTotalCountTransparent;

  /**
   * Empty public constructor needed to recreate the fragment; configuration travels in the
   * arguments bundle instead.
   */
  public TenantHouseForRentListFragment() {
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // Reads the arguments into fields, validates the mode and prepares header resources before any
    // view exists, because onCreateView and onViewCreated depend on them.
    super.onCreate(savedInstanceState);

    analytics = new EventTracker(getContext());
    handler = new Handler();

    Log.d(logTag, "onCreate invoked");
    Bundle args = getArguments();
    Log.d(logTag, "getArguments() = " + args);
    if (args != null) {
      title = args.getString(ARG_TITLE, title);
      hasAnimatedHeader = args.getBoolean(ARG_HAS_ANIMATED_HEADER, hasAnimatedHeader);
      menuId = args.getInt(ARG_MENU_ID, menuId);

      // No stored mode returns null, which keeps DEFAULT.
      ListMode tempMode = (ListMode) args.getSerializable(ARG_CURRENT_MODE);
      if (tempMode != null) {
        mode = tempMode;
      }

      landlordId = args.getString(ARG_LANDLORD_ID, landlordId);

      // MAP data arrives as a JSON string and is parsed with Gson into the same HousesForRent type
      // the API callbacks use.
      String staticDataString = args.getString(ARG_STATIC_DATA);
      if (staticDataString != null) {
        staticData = new Gson().fromJson(staticDataString, HousesForRent.class);
      }

      shouldRemovePadding = args.getBoolean(ARG_SHOULD_REMOVE_PADDING, shouldRemovePadding);

      enableAutoDocking = args.getBoolean(ARG_ENABLE_AUTO_DOCKING, enableAutoDocking);

      // Validation runs only when arguments exist; a mode with the wrong combination of landlordId
      // and staticData throws here and creation fails.
      if (!isValidMode()) {
        throw new InvalidParameterException("Please check the parameters for given mode.");
      }
    }

    if (hasAnimatedHeader) {
      interpolator = new AccelerateDecelerateInterpolator();
      headerHeight = getResources().getDimensionPixelSize(R.dimen.header_height);
      // Header offset at full collapse, leaving one action-bar height visible;
      // updateHeaderTranslation clamps to this value.
      collapseDistance = -headerHeight + getActionBarHeight();
      renderScript = RenderScript.create(getActivity());
    }

    // Created before onCreateView so the adapter and map events work on the same list.
    houses = new ArrayList<>();

    setHasOptionsMenu(true);
    // Registration lets the @Subscribe method receive map data; onDestroy unregisters.
    BusProvider.getInstance().register(this);
  }

  /**
   * Returns whether the optional inputs match the mode: DEFAULT takes neither landlordId nor
   * staticData, LANDLORD needs landlordId only, MAP needs staticData only; e.g. LANDLORD with a
   * null landlordId returns false.
   */
  private boolean isValidMode() {
    switch (mode) {
      case DEFAULT:
        if (landlordId != null || staticData != null) {
          return false;
        }
        break;
      case LANDLORD:
        if (landlordId == null || staticData != null) {
          return false;
        }
        break;
      case MAP:
        if (landlordId != null || staticData == null) {
          return false;
        }
        break;
    }
    return true;
  }

  /**
   * Writes into the existing arguments bundle; without one, as when the fragment was not built by
   * newInstance, the value is dropped with a warning.
   */
  public void setStaticData(String data) {
    Bundle args = getArguments();
    if (args != null) {
      args.putString(ARG_STATIC_DATA, data);
    } else {
      Log.w(logTag, "The Fragment should be get from getInstance()");
    }
  }

  public void setLandlordId(String id) {
    Bundle args = getArguments();
    if (args != null) {
      args.putString(ARG_LANDLORD_ID, id);
    } else {
      Log.w(logTag, "The Fragment should be get from getInstance()");
    }
  }

  public void setMode(ListMode newMode) {
    Bundle args = getArguments();
    if (args != null) {
      args.putSerializable(ARG_CURRENT_MODE, newMode);
    } else {
      Log.w(logTag, "The Fragment should be get from getInstance()");
    }
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    Log.d(logTag, "onViewCreated invoked");

    // Sends a screen-view hit for LANDLORD and DEFAULT modes; MAP sends none.
    if (mode == ListMode.LANDLORD) {
      Tracker t = ((MainApplication) getActivity().getApplication()).getTracker(MainApplication.TrackerName.APP_TRACKER);
      t.setScreenName("/search/detail/contact/landlord_more");
      t.send(new HitBuilders.AppViewBuilder().build());
    } else if (mode == ListMode.DEFAULT) {
      Tracker t = ((MainApplication) getActivity().getApplication()).getTracker(MainApplication.TrackerName.APP_TRACKER);
      t.setScreenName("/search/listing_view");
      t.send(new HitBuilders.AppViewBuilder().build());
    }

    if (hasAnimatedHeader) {
      // Decodes the top image and makes a blurred copy with the RenderScript created in onCreate,
      // shown in the blurred header layer.
      Bitmap blurSrc = BitmapFactory.decodeResource(getActivity().getResources(), R.drawable.topimage);
      Bitmap blurDst = BitmapUtils.blur(renderScript, blurSrc, 25.0F, 1.0F);

      BitmapDrawable backgroundDrawable = new BitmapDrawable(getResources(), blurDst);
      mHeaderBackgroundBlur.setImageDrawable(backgroundDrawable);

      // Header views have no bounds until layout, so the first layout pass runs
      // updateHeaderTranslation once and the listener removes itself to avoid running on every
      // later layout.
      ViewTreeObserver observer = mHeader.getViewTreeObserver();
      if (observer != null) {
        observer.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
          @Override
          public void onGlobalLayout() {
            Log.d(logTag, "onGlobalLayout invoked");
            mHeader.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            updateHeaderTranslation();
          }
        });
      }
    } else {
      mHeader.setVisibility(View.GONE);
      mHeaderBackground.setVisibility(View.GONE);
      mHeaderBackgroundBlur.setVisibility(View.GONE);
    }

    // MAP mode shows the count from staticData, hides its own toolbar and lets the parent set up
    // its toolbar; the cast requires the parent fragment to be a TenantHouseForRentMapFragment.
    if (mode == ListMode.MAP) {
      mListDescNumberOfItems.setText(
        String.format(
          getString(R.string.label_houses_for_rent_list_number_of_items),
          staticData.getTotal()
        )
      );
      mListDesc.setVisibility(View.VISIBLE);
      mToolbar.setVisibility(View.GONE);

      TenantHouseForRentMapFragment f = (TenantHouseForRentMapFragment) getParentFragment();
      f.setupToolbar();
    } else {
      mToolbar.setVisibility(View.VISIBLE);
    }

    // Logs the padding before and after clearing it, for layouts embedded where the default
    // padding is not wanted.
    if (shouldRemovePadding) {
      Log.d(logTag, "mListView padding left: " + mListView.getPaddingLeft());
      Log.d(logTag, "mListView padding top: " + mListView.getPaddingTop());
      Log.d(logTag, "mListView padding right: " + mListView.getPaddingRight());
      Log.d(logTag, "mListView padding bottom: " + mListView.getPaddingBottom());
      mListView.setPadding(0, 0, 0, 0);
      Log.d(logTag, "mListView padding left: " + mListView.getPaddingLeft());
      Log.d(logTag, "mListView padding top: " + mListView.getPaddingTop());
      Log.d(logTag, "mListView padding right: " + mListView.getPaddingRight());
      Log.d(logTag, "mListView padding bottom: " + mListView.getPaddingBottom());
    }

    // With the total still unknown this clears the count text and hides the empty view.
    updateTotalCountText();
    updateEmptyView();
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

    Log.d(logTag, "onCreateView invoked");

    // Bound fields stay valid until unbinder.unbind in onDestroyView.
    View view = inflater.inflate(R.layout.fragment_tenant_house_for_rent_list, container, false);

    unbinder = ButterKnife.bind(this, view);
    // May be null; transformLogo then skips the logo animation.
    homeIcon = (ImageView) getActivity().findViewById(android.R.id.home);
    if (getActivity() instanceof MainActivity) {
      ((MainActivity) getActivity()).setSupportActionBar(mToolbar);
    } else if (getActivity() instanceof TenantMoreHousesForRentActivity) {
      ((TenantMoreHousesForRentActivity) getActivity()).setSupportActionBar(mToolbar);
    }

    // Requires an AppCompatActivity host with a support action bar, or getSupportActionBar fails
    // here.
    AppCompatActivity activity = (AppCompatActivity) getActivity();
    ActionBar actionBar = activity.getSupportActionBar();
    actionBar.setDisplayShowHomeEnabled(true);
    actionBar.setHomeButtonEnabled(true);
    actionBar.setDisplayHomeAsUpEnabled(true);

    // Set before setupListView so the scroll listeners it installs act at once.
    isViewCreated = true;
    if (hasAnimatedHeader) {
      // Top padding of one bar height plus a placeholder shortened by the same amount keeps list
      // content just below the full header; e.g. a 300 px placeholder becomes 244 px, and 56 + 244
      // = 300.
      mListView.setPadding(0, getActionBarHeight(), 0, 0);
      headerPlaceholder = inflater.inflate(R.layout.view_tenant_house_for_rent_list_header_placeholder, mListView, false);
      AbsListView.LayoutParams lp = (AbsListView.LayoutParams) headerPlaceholder.getLayoutParams();
      lp.height -= getActionBarHeight();
      headerPlaceholder.setLayoutParams(lp);

      hideActionBarTitle();
    } else if (title != null) {
      mListView.setPadding(0, 0, 0, 0);
      actionBar.setTitle(title);
    }

    // Adapter shares the houses list, so clearing houses clears the rows.
    listAdapter = new TenantHouseForRentListAdapter(getActivity(), inflater, houses);

    setupListView();

    // Rebuilds the options menu so menuId and the sort state apply to the new toolbar.
    getActivity().invalidateOptionsMenu();

    if (mode == ListMode.LANDLORD) {
      // The landlord list gets its own background.
      view.setBackgroundResource(R.drawable.bg_ll_default);
    }

    return view;
  }

  @Override
  public void onDestroy() {
    // Unregisters from the bus and releases RenderScript, mirroring onCreate.
    super.onDestroy();

    BusProvider.getInstance().unregister(this);
    if (renderScript != null) {
      renderScript.destroy();
      renderScript = null;
    }
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    Log.d(logTag, "onDestroyView invoked");
    // After unbinding, isViewCreated is false so late callbacks skip view updates.
    unbinder.unbind();
    isViewCreated = false;
  }

  @Override
  public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
    Log.d(logTag, "onCreateOptionsMenu invoked.");
    if (menuId != -1) {
      inflater.inflate(menuId, menu);
    }

    if (mode == ListMode.DEFAULT) {
      MenuItem sortingMenuItem = menu.findItem(R.id.action_sorting);
      if (sortingMenuItem != null) {
        switch (sortState) {
          case Enabled:
            sortingMenuItem.setEnabled(true);
            sortingMenuItem.setIcon(R.drawable.ic_action_order_on);
            break;
          case Disabled:
            sortingMenuItem.setEnabled(false);
            sortingMenuItem.setIcon(R.drawable.ic_action_order);
            break;
        }

        SubMenu sortingSubMenu = sortingMenuItem.getSubMenu();
        if (sortingSubMenu != null) {
          // The group is made exclusively checkable so only one sort entry shows as checked.
          sortingSubMenu.setGroupCheckable(R.id.menu_houses_for_rent_list_sorting, true, true);
          for (Integer key : sortMenuOrders.keySet()) {
            int value = sortMenuOrders.get(key);
            MenuItem subMenuItem = sortingSubMenu.findItem(key);
            if (subMenuItem != null && value == sortOrder) {
              subMenuItem.setChecked(true);
            }
          }
        }
      }
    }
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    // Only sort entries in DEFAULT mode are handled here; every item still goes to super.
    Log.d(logTag, "onOptionsItemSelected invoked.");

    final int itemId = item.getItemId();

    Log.d(logTag, "onOptionsItemSelected, id = " + itemId);

    if (mode == ListMode.DEFAULT && sortMenuOrders.keySet().contains(itemId)) {
      // Maps the item ID to its sort code, e.g. the price-ascending item gives 6, whose pair
      // shares the price analytics label.
      sortOrder = sortMenuOrders.get(itemId);

      Log.d(logTag, "onOptionsItemSelected, order = " + sortOrder);

      String analyticsEvent = null;
      switch (sortOrder) {
        case 0:
        case 1:
          analyticsEvent = "search_sorting_rank_by_update_date";
          break;
        case 2:
        case 3:
          analyticsEvent = "search_sorting_rank_by_publish_date";
          break;
        case 4:
        case 5:
          analyticsEvent = "search_sorting_rank_by_square";
          break;
        case 6:
        case 7:
          analyticsEvent = "search_sorting_rank_by_price";
          break;
      }

      if (analyticsEvent != null) {
        analytics.trackEvent("search_sorting", "tap", analyticsEvent);
      }

      // Reset sequence: announce the new order, empty the list, mark the total unknown, clear the
      // map flag and reinstall the default listener, which recomputes hasMoreItems from the
      // adapter count and the reset total before ListReloadEvent is posted.
      BusProvider.getInstance().post(new SortOrderChangedEvent(sortOrder));
      houses.clear();
      listAdapter.notifyDataSetChanged();

      totalCount = Integer.MAX_VALUE;
      mListView.setHasMoreItems(false);

      isSharedByMap = false;

      // Re-assigns pagingableListener : User starts paging
      setupDefaultPaging();

      BusProvider.getInstance().post(new ListReloadEvent());
    }

    return super.onOptionsItemSelected(item);
  }

  @SuppressWarnings("UnusedDeclaration")
  @Subscribe
  public void onReceiveDataSharedByMap(HousesForRentHolder holder) {
    if (mode == ListMode.DEFAULT) {
      HousesForRent data = holder.getHousesForRent();
      Log.d(logTag, "Received data shared by map, default mode : " + data);
      houses.addAll(data.getResults());

      totalCount = houses.size();

      isSharedByMap = true;

      if (totalCount > 0) {
        sortState = SortingState.Enabled;
      }
    } else {
      Log.d(logTag, "Received data shared by map, not in default mode, ignores it.");
    }
  }

  @SuppressWarnings("UnusedDeclaration")
  @OnItemClick(R.id.listView)
  public void openHouseDetail(int position) {
    if (hasAnimatedHeader) {
      // The header placeholder is row 0 when the header is animated, so taps shift down by one;
      // tapping row 1 opens item 0 and a header tap becomes -1, which the range check drops.
      position--; // update position if listview has header
    }

    if (position >= 0 && position < listAdapter.getCount()) {
      // Start detail activity here
      analytics.trackEvent("search_map", "tap", "search_map_object_info");
      // The detail activity gets the rent ID and picture, and the visit is stored as a read record
      // afterwards.
      long rentID = ((HouseForRent) listAdapter.getItem(position)).getRentID();
      Log.d(logTag, "rentID = " + rentID);
      Intent intent = new Intent(getActivity(), TenantHouseDetailActivity.class);
      Bundle bundle = new Bundle();
      bundle.putLong("RentID", rentID);
      bundle.putString("Picture", ((HouseForRent) listAdapter.getItem(position)).getPicture());
      intent.putExtras(bundle);
      startActivity(intent);
      getActivity().overridePendingTransition(R.anim.move_in_right, R.anim.fade_back);
      saveReadRecord(rentID);
    }
  }

  /**
   * Shows the formatted total only in DEFAULT mode with a known total; both the solid and
   * transparent copies get the same text so the interpolated pair match.
   */
  private void updateTotalCountText() {
    if (mode == ListMode.DEFAULT && totalCount != Integer.MAX_VALUE) {
      String totalText = String.format(getString(R.string.label_houses_for_rent_list_total), totalCount);
      mTotalCount.setText(totalText);
      mTotalCountTransparent.setText(totalText);
    } else {
      mTotalCount.setText("");
      mTotalCountTransparent.setText("");
    }
  }

  /**
   * Shows the empty view only when the total is known to be zero; the unknown marker MAX_VALUE
   * hides it.
   */
  private void updateEmptyView() {
    if (totalCount == 0) {
      mEmptyView.setVisibility(View.VISIBLE);
    } else {
      mEmptyView.setVisibility(View.GONE);
    }
  }

  private void setupListView() {
    // Installs the adapter, the paging listener for the mode, and a scroll listener that either
    // animates the header or, without a header, handles auto docking.
    mListView.setAdapter(listAdapter);

    switch (mode) {
      case DEFAULT:
        setupDefaultPaging();
        break;
      case LANDLORD:
        setupLandlordPaging();
        break;
      case MAP:
        // The map list keeps its scrollbar visible.
        mListView.setScrollbarFadingEnabled(false);
        setupMapPaging();
        break;
    }

    if (hasAnimatedHeader) {
      // Only one header is added, which getListScrollOffset and openHouseDetail both count on.
      mListView.addHeaderView(headerPlaceholder);

      mListView.setOnScrollListener(new AbsListView.OnScrollListener() {

        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {
          // do nothing
        }

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
          if (isViewCreated) {
            updateHeaderTranslation();
          }
        }
      });
    } else {
      mListView.setOnScrollListener(new AbsListView.OnScrollListener() {

        @Override
        public void onScrollStateChanged(final AbsListView view, final int scrollState) {
          // When scrolling stops with auto docking on, the list snaps to the nearest item; the
          // work is posted so it runs after the current scroll callback.
          if (isAutoDocking() && isViewCreated && scrollState == SCROLL_STATE_IDLE) {
            view.post(new Runnable() {
              @Override
              public void run() {
                View item = view.getChildAt(0);
                int viewHeight = view.getHeight();
                int itemHeight = item.getHeight();
                int firstPosition = view.getFirstVisiblePosition();
                // Threshold is half an item, or a whole item when exactly two items fill the view;
                // e.g. item 200 and view 500 give 100, so a top of -150 snaps to the next
                // position.
                int threshold = itemHeight * 2 == viewHeight ? itemHeight : itemHeight / 2;

                int position;
                if (-item.getTop() > threshold) {
                  position = firstPosition + 1;
                } else {
                  position = firstPosition;
                }

                view.smoothScrollToPosition(position);

                if (getMode() == ListMode.MAP) {
                  getAnalytics().trackEvent("search_map", "slide", "search_map_object_info_slide");
                }
              }
            });
          }
        }

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
          // do nothing
        }
      });
    }
  }

  private void setupDefaultPaging() {
    // Uses the stored search parameters, or defaults when none are stored; these are captured once
    // per listener, so a later change needs a new call.
    SearchParams params = new SearchParams();
    SearchParams loadSearchParams = SearchParamsStore.loadSearchParams();
    if (loadSearchParams != null) {
      params = loadSearchParams;
    }

    // Page size is 200 when the search data unit is 6, otherwise 25.
    final int pageSize = params.getSearchDataUnit() == 6 ? 200 : 25;

    Log.d(logTag, "Default mode");
    // Paging stays open unless map data filled the list or the adapter already holds the total.
    mListView.setHasMoreItems(!isSharedByMap && listAdapter.getCount() < totalCount);

    final SearchParams finalParams = params;
    mListView.setPagingableListener(new PagingListView.Pagingable() {
      @Override
      public void onLoadMoreItems() {
        // Offset and the pagingable check both use the count at request time.
        final int currentState = listAdapter.getCount(); // store the state in temp (maybe isSharedByMap changed)
        if (currentState < totalCount) {
          // Asks for the remainder capped at pageSize; e.g. total 60, 50 loaded and size 25 give
          // 10, and an unknown total gives 25.
          int loadCount = totalCount - currentState;
          if (loadCount > pageSize) {
            loadCount = pageSize;
          }

          // Disables sorting while the page loads; posted to the handler so the menu rebuild runs
          // later on the handler's thread.
          handler.post(new Runnable() {
            @Override
            public void run() {
              sortState = SortingState.Disabled;
              getActivity().invalidateOptionsMenu();
            }
          });

          // Sends the offset, count and sort code first, then every stored filter with its display
          // text; numeric fields are cast to int where the API expects int.
          DataProvider.getInstance().getDefaultDataAPI().getHousesForRent(
            null,
            currentState,
            loadCount,
            sortOrder,
            (int) finalParams.getSearchDataUnit(),
            finalParams.getAddrCityID(),
            (int) finalParams.getAddrAreaID(),
            finalParams.getMRTLineID(),
            (int) finalParams.getMRTStationID(),
            (int) finalParams.getSchoolType(),
            finalParams.getSchoolID(),
            (int) finalParams.getBuildingID(),
            finalParams.getNELongitude(),
            finalParams.getNELatitude(),
            finalParams.getSWLongitude(),
            finalParams.getSWLatitude(),
            null,
            (int) finalParams.getPurposeID(),
            finalParams.getPriceL(),
            finalParams.getPriceH(),
            finalParams.getKeyword(),
            ParamConverter.toIdArray(finalParams.getCaseTypes()),
            (int) finalParams.getRoomL(),
            (int) finalParams.getRoomH(),
            (int) finalParams.getPinL(),
            (int) finalParams.getPinH(),
            (int) finalParams.getHavePic(),
            (int) finalParams.getOptionPet(),
            (int) finalParams.getOptionParkingSpace(),
            (int) finalParams.getOptionEquipment(),
            (int) finalParams.getOptionCook(),
            (int) finalParams.getOptionFireApparatus(),
            (int) finalParams.getOptionBalcony(),
            (int) finalParams.getOptionElevator(),
            (int) finalParams.getOptionPublicSquare(),
            (int) finalParams.getOptionSideRoom(),
            (int) finalParams.getOptionPartition(),
            (int) finalParams.getOptionBasement(),
            (int) finalParams.getOptionShortRent(),
            (int) finalParams.getOptionManagementFee(),
            (int) finalParams.getOptionWithLandlord(),
            (int) finalParams.getOptionGender(),
            ParamConverter.toIdArray(finalParams.getAgentPositions()),
            finalParams.getAddrCityShow(),
            finalParams.getAddrAreaShow(),
            finalParams.getMRTLineShow(),
            finalParams.getMRTStationShow(),
            finalParams.getSchoolShow(),
            finalParams.getBuildingShow(),
            finalParams.getCaseTypesShow().toArray(new String[0]),
            finalParams.getAgentPositionsShow().toArray(new String[0]),
            finalParams.getPurposeShow(),
            new Callback<HousesForRent>() {
              @Override
              public void success(final HousesForRent housesForRent, final Response response) {
                try {
                  Log.d(logTag, "Data fetched successfully.");
                  // stop loading if state changed
                  if (isSharedByMap) {
                    return;
                  }

                  // Server total replaces the unknown marker and drives later page sizes.
                  totalCount = (int) housesForRent.getTotal();
                  List<HouseForRent> housesForRentList = housesForRent.getResults();

                  // More pages remain if offset plus received is below the total; e.g. 25 + 25 <
                  // 60 is true, 50 + 10 < 60 is false.
                  boolean isPagingable = currentState + housesForRentList.size() < totalCount;
                  if (isViewCreated) {
                    mListView.onFinishLoading(isPagingable, housesForRentList);
                    BusProvider.getInstance().post(new HousesForRentLoadedEvent(housesForRent));

                    // refreshTotalCountText
                    updateTotalCountText();

                    // refresh mEmptyView's visibility
                    updateEmptyView();

                    // Sorting turns on once results exist; the menu rebuild applies it.
                    if (totalCount > 0) {
                      sortState = SortingState.Enabled;
                      getActivity().invalidateOptionsMenu();
                    }
                  }
                } catch (Exception e) {
                  // Any exception while applying results is logged and the list is left as it was.
                  e.printStackTrace();
                  Log.w(logTag, "Set data to UI failed.");
                }
              }

              @Override
              public void failure(RetrofitError retrofitError) {
                new SyvaTixErrorHandler(getActivity(), getLogTag()).handle(retrofitError);
                // Loading ends with no more items, so the list leaves its loading state.
                if (isViewCreated) {
                  mListView.onFinishLoading(false, null);
                }
              }
            });
        } else {
          // Nothing left to load, so loading ends with no more items.
          mListView.onFinishLoading(false, null);
        }
      }
    });
  }

  private void setupLandlordPaging() {
    // Same paging flow as the default mode, with a fixed page of 25, sort code 0 and only the
    // landlordId filter set; no count, empty-view or sort updates follow a page.
    Log.d(logTag, "Landlord mode");
    // Depends only on isSharedByMap, so the first load runs with the unknown total and asks for
    // 25.
    mListView.setHasMoreItems(!isSharedByMap);
    mListView.setPagingableListener(new PagingListView.Pagingable() {
      @Override
      public void onLoadMoreItems() {
        final int currentState = listAdapter.getCount(); // store the state in temp (maybe isSharedByMap changed)
        if (currentState < totalCount) {
          int loadCount = totalCount - currentState;
          if (loadCount > 25) {
            loadCount = 25;
          }
          DataProvider.getInstance().getDefaultDataAPI().getHousesForRent(
            null,
            currentState, loadCount, 0, 7, null,
            0, null, 0, 0, null, 0, 0.0, 0.0, 0.0, 0.0,
            landlordId, 0, -1L, -1L, null, null, -1, -1,
            -1, -1, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0,
            0, 0, 0, 0, 0, null, null, null, null, null, null, null, null, null, null,
            new Callback<HousesForRent>() {
              @Override
              public void success(final HousesForRent housesForRent, final Response response) {
                try {
                  Log.d(logTag, "Data fetched successfully.");
                  if (isSharedByMap) {
                    return;
                  }

                  totalCount = (int) housesForRent.getTotal();
                  List<HouseForRent> housesForRentList = housesForRent.getResults();

                  boolean isPagingable = currentState + housesForRentList.size() < totalCount;
                  if (isViewCreated) {
                    mListView.onFinishLoading(isPagingable, housesForRentList);
                  }
                } catch (Exception e) {
                  e.printStackTrace();
                  Log.w(logTag, "Set data to UI failed.");
                }
              }

              @Override
              public void failure(RetrofitError retrofitError) {
                new SyvaTixErrorHandler(getActivity(), getLogTag()).handle(retrofitError);
                // Loading ends with no more items, so the list leaves its loading state.
                if (isViewCreated) {
                  mListView.onFinishLoading(false, null);
                }
              }
            });
        } else {
          mListView.onFinishLoading(false, null);
        }
      }
    });
  }

  private void setupMapPaging() {
    // Loads nothing over the network: after a 500 ms delay it passes all of staticData's results
    // in one step with paging closed.
    Log.d(logTag, "map mode");
    // Paging is open unless map data was shared or the list already holds the total.
    mListView.setHasMoreItems(!isSharedByMap && houses.size() != totalCount);
    mListView.setPagingableListener(new PagingListView.Pagingable() {
      @Override
      public void onLoadMoreItems() {
        handler.postDelayed(new Runnable() {
          @Override
          public void run() {
            Log.d(logTag, "Data fetched successfully.");
            // stop loading if state changed
            if (isSharedByMap) {
              return;
            }

            // Total comes from the static data, matching the count label set in onViewCreated.
            totalCount = (int) staticData.getTotal();

            if (isViewCreated) {
              mListView.onFinishLoading(false, staticData.getResults());
            }
          }
        }, 500);
      }
    });
  }

  public int getActionBarHeight() {
    // Resolves the theme's actionBarSize once and caches it in pixels; zero means not yet
    // resolved.
    if (actionBarHeight != 0) {
      return actionBarHeight;
    }
    getActivity().getTheme().resolveAttribute(android.R.attr.actionBarSize, typedValue, true);
    actionBarHeight = TypedValue.complexToDimensionPixelSize(typedValue.data, getResources().getDisplayMetrics());
    return actionBarHeight;
  }

  private void updateHeaderTranslation() {
    // Maps the list scroll to a header offset and a 0–1 progress: with header 300 and bar 56,
    // offset 0 gives target -56 and ratio 0.23, while offset 300 gives target -244 and ratio 1,
    // fully collapsed.
    int listViewOffset = getListScrollOffset();

    int scrollY = listViewOffset + getActionBarHeight();
    final float translationTarget = Math.max(-scrollY, collapseDistance);
    final float translationRatioUnclamped = translationTarget / collapseDistance;
    final float translationRatio = clamp(translationRatioUnclamped, 0, 1);
    final float translationRatioInverted = 1 - translationRatio;

    mHeader.setTranslationY(translationTarget);
    // The logo eases through the interpolator, while type and count move linearly and the English
    // type fades out as the header collapses.
    transformLogo(interpolator.getInterpolation(translationRatio));
    transformHeaderType(translationRatio);
    mHeaderTypeEn.setAlpha(translationRatioInverted);
    transformTotalCount(translationRatio);
  }

  public int getListScrollOffset() {
    // Estimates total scroll from the first visible child; with no children it returns 0.
    View topChild = mListView.getChildAt(0);
    if (topChild == null) {
      return 0;
    }

    int headerViewCount = 1;
    int firstVisiblePosition = mListView.getFirstVisiblePosition();
    int topChildTop = topChild.getTop();

    // Past the header, the estimate treats each earlier row as tall as the top child and adds the
    // placeholder; e.g. position 3, height 100, top -20 and placeholder 244 give 20 + 300 + 244 =
    // 564.
    if (firstVisiblePosition >= headerViewCount) {
      return -topChildTop + firstVisiblePosition * topChild.getHeight() + headerPlaceholder.getHeight();
    }
    return -topChildTop;
  }

  public static float clamp(float value, float lower, float upper) {
    // Limits value to the range; e.g. clamp(1.3, 0, 1) returns 1 and clamp(-0.2, 0, 1) returns 0.
    return Math.max(Math.min(value, upper), lower);
  }

  private void transformLogo(float progress) {
    // Bounds are captured lazily and retried on each call until both rects are non-empty, since
    // views have zero bounds before layout or the home icon may be absent.
    if (logoRect.isEmpty() || logoRectTransparent.isEmpty()) {
      captureBounds(logoRect, mHeaderLogo);
      if (homeIcon != null) {
        captureBounds(logoRectTransparent, homeIcon);
      }

      // Didn't capture proper values: can't do any transformation
      if (logoRect.isEmpty() || logoRectTransparent.isEmpty()) {
        return;
      }
    }

    interpolateViews(progress, mHeaderLogo, logoRect, homeIcon, logoRectTransparent);
  }

  private void transformHeaderType(float progress) {
    // Same lazy capture as the logo, for the type layout and its transparent counterpart.
    if (typeRect.isEmpty() || typeRectTransparent.isEmpty()) {
      captureBounds(typeRect, mHeaderTypeLayout);
      captureBounds(typeRectTransparent, mHeaderTypeLayoutTransparent);

      // Didn't capture proper values: can't do any transformation
      if (typeRect.isEmpty() || typeRectTransparent.isEmpty()) {
        return;
      }
    }

    interpolateViews(progress, mHeaderTypeLayout, typeRect, mHeaderTypeLayoutTransparent, typeRectTransparent);
  }

  private void transformTotalCount(float progress) {
    // Same lazy capture for the total count and its transparent copy.
    if (countRect.isEmpty() || countRectTransparent.isEmpty()) {
      captureBounds(countRect, mTotalCount);
      captureBounds(countRectTransparent, mTotalCountTransparent);

      // Didn't capture proper values: can't do any transformation
      if (countRect.isEmpty() || countRectTransparent.isEmpty()) {
        return;
      }
    }

    interpolateViews(progress, mTotalCount, countRect, mTotalCountTransparent, countRectTransparent);
  }

  /**
   * @param progress Number between 0 and 1.
   */
  private void interpolateViews(float progress, View a, RectF aRect, View b, RectF bRect) {
    // Scale goes from 1 toward the size ratio and translation moves the centre toward b's centre;
    // e.g. widths 100 and 50 at progress 0.5 give scale 0.75, and centres 50 and 150 give a 50 px
    // shift.
    final float scaleX = 1F + progress * (bRect.width() / aRect.width() - 1F);
    final float scaleY = 1F + progress * (bRect.height() / aRect.height() - 1F);
    final float translationX = 0.5F * progress * (bRect.left + bRect.right - aRect.left - aRect.right);
    final float translationY = 0.5F * progress * (bRect.top + bRect.bottom - aRect.top - aRect.bottom);

    // A zero-sized aRect can produce NaN, for example when both widths are zero; the update is
    // then skipped.
    if (!Float.isNaN(scaleX) && !Float.isNaN(scaleY) && !Float.isNaN(translationX) && !Float.isNaN(translationY)) {
      a.setTranslationX(translationX);
      // Subtracts the header's own translation, which cancels it for a view that moves with the
      // header.
      a.setTranslationY(translationY - mHeader.getTranslationY());
      a.setScaleX(scaleX);
      a.setScaleY(scaleY);
    }
  }

  private RectF captureBounds(RectF rect, View view) {
    // Uses layout positions relative to the parent, so before layout the rect is empty and callers
    // retry.
    rect.set(view.getLeft(), view.getTop(), view.getRight(), view.getBottom());
    return rect;
  }

  public void hideActionBarTitle() {
    // Hides the action bar title so only the header content shows.
    AppCompatActivity activity = (AppCompatActivity) getActivity();
    ActionBar actionBar = activity.getSupportActionBar();
    actionBar.setDisplayShowTitleEnabled(false);
  }

  /**
   * Sets the flag onCreate reads to clear the list padding; it only works before onCreate.
   */
  public void requestRemovePadding() {
    Bundle args = getArguments();
    if (args != null) {
      args.putBoolean(ARG_SHOULD_REMOVE_PADDING, true);
    } else {
      Log.w(logTag, "The Fragment should be get from getInstance()");
    }
  }

  /**
   * Sets the flag onCreate reads to snap the list to an item when scrolling stops; it only works
   * before onCreate.
   */
  public void requestAutoDocking() {
    Bundle args = getArguments();
    if (args != null) {
      args.putBoolean(ARG_ENABLE_AUTO_DOCKING, true);
    } else {
      Log.w(logTag, "The Fragment should be get from getInstance()");
    }
  }

  /**
   * Accessors used by the anonymous scroll and callback classes.
   */
  private static String getLogTag() {
    return logTag;
  }

  private boolean isAutoDocking() {
    return enableAutoDocking;
  }

  private ListMode getMode() {
    return mode;
  }

  private EventTracker getAnalytics() {
    return analytics;
  }

  /**
   * Creates the arguments bundle the setters rely on; mode stays DEFAULT until setMode is called.
   */
  public static TenantHouseForRentListFragment newInstance(String title, boolean hasAnimatedHeader, int menuId) {
    TenantHouseForRentListFragment fragment = new TenantHouseForRentListFragment();

    Bundle args = new Bundle();
    args.putString(ARG_TITLE, title);
    args.putBoolean(ARG_HAS_ANIMATED_HEADER, hasAnimatedHeader);
    args.putInt(ARG_MENU_ID, menuId);
    fragment.setArguments(args);

    return fragment;

  }

  /**
   * Stores a read record with the current time through Sugar ORM, then logs every stored record's
   * ID and rent ID.
   */
  private void saveReadRecord(Long rentID) {
    new TenantReadDetailRecord(rentID, new Date()).save();
    Iterator<TenantReadDetailRecord> records = SugarRecord.findAll(TenantReadDetailRecord.class);
    while (records.hasNext()) {
      TenantReadDetailRecord record = records.next();
      Log.d(logTag, "-------------Record Content--------------");
      Log.d(logTag, "record.getId() : " + record.getId());
      Log.d(logTag, "record.rentID : " + record.rentID);
      Log.d(logTag, "-----------------------------------------");
    }
  }
}
