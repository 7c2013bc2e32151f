/*
 * Connects the two view fields of MemberEmailVerificationFragment to views in its inflated layout
 * and releases them again. The constructor looks each view up by id and fails if it is missing or
 * of the wrong type. unbind works once, then throws, and nulls both fields so the fragment drops
 * its view references.
 */
package com.syvatix.rent.app.fragment;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syvatix.rent.app.R;
import com.syvatix.rent.app.widget.CustomShapeButton;

public class MemberEmailVerificationFragment_ViewBinding implements Unbinder {
    private MemberEmailVerificationFragment target;

    public MemberEmailVerificationFragment_ViewBinding(MemberEmailVerificationFragment target, View source) {
        this.target = target;

        target.btnSendVerificationAgain = Utils.findRequiredViewAsType(source, R.id.circleButton_member_email_verification_send_verification_again, "field 'btnSendVerificationAgain'", CustomShapeButton.class);
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    }

    @Override
    public void unbind() {
        MemberEmailVerificationFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btnSendVerificationAgain = null;
        target.mToolbar = null;
    }
}
