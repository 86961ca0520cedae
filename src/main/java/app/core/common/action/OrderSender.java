/*
 * Submits a VIP order. The constructor gives the pager an OrderApi built from the configured base
 * and API URLs. submitOrder sends an analytics event keyed by the order id, then passes every
 * order argument and the callback to an OrderSubmitCoroutine started through launchOnMain. That
 * coroutine hands the network call to OrderSubmitFetchCoroutine and reports the outcome back
 * through the callback.
 */
package app.core.common.action;

import com.brilaria.lazyprofit.bean.VipOrder;

import app.analytics.events.report.Dispatcher2;
import app.sdk.core.order.VipOrderSubmitter;
import com.example.sdk.report.OrderApi;
import client.sdk.core.config.Endpoints;

import app.ui.splash.progress.StringDecryptor;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public class OrderSender extends VipOrderPager implements VipOrderSubmitter {

    public OrderSender() {
        // The API has to be set here because OrderSubmitFetchCoroutine reads it through getApi()
        // when the submission actually runs.
        setApi(new OrderApi(Endpoints.INSTANCE.getBaseUrl(), Endpoints.INSTANCE.getApiUrl()));
    }

    @Override
    public void submitOrder(VipOrder order, String market, String side, String orderType, int quantity,
                            String note, Function2<? super Boolean, ? super String, Unit> callback) {
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        Dispatcher2.send(StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + order.getOrderId() + " ", StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        // The callback later receives either (isActive from the returned bean, null) or (false,
        // the loading string resource) when the result is null or an exception occurs.
        launchOnMain(new OrderSubmitCoroutine(callback, this, order, market, side, orderType, quantity, note, null));
    }
}
