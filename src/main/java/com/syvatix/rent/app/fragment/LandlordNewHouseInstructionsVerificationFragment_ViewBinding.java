/*
 * Binds the fragment's content text view and toolbar by id from the given root view, failing if
 * either is missing, and unbind clears both fields again.
 */
package com.syvatix.rent.app.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syvatix.rent.app.R;

public class LandlordNewHouseInstructionsVerificationFragment_ViewBinding implements Unbinder {
    public LandlordNewHouseInstructionsVerificationFragment target;

    public LandlordNewHouseInstructionsVerificationFragment_ViewBinding(LandlordNewHouseInstructionsVerificationFragment target, View source) {
        this.target = target;


        target.textViewContent = Utils.findRequiredViewAsType(source, R.id.textView_content, "field 'textViewContent'", TextView.class);
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    }

    @Override
    public void unbind() {
        LandlordNewHouseInstructionsVerificationFragment target = this.target;
        // The target is nulled before its views are cleared, so a second unbind call throws
        // instead of running twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;


        target.textViewContent = null;
        target.mToolbar = null;
    }
}
