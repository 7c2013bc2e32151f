/*
 * Runs a four-step house posting form with one fragment per step, tagged "0" to "3" and kept in
 * the fragment manager so a revisited step is reattached rather than rebuilt. FormEvents from the
 * shared bus drive it: type 1 reports previous, current and next indices and relabels the buttons,
 * type 0 shows the next step, and type 2 hands over the rental data to upload. Uploading starts a
 * background service behind a non-cancelable progress dialog, and a HousePostResultEvent ends it.
 * ProgressEvents set a loading flag that blocks both navigation buttons.
 */
package com.syvatix.rent.app;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import android.renderscript.RenderScript;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.syvatix.rent.app.fragment.LandlordNewHouseBaseFragment;
import com.syvatix.rent.app.fragment.LandlordNewHouseContactDetailsFragment;
import com.syvatix.rent.app.fragment.LandlordNewHouseDetailsFragment;
import com.syvatix.rent.app.fragment.LandlordNewHousePhotoPickFragment;
import com.syvatix.rent.app.fragment.LandlordNewHouseProfileFragment;
import com.syvatix.rent.app.model.gson.landlord.RentalData;
import com.mitalio.bus.ImagePickBusProvider;
import com.squareup.otto.Subscribe;

import java.util.List;

import unnamed.EventBus;
import unnamed.EventTracker;
import unnamed.FormEvent;
import unnamed.HousePostResultEvent;
import unnamed.ProgressEvent;
import androidx.fragment.app.FragmentTransaction;

public class LandlordNewHouseActivity extends AppCompatActivity {

    public static final String TAG = LandlordNewHouseActivity.class.getSimpleName();
    
    public EventTracker presenter;
    public Unbinder unbinder;
    public RenderScript renderScript;
    public ProgressDialog progressDialog;

    /**
     * Step indices from the last type 1 FormEvent; -1 means no such step, which is also the state
     * before any event arrives.
     */
    public int previousIndex = -1, currentIndex = -1, nextIndex = -1;
    public boolean loading = false;

    @BindView(R.id.relativeLayout_previous)
    public View previousButton;
    @BindView(R.id.textView_previous)
    public TextView previousTextView;
    @BindView(R.id.textView_next)
    public TextView nextTextView;
    @BindView(R.id.toolbar)
    public Toolbar mToolbar;

    @Override
    public void onBackPressed() {

        // Back first tries to step back within the form and leaves the screen only when there is
        // no previous step. While loading, the step-back is ignored, but a previous step still
        // keeps the screen from closing.
        onPreviousButtonClick(previousButton);
        if (previousIndex != -1) return;

        super.onBackPressed();
        overridePendingTransition(R.anim.fade_forward, R.anim.move_out_right);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_landlord_new_house);

        presenter = new EventTracker(this);

        // Register the event bus.
        EventBus.getInstance().register(this);

        unbinder = ButterKnife.bind(this);

        // Created here and destroyed in onDestroy, so its lifetime matches the activity's.
        renderScript = RenderScript.create(this);

        // Setup toolbar.
        setSupportActionBar(mToolbar);
        getSupportActionBar();

        // First page.
        if (savedInstanceState == null) {

            // Share the app's bus with the image picker when it has none yet.
            if (ImagePickBusProvider.getInstance() == null) ImagePickBusProvider.setBus(EventBus.getInstance());

            // Step 0 is added only on a fresh start, because after recreation the manager restores
            // the step fragments and adding it again would stack a duplicate. The launch extras
            // become its arguments.
            LandlordNewHousePhotoPickFragment fragment = new LandlordNewHousePhotoPickFragment();
            if (getIntent().getExtras() != null) {
                fragment.setArguments(getIntent().getExtras());
            }

            final FragmentTransaction transactionBuilder = getSupportFragmentManager().beginTransaction();
            // The tag "0" is how later lookups by currentIndex and previousIndex find this step.
            transactionBuilder.add(R.id.container, fragment, String.valueOf(0));
            transactionBuilder.commit();
        }

