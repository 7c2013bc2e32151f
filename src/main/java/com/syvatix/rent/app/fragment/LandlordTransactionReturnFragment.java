/*
 * Lets a landlord either report how a rental deal ended or close a listing, choosing between two
 * forms by the string read from the fragment arguments. onAttach reads the form type and rent id,
 * and onViewCreated shows the matching section and preselects its first option. The send menu item
 * either opens a tenant list or calls submitReturn directly. submitReturn locks the form, sets
 * loadState to Loading so the menu greys out, and posts a TransactionReturn; success finishes the
 * host activity, while failure unlocks the form and may prompt for login. dialogPresenter is
 * shared by the tenant list and the login dialog, and null means neither is open.
 */
package com.syvatix.rent.app.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import android.renderscript.RenderScript;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.Unbinder;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.syvatix.rent.app.LandlordTransactionReturnActivity;
import com.syvatix.rent.app.MainApplication;
import com.syvatix.rent.app.MemberSyvaTixLoginActivity;
import com.syvatix.rent.app.R;
import com.syvatix.rent.app.model.DataProvider;
import com.syvatix.rent.app.model.SyvaTixAPI;
import com.syvatix.rent.app.model.SyvaTixErrorHandler;
import com.syvatix.rent.app.model.gson.Result;
import com.syvatix.rent.app.model.gson.landlord.TransactionReturn;
import com.syvatix.rent.app.widget.ListDialogWrapper;
import com.syvatix.rent.app.widget.LoginDialogWrapper;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

import unnamed.CacheDirtyEvent;
import unnamed.CroutonHelper;
import unnamed.EventTracker;
import unnamed.DialogPresenter;
import unnamed.BitmapCache;
import unnamed.EventBus;

/**
 * Acts as the tenant list's listener: onItemSelected submits with the chosen tenant, and onDismiss
 * frees the shared presenter.
 */
public class LandlordTransactionReturnFragment extends Fragment implements ListDialogWrapper.ListDialogListener {

    public static final String TAG = LandlordTransactionReturnFragment.class.getSimpleName();

    /**
     * Idle leaves the send menu item enabled; Loading is set while a request is in flight and
     * disables the item, so the send action cannot start a second request.
     */
    public enum LoadState {
        Loading, Idle
    }

    //bg
    public Bitmap backgroundBitmap;

    /**
     * The bound views below are filled in by ButterKnife.bind in onCreateView and set back to null
     * by unbind, so they are only usable between onCreateView and onDestroyView.
     */
    @BindView(R.id.linearLayout_close_object) public View viewCloseObject;
    @BindView(R.id.relativeLayout_deal_witness) public View viewDealWitness;
    @BindView(R.id.editText_transaction_return_other) public EditText editTextTransactionReturnOther;
    @BindView(R.id.editText_close_object_other) public EditText editTextCloseObjectOther;
    @BindView(R.id.radioButton_option_syvaTix_transaction_return) public RadioButton radioButtonTransactionReturn;
    @BindView(R.id.radioButton_option_others_transaction_return) public RadioButton radioButtonOtherReturn;

    @BindView(R.id.radioButton_close_object_temp) public RadioButton radioButtonCloseObjectTemp;
    @BindView(R.id.radioButton_option_others_close_object) public RadioButton radioButtonCloseObjectOther;
    @BindView(R.id.spinner_deal_witness) public Spinner spinnerDealWitness;

    /**
     * First set to Idle in onCreateView; onCreateOptionsMenu reads it on every menu rebuild to
     * decide whether the send item is enabled.
     */
    public LoadState loadState;

    /**
     * Holds whichever dialog is open, the tenant list or the login prompt. Both show paths check
     * for null first, so only one is held at a time, and the dismiss callbacks set it back to
     * null.
     */
    public DialogPresenter dialogPresenter;

    @BindView(R.id.linearLayout_crouton) public LinearLayout croutonLayout;
    @BindView(R.id.progressBar) public ProgressBar progressBar;
    @BindView(R.id.imageView_background) public ImageView mBackground;
    @BindView(R.id.toolbar) public Toolbar mToolbar;
    @BindView(R.id.linearLayout_transaction_return) public View viewTransactionReturn;

    public Unbinder unbinder;

    public CroutonHelper croutonHelper;

    /**
     * True between onPause and onResume, and reset to false on attach.
     */
    public boolean paused;
    /**
     * Created in onCreate and used to record a tap event before each direct submit from the menu.
     */
    public EventTracker tracker;
    /**
     * Created in onCreate and destroyed in onDestroy, so its lifetime matches the fragment's, not
     * the view's.
     */
    private RenderScript renderScript;

