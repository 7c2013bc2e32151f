/*
 * Lists landlord messages of list type 1 and pages them from the server up to 25 at a time. It
 * also handles two bus events: a phone-call request that asks for confirmation before dialing, and
 * a removal request that asks for confirmation at the tapped item's screen position. It shares
 * state with its base class: mMessages and mAdapter hold the rows, mMaxCount is the server's
 * total, mCreated tells whether more pages remain, mPaused drops late callbacks, and mLoginDialog
 * holds the open call dialog. onCreate must run before a call is confirmed, because the confirm
 * handler uses the tracker that onCreate builds.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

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

public class ClosedMessageFragment extends LandlordMessageManagementBaseChildFragment {

	public static final String TAG4 = ClosedMessageFragment.class.getSimpleName();

	// ==================================================================
	//
	// == Fragment lifecycle methods.
	//
	// ==================================================================

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// Set in onAttach so the base class field holds this list's type before onCreate and
		// onViewCreated run.
		super.mListType = 1;
	}

    /**
     * Null until onCreate; the call dialog's confirm handler reads it through getEventTracker.
     */
    public EventTracker eventTracker;

    public static EventTracker getEventTracker(ClosedMessageFragment fragment) {
        return fragment.eventTracker;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Init an event tracker.
        eventTracker = new EventTracker(getContext());
    }

	// ==================================================================
	//
	// == Event handler methods.
	//
	// ==================================================================

    @Subscribe
    public void onMobileCall(MobileCallEvent event) {
        int callType = event.getAction();

        // Only action 1 opens a dialog, and only while none is showing; onDismiss resets
        // mLoginDialog to null, so further events are ignored until the open dialog closes.
        if (callType == 1 && mLoginDialog == null) {
            final String phoneNumber = event.getPhoneNumber();
            final String displayName = event.getName();
            // The event's place id is what sendCallLog receives as the message id.
            final long messageId = event.getPlaceId();

            InformationDialogWrapper informationDialogWrapper = new InformationDialogWrapper(
                    getActivity(),
                    new InformationDialogWrapper.InformationDialogListener() {

                        @Override
                        public void onCancel() {
                            mLoginDialog.dismiss();
                        }

                        @Override
                        public void onConfirm() {
                            // Dials only when the activity's permission check passes and a number
                            // exists; the dialog is dismissed in either case.
                            if (((LandlordMessageManagementActivity) getActivity()).ensureCallPermission() && phoneNumber != null)
                            {
                                getEventTracker(ClosedMessageFragment.this).trackEvent(
                                    "landlord_message_manage",
                                    "tap",
                                    "landlord_message_manage_close_call");
                                // ACTION_CALL places the call directly, and the platform requires
                                // the CALL_PHONE permission for it.
                                Intent intent = new Intent(Intent.ACTION_CALL);
                                intent.setData(Uri.parse("tel:" + phoneNumber));
                                startActivity(intent);
                                sendCallLog(messageId, displayName, phoneNumber);
                            }

                            mLoginDialog.dismiss();
                        }

                        @Override
                        public void onDismiss(InformationDialogWrapper.InformationDialogReason reason) {
                            // Clearing the field here is what lets the next call event open a new
                            // dialog.
                            mLoginDialog = null;
                        }

                    });
            informationDialogWrapper.setTitleResId(R.string.title_house_detail_contact_phone_call_dialog);
            mLoginDialog = new DialogPresenter(getActivity(), informationDialogWrapper);
            mLoginDialog.setCancelable(false);
            mLoginDialog.create();
            informationDialogWrapper.setContent(phoneNumber);
            mLoginDialog.show();
        }
    }

    @Subscribe
	public void onRemoveMessage(final MessageRemovalEvent event) {
		int eventAction = event.mode;

		// Only mode 1 is handled, and taps are ignored while the paging controller is still
		// removing an item.
		if (eventAction == 1) {
			if (mPagingController.isRemoving())
				return;

			int[] loc = new int[2];
			// The anchor view's on-screen position, not its list position, places the confirmation
			// popup.
			event.anchorView.getLocationOnScreen(loc);

			int referenceX = loc[0];
			int referenceY = loc[1];

			Log.d(TAG4, "Screen location : X = " + referenceX + "" + referenceY);
			Log.d(TAG4, "Item position  = " + event.position);

			showConfirmation(referenceX, referenceY, new LandlordMessageManagementBaseChildFragment.ConfirmRemovalViewHolder.OnConfirmListener() {

				@Override
				public void onConfirm() {
					// Removal runs only after the user confirms, and the popup is closed first.
					dismissConfirmation();
					mPagingController.removeItem(event.itemView, event.position);
				}

			});
		}
	}

	// ==================================================================
	//
	// == Override superclass methods.
	//
	// ==================================================================

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		// Sends one screen-view hit each time the view is created, so coming back to this fragment
		// counts again.
		MainApplication application = (MainApplication) getActivity().getApplication();
		Tracker tracker = application.getTracker(MainApplication.TrackerName.APP_TRACKER);
		tracker.setScreenName("/landlord/message_manage/closed");
		tracker.send(new HitBuilders.AppViewBuilder().build());
	}

	// ==================================================================
	//
	// == Override LandlordMessageManagementBaseChildFragment superclass methods.
	//
	// ==================================================================

	@Override
	public void loadMessages() {
		super.loadMessages();

		// mCreated doubles as the has-more flag; the listener below updates it after each page.
		mListView.setHasMoreItems(mCreated);
		mListView.setPagingableListener(new PagingListView.Pagingable() {

			@Override
			public void onLoadMoreItems() {
				// The adapter's row count is the offset of the next page. For example, with
				// mMaxCount 60 and 50 rows the request asks for 10; with 0 rows the 60 is capped
				// to 25.
				final int offset = mAdapter.getCount();

				if (offset < mMaxCount) {
					int limit = mMaxCount - offset;
					if (limit > 25) limit = 25;

					// Get us a data API instance.
					SyvaTixAPI dataAPI = DataProvider.getInstance().getDefaultDataAPI();
					// Without an API instance no request is made.
					if (dataAPI == null) return;

					// Load more landlord messages from the server.
					dataAPI.getLandlordMessages(null, offset, limit, 2, new Callback<LandlordMessages>() {

						@Override
						public void success(LandlordMessages result, Response response) {
							// Results that arrive after the fragment paused are dropped and leave
							// the list untouched.
							if (mPaused) return;
							dismissConfirmation();


							// ---------------------------------------------------------------------------------
							// (1) update max count for future page loadings
							// ---------------------------------------------------------------------------------
							mMaxCount = result.getTotal();

							// ---------------------------------------------------------------------------------
							// (2) check if more page should be loaded
							// ---------------------------------------------------------------------------------
							List<LandlordMessage> messages = result.getResults();

							// For example, offset 25 plus 25 fetched is 50; against a total of 60
							// more pages remain, against a total of 50 paging stops.
							int totalLengthAfterFetch = offset + messages.size();
							if (totalLengthAfterFetch < mMaxCount) {
								mCreated = true;
							} else {
								mCreated =  false;
							}
							// Hands the new page and the has-more flag to the paging list.
							mListView.onFinishLoading(mCreated, messages);



							// ---------------------------------------------------------------------------------
							// (3) update list UI
							// ---------------------------------------------------------------------------------
							mAdapter.rebuildIdMap();
							mAdapter.notifyDataSetChanged();
							// The empty view shows only when no messages remain after the load.
							noDataView.setVisibility(mMessages.size() != 0 ? View.GONE : View.VISIBLE);


						}

						@Override
						public void failure(RetrofitError error) {
							if (mPaused) return;
							dismissConfirmation();
							// Reports no more pages and no new rows, so a failed load ends paging.
							mListView.onFinishLoading(false, null);

							SyvaTixErrorHandler errorHandler = new SyvaTixErrorHandler(getActivity()) {

								@Override
								public void onLoginIsRequired(
										String errorStatusMessage,
										String errorMessage,
										String errorCode) {
									// When login is required, the list is emptied and the empty
									// view shown instead of keeping the old rows.
									mMessages.clear();
									mAdapter.notifyDataSetChanged();
									noDataView.setVisibility(View.VISIBLE);
								}

							};
							errorHandler.handle(error);
						}

					});
				} else {
					// Stop the loading animation
					mListView.onFinishLoading(false, null);
				}
			}

		});
	}

	@Override
	public void onPageLoaded(int i) {
		// The id is read before remove(i) shifts the list.
		long id = mMessages.get(i).getMessageID();

		// Remove from the list and update UI.
		mMessages.remove(i);
		// The row is removed locally first; a failed server call does not put it back.
		mAdapter.notifyDataSetChanged();
		mAdapter.logIdMap();

		// Get us a data API instance.
		SyvaTixAPI dataAPI = DataProvider.getInstance().getDefaultDataAPI();
		// Without an API instance the removal stays local only.
		if (dataAPI == null) return;

		// Remove the message from remote server.
		dataAPI.removeMessage(null, id, new Callback<Result>() {

			@Override
			public void success(Result result, Response response) {
				// Successfully removed, well, silently.
				if (mPaused) return;
			}

			@Override
			public void failure(RetrofitError error) {
				// Failures after pause are ignored; otherwise a login-required error opens the
				// login dialog and other errors get SyvaTixErrorHandler's default handling.
				if (mPaused) return;

				SyvaTixErrorHandler handler = new SyvaTixErrorHandler(getActivity()) {

					@Override
					public void onLoginIsRequired(String errorCode,
							String errorMessage, String errorTitle) {
						showLoginDialog();
					}

				};
				handler.handle(error);
			}

		});
	}

}
