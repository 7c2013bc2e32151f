/*
 * Lets the user pick one of two identities, tenant or landlord, and then opens the main screen.
 * Each choice tap logs an event, collapses the tapped layout horizontally, then reveals and grows
 * a matching overlay view. 300 ms after the growth starts, it saves the choice as a number through
 * AccountProvider and replaces this activity with MainActivity. Views are bound in onCreateView
 * and released in onDestroyView. The fragment is registered with the bus only while resumed.
 */
package com.syvatix.rent.app.fragment;

import android.animation.Animator;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.syvatix.rent.app.MainActivity;
import com.syvatix.rent.app.MainApplication;
import com.syvatix.rent.app.R;
import com.syvatix.rent.app.model.AccountProvider;

import unnamed.BusProvider;
import unnamed.EventTracker;

public class IdentitySelectionFragment extends Fragment {
  @BindView(R.id.layout_tenant)
  public View btnTenant;

  @BindView(R.id.btn_tenant_animation)
  public View btnTenantAnimation;

  @BindView(R.id.layout_landlord)
  public View btnLandlord;

  @BindView(R.id.btn_landlord_animation)
  public View btnLandlordAnimation;

  /**
   * Created in onCreate, so it exists before any tap handler can run.
   */
  public EventTracker analytics;
  public Unbinder unbinder;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    Handler handler = new Handler();
    analytics = new EventTracker(getContext());
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_identity_selection, container, false);
    unbinder = ButterKnife.bind(this, view);

    return view;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();

    unbinder.unbind();
  }

  /**
   * The handler is bound to the btn_landlord id, while the animation runs on btnLandlord, which is
   * the layout_landlord view.
   */
  @OnClick(R.id.btn_landlord)
  public void onLandlordClick(View v) {
    analytics.trackEvent("identify", "tap", "identify_landlord");

    // The layout's width shrinks to zero over 200 ms, and the second stage starts only when that
    // animation ends.
    btnLandlord.animate().setInterpolator(new AccelerateInterpolator()).scaleX(0f).setDuration(200).setListener(new Animator.AnimatorListener() {
      @Override
      public void onAnimationStart(Animator animation) {
      }

      @Override
      public void onAnimationEnd(Animator animation) {
        // The screen may have been left during the animation, and its views with it.
        if (getActivity() == null) {
          return;
        }
        btnLandlordAnimation.setVisibility(View.VISIBLE);
        // scaleXBy(250) adds 250 to the current scale, so from a scale of 1 the overlay grows to
        // 251 times its size over 1000 ms.
        btnLandlordAnimation.animate().setInterpolator(new AccelerateInterpolator()).scaleXBy(250).scaleYBy(250).setDuration(1000).setListener(new Animator.AnimatorListener() {
          @Override
          public void onAnimationStart(Animator animation) {
            // The switch is posted 300 ms after growth begins, so the next screen opens while the
            // overlay is still about a third of the way through growing.
            new Handler().postDelayed(new Runnable() {
              @Override
              public void run() {
                // The screen may have been left, or the other choice taken, since the tap.
                if (getActivity() == null || getActivity().isFinishing()) {
                  return;
                }
                // The landlord tap stores 1 and the tenant tap stores 2.
                AccountProvider.getInstance().saveMemberIdentity(1);

                getActivity().startActivity(new Intent(getActivity(), MainActivity.class));
                // Finishing removes this screen from the back stack. The fade transition is set
                // right after startActivity and finish so that it applies to this switch.
                getActivity().finish();
                getActivity().overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
              }
            }, 300);
          }

          @Override
          public void onAnimationEnd(Animator animation) {
          }

          @Override
          public void onAnimationCancel(Animator animation) {
          }

          @Override
          public void onAnimationRepeat(Animator animation) {
          }
        });
      }

      @Override
      public void onAnimationCancel(Animator animation) {
      }

      @Override
      public void onAnimationRepeat(Animator animation) {
      }
    });
  }

  @Override
  public void onPause() {
    super.onPause();

    BusProvider.getBus().unregister(this);
  }

  @Override
  public void onResume() {
    super.onResume();

    BusProvider.getBus().register(this);
  }

  /**
   * Runs the same three stages as onLandlordClick, using the tenant views and storing the value 2.
   */
  @OnClick(R.id.btn_tenant)
  public void onTenantClick(View v) {
    analytics.trackEvent("identify", "tap", "identify_tenant");

    btnTenant.animate().setInterpolator(new AccelerateInterpolator()).scaleX(0f).setDuration(200).setListener(new Animator.AnimatorListener() {
      @Override
      public void onAnimationStart(Animator animation) {
      }

      @Override
      public void onAnimationEnd(Animator animation) {
        // The screen may have been left during the animation, and its views with it.
        if (getActivity() == null) {
          return;
        }
        btnTenantAnimation.setVisibility(View.VISIBLE);
        btnTenantAnimation.animate().setInterpolator(new AccelerateInterpolator()).scaleXBy(250).scaleYBy(250).setDuration(1000).setListener(new Animator.AnimatorListener() {
          @Override
          public void onAnimationStart(Animator animation) {
            new Handler().postDelayed(new Runnable() {
              @Override
              public void run() {
                // The screen may have been left, or the other choice taken, since the tap.
                if (getActivity() == null || getActivity().isFinishing()) {
                  return;
                }
                AccountProvider.getInstance().saveMemberIdentity(2);

                getActivity().startActivity(new Intent(getActivity(), MainActivity.class));
                getActivity().finish();
                getActivity().overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
              }
            }, 300);
          }

          @Override
          public void onAnimationEnd(Animator animation) {
          }

          @Override
          public void onAnimationCancel(Animator animation) {
          }

          @Override
          public void onAnimationRepeat(Animator animation) {
          }
        });
      }

      @Override
      public void onAnimationCancel(Animator animation) {
      }

      @Override
      public void onAnimationRepeat(Animator animation) {
      }
    });
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    /**
     * GA.
     */
    Tracker tracker = ((MainApplication) getActivity().getApplication()).getTracker(MainApplication.TrackerName.APP_TRACKER);
    // Sends a screen view for /identify each time the view is created.
    tracker.setScreenName("/identify");
    tracker.send(new HitBuilders.AppViewBuilder().build());
  }
}
