/*
 * Dialog content for choosing three counts: rooms, living rooms and bathrooms, each picked on a
 * number pad from 0 to 10. selectedIndex holds which option is being edited, and selectedNumber
 * holds which pad view is disabled as the current pick. setOptionValues must run before
 * onViewCreated, which parses roomCount and fills the option texts. Tapping a pad number writes it
 * into the current option and moves on to the next one. OK reads the three texts back and passes
 * them to the listener.
 */
package com.syvatix.rent.app.widget;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.fourmob.datetimepicker.Utils;
import com.syvatix.rent.app.R;
import com.nineoldandroids.animation.ObjectAnimator;

import unnamed.BaseDialogWrapper;

public class HouseLayoutDialogWrapper extends BaseDialogWrapper {

    public Unbinder unbinder;

    /**
     * Index order is 0 rooms, 1 living rooms, 2 bathrooms, matching layoutOptionViews;
     * selectedIndex indexes both arrays.
     */
    @BindViews({
            R.id.textView_value_room_house_layout_dialog,
            R.id.textView_value_living_roome_house_layout_dialog,
            R.id.textView_value_bathroom_house_layout_dialog
    })
    public TextView[] layoutOptionTextViews;
    @BindViews({
            R.id.relativeLayout_button_room_house_layout_dialog,
            R.id.relativeLayout_button_living_room_house_layout_dialog,
            R.id.relativeLayout_button_bathroom_house_layout_dialog
    })
    public View[] layoutOptionViews;
    /**
     * The array index equals the number shown, so indexOfNumberView returns the tapped number and
     * selectNumber indexes by value. Values must lie in 0..10.
     */
    @BindViews({
            R.id.relativeLayout_number_0, R.id.relativeLayout_number_1, R.id.relativeLayout_number_2, R.id.relativeLayout_number_3,
            R.id.relativeLayout_number_4, R.id.relativeLayout_number_5, R.id.relativeLayout_number_6, R.id.relativeLayout_number_7,
            R.id.relativeLayout_number_8, R.id.relativeLayout_number_9, R.id.relativeLayout_number_10
    })
    public View[] numberViews;

    public OnLayoutSelectedListener listener;

    /**
     * Starting values from setOptionValues, copied into the texts on view creation. roomCount must
     * parse as an int.
     */
    public String roomCount;
    public String livingRoomCount;
    public String bathroomCount;
    /**
     * Index of the pad view currently disabled as the selection.
     */
    public int selectedNumber;
    public int selectedIndex;
    /**
     * Set true in onViewCreated so that only the first pulse afterwards is delayed.
     */
    public boolean firstAnimation;

    public HouseLayoutDialogWrapper(Context context, OnLayoutSelectedListener listener) {
        super(context);
        this.listener = listener;
    }

    public final void setLayoutOptionTexts(String roomCount, String livingRoomCount, String bathroomCount) {
        layoutOptionTextViews[0].setText(roomCount);
        layoutOptionTextViews[1].setText(livingRoomCount);
        layoutOptionTextViews[2].setText(bathroomCount);
    }

    /**
     * Only stores the values. The visible texts change when onViewCreated copies them.
     */
    public void setOptionValues(String roomCount, String livingRoomCount, String bathroomCount) {
        this.roomCount = roomCount;
        this.livingRoomCount = livingRoomCount;
        this.bathroomCount = bathroomCount;
    }

    @OnClick(R.id.button_bathroom_house_layout_dialog)
    public void btnBathRoom(View v) {
        pulse(v);
        selectedIndex = 2;
        updateOptionEnabled();
        // Moves the pad's selection to the number already shown for this option. The text must
        // parse as an int in 0..10.
        int value = Integer.parseInt(layoutOptionTextViews[selectedIndex].getText().toString());
        selectNumber(selectedNumber, value);
    }

    @OnClick(R.id.button_cancel)
    public void btnCancel(View v) {
        listener.onCancel();
    }

    @OnClick(R.id.button_living_room_house_layout_dialog)
    public void btnLivingRoom(View v) {
        pulse(v);
        selectedIndex = 1;
        updateOptionEnabled();
        int value = Integer.parseInt(layoutOptionTextViews[selectedIndex].getText().toString());
        selectNumber(selectedNumber, value);
    }

