/*
 * Hosts the member login screen. On first creation it adds MemberLoginMainFragment to
 * R.id.container, passing the launching intent's extras as arguments. Results from started
 * activities are passed on to a fragment found by a fixed tag. The activity is subscribed to the
 * shared EventBus only between onStart and onStop. When a new intent reaches the running instance,
 * it posts a LoginSuccessEvent and finishes, using the same exit animation as back and Up.
 */
package com.syvatix.rent.app;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.syvatix.rent.app.fragment.MemberLoginMainFragment;

import unnamed.EventBus;
import unnamed.LoginSuccessEvent;
import androidx.fragment.app.FragmentTransaction;

public class MemberLoginMainActivity extends AppCompatActivity {

	@Override
	public void onActivityResult(
		int requestCode,
		int resultCode,
		Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// Forward the result to the social network fragment, if present.
		Fragment fragment = getSupportFragmentManager().findFragmentByTag("SocialIntegrationMain.SOCIAL_NETWORK_TAG");
		if (fragment != null) {
			fragment.onActivityResult(requestCode, resultCode, data);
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
		setContentView(R.layout.activity_member_login);

		// Add a fragment if this activity is created for the first time.
		if (savedInstanceState == null) {
			// On recreation the fragment manager restores the fragment added the first time, so
			// adding another here would stack a duplicate in the container.
			Fragment fragment = new MemberLoginMainFragment();
			fragment.setArguments(getIntent().getExtras());

			FragmentTransaction transactionBuilder = getSupportFragmentManager().beginTransaction();
			transactionBuilder.add(R.id.container, fragment);
			transactionBuilder.commit();
		}
	}

	@Override
	public void onNewIntent(Intent intent) {
		super.onNewIntent(intent);

		overridePendingTransition(
			R.anim.fade_forward,
			R.anim.move_out_right);

		EventBus.getInstance().post(new LoginSuccessEvent());

		finish();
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
