/*
 * Hosts TenantHouseDetailGovernmentFragment and adds it to R.id.container, with the intent's
 * extras as arguments, only on first creation. It has no event-bus subscription; its only other
 * work is closing with the fade_forward and move_out_right animations on back or Up.
 */
package com.syvatix.rent.app;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.syvatix.rent.app.fragment.TenantHouseDetailGovernmentFragment;

import androidx.fragment.app.FragmentTransaction;

public class TenantHouseDetailGovernmentActivity extends AppCompatActivity {

	@Override
	public void onBackPressed() {
		super.onBackPressed();

		// This runs after super.onBackPressed has finished the activity, so the exit uses this
		// animation pair instead of the default one.
		overridePendingTransition(
			R.anim.fade_forward,
			R.anim.move_out_right);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_tenant_house_detail_government);

		// Add a fragment if this activity is created for the first time.
		if (savedInstanceState == null) {
			Fragment fragment = new TenantHouseDetailGovernmentFragment();
			fragment.setArguments(getIntent().getExtras());

			// Add fragment.
			FragmentTransaction transactionBuilder = getSupportFragmentManager().beginTransaction();
			transactionBuilder.add(R.id.container, fragment);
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

}
