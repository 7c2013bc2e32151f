/*
 * Hosts an EventFragment in the container and gives it this activity's intent extras, such as the
 * EVENT_ keys set by EntryPointActivity.openEvent. Key presses go through the fragment first.
 * Leaving by the home button or back plays the slide-out-right animation.
 */
package com.syvatix.rent.app;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;

import com.syvatix.rent.app.fragment.EventFragment;

import androidx.fragment.app.FragmentTransaction;

public class EventActivity extends AppCompatActivity {

    /**
     * Set on a fresh create, or looked up from the fragment manager after recreation; it may be
     * null if the lookup finds nothing.
     */
    public EventFragment eventFragment;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_event);

        // Add a fragment.
        if (savedInstanceState == null) {
            eventFragment = new EventFragment();

            Bundle bundle = getIntent().getExtras();
            eventFragment.setArguments(bundle);

            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.add(R.id.container, eventFragment);
            transaction.commit();
        } else {
            eventFragment = (EventFragment) getSupportFragmentManager().findFragmentById(R.id.container);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // When the fragment returns false, the activity returns false and skips super's key
        // handling; true, or no fragment, passes the key on to super.
        if (eventFragment != null && !eventFragment.handleKeyDown(keyCode, event)) {
            return false;
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem mi) {
        // Home finishes the activity but still falls through to super's return value rather than
        // returning true.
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
}
