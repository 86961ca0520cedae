/*
 * Result callback for the payment started by PurchaseBridge.startPayment, handed to
 * CommentRepository.refreshState. It reports elapsed time under a success or failure category and
 * dismisses the shared progress dialog. On failure it reports the order, goods and price and runs
 * onDone. On success it shows a toast and then takes one of three paths: fetching config with a
 * RetryHandler, running onDone directly, or posting retryPayment through MainThread.
 */
package core.plugin.sdk.purchase;

import android.app.Activity;

import com.brilaria.lazyprofit.R;

import sdk.core.api.Sdk;
import sdk.core.api.SdkConfig;
import client.sdk.core.config.DeviceInfo;
import app.sdk.core.api.PageListener;
import app.analytics.events.report.CustomEventBuilder;
import app.analytics.events.report.Dispatcher2;
import client.core.sdk.util.ToastUtil;

import app.ui.splash.progress.StringDecryptor;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PayCallback extends Lambda implements Function1 {

    public final long startTime;

    public final PurchaseBridge bridge;

    public final String action;

    public final String goodsCode;

    public final double amount;

    public final String currency;

    public final Function0<Unit> onDone;

    public PayCallback(long startTime,
                       PurchaseBridge purchaseBridge,
                       String action,
                       String goodsCode,
                       double amount,
                       String currency,
                       Function0<Unit> onDone) {
        super(1);
        this.startTime = startTime;
        this.bridge = purchaseBridge;
        this.action = action;
        this.goodsCode = goodsCode;
        this.amount = amount;
        this.currency = currency;
        this.onDone = onDone;
    }

    /**
     * Runs the action only when the analytics client's shouldShow returns true for the bridge's
     * activity. This is the same check as RetryHandler.runIfLoggedIn.
     */
    public static final void retryPayment(PurchaseBridge bridge, Function0 action) {
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        PageListener pageListener = Sdk.INSTANCE.getModules().getAnalytics().getClient();
        // Throws when no analytics client exists. Callers only post this after seeing a non-null
        // client.
        Intrinsics.checkNotNull(pageListener);
        if (pageListener.shouldShow(bridge.getActivity(), true, false)
                && action != null) {
            action.invoke();
        }
    }

    @Override
    public Object invoke(Object value) {
        onPayResult(((Boolean) value).booleanValue());
        return Unit.INSTANCE;
    }

    /**
     * The elapsed time is measured from the startTime that startPayment captured just before
     * calling refreshState.
     */
    public final void onPayResult(boolean success) {
        CustomEventBuilder event = new CustomEventBuilder();
        event.setUserId(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        event.setTimestamp(System.currentTimeMillis() - this.startTime);
        // Two fixed six-byte inputs choose the category label, one for success and one for
        // failure.
        byte[] data = new byte[6];
        String category;
        if (success) {
            data[0] = 113;
            data[1] = 74;
            data[2] = 7;
            data[3] = 39;
            data[4] = 29;
            data[5] = 93;
            category = StringDecryptor.decrypt(data, new byte[]{});
        } else {
            data[0] = -38;
            data[1] = -21;
            data[2] = -114;
            data[3] = -89;
            data[4] = -117;
            data[5] = -22;
            category = StringDecryptor.decrypt(data, new byte[]{});
        }
        event.setCategory(category);
        event.toReport().report();
        // This closes the dialog that startPayment showed. Both outcomes pass through here before
        // branching.
        this.bridge.getProgressDialog().dismiss();
        // The failure path reports a second event with the order as action, goods code as campaign
        // and price both as a number and as text. It then ends after onDone without reaching the
        // success branches.
        if (!success) {
            Dispatcher2.dispatchWithDefaults(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), null, 2, null);
            CustomEventBuilder failEvent = new CustomEventBuilder();
            failEvent.setUserId(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            failEvent.setAction(this.action);
            failEvent.setPageUrl(this.bridge.getPageUrl());
            failEvent.setCampaign(this.goodsCode);
            failEvent.setAmount(this.amount);
            failEvent.setAmountText(String.valueOf(this.amount));
            failEvent.setCurrency(this.currency);
            failEvent.setReferrer(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            failEvent.toReport().report();
            // onDone is checked for null because callers can pass a null Function0.
            Function0<Unit> action = this.onDone;
            if (action != null) {
                action.invoke();
            }
            return;
        }
        Dispatcher2.dispatchWithDefaults(StringDecryptor.decrypt(new byte[]{},
                new byte[]{}), null, 2, null);
        ToastUtil.showToast(this.bridge.getActivity(), this.bridge.getActivity().getString(R.string.stringAppName));
        // Config is fetched only when the connection type is 0 and logging is disabled.
        // RetryHandler then makes the same client check that the two branches below make.
        if (DeviceInfo.INSTANCE.getConnectionType() == 0 && !Sdk.initializer.getConfig().isLoggingEnabled()) {
            SdkConfig config = Sdk.initializer.getConfig();
            Activity activity = this.bridge.getActivity();
            RetryHandler retry = new RetryHandler(this.onDone, this.bridge);
            config.fetchConfig(activity,
                    StringDecryptor.decrypt(new byte[]{},
                    new byte[]{}), retry);
        } else if (Sdk.INSTANCE.getModules().getAnalytics().getClient() == null) {
            Function0<Unit> action2 = this.onDone;
            if (action2 != null) {
                action2.invoke();
            }
        } else {
            // Otherwise the shouldShow check is deferred through MainThread, and onDone runs only
            // if that check passes.
            MainThread.INSTANCE.post(() -> retryPayment(this.bridge, this.onDone));
        }
    }
}
