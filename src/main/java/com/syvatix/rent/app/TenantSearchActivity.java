/*
 * Hosts the tenant search fragment and handles the result of the location permission request. On
 * first creation, onCreate adds the fragment under a fixed tag and passes it the launching
 * intent's extras as arguments. The activity is registered on the shared bus only between onResume
 * and onPause. When request code 200 comes back granted, the fragment is found by that tag and
 * told to connect its location client. When it is denied with no further prompts allowed, a
 * LoginStatusChecker handles the denial for code 200.
 */
package com.syvatix.rent.app;

import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;

import com.syvatix.rent.app.fragment.TenantSearchFragment;

import unnamed.BusProvider;
import androidx.fragment.app.FragmentTransaction;
import unnamed.LoginStatusChecker;

public class TenantSearchActivity extends AppCompatActivity {

    public static String TAG = TenantSearchActivity.class.getSimpleName();
    public static String FRAGMENT_TAG = "TenantSearchFragment";

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.fade_forward, R.anim.move_out_right);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_tenant_search);

        if (savedInstanceState == null) {
            TenantSearchFragment fragment = new TenantSearchFragment();
            fragment.setArguments(getIntent().getExtras());

            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            // onRequestPermissionsResult finds this fragment again by this tag, including after
            // the activity is recreated.
            transaction.add(R.id.container, fragment, FRAGMENT_TAG);
            transaction.commit();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registering in onResume and unregistering in onPause keeps the bus calls paired across
        // every pause and resume cycle.
        BusProvider.getInstance().register(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        BusProvider.getInstance().unregister(this);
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

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String permissions[], int[] grantResults) {
        switch (requestCode) {
            case 200: {
                // An empty result array, which Android delivers when the request is interrupted,
                // matches neither branch and is ignored.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Log.d(TAG, "Location permission granted.");
                    TenantSearchFragment fragment = (TenantSearchFragment) getSupportFragmentManager().findFragmentByTag(FRAGMENT_TAG);
                    fragment.connectLocationClient();
                } else if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_DENIED) {
                    // shouldShowRequestPermissionRationale exists only from API 23 (M) on; below
                    // that a denial does nothing here.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        // After a denial, false means the system will no longer show the
                        // permission dialog for this permission, while true means a plain denial
                        // that can be asked again.
                        boolean showRationale = shouldShowRequestPermissionRationale(permissions[0]);
                        if (! showRationale) {
                            Log.d(TAG, "Location permission denied. (Do not remind again.)");
                            LoginStatusChecker loginStatusChecker = new LoginStatusChecker(this);
                            loginStatusChecker.handleDenial(200);
                        } else {
                            Log.d(TAG, "Location permission denied.");
                        }
                    }
                }
            }
        }
        // Passed to the superclass for every request code, not just 200.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

}
