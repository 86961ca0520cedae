/*
 * Stand-in for the WeChat pay launcher (an outside payment service, not rebuilt). It keeps the
 * listener that WXEntryActivity hands the pay result to, and starts no payment: pay() answers
 * failure, and no result or cancel is ever reported by the stand-in itself.
 */
package app.client.core.payment.alipay;

import android.content.Context;

public final class WxPayManager {
    public static final WxPayManager instance = new WxPayManager();

    private ResultCallback listener;

    public static void setListener(ResultCallback callback) {
        instance.listener = callback;
    }

    public ResultCallback getListener() {
        return listener;
    }

    public static void pay(Context context, OrderInfo orderInfo, PayCallback callback) {
        if (callback != null) {
            callback.onFailure();
        }
    }
}
