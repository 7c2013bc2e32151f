/*
 * Shows the contact card for one rental listing and lets the tenant call, leave a message or
 * browse the landlord's other houses. Every value comes from the fragment's arguments Bundle.
 * bindArguments fills the bound views, while Picasso loads a blurred background picture and a
 * circle-cropped avatar. Views exist from onCreateView to onDestroyView, and viewActive marks that
 * span so that late Picasso callbacks skip released views. Tapping a phone button stores the
 * choice in phoneType, then dialPhone checks the call permission through the host activity and
 * shows a confirm dialog. Confirming starts the call, saves a local TenantCallRecord and posts a
 * call log to the server.
 */
package com.syvatix.rent.app.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import android.renderscript.RenderScript;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.syvatix.rent.app.MainApplication;
import com.syvatix.rent.app.R;
import com.syvatix.rent.app.TenantHouseDetailContactActivity;
import com.syvatix.rent.app.TenantMessagePostActivity;
import com.syvatix.rent.app.TenantMoreHousesForRentActivity;
import com.syvatix.rent.app.model.DataProvider;
import com.syvatix.rent.app.model.SyvaTixAPI;
import com.syvatix.rent.app.model.LocationDataProvider;
import com.syvatix.rent.app.model.gson.CallLog;
import com.syvatix.rent.app.model.gson.Result;
import com.syvatix.rent.app.model.orm.TenantCallRecord;
import com.syvatix.rent.app.widget.InformationDialogWrapper;
import com.orm.SugarRecord;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import java.util.Date;
import java.util.Iterator;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

import unnamed.BitmapUtils;
import unnamed.BusProvider;
import unnamed.DialogPresenter;
import unnamed.EventTracker;

/**
 * Must be hosted by TenantHouseDetailContactActivity, because onCreate, onCreateView and dialPhone
 * cast getActivity() to that class.
 */
public class TenantHouseDetailContactFragment extends Fragment {

    private static String TAG = TenantHouseDetailContactFragment.class.getSimpleName();

    /**
     * Installed as the activity's support action bar in onCreateView, which setupActionBar then
     * configures.
     */
    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    @BindView(R.id.imageView_background)
    ImageView mBackground;
    @BindView(R.id.imageView_contact_avatar)
    ImageView mContactAvatar;
    @BindView(R.id.textView_contact_name)
    TextView mContactName;

    @BindView(R.id.textView_position)
    TextView mPosition;
    @BindView(R.id.textView_separator)
    View mSeparator;
    @BindView(R.id.textView_company)
    TextView mCompany;

    @BindView(R.id.layout_tel_day)
    ViewGroup mLayoutOfTelDay;
    @BindView(R.id.textView_tel_day)
    TextView mTelDay;

    @BindView(R.id.layout_tel_night)
    ViewGroup mLayoutOfTelNight;
    @BindView(R.id.textView_tel_night)
    TextView mTelNight;

    @BindView(R.id.layout_mobile)
    ViewGroup mLayoutOfMobile;
    @BindView(R.id.textView_mobile)
    TextView mMobile;

    @BindView(R.id.layout_other_houses)
    ViewGroup mLayoutOfOtherHouses;
    @BindView(R.id.textView_other_houses)
    TextView mOtherHouses;

    /**
     * Filled from the "Position" argument and sent as the display name in uploadCallLog.
     */
    private String position;

    /**
     * Created in onCreate and destroyed in onDestroy; blurBackground needs it, so it outlives any
     * one view.
     */
    private RenderScript renderScript;

    private String pictureUrl;
    /**
     * Held in fields because Picasso keeps only a weak reference to a Target, so a target kept
     * only in a local variable could be collected before its bitmap arrives.
     */
    private Target pictureTarget;
    private Target agentAvatarTarget;
    /**
     * True only between onCreateView and onDestroyView. The Picasso callbacks check it, because
     * unbind sets the view fields to null.
     */
    private boolean viewActive = false;

    private long rentId;

