/*
 * Binds an AlertDialogActivity's views from a source view. The constructor looks up three views,
 * stores one as the target's imgMain, and sends clicks on all three to target.onButtonClick
 * through debouncing listeners. It keeps the views in fields so that unbind can detach their
 * listeners and clear the target's reference. unbind may run only once per binding.
 */
package com.syvatix.rent.app.dialog;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvatix.rent.app.R;

public class AlertDialogActivity_ViewBinding implements Unbinder {
  public AlertDialogActivity target;

  public View viewImgMain;

  public View viewLinCancel;

  public View viewImgCancel;

  public AlertDialogActivity_ViewBinding(final AlertDialogActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if source has no view with this id; the string names the binding for
    // that error message.
    view = Utils.findRequiredView(source, R.id.img_main, "field 'imgMain' and method 'onButtonClick'");
    target.imgMain = Utils.castView(view, R.id.img_main, "field 'imgMain'", ImageView.class);
    viewImgMain = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onButtonClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_cancel, "method 'onButtonClick'");
    viewLinCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onButtonClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_cancel, "method 'onButtonClick'");
    viewImgCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onButtonClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    AlertDialogActivity target = this.target;
    // A second unbind fails here because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgMain = null;

    // Clearing the listeners stops each view from keeping the activity reachable through the
    // anonymous listener classes.
    viewImgMain.setOnClickListener(null);
    viewImgMain = null;
    viewLinCancel.setOnClickListener(null);
    viewLinCancel = null;
    viewImgCancel.setOnClickListener(null);
    viewImgCancel = null;
  }
}
