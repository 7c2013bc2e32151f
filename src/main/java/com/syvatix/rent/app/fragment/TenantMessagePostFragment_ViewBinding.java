/*
 * Connects the views of a message form (names, gender, phone, email, available times, message
 * content, agreement) to the fragment's fields, and routes their check and click events to its
 * handlers. The two gender radio buttons share onGenderChecked, and the five available-time check
 * boxes share onAvailableTimeChecked; they are also gathered, in id order, into mAvailableTimes.
 * Each view that gets a listener is also kept in a field of this binding, because unbind nulls the
 * fragment's fields first and then needs those views to remove the listeners. unbind throws if
 * called twice.
 */
package com.syvatix.rent.app.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvatix.rent.app.R;
import com.syvatix.rent.app.widget.RadioButtonGroupTableLayout;

public class TenantMessagePostFragment_ViewBinding implements Unbinder {
  /**
   * Nulled first in unbind, which is how a repeated unbind is detected.
   */
  public TenantMessagePostFragment target;

  public View femaleButtonView;

  public View maleButtonView;

  public View agreementCheckBoxView;

  public View agreementTextView;

  /**
   * The five available-time views are kept here only for detaching listeners; the fragment has no
   * single-view field for them, only the mAvailableTimes list.
   */
  public View availableTime0View;

  public View availableTime1View;

  public View availableTime2View;

  public View availableTime3View;

  public View availableTime4View;

