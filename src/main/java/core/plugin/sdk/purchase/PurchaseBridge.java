/*
 * Connects the web page's IAP plugin calls to the host CommentRepository. registerGoodsApi
 * installs a GoodsApi whose callbacks route requests: listing goods goes to queryOrder, buying
 * goes to payWithChannel, and named custom actions return config values or forward to registered
 * handlers. payWithChannel looks up the goods price and passes five callbacks to authorize. Its
 * PayStarter calls startPayment, which shows the lazily created progress dialog and waits for
 * PayCallback to dismiss it. pageUrl is shared state: one custom action sets it, and every
 * purchase report reads it.
 */
package core.plugin.sdk.purchase;

import android.app.Activity;

import com.chaos.plugin.iap.IAPPlugin;
import com.chaos.plugin.iap.api.GoodsApi;
import com.chaos.plugin.iap.api.IAPCommonApi;
import com.chaos.plugin.iap.model.IAPResult;
import com.brilaria.lazyprofit.R;
import com.brilaria.lazyprofit.activity.WebActivity;
import com.brilaria.lazyprofit.bean.BarrageAndComment;

import core.plugin.sdk.ProgressHelper;
import sdk.core.api.Sdk;
import sdk.core.api.SdkConfig;
import cysatix.talroto.uebuebhtuebs.bean.GoodsProfitParcel;
import app.sdk.core.dialog.LoadingDialog;
import app.common.core.data.BarrageDataSource;
import core.plugin.sdk.host.CommentRepository;
import app.sdk.core.api.PageListener;
import app.analytics.events.report.CustomEventBuilder;
import app.analytics.events.report.Dispatcher2;
import app.core.sdk.parser.ProfitItemCollector;
import client.core.sdk.util.ToastUtil;
import app.hybrid.sdk.ui.WebViewFragment;

