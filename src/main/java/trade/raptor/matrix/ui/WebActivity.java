/*
 * Hosts a single web view screen. initView styles the top bar, sets the web view's settings,
 * installs PageClient for the loading overlay and a chrome client that sends new-window requests
 * back into the same view, then loads the URL found under EXTRA_URL in the intent extras. Back
 * walks the web history before leaving, and onDestroy detaches and tears down the view. The nested
 * Launcher either builds the intent for this screen or, when the device check blocks it and secure
 * is false, starts an intent built from a decrypted action and the parsed URL.
 */
package trade.raptor.matrix.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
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

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.qqface.QMUIQQFaceView;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

import app.common.core.base.ViewBindingActivity;

import app.ui.splash.progress.StringDecryptor;
import app.info.module.ui.databinding.WebPageBinding;

import app.device.support.DeviceIdStore;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class WebActivity extends ViewBindingActivity<WebPageBinding> {

    /**
     * initView reads the URL under this key, while open writes it under a key it decrypts on its
     * own, so both must produce the same string for the page to load.
     */
    public static final String EXTRA_URL = StringDecryptor.decrypt(new byte[]{}, new byte[]{});

    /**
     * Shared entry point for starting this screen; the marker constructor only delegates to the
     * no-argument one.
     */
    public static final Launcher launcher = new Launcher((DefaultConstructorMarker) null);

    @Override
    @SuppressLint({"SetJavaScriptEnabled", "ObsoleteSdkInt"})
    public void initView(WebPageBinding binding, Bundle savedInstanceState) {
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);

        QMUITopBar topBar = binding.topBar;
        QMUIQQFaceView titleView = topBar.setTitle(AppUtils.getAppName());
        titleView.setTextColor(ContextCompat.getColor(this, R.color.colorTopBarText));
        titleView.setTextSize(SizeUtils.sp2px(19.0F));
        // 16 is Gravity.CENTER_VERTICAL, so the app-name title is centred vertically in the bar.
        topBar.setTitleGravity(16);

        QMUIAlphaImageButton rBack = topBar.addLeftBackImageButton();
        rBack.setImageResource(R.drawable.iconBack);
        // The debouncing listener ignores rapid repeat taps, so finish is requested once per
        // burst.
        rBack.setOnClickListener(new ClickUtils.OnDebouncingClickListener() {
            @Override
            public void onDebouncingClick(View view) {
                WebActivity.this.finish();
            }
        });

        final QMUIWebView webView = binding.webView;
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        settings.setGeolocationEnabled(false);
        settings.setSupportZoom(false);
        settings.setLoadWithOverviewMode(true);
        settings.setBuiltInZoomControls(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING);
        settings.setUseWideViewPort(true);
        // Multiple-window support plus automatic window opening lets script-opened windows reach
        // onCreateWindow below instead of being dropped.
        settings.setSupportMultipleWindows(true);
        settings.supportMultipleWindows();
        settings.setAllowFileAccess(true);
        settings.setPluginState(WebSettings.PluginState.ON);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setAllowContentAccess(true);
        settings.setTextZoom(100);
        // -1 is LOAD_DEFAULT, so cached responses follow the normal HTTP cache rules.
        settings.setCacheMode(-1);
        settings.setDatabaseEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setAppCacheEnabled(true);
        // Media playback waits for a user gesture, and on API 21 and above mixed HTTP content
        // inside HTTPS pages is blocked.
        if(Build.VERSION.SDK_INT > 17) {
            settings.setMediaPlaybackRequiresUserGesture(true);
        }
        if(Build.VERSION.SDK_INT >= 21) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }

        WebViewClient webViewClient = new PageClient(binding, this);
        webView.setWebViewClient(webViewClient);
        webView.setWebChromeClient(new WebChromeClient() {
            // Pages opened in a new window are loaded into the main web view instead.
            @Override
            public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {
                // A throwaway web view is handed back as the new window. Its client catches that
                // window's first navigation, loads the URL into the main webView, and returns true
                // so the throwaway view never loads it itself.
                WebView newWebView = new WebView(view.getContext());
                newWebView.setWebViewClient(new WebViewClient() {
                    @Override
                    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                        webView.loadUrl(request.getUrl().toString());
                        return true;
                    }
                });
                Object transport = resultMsg.obj;
                // Without a transport object there is no way to hand the new view back, so the
                // request fails with an exception instead of staying pending.
                if(transport == null) {
                    throw new NullPointerException(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                } else {
                    ((WebView.WebViewTransport) transport).setWebView(newWebView);
                    // Sending the message completes the window creation, and returning true tells
                    // the WebView that a window was supplied.
                    resultMsg.sendToTarget();
                    return true;
                }
            }
        });

        Bundle bundle = this.getIntent().getExtras();
        String url;
        if (bundle == null) {
            url = null;
        } else {
            url = bundle.getString(EXTRA_URL);
        }

        // Missing extras or a null or empty URL leave the view blank instead of calling loadUrl.
        if (url != null && url.length() != 0) {
            webView.loadUrl(url);
        }

    }

    @Override
    public void onBackPressed() {
        WebView webView = this.getBinding().webView;
        // Back goes through the page history first and only closes the screen once there is
        // nothing left to go back to.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onDestroy() {
        QMUIWebView webView = this.getBinding().webView;
        // The view is taken out of its parent and its loading and JavaScript are stopped before
        // destroy, so no layout or running script still uses it. super.onDestroy runs last.
        ViewParent viewParent = webView.getParent();
        ViewGroup parent = (ViewGroup) viewParent;
        parent.removeView(webView);
        webView.stopLoading();
        webView.getSettings().setJavaScriptEnabled(false);
        webView.clearHistory();
        webView.clearView();
        webView.removeAllViews();
        webView.destroy();
        super.onDestroy();
    }

    @Override
    public WebPageBinding inflateBinding(LayoutInflater layoutInflater) {
        WebPageBinding binding = WebPageBinding.inflate(layoutInflater);
        return binding;
    }

    public static final class Launcher {
        /**
         * launch always passes secure as false, so it is subject to the device check.
         */
        public final void launch(Context context, String url) {
            open(context, url, false);
        }

        // Unless secure is set, the URL goes to an external viewer while the device check holds.
        public final void open(Context context, String url, boolean secure) {
            if (secure || !DeviceIdStore.isDeviceBlocked()) {
                Intent intent = new Intent(context, WebActivity.class);
                // A context that is not an activity, such as the application, has no task to start
                // into, so 268435456 (FLAG_ACTIVITY_NEW_TASK) is added.
                if (!(context instanceof Activity)) {
                    intent.addFlags(268435456);
                }

                intent.putExtras(BundleKt.bundleOf(new Pair[]{TuplesKt.to(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), url)}));
                context.startActivity(intent);
            } else {
                // The URL is parsed as is and set as the intent data. This intent does not name
                // WebActivity, so the screen above is not used on this path.
                Intent intent = new Intent(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                Uri uri = Uri.parse(url);
                intent.setData(uri);
                context.startActivity(intent);
            }
        }

        public Launcher() {
        }

        public Launcher(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }
}
