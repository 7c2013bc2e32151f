/*
 * Builds one vertical layout of title, divider, message, shadow line and content frame in the
 * constructor and hands it to the builder with setView. The title, divider and message start
 * hidden and show only once their setters run. The overridden setTitle and setMessage write into
 * these views instead of the builder's own, and return this class so the colour setters can chain
 * after them. The button colour is stored and applied in show(), because the positive button
 * exists only once the dialog is shown.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * An AlertDialog builder with its own title area: title and message in settable colours, a
 * coloured divider under the title, an optional content layout, and the positive button in a
 * settable colour. The shadow view is a thin line over the content that callers may hide.
 */
public class ConfirmDialog extends AlertDialog.Builder {
    private final TextView titleView;
    private final View dividerView;
    private final TextView messageView;
    private final FrameLayout contentFrame;
    private final View shadowView;
    private View contentView;
    private Integer buttonColor;

    public ConfirmDialog(Context context) {
        super(context);
        // 16 dp converted to whole pixels for the screen density; at density 2.0 this is 32 px.
        int pad = dp(context, 16);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);

        titleView = new TextView(context);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        titleView.setPadding(pad, pad, pad, pad / 2);
        titleView.setVisibility(View.GONE);
        root.addView(titleView);

        dividerView = new View(context);
        dividerView.setVisibility(View.GONE);
        // The divider is 2 dp tall and becomes visible only together with a title.
        root.addView(dividerView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, dp(context, 2)));

        messageView = new TextView(context);
        messageView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        messageView.setPadding(pad, pad, pad, pad);
        messageView.setVisibility(View.GONE);
        root.addView(messageView);

        shadowView = new View(context);
        // Black at about 20% alpha.
        shadowView.setBackgroundColor(0x33000000);
        root.addView(shadowView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, dp(context, 1)));

        contentFrame = new FrameLayout(context);
        root.addView(contentFrame);

        setView(root);
    }

    @Override
    public ConfirmDialog setTitle(CharSequence title) {
        titleView.setText(title);
        titleView.setVisibility(View.VISIBLE);
        dividerView.setVisibility(View.VISIBLE);
        return this;
    }

    @Override
    public ConfirmDialog setMessage(CharSequence message) {
        messageView.setText(message);
        messageView.setVisibility(View.VISIBLE);
        return this;
    }

    public ConfirmDialog setTitleColor(int color) {
        titleView.setTextColor(color);
        return this;
    }

    public ConfirmDialog setDividerColor(int color) {
        dividerView.setBackgroundColor(color);
        return this;
    }

    public ConfirmDialog setMessageColor(int color) {
        messageView.setTextColor(color);
        return this;
    }

    public ConfirmDialog setButtonColor(int color) {
        buttonColor = color;
        return this;
    }

    /** Inflates the layout below the title as the dialog's content. */
    public ConfirmDialog setContentLayout(int layoutResId, Context context) {
        // Removing old views first keeps a single content view when this is called again.
        contentFrame.removeAllViews();
        // Inflating with the frame as parent but not attaching lets the layout's own root layout
        // params apply.
        contentView = LayoutInflater.from(context).inflate(layoutResId, contentFrame, false);
        contentFrame.addView(contentView);
        return this;
    }

    public View getContentView() {
        return contentView;
    }

    public View getShadowView() {
        return shadowView;
    }

    @Override
    public AlertDialog show() {
        AlertDialog dialog = super.show();
        // getButton gives null when no positive button was set, hence the check before colouring
        // it.
        if (buttonColor != null && dialog.getButton(AlertDialog.BUTTON_POSITIVE) != null) {
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(buttonColor);
        }
        return dialog;
    }

    private static int dp(Context context, float dp) {
        // Rounds to whole pixels, so small sizes on low densities can round to 0 or 1.
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics()));
    }
}