    @Override
    public void onAttach(Activity activity){
        super.onAttach(activity);

        // Both extras are read only when arguments exist. returnType picks the form everywhere
        // else in the fragment, and rentId becomes the first argument of every submitReturn call.
        if(getArguments() != null) {
            returnType = getArguments().getString("BUNDLE_TRANSACTION_RETURN");
            rentId = getArguments().getInt("BUNDLE_RENT_ID");
        }

        paused = false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        tracker = new EventTracker(getContext());

        renderScript = RenderScript.create(getActivity());

        // Without this flag, onCreateOptionsMenu and onOptionsItemSelected are not called for this
        // fragment.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // The inflated menu is cleared at once, so the only item is the one added below with id 0,
        // which is the id onOptionsItemSelected checks for.
        inflater.inflate(R.menu.transaction_return, menu);
        menu.clear();

        // Both states add the same send item. Whether it is enabled is decided by the two checks
        // after the switch, so Loading ends with the item disabled.
        switch (loadState) {
            case Idle:
                menu.add(0, 0, 0, R.string.action_tenant_message_post_send)
                        .setEnabled(true)
                        .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
                break;

            case Loading:
                menu.add(0, 0, 0, R.string.action_tenant_message_post_send)
                        .setEnabled(true)
                        .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
                break;
        }

        if (loadState == LoadState.Idle) {
            menu.getItem(0).setEnabled(true);
        }

        if (loadState == LoadState.Loading) {
            menu.getItem(0).setEnabled(false);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_landlord_transaction_return, container, false);
        // The bound mToolbar is handed to the host before setupActionBar reads the support action
        // bar. The cast means this fragment can only run inside LandlordTransactionReturnActivity.
        unbinder = ButterKnife.bind(this, view);

        ((LandlordTransactionReturnActivity) getActivity()).setToolbar(mToolbar);
        setupActionBar();

        croutonHelper = new CroutonHelper(getActivity());

        // Starting in Idle makes the send item enabled the first time the menu is built.
        loadState = LoadState.Idle;

        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        renderScript.destroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Destroy the background bitmap.
        if (backgroundBitmap != null) {
            // The bitmap came from the shared cache in onViewCreated. After it is recycled, the
            // image view and the cache entry are both cleared, so a recycled bitmap is neither
            // drawn nor handed out again.
            backgroundBitmap.recycle();
            mBackground.setImageBitmap(null);
            BitmapCache.getInstance().remove("BITMAP_CACHE_FROM_RENT_MANAGEMENT_ACTIVITY");
        }

        // Runs before unbind, which nulls every bound view field.
        croutonHelper.clear();

        unbinder.unbind();
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Only id 0, the send item, is handled here. Any other item, such as home-as-up, goes
        // straight to the default handling.
        int items = item.getItemId();
        // Send action.
        if (items == 0) {
            // The first send in the syvaTix option opens a tenant list instead of submitting. The
            // submit happens in onItemSelected. The null check keeps a second tap from
            // stacking another dialog.
            if (returnType.equals("BUNDLE_TRANSACTION_RETURN") &&
                    radioButtonTransactionReturn.isChecked()) {
                if (dialogPresenter == null) {
                    ListDialogWrapper dialogWrapper = new ListDialogWrapper(getActivity(), this);
                    dialogWrapper.setSelectedIndex(R.string.label_select_tenant);
                    dialogPresenter = new DialogPresenter(getActivity(), dialogWrapper);
                    dialogPresenter.create();
                    dialogPresenter.setCancelable(false);
                    dialogPresenter.show();
                }
            } else {
                // send data.
                if (this.returnType.equals("BUNDLE_TRANSACTION_RETURN")) {

                    // The other option needs text: an empty field shows a warning and sends
                    // nothing. Text made only of spaces passes this check.
                    if (radioButtonOtherReturn.isChecked() &&
                            editTextTransactionReturnOther.getText().toString().equals("")) {
                        croutonHelper.show(getString(R.string.warning_transaction_reason_others),
                                croutonLayout);
                    } else {
                        // The call below sends reason 1 with source "2" and the typed text as
                        // OtherSource. The tenant-list path in onItemSelected instead sends reason
                        // 1 with source "1".
                        tracker.trackEvent("landlord_object_manage",
                                "tap",
                                "landlord_object_manage_open_deal_feedback_go");
                        // Tenant is 0 on this path. onItemSelected sends
                        // toOneBasedIndex(which), which is at least 1, so the two never coincide.
                        submitReturn(Integer.toString(this.rentId),
                                1,
                                Integer.toString(2),
                                0,
                                toOneBasedIndex(spinnerDealWitness.getSelectedItemPosition()),
                                editTextTransactionReturnOther.getText().toString(),
                                null);
                    }

                }
                // A separate check rather than an else. If returnType matches neither value,
                // neither block runs and the tap sends nothing.
                if (returnType.equals("BUNDLE_CLOSE_HOUSE_FOR_RENT")) {
                    //暫停招租.
                    if (radioButtonCloseObjectTemp.isChecked()) {
                        // Reason 3 carries no source and no text. On this form the spinner is
                        // never given an adapter, so its selected position is -1 and the witness
                        // sent is 0.
                        tracker.trackEvent("landlord_object_manage",
                                "tap",
                                "landlord_object_manage_open_close_go");
                        submitReturn(Integer.toString(this.rentId),
                                3,
                                null,
                                0,
                                toOneBasedIndex(spinnerDealWitness.getSelectedItemPosition()),
                                null,
                                null);
                    }
                    //其他原因.
                    if (radioButtonCloseObjectOther.isChecked()) {
                        // An empty reason shows the warning instead of sending. Otherwise reason 4
                        // is sent with the text as OtherReason.
                        if (editTextCloseObjectOther.getText().toString().equals(""))
                            croutonHelper.show(getString(R.string.warning_transaction_reason_others),
                                    croutonLayout);
                        else {
                            tracker.trackEvent("landlord_object_manage",
                                    "tap",
                                    "landlord_object_manage_open_deal_feedback_go");
                            submitReturn(Integer.toString(this.rentId),
                                    4,
                                    null,
                                    0,
                                    toOneBasedIndex(spinnerDealWitness.getSelectedItemPosition()),
                                    null,
                                    editTextCloseObjectOther.getText().toString());
                        }
                    }
                }
            }
        }

        // The send item also returns the default result, so the tap is not reported as consumed
        // here.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        super.onPause();
        paused = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        paused = false;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Bus registration lasts from onStart to onStop, a shorter span than the fragment's
        // attachment.
        EventBus.getInstance().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getInstance().unregister(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Stays null for an unrecognised returnType, and then no screen view is sent.
        String screenName = null;

        if (returnType.equals("BUNDLE_TRANSACTION_RETURN")) {
            screenName = "/landlord/object_manage/publish/feedback";
        }

        if (returnType.equals("BUNDLE_CLOSE_HOUSE_FOR_RENT")) {
            screenName = "/landlord/object_manage/publish/close";
        }

        if (screenName != null) {
            Tracker t = ((MainApplication)getActivity().getApplication())
                    .getTracker(MainApplication.TrackerName.APP_TRACKER);
            t.setScreenName(screenName);
            t.send(new HitBuilders.AppViewBuilder().build());
        }

        // Use full screen background image.
        backgroundBitmap = BitmapCache.getInstance()
                .get("BITMAP_CACHE_FROM_RENT_MANAGEMENT_ACTIVITY");
        // If the cache has no entry, the image view keeps its layout default.
        if (backgroundBitmap != null) {
            mBackground.setImageBitmap(backgroundBitmap);
        }

        if (returnType.equals("BUNDLE_TRANSACTION_RETURN")) {
            // Calling the handler directly checks the syvaTix option and shows the witness row
            // before the user touches anything.
            OnTrasactionReturnCheckChanged(radioButtonTransactionReturn, true);

            // Witness labels come from a string array. submitReturn receives the selected position
            // plus one, so the first label is sent as RentWitnessID 1.
            ArrayAdapter<String> spinnerAdapter =
                    new ArrayAdapter<String>(getActivity(), R.layout.spinner_item_deal_witness,
                            getActivity().getResources().getStringArray(R.array.deal_witness));
            spinnerAdapter.setDropDownViewResource(R.layout.spinner_item_deal_witness_dropdown);
            spinnerDealWitness.setAdapter(spinnerAdapter);

            // Only the section that matches returnType is made visible.
            viewTransactionReturn.setVisibility(View.VISIBLE);
        }

        if (returnType.equals("BUNDLE_CLOSE_HOUSE_FOR_RENT")) {
            // Preselects the temporary-close option, the same way the return form preselects its
            // first option.
            OnCloseObjectTempCheckChanged(radioButtonCloseObjectTemp, true);

            viewCloseObject.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Requires an AppCompatActivity host with a support action bar; onCreateView calls this right
     * after giving the toolbar to the host. The title is left unchanged for an unrecognised
     * returnType.
     */
    public final void setupActionBar() {
        AppCompatActivity activity = (AppCompatActivity) getActivity();
        ActionBar actionBar = activity.getSupportActionBar();

        if (returnType.equals("BUNDLE_TRANSACTION_RETURN"))
            actionBar.setTitle(R.string.title_transaction_return);
        if (returnType.equals("BUNDLE_CLOSE_HOUSE_FOR_RENT"))
            actionBar.setTitle(R.string.label_close_object);

        actionBar.setDisplayShowTitleEnabled(true);
        actionBar.setDisplayHomeAsUpEnabled(true);
    }

    /**
     * Called when the error handler reports that a login is required. It does nothing while
     * another dialog is held. Confirm opens the member login screen and cancel only closes the
     * dialog; both dismiss, and onDismiss frees the presenter for the next dialog.
     */
    public final void showLoginDialog() {
        if (dialogPresenter == null) {
            LoginDialogWrapper dialogWrapper = new LoginDialogWrapper(getActivity(),
                    new LoginDialogWrapper.LoginDialogListener() {

                        @Override
                        public void onConfirm() {
                            Log.d(TAG, "onLoginDialogConfirm invoked");

                            // Start member login activity.
                            Intent intent = new Intent(getActivity(), MemberSyvaTixLoginActivity.class);
                            intent.putExtra("SYVATIX_MEMBER_FRAG", 1);
                            getActivity().startActivity(intent);
                            getActivity().overridePendingTransition(R.anim.move_in_right, R.anim.fade_back);
                            dialogPresenter.dismiss();
                        }

                        @Override
                        public void onCancel() {
                            Log.d(TAG, "onLoginDialogCancel invoked");

                            dialogPresenter.dismiss();
                        }

                        @Override
                        public void onDismiss(LoginDialogWrapper.LoginDialogReason reason) {
                            Log.d(TAG, "onLoginDialogDismiss invoked");

                            dialogPresenter = null;
                        }
                    });

            dialogPresenter = new DialogPresenter(getActivity(), dialogWrapper);
            dialogPresenter.setCancelable(false);
            dialogPresenter.create();
            dialogPresenter.show();
        }
    }

    @SuppressWarnings("UnusedParameters")
    @OnCheckedChanged(R.id.radioButton_option_others_transaction_return)
    public void OnOtherReturnCheckChanged(RadioButton button, boolean isChecked) {
        selectReturnOption(button, isChecked);

        // Not select deal witness.
        viewDealWitness.setVisibility(View.GONE);
    }

    @SuppressWarnings("UnusedParameters")
    @OnCheckedChanged(R.id.radioButton_option_syvaTix_transaction_return)
    public void OnTrasactionReturnCheckChanged(RadioButton button, boolean isChecked) {
        // Visibility is set only after selectReturnOption returns, so it is applied after any
        // sibling handler triggered by the unchecking inside that call.
        selectReturnOption(button, isChecked);

        // Select deal witness.
        viewDealWitness.setVisibility(View.VISIBLE);
    }

    /**
     * Clears both return options first and only then applies isChecked to the given button, so at
     * most one of the pair is left checked.
     */
    public final void selectReturnOption(RadioButton button, boolean isChecked) {
        radioButtonTransactionReturn.setChecked(false);
        radioButtonOtherReturn.setChecked(false);
        button.setChecked(isChecked);
    }

    @SuppressWarnings("UnusedParameters")
    @OnCheckedChanged(R.id.radioButton_close_object_temp)
    public void OnCloseObjectTempCheckChanged(RadioButton button, boolean isChecked) {
        selectCloseObjectOption(button, isChecked);
    }

    @SuppressWarnings("UnusedParameters")
    @OnCheckedChanged(R.id.radioButton_option_others_close_object)
    public void OnCloseObjectOtherCheckChanged(RadioButton button, boolean isChecked) {
        selectCloseObjectOption(button, isChecked);
    }

    /**
     * Applies the same clear-then-set rule to the close-listing pair; these handlers change no
     * visibility.
     */
    public final void selectCloseObjectOption(RadioButton button, boolean isChecked) {
        radioButtonCloseObjectTemp.setChecked(false);
        radioButtonCloseObjectOther.setChecked(false);
        button.setChecked(isChecked);
    }

    /**
     * Changes only the controls of the form named by returnType. The send item is governed
     * separately through loadState and menu invalidation.
     */
    public final void setFormEnabled(boolean isEnabled) {
        if (returnType.equals("BUNDLE_TRANSACTION_RETURN")) {
            radioButtonTransactionReturn.setEnabled(isEnabled);
            radioButtonOtherReturn.setEnabled(isEnabled);
            editTextTransactionReturnOther.setEnabled(isEnabled);
            spinnerDealWitness.setEnabled(isEnabled);
        }

        if (returnType.equals("BUNDLE_CLOSE_HOUSE_FOR_RENT")) {
            radioButtonCloseObjectTemp.setEnabled(isEnabled);
            radioButtonCloseObjectOther.setEnabled(isEnabled);
            editTextCloseObjectOther.setEnabled(isEnabled);
        }
    }



    /**
     * Filled from the arguments in onAttach. returnType is compared with
     * "BUNDLE_TRANSACTION_RETURN" and "BUNDLE_CLOSE_HOUSE_FOR_RENT" to pick the form, and rentId
     * is sent as a decimal string in every submit.
     */
    public int rentId;
    public String returnType;

    @Override
    public void onItemSelected(int which) {

        submitReturn(Integer.toString(rentId),
                1,
                Integer.toString(1),
                toOneBasedIndex(which),
                toOneBasedIndex(spinnerDealWitness.getSelectedItemPosition()),
                null,
                null);
        dialogPresenter.dismiss();
        dialogPresenter = null;
    }

    /**
     * Clearing the presenter here lets the null check in onOptionsItemSelected open the list
     * again.
     */
    @Override public void onDismiss() { dialogPresenter = null; }

    /**
     * Turns a zero-based list position into the one-based value sent as Tenant or RentWitnessID;
     * for example, 2 becomes 3, and a spinner with no selection (-1) becomes 0.
     */
    public final int toOneBasedIndex(int index) { return index + 1; }

    /**
     * Copies its parameters onto a TransactionReturn: paraReplyID goes to Reason,
     * paraLandlordReplyID to Source, paraTenant to Tenant, paraRentWitnessID to RentWitnessID, and
     * the two texts to OtherSource and OtherReason. Null strings are passed through as null.
     */
    public final void submitReturn(
            String paraRentID,
            int paraReplyID,
            String paraLandlordReplyID,
            int paraTenant,
            int paraRentWitnessID,
            String paraOtherSource,
            String paraOtherReason) {

        // The form and the send item are locked before the request, so no second submit can start
        // while one is pending.
        setFormEnabled(false);
        loadState = LoadState.Loading;
        getActivity().invalidateOptionsMenu();

        // Posted before the API is fetched, so the event goes out even when the request is skipped
        // below.
        EventBus.getInstance().post(new CacheDirtyEvent());

        SyvaTixAPI syvaTix = DataProvider.getInstance().getDefaultDataAPI();

        // Returning here skips the request, so the form and the send item are given back.
        if (syvaTix == null) {
            setFormEnabled(true);
            loadState = LoadState.Idle;
            getActivity().invalidateOptionsMenu();
            return;
        }

        progressBar.setVisibility(View.VISIBLE);

        TransactionReturn transactionReturn = new TransactionReturn();
        transactionReturn.Reason = paraReplyID;
        transactionReturn.Source = paraLandlordReplyID;
        transactionReturn.Tenant =paraTenant;
        transactionReturn.RentWitnessID = paraRentWitnessID;
        transactionReturn.OtherSource = paraOtherSource;
        transactionReturn.OtherReason = paraOtherReason;
        syvaTix.getReply(
                null, paraRentID, transactionReturn, new Callback<Result>() {

            @Override
            public void success(Result message, Response response) {
                // A response that arrives while paused is still applied; only a detached
                // fragment drops it.
                if (getActivity() == null) {
                    return;
                }

                // On success the host activity is finished first, and the toast then shows the
                // server message using the same activity as context.
                progressBar.setVisibility(View.INVISIBLE);
                loadState = LoadState.Idle;
                getActivity().invalidateOptionsMenu();
                getActivity().finish();
                Toast.makeText(getActivity(), message.getMessage(), Toast.LENGTH_LONG)
                        .show();

            }

            @Override
            public void failure(RetrofitError error) {
                if (getActivity() == null) {
                    return;
                }

                // On failure the progress bar, loadState, form and menu are all restored, so the
                // user can edit the form and send again.
                progressBar.setVisibility(View.INVISIBLE);
                loadState = LoadState.Idle;
                setFormEnabled(true);
                getActivity().invalidateOptionsMenu();
                // Only the login-required case is customised here; any other error follows
                // SyvaTixErrorHandler's own handling.
                new SyvaTixErrorHandler(getActivity()) {
                    @Override
                    public void onLoginIsRequired(String domain, String member, String token) {
                        // Prompt user to login SyvaTix.
                        showLoginDialog();
                    }
                }.handle(error);
            }
        });
    }
}
