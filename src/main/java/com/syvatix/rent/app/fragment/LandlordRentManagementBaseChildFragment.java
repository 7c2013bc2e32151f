package com.syvatix.rent.app.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.paging.listview.PagingListView;
import com.syvatix.rent.app.LandlordRentManagementListAdapter;
import com.syvatix.rent.app.MemberSyvaTixLoginActivity;
import com.syvatix.rent.app.R;
import com.syvatix.rent.app.model.gson.landlord.House;
import com.syvatix.rent.app.widget.LoginDialogWrapper;

import java.util.ArrayList;
import java.util.List;

import unnamed.BusProvider;
import unnamed.DialogPresenter;
import unnamed.DismissListener;
import unnamed.MessageRemovalController;

/**
 * One tab of the rent management pager: a swipe-refreshable list of the landlord's houses in one
 * state (listMode 0 published, 1 executed, 2 closed, set by the subclass in onAttach). Subclasses
 * load the list in setupViews (first load, and after a new sort) and reloadData (pull to refresh,
 * or a refresh left pending while the tab was paused), and delete a house in removeItem once its
 * row has animated out.
 */
public class LandlordRentManagementBaseChildFragment extends Fragment {

    public enum LoadState {
        Idle,
        Loading
    }

    public LoadState loadState = LoadState.Idle;
    public int listMode;
    public String sortKey;
    /**
     * Set by bus events while results can't be shown; onResume then reloads.
     */
    public boolean refreshPending = false;
    /**
     * True between onPause and onResume; load callbacks drop their results meanwhile.
     */
    public boolean paused = false;

    public List<House> houses;
    public LandlordRentManagementListAdapter adapter;
    public Handler handler;
    public DialogPresenter loginDialog;
    public MessageRemovalController listHelper;
    public ConfirmRemovalViewHolder confirmRemoval;

    public SwipeRefreshLayout mSwipeLayout;
    public PagingListView mListView;
    public View progressView;
    public View noDataView;
    public TextView textViewNoData;
    public View showCaseViewAnchor1;
    public View showCaseViewAnchor2;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        houses = new ArrayList<>();
        handler = new Handler();
        BusProvider.getInstance().register(this);
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_landlord_rent_management_child, container, false);
        mSwipeLayout = rootView.findViewById(R.id.swipe_container);
        mListView = rootView.findViewById(R.id.listView);
        progressView = rootView.findViewById(R.id.layout_loading);
        noDataView = rootView.findViewById(R.id.layout_no_data);
        textViewNoData = rootView.findViewById(R.id.textView_no_data);
        showCaseViewAnchor1 = rootView.findViewById(R.id.view_showcase_anchor_1);
        showCaseViewAnchor2 = rootView.findViewById(R.id.view_showcase_anchor_2);

        mSwipeLayout.setColorSchemeResources(android.R.color.holo_green_dark,
                android.R.color.holo_green_light,
                android.R.color.holo_green_dark,
                android.R.color.holo_green_light);
        mSwipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                reloadData();
            }
        });

        adapter = new LandlordRentManagementListAdapter(getActivity(), inflater, houses, listMode);
        mListView.setHasMoreItems(false);
        mListView.setAdapter(adapter);
        listHelper = new MessageRemovalController(mListView, new MessageRemovalController.PagingListener() {
            @Override
            public void deleteAdapterItem(int position) {
                removeItem(position);
            }

            @Override
            public long getItemIdForAnimation(int position) {
                return adapter.getAnimationItemId(position);
            }

            @Override
            public void onLoadMore(boolean autoload) {
                noDataView.setVisibility(View.VISIBLE);
            }
        });
        confirmRemoval = new ConfirmRemovalViewHolder(getActivity());
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupViews();
    }

    @Override
    public void onResume() {
        super.onResume();
        paused = false;
        if (refreshPending) {
            mSwipeLayout.setRefreshing(true);
            reloadData();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        paused = true;
        // A load answered while paused is dropped, so it is done again on resume.
        if (loadState == LoadState.Loading) {
            refreshPending = true;
        }
        dismissConfirmRemoval();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        dismissConfirmRemoval();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        BusProvider.getInstance().unregister(this);
    }

    /**
     * First load: subclasses show the progress view and fetch their list.
     */
    public void setupViews() {
        noDataView.setVisibility(View.GONE);
    }

    /**
     * Reload behind the swipe spinner; it satisfies any pending refresh.
     */
    public void reloadData() {
        refreshPending = false;
    }

    /**
     * Called when the row at position has animated out; subclasses drop the house and delete it
     * on the server.
     */
    public void removeItem(int position) {
    }

    public final void showLoginDialog() {
        if (loginDialog != null) {
            return;
        }
        LoginDialogWrapper wrapper = new LoginDialogWrapper(getActivity(), new LoginDialogWrapper.LoginDialogListener() {
            @Override
            public void onConfirm() {
                Intent intent = new Intent(getActivity(), MemberSyvaTixLoginActivity.class);
                intent.putExtra("SYVATIX_MEMBER_FRAG", 1);
                startActivity(intent);
                getActivity().overridePendingTransition(R.anim.move_in_right, R.anim.fade_back);
                loginDialog.dismiss();
            }

            @Override
            public void onCancel() {
                loginDialog.dismiss();
            }

            @Override
            public void onDismiss(LoginDialogWrapper.LoginDialogReason reason) {
                loginDialog = null;
            }
        });
        loginDialog = new DialogPresenter(getActivity(), wrapper);
        loginDialog.setCancelable(false);
        loginDialog.create();
        loginDialog.show();
    }

    /**
     * Shows the removal confirmation at the screen point (x, y). dismissListener, if any, is told
     * when the confirmation closes.
     */
    public final void showConfirmRemoval(int x, int y, ConfirmRemovalViewHolder.ConfirmationListener listener,
                                         DismissListener dismissListener) {
        confirmRemoval.show(getActivity().getWindow().getDecorView(), x, y, listener, dismissListener);
    }

    public final void dismissConfirmRemoval() {
        if (confirmRemoval != null) {
            confirmRemoval.dismiss();
        }
    }

    /**
     * A popup with one confirmation button, shown next to the row to remove. One confirmation
     * shows at a time: a new one closes the previous one.
     */
    public static class ConfirmRemovalViewHolder {

        public interface ConfirmationListener {
            void onConfirm();
        }

        public PopupWindow popup;
        public ConfirmationListener listener;
        public DismissListener dismissListener;

        public ConfirmRemovalViewHolder(Activity activity) {
            View rootView = activity.getLayoutInflater().inflate(R.layout.view_landlord_confirm_removal, null);
            rootView.findViewById(R.id.imageView_confirmation).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        listener.onConfirm();
                    }
                }
            });
            popup = new PopupWindow(rootView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // A background and focus let an outside touch or Back close the popup.
            popup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            popup.setAnimationStyle(R.style.WindowFadeInOutAnimation);
            popup.setFocusable(true);
            popup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    DismissListener closed = dismissListener;
                    listener = null;
                    dismissListener = null;
                    if (closed != null) {
                        closed.onDismiss();
                    }
                }
            });
        }

        public void show(View parent, int x, int y, ConfirmationListener listener, DismissListener dismissListener) {
            dismiss();
            this.listener = listener;
            this.dismissListener = dismissListener;
            popup.showAtLocation(parent, Gravity.TOP | Gravity.START, x, y);
        }

        public void dismiss() {
            if (popup.isShowing()) {
                popup.dismiss();
            }
        }
    }
}