  /**
   * Lookups run in the order shown, and a missing id or wrong view type throws at once, leaving
   * the fragment partly bound; the layout must contain every id used here.
   */
  public TenantMessagePostFragment_ViewBinding(final TenantMessagePostFragment target, View source) {
    this.target = target;

    View view;
    target.mLoadingView = Utils.findRequiredViewAsType(source, R.id.loading_view, "field 'mLoadingView'", ProgressBar.class);
    target.mBackground = Utils.findRequiredViewAsType(source, R.id.imageView_background, "field 'mBackground'", ImageView.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'mScrollView'", ScrollView.class);
    target.mScrollContent = Utils.findRequiredViewAsType(source, R.id.layout_scroll_content, "field 'mScrollContent'", ViewGroup.class);
    target.mLastNameLabel = Utils.findRequiredViewAsType(source, R.id.textView_last_name, "field 'mLastNameLabel'", TextView.class);
    target.mLastName = Utils.findRequiredViewAsType(source, R.id.editText_last_name, "field 'mLastName'", EditText.class);
    target.mFirstNameLabel = Utils.findRequiredViewAsType(source, R.id.textView_first_name, "field 'mFirstNameLabel'", TextView.class);
    target.mFirstName = Utils.findRequiredViewAsType(source, R.id.editText_first_name, "field 'mFirstName'", EditText.class);
    // The group that holds both gender buttons is bound as a plain field; no listener is set on
    // the group itself, only on its two buttons below.
    target.mGender = Utils.findRequiredViewAsType(source, R.id.radioGroup_gender, "field 'mGender'", RadioButtonGroupTableLayout.class);
    view = Utils.findRequiredView(source, R.id.radioButton_gender_female, "field 'mGenderFemale' and method 'onGenderChecked'");
    target.mGenderFemale = Utils.castView(view, R.id.radioButton_gender_female, "field 'mGenderFemale'", RadioButton.class);
    femaleButtonView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        // CompoundButton calls this on every change of checked state, including calls to
        // setChecked from code, so onGenderChecked sees the transitions of both gender buttons and
        // tells them apart by p0 and p1.
        target.onGenderChecked(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.radioButton_gender_male, "field 'mGenderMale' and method 'onGenderChecked'");
    target.mGenderMale = Utils.castView(view, R.id.radioButton_gender_male, "field 'mGenderMale'", RadioButton.class);
    maleButtonView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        // Same handler as the female button; here p0 is the male button.
        target.onGenderChecked(p0, p1);
      }
    });
    target.mMobilePhoneLabel = Utils.findRequiredViewAsType(source, R.id.textView_mobile_phone, "field 'mMobilePhoneLabel'", TextView.class);
    target.mMobilePhone = Utils.findRequiredViewAsType(source, R.id.editText_mobile_phone, "field 'mMobilePhone'", EditText.class);
    target.mEmailLabel = Utils.findRequiredViewAsType(source, R.id.textView_email, "field 'mEmailLabel'", TextView.class);
    target.mEmail = Utils.findRequiredViewAsType(source, R.id.editText_email, "field 'mEmail'", EditText.class);
    target.mAvailableTimesLabel = Utils.findRequiredViewAsType(source, R.id.textView_available_time_section_title, "field 'mAvailableTimesLabel'", TextView.class);
    target.mMessageContentLabel = Utils.findRequiredViewAsType(source, R.id.textView_message_content_section_title, "field 'mMessageContentLabel'", TextView.class);
    target.mMessageContent = Utils.findRequiredViewAsType(source, R.id.editText_message_content, "field 'mMessageContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.checkBox_agreement, "field 'mAgreement' and method 'onAgreementChecked'");
    target.mAgreement = Utils.castView(view, R.id.checkBox_agreement, "field 'mAgreement'", CheckBox.class);
    agreementCheckBoxView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        // Fires on both checking and unchecking, with p1 giving the new state.
        target.onAgreementChecked(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.textView_agreement, "field 'mAgreementText' and method 'onAgreementTextClicked'");
    target.mAgreementText = Utils.castView(view, R.id.textView_agreement, "field 'mAgreementText'", TextView.class);
    agreementTextView = view;
    // The agreement text reacts to clicks rather than to a checked state, and it goes through the
    // debouncing listener so quick repeat taps are dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAgreementTextClicked(p0);
      }
    });
    target.mCroutonViewGroup = Utils.findRequiredViewAsType(source, R.id.linearLayout_crouton, "field 'mCroutonViewGroup'", ViewGroup.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    // The quoted text names only a method because these check boxes have no field of their own.
    view = Utils.findRequiredView(source, R.id.checkBox_available_time_0, "method 'onAvailableTimeChecked'");
    availableTime0View = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        // All five boxes share this handler; p0 tells which of them changed.
        target.onAvailableTimeChecked(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.checkBox_available_time_1, "method 'onAvailableTimeChecked'");
    availableTime1View = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onAvailableTimeChecked(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.checkBox_available_time_2, "method 'onAvailableTimeChecked'");
    availableTime2View = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onAvailableTimeChecked(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.checkBox_available_time_3, "method 'onAvailableTimeChecked'");
    availableTime3View = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onAvailableTimeChecked(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.checkBox_available_time_4, "method 'onAvailableTimeChecked'");
    availableTime4View = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onAvailableTimeChecked(p0, p1);
      }
    });
    // Looks the five check boxes up again, this time as CheckBox, and lists them in id order 0 to
    // 4. Each required lookup throws instead of returning null, so the null filter never shortens
    // the list and index i always holds checkBox_available_time_i.
    target.mAvailableTimes = Utils.listFilteringNull(Utils.findRequiredViewAsType(source, R.id.checkBox_available_time_0, "field 'mAvailableTimes'", CheckBox.class), Utils.findRequiredViewAsType(source, R.id.checkBox_available_time_1, "field 'mAvailableTimes'", CheckBox.class), Utils.findRequiredViewAsType(source, R.id.checkBox_available_time_2, "field 'mAvailableTimes'", CheckBox.class), Utils.findRequiredViewAsType(source, R.id.checkBox_available_time_3, "field 'mAvailableTimes'", CheckBox.class), Utils.findRequiredViewAsType(source, R.id.checkBox_available_time_4, "field 'mAvailableTimes'", CheckBox.class));
  }

  @Override
  public void unbind() {
    TenantMessagePostFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are touched, so any later call sees the binding as already
    // cleared.
    this.target = null;

    target.mLoadingView = null;
    target.mBackground = null;
    target.mScrollView = null;
    target.mScrollContent = null;
    target.mLastNameLabel = null;
    target.mLastName = null;
    target.mFirstNameLabel = null;
    target.mFirstName = null;
    target.mGender = null;
    target.mGenderFemale = null;
    target.mGenderMale = null;
    target.mMobilePhoneLabel = null;
    target.mMobilePhone = null;
    target.mEmailLabel = null;
    target.mEmail = null;
    target.mAvailableTimesLabel = null;
    target.mMessageContentLabel = null;
    target.mMessageContent = null;
    target.mAgreement = null;
    target.mAgreementText = null;
    target.mCroutonViewGroup = null;
    target.mToolbar = null;
    // Only the list reference is dropped; the check boxes in it are left as they are.
    target.mAvailableTimes = null;

    ((CompoundButton) femaleButtonView).setOnCheckedChangeListener(null);
    // Each listener is removed through the view kept in this binding, since the fragment's own
    // fields were nulled above.
    femaleButtonView = null;
    ((CompoundButton) maleButtonView).setOnCheckedChangeListener(null);
    maleButtonView = null;
    ((CompoundButton) agreementCheckBoxView).setOnCheckedChangeListener(null);
    agreementCheckBoxView = null;
    // This view got an OnClickListener, so it is cleared with setOnClickListener rather than the
    // checked-change setter used for the others.
    agreementTextView.setOnClickListener(null);
    agreementTextView = null;
    ((CompoundButton) availableTime0View).setOnCheckedChangeListener(null);
    availableTime0View = null;
    ((CompoundButton) availableTime1View).setOnCheckedChangeListener(null);
    availableTime1View = null;
    ((CompoundButton) availableTime2View).setOnCheckedChangeListener(null);
    availableTime2View = null;
    ((CompoundButton) availableTime3View).setOnCheckedChangeListener(null);
    availableTime3View = null;
    ((CompoundButton) availableTime4View).setOnCheckedChangeListener(null);
    // From here on no view holds a listener that captures the fragment.
    availableTime4View = null;
  }
}
