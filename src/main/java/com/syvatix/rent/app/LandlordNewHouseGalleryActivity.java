/*
 * Lets the user pick device images for a new listing, in multi-select or single-select mode chosen
 * by the intent action, and returns them as the activity result. onCreate records an analytics
 * screen view, binds the views and calls setUpGallery. setUpGallery reads the photo count and the
 * earlier selection from the extras, splits items of type 2 off into existingItems, sets the
 * adapter's mode and fills the grid from loadImages. loadImages re-marks images that match a
 * type-1 entry in selectedGalleries, so that list must be current before each reload; the
 * take-photo menu item refreshes it and onActivityResult reloads after a photo. The OK button
 * returns existingItems followed by the adapter's selection.
 */
package com.syvatix.rent.app;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemClick;
import butterknife.Unbinder;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.mitalio.pick.CustomGallery;
import com.mitalio.pick.PhotoPickGalleryAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import unnamed.CameraHelper;
import unnamed.LoginStatusChecker;

/**
 * Photo picker for a new listing. The intent action picks the mode:
 * "syvatix.ACTION_MULTIPLE_PICK" returns a list under BUNDLE_CUSTOMGALLERY_ARRAYLIST, and
 * "syvatix.ACTION_PICK" returns one path under "single_path".
 */
public class LandlordNewHouseGalleryActivity extends AppCompatActivity {
    public static final String TAG = LandlordNewHouseGalleryActivity.class.getSimpleName();
    public PhotoPickGalleryAdapter adapter;
    public Handler handler;
    @BindView(R.id.toolbar) public Toolbar mToolbar;
    @BindView(R.id.gridGallery) public GridView mGridGallery;
    @BindView(R.id.imgNoMedia) public ImageView mImgNoMedia;
    public Unbinder unbinder;
    /**
     * Items of type 2 from the incoming list; they are not added to the grid, but they are placed
     * first in the result on OK.
     */
    public ArrayList<CustomGallery> existingItems;
    public ArrayList<CustomGallery> selectedGalleries;
    public String action;
    /**
     * Number of photos counted as picked. It starts from BUNDLE_PHOTO_COUNT (0 when absent), is
     * updated on each multi-pick click and is capped at 15.
     */
    public int photoCount;
    /**
     * Number of entries in existingItems, passed to changeSelection together with photoCount.
     */
    public int customCount;
    public CameraHelper cameraHelper;
    public LoginStatusChecker permissionChecker;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Tracker tracker = ((MainApplication) getApplication()).getTracker(
                MainApplication.TrackerName.APP_TRACKER);
        tracker.setScreenName("/landlord/new_publish/select_pics");
        tracker.send(new HitBuilders.AppViewBuilder().build());

        setContentView(R.layout.activity_landlord_new_house_gallery);
        unbinder = ButterKnife.bind(this);

        setSupportActionBar(mToolbar);
        getSupportActionBar().setTitle(R.string.title_new_house_gallery);

        action = getIntent().getAction();
        // Without an action no mode can be chosen, and setUpGallery dereferences action, so the
        // activity closes before the gallery is built; the views are already bound at this point.
        if (action == null) {
            finish();
            return;
        }

