/*
 * Shows a dialog with a fixed two-column grid of up to sixteen checkboxes for the one category
 * chosen by selectedItemId, then returns the option codes of the boxes left checked. On view
 * creation, bindCategory makes the category's first rows visible and labels each box from the
 * category's box-to-label map. It also pre-checks each box whose label code appears in
 * selectedValues. On confirm, the same category switch picks the maps again, and
 * collectSelectedValues turns the checked boxes into codes for the listener. The category, the
 * values and the title must be set before the view is created.
 */
package com.syvatix.rent.app.widget;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.syvatix.rent.app.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import unnamed.BaseDialogWrapper;
import unnamed.RentalFormOptions;

public class CheckBoxDialogWrapper extends BaseDialogWrapper {

    public interface CheckBoxDialogListener {
        void onConfirm(int categoryId, List<Integer> checkedItemValues);
        void onCheckBoxDialogDismissed();
        void onCancel();
    }

    public Unbinder unbinder;
    /**
     * Eight row containers; bindCategory makes the first N visible, with N depending on the
     * category.
     */
    @BindViews({ R.id.relativeLayout_row_1, R.id.relativeLayout_row_2, R.id.relativeLayout_row_3,
                 R.id.relativeLayout_row_4, R.id.relativeLayout_row_5, R.id.relativeLayout_row_6,
                 R.id.relativeLayout_row_7, R.id.relativeLayout_row_8 }) public View[] rowViews;
    /**
     * Sixteen cells in row-major order, so row r, column c is index (r-1)*2 + (c-1): index 3 is
     * row 2 column 2, and index 15 is row 8 column 2.
     */
    @BindViews({ R.id.relativeLayout_row_1_column_1, R.id.relativeLayout_row_1_column_2, R.id.relativeLayout_row_2_column_1,
                 R.id.relativeLayout_row_2_column_2, R.id.relativeLayout_row_3_column_1, R.id.relativeLayout_row_3_column_2,
                 R.id.relativeLayout_row_4_column_1, R.id.relativeLayout_row_4_column_2, R.id.relativeLayout_row_5_column_1,
                 R.id.relativeLayout_row_5_column_2, R.id.relativeLayout_row_6_column_1, R.id.relativeLayout_row_6_column_2,
                 R.id.relativeLayout_row_7_column_1, R.id.relativeLayout_row_7_column_2, R.id.relativeLayout_row_8_column_1,
                 R.id.relativeLayout_row_8_column_2 }) public View[] itemViews;
    /**
     * Same row-major order as itemViews, checkItemTextViews and checkBoxIds; the loops rely on
     * index i naming the same cell in every array.
     */
    @BindViews({ R.id.checkBox_row_1_column_1, R.id.checkBox_row_1_column_2, R.id.checkBox_row_2_column_1,
                 R.id.checkBox_row_2_column_2, R.id.checkBox_row_3_column_1, R.id.checkBox_row_3_column_2,
                 R.id.checkBox_row_4_column_1, R.id.checkBox_row_4_column_2, R.id.checkBox_row_5_column_1,
                 R.id.checkBox_row_5_column_2, R.id.checkBox_row_6_column_1, R.id.checkBox_row_6_column_2,
                 R.id.checkBox_row_7_column_1, R.id.checkBox_row_7_column_2, R.id.checkBox_row_8_column_1,
                 R.id.checkBox_row_8_column_2 }) public CheckBox[] checkBoxes;
    @BindViews({ R.id.textView_row_1_column_1, R.id.textView_row_1_column_2, R.id.textView_row_2_column_1,
            R.id.textView_row_2_column_2, R.id.textView_row_3_column_1, R.id.textView_row_3_column_2,
            R.id.textView_row_4_column_1, R.id.textView_row_4_column_2, R.id.textView_row_5_column_1,
            R.id.textView_row_5_column_2, R.id.textView_row_6_column_1, R.id.textView_row_6_column_2,
            R.id.textView_row_7_column_1, R.id.textView_row_7_column_2, R.id.textView_row_8_column_1,
            R.id.textView_row_8_column_2 }) public TextView[] checkItemTextViews;
    /**
     * Raw ids in the same order as checkBoxes, so bindCategory can look up each cell's label by
     * index.
     */
    public int[] checkBoxIds = new int[] {
            R.id.checkBox_row_1_column_1, R.id.checkBox_row_1_column_2, R.id.checkBox_row_2_column_1,
            R.id.checkBox_row_2_column_2, R.id.checkBox_row_3_column_1, R.id.checkBox_row_3_column_2,
            R.id.checkBox_row_4_column_1, R.id.checkBox_row_4_column_2, R.id.checkBox_row_5_column_1,
            R.id.checkBox_row_5_column_2, R.id.checkBox_row_6_column_1, R.id.checkBox_row_6_column_2,
            R.id.checkBox_row_7_column_1, R.id.checkBox_row_7_column_2, R.id.checkBox_row_8_column_1,
            R.id.checkBox_row_8_column_2 };
    public CheckBoxDialogListener listener;
    public int titleResId;
    /**
     * Row id supplied by the caller; it picks the category in both bindCategory and btnOK. An id
     * outside the six cases makes no rows visible and makes confirm call nothing.
     */
    public int selectedItemId;
    /**
     * Codes already chosen; it must be non-null before the view is created, because bindCategory
     * calls contains on it.
     */
    public List<Integer> selectedValues;

