/*
 * Hosts a WebView page that lists the user's VIP orders and exchanges messages with it through a
 * JSBuilder bridge. The constructor computes the start URL and the action names and sets up a
 * lazily created VipOrderViewModel. initView runs init, which builds the WebView and Chrome
 * clients, and then loadHomePage, which wires the bridge, loads the page, sends the title and
 * starts observing the view model. Order lists and loading flags from the view model go to the
 * page as JSON custom actions, while actions from the page are routed by handleJsAction to
 * refresh, paging, order submission, copy and back handling. The loading, hasError, currentUrl and
 * pageStart fields are shared between the WebView callbacks through the static accessors.
 */
package defPackage;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Bundle;
import android.os.HandlerThread;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.lifecycle.ViewModelLazy;
import androidx.viewbinding.ViewBinding;

import com.chaos.engine.js.builder.JSBuilder;
import com.chaos.library.CallbackContext;
import com.chaos.library.PluginResult;
import com.google.gson.Gson;

import app.common.core.base.ViewBindingActivity;
import app.core.common.support.util.ToastHelper;
import app.ui.splash.progress.StringDecryptor;
import app.core.base.feature.util2.FornaxWrapper;
import app.client.core.module.ui.VipOrderViewModel;
import core.runtime.base.config.settings.AppConfig;
import app.core.ui.feature.databinding.WebViewBinding;
import app.core.common.vip.config.ConfigManager;
import app.core.shared.services.StringProvider2;
import app.core.common.web.WebCacheInterceptor;

import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;

import java.net.URL;
import java.util.LinkedHashMap;
import java.util.List;


import org.alex.alexplugin.AlexChaosPlugin;
import org.json.JSONObject;

import trade.cleanup.matrices.paidguide.api.VipOrder;

/**
 * The binding field comes from ViewBindingActivity and is cast to WebViewBinding at each use, so
 * it is only usable after inflateBinding has run.
 */
public final class VipOrderWebActivity extends ViewBindingActivity<WebViewBinding> {
    /**
     * Resolved on the first getVipViewModel call, using the store and factory suppliers built in
     * the constructor, so no view model exists until then.
     */
    public final Lazy viewModel$delegate;

    /**
     * Stays null until init runs; every use null-checks it, so bridge calls made before init do
     * nothing instead of failing.
     */
    public JSBuilder jsBuilder;
    /**
     * Orders, title and load status are outgoing action names passed to callJsCustomAction;
     * refresh, update order, back, copy and count are incoming names matched in handleJsAction.
     */
    public final String ordersAction;
    public final String titleAction;
    public final String loadStatusAction;
    public final String refreshAction;
    public final String updateOrderAction;
    public final String backAction;
    public final String copyAction;
    public final String countAction;

    /**
     * Also used as the fallback value for currentUrl when shouldOverrideUrlLoading receives a null
     * URL.
     */
    public String homeUrl;
    /**
     * Set to true in onPageStarted and cleared by onProgressChanged at 100, which uses it so the
     * container is hidden only once per load.
     */
    public boolean loading;
    public boolean hasError;
    public String currentUrl;
    /**
     * Wall-clock milliseconds taken from System.currentTimeMillis when a page starts loading.
     */
    public long pageStart;

    /**
     * Null until the first order delivery; after that it holds every page received since the last
     * reset to page 1.
     */
    public List<VipOrder> orders;