    /**
     * landlordId and houseCount are kept so onOtherHousesClicked can pass them to the next screen.
     */
    private String landlordId;
    private int houseCount;
    /**
     * Raw numbers as received. Commas are replaced with the extension label only for display; the
     * original string is what gets dialed.
     */
    private String telDayNumber;
    private String telNightNumber;
    private String mobileNumber;

    /**
     * Records which phone button was tapped last, so redialPendingCall can repeat that choice.
     * NONE until the first tap, and then redialPendingCall does nothing.
     */
    private enum PhoneType {
        DAY, NIGHT, MOBILE, NONE
    }

    ;

    private PhoneType phoneType = PhoneType.NONE;

    /**
     * Non-null while a confirm dialog exists. dialPhone builds no new dialog while it is set, so
     * repeated taps cannot stack dialogs. onDismiss clears it.
     */
    private DialogPresenter callDialog;

    private EventTracker eventTracker;

    private Unbinder unbinder;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // For Permission
        TenantHouseDetailContactActivity act = (TenantHouseDetailContactActivity) getActivity();
        act.checkCallPhonePermission();

        eventTracker = new EventTracker(getContext());

        renderScript = RenderScript.create(getActivity());

        // Needed so that onCreateOptionsMenu is invoked for this fragment.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Only inflates the menu; onOptionsItemSelected passes every item to the superclass.
        inflater.inflate(R.menu.house_detail_contact, menu);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView =
                inflater.inflate(R.layout.fragment_tenant_house_detail_contact, container, false);
        // The returned Unbinder is kept for onDestroyView, which releases the bindings.
        unbinder = ButterKnife.bind(this, rootView);

        TenantHouseDetailContactActivity act = (TenantHouseDetailContactActivity) getActivity();
        // Must run before setupActionBar, which reads getSupportActionBar() and would otherwise
        // get no bar.
        act.setSupportActionBar(mToolbar);

