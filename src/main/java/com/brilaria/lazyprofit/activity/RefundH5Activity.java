/*
 * Hosts a full-screen WebView page that lists VIP orders and lets the user request refunds.
 * bindViews calls initViews and then initWebView; the latter takes a WebView from a pool, attaches
 * it and loads the page URL. When the URL mode is non-zero it also builds a JS bridge and creates
 * the order service; in mode 0 only the page clients are set, so orderApi and jsBuilder stay null
 * and every order call is skipped. Actions sent by the page arrive in handleCustomAction, which
 * routes them to the UI thread. The refresh, clear and refund handlers all share one lazily
 * created order list, and the requesting flag stops a second refund from starting while one is
 * pending.
 */
package com.brilaria.lazyprofit.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chaos.engine.js.builder.JSBuilder;
import com.chaos.library.CallbackContext;
import com.chaos.library.PluginResult;
import com.google.gson.Gson;
import com.brilaria.lazyprofit.R;
import com.brilaria.lazyprofit.bean.VipOrder;
import com.brilaria.lazyprofit.view.WhiteProgressBar;
import com.brilaria.lazyprofit.web.LpWebView;


import core.lib.common.AppNavigator;
import sdk.core.api.Sdk;
import lib.core.common.ui.BindingActivity;
import client.sdk.core.config.Endpoints;
import app.common.core.binding.ProgressLayoutBinding;
import app.sdk.core.order.VipOrderSource;
import app.sdk.core.order.VipOrderSubmitter;
import app.analytics.events.report.ActionEventBuilder;
import app.analytics.events.report.CustomEventBuilder;
import app.analytics.events.report.Dispatcher2;
import core.runtime.base.config.settings.AppConfig;
import app.core.common.action.OrderSender;
import app.core.common.web.PageWebViewClient;
import app.core.common.web.WebChromeHandler;
import app.core.common.web.WebEventListener;
import app.core.common.web.WebViewPool;

import app.ui.splash.progress.StringDecryptor;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;

import java.util.List;
import java.util.Objects;

import org.alex.alexplugin.AlexChaosPlugin;
import org.json.JSONObject;

public final class RefundH5Activity extends BindingActivity<ProgressLayoutBinding> {
    
    // 日志标签
    public static final String logTag = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
    
    // 订单列表（懒加载）
    public final Lazy orders = LazyKt.lazy(RefundH5Activity$1.INSTANCE);
    
    // 占位布局
    public RelativeLayout placeholderLayout;

    // 网页视图
    public LpWebView webView;

    // 加载时显示的文本
    public TextView statusView;

    // 页面 URL 地址
    public String url = AppConfig.instance.getUrlMode() == 0
            ? Objects.toString(Sdk.initializer.getConfig().getKey(), "")
            : Endpoints.INSTANCE.getCdnUrl();

    // 主线程 Handler
    public Handler mainHandler = new Handler(Looper.getMainLooper());

    // 自定义进度条视图
    public WhiteProgressBar progressBar;

    // 是否正在处理退款请求
    public boolean requesting;

    public JSBuilder jsBuilder;

    /**
     * Action names sent by the page are compared against these in handleCustomAction; resultAction
     * is instead the action name pushed to the page by notifyJsReady.
     */
    public static final String resultAction;
    public static final String refundAction;
    public static final String clearAction;
    public static final String closeAction;
    public static final String copyAction;
    public static final String refreshAction;

    static {
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        resultAction = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        clearAction = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        refundAction = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        closeAction = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        copyAction = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        refreshAction = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
    }

