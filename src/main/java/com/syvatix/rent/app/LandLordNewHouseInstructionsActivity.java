/*
 * Shows one of three landlord new-house instruction fragments, chosen by the int extra
 * BUNDLE_FRAGMENT_TYPE, and passes the intent extras on to it. The values are 1 for publish, 2 for
 * rooftop addition and 3 for verification. A missing or unknown type logs an error and leaves the
 * container empty. Leaving by home or back plays the slide-out-right animation.
 */
package com.syvatix.rent.app;

import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.syvatix.rent.app.fragment.LandlordNewHouseInstructionsPublishFragment;
import com.syvatix.rent.app.fragment.LandlordNewHouseInstructionsRooftopAdditionFragment;
import com.syvatix.rent.app.fragment.LandlordNewHouseInstructionsVerificationFragment;

import androidx.fragment.app.FragmentTransaction;

public class LandLordNewHouseInstructionsActivity extends AppCompatActivity {

	/**
	 * Callers must put these same int values under this key, because the values are matched
	 * exactly in the switch.
	 */
	private static final String BUNDLE_FRAGMENT_TYPE = "BUNDLE_FRAGMENT_TYPE";
	private static final int FRAGMENT_INSTRUCTIONS_PUBLISH = 1;
	private static final int FRAGMENT_INSTRUCTIONS_ROOFTOP_ADDITION = 2;
	private static final int FRAGMENT_INSTRUCTIONS_VERIFICATION = 3;
	public static final String logTag = LandLordNewHouseInstructionsActivity.class.getSimpleName();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.activity_landlord_new_house_instructions);

		// Runs only on a fresh create; after recreation the fragment manager restores the
		// fragment.
		if (savedInstanceState == null && getIntent() != null) {
			Fragment fragment = null;

			// A missing extra reads as 0, which matches no case and goes to the error branch.
			int fragmentType = getIntent().getIntExtra(BUNDLE_FRAGMENT_TYPE, 0);
			switch (fragmentType) {
			case FRAGMENT_INSTRUCTIONS_PUBLISH:
				fragment = new LandlordNewHouseInstructionsPublishFragment();
				break;
			case FRAGMENT_INSTRUCTIONS_ROOFTOP_ADDITION:
				fragment = new LandlordNewHouseInstructionsRooftopAdditionFragment();
				break;
			case FRAGMENT_INSTRUCTIONS_VERIFICATION:
				fragment = new LandlordNewHouseInstructionsVerificationFragment();
				break;
			default:
				Log.e(logTag, "The fragment type is invalid!");

				// Returning here leaves the layout with an empty container, but the activity stays
				// open.
				return;
			}

			// The fragment is never null here, because every case that reaches this line assigned
			// one.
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
			overridePendingTransition(R.anim.fade_forward, R.anim.move_out_right);
			// Returning true marks the home press as handled, so super is not called.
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