    @OnClick({
            R.id.relativeLayout_number_1, R.id.relativeLayout_number_2, R.id.relativeLayout_number_3, R.id.relativeLayout_number_4,
            R.id.relativeLayout_number_5, R.id.relativeLayout_number_6, R.id.relativeLayout_number_7, R.id.relativeLayout_number_8,
            R.id.relativeLayout_number_9, R.id.relativeLayout_number_10, R.id.relativeLayout_number_0
    })
    public void btnNumbers(View v) {
        // Get the number.
        int i = indexOfNumberView(v.getId());

        // The index is the number itself, e.g. tapping relativeLayout_number_3 gives i = 3.
        layoutOptionTextViews[selectedIndex].setText(Integer.toString(i));
        layoutOptionViews[selectedIndex].setSelected(true);
        selectNumber(selectedNumber, i);

        // Auto-advance: after rooms (0) editing moves to living rooms (1), then bathrooms (2),
        // syncing the pad to that option's text. On bathrooms it stays put.
        if (selectedIndex < 2) {
            selectedIndex = selectedIndex + 1;
            updateOptionEnabled();

            int value = Integer.parseInt(layoutOptionTextViews[selectedIndex].getText().toString());
            selectNumber(selectedNumber, value);

            pulse(layoutOptionViews[selectedIndex]);
        }

    }

    @OnClick(R.id.button_ok)
    public void btnOK(View v) {
        // Values are read from the texts, not the fields, so they include the picks made since the
        // dialog opened.
        String roomCount = this.layoutOptionTextViews[0].getText().toString();
        String livingRoomCount = this.layoutOptionTextViews[1].getText().toString();
        String bathroomCount = this.layoutOptionTextViews[2].getText().toString();
        this.listener.onLayoutSelected(roomCount, livingRoomCount, bathroomCount);
    }

    @OnClick(R.id.button_room_house_layout_dialog)
    public void btnRoom(View v) {
        pulse(v);
        selectedIndex = 0;
        updateOptionEnabled();
        int value = Integer.parseInt(layoutOptionTextViews[selectedIndex].getText().toString());
        selectNumber(selectedNumber, value);
    }

    /**
     * Disables the view of the option being edited and enables the other two.
     */
    public final void updateOptionEnabled() {
        for (int i = 0; i < layoutOptionViews.length; i++) {
            View v = layoutOptionViews[i];
            if (i == selectedIndex) {
                v.setEnabled(false);
            } else {
                v.setEnabled(true);
            }
        }
    }

    /**
     * Re-enables the old pad view and disables the new one. When both are the same, as in
     * onViewCreated, that single view ends up disabled.
     */
    public final void selectNumber(int old, int newNumber) {
        numberViews[old].setEnabled(true);
        numberViews[newNumber].setEnabled(false);
        selectedNumber = newNumber;
    }

    public final void pulse(View v) {
        ObjectAnimator duang = Utils.getPulseAnimator(v, 0.5f, 1.95f);

        // Only the first pulse after view creation starts with a 500 ms delay.
        if (firstAnimation) {
            // 要停留一點時間才開始執行動畫
            duang.setStartDelay(500);
            firstAnimation = false;
        }

        duang.start();
    }

    public final int indexOfNumberView(int viewId) {
        for (int i = 0; i < numberViews.length; i++) {
            View v = numberViews[i];
            if (v.getId() == viewId) {
                return i;
            }
        }
        // No matching id also yields 0, the same as the number-0 view.
        return 0;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.dialog_house_layout;
    }

    @Override
    public int getTitleResId() {
        return R.string.label_new_house_profile_section_title_house_layout;
    }

    @Override
    public void onDismiss() {
        super.onDismiss();
        this.listener.onDismissed();
    }

    @Override
    public void onViewCreated(View view) {
        super.onViewCreated(view);
        this.unbinder = ButterKnife.bind(this, view);

        // Reset views
        setLayoutOptionTexts(this.roomCount, this.livingRoomCount, this.bathroomCount);
        // Editing starts on rooms, with the pad selection matching the room count.
        this.selectedNumber = Integer.parseInt(this.roomCount);
        this.selectedIndex = 0;
        selectNumber(this.selectedNumber, this.selectedNumber);
        this.layoutOptionViews[this.selectedIndex].setSelected(true);
        this.layoutOptionViews[this.selectedIndex].setEnabled(false);
        this.firstAnimation = true;

        // 強迫注意力
        pulse(this.layoutOptionViews[this.selectedIndex]);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbinder is assigned in onViewCreated, so this relies on that having run.
        this.unbinder.unbind();
    }

    /**
     * The host receives the three chosen counts as strings on OK, plus cancel and dismiss events.
     */
    public interface OnLayoutSelectedListener {
        void onLayoutSelected(String roomCount, String livingRoomCount, String bathroomCount);
        void onCancel();
        void onDismissed();
    }
}
