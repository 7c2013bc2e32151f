/*
 * Looks up each view of the registration layout by id and stores it in the matching public field
 * of the given fragment. It then attaches two listeners: clicks on the agreement label go to
 * textAgreement, and check changes on the agreement checkbox go to onSyvaTixAgreementChecked. The
 * constructor does all of this in one pass. unbind later nulls the same fields and detaches both
 * listeners, so the two must be called once each, in that order.
 */
package com.syvatix.rent.app.fragment;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvatix.rent.app.R;
import com.syvatix.rent.app.widget.CustomShapeButton;

public class MemberRegistrationFragment_ViewBinding implements Unbinder {
  public MemberRegistrationFragment target;

  /**
   * Kept only so unbind can remove the listeners that the constructor attached, because the
   * fragment's own field for the same view is nulled separately.
   */
  public View textAgreementView;
  public View checkBoxAgreementView;

  public MemberRegistrationFragment_ViewBinding(final MemberRegistrationFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails at bind time if the id is absent from the inflated layout or
    // the view is not of the given class. A layout change that drops or retypes one of these views
    // therefore surfaces here, not later as a null field.
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.croutonLayout = Utils.findRequiredViewAsType(source, R.id.linearLayout_crouton, "field 'croutonLayout'", LinearLayout.class);
    target.textViewMobile = Utils.findRequiredViewAsType(source, R.id.textView_member_new_member_mobile_number, "field 'textViewMobile'", TextView.class);
    target.editTextMobile = Utils.findRequiredViewAsType(source, R.id.editText_member_new_member_mobile_number, "field 'editTextMobile'", EditText.class);
    target.textViewLastName = Utils.findRequiredViewAsType(source, R.id.textView_member_new_member_last_name, "field 'textViewLastName'", TextView.class);
    target.editTextLastName = Utils.findRequiredViewAsType(source, R.id.editText_member_new_member_last_name, "field 'editTextLastName'", EditText.class);
    target.textViewFirstName = Utils.findRequiredViewAsType(source, R.id.textView_member_new_member_first_name, "field 'textViewFirstName'", TextView.class);
    target.editTextFirstName = Utils.findRequiredViewAsType(source, R.id.editText_member_new_member_first_name, "field 'editTextFirstName'", EditText.class);
    target.textViewMail = Utils.findRequiredViewAsType(source, R.id.textView_member_new_member_email_box, "field 'textViewMail'", TextView.class);
    target.editTextMail = Utils.findRequiredViewAsType(source, R.id.editText_member_new_member_email_box, "field 'editTextMail'", EditText.class);
    target.textViewPwd = Utils.findRequiredViewAsType(source, R.id.textView_member_new_member_login_password, "field 'textViewPwd'", TextView.class);
    target.editTextPwd = Utils.findRequiredViewAsType(source, R.id.editText_member_new_member_login_password, "field 'editTextPwd'", EditText.class);
    View view;
    // The view is looked up once as a plain View and then cast, because the same instance is
    // needed three times: as the fragment field, as the saved reference for unbind and as the
    // click source.
    view = Utils.findRequiredView(source, R.id.textView_member_terms_of_agreement_terms, "field 'textViewAgreement' and method 'textAgreement'");
    target.textViewAgreement = Utils.castView(view, R.id.textView_member_terms_of_agreement_terms, "field 'textViewAgreement'", TextView.class);
    textAgreementView = view;
    // The debouncing listener ignores a repeat click that arrives before the previous one has been
    // handled, so rapid taps on the label do not reach textAgreement twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.textAgreement(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.checkBox_terms_of_agreement, "field 'checkBoxAgreement' and method 'onSyvaTixAgreementChecked'");
    target.checkBoxAgreement = Utils.castView(view, R.id.checkBox_terms_of_agreement, "field 'checkBoxAgreement'", CheckBox.class);
    checkBoxAgreementView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.onSyvaTixAgreementChecked(buttonView, isChecked);
      }
    });
    target.btnNewMemberSend = Utils.findRequiredViewAsType(source, R.id.circleButton_new_member_register, "field 'btnNewMemberSend'", CustomShapeButton.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    MemberRegistrationFragment target = this.target;
    // A second unbind call finds target already null and throws, so the owner must call unbind
    // exactly once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressBar = null;
    target.croutonLayout = null;
    target.textViewMobile = null;
    target.editTextMobile = null;
    target.textViewLastName = null;
    target.editTextLastName = null;
    target.textViewFirstName = null;
    target.editTextFirstName = null;
    target.textViewMail = null;
    target.editTextMail = null;
    target.textViewPwd = null;
    target.editTextPwd = null;
    target.textViewAgreement = null;
    target.checkBoxAgreement = null;
    target.btnNewMemberSend = null;
    target.mToolbar = null;

    // Listeners are removed through the saved views rather than through the fragment fields, which
    // were just set to null above.
    textAgreementView.setOnClickListener(null);
    textAgreementView = null;
    ((CompoundButton) checkBoxAgreementView).setOnCheckedChangeListener(null);
    checkBoxAgreementView = null;
  }
}
