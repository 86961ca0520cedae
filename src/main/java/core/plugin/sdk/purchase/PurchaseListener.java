/*
 * Success path for PurchaseBridge.queryOrder, paired with FailHandler. It answers the IAP callback
 * with the token and order id. It then joins the goods codes and prices from BarrageDataSource
 * into two strings and sends them, with the elapsed time, in an ActionEventBuilder report. Next it
 * signals true to onDone and sends a ReportEvent carrying the carrier name, order id and prices.
 */
package core.plugin.sdk.purchase;

import com.chaos.plugin.iap.api.IAPCommonApi;
import com.chaos.plugin.iap.model.IAPResult;

import cysatix.talroto.uebuebhtuebs.bean.GoodsProfitParcel;
import app.common.core.data.BarrageDataSource;
import client.sdk.core.config.DeviceInfo;
import app.analytics.events.report.ActionEventBuilder;
import app.analytics.events.report.Dispatcher2;
import app.analytics.events.report.ReportEvent;

import app.ui.splash.progress.StringDecryptor;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import java.util.HashMap;

public final class PurchaseListener extends Lambda implements Function2 {

    public final String orderId;

    public final IAPCommonApi.IAPCallback callback;

    public final long startTime;

    public final Function1<Boolean, Unit> onDone;

    public PurchaseListener(String orderId,
                            IAPCommonApi.IAPCallback callback,
                            long startTime,
                            Function1<? super Boolean, Unit> onDone) {
        super(2);
        this.orderId = orderId;
        this.callback = callback;
        this.startTime = startTime;
        this.onDone = (Function1<Boolean, Unit>) onDone;
    }

    @Override
    public Object invoke(Object first, Object second) {
        reportSuccess(((Number) first).intValue(), (String) second);
        return Unit.INSTANCE;
    }

    /**
     * The callback gets its result before any analytics work, so a failure in the reporting below
     * cannot delay the purchase result.
     */
    public final void reportSuccess(int source, String token) {
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});

        HashMap<String, Object> result = new HashMap<>();
        Dispatcher2.dispatch(StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + token,
                StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        Dispatcher2.dispatch(StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + this.orderId,
                StringDecryptor.decrypt(new byte[]{}, new byte[]{}));

        result.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), token);
        result.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), this.orderId);
        this.callback.onResult(IAPResult.success(result));

        StringBuilder codes = new StringBuilder();
        StringBuilder prices = new StringBuilder();
        Iterable items = BarrageDataSource.INSTANCE.getItems();
        if (items != null) {
            int index = 0;
            // This indexed loop only serves to place separators. Items A, B and C give A, sep, B,
            // sep, C, with no leading or trailing separator.
            for (Object item : items) {
                int next = index + 1;
                // The index becomes negative only after overflow past Integer.MAX_VALUE items. In
                // that case throwCountOverflow throws.
                if (index < 0) {
                    CollectionsKt.throwCountOverflow();
                    throw null;
                }

                GoodsProfitParcel goodsProfitParcel = (GoodsProfitParcel) item;
                if (index != 0) {
                    codes.append(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                    prices.append(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                }

                codes.append(goodsProfitParcel.getGoodsCode());
                // The sell date string is appended as-is, so a null value appears as "null" in the
                // joined prices.
                prices.append(goodsProfitParcel.getSellDate());
                index = next;
            }
        }

        Dispatcher2.dispatch(StringDecryptor.decrypt(new byte[]{},
                new byte[]{}) + codes,
                StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        Dispatcher2.dispatch(StringDecryptor.decrypt(new byte[]{},
                new byte[]{}) + prices,
                StringDecryptor.decrypt(new byte[]{}, new byte[]{}));

        // A source of 1 reports no elapsed time.
        long duration = source == 1 ? 0L : System.currentTimeMillis() - this.startTime;

        ActionEventBuilder event = new ActionEventBuilder();
        event.setReferrer(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        event.setTimestamp(duration);
        event.setCategory(this.orderId);
        event.setParams(codes.toString());
        event.setCampaign(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        event.setValues(prices.toString());
        event.toReport().report();

        // onDone runs before the second report. Anything it does happens whether or not that
        // report succeeds.
        this.onDone.invoke(Boolean.TRUE);
        String operatorName = DeviceInfo.INSTANCE.getCarrierName();
        // An empty carrier name is replaced with a fixed StringDecryptor value, so the locale
        // field is never an empty string.
        if (operatorName.length() == 0) {
            operatorName = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        }

        ReportEvent session = new ReportEvent();
        session.setDeviceModel(StringDecryptor.decrypt(new byte[]{},
                new byte[]{}));
        session.setLocale(operatorName);
        session.setToken(this.orderId);
        session.setValues(prices.toString());
        session.toReport().report();
    }
}
