/*
 * Shows a web page in a full-screen activity with a top bar that holds a title and a back button.
 * The nested Launcher starts it by putting a title and a URL into the intent extras. bindViews
 * reads those extras, styles the top bar and sets up the WebView. Its clients show a loading
 * overlay when a page starts, hide the overlay 600 ms after the page finishes, and send new-window
 * requests into the same view. The back key first walks the WebView history, and onDestroy
 * detaches and tears down the WebView before the superclass runs.
 */
package com.brilaria.lazyprofit.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.core.content.ContextCompat;
import androidx.core.os.BundleKt;

import com.qmuiteam.qmui.widget.QMUITopBar;
import com.qmuiteam.qmui.widget.webview.QMUIWebView;
import com.brilaria.lazyprofit.R;

import lib.core.common.ui.BindingActivity;
import app.common.core.binding.WebPageBinding;
import client.core.sdk.util.DeviceInfo;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.qqface.QMUIQQFaceView;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.widget.webview.QMUIWebViewClient;

import app.ui.splash.progress.StringDecryptor;

import kotlin.TuplesKt;

/**
 * The binding type supplies the topBar, webView and emptyView that bindViews wires together.
 */
public final class WebActivity extends BindingActivity<WebPageBinding> {
    /**
     * Key that bindViews uses to read the page address from the intent extras.
     */
    public static final String urlExtra = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
    /**
     * Key that bindViews uses to read the top bar title from the intent extras.
     */
    public static final String titleExtra = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
    /**
     * Shared launcher; callers open this screen through startup.start(context, title, url).
     */
    public static final Launcher startup = new Launcher();

    @Override
    public WebPageBinding inflateBinding(LayoutInflater layoutInflater) {
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        WebPageBinding binding = WebPageBinding.inflate(layoutInflater);
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        return binding;
    }

    @Override
    public void onBackPressed() {
        WebView webView = getBinding().webView;
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        // Back presses are used up while the WebView has history, so the activity only closes once
        // the first loaded page is showing.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onDestroy() {
        QMUIWebView webView = getBinding().webView;
        // The WebView is removed from its parent before it is stopped and destroyed, so it is no
        // longer attached when destroy() runs; the cast expects the parent to be a ViewGroup.
        ViewParent parent = webView.getParent();
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        ((ViewGroup) parent).removeView(webView);
        webView.stopLoading();
        webView.getSettings().setJavaScriptEnabled(false);
        webView.clearHistory();
        webView.clearView();
        webView.removeAllViews();
        webView.destroy();
        // The superclass runs only after the WebView teardown above has finished.
        super.onDestroy();
    }

    @Override
    public void initData(Bundle savedInstanceState) {}

    @Override
    @SuppressLint({"SetJavaScriptEnabled", "ObsoleteSdkInt"})
    public void bindViews(WebPageBinding binding, Bundle savedInstanceState) {
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        QMUITopBar topBar = binding.topBar;
        Bundle extras = getIntent().getExtras();
        String title;
        // Missing extras and a missing title both fall back to an empty string, so setTitle never
        // receives null.
        if (extras == null || (title = extras.getString(titleExtra)) == null) {
            title = "";
        }
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        QMUIQQFaceView titleView = topBar.setTitle(title);
        titleView.setTextColor(ContextCompat.getColor(this, R.color.colorAccent));
        // The 19 dp size is converted to pixels through DeviceInfo before it is applied.
        titleView.setTextSize(DeviceInfo.INSTANCE.dpToPx(19.0F));
        topBar.setTitleGravity(Gravity.CENTER_VERTICAL);
        QMUIAlphaImageButton backButton = topBar.addLeftBackImageButton();
        backButton.setImageResource(R.drawable.drawableIcon);
        // This button finishes the activity at once, unlike the system back key, which first steps
        // back through the WebView history.
        backButton.setOnClickListener(view -> {
            StringDecryptor.decrypt(new byte[]{}, new byte[]{});
            finish();
        });
        QMUIWebView webView = binding.webView;
        WebSettings settings = webView.getSettings();
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        // JavaScript, DOM storage, database and app cache are turned on, file and content access
        // are turned off, and text zoom is fixed at 100 percent so system font scaling does not
        // resize pages.
        settings.setJavaScriptEnabled(true);
        settings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        settings.setGeolocationEnabled(false);
        settings.setSupportZoom(false);
        settings.setLoadWithOverviewMode(true);
        settings.setBuiltInZoomControls(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING);
        settings.setUseWideViewPort(true);
        // Multiple-window support lets the chrome client's onCreateWindow below receive
        // window.open and target-blank requests.
        settings.setSupportMultipleWindows(true);
        settings.supportMultipleWindows();
        settings.setAllowFileAccess(false);
        settings.setPluginState(WebSettings.PluginState.ON);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setAllowContentAccess(false);
        settings.setTextZoom(100);
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        settings.setDatabaseEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setAppCacheEnabled(true);
        // The media gesture rule is applied only above API 17, and the mixed-content mode only
        // from API 21.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN_MR1) {
            settings.setMediaPlaybackRequiresUserGesture(true);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        webView.setWebViewClient(new QMUIWebViewClient(true, true) {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Posting on the empty view runs the hide on the UI thread 600 ms after the page
                // finishes.
                binding.emptyView.postDelayed(() -> {
                    StringDecryptor.decrypt(new byte[]{}, new byte[]{});
                    binding.emptyView.hide();
                }, 600L);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // Each page start shows the overlay again with the stringPrice text, including
                // navigations that follow the first load.
                binding.emptyView.show(true, getString(R.string.stringPrice), null, null, null);
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {
                StringDecryptor.decrypt(new byte[]{}, new byte[]{});
                StringDecryptor.decrypt(new byte[]{}, new byte[]{});
                // This WebView is never added to the layout; it only gives the framework a target
                // for the popup's first navigation.
                WebView newWebView = new WebView(view.getContext());
                // Links from a new window are loaded into the main web view instead.
                newWebView.setWebViewClient(new WebViewClient() {
                    @Override
                    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
                        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
                        webView.loadUrl(request.getUrl().toString());
                        // Returning true stops the popup view from loading the URL itself after
                        // handing it to the main view.
                        return true;
                    }
                });
                ((WebView.WebViewTransport) resultMsg.obj).setWebView(newWebView);
                // Sending the transport message completes the window creation, and returning true
                // tells the WebView that a window was supplied.
                resultMsg.sendToTarget();
                return true;
            }
        });
        Bundle urlExtras = getIntent().getExtras();
        String url;
        if (urlExtras != null) {
            url = urlExtras.getString(urlExtra);
        } else {
            url = null;
        }
        // With no extras, no URL entry or an empty URL, nothing is loaded and the overlay is never
        // shown.
        if (url != null && url.length() != 0) {
            webView.loadUrl(url);
        }
    }

    public static final class Launcher {
        public Launcher() {}

        /**
         * Builds an explicit intent to WebActivity with a two-entry bundle holding the title and
         * the url, then starts it from the given context.
         */
        public final void start(Context context, String title, String url) {
            StringDecryptor.decrypt(new byte[]{}, new byte[]{});
            StringDecryptor.decrypt(new byte[]{}, new byte[]{});
            Intent intent = new Intent(context, WebActivity.class);
            intent.putExtras(BundleKt.bundleOf(TuplesKt.to(StringDecryptor.decrypt(new byte[]{},
                    new byte[]{}), title),
                    TuplesKt.to(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), url)));
            context.startActivity(intent);
        }
    }
}
