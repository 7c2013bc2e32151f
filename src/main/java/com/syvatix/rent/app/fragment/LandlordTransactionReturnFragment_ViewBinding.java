/*
 * Connects the fragment's annotated view fields and check-change methods to the inflated layout.
 * The constructor looks up each required view by id, casts it to the field's type and stores it in
 * the fragment. It also gives each of the four radio buttons a listener that forwards the button
 * and its new state to the matching fragment handler. unbind undoes all of this in one pass,
 * nulling every view field and removing the four listeners, and a second call throws.
 */
package com.syvatix.rent.app.fragment;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.Spinner;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syvatix.rent.app.R;

/**
 * Keeps the target and the four radio buttons so unbind can still reach the buttons after it has
 * nulled the fragment's fields.
 */
public class LandlordTransactionReturnFragment_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind; that null is how a repeated unbind is detected.
   */
  public LandlordTransactionReturnFragment target;

  /**
   * These four fields hold the radio buttons themselves, because unbind nulls the fragment's
   * fields before it removes the listeners.
   */
  public View transactionReturnOptionView;

  public View otherReturnOptionView;

  public View closeObjectTempView;

  public View closeObjectOtherView;

  /**
   * findRequiredView and findRequiredViewAsType throw, naming the quoted field, when an id is
   * missing from the layout or has the wrong type, so every bound id must exist in the layout.
   */
  @UiThread
  public LandlordTransactionReturnFragment_ViewBinding(final LandlordTransactionReturnFragment target,
      View source) {
    this.target = target;

    View view;
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.croutonLayout = Utils.findRequiredViewAsType(source, R.id.linearLayout_crouton, "field 'croutonLayout'", LinearLayout.class);
    target.viewDealWitness = Utils.findRequiredView(source, R.id.relativeLayout_deal_witness, "field 'viewDealWitness'");
    target.viewTransactionReturn = Utils.findRequiredView(source, R.id.linearLayout_transaction_return, "field 'viewTransactionReturn'");
    target.viewCloseObject = Utils.findRequiredView(source, R.id.linearLayout_close_object, "field 'viewCloseObject'");
    target.mBackground = Utils.findRequiredViewAsType(source, R.id.imageView_background, "field 'mBackground'", ImageView.class);
    target.spinnerDealWitness = Utils.findRequiredViewAsType(source, R.id.spinner_deal_witness, "field 'spinnerDealWitness'", Spinner.class);
    target.editTextTransactionReturnOther = Utils.findRequiredViewAsType(source, R.id.editText_transaction_return_other, "field 'editTextTransactionReturnOther'", EditText.class);
    target.editTextCloseObjectOther = Utils.findRequiredViewAsType(source, R.id.editText_close_object_other, "field 'editTextCloseObjectOther'", EditText.class);
    // Each radio button is looked up once, cast for the fragment field, remembered for unbind, and
    // given a listener that calls the handler named in the description.
    view = Utils.findRequiredView(source, R.id.radioButton_option_syvaTix_transaction_return, "field 'radioButtonTransactionReturn' and method 'OnTrasactionReturnCheckChanged'");
    target.radioButtonTransactionReturn = Utils.castView(view, R.id.radioButton_option_syvaTix_transaction_return, "field 'radioButtonTransactionReturn'", RadioButton.class);
    transactionReturnOptionView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // castParam turns the CompoundButton back into the RadioButton that the handler declares.
        target.OnTrasactionReturnCheckChanged(Utils.castParam(buttonView, "onCheckedChanged", 0, "OnTrasactionReturnCheckChanged", 0, RadioButton.class), isChecked);
      }
    });
    view = Utils.findRequiredView(source, R.id.radioButton_option_others_transaction_return, "field 'radioButtonOtherReturn' and method 'OnOtherReturnCheckChanged'");
    target.radioButtonOtherReturn = Utils.castView(view, R.id.radioButton_option_others_transaction_return, "field 'radioButtonOtherReturn'", RadioButton.class);
    otherReturnOptionView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.OnOtherReturnCheckChanged(Utils.castParam(buttonView, "onCheckedChanged", 0, "OnOtherReturnCheckChanged", 0, RadioButton.class), isChecked);
      }
    });
    view = Utils.findRequiredView(source, R.id.radioButton_close_object_temp, "field 'radioButtonCloseObjectTemp' and method 'OnCloseObjectTempCheckChanged'");
    target.radioButtonCloseObjectTemp = Utils.castView(view, R.id.radioButton_close_object_temp, "field 'radioButtonCloseObjectTemp'", RadioButton.class);
    closeObjectTempView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.OnCloseObjectTempCheckChanged(Utils.castParam(buttonView, "onCheckedChanged", 0, "OnCloseObjectTempCheckChanged", 0, RadioButton.class), isChecked);
      }
    });
    view = Utils.findRequiredView(source, R.id.radioButton_option_others_close_object, "field 'radioButtonCloseObjectOther' and method 'OnCloseObjectOtherCheckChanged'");
    target.radioButtonCloseObjectOther = Utils.castView(view, R.id.radioButton_option_others_close_object, "field 'radioButtonCloseObjectOther'", RadioButton.class);
    closeObjectOtherView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.OnCloseObjectOtherCheckChanged(Utils.castParam(buttonView, "onCheckedChanged", 0, "OnCloseObjectOtherCheckChanged", 0, RadioButton.class), isChecked);
      }
    });
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is read and cleared before any other work, so a second call finds null and
    // throws.
    LandlordTransactionReturnFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressBar = null;
    target.croutonLayout = null;
    target.viewDealWitness = null;
    target.viewTransactionReturn = null;
    target.viewCloseObject = null;
    target.mBackground = null;
    target.spinnerDealWitness = null;
    target.editTextTransactionReturnOther = null;
    target.editTextCloseObjectOther = null;
    target.radioButtonTransactionReturn = null;
    target.radioButtonOtherReturn = null;
    target.radioButtonCloseObjectTemp = null;
    target.radioButtonCloseObjectOther = null;
    target.mToolbar = null;

    ((CompoundButton) transactionReturnOptionView).setOnCheckedChangeListener(null);
    transactionReturnOptionView = null;
    ((CompoundButton) otherReturnOptionView).setOnCheckedChangeListener(null);
    otherReturnOptionView = null;
    ((CompoundButton) closeObjectTempView).setOnCheckedChangeListener(null);
    closeObjectTempView = null;
    ((CompoundButton) closeObjectOtherView).setOnCheckedChangeListener(null);
    closeObjectOtherView = null;
  }
}
