/*
 * Runs the photo step of a landlord's new or updated listing, keeping an ordered list of tiles
 * where index 0 holds the add tile (type 0), followed by local files (type 1) and server pictures
 * (type 2). The list is filled from the stored rental record in onRecordLoaded, replaced by the
 * multiple-pick activity result, and changed by delete and description events from the bus;
 * saveRecord writes it back into the record's JSON. In update mode the publish details are first
 * fetched from the API and saved as record 2 before the list is built. On resume a logged-out user
 * gets a login dialog, while a logged-in create flow runs a publish-permission check followed by
 * an old-draft warning.
 */
package com.syvatix.rent.app.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnItemClick;
import butterknife.Unbinder;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.syvatix.rent.app.LandlordRentManagementActivity;
import com.syvatix.rent.app.MainApplication;
import com.syvatix.rent.app.MainApplication.TrackerName;
import com.syvatix.rent.app.MemberSyvaTixLoginActivity;
import com.syvatix.rent.app.R;
import com.syvatix.rent.app.model.AccountProvider;
import com.syvatix.rent.app.model.DataProvider;
import com.syvatix.rent.app.model.SyvaTixAPI;
import com.syvatix.rent.app.model.SyvaTixErrorHandler;
import com.syvatix.rent.app.model.gson.PermissionsResult;
import com.syvatix.rent.app.model.gson.landlord.NewPictures;
import com.syvatix.rent.app.model.gson.landlord.OldPictures;
import com.syvatix.rent.app.model.gson.landlord.Pictures;
import com.syvatix.rent.app.model.gson.landlord.RentalData;
import com.syvatix.rent.app.model.orm.RentalDataRecord;
import com.syvatix.rent.app.widget.EditTextDialogWrapper;
import com.syvatix.rent.app.widget.HeaderGridView;
import com.syvatix.rent.app.widget.InformationDialogWrapper;
import com.syvatix.rent.app.widget.LoginDialogWrapper;
import com.mitalio.bus.PhotoEditAction;
import com.mitalio.pick.CustomGallery;
import com.mitalio.pick.PhotoEditGalleryAdapter;
import com.orm.SugarRecord;
import com.squareup.otto.Subscribe;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

import unnamed.CroutonHelper;
import unnamed.DialogPresenter;
import unnamed.EventBus;
import unnamed.EventTracker;
import unnamed.FormEvent;
import unnamed.ProgressEvent;

