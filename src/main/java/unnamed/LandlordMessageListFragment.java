/*
 * Shows the landlord's messages as a paged list and reacts to event-bus events for calling a
 * contact and removing a message. loadMessages installs a pager that fetches at most 25 messages
 * per request, starting at the adapter's current count. Each page refreshes mMaxCount and
 * mCreated, the flag for whether more pages remain. Once rows exist, the pager also shows a
 * single-shot showcase hint over the first row. Removal runs in two steps: onRemoveMessage asks
 * for confirmation at the row's screen position, and onPageLoaded drops a message from mMessages
 * before asking the server to delete it by ID. Network callbacks do nothing while mPaused is set.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.github.amlcurran.showcaseview.ShowcaseView;
import com.github.amlcurran.showcaseview.targets.ViewTarget;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.syvatix.rent.app.LandlordMessageManagementActivity;
import com.syvatix.rent.app.MainApplication;
import com.syvatix.rent.app.R;
import com.syvatix.rent.app.fragment.LandlordMessageManagementBaseChildFragment;
import com.syvatix.rent.app.model.DataProvider;
import com.syvatix.rent.app.model.SyvaTixAPI;
import com.syvatix.rent.app.model.SyvaTixErrorHandler;
import com.syvatix.rent.app.model.gson.Result;
import com.syvatix.rent.app.model.gson.landlord.LandlordMessage;
import com.syvatix.rent.app.model.gson.landlord.LandlordMessages;
import com.syvatix.rent.app.widget.InformationDialogWrapper;
import com.paging.listview.PagingListView;
import com.squareup.otto.Subscribe;

import java.util.List;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class LandlordMessageListFragment extends LandlordMessageManagementBaseChildFragment
{
    /**
     * Log tag for the position lines written in onRemoveMessage.
     */
    public static final String TAG5 = LandlordMessageListFragment.class.getSimpleName();

    /**
     * Created in onCreate and used when a call is confirmed, so it is null until onCreate has run.
     */
    public EventTracker eventTracker;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Set right after the base attach, so the list type is fixed before onCreate and view
        // creation.
        mListType = 0;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        eventTracker = new EventTracker(getContext());

    }

    @Subscribe
    public void onMobileCall(final MobileCallEvent event) {
        // Only action 0 opens a dialog, and only when none is open; onDismiss clears mLoginDialog,
        // so at most one call dialog exists at a time.
        if (event.getAction() == 0 && mLoginDialog == null) {
            final String phone = event.getPhoneNumber();
            final String name = event.getName();
            final long placeId = event.getPlaceId();

            InformationDialogWrapper.InformationDialogListener listener = new InformationDialogWrapper.InformationDialogListener() {
                @Override
                public void onCancel() {
                    mLoginDialog.dismiss();
                }

                @Override
                public void onConfirm() {

                    // The call is placed only when the activity reports call permission and a
                    // number exists. ACTION_CALL dials directly, then the place, name and number
                    // are logged. The dialog is dismissed in every case.
                    if (((LandlordMessageManagementActivity) getActivity()).ensureCallPermission() && phone != null) {
                        eventTracker.trackEvent("landlord_message_manage", "tap", "landlord_message_manage_open_call");
                        Intent intent = new Intent(Intent.ACTION_CALL);
                        intent.setData(Uri.parse("tel:" + phone));
                        startActivity(intent);
                        sendCallLog(placeId, name, phone);
                    }

                    mLoginDialog.dismiss();
                }

                @Override
                public void onDismiss(InformationDialogWrapper.InformationDialogReason informationDialogReason) {
                    // Clearing the field is what lets the next call event open a new dialog.
                    mLoginDialog = null;
                }
            };

            InformationDialogWrapper confirmDialog = new InformationDialogWrapper(getActivity(), listener);
            confirmDialog.setTitleResId(R.string.title_house_detail_contact_phone_call_dialog);

            mLoginDialog = new DialogPresenter(getActivity(), confirmDialog);
            mLoginDialog.setCancelable(false);
            mLoginDialog.create();

            // The phone number becomes the dialog body, set after create() and before show().
            confirmDialog.setContent(phone);
            mLoginDialog.show();
        }
    }

    @Subscribe
    public void onRemoveMessage(final MessageRemovalEvent event) {
        // Only removal mode 0 is handled; other modes are ignored.
        if (event.mode == 0) {
            // Removal is ignored while another row is being removed, so the item's position cannot
            // shift under the request.
            if (mPagingController.isRemoving()) {
                return;
            }

            // get view position
            int[] location = new int[2];
            // getLocationOnScreen fills [x, y] with the anchor's top-left corner in screen pixels;
            // the confirmation popup is placed there.
            event.anchorView.getLocationOnScreen(location);

            int X = location[0];
            int Y = location[1];

            Log.d(TAG5, "Screen location : X = " + X + ", Y = " + Y);

            Log.d(TAG5, "Item position  = " + event.position);

            // show confirm
            showConfirmation(X, Y, new ConfirmRemovalViewHolder.OnConfirmListener() {
                @Override
                public void onConfirm() {
                    dismissConfirmation();
                    // The popup is closed first, then the controller gets the row view and its
                    // position from the event.
                    mPagingController.removeItem(event.itemView, event.position);
                }
            });
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Sends one screen-view hit each time the view is created.
        Tracker tracker = ((MainApplication) getActivity().getApplication()).getTracker(MainApplication.TrackerName.APP_TRACKER);
        tracker.setScreenName("/landlord/message_manage/publishing");
        tracker.send(new HitBuilders.AppViewBuilder().build());
    }

    @Override
    public void loadMessages() {
        super.loadMessages();

        // The first call to the pager is allowed only if the last known state said more messages
        // remain.
        mListView.setHasMoreItems(mCreated);
        mListView.setPagingableListener(new PagingListView.Pagingable() {
            @Override
            public void onLoadMoreItems() {
                // The current row count is the server offset of the next page.
                final int loaded = mAdapter.getCount();

                if (loaded < mMaxCount) {
                    // The page size is the number of remaining messages, capped at 25. For
                    // example, with mMaxCount 60 and 50 loaded it is 10; with 0 loaded it is 60,
                    // clamped to 25.
                    int pageSize = mMaxCount - loaded;
                    if (pageSize > 25) {
                        pageSize = 25;
                    }

                    SyvaTixAPI api = DataProvider.getInstance().getDefaultDataAPI();
                    // With no API available, no request is made.
                    if (api == null) {
                        return;
                    }

                    // Requests pageSize messages beginning at offset loaded.
                    api.getLandlordMessages(null, loaded, pageSize, 1, new Callback<LandlordMessages>() {
                        @Override
                        public void success(LandlordMessages result, Response response) {
                            // Results that arrive while paused are dropped without touching the
                            // list.
                            if (mPaused) {
                                return;
                            }

                            dismissConfirmation();

                            // The total is re-read from every response, so the paging bound
                            // follows server changes.
                            mMaxCount = result.getTotal();

                            List<LandlordMessage> messages = result.getResults();
                            // For example, with loaded 25, 25 received and total 60: 50 < 60, so
                            // another page is allowed. With total 50 the flag becomes false.
                            mCreated = loaded + messages.size() < mMaxCount;

                            // Hands the new messages and the has-more flag to the paging list,
                            // which also ends its loading state.
                            mListView.onFinishLoading(mCreated, messages);

                            // The adapter's ID map is rebuilt from the changed item set before the
                            // views are refreshed.
                            mAdapter.rebuildIdMap();
                            mAdapter.notifyDataSetChanged();
                            noDataView.setVisibility(mMessages.size() == 0 ? View.VISIBLE : View.GONE);

                            if (mMessages.size() > 0) {
                                // The first row is built and measured off-screen only to learn its
                                // height. The hint anchor is then placed at the list's right edge,
                                // one row height plus its own height down.
                                View view = mAdapter.getView(0, null, mListView);

                                if (view != null) {
                                    view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);

                                    showCaseViewAnchor.setX(mListView.getWidth() - showCaseViewAnchor.getWidth());
                                    showCaseViewAnchor.setY(view.getMeasuredHeight() + showCaseViewAnchor.getHeight());
                                    ShowcaseView.Builder showcaseBuilder = new ShowcaseView.Builder(getActivity(), true);
                                    showcaseBuilder.setTarget(new ViewTarget(showCaseViewAnchor));
                                    showcaseBuilder.setContentTitle(R.string.title_showcase_landlord_management_delete_message);
                                    // With single-shot ID 103, ShowcaseView shows this hint only
                                    // once.
                                    showcaseBuilder.singleShot(103);
                                    showcaseBuilder.setStyle(R.style.CustomShowcaseTheme_Landlord);
                                    showcaseBuilder.build();
                                }
                            }
                        }

                        @Override
                        public void failure(RetrofitError e) {
                            if (mPaused) {
                                return;
                            }

                            dismissConfirmation();

                            // A failed page ends loading and reports that no more items remain.
                            mListView.onFinishLoading(false, null);

                            // check error reason
                            SyvaTixErrorHandler errorHandler = new SyvaTixErrorHandler(getActivity()) {
                                @Override
                                public void onLoginIsRequired(String defaultMessage, String topMessage, String bottomMessage) {
                                    // When login is required, the list is emptied and the empty
                                    // view is shown.
                                    mMessages.clear();
                                    mAdapter.notifyDataSetChanged();
                                    noDataView.setVisibility(View.VISIBLE);
                                }
                            };

                            errorHandler.handle(e);
                        }
                    });
                } else {
                    // Every message is already loaded, so loading ends with no more pages.
                    mListView.onFinishLoading(false, null);
                }
            }
        });
    }

    @Override
    public void onPageLoaded(int page) {
        // remove at current
        final long id = mMessages.get(page).getMessageID();
        mMessages.remove(page);
        mAdapter.notifyDataSetChanged();

        mAdapter.logIdMap();

        SyvaTixAPI api = DataProvider.getInstance().getDefaultDataAPI();
        if (api == null) {
            return;
        }

        // The row is removed locally before the server is asked. On success nothing more happens;
        // on failure a login dialog appears if login is required, and other errors go to the
        // default handler.
        api.removeMessage(null, id, new Callback<Result>() {
            @Override
            public void success(Result result, Response response) {
                if (mPaused) {
                    return;
                }
            }

            @Override
            public void failure(RetrofitError e) {
                if (mPaused) {
                    return;
                }

                // check error reason
                SyvaTixErrorHandler errorHandler = new SyvaTixErrorHandler(getActivity()) {
                    @Override
                    public void onLoginIsRequired(String defaultMessage, String topMessage, String bottomMessage) {
                        showLoginDialog();
                    }
                };

                errorHandler.handle(e);
            }
        });
    }

}