        viewActive = true;
        setupActionBar();

        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound view fields and removes their click listeners, so no view may be touched
        // after this point.
        unbinder.unbind();
        viewActive = false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        renderScript.destroy();
    }

    @OnClick(R.id.button_leave_message)
    public void onLeaveMessageClicked(View view) {
        Log.d(TAG, "onLeaveMessageClicked");
        eventTracker.trackEvent("detail_function", "tap", "detail_function_contact_leave_message");

        Intent intent = new Intent(getActivity(), TenantMessagePostActivity.class);
        // The message screen receives the listing picture URL and the rent ID under the "Picture"
        // and "RentID" keys.
        Bundle b = new Bundle();
        b.putString("Picture", pictureUrl);
        b.putLong("RentID", rentId);
        intent.putExtras(b);
        startActivity(intent);
        getActivity().overridePendingTransition(R.anim.move_in_right, R.anim.fade_back);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }

    @OnClick(R.id.layout_other_houses)
    public void onOtherHousesClicked(View view) {
        Log.d(TAG, "onOtherHousesClicked");
        eventTracker.trackEvent("detail_content", "tap", "detail_content_contact_landlord_more");

        Intent intent = new Intent(getActivity(), TenantMoreHousesForRentActivity.class);
        Bundle b = new Bundle();
        b.putString("LandlordID", landlordId);
        // The title reuses the same format string as the other-houses row label, filled with
        // houseCount.
        b.putString("Title", String.format(getActivity().getString(R.string.
                label_house_detail_contact_other_houses), houseCount));
        intent.putExtras(b);
        startActivity(intent);
        getActivity().overridePendingTransition(R.anim.move_in_right, R.anim.fade_back);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pairs with the register call in onResume, so bus events reach this fragment only while
        // it is resumed.
        BusProvider.getInstance().unregister(this);
    }

    @OnClick({R.id.button_call_tel_day, R.id.button_call_tel_night, R.id.button_call_mobile})
    public void onPhonesClicked(View view) {
        Log.d(TAG, "onPhonesClicked, ID =" + view.getId());
        eventTracker.trackEvent("detail_function", "tap", "detail_function_contact_call");

        // phoneType is set before dialing. If the permission is missing, the choice survives for
        // redialPendingCall.
        switch (view.getId()) {
            case R.id.button_call_tel_day:
                phoneType = PhoneType.DAY;
                dialPhone(telDayNumber);
                break;

            case R.id.button_call_tel_night:
                phoneType = PhoneType.NIGHT;
                dialPhone(telNightNumber);
                break;

            case R.id.button_call_mobile:
                phoneType = PhoneType.MOBILE;
                dialPhone(mobileNumber);
                break;

            default:
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        BusProvider.getInstance().register(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Sends one screen-view hit every time the view is created, including after each
        // recreation.
        Tracker tracker = ((MainApplication) getActivity().getApplication()).getTracker
                (MainApplication.TrackerName.APP_TRACKER);
        tracker.setScreenName("/search/detail/contact");
        tracker.send(new HitBuilders.AppViewBuilder().build());

        // Both steps read getArguments(); bindArguments needs the bound views, which exist by now.
        loadPicture();
        bindArguments();
    }

    /**
     * Loads the "Picture" URL and, once the bitmap arrives, shows a blurred copy as the header
     * background.
     */
    private void loadPicture() {
        Bundle b = getArguments();
        pictureUrl = b.getString("Picture");
        // When there is no URL, the background keeps its layout default and only an error is
        // logged.
        if (pictureUrl != null) {
            pictureTarget = new Target() {
                @Override
                public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                    // The download may finish after onDestroyView; blurring then would write to a
                    // released view.
                    if (!viewActive) {
                        return;
                    }

                    blurBackground(bitmap);
                }

                @Override
                public void onBitmapFailed(Drawable errorDrawable) {
                    Log.e(TAG, "Pic URL onBitmapFailed, url = " + pictureUrl);
                }

                @Override
                public void onPrepareLoad(Drawable placeHolderDrawable) {
                }
            };
            Picasso.with(getActivity()).load(pictureUrl).into(pictureTarget);
        } else {
            Log.e(TAG, "Pic URL is null");
        }
    }

    /**
     * Copies the contact details from the arguments into fields and views. A missing key hides its
     * row, or leaves the row invisible in the other-houses case.
     */
    private void bindArguments() {
        Bundle b = getArguments();
        Log.d(TAG, "Got Bundle = " + b.toString());

        landlordId = b.getString("LandlordID");

        // Without an agent picture, the gender-based default drawable is loaded through the same
        // target, so it is circle-cropped too. For example, gender 2 with no AgentPicture gives a
        // round img_member_female.
        final String agentPicture = b.getString("AgentPicture");
        long gender = b.getLong("AgentGender");

        int resId = R.drawable.img_member_default;

        // 1 = male, 2 = female
        if (gender == 1L) {
            resId = R.drawable.img_member_male;
        } else if (gender == 2L) {
            resId = R.drawable.img_member_female;
        }

        agentAvatarTarget = new Target() {
            @Override
            public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                if (!viewActive) {
                    return;
                }

                bitmap = BitmapUtils.circleCrop(bitmap);
                mContactAvatar.setImageDrawable(new BitmapDrawable(getActivity().getResources()
                        , bitmap));
            }

            @Override
            public void onBitmapFailed(Drawable errorDrawable) {
                Log.e(TAG, "onBitmapFailed, url = " + agentPicture);
            }

            @Override
            public void onPrepareLoad(Drawable placeHolderDrawable) {
                Log.d(TAG, "onPrepareLoad, url = " + agentPicture);
            }
        };

        if (agentPicture != null) {
            Picasso.with(getActivity()).load(agentPicture).into(agentAvatarTarget);
        } else {
            Picasso.with(getActivity()).load(resId).into(agentAvatarTarget);
        }

        rentId = b.getLong("RentID");

        // The two-argument getString keeps the current value of position when the key is absent.
        position = b.getString("Position", position);
        mContactName.setText(b.getString("Name"));

        String tmp;

        tmp = b.getString("Position");

        // A position that is blank after trimming hides itself and the separator, and centres the
        // company. For example, Position "  " with Company "X" shows only a centred "X". If both
        // are blank, both are hidden.
        if (TextUtils.isEmpty(tmp.trim())) {
            mPosition.setVisibility(View.GONE);
            mCompany.setGravity(Gravity.CENTER_HORIZONTAL);
            mSeparator.setVisibility(View.GONE);
        } else {
            mPosition.setText(tmp);
        }

        tmp = b.getString("Company");

        // This mirrors the position case, so whichever single label remains ends up centred.
        if (TextUtils.isEmpty(tmp.trim())) {
            mPosition.setGravity(Gravity.CENTER_HORIZONTAL);
            mCompany.setVisibility(View.GONE);
            mSeparator.setVisibility(View.GONE);
        } else {
            mCompany.setText(tmp);
        }

        // Any comma in the number is shown as the extension label, so "main,ext" reads as main,
        // label, ext. An empty or missing number hides the whole row and its call button.
        telDayNumber = b.getString("TelDay");
        if (!TextUtils.isEmpty(telDayNumber)) {
            mTelDay.setText(telDayNumber.replace(",",
                    getActivity().getString(R.string.message_house_detail_contact_extension_number)));
        } else {
            mLayoutOfTelDay.setVisibility(View.GONE);
        }

        telNightNumber = b.getString("TelNight");
        if (!TextUtils.isEmpty(telNightNumber)) {
            mTelNight.setText(telNightNumber.replace(",",
                    getActivity().getString(R.string.message_house_detail_contact_extension_number)));
        } else {
            mLayoutOfTelNight.setVisibility(View.GONE);
        }

        mobileNumber = b.getString("Mobile");
        if (!TextUtils.isEmpty(mobileNumber)) {
            mMobile.setText(mobileNumber.replace(",",
                    getActivity().getString(R.string.message_house_detail_contact_extension_number)));
        } else {
            mLayoutOfMobile.setVisibility(View.GONE);
        }

        houseCount = b.getInt("HouseCount");
        // INVISIBLE rather than GONE, so the row keeps its space in the layout when the landlord
        // has no other houses.
        if (houseCount != 0) {
            mOtherHouses.setText(String.format(
                    getActivity().getString(R.string.label_house_detail_contact_other_houses)
                    , houseCount));
        } else {
            mLayoutOfOtherHouses.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Expects the toolbar to be installed already as the support action bar; onCreateView does
     * that just before calling this.
     */
    private void setupActionBar() {
        AppCompatActivity appCompatActivity = (AppCompatActivity) getActivity();
        ActionBar ab = appCompatActivity.getSupportActionBar();
        ab.setTitle(R.string.title_house_detail_contact);
        ab.setDisplayShowTitleEnabled(true);
        ab.setDisplayHomeAsUpEnabled(true);
    }

    /**
     * Public so the host activity can repeat the last chosen number, for example after the
     * permission is granted. It still goes through dialPhone's permission check and confirm
     * dialog.
     */
    public void redialPendingCall() {
        if (phoneType == PhoneType.DAY) {
            dialPhone(telDayNumber);
        } else if (phoneType == PhoneType.NIGHT) {
            dialPhone(telNightNumber);
        } else if (phoneType == PhoneType.MOBILE) {
            dialPhone(mobileNumber);
        }
    }

    private void blurBackground(Bitmap bitmap) {
        // The blur runs on the RenderScript context from onCreate with radius 15.
        Bitmap blurred = unnamed.BitmapUtils.blur(renderScript, bitmap, 15.0F);
        mBackground.setImageBitmap(blurred);
    }

    /**
     * Shows a confirm dialog for the number. Confirming starts an ACTION_CALL intent, which dials
     * at once rather than opening the dialer, and then logs the call both locally and remotely.
     */
    private void dialPhone(final String number) {
        TenantHouseDetailContactActivity act = (TenantHouseDetailContactActivity) getActivity();

        // For Permission
        if (act.checkCallPhonePermission()) {
            // While a dialog is already up, further taps are ignored rather than replacing it.
            if (callDialog == null) {
                InformationDialogWrapper wrapper = new InformationDialogWrapper(getActivity(),
                        new InformationDialogWrapper.InformationDialogListener() {
                            @Override
                            public void onDismiss(InformationDialogWrapper.InformationDialogReason reason) {
                                // Clearing the field here lets the next tap build a fresh dialog.
                                callDialog = null;
                            }

                            @Override
                            public void onConfirm() {
                                eventTracker.trackEvent("detail_function", "tap", "detail_function_contact_call_go");

                                Intent intent = new Intent(Intent.ACTION_CALL);
                                intent.setData(Uri.parse("tel:" + number));
                                startActivity(intent);

                                // Both logs run only on confirm and use the number exactly as
                                // received, commas included.
                                recordCall(rentId);
                                uploadCallLog(rentId, position, number);

                                callDialog.dismiss();
                            }

                            @Override
                            public void onCancel() {
                                eventTracker.trackEvent("detail_function", "tap", "detail_function_contact_call_cancel");

                                callDialog.dismiss();
                            }
                        });

                wrapper.setTitleResId(R.string.title_house_detail_contact_phone_call_dialog);
                callDialog = new DialogPresenter(getActivity(), wrapper);
                callDialog.setCancelable(false);
                callDialog.show();

                // The dialog text shows the number in the same comma-to-label form as the contact
                // rows, and update() refreshes the shown dialog with it.
                wrapper.setContent(number.replace(",",
                        getActivity().getString(R.string.message_house_detail_contact_extension_number)));
                callDialog.update();
            }
        } else {
            // Ask for permission
            act.checkCallPhonePermission();
        }
    }

    /**
     * Saves one TenantCallRecord with the rent ID and the current time. It then reads back and
     * logs every stored record, so the work grows with the table size.
     */
    private void recordCall(Long rentId) {
        // Insert a record
        SugarRecord record = new TenantCallRecord(rentId, new Date());
        record.save();

        Iterator<TenantCallRecord> iterator = SugarRecord.findAll(TenantCallRecord.class);
        while (iterator.hasNext()) {
            TenantCallRecord r = iterator.next();
            Log.d(TAG, "-------------Record Content--------------");
            Log.d(TAG, "record.getId() : " + r.getId());
            Log.d(TAG, "record.rentID : " + r.rentID);
            Log.d(TAG, "-----------------------------------------");
        }
    }

    /**
     * Posts a call log through the default API asynchronously. Without an API it returns silently,
     * and the outcome is only logged.
     */
    public void uploadCallLog(Long rentId, String position, String phoneNumber) {
        SyvaTixAPI api = DataProvider.getInstance().getDefaultDataAPI();
        if (api == null) {
            return;
        }

        double[] currentLocation = LocationDataProvider.getInstance().getCurrentLocation();

        // Used when no location is available, so the request always carries the three coordinate
        // strings.
        String latitude = "0.0";
        String longitude = "0.0";
        String altitude = "0.0";

        if (currentLocation != null) {
            // Indices 0, 1 and 2 of the location array are sent as latitude, longitude and
            // altitude.
            latitude = Double.toString(currentLocation[0]);
            longitude = Double.toString(currentLocation[1]);
            altitude = Double.toString(currentLocation[2]);
        }

        CallLog callLog = new CallLog();
        callLog.setRentID(rentId);
        // Sent as the fixed value 2 on every log from this screen.
        callLog.setRole(2L);
        callLog.setNameShow(position);
        callLog.setPhone(phoneNumber);

        api.sendCallLog(null, latitude, longitude
                , altitude, callLog, new Callback<Result>() {
                    @Override
                    public void success(Result result, Response response) {
                        Log.i(TAG, "success; message = " + result.getMessage());
                    }

                    @Override
                    public void failure(RetrofitError error) {
                        Log.i(TAG, "failure; message = " + error.getMessage());
                    }
                });
    }
}
