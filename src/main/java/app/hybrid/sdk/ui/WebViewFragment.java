/*
 * Hosts a pooled LpWebView in a MainPanelBinding layout, builds its start URL from fragment
 * arguments, and shows a loading panel until WebViewListener reports that the page loaded or
 * failed. onBindingCreated sets the order. readArguments acquires the web view and picks the
 * overlay views. initWebView creates the GoodsRepository, LoginGate and PurchaseBridge, builds the
 * URL, configures the view and JS bridge, then loads the page. showLoadingAnimation runs last. The
 * static flags loading, pageFailed, initialLoad and lastClickTime are shared by every instance and
 * written by WebViewListener through the static accessors, while the host's retryCallback is
 * invoked on the close, back-out and retry paths.
 */
package app.hybrid.sdk.ui;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;

import com.airbnb.lottie.LottieAnimationView;
import com.chaos.engine.js.builder.JSBuilder;
import com.chaos.plugin.iap.IAPPlugin;
import com.brilaria.lazyprofit.R;
import com.brilaria.lazyprofit.web.LpWebView;

import sdk.core.api.Dimensions;
import sdk.core.api.Sdk;
import core.plugin.sdk.purchase.GateLogger;
import core.plugin.sdk.purchase.LoginGate;
import core.plugin.sdk.purchase.MainThread;
import core.plugin.sdk.purchase.PurchaseBridge;
import app.common.core.goods.GoodsRepository;
import app.common.core.binding.MainPanelBinding;
import app.sdk.core.api.PageListener;
import app.analytics.events.report.ActionEventBuilder;
import app.analytics.events.report.Dispatcher2;
import app.sdk.analytics.tracking.event.EventParams;
import app.core.common.web.PageWebViewClient;
import app.core.common.web.WebChromeHandler;
import app.core.common.web.WebViewPool;

import app.ui.splash.progress.StringDecryptor;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.ResultKt;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import org.alex.alexplugin.AlexChaosPlugin;

/**
 * The binding field comes from BindingScopeFragment after createBinding, and most methods here
 * null-check it before touching views.
 */
public final class WebViewFragment extends BindingScopeFragment<MainPanelBinding> {
    /**
     * Built in the constructor around this fragment, so setupJsBridge hands one listener instance
     * to both PageWebViewClient and WebChromeHandler, and its pageFinished and hadError state is
     * shared between them.
     */
    public final WebViewListener webCallbacks;
    /**
     * Taken from WebViewPool in readArguments; later methods dereference it without null checks,
     * so none of them may run before readArguments.
     */
    public LpWebView webView;
    /**
     * Created in initWebView; buildUrl uses its getVersionName as the base of the URL, and
     * LoginGate and PurchaseBridge receive the same instance.
     */
    public GoodsRepository urlParams;
    /**
     * productId, queryParams and url start as "" and readArguments replaces a missing argument
     * with "", so buildUrl can call length() on them without a null check.
     */
    public String productId;
    public String queryParams;
    public String url;
    /**
     * When positive, setupViews applies it ahead of the SDK background color; 0 means unset.
     */
    public int backgroundRes;
    /**
     * Optional override of the SDK settings in setupViews, where getPadding is used as a layout id
     * and getWidth and getHeight as view ids.
     */
    public Dimensions dimensions;
    public LoginGate loginGate;
    public PurchaseBridge purchaseBridge;
    public JSBuilder jsBuilder;
    public HashMap<String, String> extraParams;
    /**
     * Supplied by the host through setRetryCallback and invoked on close, retry, back-out and
     * bridge paths; every call site checks it for null.
     */
    public kotlin.jvm.functions.Function0<Unit> retryCallback;
    /**
     * The error overlay and its reload and retry buttons, either taken from the binding or
     * inflated in setupViews; WebViewListener.onError shows the overlay and wires the buttons.
     */
    public View overlayView;
    public View reloadButton;
    public View retryButton;
    /**
     * True until WebViewListener.onLog first runs; reportLoadTime sends it as the event label.
     */
    public static boolean initialLoad = true;
    public static final String logTag = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
    /**
     * Set true by WebViewListener once a load ends without error and false on error; purchase
     * results and error events report it.
     */
    public static boolean loading;
    /**
     * Set true by WebViewListener.onProgress the first time progress reaches 100, so the load-time
     * report fires once per load; onPause, onDestroy and the reload button clear it.
     */
    public static boolean pageFailed;
    public static long lastClickTime;
    /**
     * Kotlin-style companion holder that exposes ClickDebounce.isDoubleClick over the shared
     * lastClickTime.
     */
    public static final ClickDebounce Companion = new ClickDebounce(null);

