/*
 * Base fragment for the screens of a new-house rental listing. It keeps one draft RentalData as
 * JSON in a RentalDataRecord row, chosen by the ACTION argument and filled with defaults when the
 * row is missing. onAttach must set action before onViewCreated calls initRecordIfAbsent, which
 * fixes recordId. Only after that can loadRentalData and loadBackground read the draft. The
 * background picture is fetched on a worker thread and blurred back on the UI thread, guarded by
 * the paused flag and getActivity checks. Subclasses plug in through onViewBound, onRecordLoaded
 * and saveRecord, while every write ends in the final persistRecord.
 */
package com.syvatix.rent.app.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.google.gson.Gson;
import com.syvatix.rent.app.LandlordNewHouseActivity;
import com.syvatix.rent.app.MemberSyvaTixLoginActivity;
import com.syvatix.rent.app.R;
import com.syvatix.rent.app.model.gson.landlord.RentalData;
import com.syvatix.rent.app.model.orm.RentalDataRecord;
import com.syvatix.rent.app.widget.LoginDialogWrapper;
import com.squareup.picasso.Picasso;

import java.io.IOException;
import java.util.ArrayList;

import unnamed.BitmapUtils;
import unnamed.BusProvider;
import unnamed.DialogPresenter;

public class LandlordNewHouseBaseFragment extends Fragment {

    public static final String TAG = LandlordNewHouseBaseFragment.class.getSimpleName();
    public static String getLogTag() { return TAG; }

    public long recordId;
    public int retryCount;
    /**
     * Built once in onCreate and reused for every blur, fading alpha from 0 to 1 over 1000 ms.
     */
    public Animation fadeAnimation;
    /**
     * Non-null only while a login dialog built by showLoginDialog is alive; its onDismiss callback
     * resets it to null.
     */
    public DialogPresenter loginDialog;
    public Gson gson;
    /**
     * paused is false from onCreateView or onResume until onPause, and the background loader
     * checks it once before fetching. newRecordCreated records whether initRecordIfAbsent had to
     * write the default draft.
     */
    public boolean paused, newRecordCreated;
    public String action;

    @BindView(R.id.imageView_new_house_profile_background) public ImageView blurBackground;

