/*
 * Shows a purchase dialog for a VipGoods item: onCreate finds its views, fills the price labels,
 * wires the action and close buttons, may start a countdown, and finally loads a page into an
 * embedded WebView. The price text comes from bindPrice when isPromo is set, otherwise from the
 * goods' days and duration type. When AppConfig's logging flag is on, a 6000 ms countdown with
 * 1000 ms steps rewrites the action label on each tick and, at the end, clicks the action button
 * if the dialog is still showing. The action button always runs onCancel; the close button runs
 * onConfirm or onCancel depending on AppConfig's cache flag. Overridden dismiss cancels any
 * running timer, so the countdown cannot outlive the dialog.
 */
package app.client.core.module.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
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

import app.core.base.feature.util2.SecondsCountDownTimer;
import app.core.shared.services.StringProvider2;
import app.ui.splash.progress.StringDecryptor;
import app.context.AppInfo;
import app.device.support.ActivityStarter;
import core.runtime.base.config.settings.AppConfig;

import cleaner.core.common.feature.dialog.BaseDialog2;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import trade.cleanup.matrices.paidguide.R;
import trade.cleanup.matrices.paidguide.api.VipGoods;

public final class VipDialog extends BaseDialog2 {

    /**
     * All view fields stay null until onCreate assigns them, which is why most later uses
     * null-check them.
     */
    public WebView  webView;
    /**
     * Created only by startCountdown, so it stays null when the logging flag is off; dismiss
     * handles that case.
     */
    public SecondsCountDownTimer timer;
    public  TextView priceText,actionButton,originalPriceText;
    public ImageView  closeButton;


    public final VipGoods goods;
    /**
     * Selects the bindPrice branch in onCreate instead of the days-based price text.
     */
    public final boolean isPromo;

    public final Function0<Unit> onCancel;
    public final Function0<Unit> onConfirm;


    /**
     * Kotlin default-argument bridge: bit 4 of mask forces isPromo to false. For example, mask 4
     * gives false whatever was passed, and mask 0 keeps the given value.
     */
    public VipDialog(Context context, VipGoods vipGoods, boolean isPromo, Function0<Unit> onCancel, Function0<Unit> onConfirm, int mask, DefaultConstructorMarker marker) {
        this(context, vipGoods, ((mask & 4) == 0 ? isPromo : false), onCancel, onConfirm);
    }


    /**
     * Also reached without a tap when the countdown finishes and performs a click on this button.
     */
    public static final void onActionClick(VipDialog vipDialog, View view) {
        vipDialog.onCancel.invoke();
        vipDialog.dismiss();
    }


    /**
     * The same tap gives a different callback depending on a global flag: onConfirm when caching
     * is enabled, onCancel otherwise. Dismissal follows in both cases.
     */
    public static final void onCloseClick(VipDialog vipDialog, View view) {
        if (AppConfig.instance.isCacheEnabled()) {
            vipDialog.onConfirm.invoke();
        } else {
            vipDialog.onCancel.invoke();
        }
        vipDialog.dismiss();
    }

    /**
     * Static accessor used by the countdown classes inside startCountdown to reach the button.
     */
    public static final TextView actionButtonOf(VipDialog vipDialog) {
        return vipDialog.actionButton;
    }


    public VipDialog(Context context, VipGoods vipGoods, boolean isPromo, final Function0<Unit> onCancel, final Function0<Unit> onConfirm) {
        // The layout is attached to the new FrameLayout, which is passed on as the content view,
        // as in GuideDialog.
        super(context, LayoutInflater.from(context).inflate(R.layout.ëteëses, new FrameLayout(context)), false);
        this.goods = vipGoods;
        this.isPromo = isPromo;
        this.onCancel = onCancel;
        this.onConfirm = onConfirm;
    }

    @Override
    public void dismiss() {
        // The timer is cancelled before the base dismiss so no further tick or finish callback
        // runs for a closed dialog; runFinish also checks isShowing.
        CountDownTimer countDownTimer = this.timer;
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.dismiss();
    }


