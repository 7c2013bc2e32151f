/*
 * Shows the houses for sell of one rent, named by the "RentID" argument, in a paging list whose
 * rows open each house's mobile page. onCreate must run first: it creates the houses list and
 * reads rentId, and onCreateView then hands these to the adapter and to the loader that initPaging
 * sets up. onCreateView binds the views, installs the toolbar as the action bar before
 * setupActionBar reads it, and attaches the adapter. onDestroyView unbinds, which leaves mListView
 * null so that late network callbacks skip the UI. Each load asks DataProvider's API for the
 * rent's houses and passes the results to the list.
 */
package com.syvatix.rent.app.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnItemClick;
import butterknife.Unbinder;

import com.syvatix.rent.app.R;
import com.syvatix.rent.app.TenantHouseForSellListActivity;
import com.syvatix.rent.app.TenantHouseForSellListAdapter;
import com.syvatix.rent.app.model.DataProvider;
import com.syvatix.rent.app.model.SyvaTixErrorHandler;
import com.syvatix.rent.app.model.gson.tenant.houses.HouseForSell;
import com.syvatix.rent.app.model.gson.tenant.houses.HousesForSell;
import com.paging.listview.PagingListView;

import java.util.ArrayList;
import java.util.List;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * A fragment host by {@link TenantHouseForSellListActivity} to display houses for sell list.
 */
public class TenantHouseForSellListFragment extends Fragment {
    // Log tag.
    public static String logTag = TenantHouseForSellListFragment.class.getSimpleName();
    public static String getLogTag() {
        return logTag;
    }

    // ID of the Rent
    public long rentId;

    @BindView(R.id.listView) public PagingListView mListView;
    @BindView(R.id.toolbar) public Toolbar mToolbar;

    // Array of houses for sell (house)
    public ArrayList<HouseForSell> houses;

    /**
     * Starts at Integer.MAX_VALUE so the first load request always goes out; after a successful
     * response it holds the size of that response's results.
     */
    public int totalCount = Integer.MAX_VALUE;

    // Adapter to bind houses for sell (house) data and listView
    public TenantHouseForSellListAdapter adapter;

    // Unbinder of ButterKnife
    public Unbinder unbinder;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        Log.d(logTag, "onCreate invoked");

        // Initiate array
        houses = new ArrayList<HouseForSell>();

        // Read the arguments from Bundle
        readArguments();

        // Marks this fragment as adding options menu items; onCreateView later invalidates the
        // menu so that it is rebuilt.
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        Log.d(logTag, "onCreateView invoked");

        // Inflate the layout
        View rootView = inflater.inflate(R.layout.fragment_tenant_house_for_sell_list,
            container, false);

        // The returned unbinder is kept for onDestroyView, which uses it to null the bound fields
        // and drop the item-click listener.
        unbinder = ButterKnife.bind(this, rootView);

        ((TenantHouseForSellListActivity) getActivity()).setSupportActionBar(mToolbar);

        // Must follow setSupportActionBar, because setupActionBar reads getSupportActionBar and
        // would otherwise get the wrong action bar or none.
        setupActionBar();

        // Initiate adapter and assign it to ListView
        adapter = new TenantHouseForSellListAdapter(getActivity(), inflater, houses);
        // Needs both the adapter created above and the bound mListView, so it cannot move before
        // either of them.
        initPaging();

        getActivity().invalidateOptionsMenu();

        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        Log.d(logTag, "onDestroyView invoked");

        unbinder.unbind();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        Log.d(logTag, "onViewCreated invoked");
    }

    @OnItemClick(R.id.listView) public void openHouseDetail(int position) {
        // Positions outside the adapter's range are ignored instead of being passed to getItem.
        if (position >= 0 && position < adapter.getCount()) {
            HouseForSell house = (HouseForSell) adapter.getItem(position);
            // The URL goes into an ACTION_VIEW intent, so the system picks whichever app handles
            // that URI.
            String url = house.getMobileURL();

            // Open the mobile page of the house
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        }
    }

    public final void initPaging() {

        mListView.setAdapter(adapter);
        mListView.setHasMoreItems(true);
        // Load more houses while fewer than the total count are shown
        mListView.setPagingableListener(new PagingListView.Pagingable() {
            @Override
            public void onLoadMoreItems() {
                // Runs each time the list asks for more rows; count is the number of rows the
                // adapter holds now.
                int count = adapter.getCount();
                if (count < totalCount) {
                    int limit = totalCount - count;
                    DataProvider.getInstance().getDefaultDataAPI()
                        .getHousesForSell(null, rentId, new Callback<HousesForSell>() {
                            @Override
                            public void success(HousesForSell housesForSell, Response response) {
                                try {
                                    // totalCount is reset to this response's size, so the next
                                    // check compares against a single page. For example, a first
                                    // load of 8 houses gives count 0 and totalCount 8, so
                                    // hasMoreItems is 0 + 8 < 8, which is false, and the list
                                    // stops asking for more.
                                    totalCount = housesForSell.getResults().size();
                                    List<HouseForSell> results = housesForSell.getResults();
                                    boolean hasMoreItems = count + results.size() < totalCount;
                                    // The view may have been destroyed and unbound while the
                                    // request was in flight; mListView is then null and the
                                    // results are dropped.
                                    if (mListView != null) {
                                        mListView.onFinishLoading(hasMoreItems, results);
                                    }
                                } catch (Exception e) {
                                    // Any exception while reading the response or updating the
                                    // list is printed and logged as a warning, and the list is
                                    // left as it was.
                                    e.printStackTrace();
                                    Log.w(TenantHouseForSellListFragment.getLogTag(),
                                            "Set data to UI failed.");
                                }
                            }

                            @Override
                            public void failure(RetrofitError retrofitError) {
                                // Errors go to SyvaTixErrorHandler with this fragment's log tag;
                                // loading ends with no more items, as when a page comes back empty.
                                new SyvaTixErrorHandler(getActivity(),
                                        TenantHouseForSellListFragment.getLogTag())
                                        .handle(retrofitError);
                                // Same null check as in success: an error that returns after
                                // onDestroyView only goes to the error handler.
                                if (mListView != null) {
                                    mListView.onFinishLoading(false, null);
                                }
                            }
                        });
                } else {
                    // Once the adapter already holds totalCount rows or more, loading ends without
                    // a request.
                    mListView.onFinishLoading(false, null);
                }
            }
        });
    }

    /**
     * Read arguments from Bundle.
     */
    public final void readArguments() {

        // Get Bundle.
        Bundle bundle = this.getArguments();

        // getArguments must be non-null here, because the bundle is used without a check; a
        // missing "RentID" key gives Bundle's default of 0.
        Log.d(logTag, "Got Bundle = " + bundle.toString());

        // Get rentId
        rentId = bundle.getLong("RentID");
    }

    /**
     * Setup for ActionBar.
     */
    public final void setupActionBar() {
        // Assumes the host activity is an AppCompatActivity whose support action bar has already
        // been set.
        ActionBar actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();

        // Setup ActionBar title
        actionBar.setTitle(R.string.title_houses_for_sell);

        // Setup ActionBar with back button
        actionBar.setDisplayShowTitleEnabled(true);
        actionBar.setDisplayHomeAsUpEnabled(true);
    }
}
