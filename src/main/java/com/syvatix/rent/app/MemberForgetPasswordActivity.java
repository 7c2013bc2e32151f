/*
 * Runs the forgot-password flow in one container, switching among forgot-password (4), email
 * verification (3) and code confirmation (2) screens; each number is also the screen's fragment
 * tag. onCreate picks the first screen from the SYVATIX_MEMBER_FRAG extra, which defaults to 4.
 * Bus events then call showFragment, which reattaches a fragment already added under that tag or
 * creates one, detaching the rest in the same transaction. The activity listens only between
 * onStart and onStop, so events sent while it is stopped are missed.
 */
package com.syvatix.rent.app;

import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.syvatix.rent.app.fragment.MemberEmailVerificationFragment;
import com.syvatix.rent.app.fragment.MemberForgetPasswordFragment;
import com.syvatix.rent.app.fragment.MemberVerificationCodeConfirmationFragment;
import com.squareup.otto.Subscribe;

import java.util.List;

import unnamed.AccountNotFoundEvent;
import androidx.fragment.app.FragmentTransaction;
import unnamed.EventBus;
import unnamed.AccountStatusEvent;

public class MemberForgetPasswordActivity extends AppCompatActivity {
    public static final String TAG = MemberForgetPasswordActivity.class.getSimpleName();

    /**
     * Queues a detach for every fragment the manager holds; the caller then queues its attach or
     * add and commits.
     */
    public final void detachFragments(FragmentTransaction fragmentTransaction) {
        List<Fragment> fragmentList = getSupportFragmentManager().getFragments();

        for (Fragment fragment : fragmentList) {
            fragmentTransaction.detach(fragment);

            Log.d(TAG, "Will detach the fragment :" + fragment);
        }
    }

    /**
     * The number is both the screen choice and the fragment tag. For example, the first
     * showFragment(3) creates the email step under tag "3", and a later call reattaches that same
     * instance with its state. An unknown number gets a plain empty Fragment. The animations are
     * set before the operations so they apply to them.
     */
    public final void showFragment(int tag) {
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(String.valueOf(tag));
        if (fragment != null) {
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            fragmentTransaction.setCustomAnimations(R.anim.fade_in, R.anim.fade_out);
            detachFragments(fragmentTransaction);
            fragmentTransaction.attach(fragment);
            fragmentTransaction.commit();
        } else {
            switch (tag) {
                case 4:
                    fragment = new MemberForgetPasswordFragment();
                    break;
                case 3:
                    fragment = new MemberEmailVerificationFragment();
                    break;
                case 2:
                    fragment = new MemberVerificationCodeConfirmationFragment();
                    break;
                default:
                    fragment = new Fragment();
                    break;
            }

            // New fragments get the launching intent's extras.
            fragment.setArguments(getIntent().getExtras());

            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            fragmentTransaction.setCustomAnimations(R.anim.fade_in, R.anim.fade_out);
            detachFragments(fragmentTransaction);
            fragmentTransaction.add(R.id.container, fragment, String.valueOf(tag));
            fragmentTransaction.commit();
        }
    }

    /**
     * An account-not-found event moves the flow to email verification (3).
     */
    @Subscribe
    public void VerifySyvaTixEmail(AccountNotFoundEvent accountNotFoundEvent) {
        showFragment(3);
    }

    /**
     * An account-status event moves the flow to code confirmation (2).
     */
    @Subscribe
    public void VerifySyvaTixMobile(AccountStatusEvent accountStatusEvent) {
        showFragment(2);
    }

    @Override
    public void onBackPressed() {
        // Back slides the screen out to the right.
        super.onBackPressed();
        overridePendingTransition(R.anim.fade_forward, R.anim.move_out_right);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_member_forget_password);

        Bundle bundle = getIntent().getExtras();
        // Without extras the flow starts at the forgot-password screen (4).
        int fragment = bundle == null ? 4 : bundle.getInt(
                "SYVATIX_MEMBER_FRAG",
                4);
        // Stays a plain Fragment for an unknown number; it is still added under that number's tag.
        Fragment newFragment = new Fragment();

        // On restore the fragment manager re-creates the earlier fragments, so nothing is added.
        if (savedInstanceState == null) {
            switch (fragment) {
                case 4:
                    newFragment = new MemberForgetPasswordFragment();
                    break;
                case 3:
                    newFragment = new MemberEmailVerificationFragment();
                    break;
                case 2:
                    newFragment = new MemberVerificationCodeConfirmationFragment();
                    break;
                default:
                    break;
            }

            newFragment.setArguments(getIntent().getExtras());

            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            fragmentTransaction.add(R.id.container, newFragment, String.valueOf(fragment));
            fragmentTransaction.commit();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home button finishes with the same exit animation as back and still passes the item
        // to super.
        if (item.getItemId() == android.R.id.home) {
            finish();
            overridePendingTransition(R.anim.fade_forward, R.anim.move_out_right);
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onStart() {
        super.onStart();

        // Registration in onStart pairs with unregistration in onStop.
        EventBus.getInstance().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();

        EventBus.getInstance().unregister(this);
    }
}