    public final void setupWebSettings() {
        WebView webView2 = this.webView;
        // Throws NullPointerException when webView is null, so this must run after onCreate has
        // found the WebView.
        Intrinsics.checkNotNull(webView2 == null ? null : webView2.getSettings());

        WebSettings settings = this.webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        settings.setGeolocationEnabled(false);
        settings.setSupportZoom(false);
        settings.setLoadWithOverviewMode(true);
        settings.setBuiltInZoomControls(true);
        settings.setUseWideViewPort(true);
        settings.setSupportMultipleWindows(true);
        settings.supportMultipleWindows();
        settings.setAllowFileAccess(true);
        settings.setPluginState(WebSettings.PluginState.ON);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setAllowContentAccess(true);
        settings.setTextZoom(100);
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        settings.setDatabaseEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setAppCacheEnabled(true);
        // Each call is made only on API levels that have that setting.
        if (Build.VERSION.SDK_INT > 17) {
            settings.setMediaPlaybackRequiresUserGesture(true);
        }
        if (Build.VERSION.SDK_INT >= 21) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }

    }

    /**
     * Settings come first, then both clients, and loadUrl comes last, so the first navigation
     * already goes through the custom WebViewClient.
     */
    public final void initWebView() {
        setupWebSettings();

        WebView webView2 = this.webView;
        if (webView2 != null) {
            webView2.setWebViewClient(new WebViewClient() {
                @Override // android.webkit.WebViewClient
                public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                    // URLs that start with either prefix return false and load inside the WebView.
                    // Every other URL is sent to an outside activity and returns true, so the
                    // WebView never loads it.
                    if (StringsKt.startsWith(url, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), false) || StringsKt.startsWith(url, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), false)) {
                        return false;
                    }
                    // Other links are handed to an outside activity
                    try {
                        Intent intent = new Intent(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), Uri.parse(url));
                        ActivityStarter.startActivity(VipDialog.this.getContext(), intent);
                    } catch (Exception e) {
                        Log.e(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), Intrinsics.stringPlus(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), e));
                    }
                    return true;
                }
            });
        }

        WebView webView3 = this.webView;
        if (webView3 != null) {
            webView3.setWebChromeClient(new WebChromeClient() {
                @Override
                public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> valueCallback, FileChooserParams fileChooserParams) {
                    return true;
                }
            });
        }

        WebView webView4 = this.webView;
        if (webView4 != null) {
            // The page address comes from StringProvider2's locator, resolved against the
            // application context.
            webView4.loadUrl(StringProvider2.locator.get().getLinkUrl(AppInfo.getApplication()));
        }
    }

    @Override
    @SuppressLint("")
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        // Views are looked up before any text or listener is set; each later use checks for null.
        this.webView = (WebView) findViewById(R.id.ëekëb);
        this.actionButton= (TextView) findViewById(R.id.ëenssb);
        this.closeButton= (ImageView) findViewById(R.id.ka);
        this.priceText= (TextView) findViewById(R.id.ëb);
        this.originalPriceText= (TextView) findViewById(R.id.rsrrkn);


        // For a one-day item (getDays() is 1), the text is the price plus one of two suffixes,
        // chosen by whether the duration type is 2. For other items it is the price, a label and
        // getDays() - 1; for example, 7 days shows 6.
        if (this.isPromo) {
            bindPrice(this.priceText, this.goods);
        } else if (this.goods.getDays() - 1 == 0) {
            if (this.goods.getEquityDurationType() == 2) {
                TextView textView = this.priceText;
                if (textView != null) {
                    textView.setText(Intrinsics.stringPlus(this.goods.getPrice(), StringDecryptor.decrypt(new byte[]{}, new byte[]{})));
                }
            } else {
                TextView textView2 = this.priceText;
                if (textView2 != null) {
                    textView2.setText(Intrinsics.stringPlus(this.goods.getPrice(), StringDecryptor.decrypt(new byte[]{}, new byte[]{})));
                }
            }
        } else {
            TextView textView3 = this.priceText;
            if (textView3 != null) {
                textView3.setText(this.goods.getPrice() + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + (this.goods.getDays() - 1) + "");
            }
        }
        TextView textView4 = this.originalPriceText;
        if (textView4 != null) {
            // Always set, whichever price branch ran above.
            textView4.setText(StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + this.goods.getOriPrice() + "");
        }
        TextView textView = this.actionButton;
        if (textView != null) {
            textView.setOnClickListener((view) -> {
                VipDialog.onActionClick(this, view);
            });
        }
        ImageView imageView = this.closeButton;
        if (imageView != null) {
            imageView.setOnClickListener((view) -> {
                VipDialog.onCloseClick(this, view);
            });
        }
        // With logging off, no timer is made and the action button gets a fixed label instead of a
        // counting one.
        if (AppConfig.instance.isLoggingEnabled()) {
            startCountdown();
        } else {
            TextView textView2 = this.actionButton;
            if (textView2 != null) {
                textView2.setText(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            }
        }
        // Runs last, after every view field is assigned and the listeners are in place.
        initWebView();
    }

    @SuppressLint("")
    public final void bindPrice(TextView textView, VipGoods vipGoods) {
        // A null goods leaves the text unchanged, as do duration types other than 1 and 2.
        // parseFloat throws NumberFormatException for a non-numeric price, and that escapes
        // onCreate. It also changes how the price is written: "9.90" becomes "9.9" and "10"
        // becomes "10.0".
        if (vipGoods != null) {
            float floatValue = Float.parseFloat(vipGoods.getPrice());
            String goodsName = vipGoods.getGoodsName();
            if (vipGoods.getEquityDurationType() == 2) {
                if (textView != null) {
                    textView.setText(goodsName + floatValue + "");
                }
            } else if (vipGoods.getEquityDurationType() == 1 && textView != null) {
                textView.setText(goodsName + floatValue + "");
            }
        }
    }

    /**
     * The timer is given 6000 ms in total with a 1000 ms step. Tick values arrive through
     * CountdownTick and the end through CountdownFinish.
     */
    public final void startCountdown() {
        final class CountdownTick extends Lambda implements Function1 {
            CountdownTick() {
                super(1);
            }


            @Override
            public Object invoke(Object obj) {
                // The tick value is cast to Number and narrowed to long before it is shown.
                onTick(((Number) obj).longValue());
                return Unit.INSTANCE;
            }

            public final void onTick(long secondsLeft) {
                TextView action = actionButtonOf(VipDialog.this);
                if (action != null) {
                    action.setText(StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + secondsLeft + "");
                }
            }
        }
        final class CountdownFinish extends Lambda implements Function0 {
            CountdownFinish() {
                super(0);
            }


            @Override
            public Object invoke() {
                runFinish();
                return Unit.INSTANCE;
            }

            // When the countdown ends the still open dialog clicks its action button
            public final void runFinish() {
                // Any Throwable is caught and dropped, so a failure here never reaches the timer;
                // the Result lines do not change the outcome.
                VipDialog vipDialog = VipDialog.this;
                try {
                    Result.Companion companion = Result.Companion;
                    // Clicking only while the dialog is showing keeps a late callback from acting
                    // on a closed dialog. performClick runs onActionClick, which runs onCancel and
                    // dismisses.
                    if (vipDialog.isShowing()) {
                        TextView action = actionButtonOf(vipDialog);
                        if (action != null) {
                            action.performClick();
                        }
                    }
                } catch (Throwable th) {
                    Result.Companion companion2 = Result.Companion;
                }
            }
        }
        // The timer is stored in the field before start so that dismiss can cancel it from the
        // first tick on.
        this.timer = new SecondsCountDownTimer(6000L, 1000L, new CountdownTick(), new CountdownFinish());
        SecondsCountDownTimer countDownTimer = this.timer;
        if (countDownTimer != null) {
            countDownTimer.start();
        }
    }
}
