/*
 * Shows TenantHouseDetailFragment, which is added to R.id.container with the intent's extras as
 * arguments the first time the activity is created. Its EventBus subscription runs from onResume
 * to onPause, so it is registered only while the activity is resumed. Back and the Up button both
 * close it with the fade_forward and move_out_right animation pair.
 */
package com.syvatix.rent.app;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.syvatix.rent.app.fragment.TenantHouseDetailFragment;

import unnamed.EventBus;
import androidx.fragment.app.FragmentTransaction;

public class TenantHouseDetailActivity extends AppCompatActivity {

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
		setContentView(R.layout.activity_tenant_house_detail);

		// Add a fragment if this activity is created for the first time.
		if (savedInstanceState == null) {
			Fragment fragment = new TenantHouseDetailFragment();
			fragment.setArguments(getIntent().getExtras());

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
		switch (item.getItemId()) {
			case android.R.id.home:
				finish();

				overridePendingTransition(
					R.anim.fade_forward,
					R.anim.move_out_right);

				// Returning true marks Up as handled, so super.onOptionsItemSelected does not
				// process it again.
				return true;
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
	}

}
