/*
 * Shows the tenant's saved search criteria in a paging list with swipe-to-refresh. The user can
 * delete one through a popup confirmation button placed over the tapped row. On a row tap the
 * fragment fetches that criteria's detail, stores it as search parameters and returns to
 * MainActivity. searchCriteriaList is shared with the adapter and the removal controller, and
 * reloads and deletions recompute itemCount, which drives the empty view. Network callbacks can
 * arrive after the view is gone, so they check isViewCreated or mListView before touching views.
 */
package com.syvatix.rent.app.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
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
import android.widget.ProgressBar;
import android.widget.Toast;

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

import com.syvatix.rent.app.MainActivity;
import com.syvatix.rent.app.R;
import com.syvatix.rent.app.TenantSearchCriteriaActivity;
import com.syvatix.rent.app.TenantSearchCriteriaListAdapter;
import com.syvatix.rent.app.model.DataProvider;
import com.syvatix.rent.app.model.SyvaTixErrorHandler;
import com.syvatix.rent.app.model.gson.tenant.criteria.SearchCriteria;
import com.syvatix.rent.app.model.gson.tenant.criteria.SearchCriteriaDeleteResult;
import com.syvatix.rent.app.model.gson.tenant.criteria.SearchCriteriaDetail;
import com.syvatix.rent.app.model.gson.tenant.criteria.SearchCriteriaList;
import com.paging.listview.PagingListView;
import com.squareup.otto.Subscribe;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import java.util.ArrayList;
import java.util.List;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

import unnamed.SearchParamsStore;
import unnamed.RemoveSearchCriteriaEvent;
import unnamed.EventTracker;
import unnamed.MessageRemovalController;
import unnamed.BitmapUtils;
import unnamed.EventBus;

public class TenantSearchCriteriaFragment extends Fragment {
  public static String TAG = TenantSearchCriteriaFragment.class.getSimpleName();

  @BindView(R.id.swipe_container)
  public SwipeRefreshLayout mSwipeLayout;

  @BindView(R.id.emptyView)
  public ViewGroup mEmptyView;

  @BindView(R.id.listView)
  public PagingListView mListView;

  @BindView(R.id.toolbar)
  public Toolbar mToolbar;

  @BindView(R.id.criteria_loading_view)
  public ProgressBar mCriteriaLoadingView;

  @BindView(R.id.imageView_background)
  public ImageView mBackground;
  /**
   * Held in a field because Picasso keeps only a weak reference to a Target; a local variable
   * could be collected before the bitmap arrives.
   */
  public Target backgroundTarget;

  public TenantSearchCriteriaListAdapter listAdapter;
  public ArrayList<SearchCriteria> searchCriteriaList;
  public MessageRemovalController itemRemover;

  public boolean isBusy = false;
  /**
   * Starts at Integer.MAX_VALUE rather than 0, so updateEmptyView hides the empty view until a
   * load reports a real count; only an exact 0 shows it.
   */
  public int itemCount = Integer.MAX_VALUE;
  /**
   * Read and reset once in onResume; when true, the list is reloaded with the swipe indicator
   * shown.
   */
  public boolean shouldRefresh = false;
  public boolean isViewCreated = false;
  /**
   * True while a paging load is in flight; refreshCriteriaList returns early while it is set.
   */
  public boolean isLoadingMore = false;

  public PopupWindow confirmWindow;
  public ConfirmRemovalViewHolder confirmViewHolder;
  public RenderScript renderScript;
  public Unbinder unbinder;
  public EventTracker tracker;

  public TenantSearchCriteriaFragment() {
  }

  public static String getLogTag() {
    return TAG;
  }
  // ////////////////////////////////////////////
  // Override Android Life Cycle
  //
  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    tracker = new EventTracker(getContext());
    Log.d(TAG, "onCreate invoked");

    // This RenderScript context lives until onDestroy and is reused by every blur, so it must
    // exist before onViewCreated calls loadBackground.
    renderScript = RenderScript.create(getActivity());
    searchCriteriaList = new ArrayList<>();