    /**
     * These static accessors are how WebViewListener and the local action classes read and change
     * this fragment's fields and the shared flags.
     */
    public static final void setLoading(boolean value) {
        loading = value;
    }

    public static final void showLoadingFor(WebViewFragment target) {
        target.showLoadingAnimation();
    }

    public static final void reportLoadTimeFor(WebViewFragment target, long loadTime) {
        target.reportLoadTime(loadTime);
    }

    public static final void setPageFailed(boolean value) {
        pageFailed = value;
    }

    public static final boolean isLoading() {
        return loading;
    }

    public static final String getUrl(WebViewFragment target) {
        return target.url;
    }

    public static final View getOverlayView(WebViewFragment target) {
        return target.overlayView;
    }

    public static final View getReloadButton(WebViewFragment target) {
        return target.reloadButton;
    }

    public static final String getProductId(WebViewFragment target) {
        return target.productId;
    }

    /**
     * Posted to the main thread by reportLoadTime; notifies the analytics client that the page
     * opened, and does nothing if the SDK provides no client.
     */
    public static final void showActivityFlow(FragmentActivity activity) {
        PageListener pageListener = Sdk.INSTANCE.getModules().getAnalytics().getClient();
        if (pageListener != null) {
            pageListener.onPageOpen(activity);
        }

    }

    public static final boolean isPageFailed() {
        return pageFailed;
    }

    public static final void setInitialLoad(boolean value) {
        initialLoad = value;
    }

    public static final View getRetryButton(WebViewFragment target) {
        return target.retryButton;
    }

    public static final long getLastClickTime() {
        return WebViewFragment.lastClickTime;
    }

    public static final void setLastClickTime(long time) {
        WebViewFragment.lastClickTime = time;
    }

    public static final void hideProgressFor(WebViewFragment target) {
        target.hideProgress();
    }

    public static final LpWebView getWebView(WebViewFragment target) {
        return target.webView;
    }

    /**
     * Close-button handler from setupViews: it hides the loading panel first, then returns control
     * to the host through retryCallback if one is set.
     */
    public static final void onRetryClick(WebViewFragment target, View view) {
        target.hideProgress();
        kotlin.jvm.functions.Function0<Unit> callback = target.retryCallback;
        if (callback != null) {
            callback.invoke();
        }

    }

    /**
     * The listener is built here, so it exists before any web view client is created in
     * setupJsBridge.
     */
    public WebViewFragment() {
        this.productId = "";
        this.queryParams = "";
        this.url = "";
        this.webCallbacks = new WebViewListener(this);
    }

    /**
     * Picks where the error overlay and its two buttons come from. Without Dimensions from the
     * setter or the SDK, the binding's frameLayout, titleText and subtitleText serve as the
     * overlay, reload and retry views. Otherwise a layout is inflated from settings.getPadding()
     * with no parent, set to fill the root, hidden, added to the root, and its buttons are looked
     * up inside it.
     */
    public final void setupViews(final MainPanelBinding binding) {
        Dimensions settings = this.dimensions;
        if (settings == null) {
            settings = Sdk.initializer.getInstance().getSettings();
        }

        if (settings == null) {
            this.overlayView = (View) binding.frameLayout;
            this.reloadButton = (View) binding.titleText;
            this.retryButton = (View) binding.subtitleText;
        } else {
            LayoutInflater inflater = this.getLayoutInflater();
            this.overlayView = inflater.inflate(settings.getPadding(), (ViewGroup) null);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            View overlay = this.overlayView;
            if (overlay != null) {
                overlay.setLayoutParams((ViewGroup.LayoutParams) params);
            }

            overlay = this.overlayView;
            if (overlay != null) {
                // Stays hidden until WebViewListener.onError makes it visible.
                overlay.setVisibility(View.GONE);
            }

            binding.getRoot().addView(this.overlayView);
            overlay = this.overlayView;
            this.reloadButton = overlay != null ? overlay.findViewById(settings.getWidth()) : null;
            overlay = this.overlayView;
            this.retryButton = overlay != null ? overlay.findViewById(settings.getHeight()) : null;
        }

        // Background precedence: a positive backgroundRes wins, then a positive SDK background
        // color (applied as a resource id), else opaque white (-1 is 0xFFFFFFFF). For example,
        // backgroundRes 0 with a null SDK color gives white.
        Integer backgroundColor = Sdk.initializer.getInstance().getBackgroundColor();
        int background = this.backgroundRes;
        if (background > 0) {
            binding.constraintLayout.setBackgroundResource(background);
        } else if (backgroundColor != null && backgroundColor.intValue() > 0) {
            binding.constraintLayout.setBackgroundResource(backgroundColor.intValue());
        } else {
            binding.constraintLayout.setBackgroundColor(-1);
        }

        binding.closeButton.setOnClickListener(view -> onRetryClick(this, view));
    }