import app.ui.splash.progress.StringDecryptor;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref.LongRef;
import kotlin.jvm.internal.Ref.ObjectRef;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public final class PurchaseBridge {

    public final Activity activity;

    /**
     * May be null. Every method that uses it checks first and otherwise does nothing.
     */
    public final CommentRepository host;

    /**
     * Created on first getProgressDialog call through DialogFactory, so the dialog is bound to
     * this bridge's activity only when it is first needed.
     */
    public final Lazy progressDialog;

    /**
     * Created lazily by StoreFactory. One ProfitItemCollector is kept per bridge.
     */
    public final Lazy goodsStore;

    /**
     * Starts empty and is replaced by the page-url custom action. Null URLs are stored as empty
     * strings.
     */
    public String pageUrl;

    static {
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        StringDecryptor.decrypt(new byte[]{},
                new byte[]{});
        StringDecryptor.decrypt(new byte[]{},
                new byte[]{});
        StringDecryptor.decrypt(new byte[]{},
                new byte[]{});
        StringDecryptor.decrypt(new byte[]{},
                new byte[]{});
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
    }

    public PurchaseBridge(Activity activity, CommentRepository host) {
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        this.activity = activity;
        this.host = host;
        final class DialogFactory extends Lambda<LoadingDialog> implements Function0<LoadingDialog> {
            public DialogFactory() {
                super(0);
            }

            @Override
            public final LoadingDialog invoke() {
                return new LoadingDialog(PurchaseBridge.this.getActivity());
            }
        }
        progressDialog = LazyKt.lazy(new DialogFactory());
        goodsStore = LazyKt.lazy(StoreFactory.INSTANCE);
        pageUrl = "";
    }

    /**
     * ref.element is the goods item matched in payWithChannel and stays null if no item matched.
     * It is passed to onPageInit either way.
     */
    public static final void notifyPageInit(PurchaseBridge bridge, ObjectRef ref) {
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        PageListener listener = Sdk.INSTANCE.getModules().getAnalytics().getClient();
        if (listener != null) {
            listener.onPageInit(bridge.activity, (GoodsProfitParcel) ref.element);
        }
    }

    /**
     * The static forwarders below let the anonymous GoodsApi and local lambda classes call
     * instance methods through an explicit bridge argument.
     */
    public static final ProfitItemCollector storeOf(PurchaseBridge bridge) {
        return bridge.getCollector();
    }

    public static final void queryOrderOf(PurchaseBridge bridge, String order, IAPCommonApi.IAPCallback callback, Function1 handler) {
        bridge.queryOrder(order, callback, handler);
    }

    public static final void startPaymentOf(PurchaseBridge bridge, String action, String goodsCode, double price, String currency,
            Function0 payStarter) {
        bridge.startPayment(action, goodsCode, price, currency, payStarter);
    }

    public static final void payWithChannelOf(PurchaseBridge bridge, int ch, String goodsCode, String order,
            Function0 payStarter, Function0 onConfirm) {
        bridge.payWithChannel(ch, goodsCode, order, payStarter, onConfirm);
    }

    public final LoadingDialog getProgressDialog() {
        return (LoadingDialog) progressDialog.getValue();
    }

    public final ProfitItemCollector getCollector() {
        return (ProfitItemCollector) goodsStore.getValue();
    }

    public final Activity getActivity() {
        return activity;
    }

    public final CommentRepository getHost() {
        return host;
    }

    public final String getPageUrl() {
        return pageUrl;
    }

    public final void setPageUrl(String pageUrl) {
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        this.pageUrl = pageUrl;
    }

    /**
     * payStarter is run by one custom action and passed to every registered handler. action2
     * becomes the confirm action for purchases. handler receives the true or false outcome of
     * order queries. The action string becomes the order id for purchases made through buyGoods.
     */
    public final void registerGoodsApi(String action, Function0<Unit> payStarter, Function0<Unit> action2, Function1<? super Boolean, Unit> handler) {
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        StringDecryptor.decrypt(new byte[]{},
                new byte[]{});
        // isSupport and isInstalled both return true, so the plugin always treats this API as
        // available.
        IAPPlugin.registerApi(new GoodsApi() {
            @Override
            public boolean isSupport() {
                return true;
            }

            @Override
            public boolean isInstalled() {
                return true;
            }

            @Override
            public void godsList(JSONObject parameters, IAPCommonApi.IAPCallback callback) {
                StringDecryptor.decrypt(new byte[]{}, new byte[]{});
                Dispatcher2.dispatchWithDefaults(StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + parameters, null, 2, null);
                // The order id for the query comes from the lazily created collector's
                // resolveAccountKey, not from parameters, which are only logged.
                PurchaseBridge.queryOrderOf(PurchaseBridge.this, PurchaseBridge.storeOf(PurchaseBridge.this).resolveAccountKey(), callback, handler);
            }

            @Override
            public void buyGoods(int ch, String goodsCode, IAPCommonApi.IAPCallback callback) {
                StringDecryptor.decrypt(new byte[]{}, new byte[]{});
                StringDecryptor.decrypt(new byte[]{}, new byte[]{});
                Dispatcher2.dispatchWithDefaults(StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + ch
                        + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + goodsCode, null, 2, null);
                // When the config is not enabled, the user sees a message and no payment begins.
                if (!Sdk.initializer.getConfig().isEnabled()) {
                    SdkConfig.DefaultImpls.showMessage$default(Sdk.initializer.getConfig(), PurchaseBridge.this.getActivity(),
                            StringDecryptor.decrypt(new byte[]{}, new byte[]{}), null, 4, null);
                } else {
                    PurchaseBridge.payWithChannelOf(PurchaseBridge.this, ch, goodsCode, action, payStarter, action2);
                }
            }

            @Override
            public void customActions(String action, JSONObject parameters, IAPCommonApi.IAPCallback callback) throws JSONException {
                StringDecryptor.decrypt(new byte[]{}, new byte[]{});
                String message = StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + action
                        + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + parameters;
                Dispatcher2.dispatchWithDefaults(message, null, 2, null);
                // Built-in actions first; anything unmatched goes to the registered handlers below.
                if (action != null) {
                    // Each case checks the hash and then confirms with equals. A string that
                    // collides on hash but differs breaks out and reaches the handler loop below.
                    switch (action.hashCode()) {
                        case -1825472800:
                            if (action.equals(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))) {
                                Dispatcher2.dispatchWithDefaults(StringDecryptor.decrypt(new byte[]{}, new byte[]{})
                                        + Sdk.initializer.getConfig().isDebug(), null, 2, null);
                                HashMap debugResult = new HashMap();
                                debugResult.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), Sdk.initializer.getConfig().isDebug());
                                callback.onResult(IAPResult.success(debugResult));
                                return;
                            }
                            break;
                        case -1667015793:
                            if (action.equals(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))) {
                                // A detected double click ends the call without running payStarter
                                // or opening a page.
                                if (!WebViewFragment.Companion.isDoubleClick()) {
                                    Dispatcher2.dispatchWithDefaults(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), null, 2, null);
                                    Function0<Unit> action3 = payStarter;
                                    if (action3 != null) {
                                        action3.invoke();
                                        return;
                                    }
                                    return;
                                }
                                return;
                            }
                            break;
                        case -1263203643:
                            if (action.equals(StringDecryptor.decrypt(new byte[]{},
                                    new byte[]{}))) {
                                if (!WebViewFragment.Companion.isDoubleClick()) {
                                    // Null parameters leave type null, which selects the default
                                    // URL. A missing key makes getString throw, and the catch
                                    // substitutes a fixed fallback value instead.
                                    Object type = null;
                                    if (parameters != null) {
                                        try {
                                            type = parameters.getString(StringDecryptor.decrypt(new byte[]{},
                                                    new byte[]{}));
                                        } catch (Exception exception) {
                                            type = StringDecryptor.decrypt(new byte[]{},
                                                    new byte[]{});
                                        }
                                    }
                                    String url;
                                    String title;
                                    // type selects one of three config-provided URLs and a
                                    // matching title. Any unmatched value, null included, falls to
                                    // getDefaultUrl.
                                    if (Intrinsics.areEqual(type, StringDecryptor.decrypt(new byte[]{}, new byte[]{}))) {
                                        url = Sdk.initializer.getConfig().getSecret();
                                        title = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
                                    } else if (Intrinsics.areEqual(type, StringDecryptor.decrypt(new byte[]{}, new byte[]{}))) {
                                        url = Sdk.initializer.getConfig().getRegion();
                                        title = StringDecryptor.decrypt(new byte[]{},
                                                new byte[]{});
                                    } else {
                                        url = Sdk.initializer.getConfig().getDefaultUrl();
                                        title = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
                                    }
                                    WebActivity.startup.start(PurchaseBridge.this.getActivity(), title, url);
                                    return;
                                }
                                return;
                            }
                            break;
                        case -334585616:
                            if (action.equals(StringDecryptor.decrypt(new byte[]{},
                                    new byte[]{}))) {
                                Dispatcher2.dispatchWithDefaults(StringDecryptor.decrypt(new byte[]{}, new byte[]{})
                                        + Sdk.initializer.getConfig().isTestMode(), null, 2, null);
                                HashMap testModeResult = new HashMap();
                                testModeResult.put(StringDecryptor.decrypt(new byte[]{},
                                        new byte[]{}), Sdk.initializer.getConfig().isTestMode());
                                callback.onResult(IAPResult.success(testModeResult));
                                return;
                            }
                            break;
                        case 100481683:
                            if (action.equals(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))) {
                                // The duration is reported as 0 whenever ProgressHelper's state is
                                // inactive, whatever the settings hold.
                                boolean progressActive = ProgressHelper.INSTANCE.getState().isActive();
                                long duration = progressActive ? Sdk.INSTANCE.getModules().getSettings().getData().getDuration() : 0L;
                                String sessionKey = Sdk.initializer.getConfig().getSessionKey();
                                // A null session key is sent as an empty string so the result map
                                // never holds null for it.
                                if (sessionKey == null) {
                                    sessionKey = "";
                                }
                                Pair[] params = new Pair[5];
                                params[0] = TuplesKt.to(StringDecryptor.decrypt(new byte[]{},
                                        new byte[]{}), sessionKey);
                                params[1] = TuplesKt.to(StringDecryptor.decrypt(new byte[]{},
                                        new byte[]{}), Boolean.valueOf(progressActive));
                                params[2] = TuplesKt.to(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), Long.valueOf(duration));
                                params[3] = TuplesKt.to(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                                        Sdk.INSTANCE.getModules().getSettings().getData().getVersion());
                                params[4] = TuplesKt.to(StringDecryptor.decrypt(new byte[]{},
                                        new byte[]{}), Sdk.INSTANCE.getModules().getSettings().getData().getMode());
                                Map paramsResult = MapsKt.toMap(params);
                                callback.onResult(IAPResult.success(paramsResult));
                                return;
                            }
                            break;
                        case 794441737:
                            if (action.equals(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))) {
                                String url;
                                if (parameters != null) {
                                    // getString is not caught here. A missing key throws a
                                    // JSONException out of customActions, which declares it.
                                    url = parameters.getString(StringDecryptor.decrypt(new byte[]{},
                                            new byte[]{}));
                                } else {
                                    url = null;
                                }
                                Dispatcher2.dispatchWithDefaults(StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + url, null, 2, null);
                                PurchaseBridge.this.setPageUrl(url != null ? url : "");
                                return;
                            }
                            break;
                        case 1053399440:
                            if (action.equals(StringDecryptor.decrypt(new byte[]{},
                                    new byte[]{}))) {
                                CommentRepository host = PurchaseBridge.this.getHost();
                                List<BarrageAndComment> comments = host != null ? host.getComments() : null;
                                CommentRepository host2 = PurchaseBridge.this.getHost();
                                Object history = null;
                                if (host2 != null) {
                                    history = host2.getCommentHistory();
                                }
                                HashMap<String, Object> commentsResult = new HashMap<>();
                                // The call fails only when both sources are null. Otherwise the
                                // result holds whichever of the two is present. A null host yields
                                // null for both.
                                if (comments == null && history == null) {
                                    callback.onResult(IAPResult.fail(StringDecryptor.decrypt(new byte[]{},
                                            new byte[]{})));
                                    return;
                                }
                                if (comments != null) {
                                    commentsResult.put(StringDecryptor.decrypt(new byte[]{},
                                            new byte[]{}), comments);
                                }
                                if (history != null) {
                                    commentsResult.put(StringDecryptor.decrypt(new byte[]{},
                                            new byte[]{}), history);
                                }
                                callback.onResult(IAPResult.success(commentsResult));
                                return;
                            }
                            break;
                        case 1413844534:
                            if (action.equals(StringDecryptor.decrypt(new byte[]{},
                                    new byte[]{}))) {
                                Dispatcher2.dispatchWithDefaults(StringDecryptor.decrypt(new byte[]{}, new byte[]{})
                                        + Sdk.initializer.getConfig().getRegion(), null, 2, null);
                                HashMap regionResult = new HashMap();
                                regionResult.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), Sdk.initializer.getConfig().getRegion());
                                callback.onResult(IAPResult.success(regionResult));
                                return;
                            }
                            break;
                        case 1564512383:
                            if (action.equals(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))) {
                                Dispatcher2.dispatchWithDefaults(StringDecryptor.decrypt(new byte[]{}, new byte[]{})
                                        + Sdk.initializer.getConfig().isCompliant(), null, 2, null);
                                HashMap complianceResult = new HashMap();
                                complianceResult.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), Sdk.initializer.getConfig().isCompliant());
                                callback.onResult(IAPResult.success(complianceResult));
                                return;
                            }
                            break;
                        case 1990814292:
                            if (action.equals(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))) {
                                Dispatcher2.dispatchWithDefaults(StringDecryptor.decrypt(new byte[]{}, new byte[]{})
                                        + Sdk.initializer.getConfig().getSecret(), null, 2, null);
                                HashMap secretResult = new HashMap();
                                secretResult.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), Sdk.initializer.getConfig().getSecret());
                                callback.onResult(IAPResult.success(secretResult));
                                return;
                            }
                            break;
                        default:
                            break;
                    }
                }
                // This point is reached for null actions, unknown hashes and hash matches whose
                // equals failed. Built-in actions return before it.
                Dispatcher2.dispatchWithDefaults(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                        null, 2, null);
                Map handlers = Sdk.INSTANCE.getModules().getAnalytics().getHandlers();
                if (handlers != null) {
                    PurchaseBridge bridge = PurchaseBridge.this;
                    Function0<Unit> starter = payStarter;
                    // Map keys are unique, so at most one handler matches the action. A null
                    // action can match only a null key.
                    for (Map.Entry entry : (Set<Map.Entry>) handlers.entrySet()) {
                        String type2 = (String) entry.getKey();
                        Function4 handler2 = (Function4) entry.getValue();
                        if (Intrinsics.areEqual(type2, action)) {
                            Dispatcher2.dispatchWithDefaults(StringDecryptor.decrypt(new byte[]{}, new byte[]{})
                                    + type2, null, 2, null);
                            handler2.invoke(bridge.getActivity(), parameters, callback, starter);
                        }
                    }
                }
            }
        });
    }

    /**
     * Both callbacks share the same start time, so success and failure reports measure from one
     * moment. With a null host neither runs and the IAP callback is never answered.
     */
    public final void queryOrder(String order, IAPCommonApi.IAPCallback callback, Function1<? super Boolean, Unit> handler) {
        long currentTimeMillis = System.currentTimeMillis();
        CommentRepository commentRepository = this.host;
        if (commentRepository != null) {
            commentRepository.loadComments(new PurchaseListener(order, callback, currentTimeMillis, handler),
                    new FailHandler(callback, currentTimeMillis, order, handler));
        }
    }

    /**
     * Resolves the goods item and price, posts a page-init notice, then hands authorize five
     * callbacks. startMs is shared: TimestampHandler writes it and PayReportHandler reads it.
     */
    public final void payWithChannel(int ch, String goodsCode, String order, Function0<Unit> payStarter, Function0<Unit> action) {
        LongRef startMs = new LongRef();
        Iterable barrageItems = BarrageDataSource.INSTANCE.getItems();
        ObjectRef ref = new ObjectRef<>();
        if (barrageItems != null) {
            // The loop does not stop at a match, so when several items share the goods code the
            // last one wins.
            for (GoodsProfitParcel item : (Iterable<GoodsProfitParcel>) barrageItems) {
                if (Intrinsics.areEqual(item.getGoodsCode(), goodsCode)) {
                    ref.element = item;
                }
            }
        }
        // The price is parsed from the matched item's getSellDate. "4.99" gives 4.99. A missing
        // item, a null value or an unparsable string all give 0.0.
        double price;
        try {
            GoodsProfitParcel matched = (GoodsProfitParcel) ref.element;
            if (matched != null) {
                String sell = matched.getSellDate();
                if (sell != null) {
                    price = Double.parseDouble(sell);
                } else {
                    price = 0.0;
                }
            } else {
                price = 0.0;
            }
        } catch (Exception exception) {
            price = 0.0;
        }
        // The page-init notice is posted even when no item matched or the host is null.
        MainThread.INSTANCE.post(() -> notifyPageInit(this, ref));
        CommentRepository commentRepository = this.host;
        if (commentRepository != null) {
            // payPrice and resultPrice are final copies of price, which the local classes need in
            // order to capture it.
            final double payPrice = price;
            final class PayStarter extends Lambda implements Function1 {
                public PayStarter() {
                    super(1);
                }

                @Override
                public Object invoke(Object value) {
                    onStart((String) value);
                    return Unit.INSTANCE;
                }

                /**
                 * The order id is passed through as startPayment's action argument, together with
                 * the resolved price and the currency given to this callback.
                 */
                public final void onStart(String currency) {
                    StringDecryptor.decrypt(new byte[]{}, new byte[]{});
                    PurchaseBridge.startPaymentOf(PurchaseBridge.this, order, goodsCode, payPrice, currency, payStarter);
                }
            }
            final double resultPrice = price;
            final class ResultHandler extends Lambda implements Function3 {
                public ResultHandler() {
                    super(3);
                }

                /**
                 * The third shouldShow argument is true only when the message equals the app's
                 * payErrorMessage string.
                 */
                public static final void showResult(PurchaseBridge bridge, String message) {
                    StringDecryptor.decrypt(new byte[]{}, new byte[]{});
                    PageListener listener = Sdk.INSTANCE.getModules().getAnalytics().getClient();
                    if (listener != null) {
                        listener.shouldShow(bridge.getActivity(), false,
                                Intrinsics.areEqual(bridge.getActivity().getString(R.string.payErrorMessage), message));
                    }
                }

                @Override
                public Object invoke(Object first, Object second, Object third) {
                    handle((String) first, (String) second, (String) third);
                    return Unit.INSTANCE;
                }

                /**
                 * Shows the message as a toast, posts showResult, and reports a failure event with
                 * the order, price, currency and reason. The reason goes in the referrer field.
                 */
                public final void handle(String currency, String message, String reason) {
                    StringDecryptor.decrypt(new byte[]{}, new byte[]{});
                    StringDecryptor.decrypt(new byte[]{}, new byte[]{});
                    ToastUtil.showToast(PurchaseBridge.this.getActivity(), message);
                    PurchaseBridge bridge = PurchaseBridge.this;
                    MainThread.INSTANCE.post(() -> showResult(bridge, message));
                    CustomEventBuilder event = new CustomEventBuilder();
                    event.setUserId(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                    event.setAction(order);
                    event.setPageUrl(PurchaseBridge.this.getPageUrl());
                    event.setCampaign(goodsCode);
                    event.setAmount(resultPrice);
                    event.setAmountText(String.valueOf(resultPrice));
                    event.setCurrency(currency);
                    event.setReferrer(reason);
                    event.toReport().report();
                }
            }
            commentRepository.authorize(this.activity, ch, goodsCode, new TimestampHandler(startMs),
                    new PayReportHandler(order, startMs, this, goodsCode, price), new PayStarter(), new ResultHandler(),
                    new ConfirmHandler(action));
        }
    }

    /**
     * The start time is taken before the dialog is shown, and PayCallback measures elapsed time
     * from it. PayCallback also dismisses the dialog shown here.
     */
    public final void startPayment(String action, String goodsCode, double price, String currency, Function0<Unit> callback) {
        long currentTimeMillis = System.currentTimeMillis();
        ProgressHelper.INSTANCE.prepare();
        getProgressDialog().show();
        CommentRepository commentRepository = this.host;
        if (commentRepository != null) {
            commentRepository.refreshState(new PayCallback(currentTimeMillis, this, action, goodsCode, price, currency, callback));
        }
        // The start event is reported after refreshState is requested and is sent even when the
        // host is null.
        CustomEventBuilder event = new CustomEventBuilder();
        event.setUserId(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        event.setAction(action);
        event.setPageUrl(this.pageUrl);
        event.setCampaign(goodsCode);
        event.setAmount(price);
        event.setAmountText(String.valueOf(price));
        event.setCurrency(currency);
        event.toReport().report();
    }
}
