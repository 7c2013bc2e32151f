/*
 * Wires the autocomplete dialog's views to its fields and handlers for ButterKnife. It finds each
 * required view and stores it on the dialog. It then attaches a text watcher, an item-click
 * listener and two debounced click listeners, each forwarding to a dialog method. It keeps its own
 * references to the views that carry listeners, so unbind can still detach them after the dialog's
 * fields are nulled. unbind may run once; a second call throws.
 */
package com.syvatix.rent.app.widget;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvatix.rent.app.R;

public class AutoCompleteListDialogWrapper_ViewBinding implements Unbinder {
  public AutoCompleteListDialogWrapper target;

  /**
   * Held here as well as on the dialog, so unbind can remove listeners after the dialog's fields
   * are set to null.
   */
  public View viewEditTextName;

  public TextWatcher textWatcher;

  public View viewListView;

  public View viewCancelButton;

  public View viewConfirmButton;

  public AutoCompleteListDialogWrapper_ViewBinding(final AutoCompleteListDialogWrapper target,
      View source) {
    this.target = target;

    View view;
    target.textViewNoContent = Utils.findRequiredViewAsType(source, R.id.textView_no_content, "field 'textViewNoContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.editText_dialog_name, "field 'editTextName' and method 'communityOnTextChanged'");
    target.editTextName = Utils.castView(view, R.id.editText_dialog_name, "field 'editTextName'", EditText.class);
    viewEditTextName = view;
    // Only onTextChanged forwards. The watcher also fires on a programmatic setText, so the text
    // update in listItemOnClick reaches the dialog too.
    textWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.communityOnTextChanged(p0, p1, p2, p3);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(textWatcher);
    view = Utils.findRequiredView(source, R.id.listView_dialog, "field 'listView' and method 'listItemOnClick'");
    target.listView = Utils.castView(view, R.id.listView_dialog, "field 'listView'", ListView.class);
    viewListView = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        target.listItemOnClick(p0, p1, p2, p3);
      }
    });
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar_auto_complete_dialog, "field 'progressBar'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.linearLayout_cancel_button, "method 'btnCancel'");
    viewCancelButton = view;
    // DebouncingOnClickListener ignores a click that follows another too closely, so a double tap
    // does not cancel or confirm twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnCancel(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linearLayout_confirm_button, "method 'btnOK'");
    viewConfirmButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnOK(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AutoCompleteListDialogWrapper target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any repeat call throw above.
    this.target = null;

    target.textViewNoContent = null;
    target.editTextName = null;
    target.listView = null;
    target.progressBar = null;

    ((TextView) viewEditTextName).removeTextChangedListener(textWatcher);
    textWatcher = null;
    viewEditTextName = null;
    ((AdapterView<?>) viewListView).setOnItemClickListener(null);
    viewListView = null;
    viewCancelButton.setOnClickListener(null);
    viewCancelButton = null;
    viewConfirmButton.setOnClickListener(null);
    viewConfirmButton = null;
  }
}
