/*
 * Hosts LandlordRentManagementFragment in R.id.container and passes the launching intent's extras
 * to it as arguments. A RenderScript context is created in onCreate and destroyed in onDestroy.
 * The activity is registered with the BusProvider bus between onResume and onPause.
 */
package com.syvatix.rent.app;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import android.renderscript.RenderScript;

import com.syvatix.rent.app.fragment.LandlordRentManagementFragment;

import androidx.fragment.app.FragmentTransaction;
import unnamed.BusProvider;

public class LandlordRentManagementActivity extends AppCompatActivity {
    public RenderScript renderScript;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        renderScript = RenderScript.create(this);
        setContentView(R.layout.activity_landlord_rent_management);

        // The fragment is added only on first creation; after recreation the fragment manager
        // restores the existing one, so adding it again would stack a duplicate.
        if (savedInstanceState == null) {
            Fragment fragment = new LandlordRentManagementFragment();

            Bundle arguments = getIntent().getExtras();
            fragment.setArguments(arguments);

            FragmentTransaction transactionBuilder = getSupportFragmentManager().beginTransaction();
            transactionBuilder.add(R.id.container, fragment);
            transactionBuilder.commit();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

        overridePendingTransition(R.anim.fade_forward, R.anim.move_out_right);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                // Uses the same exit animation as a back press, applied after finish().
                overridePendingTransition(R.anim.fade_forward, R.anim.move_out_right);
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check and reset mean a repeated destroy call skips the release.
        if (renderScript != null) {
            renderScript.destroy();
            renderScript = null;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Registration with BusProvider.getInstance() lasts only from onResume to onPause, so the activity is
        // registered only while in the foreground.
        BusProvider.getInstance().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();

        BusProvider.getInstance().register(this);
    }
}
