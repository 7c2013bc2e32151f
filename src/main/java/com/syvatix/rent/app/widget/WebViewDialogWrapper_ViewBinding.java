/*
 * Fills WebViewDialogWrapper's webView and progressBar fields from its inflated view. It sets no
 * click listeners, so unbind only clears those fields, and calling unbind a second time throws
 * IllegalStateException.
 */
package com.syvatix.rent.app.widget;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syvatix.rent.app.R;

public class WebViewDialogWrapper_ViewBinding implements Unbinder {
    public WebViewDialogWrapper target;

    public WebViewDialogWrapper_ViewBinding(WebViewDialogWrapper target, View source) {
        this.target = target;

        // Both views are required: a missing id or a view of the wrong type throws, naming the
        // field.
        target.webView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webView'", WebView.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar_web, "field 'progressBar'", ProgressBar.class);
    }

    @Override
    public void unbind() {
        WebViewDialogWrapper target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.webView = null;
        target.progressBar = null;
    }
}
