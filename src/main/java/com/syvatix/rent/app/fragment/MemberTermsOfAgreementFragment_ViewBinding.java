/*
 * Binds the terms-of-agreement layout into MemberTermsOfAgreementFragment. The constructor looks
 * up each required view by id and assigns it to the fragment's field. It routes label clicks to
 * textAgreement and checkbox changes to onSyvaTixAgreementChecked. unbind, called from the
 * fragment's onDestroyView, nulls those fields and detaches both listeners, and it may run only
 * once.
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

public class MemberTermsOfAgreementFragment_ViewBinding implements Unbinder {
  public MemberTermsOfAgreementFragment target;

  /**
   * Held apart from the fragment fields so unbind can still reach the two views after it has
   * nulled the fragment's references.
   */
  public View textAgreementView;
  public View checkBoxAgreementView;

  public MemberTermsOfAgreementFragment_ViewBinding(final MemberTermsOfAgreementFragment target,
      View source) {
    this.target = target;

    // Each required lookup fails during onCreateView if the id is missing or the view has a
    // different class, so the layout must contain all seven ids used here.
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.croutonLayout = Utils.findRequiredViewAsType(source, R.id.linearLayout_crouton, "field 'croutonLayout'", LinearLayout.class);
    target.editTextAccount = Utils.findRequiredViewAsType(source, R.id.editText_member_terms_agreement_account, "field 'editTextAccount'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.textView_member_terms_of_agreement_terms, "field 'textViewAgreement' and method 'textAgreement'");
    target.textViewAgreement = Utils.castView(view, R.id.textView_member_terms_of_agreement_terms, "field 'textViewAgreement'", TextView.class);
    textAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.textAgreement(clickedView);
      }
    });
    // The checkbox gets a checked-change listener, so the fragment's handler also runs when
    // performClick from the label toggles the box.
    view = Utils.findRequiredView(source, R.id.checkBox_terms_of_agreement, "field 'checkBoxAgreement' and method 'onSyvaTixAgreementChecked'");
    target.checkBoxAgreement = Utils.castView(view, R.id.checkBox_terms_of_agreement, "field 'checkBoxAgreement'", CheckBox.class);
    checkBoxAgreementView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.onSyvaTixAgreementChecked(buttonView, isChecked);
      }
    });
    target.btnLogin = Utils.findRequiredViewAsType(source, R.id.circleButton_terms_of_agreement_login, "field 'btnLogin'", CustomShapeButton.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    MemberTermsOfAgreementFragment target = this.target;
    // Throws on a second call, since the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressBar = null;
    target.croutonLayout = null;
    target.editTextAccount = null;
    target.textViewAgreement = null;
    target.checkBoxAgreement = null;
    target.btnLogin = null;
    target.mToolbar = null;

    textAgreementView.setOnClickListener(null);
    textAgreementView = null;
    ((CompoundButton) checkBoxAgreementView).setOnCheckedChangeListener(null);
    checkBoxAgreementView = null;
  }
}
