/*
 * Shows a web page named in the fragment arguments inside a WebView, with the argument title on a
 * toolbar that becomes the activity's action bar. onCreateView binds the views and sets attached,
 * and onViewCreated configures the WebView and loads the page. While attached is true, the nested
 * client classes keep links inside the same WebView and toggle a progress bar. onDestroyView
 * clears attached and destroys the WebView after a delay. The host activity must be an
 * EventActivity, and the arguments must hold EVENT_TITLE, EVENT_TYPE and EVENT_URL.
 */
package com.syvatix.rent.app.fragment;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.syvatix.rent.app.EventActivity;
import com.syvatix.rent.app.MainApplication;
import com.syvatix.rent.app.R;


import unnamed.BusProvider;

public class EventFragment extends Fragment {
  @BindView(R.id.webView_event)
  public WebView webView;
  @BindView(R.id.progressBar_web)
  public ProgressBar progressBar;
  @BindView(R.id.toolbar)
  public Toolbar mToolbar;

  /**
   * True from onCreateView until onDestroyView. WebView callbacks can arrive after the bound views
   * were cleared, so the clients check this flag before touching progressBar or loading a URL.
   */
  public boolean attached;
  public Unbinder unbinder;

  /**
   * When the back key is pressed and there is page history, this steps back one page and returns
   * false. Any other key, or back with no history, returns true and leaves the page alone.
   */
  public boolean handleKeyDown(int keyCode, KeyEvent event) {
    if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
      webView.goBack();
      return false;
    } else {
      return true;
    }
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_event, container, false);
    // Binding must happen before mToolbar is handed to the activity just below.
    unbinder = ButterKnife.bind(this, view);

    ((EventActivity) getActivity()).setSupportActionBar(mToolbar);

    attached = true;

    // This reads back the toolbar that was just installed, so the title and the up arrow land on
    // it.
    ActionBar actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
    actionBar.setTitle(getArguments().getString("EVENT_TITLE"));
    actionBar.setDisplayShowTitleEnabled(true);
    actionBar.setDisplayHomeAsUpEnabled(true);

    return view;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();

    // The WebView is hidden at once but destroyed only after the zoom controls timeout, since
    // built-in zoom controls are enabled in onViewCreated. The local copy is needed because unbind
    // below nulls the field before the posted task runs.
    webView.setVisibility(View.GONE);
    long timeout = ViewConfiguration.getZoomControlsTimeout();
    final WebView view = webView;
    new Handler().postDelayed(new Runnable() {
      @Override
      public void run() {
        view.destroy();
      }
    }, timeout);

    unbinder.unbind();
    attached = false;
  }

  @Override
  public void onPause() {
    super.onPause();

    // The fragment registers with the bus in onResume and unregisters here, so it is on the bus
    // only while resumed.
    BusProvider.getBus().unregister(this);
  }

  @Override
  public void onResume() {
    super.onResume();

    BusProvider.getBus().register(this);
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    /**
     * GA.
     */
    if (getArguments().getString("EVENT_TYPE").equals("activity")) {
      // Screen views are reported only when EVENT_TYPE is exactly "activity". A missing EVENT_TYPE
      // throws on the equals call.
      Tracker tracker = ((MainApplication) getActivity().getApplication()).getTracker(MainApplication.TrackerName.APP_TRACKER);
      tracker.setScreenName("/event");
      tracker.send(new HitBuilders.AppViewBuilder().build());
    }

    WebSettings webSettings = webView.getSettings();
    webSettings.setJavaScriptEnabled(true);
    webSettings.setAllowFileAccess(true);
    webSettings.setBuiltInZoomControls(true);
    webSettings.setSupportZoom(true);
    webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
    webSettings.setDefaultTextEncodingName("utf-8");
    webSettings.setAppCacheEnabled(true);
    webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);

    // Page scripts can reach this fragment object under the name java2js.
    webView.addJavascriptInterface(this, "java2js");
    webView.setWebViewClient(new EventWebViewClient());
    webView.setWebChromeClient(new EventChromeClient());

    String url = getArguments().getString("EVENT_URL");
    webView.loadUrl(url);
  }

  public class EventWebViewClient extends WebViewClient {
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
      // Returning true tells the WebView that the app handled the navigation. The URL is then
      // loaded here into the same WebView, so links stay inside it; once the fragment is detached,
      // nothing loads.
      if (attached) {
        view.loadUrl(url);
      }

      return true;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
      super.onPageStarted(view, url, favicon);

      if (attached) {
        // The bar is shown when a page starts and hidden when it finishes, in both cases only
        // while attached.
        progressBar.setVisibility(View.VISIBLE);
      }
    }

    @Override
    public void onPageFinished(WebView view, String url) {
      super.onPageFinished(view, url);

      if (attached) {
        progressBar.setVisibility(View.GONE);
      }
    }
  }

  /**
   * JavaScript alert, confirm and prompt keep the default behaviour. Progress and title updates
   * are ignored, so the toolbar keeps the title from the arguments.
   */
  public class EventChromeClient extends WebChromeClient {
    @Override
    public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
      return super.onJsAlert(view, url, message, result);
    }

    @Override
    public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
      return super.onJsConfirm(view, url, message, result);
    }

    @Override
    public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
      return super.onJsPrompt(view, url, message, defaultValue, result);
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
    }
  }
}