    // 网页事件监听
    public final WebEventListener webListener = new WebEventListener() {
        @Override
        public void onPageStarted(String url, WebView view) {
            StringDecryptor.decrypt(new byte[]{}, new byte[]{});
            StringDecryptor.decrypt(new byte[]{}, new byte[]{});
            // Page start shows both the progress bar and the status text; hideLoading reverses
            // both, so the two views change visibility together.
            WhiteProgressBar bar = progressBar;
            if (bar != null) bar.show();
            TextView status = statusView;
            if (status != null) status.setVisibility(View.VISIBLE);
        }

        @Override
        public void onProgress(WebView view, int newProgress) {
            StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        }

        @Override
        public boolean shouldOverride(String url) {
            StringDecryptor.decrypt(new byte[]{}, new byte[]{});
            return false;
        }

        @Override
        public void onLog(String js) {
            StringDecryptor.decrypt(new byte[]{}, new byte[]{});
            FrameLayout progress = progressBar;
            // Each log callback from the page schedules hideLoading one second later on the
            // progress bar's queue, so the loading views stay up until the page first reports
            // something. If initViews found no progress bar, nothing is scheduled and the views
            // are never hidden here.
            if (progress != null) progress.postDelayed(() -> hideLoading(RefundH5Activity.this), 1000);
        }

        @Override
        public void onError(int errorCode, String description, String failingUrl) {
            StringDecryptor.decrypt(new byte[]{}, new byte[]{});
            StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        }
    };

    // 初始化视图控件
    public final void initViews() {
        TextView dismissView = findViewById(R.id.dialogRoot);
        placeholderLayout = findViewById(R.id.contentPlaceholder);

        // These lookups must happen before initWebView loads the URL, because webListener reads
        // progressBar and statusView as soon as page events begin.
        progressBar = findViewById(R.id.headerView);
        statusView = findViewById(R.id.iconView);

        // 关闭按钮点击事件
        findViewById(R.id.backView).setOnClickListener(v -> onBackClick());

        if (placeholderLayout != null) {
            placeholderLayout.setVisibility(View.GONE);
        }
    }

    // 点击返回按钮后的操作
    private void onBackClick() {
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        goBack();
    }