    @Override
    public MainPanelBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        // Inflated without the container argument, so the root is not attached to a parent here.
        MainPanelBinding binding = MainPanelBinding.inflate(inflater);
        return binding;
    }

    /**
     * Returns false only when the binding and its constraintLayout both exist and that layout is
     * not VISIBLE (0); a missing binding or layout counts as visible, which makes
     * showLoadingAnimation skip and hideProgress try to hide.
     */
    public final boolean isContainerVisible() {
        MainPanelBinding panel = this.binding;
        if (panel != null) {
            View container = panel.constraintLayout;
            if (container != null && container.getVisibility() != 0) {
                return false;
            }
        }

        return true;
    }

    /**
     * Runs only while the loading container is hidden, so repeated onPageStarted calls don't
     * restart the animation. It shows the container, colors the label, and sets the Lottie
     * animation, and any Throwable on the way is caught rather than escaping the lifecycle
     * callback.
     */
    public final void showLoadingAnimation() {
        if (!this.isContainerVisible()) {
            MainPanelBinding panel = this.binding;
            ViewGroup container = panel != null ? panel.constraintLayout : null;
            if (container != null) {
                container.setVisibility(View.VISIBLE);
            }

            Object result;
            try {
                Integer textColor = Sdk.initializer.getInstance().getTextColor();
                // A positive SDK text color is used as is; otherwise the app's colorBackground
                // resource colors the label.
                if (textColor != null && textColor.intValue() > 0) {
                    MainPanelBinding current = this.binding;
                    if (current != null) {
                        TextView label = current.labelText;
                        if (label != null) {
                            label.setTextColor(textColor.intValue());
                        }
                    }

                    current = this.binding;
                    if (current == null) {
                        result = null;
                    } else {
                        LottieAnimationView animation = current.animationView;
                        if (animation == null) {
                            result = null;
                        } else {
                            String animationName = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
                            animation.setAnimation(animationName);
                            result = Unit.INSTANCE;
                        }
                    }
                } else {
                    MainPanelBinding current = this.binding;
                    if (current != null) {
                        TextView label = current.labelText;
                        if (label != null) {
                            label.setTextColor(ContextCompat.getColor(this.requireContext(), R.color.colorBackground));
                        }
                    }

                    current = this.binding;
                    if (current == null) {
                        result = null;
                    } else {
                        LottieAnimationView animation = current.animationView;
                        if (animation == null) {
                            result = null;
                        } else {
                            String animationName = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
                            animation.setAnimation(animationName);
                            result = Unit.INSTANCE;
                        }
                    }
                }

            } catch (Throwable error) {
                // Wrapping the error as a kotlin Result failure lets the check below tell it apart
                // from the Unit or null success values.
                result = ResultKt.createFailure(error);
            }

            Throwable failure = (result instanceof kotlin.Result.Failure ? ((kotlin.Result.Failure) result).exception : null);
            if (failure != null) {
                failure.printStackTrace();
                String message = StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + failure.getMessage();
            }
        }

    }

    /**
     * Must follow readArguments, which sets webView and the argument fields that buildUrl reads.
     * urlParams must exist before LoginGate, PurchaseBridge and buildUrl use it, and
     * configureWebView and setupJsBridge must finish before loadUrl so that the clients and
     * plugins are in place for the first page.
     */
    public final void initWebView() {
        GoodsRepository session = new GoodsRepository();
        this.attachReleasable(session);
        this.urlParams = session;
        this.loginGate = new LoginGate(this.requireActivity(), this.urlParams);
        this.purchaseBridge = new PurchaseBridge(this.requireActivity(), this.urlParams);
        this.url = this.buildUrl();
        this.configureWebView();
        this.setupJsBridge();
        LpWebView view = this.webView;
        view.loadUrl(this.url);
    }

    /**
     * Reads three argument keys. A missing bundle or string becomes "", while extraParams stays
     * null unless the stored Serializable is a HashMap, whose entries are assumed to be strings.
     * It then takes a web view from WebViewPool, adds it full-size to contentLayout, and calls
     * setupViews.
     */
    @SuppressWarnings("unchecked")
    public final void readArguments(MainPanelBinding binding) {
        Bundle bundle = this.getArguments();
        this.productId = bundle != null ? bundle.getString(StringDecryptor.decrypt(new byte[]{}, new byte[]{})) : null;
        if (this.productId == null) {
            this.productId = "";
        }

        this.queryParams = bundle != null ? bundle.getString(StringDecryptor.decrypt(new byte[]{}, new byte[]{})) : null;
        if (this.queryParams == null) {
            this.queryParams = "";
        }

        Serializable extras = bundle != null ? bundle.getSerializable(StringDecryptor.decrypt(new byte[]{}, new byte[]{})) : null;
        this.extraParams = extras instanceof HashMap ? (HashMap<String, String>) extras : null;
        this.webView = WebViewPool.Companion.getInstance().acquire(this.requireActivity());
        binding.contentLayout.addView(this.webView, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        this.setupViews(binding);
    }

    /**
     * Joins the repository base, an optional prefixed productId, an optional prefixed queryParams,
     * and then each extra entry as &key=value with no URL encoding. Empty productId or queryParams
     * add nothing, and extras follow HashMap iteration order, not insertion order. For example,
     * base B, productId p1, empty queryParams and extras {a=1} give B, the product prefix, p1,
     * then &a=1. The result is logged through Dispatcher2 before it is returned.
     */
    public final String buildUrl() {
        StringBuilder sb = new StringBuilder();
        GoodsRepository session = this.urlParams;
        String baseUrl;
        if (session == null || (baseUrl = session.getVersionName()) == null) {
            baseUrl = "";
        }
        sb.append(baseUrl);
        if (this.productId.length() > 0) {
            sb.append(StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + this.productId);
        }

        if (this.queryParams.length() > 0) {
            sb.append(StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + this.queryParams);
        }

        Map<String, String> extras = this.extraParams;
        if (extras != null) {
            for (Map.Entry<String, String> entry : extras.entrySet()) {
                sb.append("&" + (String) entry.getKey() + "=" + (String) entry.getValue());
            }
        }

        String tmpUrl = sb.toString();
        Dispatcher2.dispatch(StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + tmpUrl, logTag);
        return tmpUrl;
    }

    /**
     * Builds the JS bridge on the current web view with both clients backed by webCallbacks and
     * two plugins registered; the builder is kept so that onDestroy can destroy it. With a
     * PurchaseBridge present, registerGoodsApi receives productId, the retryCallback held at this
     * moment (a callback set later does not reach the bridge), a reload action and a result-report
     * action.
     */
    @SuppressLint({"JavascriptInterface"})
    public final void setupJsBridge() {
        JSBuilder builder = new JSBuilder();
        this.jsBuilder = builder;
        LpWebView view = this.webView;
        builder.setWebView(view).setActivity(this.requireActivity())
                .setWebViewClient(new PageWebViewClient(this.webCallbacks))
                .setWebViewChrome(new WebChromeHandler(this.webCallbacks))
                .registerChaosPlugIn(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), IAPPlugin.class)
                .registerChaosPlugIn(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), AlexChaosPlugin.class)
                .buider();
        PurchaseBridge bridge = this.purchaseBridge;
        if (bridge != null) {
            // Reads webView and url through the static accessors when invoked, so it reloads
            // whatever URL the fragment holds at that time.
            final class ReloadUrlAction extends Lambda implements kotlin.jvm.functions.Function0 {
                public ReloadUrlAction() {
                    super(0);
                }

                @Override
                public Object invoke() {
                    reload();
                    return Unit.INSTANCE;
                }

                public final void reload() {
                    LpWebView current = WebViewFragment.getWebView(WebViewFragment.this);
                    current.loadUrl(WebViewFragment.getUrl(WebViewFragment.this));
                }
            }
            // Takes a Boolean from PurchaseBridge. The reported state is the first string only
            // when the value is true and the shared loading flag is set, and the second string
            // otherwise. A Dispatcher2 log line and an ActionEventBuilder event both carry that
            // state, the value and loading.
            final class ReportBoolAction extends Lambda implements kotlin.jvm.functions.Function1 {
                public ReportBoolAction() {
                    super(1);
                }

                @Override
                public Object invoke(Object value) {
                    onResult((Boolean) value);
                    return Unit.INSTANCE;
                }

                public final void onResult(boolean success) {
                    String state;
                    if (success && WebViewFragment.isLoading()) {
                        state = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
                    } else {
                        state = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
                    }
                    Dispatcher2.dispatch(StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + state
                                    + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + success
                                    + StringDecryptor.decrypt(new byte[]{}, new byte[]{})
                                    + WebViewFragment.isLoading(),
                            StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                    ActionEventBuilder event = new ActionEventBuilder();
                    event.setReferrer(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                    event.setUserId(WebViewFragment.getProductId(WebViewFragment.this));
                    event.setCampaign(state);
                    event.setExtra(StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + success
                            + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + WebViewFragment.isLoading());
                    event.toReport().report();
                }
            }
            bridge.registerGoodsApi(this.productId, this.retryCallback, new ReloadUrlAction(), new ReportBoolAction());
        }
    }

    /**
     * Order is required: readArguments supplies the web view and fields that initWebView uses, and
     * the loading panel is shown after the first loadUrl call.
     */
    @Override
    public void onBindingCreated(MainPanelBinding binding, Bundle savedInstanceState) {
        this.readArguments(binding);
        this.initWebView();
        this.showLoadingAnimation();
    }

    /**
     * Ties the web view to the fragment's view lifecycle owner, makes its background fully
     * transparent (color 0), and attaches a BlankMonitorCallback.
     */
    @SuppressLint({"ObsoleteSdkInt", "SetJavaScriptEnabled"})
    public final void configureWebView() {
        LpWebView view = this.webView;
        LifecycleOwner owner = this.getViewLifecycleOwner();
        view.setLifecycleOwner(owner);
        view = this.webView;
        view.setBackgroundColor(0);
        view = this.webView;
        view.setBlankMonitorCallback(new BlankMonitorCallback());
    }

    /**
     * On each resume, if initWebView has created a LoginGate, it asks the gate to verify productId
     * against the bridge's page URL (or "") with retryCallback and an action that reloads url. An
     * EventParams report is sent in every case.
     */
    @Override
    public void onResume() {
        super.onResume();
        LoginGate gate = this.loginGate;
        if (gate != null) {
            String product = this.productId;
            PurchaseBridge bridge = this.purchaseBridge;
            String pageUrl;
            if (bridge == null || (pageUrl = bridge.getPageUrl()) == null) {
                pageUrl = "";
            }
            final class LoadUrlAction extends Lambda implements kotlin.jvm.functions.Function0 {
                public LoadUrlAction() {
                    super(0);
                }

                @Override
                public Object invoke() {
                    load();
                    return Unit.INSTANCE;
                }

                public final void load() {
                    LpWebView current = WebViewFragment.getWebView(WebViewFragment.this);
                    current.loadUrl(WebViewFragment.getUrl(WebViewFragment.this));
                }
            }
            gate.verifyAndReport(product, pageUrl, this.retryCallback, new LoadUrlAction());
        }

        EventParams params = new EventParams();
        params.setDeviceModel(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        params.build().report();
    }

    /**
     * Clearing pageFailed lets the next progress of 100 report load time again.
     */
    @Override
    public void onPause() {
        super.onPause();
        pageFailed = false;
    }

    /**
     * Destroys the JS bridge, flushes GateLogger, logs out the shared LoginGate session state and
     * clears pageFailed. The static loading and initialLoad flags keep their values for the next
     * instance.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        JSBuilder builder = this.jsBuilder;
        if (builder != null) {
            builder.destroy();
        }

        this.jsBuilder = null;
        GateLogger.INSTANCE.flush();
        LoginGate.sessionState.logout();
        pageFailed = false;
        Dispatcher2.send(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), logTag);
    }

    /**
     * Does nothing while PurchaseBridge's progress dialog is showing. Otherwise it steps back in
     * web history when it can. If there is no history and the loading panel is visible, it hides
     * the panel and invokes retryCallback. If the panel is hidden, it evaluates a script and
     * invokes retryCallback unless the page's result equals eventName.
     */
    public final void handleBackPress() {
        PurchaseBridge bridge = this.purchaseBridge;
        boolean dialogShowing = true;
        Dialog dialog;
        if (bridge == null || (dialog = bridge.getProgressDialog()) == null || !dialog.isShowing()) {
            dialogShowing = false;
        }

        if (!dialogShowing) {
            LpWebView view = this.webView;
            if (view.canGoBack()) {
                Dispatcher2.dispatch(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), logTag);
                view = this.webView;
                view.goBack();
            } else {
                Dispatcher2.send(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), logTag);
                Dispatcher2.send(StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + this.isContainerVisible(), logTag);
                if (this.isContainerVisible()) {
                    Dispatcher2.send(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), logTag);
                    this.hideProgress();
                    kotlin.jvm.functions.Function0<Unit> callback = this.retryCallback;
                    if (callback != null) {
                        callback.invoke();
                    }
                } else {
                    Dispatcher2.send(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), logTag);
                    view = this.webView;
                    view.evaluateJavascript(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), new ValueCallback<String>() {
                        public final String eventName = StringDecryptor.decrypt(new byte[]{}, new byte[]{});

                        @Override
                        public void onReceiveValue(String value) {
                            Dispatcher2.dispatch(StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + this.eventName + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + value, StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                            // Objects.equals also copes with a null result, which then counts as a
                            // mismatch and triggers retryCallback.
                            if (!Objects.equals(this.eventName, value)) {
                                kotlin.jvm.functions.Function0<Unit> callback = WebViewFragment.this.getRetryCallback();
                                if (callback != null) {
                                    callback.invoke();
                                }
                            }

                        }
                    });
                }
            }
        }
    }

    /**
     * Hides the loading container only if isContainerVisible reports it visible, so repeat calls
     * change nothing.
     */
    public final void hideProgress() {
        if (this.isContainerVisible()) {
            MainPanelBinding panel = this.binding;
            ViewGroup container = panel != null ? panel.constraintLayout : null;
            if (container != null) {
                container.setVisibility(View.GONE);
            }
        }
    }

    public final kotlin.jvm.functions.Function0<Unit> getRetryCallback() {
        return this.retryCallback;
    }

    public final void setRetryCallback(kotlin.jvm.functions.Function0<Unit> callback) {
        this.retryCallback = callback;
    }

    public final void setDimensions(Dimensions settings) {
        this.dimensions = settings;
    }

    /**
     * Called by WebViewListener.onProgress once per load. It hides the panel, posts
     * showActivityFlow to the main thread only while attached to an activity, then reports the
     * elapsed time, url and initialLoad.
     */
    public final void reportLoadTime(long loadTime) {
        this.hideProgress();
        FragmentActivity activity = this.getActivity();
        if (activity != null) {
            MainThread.INSTANCE.post(() -> showActivityFlow(activity));
        }
        ActionEventBuilder event = new ActionEventBuilder();
        event.setReferrer(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        event.setTimestamp(loadTime);
        event.setCampaign(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        event.setDescription(this.url);
        // initialLoad is sent as the string "true" or "false".
        event.setLabel(String.valueOf(initialLoad));
        event.toReport().report();
    }

    public final void setBackgroundRes(int resId) {
        this.backgroundRes = resId;
    }

    public static final class ClickDebounce {
        public ClickDebounce() {
        }

        public ClickDebounce(kotlin.jvm.internal.DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Returns true when called within 1000 ms of the previous call (inclusive) and always
         * records the current time. For example, calls at 5000 and 5800 give true on the second
         * call (800 ≤ 1000), and a later call at 7000 gives false (1200).
         */
        public final boolean isDoubleClick() {
            long currentTime = System.currentTimeMillis();
            boolean isDouble = currentTime - WebViewFragment.getLastClickTime() <= 1000L;
            WebViewFragment.setLastClickTime(currentTime);
            return isDouble;
        }
    }
}
