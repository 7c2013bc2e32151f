package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;

/**
 * Content of a dialog shown by DialogPresenter: its layout and title, and hooks for its life. The
 * presenter inflates getLayoutResId() and calls onViewCreated with the view; when the dialog goes
 * away, however it is closed, it calls onDismiss(), onDismissed() and then onDestroyView().
 */
public abstract class BaseDialogWrapper {
    public Context context;
    /** The activity the dialog is shown over. */
    public Activity activity;
    /** The inflated content while the dialog exists, otherwise null. */
    public View view;

    public BaseDialogWrapper(Context context) {
        this.context = context;
        if (context instanceof Activity) {
            this.activity = (Activity) context;
        }
    }

    public abstract int getLayoutResId();

    /** The dialog's title; 0 shows none. */
    public int getTitleResId() {
        return 0;
    }

    public void onViewCreated(View view) {
        this.view = view;
    }

    public void onDismiss() {
    }

    public void onDismissed() {
    }

    public void onDestroyView() {
        this.view = null;
    }
}
