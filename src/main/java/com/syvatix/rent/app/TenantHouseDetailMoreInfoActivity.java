/*
 * Hosts TenantHouseDetailMoreInfoFragment and gates it on StartupCheck.passes. The layout is
 * always set, but if the check fails, onCreate returns before the fragment is added. On first
 * creation with a passing check, the fragment is given the intent's extras and placed in
 * R.id.container. The activity is registered on the EventBus from onResume to onPause, and the
 * check runs again on each resume after registering.
 */
package com.syvatix.rent.app;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.syvatix.rent.app.fragment.TenantHouseDetailMoreInfoFragment;

import unnamed.EventBus;
import unnamed.StartupCheck;
import androidx.fragment.app.FragmentTransaction;

public class TenantHouseDetailMoreInfoActivity extends AppCompatActivity {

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
		setContentView(R.layout.activity_tenant_house_detail_more_info);

		// The check comes after setContentView, so a failing check still leaves the empty layout
		// on screen without a fragment.
		if (!StartupCheck.passes(this)) {
			return;
		}

		// Add a fragment if this activity is created for the first time.
		if (savedInstanceState == null) {
			Fragment fragment = new TenantHouseDetailMoreInfoFragment();
			fragment.setArguments(getIntent().getExtras());

			// Add fragment.
			FragmentTransaction transactionBuilder = getSupportFragmentManager().beginTransaction();
			transactionBuilder.add(R.id.container, fragment);
			transactionBuilder.commit();
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == android.R.id.home) {
			finish();

			overridePendingTransition(
				R.anim.fade_forward,
				R.anim.move_out_right);
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	public void onPause() {
		super.onPause();

		EventBus.getInstance().unregister(this);
	}

	@Override
	public void onResume() {
		super.onResume();

		EventBus.getInstance().register(this);

		if (!StartupCheck.passes(this)) {
			return;
		}
	}
}
