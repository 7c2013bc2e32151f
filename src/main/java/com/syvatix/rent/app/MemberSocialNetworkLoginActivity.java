/*
 * Hosts the social-network login follow-up screen and picks its fragment from the int extra
 * SOCIAL_NETWORK_LOGIN_ACTION. A value of 1 shows MemberTermsOfAgreementFragment, 0 shows
 * MemberMergeAccountFragment, and any other value shows an empty plain Fragment. The chosen
 * fragment gets the intent's extras as arguments and is added to R.id.container only on first
 * creation. Back and Up both finish with the same slide-out animation, and the activity listens on
 * the EventBus from onStart to onStop.
 */
package com.syvatix.rent.app;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.syvatix.rent.app.fragment.MemberMergeAccountFragment;
import com.syvatix.rent.app.fragment.MemberTermsOfAgreementFragment;

import unnamed.EventBus;
import androidx.fragment.app.FragmentTransaction;

public class MemberSocialNetworkLoginActivity extends AppCompatActivity {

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
		setContentView(R.layout.activity_member_login);

		// Add a fragment if this activity is created for the first time.
		if (savedInstanceState == null) {
			Fragment fragment;
			Bundle extras = getIntent().getExtras();
			// Bundle.getInt returns 0 when the key is absent, so a missing extra selects the
			// merge-account fragment rather than the default branch.
			int socialNetworkLoginAction = extras.getInt("SOCIAL_NETWORK_LOGIN_ACTION");
			switch (socialNetworkLoginAction) {
				case 1:
					fragment = new MemberTermsOfAgreementFragment();
					break;
				case 0:
					fragment = new MemberMergeAccountFragment();
					break;
				default:
					fragment = new Fragment();
			}
			fragment.setArguments(getIntent().getExtras());

			FragmentTransaction transactionBuilder = getSupportFragmentManager().beginTransaction();
			transactionBuilder.add(R.id.container, fragment);
			transactionBuilder.commit();
		}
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
	public void onStart() {
		super.onStart();

		EventBus.getInstance().register(this);
	}

	@Override
	public void onStop() {
		super.onStop();

		EventBus.getInstance().unregister(this);
	}
}