public class LandlordNewHousePhotoPickFragment extends LandlordNewHouseBaseFragment
		implements EditTextDialogWrapper.DialogListener {
	public static final String TAG3 = LandlordNewHousePhotoPickFragment.class
			.getSimpleName();

	/**
	 * Set in onCreate and cleared when the update-mode detail fetch starts; while it is set in
	 * update mode, onRecordLoaded ignores the loaded record.
	 */
	public boolean shouldLoadPublishDetails;
	/**
	 * Only onCreate sets this, and showOldDataWarning clears it on every call, so the draft
	 * warning is offered at most once after each onCreate.
	 */
	public boolean shouldCheckOldData;
	/**
	 * Cleared at the end of checkPublishPermission and re-armed by a failed request or by choosing
	 * to manage houses, so the next resume checks again.
	 */
	public boolean shouldCheckPermissions;

	/**
	 * True when the arguments carry a BUNDLE_REQ_CAMERA string; onViewCreated then opens the
	 * picker once and clears it.
	 */
	public boolean openCameraOnStart;

	public View rootView;

	/**
	 * Tiles in display order, add tile first; passed to the adapter through addAll and handed to
	 * the picker activity as a parcelable list.
	 */
	public ArrayList<CustomGallery> galleries;

	/**
	 * Count of photo tiles, not including the add tile; the picker receives it and refresh needs
	 * it above zero to move on.
	 */
	public int photoCount;
	/**
	 * Position of the tile whose description dialog is open, read back in onConfirm.
	 */
	public int editingPosition;

	@BindView(R.id.progressBar_photo_pick) public ProgressBar mPhotoProgress;
	@BindView(R.id.gridGallery) public HeaderGridView mGridView;
	@BindView(R.id.linearLayout_crouton) public LinearLayout croutonLayout;

	public CroutonHelper croutonHelper;
	public PhotoEditGalleryAdapter adapter;
	public EventTracker eventTracker;
	/**
	 * Non-null while a description dialog is open, so another edit event does not open a second
	 * one.
	 */
	public DialogPresenter descriptionDialog;

	public Unbinder unbinder;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.eventTracker = new EventTracker(getContext());
		this.shouldLoadPublishDetails = true;
		this.shouldCheckOldData = true;
		this.shouldCheckPermissions = true;
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		this.openCameraOnStart = getArguments() != null
				&& getArguments().getString("BUNDLE_REQ_CAMERA") != null;
	}

	@Override
	public View onCreateView(LayoutInflater inflater,
							 ViewGroup container, Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		View rootView = inflater.inflate(
				R.layout.fragment_landlord_new_house_photo_pick, container,
				false);
		this.rootView = rootView;
		// The returned unbinder is released in onDestroyView.
		this.unbinder = ButterKnife.bind(this, rootView);

		croutonHelper = new CroutonHelper(getActivity());

		return rootView;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}

	@Override
	public void onViewCreated(final View view, Bundle savedInstanceState) {
		MainApplication application = (MainApplication) getActivity().getApplication();
		// Get tracker.
		Tracker t = application.getTracker(TrackerName.APP_TRACKER);

		// Set screen name.
		t.setScreenName("/landlord/new_publish/pic_list");

		// Send a screen view.
		t.send(new HitBuilders.AppViewBuilder().build());

		// Reset on each view creation so a recreated view does not add onto old tiles; the add
		// tile goes in first so photos start at position 1.
		if (this.galleries != null) {
			this.galleries.clear();
		} else {
			this.galleries = new ArrayList<>();
		}

		this.photoCount = 0;
		this.addAddButton();

		super.onViewCreated(view, savedInstanceState);
		// This runs before the adapter exists, which works because onGridItemClick reads only
		// galleries, and position 0 is the add tile just added.
		if (this.openCameraOnStart) {
			this.onGridItemClick(0, null);
			this.openCameraOnStart = false;
		}

		EventBus.getInstance().post(new FormEvent(1, -1, 0, 1));

		this.loadRecord();

		this.adapter = new PhotoEditGalleryAdapter(this.getActivity());
		this.adapter.setDeleteImageResource(R.drawable.btn_deleteimage);
		this.mGridView.setFastScrollEnabled(true);
		this.mGridView.setAdapter(this.adapter);
		View headerView = View.inflate(getActivity(), R.layout.view_header_photo_pick, null);
		mGridView.addHeaderView(headerView);
		onViewBound(headerView);

		// Galleries now holds the add tile plus any photos added since the reset above.
		this.adapter.addAll(this.galleries);
	}

	@Override
	public void onResume() {
		super.onResume();

		// Logged out shows a non-cancelable login dialog unless one is already up; logged in runs
		// the permission check, which does nothing while its flag is cleared.
		if (!AccountProvider.getInstance().isLogin()) {
			if (this.loginDialog == null) {
				LoginDialogWrapper message = new LoginDialogWrapper(getActivity(),
						new LoginDialogWrapper.LoginDialogListener() {
							@Override
							public void onConfirm() {
								Log.d(TAG3, "onLoginDialogConfirm invoked");
								Intent intent = new Intent(getActivity(),
										MemberSyvaTixLoginActivity.class);
								intent.putExtra("SYVATIX_MEMBER_FRAG", 1);
								getActivity().startActivity(intent);
								getActivity()
										.overridePendingTransition(
												R.anim.move_in_right,
												R.anim.fade_back);
								loginDialog.dismiss();
							}

							@Override
							public void onDismiss(LoginDialogWrapper.LoginDialogReason reason) {
								Log.d(TAG3, "onLoginDialogDismiss invoked");
								// Only a back-key dismissal closes the activity; any other reason
								// just frees the dialog slot.
								if (reason == LoginDialogWrapper.LoginDialogReason.BackKey) {
									getActivity().finish();
									getActivity()
											.overridePendingTransition(
													R.anim.fade_forward,
													R.anim.move_out_right);
								}
								loginDialog = null;
							}

							@Override
							public void onCancel() {
								Log.d(TAG3, "onLoginDialogCancel invoked");
								getActivity().finish();
								getActivity()
										.overridePendingTransition(
												R.anim.fade_forward,
												R.anim.move_out_right);
								loginDialog.dismiss();
							}
						});
				// loginDialog is shared by the login, old-draft and permission dialogs, and each
				// is created only when it is null, so only one of them shows at a time.
				this.loginDialog = new DialogPresenter(getActivity(), message);
				loginDialog.setCancelable(false);
				loginDialog.create();
				loginDialog.show();
			}
		} else {
			this.checkPublishPermission();
		}
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void initRecordIfAbsent() {
		// Create mode uses the base record setup; update mode fetches the server copy on the first
		// call, and later calls fall back to the base setup.
		if (this.action.equals("ACTION_CREATE")) {
			super.initRecordIfAbsent();
		} else if (this.action.equals("ACTION_UPDATE")) {
			if (this.shouldLoadPublishDetails) {
				EventBus.getInstance().post(new ProgressEvent(true));
				this.mPhotoProgress.setVisibility(View.VISIBLE);
				// Cleared before the request so that onRecordLoaded, reached again after the
				// fetched record is saved, no longer skips it.
				this.shouldLoadPublishDetails = false;
				this.loadPublishDetails();
			} else {
				super.initRecordIfAbsent();
			}
		}
	}

	@Override
	public void refresh() {
		super.refresh();

		// At least one photo is required before moving on
		if (this.photoCount <= 0) {
			this.croutonHelper.show(getString(R.string.message_tenant_message_post_upload_photo_failed), this.croutonLayout);
		} else {
			EventBus.getInstance().post(new FormEvent(0));
		}
	}

	@Override
	public void onRecordLoaded(RentalDataRecord record) {
		super.onRecordLoaded(record);

		// In update mode before the server fetch, the local record is skipped; loadPublishDetails
		// saves the fetched data and calls loadRecord again.
		if (this.shouldLoadPublishDetails
				&& this.action.equals("ACTION_UPDATE")) {
			return;
		}

		if (record == null) {
			return;
		}

		RentalData data = this.gson.fromJson(record.rentalData,
				RentalData.class);

		// Item type 2: picture already on the server
		for (Pictures p : data.getPictures()) {
			this.photoCount++;

			CustomGallery item = new CustomGallery();
			item.url = p.getUrl();
			item.description = p.getDescription();
			item.itemType = 2;
			// Server pictures keep the index stored with them.
			item.photoNumber = p.getIndex();
			this.galleries.add(item);
		}

		// Item type 1: local file not yet uploaded
		for (NewPictures np : data.getNewPictures()) {
			this.photoCount++;

			CustomGallery item = new CustomGallery();
			item.sdcardPath = np.getFilepath();
			item.description = np.getDescription();
			item.itemType = 1;
			// Local files are numbered by the running count, e.g. two server pictures and then one
			// file give that file photoNumber 3.
			item.photoNumber = this.photoCount;
			this.galleries.add(item);
		}
	}

	@Override
	public void saveRecord(RentalDataRecord record) {
		RentalData data = this.gson.fromJson(record.rentalData,
				RentalData.class);

		// Create mode stores only local files; the add tile and any other type are left out.
		if (this.action.equals("ACTION_CREATE")) {
			List<NewPictures> newPictures = new ArrayList<>();

			for (CustomGallery item : this.galleries) {
				if (item.itemType == 1) {
					NewPictures pic = new NewPictures();

					pic.setIndex(item.photoNumber);
					pic.setFilepath(item.sdcardPath);
					pic.setFilename(new File(item.sdcardPath).getName());
					pic.setDescription(item.description);

					newPictures.add(pic);
				}
			}

			data.setNewPictures(newPictures);
		} else if (this.action.equals("ACTION_UPDATE")) {
			// Update mode splits the tiles: local files go to newPictures, and server tiles go
			// both to the replacement picture list and to URL-keyed lookups in oldPictures.
			List<Pictures> existingPictures = data.getPictures();
			List<Pictures> alteredPictures = new ArrayList<>();
			List<NewPictures> newPictures = new ArrayList<>();
			List<OldPictures> oldPictures = new ArrayList<>();
			int l = this.galleries.size();

			for (int i = 0; i < l; ++i) {
				CustomGallery item = this.galleries.get(i);

				// 1: local file, 2: picture already on the server
				switch (item.itemType) {
					case 1: {
						NewPictures np = new NewPictures();
						np.setIndex(item.photoNumber);
						np.setFilepath(item.sdcardPath);
						np.setFilename(new File(item.sdcardPath).getName());
						np.setDescription(item.description);
						newPictures.add(np);
						break;
					}
					case 2: {
						Pictures pic = new Pictures();

						pic.setIndex(item.photoNumber);
						pic.setDescription(item.description);
						pic.setUrl(item.url);
						pic.setFilepath(item.sdcardPath);

						alteredPictures.add(pic);

						OldPictures op = new OldPictures();
						op.setUrl(item.url);
						op.setIndex(item.photoNumber);
						op.setDescription(item.description);
						oldPictures.add(op);
						break;
					}
					default: {
						break;
					}
				}
			}
			// For each picture the record held before this save, find the index now given to the
			// tile with the same URL; with no match it stays -1, and with several matches the last
			// one wins. Example: stored URLs a and b, with only b left at position 1, give old
			// entries with indexes -1 and 1.
			List<OldPictures> pics = new ArrayList<>();

			for (Pictures pictures : existingPictures) {
				int index = -1;

				OldPictures p = new OldPictures();

				for (OldPictures op : oldPictures) {
					if (op.getUrl().equals(pictures.getUrl())) {
						index = op.getIndex();
					}
				}

				p.setIndex(index);
				p.setDescription(pictures.getDescription());

				pics.add(p);
			}

			// Pictures is replaced only after the loop above has read the previous list.
			data.setOldPictures(pics);
			data.setNewPictures(newPictures);
			data.setPictures(alteredPictures);
		}

		record.rentalData = this.gson.toJson(data);

		super.saveRecord(record);
	}

	@Subscribe
	public void onMessageSend(PhotoEditAction event) {
		// 0: delete photo, 1: edit photo description
		if (event.action == 0) {
			this.photoCount--;
			this.galleries.remove(event.positionInList);

			// Photos are renumbered from 1 because index 0 is the add tile, e.g. deleting position
			// 2 of [add,1,2,3] leaves [add,1,2].
			for (int i = 1, l = galleries.size(); i < l; ++i) {
				this.galleries.get(i).photoNumber = i;
			}

			this.adapter.addAll(this.galleries);
			// The header shows the first photo, which may have changed.
			this.refreshHeaderImage();
		} else if (event.action == 1) {
			// Opens a description dialog prefilled with the tile's text unless one is already
			// open; onConfirm writes the result back.
			if (this.descriptionDialog == null) {
				this.eventTracker.trackEvent("landlord_new_publish", "tap", "landlord_new_publish_photos_illustrate");
				this.editingPosition = event.positionInList;
				EditTextDialogWrapper wrapper = new EditTextDialogWrapper(this.getActivity(), this);
				wrapper.setRequestCode(R.string.label_new_house_photo_description);
				wrapper.setHintResId(R.string.hint_new_house_pic_description);
				wrapper.setInitialText(this.galleries.get(event.positionInList).description);
				this.descriptionDialog = new DialogPresenter(this.getActivity(), wrapper);
				this.descriptionDialog.create();
				this.descriptionDialog.show();
			}
		}
	}

	@OnItemClick(R.id.gridGallery)
	public void onGridItemClick(int position, View view) {
		CustomGallery item = this.galleries.get(position);

		// Only the add tile acts: it opens the multiple-pick screen with the current count and
		// tiles, and the result comes back to onActivityResult under request code 200. Photo tiles
		// do nothing here.
		if (item.itemType == 0) {
			Intent intent = new Intent("syvatix.ACTION_MULTIPLE_PICK");
			Bundle bundle = new Bundle();
			bundle.putInt("BUNDLE_PHOTO_COUNT", this.photoCount);
			intent.putExtras(bundle);
			intent.putParcelableArrayListExtra("BUNDLE_CUSTOMGALLERY_ARRAYLIST", this.galleries);
			startActivityForResult(intent, 200);
			getActivity().overridePendingTransition(R.anim.move_in_right, R.anim.fade_back);
		}

		if (item.itemType == 1) {
			return;
		}
	}

	/**
	 * Appends the add tile; both shown callers clear galleries first, so it lands at index 0. Does
	 * nothing while galleries is null.
	 */
	public final void addAddButton() {
		if (this.galleries != null) {
			// Item type 0 is the tile that opens the photo picker
			CustomGallery item = new CustomGallery();
			item.sdcardPath = "";
			item.description = "";
			item.itemType = 0;
			this.galleries.add(item);
		}
	}

	public final void refreshHeaderImage() {
		String path = null;

		if (this.galleries.size() > 1) {
			CustomGallery item = this.galleries.get(1);

			if (item.itemType == 1) {
				path = "file://" + item.sdcardPath;
			}
			if (item.itemType == 2) {
				path = item.url;
			}
		}

		this.loadBackground(this.rootView, path);
	}

	/**
	 * In a logged-in create flow, if draft record 1 exists, this fragment has not just made a new
	 * record, and no other dialog is up, it asks whether to continue that draft. Continue keeps
	 * it; choosing new data deletes it and restarts the activity with its own intent.
	 */
	public final void showOldDataWarning() {
		if (AccountProvider.getInstance().isLogin() && this.action.equals("ACTION_CREATE")) {
			final RentalDataRecord record = SugarRecord.findById(RentalDataRecord.class, Integer.valueOf(1));
			if (this.shouldCheckOldData && !this.newRecordCreated && record != null && this.loginDialog == null) {
				InformationDialogWrapper message = new InformationDialogWrapper(getActivity(),
						new InformationDialogWrapper.InformationDialogListener() {
							@Override
							public void onConfirm() {
								loginDialog.dismiss();
							}

							@Override
							public void onCancel() {
								record.delete();

								getActivity().finish();
								getActivity().startActivity(getActivity().getIntent());
								loginDialog.dismiss();
							}

							@Override
							public void onDismiss(InformationDialogWrapper.InformationDialogReason reason) {
								loginDialog = null;
							}
						});
				this.loginDialog = new DialogPresenter(getActivity(), message);
				loginDialog.setCancelable(false);
				loginDialog.create();
				message.setContent(this.getString(R.string.warning_old_data));
				message.setConfirmText(R.string.button_continue_edit);
				message.setCancelText(R.string.button_edit_new_data);
				loginDialog.show();
			}
		}

		// Cleared even when no dialog was shown, so only the first call can ask.
		this.shouldCheckOldData = false;
	}

	/**
	 * In a logged-in create flow with the flag set, shows progress and asks the API for the user's
	 * permissions.
	 */
	public final void checkPublishPermission() {
		if (AccountProvider.getInstance().isLogin() && this.action.equals("ACTION_CREATE")) {
			if (this.shouldCheckPermissions) {

				SyvaTixAPI landLordAPI = DataProvider.getInstance().getDefaultDataAPI();

				// Returning here skips the clearing at the end, so the check runs again on the
				// next resume.
				if (landLordAPI == null) {
					return;
				}

				EventBus.getInstance().post(new ProgressEvent(true));

				this.mPhotoProgress.setVisibility(View.VISIBLE);

				landLordAPI.getPermissions(null, new Callback<PermissionsResult>() {
					@Override
					public void success(PermissionsResult permissionsResult, Response response) {
						EventBus.getInstance().post(new ProgressEvent(false));
						mPhotoProgress.setVisibility(View.GONE);
						// Without publish permission the user can manage houses, which re-arms the
						// check for the return, or leave; with permission the flow moves on to the
						// old-draft warning.
						if (!permissionsResult.getPublish()) {
							if (loginDialog == null) {
								InformationDialogWrapper message = new InformationDialogWrapper(getActivity(),
										new InformationDialogWrapper.InformationDialogListener() {
											@Override
											public void onConfirm() {
												shouldCheckPermissions = true;
												Intent intent = new Intent(getActivity(), LandlordRentManagementActivity.class);
												startActivity(intent);
												getActivity().overridePendingTransition(R.anim.move_in_right, R.anim.fade_back);
												loginDialog.dismiss();
											}

											@Override
											public void onCancel() {
												getActivity().finish();
												getActivity().overridePendingTransition(R.anim.fade_forward, R.anim.move_out_right);
												loginDialog.dismiss();
											}

											@Override
											public void onDismiss(InformationDialogWrapper.InformationDialogReason reason) {
												if (reason == InformationDialogWrapper.InformationDialogReason.BackKey) {
													getActivity().finish();
													getActivity().overridePendingTransition(R.anim.fade_forward, R.anim.move_out_right);
												}

												loginDialog = null;
											}
										});
								loginDialog = new DialogPresenter(getActivity(), message);
								loginDialog.setCancelable(false);
								loginDialog.create();
								message.setContent(getString(R.string.warning_houses_exceed_limit));
								message.setConfirmText(R.string.button_manage_houses);
								loginDialog.show();
							}
						} else {
							showOldDataWarning();
						}
					}

					@Override
					public void failure(RetrofitError retrofitError) {
						EventBus.getInstance().post(new ProgressEvent(false));
						mPhotoProgress.setVisibility(View.GONE);
						// Re-armed so the check runs again on the next resume.
						shouldCheckPermissions = true;
						SyvaTixErrorHandler errorHandler = new SyvaTixErrorHandler(
								getActivity());
						errorHandler.handle(retrofitError);
					}
				});
			}
		}

		// Cleared as soon as the request is sent, so resumes during the request do not send a
		// second one; the callbacks may set it again.
		this.shouldCheckPermissions = false;
	}

	/**
	 * Fetches the listing given by BUNDLE_RENT_ID, tags it with the update reason and rent id, and
	 * saves it as record id 2 before reloading, so the tiles are rebuilt from the server copy.
	 */
	public final void loadPublishDetails() {
		SyvaTixAPI landLordAPI = DataProvider.getInstance().getDefaultDataAPI();
		final int rentId = this.getArguments().getInt("BUNDLE_RENT_ID");
		final int updateReason = this.getArguments().getInt("UPDATE_REASON");

		if (landLordAPI == null) {
			return;
		}

		landLordAPI.getPublishDetails(null, rentId, new Callback<RentalData>() {
			@Override
			public void success(RentalData rentalData, Response response) {
				// Callbacks that arrive while paused are still applied; only a detached fragment
				// drops them.
				if (getActivity() == null) {
					return;
				}

				rentalData.setUpdateReason(updateReason);
				rentalData.setRentID(rentId);

				recordId = 2L;

				RentalDataRecord record = new RentalDataRecord(
						gson.toJson(rentalData));

				record.setId(recordId);
				record.save();

				// The header shows the listing's picture while the grid is refilled from the
				// reloaded record.
				loadBackground(getRootView(LandlordNewHousePhotoPickFragment.this),
						getPictureUrl(rentalData));
				loadRecord();

				mPhotoProgress.setVisibility(View.GONE);
				getAdapter(LandlordNewHousePhotoPickFragment.this).addAll(
						getGalleries(LandlordNewHousePhotoPickFragment.this));
				getAdapter(LandlordNewHousePhotoPickFragment.this).notifyDataSetChanged();

				EventBus.getInstance().post(new ProgressEvent(false));
			}

			@Override
			public void failure(RetrofitError retrofitError) {
				if (getActivity() == null) {
					return;
				}

				SyvaTixErrorHandler errorHandler = new SyvaTixErrorHandler(
						getActivity());
				errorHandler.handle(retrofitError);
				// On failure the error is reported and the activity finishes.
				getActivity().finish();
			}
		});
	}

	/**
	 * Writes the entered text to the tile saved in editingPosition and frees the dialog slot so
	 * another edit can open one.
	 */
	@Override
	public void onConfirm(int requestCode, String input) {
		this.eventTracker.trackEvent("landlord_new_publish", "tap", "landlord_new_publish_photos_illustrate_go");
		this.galleries.get(this.editingPosition).description = input;
		this.adapter.notifyDataSetChanged();
		this.descriptionDialog.dismiss();
		this.descriptionDialog = null;
	}

	@Override
	public void onCancelled(int requestCode) {
		this.descriptionDialog.dismiss();
		this.descriptionDialog = null;
	}

	@Override
	public void onDismissed(int requestCode) {
		// Other dismissals only free the slot, because the dialog is already closing.
		this.descriptionDialog = null;
	}

	/**
	 * getRootView, getGalleries and getAdapter are used by the publish-details callback to reach
	 * this fragment's fields.
	 */
	public static View getRootView(LandlordNewHousePhotoPickFragment view) {
		return view.rootView;
	}

	public static ArrayList getGalleries(LandlordNewHousePhotoPickFragment view) {
		return view.galleries;
	}

	public static void triggerOldDataWarning(LandlordNewHousePhotoPickFragment view) {
		view.showOldDataWarning();
	}

	public static boolean setNeedsPermissionCheck(LandlordNewHousePhotoPickFragment view,
												  boolean shouldCheckPermission) {
		// Assigns the flag and returns the assigned value.
		return view.shouldCheckPermissions = shouldCheckPermission;
	}

	public static String getLogTag() {
		return TAG3;
	}

	public static PhotoEditGalleryAdapter getAdapter(LandlordNewHousePhotoPickFragment view) {
		return view.adapter;
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// The picker's result replaces every tile: a fresh add tile goes first and the returned
		// photos are renumbered 1..n, e.g. three returned photos give [add,1,2,3] with photoCount
		// 3. A non-OK result or missing extras leaves the tiles unchanged.
		if (requestCode == 200) {
			if (resultCode == Activity.RESULT_OK) {
				if (data.getExtras() != null) {
					ArrayList<CustomGallery> galleries = data.getExtras()
							.getParcelableArrayList("BUNDLE_CUSTOMGALLERY_ARRAYLIST");
					this.galleries.clear();
					this.photoCount = 0;
					this.addAddButton();

					for (CustomGallery gallery : galleries) {
						this.photoCount++;

						CustomGallery item = new CustomGallery();
						item.sdcardPath = gallery.sdcardPath;
						item.url = gallery.url;
						item.description = gallery.description;
						item.itemType = gallery.itemType;
						item.photoNumber = this.photoCount;
						item.isSeleted = true;
						this.galleries.add(item);
					}

					this.refreshHeaderImage();
					this.adapter.addAll(this.galleries);
				} else {
					Log.e(TAG3,
							"onActivityResult : data.getExtras == null");
				}
			}
		}
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();

		// Releases the ButterKnife bindings made in onCreateView.
		this.unbinder.unbind();
	}

	@Override
	public void onViewBound(View view) {
		super.onViewBound(view);

		// Marks step 1 of the header's progress indicator with the green circle background and
		// green text.
		view.findViewById(R.id.relativeLayout_progress_1).setBackground(
				getResources().getDrawable(R.drawable.shape_circle_light_green_stroke_dark_solid));
		((TextView) view.findViewById(R.id.textView_progress_1)).setTextColor(
				getResources().getColor(R.color.landlord_green));
	}
}
