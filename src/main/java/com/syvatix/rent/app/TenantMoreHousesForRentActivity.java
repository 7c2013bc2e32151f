/*
 * Hosts a house-for-rent list fragment in a container, set up from the launching intent's extras.
 * onCreate reads the "Title" string and an optional "LandlordID" string. It builds the fragment
 * with pull-to-refresh turned off and this screen's menu resource. It switches the fragment to
 * landlord mode only when a landlord ID is present. The system back button and the action bar home
 * item both play the same slide-out-right exit animation.
 */
package com.syvatix.rent.app;

import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;

import com.syvatix.rent.app.fragment.TenantHouseForRentListFragment;

import androidx.fragment.app.FragmentTransaction;

public class TenantMoreHousesForRentActivity extends AppCompatActivity {

    public static String TAG = TenantMoreHousesForRentActivity.class.getSimpleName();

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.fade_forward, R.anim.move_out_right);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_tenant_more_houses_for_rent);

        Bundle bundle = getIntent().getExtras();
        Log.d(TAG, "Got Bundle = " + bundle.toString());
        String title = bundle.getString("Title");
        String landlordId = bundle.getString("LandlordID");

        // A non-null saved state means the fragment manager has already restored the fragment, so
        // adding one here would stack a duplicate in the container.
        if (savedInstanceState == null) {
            final boolean ENABLE_PULL_TO_REFRESH = false;
            TenantHouseForRentListFragment fragment = TenantHouseForRentListFragment.newInstance(title, ENABLE_PULL_TO_REFRESH, R.menu.tenant_more_houses_for_rent);

            // Without a landlord ID the fragment keeps the mode it was created with.
            if (landlordId != null) {
                fragment.setMode(TenantHouseForRentListFragment.ListMode.LANDLORD);
                fragment.setLandlordId(landlordId);
            }

            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.add(R.id.container, fragment);
            transaction.commit();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == android.R.id.home) {
            finish();
            overridePendingTransition(R.anim.fade_forward, R.anim.move_out_right);
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

}
