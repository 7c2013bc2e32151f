/*
 * Connects the road-name AutoCompleteTextView to a TextChangeHolder. The constructor finds the
 * required view and attaches a TextWatcher whose afterTextChanged passes the Editable to
 * roadNameOnTextChanged. unbind removes that same watcher and drops its references.
 */
package com.syvatix.rent.app.fragment;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syvatix.rent.app.R;

public class LandlordNewHouseProfileFragment$TextChangeHolder_ViewBinding implements Unbinder {
  public LandlordNewHouseProfileFragment.TextChangeHolder target;

  public View roadNameView;

  public TextWatcher roadNameTextWatcher;

  public LandlordNewHouseProfileFragment$TextChangeHolder_ViewBinding(LandlordNewHouseProfileFragment.TextChangeHolder target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.autoCompleteTextView_new_house_profile_road_name, "method 'roadNameOnTextChanged'");
    roadNameView = view;
    // The watcher is kept in a field because removeTextChangedListener in unbind needs this exact
    // object. The two other callbacks are left empty, so the holder hears about each edit only
    // once.
    roadNameTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence sequence, int start, int before, int count) {
      }

      @Override
      public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable editable) {
        target.roadNameOnTextChanged(editable);
      }
    };
    ((TextView) view).addTextChangedListener(roadNameTextWatcher);
  }

  @Override
  public void unbind() {
    // After one unbind, target is null, so a second unbind throws. target is cleared before the
    // listener is removed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    ((TextView) roadNameView).removeTextChangedListener(roadNameTextWatcher);
    roadNameTextWatcher = null;
    roadNameView = null;
  }
}