    public VipOrderWebActivity() {
        new LinkedHashMap<>();
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        // The start URL depends on the configured URL mode
        homeUrl = AppConfig.instance.getUrlMode() == 1
                ? StringDecryptor.decrypt(new byte[]{}, new byte[]{})
                + ConfigManager.INSTANCE.getBaseUrl(app.context.AppInfo.getContext())
                + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + AppConfig.instance.getUrlSuffix()
                : StringDecryptor.decrypt(new byte[]{}, new byte[]{})
                + ConfigManager.INSTANCE.getBaseUrl(app.context.AppInfo.getContext()) + "/";
        ordersAction = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        titleAction = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        loadStatusAction = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        refreshAction = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        updateOrderAction = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        backAction = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        copyAction = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        countAction = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        // Both suppliers capture this activity, so the view model is scoped to this activity's
        // store and survives configuration changes with it.
        ViewModelStoreSupplier viewModelStoreSupplier = new ViewModelStoreSupplier(this);
        ViewModelFactorySupplier viewModelFactorySupplier = new ViewModelFactorySupplier(this);
        viewModel$delegate = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(VipOrderViewModel.class),
                viewModelStoreSupplier, viewModelFactorySupplier);
    }

    /**
     * Called by the loading LiveData observer. A true flag first triggers
     * ConfigManager.refresh(true), then the flag is sent to the page as the string "true" or
     * "false".
     */
    public static final void notifyLoadStatus(VipOrderWebActivity vipOrderWebActivity, Boolean isLoading) {
        try {
            if (isLoading) {
                ConfigManager.INSTANCE.refresh(true);
            }
            JSBuilder jSBuilder = vipOrderWebActivity.jsBuilder;
            if (jSBuilder != null) {
                String key = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
                String value = String.valueOf(isLoading);
                jSBuilder.callJsCustomAction(vipOrderWebActivity.loadStatusAction, new JSONObject().put(key, value), VipOrderWebActivity::onStatusNotified);
            }
        } catch (Throwable throwable) {
            // Rethrows the original throwable, including the checked JSONException that put can
            // raise, without wrapping it.
            throw sneakyThrow(throwable);
        }
    }

    /**
     * These static accessors let the anonymous WebViewClient and WebChromeClient in init read and
     * write the activity's state.
     */
    public static final void setCurrentUrl(VipOrderWebActivity vipOrderWebActivity, String str) {
        vipOrderWebActivity.currentUrl = str;
    }

    public static final String getHomeUrl(VipOrderWebActivity vipOrderWebActivity) {
        return vipOrderWebActivity.homeUrl;
    }

    public static final ViewBinding getBinding(VipOrderWebActivity vipOrderWebActivity) {
        return vipOrderWebActivity.binding;
    }

    public static final boolean getLoading(VipOrderWebActivity vipOrderWebActivity) {
        return vipOrderWebActivity.loading;
    }

    public static final void setLoading(VipOrderWebActivity vipOrderWebActivity, boolean z) {
        vipOrderWebActivity.loading = z;
    }

    public static final void setHasError(VipOrderWebActivity vipOrderWebActivity, boolean z) {
        vipOrderWebActivity.hasError = z;
    }

    public static final void setPageStart(VipOrderWebActivity vipOrderWebActivity, long j) {
        vipOrderWebActivity.pageStart = j;
    }

    /**
     * Called once, from loadHomePage. Both observers are bound to this activity's lifecycle, so
     * updates stop once it is destroyed.
     */
    public final void observeViewModel() {
        VipOrderViewModel vipOrderViewModel = getVipViewModel();
        vipOrderViewModel.getOrders().observe(this, list -> onOrdersChanged(this, list));
        getVipViewModel().getLoading().observe(this, isLoading -> notifyLoadStatus(this, isLoading));
    }

    /**
     * Empty reply callback for the orders action; the page's answer is not used.
     */
    public static final void onOrdersNotified(String ignored) {
    }

    /**
     * Merges a delivered page into orders and sends the whole merged list to the page as one JSON
     * string.
     */
    public static final void onOrdersChanged(VipOrderWebActivity vipOrderWebActivity, List<VipOrder> list) {
        try {
            List<VipOrder> list2 = vipOrderWebActivity.orders;
            List<VipOrder> orderList;
            // The first page or an empty list replaces the orders, later pages are appended
            if (list2 == null || list2.isEmpty() || vipOrderWebActivity.getVipViewModel().getPageSize() == 1) {
                // A mutable copy is stored so later addAll calls extend this copy instead of the
                // list the view model delivered.
                orderList = CollectionsKt.toMutableList(list);
                vipOrderWebActivity.orders = orderList;
            } else {
                List<VipOrder> list3 = vipOrderWebActivity.orders;
                if (list3 != null) {
                    // Example: with 10 stored orders and page size 2, a delivery of 10 more makes
                    // 20, and all 20 are sent, not only the new ones.
                    list3.addAll(list);
                }
            }
            // Gson serializes the full accumulated list each time, so the page always receives the
            // complete state.
            String json = new Gson().toJson(vipOrderWebActivity.orders);
            JSBuilder jSBuilder = vipOrderWebActivity.jsBuilder;
            if (jSBuilder != null) {
                String str2 = vipOrderWebActivity.ordersAction;
                String key = StringDecryptor.decrypt(new byte[]{}, new byte[]{});

                jSBuilder.callJsCustomAction(str2, new JSONObject().put(key, json), VipOrderWebActivity::onOrdersNotified);
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    public static final void onStatusNotified(String ignored) {
    }

    @Override
    public WebViewBinding inflateBinding(LayoutInflater layoutInflater) {
        return WebViewBinding.inflate(layoutInflater);
    }

    /**
     * init must run before loadHomePage because setupWebView and the client setters need jsBuilder
     * to be non-null.
     */
    @Override
    public void initView(WebViewBinding binding, Bundle bundle) {
        init();
        loadHomePage();
    }

    public static final void onTitleUpdated(String ignored) {
    }

    /**
     * Bridge entry point registered in setupWebView. Every branch that touches views or the page
     * is posted with runOnUiThread, while the count branch changes the page size directly on the
     * calling thread. An unknown action triggers nothing but is still acknowledged.
     */
    public static final String handleJsAction(VipOrderWebActivity vipOrderWebActivity, String str, JSONObject jSONObject, CallbackContext callbackContext) {
        if (Intrinsics.areEqual(str, vipOrderWebActivity.refreshAction)) {
            vipOrderWebActivity.runOnUiThread(() -> refreshOrders(vipOrderWebActivity));
        } else if (Intrinsics.areEqual(str, vipOrderWebActivity.updateOrderAction)) {
            vipOrderWebActivity.runOnUiThread(() -> updateOrder(jSONObject, vipOrderWebActivity));
        } else if (Intrinsics.areEqual(str, vipOrderWebActivity.backAction)) {
            vipOrderWebActivity.runOnUiThread(() -> handleBack(vipOrderWebActivity));
        } else if (Intrinsics.areEqual(str, vipOrderWebActivity.countAction)) {
            // Example: a page size of 1 becomes 2, so the next delivery in onOrdersChanged is
            // appended instead of replacing the list.
            int i = vipOrderWebActivity.getVipViewModel().getPageSize() + 1;
            vipOrderWebActivity.getVipViewModel().setPageSize(i);
        } else if (Intrinsics.areEqual(str, vipOrderWebActivity.copyAction)) {
            vipOrderWebActivity.runOnUiThread(() -> copyFromJs(jSONObject, vipOrderWebActivity));
        }
        // The OK result is sent right away, before the work posted to the UI thread has run, so
        // the page gets no result from that work.
        if (callbackContext != null) {
            callbackContext.sendPluginResult(new PluginResult(PluginResult.Status.OK,
                    StringDecryptor.decrypt(new byte[]{}, new byte[]{})));
        }
        return StringDecryptor.decrypt(new byte[]{}, new byte[]{});
    }

    /**
     * Puts label on the clipboard as plain text and shows a toast, unless FornaxWrapper reports
     * that it is initialized, in which case nothing is copied.
     */
    public final void copyText(Context context, String label) {
        if (FornaxWrapper.INSTANCE.isInitialized()) {
            return;
        }
        Object systemService = context.getSystemService(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        // A missing system service ends in a NullPointerException instead of a ClassCastException
        // on the cast below.
        if (systemService == null) {
            throw new NullPointerException(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
        ((ClipboardManager) systemService).setPrimaryClip(ClipData.newPlainText(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), label));
        ToastHelper.showToast(context, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), 0, 4, null);
    }

    /**
     * Reads a nested object and then one string from it. getJSONObject throws when the outer key
     * is absent, while optString yields an empty string when the inner key is absent, and that
     * empty string is still copied.
     */
    public static final void copyFromJs(JSONObject jSONObject, VipOrderWebActivity vipOrderWebActivity) {
        try {
            String optString = jSONObject.getJSONObject(StringDecryptor.decrypt(new byte[]{}, new byte[]{})).optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            vipOrderWebActivity.copyText(vipOrderWebActivity, optString);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Resetting the page size to 1 makes the next order delivery replace the stored list, and the
     * title is sent to the page again.
     */
    public static final void refreshOrders(VipOrderWebActivity vipOrderWebActivity) {
        vipOrderWebActivity.getVipViewModel().setPageSize(1);
        vipOrderWebActivity.updateTitle();
    }

    /**
     * The activity is finished only when the WebView has no history to go back to.
     */
    public static final void handleBack(VipOrderWebActivity vipOrderWebActivity) {
        if (((WebViewBinding) vipOrderWebActivity.binding).webView.canGoBack()) {
            return;
        }
        vipOrderWebActivity.finish();
    }

    /**
     * Reads the order fields from a nested object. optInt gives 0 for a missing or non-numeric
     * value, and optString gives an empty string.
     */
    public static final void updateOrder(JSONObject jSONObject, VipOrderWebActivity vipOrderWebActivity) {
        try {
            JSONObject jSONObject2 = jSONObject.getJSONObject(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            String optString = jSONObject2.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            String optString2 = jSONObject2.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            String optString3 = jSONObject2.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            int optInt = jSONObject2.optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            String optString4 = jSONObject2.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            String optString5 = jSONObject2.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            List<VipOrder> list = vipOrderWebActivity.orders;
            VipOrder order = null;
            if (list != null) {
                // Linear search for the first order whose id equals the requested one. With a null
                // list or no match, nothing is submitted.
                for (VipOrder item : list) {
                    if (Intrinsics.areEqual(item.getOrderId(), optString)) {
                        order = item;
                        break;
                    }
                }
            }
            if (order != null) {
                vipOrderWebActivity.getVipViewModel().submitOrder(order, optString2, optString3, optString4, optInt, optString5);
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    public final VipOrderViewModel getVipViewModel() {
        return (VipOrderViewModel) this.viewModel$delegate.getValue();
    }

    /**
     * Each builder step returns the builder or null. A null at any step stops the chain, so
     * buider() is called only when every step succeeded.
     */
    public final void setupWebView() {
        WebView webView1 = ((WebViewBinding) this.binding).webView;
        JSBuilder webView = this.jsBuilder;
        if (webView != null) {
            JSBuilder webView2 = webView.setWebView(webView1);
            if (webView2 != null) {
                JSBuilder activity = webView2.setActivity(this);
                if (activity != null) {
                    JSBuilder alexPlugin = activity.registerChaosPlugIn(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), AlexChaosPlugin.class);
                    if (alexPlugin != null) {
                        // The listener forwards every action from the page to handleJsAction
                        // together with its JSON data and callback.
                        JSBuilder customListener = alexPlugin.addCustomActionListener((jsAction, jsonData, callbackContext) -> handleJsAction(VipOrderWebActivity.this, jsAction, jsonData, callbackContext));
                        if (customListener != null) {
                            customListener.buider();
                        }
                    }
                }
            }
        }
    }

    public final void init() {
        HandlerThread handlerThread = new HandlerThread(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        handlerThread.start();
        new Gson();
        // A fresh builder is created here, and the clients below are attached to it before
        // setupWebView binds it to the WebView.
        this.jsBuilder = new JSBuilder();

        WebViewClient webViewClient = new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                setLoading(VipOrderWebActivity.this, true);
                setHasError(VipOrderWebActivity.this, false);
                setPageStart(VipOrderWebActivity.this, System.currentTimeMillis());
                ((WebViewBinding) getBinding(VipOrderWebActivity.this)).webContainer.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                ((WebViewBinding) getBinding(VipOrderWebActivity.this)).webContainer.setVisibility(View.GONE);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                // Sets the error flag for any failed resource request, which can include
                // subresources as well as the main page.
                super.onReceivedError(view, request, error);
                setHasError(VipOrderWebActivity.this, true);
            }

            @Override
            public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
                super.onReceivedHttpError(view, request, errorResponse);
                setHasError(VipOrderWebActivity.this, true);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                super.onReceivedSslError(view, handler, error);
                setHasError(VipOrderWebActivity.this, true);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                String url2 = url;
                if (url == null) {
                    url2 = getHomeUrl(VipOrderWebActivity.this);
                }
                setCurrentUrl(VipOrderWebActivity.this, url2);
                return super.shouldOverrideUrlLoading(view, url);
            }
        };
        WebChromeClient webChromeClient = new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // Reports at 100 can repeat, and the loading guard makes only the first one clear
                // the flag and hide the container.
                if (newProgress >= 100) {
                    if (getLoading(VipOrderWebActivity.this)) {
                        setLoading(VipOrderWebActivity.this, false);
                        ((WebViewBinding) getBinding(VipOrderWebActivity.this)).webContainer.setVisibility(View.GONE);
                    }
                }
            }
        };
        JSBuilder webViewClient1 = this.jsBuilder;
        if (webViewClient1 != null) {
            webViewClient1.setWebViewClient(webViewClient);
        }
        JSBuilder webViewChrome = this.jsBuilder;
        if (webViewChrome != null) {
            webViewChrome.setWebViewChrome(webChromeClient);
        }
    }

    /**
     * The bridge is wired and the cache interceptor is configured before loadUrl, so the first
     * page load already runs with both in place. The title is then sent and the view model is
     * observed.
     */
    public final void loadHomePage() {
        setupWebView();
        WebCacheInterceptor.INSTANCE.configureWebView(this, ((WebViewBinding) binding).webView);
        ((WebViewBinding) this.binding).webView.loadUrl(this.homeUrl);

        updateTitle();
        observeViewModel();
    }

    @Override
    public void onBackPressed() {
        // Steps back through the WebView history first. With no history, default back handling
        // runs only when the current path is in the allowed set; otherwise the press is ignored.
        if (((WebViewBinding) binding).webView.canGoBack()) {
            ((WebViewBinding) binding).webView.goBack();
        } else {
            try {
                String str = ((WebViewBinding) binding).webView.getUrl();
                URL url = new URL(str);
                if (ArraysKt.contains(new String[]{StringDecryptor.decrypt(new byte[]{}, new byte[]{})}, url.getPath())) {
                    super.onBackPressed();
                }
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * Looks up a string resource id through StringProvider2's locator, resolves it with
     * getResources, and sends the text to the page under the title action.
     */
    public final void updateTitle() {
        try {
            JSBuilder jSBuilder = this.jsBuilder;
            if (jSBuilder != null) {
                String str2 = this.titleAction;
                String key = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
                int id = StringProvider2.locator.get().getTimeoutLabel(this);
                String title = getResources().getString(id);
                jSBuilder.callJsCustomAction(str2, new JSONObject().put(key, title), VipOrderWebActivity::onTitleUpdated);
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows any throwable without declaring checked exceptions
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable propagates unchanged. The
        // RuntimeException return type only lets callers write throw in front of the call.
        throw (T) thrown;
    }
}
