/*
 * Shows a dialog that hosts a WebView with a confirm button and a close button, each running its
 * caller callback and then dismissing. onCreate finds the views, binds the buttons, sets the
 * confirm text and then calls loadContent. loadContent configures the settings, installs the
 * clients and loads a URL from StringProvider2, so webView must be found before it runs. Pages
 * starting with either of two decrypted prefixes load inside the WebView, and any other URL is
 * handed to an activity through an Intent. dismiss cancels countDownTimer when one is set.
 */
package app.client.core.module.ui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import cleaner.core.common.feature.dialog.BaseDialog2;
import app.core.base.feature.util2.SecondsCountDownTimer;
import app.core.shared.services.StringProvider2;
import app.ui.splash.progress.StringDecryptor;

import kotlin.Unit;
import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function0;

import app.device.support.ActivityStarter;

import trade.cleanup.matrices.paidguide.R;

public final class WebDialog extends BaseDialog2 {
    public TextView confirmButton;
    public WebView webView;
    public ImageView closeButton;
    /**
     * Public and never assigned inside this class, so it stays null unless set from outside;
     * dismiss checks for that.
     */
    public SecondsCountDownTimer countDownTimer;
    public final Context context;
    public final Function0<Unit> onConfirm;
    public final Function0<Unit> onClose;

    public WebDialog(Context context, Function0<Unit> onConfirm, Function0<Unit> onClose) {
        super(context, LayoutInflater.from(context).inflate(R.layout.bskm, new FrameLayout(context)),
                false
        );

        this.context = context;
        this.onConfirm = onConfirm;
        this.onClose = onClose;
    }

    /* -- Button Handlers -- */
    public static final void onCloseClick(WebDialog dialog, View view) {
        // The callback runs before dismiss, matching onConfirmClick.
        dialog.onClose.invoke();
        dialog.dismiss();
    }

    public static final void onConfirmClick(WebDialog dialog, View view) {
        dialog.onConfirm.invoke();
        dialog.dismiss();
    }

    @Override
    public void dismiss() {
        SecondsCountDownTimer timer = this.countDownTimer;
        if (timer != null) {
            // The timer is cancelled before super.dismiss, so it cannot tick after the dialog is
            // gone.
            timer.cancel();
        }

        super.dismiss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.webView = (WebView) this.findViewById(R.id.ëekëb);
        this.confirmButton = (TextView) this.findViewById(R.id.ëenssb);
        this.closeButton = (ImageView) this.findViewById(R.id.ka);

        // UI event binding.
        TextView button = this.confirmButton;
        // findViewById returns null when the layout lacks the id, and in that case the listener is
        // skipped instead of throwing.
        if (null != button) {
            button.setOnClickListener((view) -> {
                onConfirmClick(this, view);
            });
        }

        ImageView close = this.closeButton;
        if (close != null) {
            close.setOnClickListener((view) -> {
                onCloseClick(this, view);
            });
        }

        button = this.confirmButton;
        if (null != button) {
            button.setText(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }

        // Must follow the webView lookup above; otherwise configureWebView finds no settings.
        this.loadContent();
    }

    public final void configureWebView() {
        WebView view = this.webView;
        WebSettings settings = view == null ? null : view.getSettings();
        // Unlike the null-tolerant steps in loadContent, a missing WebView fails here with a
        // NullPointerException from checkNotNull.
        Intrinsics.checkNotNull((Object) settings);
        settings.setJavaScriptEnabled(true);
        settings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        settings.setGeolocationEnabled(false);
        settings.setSupportZoom(false);
        settings.setLoadWithOverviewMode(true);
        settings.setBuiltInZoomControls(true);
        settings.setUseWideViewPort(true);
        settings.setSupportMultipleWindows(true);
        settings.supportMultipleWindows();
        settings.setAllowFileAccess(false);
        settings.setPluginState(WebSettings.PluginState.ON);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setAllowContentAccess(false);
        settings.setTextZoom(100);
        // -1 is WebSettings.LOAD_DEFAULT: use cached content unless expired, otherwise load from
        // the network.
        settings.setCacheMode(-1);
        settings.setDatabaseEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setAppCacheEnabled(true);
        // The API checks match when these setters were added: the user-gesture setting runs on
        // level 18 and up, and mixed-content mode on 21 and up.
        if (android.os.Build.VERSION.SDK_INT > 17) {
            settings.setMediaPlaybackRequiresUserGesture(true);
        }

        if (android.os.Build.VERSION.SDK_INT >= 21) {
            // A secure page will not load insecure http subresources.
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }

    }

    public final void loadContent() {
        this.configureWebView();
        WebView web = this.webView;
        if (null != web) {
            web.setWebViewClient(new WebViewClient() {
                // URLs matching neither pattern are handed to another app.
                @Override
                public boolean shouldOverrideUrlLoading(
                        WebView view,
                        String url
                ) {
                    // Returning false lets the WebView load the URL itself, and returning true
                    // tells it the navigation was handled here.
                    if (StringsKt.startsWith(
                            url, StringDecryptor.decrypt(
                                    new byte[]{}, new byte[]{}), false) || StringsKt.startsWith(
                            url, StringDecryptor.decrypt(
                                    new byte[]{}, new byte[]{}), false)) {
                        return false;
                    } else {
                        try {
                            // A failed launch, for example when no activity handles the Intent, is
                            // only logged; true is still returned, so the WebView stays on its
                            // current page.
                            ActivityStarter.startActivity(WebDialog.this.getContext(), new Intent(StringDecryptor.decrypt(
                                    new byte[]{}, new byte[]{}), Uri.parse(
                                    url)));
                        } catch (Exception exception) {
                            Log.e(
                                    StringDecryptor.decrypt(
                                            new byte[]{}, new byte[]{}),
                                    Intrinsics.stringPlus(
                                            StringDecryptor.decrypt(
                                                    new byte[]{}, new byte[]{}),
                                            exception));
                        }

                        return true;
                    }
                }
            });
        }

        web = this.webView;
        if (null != web) {
            web.setWebChromeClient(new WebChromeClient() {
                // Claims every file chooser request without opening a chooser.
                @Override
                public boolean onShowFileChooser(
                        WebView webView,
                        ValueCallback<Uri[]> filePathCallback,
                        WebChromeClient.FileChooserParams fileChooserParams
                ) {
                    return true;
                }
            });
        }

        web = this.webView;
        if (null != web) {
            // The URL is resolved through the StringProvider2 locator with this dialog's context
            // each time loadContent runs.
            web.loadUrl(StringProvider2.locator.get().getLinkUrl(this.context));
        }

    }
}
