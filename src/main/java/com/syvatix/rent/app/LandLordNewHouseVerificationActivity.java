/*
 * Adds a LandlordNewHouseVerificationFragment with the launching intent's extras on first
 * creation. It plays the slide-out-right transition when closed by home or back.
 */
package com.syvatix.rent.app;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.syvatix.rent.app.fragment.LandlordNewHouseVerificationFragment;

import androidx.fragment.app.FragmentTransaction;

public class LandLordNewHouseVerificationActivity extends AppCompatActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.activity_landlord_new_house_verification);

		// Add a fragment.
		if (savedInstanceState == null) {
			Fragment fragment = new LandlordNewHouseVerificationFragment();
			fragment.setArguments(getIntent().getExtras());

			FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
			transaction.add(R.id.container, fragment);
			transaction.commit();
		}
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem mi) {
		switch (mi.getItemId()) {
		case android.R.id.home:
			finish();

			// Called after finish so this pair replaces the default exit animation.
			overridePendingTransition(R.anim.fade_forward, R.anim.move_out_right);
			return true;

		default:
			return super.onOptionsItemSelected(mi);
		}
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();

		overridePendingTransition(R.anim.fade_forward, R.anim.move_out_right);
	}
}
