/*
 * A dialog in which the user types a lease length and picks year, month or day in a
 * RadioButtonGroupTableLayout. On confirm it reports the raw amount, a unit code and formatted
 * display text to a ShortestLeaseTimeListener; cancel and dismiss go to separate callbacks. The
 * view fields are bound in onViewCreated and released in onDestroyView, so the click handlers and
 * the pulse animation depend on views that exist only between those two calls.
 */
package com.syvatix.rent.app.widget;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.fourmob.datetimepicker.Utils;
import com.syvatix.rent.app.R;
import com.nineoldandroids.animation.ObjectAnimator;

import unnamed.BaseDialogWrapper;
import unnamed.KeyboardUtils;

public class ShortestLeaseTimeDialogWrapper extends BaseDialogWrapper {

    // codes
    public static final int YEAR = 1;
    /**
     * YEAR, MONTH and DAY are the unit values handed to onLeaseTimeConfirmed; -1 is passed instead
     * if the checked id matches none of the three buttons.
     */
    public static final int MONTH = 2;
    public static final int DAY = 3;

    // variables
    public ShortestLeaseTimeListener listener;
    /**
     * Set true in onViewCreated and cleared by the first startPulseAnimation, so only that first
     * pulse after a view is created gets the start delay.
     */
    public boolean shouldAnimate;

    // view bindings
    @BindView(R.id.editText_new_house_shortest_lease_time)
    public EditText otherTimeEditText;
    @BindView(R.id.radioGroup_time_unit)
    public RadioButtonGroupTableLayout radioButtonGroupTableLayout;
    /**
     * Returned by ButterKnife.bind and released in onDestroyView.
     */
    public Unbinder unbinder;

    public ShortestLeaseTimeDialogWrapper(Context context, ShortestLeaseTimeListener listener) {
        super(context);
        this.listener = listener;
    }

    @OnClick(R.id.linearLayout_confirm_button)
    public void btnOK(View view) {

        // Empty text or no checked unit shows a toast, leaves the dialog open and does not call
        // the listener.
        if ((otherTimeEditText.getText() != null && otherTimeEditText.getText().toString().equals(""))
                || radioButtonGroupTableLayout.getCheckedRadioButtonId() == -1) {
            Toast.makeText(activity, "Error", Toast.LENGTH_SHORT).show();

        } else {
            // These defaults reach the listener unchanged when the checked id matches none of the
            // switch cases.
            String displayText = "";
            int unit = -1;
            String amount = null;
            if (otherTimeEditText.getText() != null) {
                amount = otherTimeEditText.getText().toString();
                // The amount string goes into the chosen format unchanged. For example, text "2"
                // with the year button checked uses format_time_unit_year and unit 1.
                switch (radioButtonGroupTableLayout.getCheckedRadioButtonId()) {
                    case R.id.radioButton_time_unit_year:
                        displayText = String.format(activity.getString(R.string.format_time_unit_year), amount);
                        unit = YEAR;
                        break;
                    case R.id.radioButton_time_unit_month:
                        displayText = String.format(activity.getString(R.string.format_time_unit_month), amount);
                        unit = MONTH;
                        break;
                    case R.id.radioButton_time_unit_day:
                        displayText = String.format(activity.getString(R.string.format_time_unit_day), amount);
                        unit = DAY;
                        break;
                    default:
                        break;
                }

                KeyboardUtils.hideKeyboard(activity, new EditText[]{otherTimeEditText});
                // amount is the raw text; this method neither parses nor range-checks it.
                listener.onLeaseTimeConfirmed(amount, unit, displayText);
            }
        }
    }

    @OnClick(R.id.linearLayout_cancel_button)
    public void btnCancel(View view) {
        KeyboardUtils.hideKeyboard(activity, new EditText[]{otherTimeEditText});
        listener.onCancelled();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.dialog_shortest_lease_term;
    }

    @Override
    public int getTitleResId() {
        return R.string.label_new_house_detail_section_title_shortest_lease_term;
    }

    @Override
    public void onDismiss() {
        super.onDismiss();
        // Runs after the base class's own dismissal handling, on every dismissal.
        listener.onDismissed();
    }

    @Override
    public void onViewCreated(View view) {
        super.onViewCreated(view);

        // Binding must happen before startPulseAnimation, which reads the bound
        // radioButtonGroupTableLayout field.
        unbinder = ButterKnife.bind(this, view);

        shouldAnimate = true;

        startPulseAnimation(radioButtonGroupTableLayout);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        unbinder.unbind();
    }

    /**
     * Builds a pulse animator for the view from the 0.9 and 1.05 ratios. The first call after
     * onViewCreated waits 500 ms and clears the flag; later calls start at once.
     */
    public final void startPulseAnimation(View v) {
        final ObjectAnimator pulseAnimator = Utils.getPulseAnimator(v, 0.9f, 1.05f);
        if (shouldAnimate) {
            pulseAnimator.setStartDelay(500);
            shouldAnimate = false;
        }
        pulseAnimator.start();
    }

    public interface ShortestLeaseTimeListener {
        void onLeaseTimeConfirmed(String amount, int unit, String displayText);

        void onDismissed();

        void onCancelled();
    }
}
