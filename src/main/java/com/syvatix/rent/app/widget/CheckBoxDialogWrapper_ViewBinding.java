/*
 * Wires a CheckBoxDialogWrapper to its dialog layout. The constructor finds the cancel and confirm
 * containers and routes their clicks to the wrapper's btnCancel and btnOK. It then fills the
 * wrapper's four view arrays with eight rows, sixteen cells, sixteen check boxes and sixteen
 * labels. The arrays are written straight into the wrapper's fields, so the wrapper can use them
 * only after this constructor has returned. unbind reverses all of it, clearing those arrays and
 * both click listeners, and works only once per binding.
 */
package com.syvatix.rent.app.widget;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvatix.rent.app.R;

public class CheckBoxDialogWrapper_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; null here means the bindings have already been released.
   */
  public CheckBoxDialogWrapper target;

  /**
   * Kept only so unbind can detach the click listener installed on this view.
   */
  public View cancelButtonView;

  public View confirmButtonView;

  /**
   * source is the root of the dialog layout, and every lookup below searches under it. A missing
   * id stops construction with an IllegalStateException whose message includes the quoted field or
   * method text. For the typed lookups, a view of the wrong class does the same.
   */
  public CheckBoxDialogWrapper_ViewBinding(final CheckBoxDialogWrapper target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.linearLayout_cancel_button, "method 'btnCancel'");
    cancelButtonView = view;
    // The debouncing listener drops a tap that arrives before it re-arms on the main thread, so a
    // quick double tap calls btnCancel once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnCancel(p0);
      }
    });
    // Same pattern as cancel; btnOK receives the tapped confirm container as its view argument.
    view = Utils.findRequiredView(source, R.id.linearLayout_confirm_button, "method 'btnOK'");
    confirmButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnOK(p0);
      }
    });
    // Index i holds row i+1, so rowViews[0] is row 1 and rowViews[7] is row 8. Each lookup is
    // required and never returns null, so the null filter drops nothing and the array is always
    // eight long.
    target.rowViews = Utils.arrayFilteringNull(
        Utils.findRequiredView(source, R.id.relativeLayout_row_1, "field 'rowViews'"), 
        Utils.findRequiredView(source, R.id.relativeLayout_row_2, "field 'rowViews'"), 
        Utils.findRequiredView(source, R.id.relativeLayout_row_3, "field 'rowViews'"), 
        Utils.findRequiredView(source, R.id.relativeLayout_row_4, "field 'rowViews'"), 
        Utils.findRequiredView(source, R.id.relativeLayout_row_5, "field 'rowViews'"), 
        Utils.findRequiredView(source, R.id.relativeLayout_row_6, "field 'rowViews'"), 
        Utils.findRequiredView(source, R.id.relativeLayout_row_7, "field 'rowViews'"), 
        Utils.findRequiredView(source, R.id.relativeLayout_row_8, "field 'rowViews'"));
    // Cells are listed row by row with two columns each, so index = (row-1)*2 + (column-1). Row 3,
    // column 2 lands at 2*2+1 = 5, and row 8, column 2 at 15.
    target.itemViews = Utils.arrayFilteringNull(
        Utils.findRequiredView(source, R.id.relativeLayout_row_1_column_1, "field 'itemViews'"), 
        Utils.findRequiredView(source, R.id.relativeLayout_row_1_column_2, "field 'itemViews'"), 
        Utils.findRequiredView(source, R.id.relativeLayout_row_2_column_1, "field 'itemViews'"), 
        Utils.findRequiredView(source, R.id.relativeLayout_row_2_column_2, "field 'itemViews'"), 
        Utils.findRequiredView(source, R.id.relativeLayout_row_3_column_1, "field 'itemViews'"), 
        Utils.findRequiredView(source, R.id.relativeLayout_row_3_column_2, "field 'itemViews'"), 
        Utils.findRequiredView(source, R.id.relativeLayout_row_4_column_1, "field 'itemViews'"), 
        Utils.findRequiredView(source, R.id.relativeLayout_row_4_column_2, "field 'itemViews'"), 
        Utils.findRequiredView(source, R.id.relativeLayout_row_5_column_1, "field 'itemViews'"), 
        Utils.findRequiredView(source, R.id.relativeLayout_row_5_column_2, "field 'itemViews'"), 
        Utils.findRequiredView(source, R.id.relativeLayout_row_6_column_1, "field 'itemViews'"), 
        Utils.findRequiredView(source, R.id.relativeLayout_row_6_column_2, "field 'itemViews'"), 
        Utils.findRequiredView(source, R.id.relativeLayout_row_7_column_1, "field 'itemViews'"), 
        Utils.findRequiredView(source, R.id.relativeLayout_row_7_column_2, "field 'itemViews'"), 
        Utils.findRequiredView(source, R.id.relativeLayout_row_8_column_1, "field 'itemViews'"), 
        Utils.findRequiredView(source, R.id.relativeLayout_row_8_column_2, "field 'itemViews'"));
    // Same row-then-column order as itemViews, so checkBoxes[k] and itemViews[k] share the same
    // row and column in their ids. Code that pairs a cell with its box depends on this shared
    // index.
    target.checkBoxes = Utils.arrayFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.checkBox_row_1_column_1, "field 'checkBoxes'", CheckBox.class), 
        Utils.findRequiredViewAsType(source, R.id.checkBox_row_1_column_2, "field 'checkBoxes'", CheckBox.class), 
        Utils.findRequiredViewAsType(source, R.id.checkBox_row_2_column_1, "field 'checkBoxes'", CheckBox.class), 
        Utils.findRequiredViewAsType(source, R.id.checkBox_row_2_column_2, "field 'checkBoxes'", CheckBox.class), 
        Utils.findRequiredViewAsType(source, R.id.checkBox_row_3_column_1, "field 'checkBoxes'", CheckBox.class), 
        Utils.findRequiredViewAsType(source, R.id.checkBox_row_3_column_2, "field 'checkBoxes'", CheckBox.class), 
        Utils.findRequiredViewAsType(source, R.id.checkBox_row_4_column_1, "field 'checkBoxes'", CheckBox.class), 
        Utils.findRequiredViewAsType(source, R.id.checkBox_row_4_column_2, "field 'checkBoxes'", CheckBox.class), 
        Utils.findRequiredViewAsType(source, R.id.checkBox_row_5_column_1, "field 'checkBoxes'", CheckBox.class), 
        Utils.findRequiredViewAsType(source, R.id.checkBox_row_5_column_2, "field 'checkBoxes'", CheckBox.class), 
        Utils.findRequiredViewAsType(source, R.id.checkBox_row_6_column_1, "field 'checkBoxes'", CheckBox.class), 
        Utils.findRequiredViewAsType(source, R.id.checkBox_row_6_column_2, "field 'checkBoxes'", CheckBox.class), 
        Utils.findRequiredViewAsType(source, R.id.checkBox_row_7_column_1, "field 'checkBoxes'", CheckBox.class), 
        Utils.findRequiredViewAsType(source, R.id.checkBox_row_7_column_2, "field 'checkBoxes'", CheckBox.class), 
        Utils.findRequiredViewAsType(source, R.id.checkBox_row_8_column_1, "field 'checkBoxes'", CheckBox.class), 
        Utils.findRequiredViewAsType(source, R.id.checkBox_row_8_column_2, "field 'checkBoxes'", CheckBox.class));
    // Labels use the same order as well; index 5 is the row 3, column 2 label matching
    // checkBoxes[5].
    target.checkItemTextViews = Utils.arrayFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.textView_row_1_column_1, "field 'checkItemTextViews'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.textView_row_1_column_2, "field 'checkItemTextViews'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.textView_row_2_column_1, "field 'checkItemTextViews'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.textView_row_2_column_2, "field 'checkItemTextViews'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.textView_row_3_column_1, "field 'checkItemTextViews'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.textView_row_3_column_2, "field 'checkItemTextViews'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.textView_row_4_column_1, "field 'checkItemTextViews'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.textView_row_4_column_2, "field 'checkItemTextViews'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.textView_row_5_column_1, "field 'checkItemTextViews'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.textView_row_5_column_2, "field 'checkItemTextViews'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.textView_row_6_column_1, "field 'checkItemTextViews'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.textView_row_6_column_2, "field 'checkItemTextViews'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.textView_row_7_column_1, "field 'checkItemTextViews'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.textView_row_7_column_2, "field 'checkItemTextViews'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.textView_row_8_column_1, "field 'checkItemTextViews'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.textView_row_8_column_2, "field 'checkItemTextViews'", TextView.class));
  }

  /**
   * Undoes everything the constructor set. Afterwards the wrapper's four array fields are null and
   * the buttons no longer call into it.
   */
  @Override
  public void unbind() {
    CheckBoxDialogWrapper target = this.target;
    // A second call finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the remaining steps, so the binding counts as released even if a later step
    // throws.
    this.target = null;

    target.rowViews = null;
    target.itemViews = null;
    target.checkBoxes = null;
    target.checkItemTextViews = null;

    // Listeners are removed before the references are dropped. The views may outlive this binding
    // and would otherwise keep calling btnCancel and btnOK on the wrapper.
    cancelButtonView.setOnClickListener(null);
    cancelButtonView = null;
    confirmButtonView.setOnClickListener(null);
    confirmButtonView = null;
  }
}
