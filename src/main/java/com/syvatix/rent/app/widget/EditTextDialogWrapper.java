/*
 * Dialog with a single text field that reports confirm, cancel and dismiss to a DialogListener.
 * Each report carries the caller's requestCode, so one listener can tell several dialogs apart.
 * Callers must set the hint, initial text and request code before the view is created, because
 * onViewCreated copies the hint and text into the field at that point. Button clicks reach
 * btnCancel and btnOK through the ButterKnife binding made in onViewCreated.
 */
package com.syvatix.rent.app.widget;

import android.content.Context;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.syvatix.rent.app.R;

import unnamed.BaseDialogWrapper;
import unnamed.KeyboardUtils;

public class EditTextDialogWrapper extends BaseDialogWrapper
{
    @BindView(R.id.editText_dialog)
    public EditText dialogEditText;

    public int hintResId;
    public String initialText;
    public int requestCode;
    public DialogListener listener;
    public Unbinder unbinder;


    public EditTextDialogWrapper(Context context, DialogListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.dialog_edittext;
    }


    public void setRequestCode(int requestCode) { this.requestCode = requestCode; }
    /**
     * Must be a real string resource id by the time the view is created, because onViewCreated
     * passes it to setHint(int).
     */
    public void setHintResId(int resId) {
        this.hintResId = resId;
    }
    public void setInitialText(String text) {
        this.initialText = text;
    }

    public int getRequestCode() {
        return requestCode;
    }

    @Override
    public void onViewCreated(View view) {
        super.onViewCreated(view);
        // The binding fills dialogEditText and wires both buttons; the returned Unbinder is kept
        // so onDestroyView can release them.
        unbinder = ButterKnife.bind(this, view);

        dialogEditText.setHint(hintResId);
        dialogEditText.setText(initialText);
    }

    @OnClick(R.id.linearLayout_cancel_button)
    public void btnCancel(View view) {
        // Hides the keyboard first, then reports only requestCode; whatever was typed is not
        // passed on when cancelling.
        KeyboardUtils.hideKeyboard(context, new EditText[]{dialogEditText});
        listener.onCancelled(requestCode);
    }

    @OnClick(R.id.linearLayout_confirm_button)
    public void btnOK(View view) {
        KeyboardUtils.hideKeyboard(context, new EditText[]{dialogEditText});
        // Reports the field's current text, which may be empty or different from initialText.
        listener.onConfirm(requestCode, dialogEditText.getText().toString());
    }

    @Override
    public void onDismissed() {
        super.onDismissed();
        listener.onDismissed(requestCode);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding the same binding twice throws, so each view creation must be paired with
        // exactly one destroy.
        unbinder.unbind();
    }

    public interface DialogListener {
        void onConfirm(int requestCode, String text);
        void onDismissed(int requestCode);
        void onCancelled(int requestCode);
    }
}
