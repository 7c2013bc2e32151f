/*
 * Hosts LandlordMessageManagementFragment and keeps the activity registered on the event bus while
 * resumed. ensureCallPermission checks the phone-call permission and asks for it when it is
 * missing. EntryPointActivity opens this screen for "got-msg" pushes.
 */
package com.syvatix.rent.app;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;

import com.syvatix.rent.app.fragment.LandlordMessageManagementFragment;

import androidx.fragment.app.FragmentTransaction;
import unnamed.BusProvider;

public class LandlordMessageManagementActivity extends AppCompatActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_landlord_message_management);

		// Add a fragment.
		if (savedInstanceState == null) {
			FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
			transaction.add(R.id.container, new LandlordMessageManagementFragment());
			transaction.commit();
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		return super.onCreateOptionsMenu(menu);
	}


	// Requests the call permission if missing; returns whether it is already granted
	public boolean ensureCallPermission() {
		// Below Android M the permission is granted at install, so it returns true. On M and above
		// a missing grant shows the system request with code 400 and returns false, so the caller
		// must try again after the user answers.
		if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) &&
				(checkSelfPermission(Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED)) {
			String permission[] = {Manifest.permission.CALL_PHONE};
			requestPermissions(permission, 400);
			return false;
		}

		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem mi) {
		// Home finishes with the slide-out animation but still returns super's result rather than
		// true.
		switch (mi.getItemId()) {
			case android.R.id.home:
				finish();
				overridePendingTransition(R.anim.fade_forward, R.anim.move_out_right);
				break;
		}

		return super.onOptionsItemSelected(mi);
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();

		overridePendingTransition(R.anim.fade_forward, R.anim.move_out_right);
	}

	@Override
	public void onPause() {
		super.onPause();

		// Paired with the register call in onResume so the activity receives bus events only while
		// it is in the foreground.
		BusProvider.getInstance().unregister(this);
	}

	@Override
	public void onResume() {
		super.onResume();
		BusProvider.getInstance().register(this);

	}
}
