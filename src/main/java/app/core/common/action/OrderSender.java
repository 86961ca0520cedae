package app.core.common.action;

import com.brilaria.lazyprofit.bean.VipOrder;

import trading.vip.core.log.AppLog;
import trading.vip.core.submit.OrderSubmitter;
import com.example.sdk.report.OrderApi;
import client.sdk.core.config.Endpoints;

import app.ui.splash.progress.StringDecryptor;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public class OrderSender extends VipOrderPager implements OrderSubmitter {

    public OrderSender() {
        setApi(new OrderApi(Endpoints.primary(), Endpoints.backup()));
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
        AppLog.log(StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + order.getOrderId() + " ", StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        launchTask(new OrderSubmitCoroutine(callback, this, order, market, side, orderType, quantity, note, null));
    }
}