    public CheckBoxDialogWrapper(Context context, CheckBoxDialogListener listener) {
        super(context);
        this.listener = listener;
    }

    public void setTitleResId(int titleResId) {
        this.titleResId = titleResId;
    }

    public void setSelectedItemId(int selectedItemId) {
        this.selectedItemId = selectedItemId;
    }

    public void setSelectedValues(List<Integer> values) {
        selectedValues = values;
    }

    @Override
    public int getTitleResId() {
        return titleResId;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.dialog_checkbox;
    }

    @Override
    public void onViewCreated(View view) {
        super.onViewCreated(view);
        // Bind first, because bindCategory writes to the bound arrays.
        unbinder = ButterKnife.bind(this, view);
        bindCategory(selectedItemId);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onDismissed() {
        super.onDismissed();
        listener.onCheckBoxDialogDismissed();
    }

    @OnClick(R.id.linearLayout_cancel_button) public void btnCancel(View view) {
        listener.onCancel();
    }

    @OnClick(R.id.linearLayout_confirm_button) public void btnOK(View view) {
        // Uses the same six cases as bindCategory, so each category is read back with the maps it
        // was labelled with; the category id goes back to the listener together with the codes.
        switch (selectedItemId) {
            case R.id.relativeLayout_security_and_fire_prevention_new_house_detail:
                listener.onConfirm(selectedItemId, collectSelectedValues(RentalFormOptions.safetyCheckBoxLabels, RentalFormOptions.safetyCodes));
                break;
            case R.id.relativeLayout_public_facilities_new_house_detail:
                listener.onConfirm(selectedItemId, collectSelectedValues(RentalFormOptions.facilityCheckBoxLabels, RentalFormOptions.facilityCodes));
                break;
            case R.id.relativeLayout_living_function_new_house_detail:
                listener.onConfirm(selectedItemId, collectSelectedValues(RentalFormOptions.nearbyPlaceCheckBoxLabels, RentalFormOptions.nearbyPlaceCodes));
                break;
            case R.id.relativeLayout_furniture_provision_new_house_detail:
                listener.onConfirm(selectedItemId, collectSelectedValues(RentalFormOptions.furnitureCheckBoxLabels, RentalFormOptions.furnitureCodes));
                break;
            case R.id.relativeLayout_equipment_provision_new_house_detail:
                listener.onConfirm(selectedItemId, collectSelectedValues(RentalFormOptions.applianceCheckBoxLabels, RentalFormOptions.applianceCodes));
                break;
            case R.id.relativeLayout_select_other_payment_new_house_detail:
                listener.onConfirm(selectedItemId, collectSelectedValues(RentalFormOptions.billCheckBoxLabels, RentalFormOptions.billTypeCodes));
                break;
        }
    }

    // Maps each checked box id to its label, then the label to its option code.
    public final List<Integer> collectSelectedValues(HashMap<Integer, Integer> checkBoxLabels, HashMap<Integer, Integer> labelCodes) {
        List<Integer> checkedItemValues = new ArrayList<>();
        // Walks the boxes in grid order, so the result lists codes row by row, left then right;
        // unchecked boxes add nothing.
        for (int i = 0; i < checkBoxes.length; i += 1) {
            if (checkBoxes[i].isChecked() == true) {
                // Both lookups must succeed for a checked box, since a missing label or code gives
                // null, which cannot unbox to int. Example: a box mapped to label L, with L mapped
                // to code 4, adds 4.
                int codeId = labelCodes.get(checkBoxLabels.get(checkBoxes[i].getId()));
                checkedItemValues.add(codeId);
            }
        }
        return checkedItemValues;
    }

    // Shows the rows used by the category, labels its boxes and checks the already selected ones.
    public final void bindCategory(int selectedItemId) {
        HashMap<Integer, Integer> checkBoxLabels;
        HashMap<Integer, Integer> labelCodes;
        switch (selectedItemId) {
            case R.id.relativeLayout_security_and_fire_prevention_new_house_detail:
                // Two rows, cells 0 to 3.
                for (int i = 0; i < 2; i += 1) {
                    rowViews[i].setVisibility(View.VISIBLE);
                }
                checkBoxLabels = RentalFormOptions.safetyCheckBoxLabels;
                labelCodes = RentalFormOptions.safetyCodes;
                for (int i = 0; i < checkItemTextViews.length; i += 1) {
                    // A box the category has no label for keeps its layout text and state; the
                    // label map alone decides which cells are used.
                    if (checkBoxLabels.get(checkBoxIds[i]) != null) {
                        int labelId = checkBoxLabels.get(checkBoxIds[i]);
                        checkItemTextViews[i].setText(labelId);
                        // The label must have a code, because the lookup unboxes to int. If
                        // selectedValues holds that code, for example 4 in [4, 7], the box starts
                        // checked.
                        int codeId = labelCodes.get(labelId);
                        if (selectedValues.contains(codeId)) {
                            // Boxes are only ever checked here, never unchecked, so every other
                            // box keeps its layout state.
                            checkBoxes[i].setChecked(true);
                        }
                    }
                }
                break;
            case R.id.relativeLayout_public_facilities_new_house_detail:
                for (int i = 0; i < 2; i += 1) {
                    rowViews[i].setVisibility(View.VISIBLE);
                }
                checkBoxLabels = RentalFormOptions.facilityCheckBoxLabels;
                labelCodes = RentalFormOptions.facilityCodes;
                for (int i = 0; i < checkItemTextViews.length; i += 1) {
                    if (checkBoxLabels.get(checkBoxIds[i]) != null) {
                        int labelId = checkBoxLabels.get(checkBoxIds[i]);
                        checkItemTextViews[i].setText(labelId);
                        int codeId = labelCodes.get(labelId);
                        if (selectedValues.contains(codeId)) {
                            checkBoxes[i].setChecked(true);
                        }
                    }
                }
                // Hides row 2 column 2, leaving three cells in the two visible rows.
                itemViews[3].setVisibility(View.GONE);
                break;
            case R.id.relativeLayout_living_function_new_house_detail:
                // Four rows, cells 0 to 7.
                for (int i = 0; i < 4; i += 1) {
                    rowViews[i].setVisibility(View.VISIBLE);
                }
                checkBoxLabels = RentalFormOptions.nearbyPlaceCheckBoxLabels;
                labelCodes = RentalFormOptions.nearbyPlaceCodes;
                for (int i = 0; i < checkItemTextViews.length; i += 1) {
                    if (checkBoxLabels.get(checkBoxIds[i]) != null) {
                        int labelId = checkBoxLabels.get(checkBoxIds[i]);
                        checkItemTextViews[i].setText(labelId);
                        int codeId = labelCodes.get(labelId);
                        if (selectedValues.contains(codeId)) {
                            checkBoxes[i].setChecked(true);
                        }
                    }
                }
                break;
            case R.id.relativeLayout_furniture_provision_new_house_detail:
                // Three rows, cells 0 to 5.
                for (int i = 0; i < 3; i += 1) {
                    rowViews[i].setVisibility(View.VISIBLE);
                }
                checkBoxLabels = RentalFormOptions.furnitureCheckBoxLabels;
                labelCodes = RentalFormOptions.furnitureCodes;
                for (int i = 0; i < checkItemTextViews.length; i += 1) {
                    if (checkBoxLabels.get(checkBoxIds[i]) != null) {
                        int labelId = checkBoxLabels.get(checkBoxIds[i]);
                        checkItemTextViews[i].setText(labelId);
                        int codeId = labelCodes.get(labelId);
                        if (selectedValues.contains(codeId)) {
                            checkBoxes[i].setChecked(true);
                        }
                    }
                }
                break;
            case R.id.relativeLayout_equipment_provision_new_house_detail:
                // All eight rows, cells 0 to 15.
                for (int i = 0; i < 8; i += 1) {
                    rowViews[i].setVisibility(View.VISIBLE);
                }
                checkBoxLabels = RentalFormOptions.applianceCheckBoxLabels;
                labelCodes = RentalFormOptions.applianceCodes;
                for (int i = 0; i < checkItemTextViews.length; i += 1) {
                    if (checkBoxLabels.get(checkBoxIds[i]) != null) {
                        int labelId = checkBoxLabels.get(checkBoxIds[i]);
                        checkItemTextViews[i].setText(labelId);
                        int codeId = labelCodes.get(labelId);
                        if (selectedValues.contains(codeId)) {
                            checkBoxes[i].setChecked(true);
                        }
                    }
                }
                // Hides row 8 column 2, so fifteen cells remain.
                itemViews[15].setVisibility(View.GONE);
                break;
            case R.id.relativeLayout_select_other_payment_new_house_detail:
                // Three rows, cells 0 to 5.
                for (int i = 0; i < 3; i += 1) {
                    rowViews[i].setVisibility(View.VISIBLE);
                }
                checkBoxLabels = RentalFormOptions.billCheckBoxLabels;
                labelCodes = RentalFormOptions.billTypeCodes;
                for (int i = 0; i < checkItemTextViews.length; i += 1) {
                    if (checkBoxLabels.get(checkBoxIds[i]) != null) {
                        int labelId = checkBoxLabels.get(checkBoxIds[i]);
                        checkItemTextViews[i].setText(labelId);
                        int codeId = labelCodes.get(labelId);
                        if (selectedValues.contains(codeId)) {
                            checkBoxes[i].setChecked(true);
                        }
                    }
                }
                break;
        }
    }

}
