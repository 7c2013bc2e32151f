package com.syvatix.rent.app.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.paging.listview.PagingListView;
import com.syvatix.rent.app.LandlordMessageManagementListAdapter;
import com.syvatix.rent.app.MemberSyvaTixLoginActivity;
import com.syvatix.rent.app.R;
import com.syvatix.rent.app.model.DataProvider;
import com.syvatix.rent.app.model.LocationDataProvider;
import com.syvatix.rent.app.model.SyvaTixAPI;
import com.syvatix.rent.app.model.gson.CallLog;
import com.syvatix.rent.app.model.gson.Result;
import com.syvatix.rent.app.model.gson.landlord.LandlordMessage;
import com.syvatix.rent.app.widget.LoginDialogWrapper;

import java.util.ArrayList;
import java.util.List;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

import unnamed.BusProvider;
import unnamed.DialogPresenter;
import unnamed.MessageRemovalController;

/**
 * One tab of the message management pager: a paged list of the tenants' messages on the
 * landlord's houses (mListType 0 published, 1 closed, set by the subclass in onAttach).
 * Subclasses install the page loader in loadMessages and delete a message in onPageLoaded once
 * its row has animated out.
 */
public class LandlordMessageManagementBaseChildFragment extends Fragment {
    public static final String TAG = LandlordMessageManagementBaseChildFragment.class.getSimpleName();

    public int mListType;
    /**
     * Whether more messages can be loaded; the first page always can.
     */
    public boolean mCreated = true;
    /**
     * Total on the server, known after the first page.
     */
    public int mMaxCount = Integer.MAX_VALUE;
    /**
     * The adapter's own list: loaded pages are appended to it.
     */
    public List<LandlordMessage> mMessages;
    /**
     * True between onPause and onResume; load callbacks drop their results meanwhile.
     */
    public boolean mPaused = false;
    public boolean mLoadDropped = false;

    public DialogPresenter mLoginDialog;
    public MessageRemovalController mPagingController;
    public LandlordMessageManagementListAdapter mAdapter;
    public ConfirmRemovalViewHolder confirmation;

    public PagingListView mListView;
    public View noDataView;
    public View showCaseViewAnchor;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mMessages = new ArrayList<>();
        BusProvider.getInstance().register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_landlord_message_management_child, container, false);
        mListView = rootView.findViewById(R.id.listView);
        noDataView = rootView.findViewById(R.id.layout_no_data);
        showCaseViewAnchor = rootView.findViewById(R.id.view_showcase_anchor_1);

        mAdapter = new LandlordMessageManagementListAdapter(getActivity(), inflater, mMessages, mListType);
        mListView.setAdapter(mAdapter);
        mPagingController = new MessageRemovalController(mListView, new MessageRemovalController.PagingListener() {
            @Override
            public void deleteAdapterItem(int position) {
                onPageLoaded(position);
            }

            @Override
            public long getItemIdForAnimation(int position) {
                return mAdapter.getAnimationItemId(position);
            }

            @Override
            public void onLoadMore(boolean autoload) {
                noDataView.setVisibility(View.VISIBLE);
            }
        });
        confirmation = new ConfirmRemovalViewHolder(getActivity());
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        loadMessages();
    }

    @Override
    public void onResume() {
        super.onResume();
        mPaused = false;
        // A page answered while paused was dropped; the list asks for it again on its next layout.
        if (mLoadDropped) {
            mLoadDropped = false;
            mListView.setIsLoading(false);
            mListView.requestLayout();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        mPaused = true;
        mLoadDropped = mListView.isLoading();
        dismissConfirmation();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        dismissConfirmation();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        BusProvider.getInstance().unregister(this);
    }

    /**
     * Subclasses install the page loader on mListView, which asks for the first page when shown.
     */
    public void loadMessages() {
        noDataView.setVisibility(View.GONE);
    }

    /**
     * Called when the row at position has animated out; subclasses drop the message and delete
     * it on the server.
     */
    public void onPageLoaded(int position) {
    }

    public final void showConfirmation(int x, int y, ConfirmRemovalViewHolder.OnConfirmListener listener) {
        confirmation.show(getActivity().getWindow().getDecorView(), x, y, listener, null);
    }

    public final void dismissConfirmation() {
        if (confirmation != null) {
            confirmation.dismiss();
        }
    }

    /**
     * Logs the landlord's call (role 1) to a tenant about house rentId, with the place the call
     * was made from.
     */
    public final void sendCallLog(long rentId, String name, String phone) {
        SyvaTixAPI api = DataProvider.getInstance().getDefaultDataAPI();
        if (api == null) {
            return;
        }
        double[] location = LocationDataProvider.getInstance().getCurrentLocation();
        String latitude = "0.0";
        String longitude = "0.0";
        String altitude = "0.0";
        if (location != null) {
            latitude = Double.toString(location[0]);
            longitude = Double.toString(location[1]);
            altitude = Double.toString(location[2]);
        }
        CallLog callLog = new CallLog();
        callLog.setRentID(rentId);
        callLog.setRole(1L);
        callLog.setNameShow(name);
        callLog.setPhone(phone);
        api.sendCallLog(null, latitude, longitude, altitude, callLog, new Callback<Result>() {
            @Override
            public void success(Result result, Response response) {
                Log.i(TAG, "sendCallLog success; message = " + result.getMessage());
            }

            @Override
            public void failure(RetrofitError error) {
                Log.i(TAG, "sendCallLog failure; message = " + error.getMessage());
            }
        });
    }

    public final void showLoginDialog() {
        if (mLoginDialog != null) {
            return;
        }
        LoginDialogWrapper wrapper = new LoginDialogWrapper(getActivity(), new LoginDialogWrapper.LoginDialogListener() {
            @Override
            public void onConfirm() {
                Intent intent = new Intent(getActivity(), MemberSyvaTixLoginActivity.class);
                intent.putExtra("SYVATIX_MEMBER_FRAG", 1);
                startActivity(intent);
                getActivity().overridePendingTransition(R.anim.move_in_right, R.anim.fade_back);
                mLoginDialog.dismiss();
            }

            @Override
            public void onCancel() {
                mLoginDialog.dismiss();
            }

            @Override
            public void onDismiss(LoginDialogWrapper.LoginDialogReason reason) {
                mLoginDialog = null;
            }
        });
        mLoginDialog = new DialogPresenter(getActivity(), wrapper);
        mLoginDialog.setCancelable(false);
        mLoginDialog.create();
        mLoginDialog.show();
    }

    /**
     * The removal confirmation of the rent lists, with its listener under the name the message
     * lists use.
     */
    public static class ConfirmRemovalViewHolder extends LandlordRentManagementBaseChildFragment.ConfirmRemovalViewHolder {

        public interface OnConfirmListener extends ConfirmationListener {
        }

        public ConfirmRemovalViewHolder(Activity activity) {
            super(activity);
        }
    }
}
