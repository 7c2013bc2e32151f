package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;

/**
 * Shows a BaseDialogWrapper's content as a dialog over an activity. create() builds the dialog and
 * its view (so the wrapper's views can be filled before show()); show() builds it first if needed.
 * Once the dialog is gone, by a button, the back key or dismiss(), the wrapper is told and the next
 * show() builds a new one.
 */
public class DialogPresenter {
    private final Activity activity;
    private final BaseDialogWrapper wrapper;
    private boolean cancelable = true;
    private AlertDialog dialog;

    public DialogPresenter(Activity activity, BaseDialogWrapper wrapper) {
        this.activity = activity;
        this.wrapper = wrapper;
        wrapper.activity = activity;
    }

    public void setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
        if (dialog != null) {
            dialog.setCancelable(cancelable);
        }
    }

    public void create() {
        if (dialog != null) {
            return;
        }
        View view = LayoutInflater.from(activity).inflate(wrapper.getLayoutResId(), null);
        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setView(view)
                .setCancelable(cancelable);
        if (wrapper.getTitleResId() != 0) {
            builder.setTitle(wrapper.getTitleResId());
        }
        final AlertDialog created = builder.create();
        created.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface d) {
                if (dialog == created) {
                    dialog = null;
                }
                wrapper.onDismiss();
                wrapper.onDismissed();
                wrapper.onDestroyView();
            }
        });
        dialog = created;
        wrapper.onViewCreated(view);
    }

    public void show() {
        create();
        if (!dialog.isShowing() && !activity.isFinishing()) {
            dialog.show();
        }
    }

    /** Lays the content out again after the wrapper changed it while shown. */
    public void update() {
        if (dialog != null && wrapper.view != null) {
            wrapper.view.requestLayout();
            wrapper.view.invalidate();
        }
    }

    public boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