        setUpGallery();
    }

    /**
     * Rebuilds existingItems and customCount from scratch, and a null list leaves an empty list
     * and zero. For example, items of types 1, 2, 2 give two entries and customCount 2, while the
     * type-1 item is left for loadImages to match.
     */
    public final void filterCustomItems(List<CustomGallery> items) {
        existingItems = new ArrayList<>();
        customCount = 0;

        if (items == null) {
            return;
        }

        for (CustomGallery item : items) {
            if (item.itemType == 2) {
                existingItems.add(item);
                customCount = customCount + 1;
            }
        }
    }

    public final void setUpGallery() {
        if (getIntent().getExtras() != null) {
            if (getIntent().getExtras().containsKey("BUNDLE_PHOTO_COUNT")) {
                photoCount = getIntent().getExtras().getInt("BUNDLE_PHOTO_COUNT");
            }
        }

        if (getIntent().getExtras() != null) {
            if (getIntent().getExtras().containsKey("BUNDLE_CUSTOMGALLERY_ARRAYLIST")) {
                selectedGalleries = getIntent().getExtras().getParcelableArrayList(
                        "BUNDLE_CUSTOMGALLERY_ARRAYLIST");
            }
        }

        // Runs even when the list extra is missing, so existingItems is non-null before
        // onOkBtnClick reads it.
        filterCustomItems(selectedGalleries);
        // Created on the UI thread during onCreate, so runnables posted to it run on the UI
        // thread.
        handler = new Handler();

        mGridGallery.setFastScrollEnabled(true);

        adapter = new PhotoPickGalleryAdapter(getApplicationContext());
        // Any other action leaves the bottom container and the adapter's pick mode at their
        // defaults.
        if (action.equalsIgnoreCase("syvatix.ACTION_MULTIPLE_PICK")) {
            findViewById(R.id.llBottomContainer).setVisibility(View.VISIBLE);
            adapter.setMultiplePick(true);
        } else if (action.equalsIgnoreCase("syvatix.ACTION_PICK")) {
            findViewById(R.id.llBottomContainer).setVisibility(View.GONE);
            adapter.setMultiplePick(false);
        }

        mGridGallery.setAdapter(adapter);

        (new Thread() {
            @Override
            public void run() {
                Looper.prepare();
                // The worker thread only posts this runnable, so loadImages and the adapter update
                // both run on the UI thread through handler.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        adapter.addAll(loadImages());
                        // The empty-state image shows only when the adapter holds no items after
                        // the load.
                        mImgNoMedia.setVisibility(adapter.isEmpty() ? View.VISIBLE : View.GONE);
                    }
                });
                Looper.myLooper().quit();
                Looper.loop();
            }
        }).start();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the view fields and listeners set by ButterKnife.bind in onCreate.
        unbinder.unbind();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

        // Applies the exit animation after the default back handling in super.onBackPressed().
        overridePendingTransition(R.anim.fade_forward, R.anim.move_out_right);
    }

    /**
     * Builds one type-1 item per image path in the external MediaStore; the query sorts by _ID
     * ascending and the list is reversed before return. An item whose path equals that of a type-1
     * entry in selectedGalleries is marked selected and takes that entry's photoNumber and
     * description. Any exception is printed, and the items gathered so far are still reversed and
     * returned; a null or empty cursor gives an empty list.
     */
    public final ArrayList<CustomGallery> loadImages() {
        final ArrayList<CustomGallery> temp = new ArrayList<>();

        try {
            String[] projection = new String[] {
                MediaStore.Images.Media.DATA,
                MediaStore.Images.Media._ID,
            };
            Cursor mediaStoreCursor = managedQuery(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    projection, null, null, MediaStore.Images.Media._ID);
            if (mediaStoreCursor != null && mediaStoreCursor.getCount() > 0) {
                while (mediaStoreCursor.moveToNext()) {
                    CustomGallery gallery = new CustomGallery();
                    gallery.sdcardPath = mediaStoreCursor.getString(
                            mediaStoreCursor.getColumnIndex(MediaStore.Images.Media.DATA));
                    gallery.itemType = 1;
                    gallery.description = "";

                    if (selectedGalleries != null) {
                        for (CustomGallery item : selectedGalleries) {
                            // If several entries share the path, the last match supplies
                            // photoNumber and description.
                            if (item.itemType == 1
                                    && item.sdcardPath.equals(gallery.sdcardPath)) {
                                gallery.isSeleted = true;
                                gallery.photoNumber = item.photoNumber;
                                gallery.description = item.description;
                            }
                        }
                    }
                    temp.add(gallery);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Newest images first.
        Collections.reverse(temp);

        return temp;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.new_house_gallery, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();

                overridePendingTransition(R.anim.fade_forward, R.anim.move_out_right);
                break;
            case R.id.menu_take_photo:
                // Saves the current picks so the reload after the photo restores them. The list is
                // created here when no list extra was passed.
                ArrayList<CustomGallery> selected = adapter.getSelected();
                if (selectedGalleries == null) {
                    selectedGalleries = new ArrayList<>();
                }
                selectedGalleries.clear();
                selectedGalleries.addAll(selected);

                if (cameraHelper == null) {
                    cameraHelper = new CameraHelper(this);
                }
                // A new checker is made on each tap and kept in permissionChecker, which
                // onRequestPermissionsResult uses on denial.
                permissionChecker = new LoginStatusChecker(this);
                // takePhoto runs here only if the check passes; onRequestPermissionsResult also
                // calls it when every result for request code 101 is granted.
                if (permissionChecker.checkCameraPermission()) {
                    cameraHelper.takePhoto();
                }
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // On request code 200 with RESULT_OK the helper is rebuilt if needed, because the field is
        // null in a fresh instance. Then the output of loadImages is added to the adapter, with
        // the picks saved by the take-photo item marked again.
        if (requestCode == 200 && resultCode == RESULT_OK) {
            if (cameraHelper == null) {
                cameraHelper = new CameraHelper(this);
            }
            cameraHelper.onPhotoTaken();

            adapter.addAll(loadImages());
        }
    }

    @OnClick(R.id.btnGalleryOk)
    public void onOkBtnClick(View view) {
        ArrayList<CustomGallery> customGalleries = new ArrayList<>();
        // existingItems come first, then the adapter's selection, under the same key the list
        // extra is read from.
        customGalleries.addAll(existingItems);
        customGalleries.addAll(adapter.getSelected());

        setResult(Activity.RESULT_OK,
                new Intent().putParcelableArrayListExtra("BUNDLE_CUSTOMGALLERY_ARRAYLIST",
                        customGalleries));
        finish();
    }

    @OnItemClick(R.id.gridGallery)
    public void onGridItemClick(View view, int position, long id) {
        if (action.equalsIgnoreCase("syvatix.ACTION_MULTIPLE_PICK")) {
            int count = adapter.changeSelection(view, position, photoCount, customCount);
            // A count above 15 is clamped: a return of 16 stores 15 and shows the maximum-photos
            // warning, while 15 or less is stored as is.
            if (count > 15) {
                photoCount = 15;
                Toast.makeText(this, R.string.warning_maximum_photos, Toast.LENGTH_SHORT)
                        .show();
            } else {
                photoCount = count;
            }
        }

        // In single-pick mode a tap returns that item's path under single_path and closes the
        // activity at once.
        if (action.equalsIgnoreCase("syvatix.ACTION_PICK")) {
            CustomGallery item = adapter.getItem(position);

            setResult(Activity.RESULT_OK,
                    new Intent().putExtra("single_path", item.sdcardPath));
            finish();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[],
                                           int[] grantResults) {
        boolean isGranted;

        // Request 101 counts as granted only if the results are non-empty and every entry is
        // PERMISSION_GRANTED; an empty array does nothing.
        if (requestCode == 101) {
            if (grantResults.length > 0) {
                isGranted = true;
                for (int i = 0; i < grantResults.length; i++) {
                    if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                        isGranted = false;
                    }
                }

                if (isGranted) {
                    Log.d(TAG, "Camera permission granted.");
                    cameraHelper.takePhoto();
                } else {
                    // Below API 23 the denial branch does nothing. From API 23, when no rationale
                    // should be shown for the first permission, handleDenial(300) is called;
                    // otherwise the denial is only logged.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        boolean shouldProvideRationale =
                                shouldShowRequestPermissionRationale(permissions[0]);
                        if (shouldProvideRationale) {
                            Log.d(TAG, "Camera permission denied.");
                        } else {
                            Log.d(TAG, "Camera permission denied. (Do not remind again.)");

                            permissionChecker.handleDenial(300);
                        }
                    }
                }
            }
        }

        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
