/*
 * Hosts TenantMessagePostFragment, which is added with the intent's extras on first creation only.
 * Back and Up do not finish the activity here; each only posts a CancelEvent on the EventBus.
 * Closing therefore depends on whatever receives that event.
 */
package com.syvatix.rent.app;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.syvatix.rent.app.fragment.TenantMessagePostFragment;

import unnamed.CancelEvent;
import unnamed.EventBus;
import androidx.fragment.app.FragmentTransaction;

public class TenantMessagePostActivity extends AppCompatActivity {

	@Override
	public void onBackPressed() {
		// super.onBackPressed is not called, so a back press does not finish the activity by
		// itself.
		EventBus.getInstance().post(new CancelEvent());
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_tenant_message_post);

		// Add a fragment if this activity is created for the first time.
		if (savedInstanceState == null) {
			Fragment fragment = new TenantMessagePostFragment();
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
		if (item.getItemId() == android.R.id.home) {
			EventBus.getInstance().post(new CancelEvent());
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

}