    // 初始化 JS 桥接功能
    public final void initJsBridge() {
        // The WebView must already have been acquired by initWebView, since it is handed to the
        // builder before buider() runs.
        jsBuilder = new JSBuilder();
        jsBuilder.setWebView(webView);
        jsBuilder.setActivity(this);
        // The same webListener used in mode 0 is installed here, so the loading views behave the
        // same in both URL modes; page actions reach handleCustomAction through the custom action
        // listener.
        jsBuilder.setWebViewClient(new PageWebViewClient(webListener))
                .setWebViewChrome(new WebChromeHandler())
                .registerChaosPlugIn(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), AlexChaosPlugin.class)
                .addCustomActionListener((action, data, callBack) -> handleCustomAction(action, data, callBack))
                .buider();
    }

    // 处理自定义 JS 动作（动作名在运行时解密，故按哈希值分派）
    private String handleCustomAction(String action, JSONObject data, CallbackContext callBack) {
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        if (action != null) {
            // Each hash constant must equal the hashCode of its action string. If it does not,
            // that action silently falls to default and is ignored, while the page still gets the
            // OK result below.
            switch (action.hashCode()) {
                case -1852246256:
                    if (action.equals(clearAction)) {
                        // runOnUiThread runs the action at once if this call is already on the UI
                        // thread. Otherwise the action is queued, and the OK result and return
                        // value below reach the page before it runs.
                        runOnUiThread(() -> clearOrders());
                    }
                    break;
                case -1326349497:
                    if (action.equals(closeAction)) {
                        runOnUiThread(() -> closePage());
                    }
                    break;
                case -97883237:
                    if (action.equals(refreshAction)) {
                        runOnUiThread(() -> refreshOrders());
                    }
                    break;
                case 1527777674:
                    if (action.equals(copyAction)) {
                        runOnUiThread(() -> copyToClipboard(data));
                    }
                    break;
                case 2060016590:
                    // The flag is set here, before the work is queued, so a second refund action
                    // arriving before refundOrder runs is dropped. No other action checks this
                    // flag.
                    if (action.equals(refundAction) && !requesting) {
                        requesting = true;
                        runOnUiThread(() -> refundOrder(data));
                    }
                    break;
                default:
                    break;
            }
        }

        // The page gets an OK result for every call, including unknown actions and refunds dropped
        // because one is already pending.
        if (callBack != null) {
            callBack.sendPluginResult(new PluginResult(PluginResult.Status.OK,
                    StringDecryptor.decrypt(new byte[]{}, new byte[]{})));
        }

        return StringDecryptor.decrypt(new byte[]{}, new byte[]{});
    }

    // 关闭页面
    private void closePage() {
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        Dispatcher2.dispatch(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), logTag);
        goBack();
    }

    // 复制内容到剪贴板
    private void copyToClipboard(JSONObject data) {
        try {
            StringDecryptor.decrypt(new byte[]{}, new byte[]{});
            // getJSONObject throws JSONException when the nested object is missing, and
            // sneakyThrow rethrows it unchanged. optString yields an empty string for a missing
            // key, in which case an empty string is copied.
            JSONObject jsBody = data.getJSONObject(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            String key = jsBody.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            copyText(this, key);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // 刷新订单数据
    private void refreshOrders() {
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        Dispatcher2.dispatch(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), logTag);

        // orderApi is only assigned in non-zero URL mode, so in mode 0 a refresh only logs.
        VipOrderSource apiService = orderApi;
        if (apiService != null) {
            apiService.loadOrders(
                    // 成功回调
                    temp -> {
                        try {
                            StringDecryptor.decrypt(new byte[]{}, new byte[]{});
                            Dispatcher2.dispatch(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                                    StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                            // Fetched orders are appended to the shared list without clearing it
                            // first. The whole list, not just the new page, is then serialized
                            // with Gson and pushed to the page; clearOrders is the path that
                            // starts from an empty list.
                            getOrderList().addAll(temp.getDataList());
                            // 通知H5更新UI
                            String orderJson = new Gson().toJson(getOrderList());
                            if (jsBuilder != null) {
                                jsBuilder.callJsCustomAction(
                                        StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                                        new JSONObject().put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), orderJson),
                                        (value) -> {
                                        });
                            }
                            // 确保在主线程显示Toast
                            if (temp.getDataList().isEmpty()) {
                                runOnUiThread(() -> {
                                    StringDecryptor.decrypt(new byte[]{}, new byte[]{});
                                    Toast.makeText(
                                            RefundH5Activity.this,
                                            app.context.AppInfo.getContext().getString(R.string.stringConfirm),
                                            Toast.LENGTH_LONG
                                    ).show();
                                });
                            }
                        } catch (Throwable thrown) {
                            throw sneakyThrow(thrown);
                        }
                        return Unit.INSTANCE;
                    }, temp2 -> {
                        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
                        // temp2 is shown directly as the toast text for a failed load.
                        Toast.makeText(
                                RefundH5Activity.this,
                                temp2,
                                Toast.LENGTH_LONG
                        ).show();
                        return Unit.INSTANCE;
                    });
        }
    }

    private void clearOrders() {
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        Dispatcher2.dispatch(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), logTag);
        // The list is emptied before the reload is requested, so the success callback below
        // rebuilds it only from the reloaded data.
        getOrderList().clear();

        VipOrderSource apiService = orderApi;
        if (apiService != null) {
            apiService.reloadOrders(
                    temp -> {
                        try {
                            StringDecryptor.decrypt(new byte[]{}, new byte[]{});
                            Dispatcher2.dispatch(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                                    StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                            getOrderList().addAll(temp.getDataList());
                            String orderJson = new Gson().toJson(getOrderList());
                            if (jsBuilder != null) {
                                jsBuilder.callJsCustomAction(
                                        StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                                        new JSONObject().put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), orderJson),
                                        (value) -> {
                                        });
                            }

                            if (temp.getDataList().isEmpty()) {
                                runOnUiThread(() -> {
                                    StringDecryptor.decrypt(new byte[]{}, new byte[]{});
                                    Toast.makeText(
                                            RefundH5Activity.this,
                                            StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                                            Toast.LENGTH_LONG
                                    ).show();
                                });
                            }
                        } catch (Throwable thrown) {
                            throw sneakyThrow(thrown);
                        }
                        return Unit.INSTANCE;
                    }, temp2 -> {
                        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
                        Toast.makeText(
                                RefundH5Activity.this,
                                temp2,
                                Toast.LENGTH_LONG
                        ).show();
                        return Unit.INSTANCE;
                    });
        }

        // This runs as soon as reloadOrders returns, without waiting for its callbacks, and even
        // when orderApi is null.
        notifyJsReady();
    }

    /**
     * Pushes resultAction to the page with the stringEmpty resource text as its payload. It does
     * nothing before initJsBridge runs or after onDestroy clears jsBuilder.
     */
    public final void notifyJsReady() {
        try {
            if (jsBuilder != null) {
                jsBuilder.callJsCustomAction(
                        resultAction,
                        new JSONObject().put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                                getResources().getString(R.string.stringEmpty)),
                        (value) -> {
                        });
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    private void refundOrder(JSONObject data) {
        try {
            StringDecryptor.decrypt(new byte[]{}, new byte[]{});
            Dispatcher2.dispatch(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), logTag);
            // A missing nested object throws and is rethrown through sneakyThrow; missing fields
            // default to an empty string, or to 0 for the optInt value.
            JSONObject jsBody = data.getJSONObject(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            String orderId = jsBody.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            String price = jsBody.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            String uid = jsBody.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            int msisdns = jsBody.optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            String orders = jsBody.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            String ucc = jsBody.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));

            Dispatcher2.dispatch(StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + data
                    + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + orderId
                    + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + getOrderList().size(), logTag);
            // The search is linear and takes the first order whose id equals the page's orderId.
            // Objects.equals also matches when both ids are null.
            VipOrder temp = null;
            for (VipOrder temp2 : getOrderList()) {
                if (Objects.equals(temp2.getOrderId(), orderId)) {
                    temp = temp2;
                    break;
                }
            }

            if (temp != null) {
                CustomEventBuilder extra = new CustomEventBuilder();
                extra.setReferrer(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                // The reported amount comes from the stored order, while submitOrder below
                // receives the price string sent by the page.
                extra.setAmountText(temp.getPrice());
                extra.toReport().report();

                VipOrderSubmitter apiService = orderApi;
                if (apiService != null) {
                    StringDecryptor.decrypt(new byte[]{}, new byte[]{});
                    StringDecryptor.decrypt(new byte[]{}, new byte[]{});
                    StringDecryptor.decrypt(new byte[]{}, new byte[]{});
                    StringDecryptor.decrypt(new byte[]{}, new byte[]{});
                    apiService.submitOrder(temp, price, uid, orders, msisdns, ucc, (result, scope) -> {
                        try {
                            Dispatcher2.send(StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + result,
                                    StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                            // 确保在主线程执行UI操作
                            runOnUiThread(() -> {
                                StringDecryptor.decrypt(new byte[]{}, new byte[]{});
                                if (result) {
                                    // 延迟一秒后重新加载
                                    mainHandler.postDelayed(() -> {
                                        AppNavigator.INSTANCE.reload();
                                    }, 1000);

                                    Toast.makeText(
                                            RefundH5Activity.this,
                                            StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                                            Toast.LENGTH_LONG
                                    ).show();

                                    // 重置状态
                                    requesting = false;
                                    getOrderList().clear();
                                    finish();
                                } else {
                                    Toast.makeText(
                                            RefundH5Activity.this,
                                            app.context.AppInfo.getContext().getString(R.string.stringLoading),
                                            Toast.LENGTH_LONG
                                    ).show();
                                }
                            });

                            // The submit result is also pushed to the page from the callback's own
                            // thread, independently of the UI-thread block above.
                            if (jsBuilder != null) {
                                jsBuilder.callJsCustomAction(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                                        new JSONObject().put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), result),
                                        (value) -> {
                                        });
                            }
                        } catch (Throwable thrown) {
                            throw sneakyThrow(thrown);
                        }
                        return Unit.INSTANCE;
                    });
                }
            } else {
                // When no order matches, the flag is cleared so the page can try again.
                requesting = false;
                runOnUiThread(() -> {
                    StringDecryptor.decrypt(new byte[]{}, new byte[]{});
                    Toast.makeText(RefundH5Activity.this, app.context.AppInfo.getContext().getString(R.string.stringLoading), Toast.LENGTH_LONG).show();
                });
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public ProgressLayoutBinding inflateBinding(@NonNull LayoutInflater inflater) {
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        ProgressLayoutBinding binding = ProgressLayoutBinding.inflate(inflater);
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        return binding;
    }

    // 隐藏加载提示
    private static void hideLoading(RefundH5Activity activity) {
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        WhiteProgressBar bar = activity.progressBar;
        if (bar != null) {
            bar.hide();
        }
        TextView status = activity.statusView;
        if (status != null) status.setVisibility(View.GONE);
    }

    // 复制文本到剪贴板
    public final void copyText(Context context, String text) {
        // The service name is passed as a decrypted string and the result is cast to
        // ClipboardManager, so a null result would fail at setPrimaryClip.
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(
                StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        ClipData clip = ClipData.newPlainText(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), text);
        clipboard.setPrimaryClip(clip);
        Toast.makeText(RefundH5Activity.this, app.context.AppInfo.getContext().getString(R.string.copySuccess), Toast.LENGTH_LONG).show();
    }

    // 获取订单列表
    public final List<VipOrder> getOrderList() {
        return (List<VipOrder>) orders.getValue();
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
    }

    @Override
    public void bindViews(@NonNull ProgressLayoutBinding binding, @Nullable Bundle savedInstanceState) {
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        // initViews must come first, because loading the URL in initWebView triggers webListener,
        // which reads the progress views found by initViews.
        initViews(); // 初始化界面
        initWebView(); // 初始化 WebView

        ActionEventBuilder extra = new ActionEventBuilder();
        extra.setReferrer(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        extra.toReport().report(); // 上报事件
    }

    // 初始化 WebView
    public final void initWebView() {
        // The WebView is taken from a shared pool and bound to this activity's lifecycle. If the
        // pool returns null, the view steps below are skipped, but addView still receives null.
        webView = WebViewPool.Companion.getInstance().acquire(RefundH5Activity.this);
        if (webView != null) {
            webView.setLifecycleOwner(RefundH5Activity.this);
        }
        ((ProgressLayoutBinding) getBinding()).contentLayout.addView(webView, new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        
        WebSettings settings = webView != null ? webView.getSettings() : null;
        if (settings != null) {
            // Allows page media to play without a user gesture.
            settings.setMediaPlaybackRequiresUserGesture(false);
        }

        // Only non-zero mode gets the JS bridge and the order service; mode 0 installs the same
        // page clients directly on the view.
        if (AppConfig.instance.getUrlMode() != 0) {
            initJsBridge();
            orderApi = new OrderSender();
        } else {
            if (webView != null) {
                webView.setCustomWebViewClient(new PageWebViewClient(webListener));
            }
            if (webView != null) {
                webView.setCustomWebChromeClient(new WebChromeHandler());
            }
        }
        WebView wView = webView;
        if (wView != null) {
            // The URL is loaded last, so the clients and bridge are in place before the first page
            // event fires.
            wView.loadUrl(url);
        }
    }

    /**
     * Assigned only in non-zero URL mode. The refresh and clear paths read it as a VipOrderSource,
     * and refundOrder reads it as a VipOrderSubmitter.
     */
    public VipOrderSubmitter orderApi;

    // 返回按钮点击处理
    @Override
    public void onBackPressed() {
        // The order list is cleared on every back press, even when only web history is popped, so
        // the page must refresh or clear again to repopulate it.
        getOrderList().clear();
        boolean canGoBack = webView != null && webView.canGoBack();
        if (canGoBack) {
            WebView wView = webView;
            if (wView != null) {
                wView.goBack();
            }
        } else {
            // Calls finish() directly instead of the superclass handler once the WebView has no
            // history left.
            finish();
        }
    }

    /**
     * Shared by the close button and closeAction, so both follow the same clear-then-navigate
     * rules as the system back key.
     */
    public final void goBack() {
        onBackPressed();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        JSBuilder builder = jsBuilder;
        if (builder != null) {
            // Nulling the field after destroy makes every later jsBuilder check skip, so callbacks
            // arriving after destruction push nothing to the page.
            builder.destroy();
            jsBuilder = null;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    // 不声明地抛出受检异常
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
