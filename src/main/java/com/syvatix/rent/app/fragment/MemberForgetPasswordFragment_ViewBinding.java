/*
 * Binds the five view fields of MemberForgetPasswordFragment to views of its inflated layout and
 * clears them again. The constructor looks each view up by id through findRequiredViewAsType,
 * which fails at once if the view is absent or not of the declared type, so a layout mismatch
 * surfaces at bind time.
 */
package com.syvatix.rent.app.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syvatix.rent.app.R;
import com.syvatix.rent.app.widget.CustomShapeButton;

public class MemberForgetPasswordFragment_ViewBinding implements Unbinder {
    private MemberForgetPasswordFragment target;

    public MemberForgetPasswordFragment_ViewBinding(MemberForgetPasswordFragment target, View source) {
        this.target = target;

        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
        target.croutonLayout = Utils.findRequiredViewAsType(source, R.id.linearLayout_crouton, "field 'croutonLayout'", LinearLayout.class);
        target.editTextAccount = Utils.findRequiredViewAsType(source, R.id.editText_member_forget_pwd_account, "field 'editTextAccount'", EditText.class);
        target.btnForgetPwdSend = Utils.findRequiredViewAsType(source, R.id.circleButton_forget_pwd_send, "field 'btnForgetPwdSend'", CustomShapeButton.class);
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    }

    @Override
    public void unbind() {
        MemberForgetPasswordFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes a second unbind throw instead of running again. The fields
        // are then nulled, which is why the fragment's callbacks check viewAttached before
        // touching them.
        this.target = null;

        target.progressBar = null;
        target.croutonLayout = null;
        target.editTextAccount = null;
        target.btnForgetPwdSend = null;
        target.mToolbar = null;
    }
}