        Log.d(TAG, "Fragment list : " + getSupportFragmentManager().getFragments());
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    @Subscribe
    public void onDataLoading(ProgressEvent editionEvent) {
        // While true, both navigation buttons ignore clicks.
        loading = editionEvent.isLoading();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering stops bus events reaching a destroyed activity. Dismissing the dialog
        // keeps its window from outliving the activity.
        EventBus.getInstance().unregister(this);
        unbinder.unbind();
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
        renderScript.destroy();
    }

    @Subscribe
    public void onMessageSend(FormEvent loginEvent) {
        // Types other than 0, 1 and 2 are ignored.
        switch (loginEvent.type) {
            case 1: {
                previousIndex = loginEvent.previousIndex;
                currentIndex = loginEvent.currentIndex;
                nextIndex = loginEvent.nextIndex;
                updateNavigationButtons(currentIndex);
                break;
            }
            case 2: {
                presenter.trackEvent("landlord_new_publish", "tap", "landlord_new_publish_contact_post");
                uploadRentalData(loginEvent.rentalData);
                break;
            }
            case 0: {
                showFragment();
                break;
            }
        }
    }

    @OnClick(R.id.relativeLayout_next)
    public void onNextButtonClick(View view) {

        if (loading) return;
        // Asks the current step's fragment to refresh. In this class, moving forward happens only
        // when a type 0 FormEvent later calls showFragment. This requires a fragment tagged with
        // currentIndex to exist.
        LandlordNewHouseBaseFragment fragment = (LandlordNewHouseBaseFragment) getSupportFragmentManager().findFragmentByTag(String.valueOf(currentIndex));
        fragment.refresh();

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();

        // The Up arrow closes the form at once instead of stepping back, and still passes the item
        // on to the superclass.
        if (id == android.R.id.home) {

            finish();
            overridePendingTransition(R.anim.fade_forward, R.anim.move_out_right);
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Subscribe
    public void onPosted(HousePostResultEvent postEvent) {

        if (progressDialog != null){
            progressDialog.dismiss();
            progressDialog = null;
        }

        // A rent ID of 0 leaves the form open with the dialog dismissed. Any other ID closes it,
        // and status 1 first opens the verification screen for that rent ID.
        if(postEvent.getRentId() != 0) {
            if (postEvent.getStatus() == 1) {
                Intent intent = new Intent(this, LandLordNewHouseVerificationActivity.class);
                intent.putExtra("BUNDLE_RENT_ID", postEvent.getRentId());
                startActivity(intent);
            }
            finish();
        }
    }

    @OnClick(R.id.relativeLayout_previous)
    public void onPreviousButtonClick(View view) {

        if (loading) return;

        LandlordNewHouseBaseFragment fragment = (LandlordNewHouseBaseFragment) getSupportFragmentManager().findFragmentByTag(String.valueOf(currentIndex));
        // The current step reloads its record before it is left. If no fragment carries the
        // previousIndex tag, nothing else changes.
        if (fragment != null) fragment.reloadRecord();

        fragment = (LandlordNewHouseBaseFragment) getSupportFragmentManager().findFragmentByTag(String.valueOf(previousIndex));

        if (fragment != null) {
            final FragmentTransaction transactionBuilder = getSupportFragmentManager().beginTransaction();
            transactionBuilder.setCustomAnimations(R.anim.fade_in, R.anim.fade_out);
            detachFragments(transactionBuilder);
            transactionBuilder.attach(fragment);
            transactionBuilder.commit();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    public final void detachFragments(FragmentTransaction transactionBuilder) {
        List<Fragment> fragmentList = getSupportFragmentManager().getFragments();
        // Detaches every fragment the manager holds, including the current step. The caller then
        // attaches or adds exactly one, so only that step shows after commit.
        for (Fragment fragment: fragmentList) {
            transactionBuilder.detach(fragment);
            Log.d(TAG, "Will detach the fragment :" + fragment);
        }
    }

    public final void showFragment() {

        // An existing step is reattached so it keeps its state. Otherwise steps 1 to 3 are created
        // with the launch extras as arguments and added under their index tag; any other index
        // leaves the screen unchanged.
        LandlordNewHouseBaseFragment nextFragment = (LandlordNewHouseBaseFragment) getSupportFragmentManager().findFragmentByTag(String.valueOf(nextIndex));
        if (nextFragment != null) {
            final FragmentTransaction transactionBuilder = getSupportFragmentManager().beginTransaction();
            transactionBuilder.setCustomAnimations(R.anim.fade_in, R.anim.fade_out);

            detachFragments(transactionBuilder);
            transactionBuilder.attach((Fragment) nextFragment);
            transactionBuilder.commit();

        } else {
            switch (nextIndex) {
                case 1: {
                    nextFragment = new LandlordNewHouseProfileFragment();
                    break;
                }
                case 2: {
                    nextFragment = new LandlordNewHouseDetailsFragment();
                    break;
                }
                case 3: {
                    nextFragment = new LandlordNewHouseContactDetailsFragment();
                    break;
                }
            }

            if (nextFragment != null) {

                nextFragment.setArguments(getIntent().getExtras());

                final FragmentTransaction transactionBuilder = getSupportFragmentManager().beginTransaction();
                transactionBuilder.setCustomAnimations(R.anim.fade_in, R.anim.fade_out);

                detachFragments(transactionBuilder);
                transactionBuilder.add(R.id.container, (Fragment) nextFragment, String.valueOf(nextIndex));
                transactionBuilder.commit();

            }
        }

        Log.d(TAG, "Fragment list : " + getSupportFragmentManager().getFragments());
    }

    public final void updateNavigationButtons(int currentIndex) {

        // Step 0 hides the back button. Steps 1 to 3 show it labelled with the step before, and
        // the next label names the step after, or done on step 3. Other values leave the buttons
        // as they were.
        switch (currentIndex) {
            case 0: {
                previousButton.setVisibility(View.GONE);
                nextTextView.setText(getString(R.string.action_new_house_profile) + getString(R.string.format_right_arrow));
                break;
            }
            case 1: {
                previousButton.setVisibility(View.VISIBLE);
                previousTextView.setText(getString(R.string.format_left_arrow) + getString(R.string.action_new_house_photos));
                nextTextView.setText(getString(R.string.action_new_house_details) + getString(R.string.format_right_arrow));
                break;
            }
            case 2: {
                previousButton.setVisibility(View.VISIBLE);
                previousTextView.setText(getString(R.string.format_left_arrow) + getString(R.string.action_new_house_profile));
                nextTextView.setText(getString(R.string.action_new_house_contact_details) + getString(R.string.format_right_arrow));
                break;
            }
            case 3: {
                previousButton.setVisibility(View.VISIBLE);
                previousTextView.setText(getString(R.string.format_left_arrow) + getString(R.string.action_new_house_details));
                nextTextView.setText(getString(R.string.action_done) + getString(R.string.format_right_arrow));
                break;
            }
        }
    }

    public final void uploadRentalData(RentalData rentalData) {

        // The dialog is not cancelable, so the user waits until onPosted dismisses it.
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getString(R.string.label_new_house_post_content_posting));
        progressDialog.setCancelable(false);
        progressDialog.show();

        Intent intent = new Intent(this, UploadingIntentService.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("BUNDLE_RENTAL_DATA", rentalData);
        // Requires the launching intent to carry extras; its ACTION value is passed to the service
        // together with the rental data.
        bundle.putString("ACTION", getIntent().getExtras().getString("ACTION"));
        intent.putExtras(bundle);
        startService(intent);
    }

}