    public void applyBlur(Bitmap inputBitmap) {
		// blurBackground is null when the view binding has not been applied or has been unbound,
		// so the blur is skipped then.
		if (blurBackground != null) {
			// The host must be a LandlordNewHouseActivity, because its renderScript field is
			// passed to the blur together with 10.0F. The blurred result replaces inputBitmap
			// before it is shown and faded in.
			inputBitmap = BitmapUtils.blur(((LandlordNewHouseActivity) getActivity()).renderScript, inputBitmap, 10.0F);
			blurBackground.setImageBitmap(inputBitmap);
			blurBackground.startAnimation(fadeAnimation);
    	}
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        // action stays null when the fragment has no arguments.
        if(getArguments() != null) {
            action = getArguments().getString("ACTION");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        fadeAnimation = new AlphaAnimation(0, 1);
        fadeAnimation.setInterpolator(new DecelerateInterpolator());
        fadeAnimation.setDuration(1000);
        gson = new Gson();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        paused = false;
        // Each registration here is paired with the unregister in onDestroyView, so the fragment
        // is registered only while it has a view.
        BusProvider.getInstance().register(this);

        //ActionBar
        Activity act = getActivity();
        // The host must be an AppCompatActivity with a support action bar, because neither the
        // cast nor the action bar is checked.
        ActionBar actionBar = ((AppCompatActivity)act).getSupportActionBar();
        actionBar.setTitle(R.string.title_new_house_for_rent);
        actionBar.setDisplayShowTitleEnabled(true);
        actionBar.setDisplayHomeAsUpEnabled(true);

        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        BusProvider.getInstance().unregister(this);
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
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The row must exist and recordId must be set before the draft is read, because
        // loadRentalData looks up the row by recordId.
        initRecordIfAbsent();
        RentalData processedRData = loadRentalData();
        loadBackground(view, getPictureUrl(processedRData));
    }

    public void refresh() {
        // Reads the stored row and passes it to saveRecord, so a subclass override of saveRecord
        // decides what is written back.
        loadAndSaveRecord();
    }

    // Hook for subclasses
    public void onViewBound(View view) {
    }

    public RentalData loadRentalData() {
        RentalData data = null;

        // Returns null when no row has this id, and getPictureUrl accepts that null.
        RentalDataRecord record = RentalDataRecord.findById(RentalDataRecord.class, recordId);
        if (record != null) {
            data = gson.fromJson(record.rentalData, RentalData.class);
        }

        return data;
    }

    public void initRecordIfAbsent() {
        // ACTION_CREATE selects row 1 and ACTION_UPDATE row 2, so the two actions keep separate
        // drafts. Any other action leaves recordId at its previous value, which is 0 on a new
        // instance.
        if (action.equals("ACTION_CREATE")) {
            recordId = 1;
        }
        if (action.equals("ACTION_UPDATE")) {
            recordId = 2;
        }

        RentalDataRecord record = RentalDataRecord.findById(RentalDataRecord.class, recordId);
        if (record == null) {
            newRecordCreated = true;
            RentalData rData = new RentalData();

            // This one empty list instance is handed to every list setter. Because rData is
            // serialized straight away, Gson reads each list back as its own list.
            ArrayList<Integer> initList = new ArrayList<>();
            //Default values
            rData.setUpdateReason(1);
            rData.setLatitude(0.0);
            rData.setLongitude(0.0);
            rData.setRentAndSell(0);
            rData.setRnetAndSellObj(null);
            rData.setLeaseStatus(null);
            rData.setPurposeID(1);
            rData.setCaseTypeID(1);
            rData.setRooftopAddition(0);
            rData.setHouseRegistration(0);
            rData.setCaseName(null);
            rData.setAddrCityID(null);
            rData.setAddrCityShow(null);
            rData.setAddrAreaID(0);
            rData.setAddrAreaShow(null);
            rData.setAddrRoadID(null);
            rData.setAddrRoad(null);
            rData.setAddrLane(null);
            rData.setAddrAlley(null);
            rData.setAddrSubAlley(null);
            rData.setAddrNo(null);
            rData.setAddrNoDash(null);
            rData.setAddrSubNo(null);
            rData.setHiddenDoorNumber(0);
            rData.setLevelGround(-1);
            rData.setUpFloor(0);
            rData.setRoom(0);
            rData.setLivingRoom(0);
            rData.setBathRoom(0);
            rData.setPartitionMaterialID(1);
            rData.setPartitionMaterialOtherText(null);
            rData.setBuildingAge(-1);
            rData.setBuildingID(0);
            rData.setParkingSpace(0);
            rData.setParkingModeID(1);
            rData.setParkingCert(0);
            rData.setPriceRental(-1);
            rData.setDepositID(1);
            rData.setDepositOtherText(null);
            rData.setLimMoveInDate(null);
            rData.setLimMoveInDateNow(-1);
            rData.setCaseDesText(null);
            rData.setOtherFees(initList);
            rData.setRentPeriodID(0);
            rData.setRentPeriodUnitID(0);
            rData.setRentPeriodOtherText(null);
            rData.setDirLocaID(0);
            rData.setSideRoom(-1);
            rData.setPublicSquare(-1);
            rData.setManageTypeID(0);
            rData.setLimToCook(0);
            rData.setLimPet(0);
            rData.setLimGender(0);
            rData.setLimPositionID(0);
            rData.setLimPositionOtherText(null);
            rData.setLimWithLandlord(0);
            rData.setOtherMemo(null);
            rData.setPublicFacilities(initList);
            rData.setFireSafetyEquipments(initList);
            rData.setAppliances(initList);
            rData.setFurnitures(initList);
            rData.setLivingFacilities(initList);
            rData.setTrafficBusName(null);
            rData.setTrafficBusTimeMinutes(-1);
            rData.setTrafficTrainName(null);
            rData.setTrafficTrainTimeMinutes(-1);
            rData.setTrafficTransitName(null);
            rData.setTrafficTransitTimeMinutes(-1);
            rData.setTrafficRailName(null);
            rData.setTrafficRailTimeMinutes(-1);
            rData.setLandLordLastName(null);
            rData.setLandLordFirstName(null);
            rData.setLandLordGender(1);
            rData.setAgentPositionID(1);
            rData.setAgentCompany(null);
            rData.setAgentIDNumber(null);
            rData.setAgentLastName(null);
            rData.setAgentFirstName(null);
            rData.setAgentGender(1);
            rData.setAgentEmail(null);
            rData.setAgentMobile(null);
            rData.setAgentTelDayArea(null);
            rData.setAgentTelDayNum(null);
            rData.setAgentTelDayExt(null);
            rData.setAgentTelNightArea(null);
            rData.setAgentTelNightNum(null);
            rData.setAgentTelNightExt(null);
            rData.setAgentStatement(-1);

            //Store the default values as a new record
            record = new RentalDataRecord(gson.toJson(rData));
            // Storing the row under the fixed recordId means the next findById with the same
            // action finds it, and the defaults are not written again.
            record.setId(recordId);
            persistRecord(record);
        } else {
            newRecordCreated = false;
        }
    }

    public void loadRecord() {
        RentalDataRecord record = RentalDataRecord.findById(RentalDataRecord.class, recordId);
        // The record may be null when no row exists, so overrides of onRecordLoaded must handle
        // that.
        onRecordLoaded(record);
    }

    // Hook for subclasses
    public void onRecordLoaded(RentalDataRecord record) {
    }

    public void reloadRecord() {
        loadAndSaveRecord();
    }

    public void loadAndSaveRecord() {
        RentalDataRecord record = RentalDataRecord.findById(RentalDataRecord.class, recordId);
        saveRecord(record);
    }

    public void saveRecord(RentalDataRecord record) {
        // Every write goes through here, so subclasses can override saveRecord to change the
        // record first while persistRecord stays fixed.
        persistRecord(record);
    }

    public final void persistRecord(RentalDataRecord record) {
        record.save();
    }

    public void showLoginDialog() {

        // While a dialog exists, later calls do nothing, so only one login dialog is shown at a
        // time.
        if(loginDialog == null)
        {
            LoginDialogWrapper wrapper = new LoginDialogWrapper(getActivity(), new LoginDialogWrapper.LoginDialogListener() {
                @Override
                public void onConfirm() {
                    Log.d(getLogTag(), "onLoginDialogConfirm invoked");
                    //Go to Login Fragment
                    Intent intent = new Intent(getActivity(), MemberSyvaTixLoginActivity.class);
                    // Opens the login activity with SYVATIX_MEMBER_FRAG set to 1, sliding it in,
                    // then closes the dialog.
                    intent.putExtra("SYVATIX_MEMBER_FRAG", 1);
                    getActivity().startActivity(intent);
                    getActivity().overridePendingTransition(
                            R.anim.move_in_right, R.anim.fade_back);
                    loginDialog.dismiss();
                }

                @Override
                public void onCancel() {
                    Log.d(getLogTag(), "onLoginDialogCancel invoked");
                    loginDialog.dismiss();
                }

                @Override
                public void onDismiss(LoginDialogWrapper.LoginDialogReason reason) {
                    Log.d(getLogTag(), "onLoginDialogDismiss invoked");
                    // Clearing the field here lets the next showLoginDialog call build a fresh
                    // dialog.
                    loginDialog = null;
                }
            });
            loginDialog = new DialogPresenter(getActivity(), wrapper);
            loginDialog.setCancelable(false);
            loginDialog.create();
            loginDialog.show();
        }
    }

    /**
     * position must lie between 0 and oldArray.length inclusive; a position equal to the length
     * appends. For example, ["a","b"] with position 1 and "x" gives ["a","x","b"]: index 0 copies,
     * index 1 takes the new value, and index 2 copies oldArray[1].
     */
    public String[] insertAt(String[] oldArray, int position, String newValue) {
        String[] newArray = new String[oldArray.length + 1];
        for(int i = 0; i < newArray.length; i++) {
            if(i == position)
                newArray[i] = newValue;
            else if(i < position)
                newArray[i] = oldArray[i];
            else
                newArray[i] = oldArray[i-1];
        }
        return newArray;
    }

    public String getPictureUrl(RentalData processedRData) {
        String pictureUrl = null;

        if (processedRData != null) {
            if (processedRData.getPictures().size() > 0) {
                pictureUrl = processedRData.getPictures().get(0).getUrl();
            } else if (processedRData.getNewPictures().size() > 0){
                pictureUrl = "file://" + processedRData.getNewPictures().get(0).getFilepath();
            }
        }

        return pictureUrl;
    }

    public void loadBackground(View view, String pictureUrl) {

        // The mask is shown at once, while the blurred picture arrives later from the worker
        // thread.
        if (pictureUrl != null) {
            new Thread() {

                @Override
                public void run() {

                    // paused is checked only here, before the fetch, so a pause during the load
                    // does not stop it.
                    if(paused) return;

                    Bitmap bitmap = null;
                    Activity activity = getActivity();
                    if (activity == null) return;
                    try {
                        // Picasso's get() blocks while it loads, which is why this runs off the UI
                        // thread, resizing to 600 by 600. On IOException bitmap stays null and
                        // nothing is drawn.
                        bitmap = Picasso.with(activity).load(pictureUrl).resize(60 * 10, 60 * 10).get();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                    // The activity is read again because the fragment may have been detached
                    // during the blocking load.
                    activity = getActivity();
                    if (bitmap != null && activity != null) {

                        final Bitmap newBitmap = bitmap;

                        // applyBlur changes views, so it is posted back to the UI thread.
                        // It is skipped once the fragment is detached.
                        activity.runOnUiThread(new Runnable() {

                            @Override
                            public void run() {
                                if (getActivity() != null) {
                                    applyBlur(newBitmap);
                                }
                            }
                        });
                    }
                }
            }.start();

            view.findViewById(R.id.linearLayout_background_mask).setVisibility(View.VISIBLE);
        } else {
            // With no picture, the bitmap shown so far is recycled and cleared and the mask is
            // hidden.
            BitmapDrawable drawable = (BitmapDrawable) blurBackground.getDrawable();
            if (drawable != null) {
                if (drawable.getBitmap() != null) {
                    drawable.getBitmap().recycle();
                }
            }
            blurBackground.setImageBitmap(null);

            view.findViewById(R.id.linearLayout_background_mask).setVisibility(View.GONE);
        }
    }
}
