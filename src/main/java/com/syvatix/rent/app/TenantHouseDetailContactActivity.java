/*
 * Hosts TenantHouseDetailContactFragment under FRAGMENT_TAG and manages the CALL_PHONE runtime
 * permission for it. checkCallPhonePermission either reports that calls may be placed or starts a
 * permission request with code 400. The answer arrives in onRequestPermissionsResult, which on a
 * grant finds the fragment by the same tag and calls redialPendingCall. On a denial where the
 * system will no longer show a rationale, the denial is passed to LoginStatusChecker with the same
 * code.
 */
package com.syvatix.rent.app;

import android.Manifest.permission;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.syvatix.rent.app.fragment.TenantHouseDetailContactFragment;

import unnamed.LoginStatusChecker;
import androidx.fragment.app.FragmentTransaction;

public class TenantHouseDetailContactActivity extends AppCompatActivity {

	public static String TAG = TenantHouseDetailContactActivity.class.getSimpleName();

	public static String FRAGMENT_TAG = "TenantHouseDetailContactFragment";


	/**
	 * Returns true when calls can be placed now: below API 23 permissions are granted at install,
	 * otherwise the current grant is checked. A false result means a request dialog has just been
	 * started, and the answer comes back through onRequestPermissionsResult with code 400.
	 */
	public boolean checkCallPhonePermission() {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			if (checkSelfPermission(permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
				requestPermissions(
					new String[]{permission.CALL_PHONE},
					400);
				return false;
			} else {
				return true;
			}
		} else {
			return true;
		}
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();

		overridePendingTransition(
			R.anim.fade_forward,
			R.anim.move_out_right);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_tenant_house_detail_contact);

		// Add a fragment if this activity is created for the first time.
		if (savedInstanceState == null) {
			Fragment fragment = new TenantHouseDetailContactFragment();
			fragment.setArguments(getIntent().getExtras());

			// Add fragment.
			FragmentTransaction transactionBuilder = getSupportFragmentManager().beginTransaction();
			// This tag must match the lookup in onRequestPermissionsResult, which finds this
			// fragment again to redial after a grant.
			transactionBuilder.add(R.id.container, fragment, FRAGMENT_TAG);
			transactionBuilder.commit();
		}
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
			case android.R.id.home:
				finish();

				overridePendingTransition(
					R.anim.fade_forward,
					R.anim.move_out_right);

				return true;
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	public void onRequestPermissionsResult(
		int requestCode,
		String permissions[],
		int[] grantResults) {
		switch (requestCode) {
			case 400:
				// An empty grantResults array, which the platform delivers when the request is
				// interrupted, matches neither branch, so nothing happens.
				if (grantResults.length > 0
					&& grantResults[0] == PackageManager.PERMISSION_GRANTED) {
					Log.d(TAG, "Call phone permission granted.");
					TenantHouseDetailContactFragment fragment = (TenantHouseDetailContactFragment)
						getSupportFragmentManager().findFragmentByTag(FRAGMENT_TAG);
					fragment.redialPendingCall();
				} else {
					if (grantResults.length > 0
						&& grantResults[0] == PackageManager.PERMISSION_DENIED
						&& Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
						// After a denial, a false rationale flag means the user asked not to be
						// prompted again, so a new request would show no dialog.
						boolean isCheckd = shouldShowRequestPermissionRationale(permissions[0]);
						if (!isCheckd) {
							Log.d(TAG, "Call phone permission denied. (Do not remind again.)");
							(new LoginStatusChecker(this)).handleDenial(400);
						} else {
							Log.d(TAG, "Call phone permission denied.");
						}
					}
				}
				break;
		}
	}

}
