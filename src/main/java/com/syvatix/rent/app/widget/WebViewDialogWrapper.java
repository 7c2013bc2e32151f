/*
 * A dialog showing a web page at a URL the caller sets before the view is created. onViewCreated
 * hides the WebView and loads the URL, and the client shows the page and hides the progress bar
 * once a page finishes. Link taps load inside the same WebView. isReady is true only between
 * onViewCreated and onDestroyView, so client callbacks arriving after the views are released do
 * nothing. Dismissal is reported to the listener.
 */
package com.syvatix.rent.app.widget;

import android.content.Context;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.syvatix.rent.app.R;

import unnamed.BaseDialogWrapper;

public class WebViewDialogWrapper extends BaseDialogWrapper {

    public int titleResId;
    public String url;
    /**
     * Guards the WebViewClient callbacks, which can arrive after onDestroyView has nulled the view
     * fields.
     */
    public boolean isReady = false;

    public Unbinder unbinder;

    public WebViewDialogListener listener;

    // views
    @BindView(R.id.webview)
    public WebView webView;
    @BindView(R.id.progressBar_web)
    public ProgressBar progressBar;

    public WebViewDialogWrapper(Context context, WebViewDialogListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.dialog_webview;
    }

    @Override
    public int getTitleResId() {
        return titleResId;
    }

    public void setTitleResId(int titleResId) {
        this.titleResId = titleResId;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public void onDismiss() {
        super.onDismiss();

        listener.onDismissed();
    }

    @Override
    public void onViewCreated(View view) {
        super.onViewCreated(view);

        unbinder = ButterKnife.bind(this, view);

        // Set before loadUrl so that callbacks from this first load can act.
        isReady = true;

        // config web view
        webView.setVisibility(View.GONE);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Runs after each finished page, including later navigations; repeating the
                // visibility changes has no further effect.
                if (isReady) {
                    progressBar.setVisibility(View.GONE);
                    webView.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true means the WebView does not handle the link itself. While ready,
                // the link is loaded here with loadUrl; after teardown, the navigation is dropped.
                if (isReady)
                    view.loadUrl(url);
                return true;
            }
        });

        webView.loadUrl(url);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        unbinder.unbind();

        isReady = false;
    }

    public interface WebViewDialogListener {
        void onDismissed();
    }
}