    // Register EventBus
    EventBus.getInstance().register(this);

    setHasOptionsMenu(true);
  }

  @Override
  public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
    inflater.inflate(R.menu.search_criteria, menu);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    Log.d(TAG, "onCreateView invoked");
    View rootView = inflater.inflate(R.layout.fragment_tenant_search_criteria, container, false);

    // Create view binding.
    unbinder = ButterKnife.bind(this, rootView);

    // Link Fragment with Activity.
    TenantSearchCriteriaActivity activity = (TenantSearchCriteriaActivity) getActivity();
    // The host must be a TenantSearchCriteriaActivity or the cast above throws; installing the
    // toolbar here is what gives setupActionBar a non-null support action bar further down.
    activity.setSupportActionBar(mToolbar);

    // Set right after binding so async callbacks can tell the views are live; onDestroyView clears
    // it.
    isViewCreated = true;

    // Setup swipe refresh layout
    mSwipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
      @Override
      public void onRefresh() {
        refreshCriteriaList();
      }
    });
    mSwipeLayout.setColorScheme(android.R.color.holo_green_dark,
        android.R.color.holo_green_light,
        android.R.color.holo_green_dark,
        android.R.color.holo_green_light);

    // Create confirm removal window.
    createConfirmWindow();

    // Create search criteria list adapter.
    listAdapter = new TenantSearchCriteriaListAdapter(getActivity(), inflater, searchCriteriaList);
    // listAdapter must be assigned on the line above, because setupListView hands it to the list
    // view.
    setupListView();

    // When the controller reports a removed position, the item is taken out of searchCriteriaList
    // and itemCount becomes the new size. For example, removing position 1 from 3 criteria leaves
    // 2 and the empty view stays hidden, while removing the last one shows it.
    itemRemover = new MessageRemovalController(mListView,
        new MessageRemovalController.PagingListener() {
          @Override
          public void deleteAdapterItem(int pos) {
            // Delete item from adapter
            Log.d(getLogTag(), "deleteAdapterItemCallback : " + pos);
            searchCriteriaList.remove(pos);
            listAdapter.notifyDataSetChanged();
            listAdapter.logIdMap();

            // Update total item count
            itemCount = searchCriteriaList.size();
            refreshEmptyView();
          }

          @Override
          public long getItemIdForAnimation(int pos) {
            Log.d(getLogTag(), "getItemIdForAnimation : " + pos);
            return listAdapter.getAnimationId(pos);
          }

          @Override public void onRemovalStarted() {
            // Nothing to do.
          }

          @Override public void onExpandStateChanged(boolean isExpandMessageView) {
            // Nothing to do.
          }
        });

    // Configure action bar of main activity.
    setupActionBar();

    // Notify to re-create options menu.
    getActivity().invalidateOptionsMenu();

    // Update UI to loading state.
    if (isBusy) {
      // A detail lookup started before the view was recreated keeps isBusy set, so the new view
      // shows the spinner again.
      showLoading();
    }

    return rootView;
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    Log.d(TAG, "onDestroy invoked");

    // Unregister EventBus
    EventBus.getInstance().unregister(this);

    // Release the RenderScript context created in onCreate.
    renderScript.destroy();
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    Log.d(TAG, "onDestroyView invoked");

    // Unbind view.
    unbinder.unbind();
    // Cleared after unbind, so callbacks that arrive later skip view work instead of touching the
    // now-null fields.
    isViewCreated = false;

    // Dismiss and unbind confirm removal.
    dismissConfirmWindow();
    // Each onCreateView creates a new holder, so this unbinds each holder once; unbinding the same
    // holder again would throw.
    unbindConfirmRemoval();
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    return super.onOptionsItemSelected(item);
  }

  @Override
  public void onPause() {
    super.onPause();
    Log.d(TAG, "onPause invoked");
  }

  @Override
  public void onResume() {
    super.onResume();
    Log.d(TAG, "onResume invoked");

    Log.d(TAG, "mShouldRefresh : " + shouldRefresh);
    // The indicator is turned on first because refreshCriteriaList's success path turns it off,
    // and onLoadMoreItems skips paging while it is on.
    if (shouldRefresh) {
      mSwipeLayout.setRefreshing(true);
      refreshCriteriaList();

      // Reset flag
      shouldRefresh = false;
    }
  }

  @Override
  public void onStart() {
    super.onStart();
    Log.d(TAG, "onStart invoked");
  }

  @Override
  public void onStop() {
    super.onStop();
    Log.d(TAG, "onStop invoked");
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    Log.d(TAG, "onViewCreated invoked");

    loadBackground();

    // Update emptyView display
    updateEmptyView();
  }
  // ////////////////////////////////////////////

  public final void updateEmptyView() {
    // Needs mEmptyView bound; the success callbacks reach it only under their mListView check.
    if (itemCount == 0) {
      mEmptyView.setVisibility(View.VISIBLE);
    } else {
      mEmptyView.setVisibility(View.GONE);
    }
  }

  public final void setupListView() {

    // Set adapter to list view
    mListView.setAdapter(listAdapter);

    // Only allow loading more while the list is empty
    if (searchCriteriaList.size() == 0) {
      // With an empty list the paging list may ask for items, which triggers onLoadMoreItems; a
      // recreated view whose list is already filled skips that first fetch.
      mListView.setHasMoreItems(true);
    } else {
      mListView.setHasMoreItems(false);
    }

    // To load more search criteria per scroll
    mListView.setPagingableListener(new PagingListView.Pagingable() {
      @Override
      public void onLoadMoreItems() {

        // Skip loading while swipe refreshing
        if (mSwipeLayout.isRefreshing()) {
          // Finishing with false and null ends this paging round without adding rows or asking for
          // more, leaving the swipe refresh to fill the list.
          mListView.onFinishLoading(false, null);
          return;
        }

        // Set flag
        isLoadingMore = true;

        // Fetch saved search criteria list from API
        DataProvider.getInstance().getDefaultDataAPI().getSearchCriteriaList(null, new Callback<SearchCriteriaList>() {
          @Override
          public void success(SearchCriteriaList searchCriteriaList, Response response) {

            try {
              // Update completed!
              Log.d(getLogTag(), "getSearchCriteriaList success");
              // A response without results counts as an empty list, which sets itemCount to 0 and
              // shows the empty view.
              List<SearchCriteria> criteriaList = searchCriteriaList.getResults();
              if (criteriaList == null) {
                criteriaList = new ArrayList<>();
              }

              // Set data
              if (mListView != null) {
                // hasMoreItems is false, so the whole saved list arrives in this one call and the
                // list stops asking for further pages.
                mListView.onFinishLoading(false, criteriaList);

                // Update adapter
                listAdapter.refreshIdMap();

                // Update total item count
                itemCount = criteriaList.size();
                refreshEmptyView();

                // Reset flag
                isLoadingMore = false;

                // Dismiss confirm removal button.
                dismissPopup();
              }
            } catch (Exception e) {
              // Errors while applying the result to the UI are logged here rather than passed back
              // to Retrofit.
              e.printStackTrace();
              Log.w(getLogTag(), "Set data to UI failed.");
            }
          }

          @Override
          public void failure(RetrofitError error) {
            // Reset flag
            isLoadingMore = false;

            // isLoadingMore is reset before this check, so a load that fails after the view is
            // gone does not keep later refreshes blocked.
            if (!isViewCreated) return;

            mListView.onFinishLoading(false, null);

            // A login-required error closes this screen with a member-only toast; other errors are
            // left to SyvaTixErrorHandler.
            final SyvaTixErrorHandler handler =
                    new SyvaTixErrorHandler(TenantSearchCriteriaFragment.this.getActivity(),
                            TAG) {
              @Override
              public void onLoginIsRequired(String errorCode, String errorMessage, String errorMessageNext) {
                // Toast message
                Toast.makeText(TenantSearchCriteriaFragment.this.getActivity(),
                        R.string.toast_message_search_criteria_for_member_only,
                        Toast.LENGTH_SHORT).show();

                // Go back to previous page
                TenantSearchCriteriaFragment.this.getActivity().finish();
              }
            };
            handler.handle(error);
          }
        });
      }
    });
  }

  @Subscribe
  public void removeSearchCriteria(final RemoveSearchCriteriaEvent event) {
    Log.d(TAG, "removeSearchCriteria invoked");

    // Ignore click event if the item is now removing
    if (itemRemover.isRemoving()) {
      // A tap during a running removal is dropped rather than queued.
      return;
    }

    // Get the absolute screen position of the anchor view (i.e. top-left corner location)
    int[] firstItemScreenLocation = new int[2];
    // Fills the two-element array with the anchor's top-left in screen pixels; for example, an
    // anchor at 640,410 puts the popup's top-left at 640,410, over the anchor.
    event.anchorView.getLocationOnScreen(firstItemScreenLocation);
    final int x = firstItemScreenLocation[0];
    final int y = firstItemScreenLocation[1];
    Log.d(TAG, "Screen location : X = " + x + ", Y = " + y);
    Log.d(TAG, "Item position  = " + event.position);
    Log.d(TAG, "Item criteria ID  = " + event.criteriaId);

    // Show confirm window.
    showConfirmRemoval(x, y, new ConfirmRemovalViewHolder.ConfirmationListener() {
      @Override
      public void onConfirmed() {
        // Dismiss confirm removal.
        dismissPopup();

        // Notify message removal controller to remove the list item with animation.
        itemRemover.removeItem(event.itemView, event.position);

        // Remove the saved search criteria through API.
        DataProvider.getInstance().getDefaultDataAPI().removeSearchCriteria(null, String.valueOf(event.criteriaId), new Callback<SearchCriteriaDeleteResult>() {
          @Override
          public void success(SearchCriteriaDeleteResult searchCriteriaRemoveResult,
                              Response response) {
            Log.d(getLogTag(), "Remove criteria successfully : " + event.criteriaId);
          }

          @Override
          public void failure(RetrofitError error) {
            if (!isViewCreated) return;

            final SyvaTixErrorHandler handler =
                    new SyvaTixErrorHandler(TenantSearchCriteriaFragment.this.getActivity(),
                            TAG) {
                      @Override
                      public void onLoginIsRequired(String errorCode, String errorMessage, String errorMessageNext) {
                        // Toast message
                        Toast.makeText(TenantSearchCriteriaFragment.this.getActivity(),
                                R.string.toast_message_search_criteria_for_member_only,
                                Toast.LENGTH_SHORT).show();
                        
                        // Go back to previous page
                        TenantSearchCriteriaFragment.this.getActivity().finish();
                      }
                    };
            handler.handle(error);
          }
        });
      }
    });
  }

  /**
   * unbindHolder calls the holder's onConfirmed, which unbinds the popup's views, so this must run
   * at most once per holder.
   */
  public final void unbindConfirmRemoval() {
    // Unbind holder.
    ConfirmRemovalViewHolder.unbindHolder(confirmViewHolder);
  }

  @OnItemClick(R.id.listView)
  public void startSearchBySavedCriteria(int position) {
    // Ignore event if the item is now removing
    if (itemRemover.isRemoving()) {
      return;
    }

    // Ignore event if the fragment is busy.
    if (isBusy) {
      // isBusy is set while a criteria detail is being fetched, so a second tap gets this toast
      // instead of starting another lookup.
      Toast.makeText(getActivity(), getString(R.string.toast_message_busy), Toast.LENGTH_SHORT).show();
      return;
    }

    // Ignore invalid position.
    if (position < 0 || position >= listAdapter.getCount()) {
      // Positions outside 0 to getCount()-1 are ignored; for example, position 3 is ignored when
      // the adapter holds 3 rows.
      return;
    }

    // Go back to main screen and start to search.
    tracker.trackEvent("search_filter", "tap", "search_filter_matching_listing_go");
    // getItem returns Object, so the cast relies on the adapter holding SearchCriteria rows.
    SearchCriteria searchCriteria = (SearchCriteria) listAdapter.getItem(position);
    final long criteriaID = searchCriteria.getCriteriaID();
    Log.d(TAG, "criteriaID = " + criteriaID);

    // Change state.
    isBusy = true;

    // Update UI to loading state.
    showLoading();

    // Retrieve search criteria detail.
    DataProvider.getInstance().getDefaultDataAPI().getSearchCriteria(null, String.valueOf(criteriaID), new Callback<SearchCriteriaDetail>() {
      @Override
      public void success(SearchCriteriaDetail searchCriteria, Response response) {
        // Delay a little to show loading effect for user experience.
        new Handler().postDelayed(new Runnable() {
          @Override
          public void run() {
            // Change state.
            isBusy = false;

            // The 500 ms delay keeps isBusy set, so taps in that window get the busy toast. isBusy
            // is cleared before this view check, so a lookup that finishes after the view is gone
            // still frees the next tap.
            if (!isViewCreated) {
              Log.d(getLogTag(), "View is not injected, ignore.");
              return;
            }
            hideLoadingIndicator();

            // Save search criteria to prevent destroyed by activity.
            SearchParamsStore.saveSearchParams(SearchParamsStore.toSearchParams(searchCriteria));

            // Go to main search result screen.
            final Intent intent = new Intent(getActivity(), MainActivity.class);
            // If MainActivity is already in the task, CLEAR_TOP finishes the activities above it,
            // this screen included, and brings it forward.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            getActivity().overridePendingTransition(R.anim.move_in_right, R.anim.fade_back);
          }
        }, 500L);
      }

      @Override
      public void failure(RetrofitError error) {
        // Change state.
        isBusy = false;

        // isBusy is reset before the view check for the same reason as in success: a failed lookup
        // must not leave later taps blocked.
        if (!isViewCreated) return;

        hideLoadingIndicator();
        // This generic toast appears for every failure, before the handler's own reaction such as
        // the member-only toast.
        Toast.makeText(getActivity(),
                getString(R.string.toast_message_search_criteria_unable_to_get_search_criteria),
                Toast.LENGTH_SHORT).show();
        SyvaTixErrorHandler handler =
                new SyvaTixErrorHandler(TenantSearchCriteriaFragment.this.getActivity(),
                        TAG) {
          @Override
          public void onLoginIsRequired(String errorCode, String errorMessage, String errorMessageNext) {
            // Toast message
            Toast.makeText(TenantSearchCriteriaFragment.this.getActivity(),
                    R.string.toast_message_search_criteria_for_member_only,
                    Toast.LENGTH_SHORT).show();

            // Go back to previous page
            TenantSearchCriteriaFragment.this.getActivity().finish();
          }
        };
        handler.handle(error);
      }
    });
  }

  public final void dismissPopup() {
    // Dismiss confirm removal.
    dismissConfirmWindow();
  }

  public final void dismissConfirmWindow() {
    // confirmWindow is created in onCreateView, so this needs the view to have been created;
    // dismissing a popup that is not showing has no effect.
    confirmWindow.dismiss();
  }

  public final void loadBackground() {
    // Create target.
    backgroundTarget = new Target() {
      @Override
      public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom loadedFrom) {
        // The bitmap can arrive after onDestroyView has unbound mBackground, so it is dropped in
        // that case.
        if (!isViewCreated) return;
        applyBackground(bitmap);
      }

      @Override
      public void onBitmapFailed(Drawable errorDrawable) {
        // Nothing to do.
      }

      @Override
      public void onPrepareLoad(Drawable placeHolderDrawable) {
        // Nothing to do.
      }
    };

    // Load image.
    Picasso.with(getActivity()).load(R.drawable.bg_search).into(backgroundTarget);
  }

  public final void applyBackground(Bitmap bitmap) {
    // Blur the background.
    blurBackground(bitmap);
  }

  public final void blurBackground(Bitmap image) {
    // Uses the RenderScript context from onCreate, so this must not run after onDestroy destroys
    // it; the radius is passed unchanged to BitmapUtils.
    final Bitmap blurredImage = BitmapUtils.blur(renderScript, image, 15.0F);

    // Set result image to view.
    mBackground.setImageBitmap(blurredImage);
  }

  public final void hideLoadingView() {
    // Hide view.
    mCriteriaLoadingView.setVisibility(View.GONE);
  }

  public final void createConfirmWindow() {
    // View holder.
    confirmViewHolder = new ConfirmRemovalViewHolder(getActivity());

    // Popup window.
    confirmWindow = new PopupWindow(ConfirmRemovalViewHolder.getRootView(confirmViewHolder),
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT);
    // A background drawable plus focusable lets the popup close on an outside touch or the back
    // key, which fires the dismiss listener set in showConfirmRemoval.
    confirmWindow.setBackgroundDrawable(new BitmapDrawable());
    confirmWindow.setAnimationStyle(R.style.WindowFadeInOutAnimation);
    confirmWindow.setFocusable(true);
  }

  /**
   * Replaces the whole list with the server's saved criteria. It runs on a swipe, and from
   * onResume when shouldRefresh is set. While a paging load is in flight it returns early and
   * turns the indicator off, so the spinner does not stay on.
   */
  public final void refreshCriteriaList() {
    // Check is Load More state?
    if (isLoadingMore) {
      mSwipeLayout.setRefreshing(false);
      return;
    }

    Log.d(TAG, "Detected refreshing!");
    DataProvider.getInstance().getDefaultDataAPI().getSearchCriteriaList(null, new Callback<SearchCriteriaList>() {
      @Override
      public void success(SearchCriteriaList searchCriteriaList, Response response) {

        try {
          // Update completed!
          Log.d(getLogTag(), "getSearchCriteriaList success");
          List<SearchCriteria> criteriaList = searchCriteriaList.getResults();
          if (criteriaList == null) {
            criteriaList = new ArrayList<>();
          }

          // Set data
          if (mListView != null) {
            // The same list object is cleared and refilled rather than replaced, so it stays the
            // one passed to the adapter and used by deleteAdapterItem.
            TenantSearchCriteriaFragment.this.searchCriteriaList.clear();
            TenantSearchCriteriaFragment.this.searchCriteriaList.addAll(criteriaList);

            // Update adapter
            listAdapter.refreshIdMap();
            listAdapter.notifyDataSetChanged();

            // Update total item count
            itemCount = TenantSearchCriteriaFragment.this.searchCriteriaList.size();
            refreshEmptyView();

            // Reset already loaded
            mListView.setHasMoreItems(false);

            // Stop refreshing indicator.
            mSwipeLayout.setRefreshing(false);

            // Dismiss confirm removal button.
            dismissPopup();
          }
        } catch (Exception e) {
          e.printStackTrace();
          Log.w(getLogTag(), "Set data to UI failed.");
        }
      }

      @Override
      public void failure(RetrofitError error) {
        // Refresh has no busy flag to reset, so a failure after the view is gone simply returns.
        if (!isViewCreated) return;

        // Stop refreshing indicator.
        mSwipeLayout.setRefreshing(false);

        // Dismiss confirm removal button.
        dismissPopup();

        final SyvaTixErrorHandler handler =
                new SyvaTixErrorHandler(TenantSearchCriteriaFragment.this.getActivity(),
                        TAG) {
                  @Override
                  public void onLoginIsRequired(String errorCode, String errorMessage, String errorMessageNext) {
                    // Toast message
                    Toast.makeText(TenantSearchCriteriaFragment.this.getActivity(),
                            R.string.toast_message_search_criteria_for_member_only,
                            Toast.LENGTH_SHORT).show();
                    
                    // Go back to previous page
                    TenantSearchCriteriaFragment.this.getActivity().finish();
                  }
                };
        handler.handle(error);
      }
    });
  }

  public final void setupActionBar() {
    // getSupportActionBar is non-null only because onCreateView installed mToolbar first; calling
    // this earlier would fail.
    final ActionBar actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
    actionBar.setTitle(R.string.title_search_criteria);
    // The cast selects the overload that takes text rather than a string resource id, which clears
    // any subtitle.
    actionBar.setSubtitle((CharSequence) null);
    actionBar.setDisplayShowTitleEnabled(true);
    actionBar.setDisplayHomeAsUpEnabled(true);
  }

  public final void showLoading() {
    // Show view.
    mCriteriaLoadingView.setVisibility(View.VISIBLE);
  }

  public final void hideLoadingIndicator() {
    hideLoadingView();
  }

  public final void refreshEmptyView() {
    updateEmptyView();
  }

  public final void showConfirmRemoval(int screenX, int screenY, ConfirmRemovalViewHolder.ConfirmationListener listener) {
    // Avoid show again when dialog is showing.
    if (confirmWindow.isShowing()) {
      Log.w(TAG, "mConfirmRemovalWindow.isShowing()");
      return;
    }

    // Bind view holder.
    ConfirmRemovalViewHolder.showHolder(confirmViewHolder);
    // This listener replaces any earlier one; the dismiss listener below clears it when the popup
    // closes, so no listener outlives the popup it was set for.
    confirmViewHolder.setListener(listener);

    // Show popup window.
    // Set the location of the window on the screen
    final View rootView = getActivity().getWindow().getDecorView();
    // The popup is positioned from the screen's top-left, so the x and y from getLocationOnScreen
    // place it exactly over the row's anchor view.
    confirmWindow.showAtLocation(rootView, Gravity.TOP | Gravity.LEFT, screenX, screenY);
    confirmWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
      @Override
      public void onDismiss() {
        ConfirmRemovalViewHolder.clearHolderListener(confirmViewHolder);
      }
    });
  }

  /**
   * Owns the popup's inflated view and its ButterKnife binding. The fragment reaches it through
   * the static helpers, and the stored listener is the only link from a tap back to the pending
   * removal.
   */
  public static class ConfirmRemovalViewHolder {
    public Activity activity;
    public Unbinder unbinder;
    public View rootView;

    @BindView(R.id.imageView_confirmation)
    public ImageView confirmation;

    public ConfirmationListener listener;

    public ConfirmRemovalViewHolder(Activity activity) {
      this.activity = activity;
      inflateView();
    }

    public static View getRootView(ConfirmRemovalViewHolder holder) {
      return holder.rootView;
    }

    public static void showHolder(ConfirmRemovalViewHolder holder) {
      holder.onShown();
    }

    public static void clearHolderListener(ConfirmRemovalViewHolder holder) {
      holder.clearListener();
    }

    public static void unbindHolder(ConfirmRemovalViewHolder holder) {
      holder.onConfirmed();
    }

    public final void onShown() {
      // Ready to show
    }

    @OnClick(R.id.imageView_confirmation)
    public void onConfirmationClicked() {
      // The listener is null after the popup was dismissed, and then the tap does nothing.
      if (listener != null) {
        listener.onConfirmed();
      }
    }

    /**
     * The binding's unbind throws if called twice, so this runs once per holder, from
     * onDestroyView through unbindHolder.
     */
    public final void onConfirmed() {
      // Unbind view.
      unbinder.unbind();
    }

    public final void inflateView() {
      LayoutInflater inflater = activity.getLayoutInflater();
      // Inflated without a parent because the view becomes the PopupWindow's content, sized by the
      // window's WRAP_CONTENT parameters.
      rootView = inflater.inflate(R.layout.view_tenant_search_criteria_confirm_removal, null);
      unbinder = ButterKnife.bind(this, rootView);
    }

    public final void clearListener() {
      listener = null;
    }

    public void setListener(ConfirmationListener listener) {
      this.listener = listener;
    }

    public interface ConfirmationListener {
      void onConfirmed();
    }
  }
}
