/*
 * Wires a house-layout dialog's views to its HouseLayoutDialogWrapper target. The constructor
 * looks up eleven number views, three room-type option views and the cancel and confirm views in
 * source, and sends each view's clicks to a handler on the target. It then fills the target's
 * three view arrays. Each option and number view is looked up twice: once to keep a reference
 * here, so its listener can be removed later, and once to fill the target's array. unbind undoes
 * all of this and may run only once after construction; a second call throws.
 */
package com.syvatix.rent.app.widget;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvatix.rent.app.R;

public class HouseLayoutDialogWrapper_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value here is how unbind detects a
   * repeated call.
   */
  public HouseLayoutDialogWrapper target;

  /**
   * Kept only so unbind can remove its click listener; numberView1 to numberView10 and the five
   * buttons below serve the same purpose.
   */
  public View numberView0;

  public View numberView1;

  public View numberView2;

  public View numberView3;

  public View numberView4;

  public View numberView5;

  public View numberView6;

  public View numberView7;

  public View numberView8;

  public View numberView9;

  public View numberView10;

  public View roomButton;

  public View livingRoomButton;

  public View bathroomButton;

  public View cancelButton;

  public View confirmButton;

  /**
   * Every lookup here is required, so the constructor throws as soon as source lacks any of the
   * listed ids, and nothing after that point is bound.
   */
  public HouseLayoutDialogWrapper_ViewBinding(final HouseLayoutDialogWrapper target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from source, and puts this description in the
    // message so the failing binding can be identified.
    view = Utils.findRequiredView(source, R.id.relativeLayout_number_0, "method 'btnNumbers'");
    numberView0 = view;
    // All eleven number views share btnNumbers, so the handler has to tell them apart by the View
    // it is passed. A DebouncingOnClickListener drops a second click that arrives before its
    // debounce resets.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnNumbers(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.relativeLayout_number_1, "method 'btnNumbers'");
    numberView1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnNumbers(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.relativeLayout_number_2, "method 'btnNumbers'");
    numberView2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnNumbers(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.relativeLayout_number_3, "method 'btnNumbers'");
    numberView3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnNumbers(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.relativeLayout_number_4, "method 'btnNumbers'");
    numberView4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnNumbers(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.relativeLayout_number_5, "method 'btnNumbers'");
    numberView5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnNumbers(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.relativeLayout_number_6, "method 'btnNumbers'");
    numberView6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnNumbers(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.relativeLayout_number_7, "method 'btnNumbers'");
    numberView7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnNumbers(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.relativeLayout_number_8, "method 'btnNumbers'");
    numberView8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnNumbers(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.relativeLayout_number_9, "method 'btnNumbers'");
    numberView9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnNumbers(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.relativeLayout_number_10, "method 'btnNumbers'");
    numberView10 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnNumbers(p0);
      }
    });
    // The three option buttons each call their own handler rather than one shared method.
    view = Utils.findRequiredView(source, R.id.relativeLayout_button_room_house_layout_dialog, "method 'btnRoom'");
    roomButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnRoom(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.relativeLayout_button_living_room_house_layout_dialog, "method 'btnLivingRoom'");
    livingRoomButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnLivingRoom(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.relativeLayout_button_bathroom_house_layout_dialog, "method 'btnBathRoom'");
    bathroomButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnBathRoom(p0);
      }
    });
    // Cancel and confirm sit on linearLayout_* containers, not on text views, so taps anywhere on
    // the container count.
    view = Utils.findRequiredView(source, R.id.linearLayout_cancel_button, "method 'btnCancel'");
    cancelButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnCancel(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linearLayout_confirm_button, "method 'btnOK'");
    confirmButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnOK(p0);
      }
    });
    // Index order is fixed as room, living room, bathroom, and it matches layoutOptionTextViews
    // below, so index 1 in both arrays refers to the living-room option. arrayFilteringNull would
    // drop null entries, but required lookups throw instead of returning null, so all three
    // entries are present.
    target.layoutOptionViews = Utils.arrayFilteringNull(
      Utils.findRequiredView(source, R.id.relativeLayout_button_room_house_layout_dialog, "field 'layoutOptionViews'"), 
      Utils.findRequiredView(source, R.id.relativeLayout_button_living_room_house_layout_dialog, "field 'layoutOptionViews'"), 
      Utils.findRequiredView(source, R.id.relativeLayout_button_bathroom_house_layout_dialog, "field 'layoutOptionViews'")
    );
    target.layoutOptionTextViews = Utils.arrayFilteringNull(
      Utils.findRequiredViewAsType(source, R.id.textView_value_room_house_layout_dialog, "field 'layoutOptionTextViews'", TextView.class), 
      Utils.findRequiredViewAsType(source, R.id.textView_value_living_roome_house_layout_dialog, "field 'layoutOptionTextViews'", TextView.class), 
      Utils.findRequiredViewAsType(source, R.id.textView_value_bathroom_house_layout_dialog, "field 'layoutOptionTextViews'", TextView.class)
    );
    // Index i holds the view with id relativeLayout_number_i; for example, numberViews[3] is
    // relativeLayout_number_3, and the array has 11 entries, 0 through 10.
    target.numberViews = Utils.arrayFilteringNull(
      Utils.findRequiredView(source, R.id.relativeLayout_number_0, "field 'numberViews'"), 
      Utils.findRequiredView(source, R.id.relativeLayout_number_1, "field 'numberViews'"), 
      Utils.findRequiredView(source, R.id.relativeLayout_number_2, "field 'numberViews'"), 
      Utils.findRequiredView(source, R.id.relativeLayout_number_3, "field 'numberViews'"), 
      Utils.findRequiredView(source, R.id.relativeLayout_number_4, "field 'numberViews'"), 
      Utils.findRequiredView(source, R.id.relativeLayout_number_5, "field 'numberViews'"), 
      Utils.findRequiredView(source, R.id.relativeLayout_number_6, "field 'numberViews'"), 
      Utils.findRequiredView(source, R.id.relativeLayout_number_7, "field 'numberViews'"), 
      Utils.findRequiredView(source, R.id.relativeLayout_number_8, "field 'numberViews'"), 
      Utils.findRequiredView(source, R.id.relativeLayout_number_9, "field 'numberViews'"), 
      Utils.findRequiredView(source, R.id.relativeLayout_number_10, "field 'numberViews'")
    );
  }

  @Override
  public void unbind() {
    HouseLayoutDialogWrapper target = this.target;
    // A second unbind, or one after an earlier unbind, throws here before anything else is
    // touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared before the views are released, so even if a later step throws, a retry
    // still reports the bindings as already cleared.
    this.target = null;

    // Only the target's arrays are nulled; the single views held by the target are not part of
    // this binding.
    target.layoutOptionViews = null;
    target.layoutOptionTextViews = null;
    target.numberViews = null;

    // Removing each listener stops a late click from reaching a target whose arrays are now null.
    numberView0.setOnClickListener(null);
    numberView0 = null;
    numberView1.setOnClickListener(null);
    numberView1 = null;
    numberView2.setOnClickListener(null);
    numberView2 = null;
    numberView3.setOnClickListener(null);
    numberView3 = null;
    numberView4.setOnClickListener(null);
    numberView4 = null;
    numberView5.setOnClickListener(null);
    numberView5 = null;
    numberView6.setOnClickListener(null);
    numberView6 = null;
    numberView7.setOnClickListener(null);
    numberView7 = null;
    numberView8.setOnClickListener(null);
    numberView8 = null;
    numberView9.setOnClickListener(null);
    numberView9 = null;
    numberView10.setOnClickListener(null);
    numberView10 = null;
    roomButton.setOnClickListener(null);
    roomButton = null;
    livingRoomButton.setOnClickListener(null);
    livingRoomButton = null;
    bathroomButton.setOnClickListener(null);
    bathroomButton = null;
    cancelButton.setOnClickListener(null);
    cancelButton = null;
    confirmButton.setOnClickListener(null);
    confirmButton = null;
  }
}
