package app.client.core.payment.alipay;

/** Told by {@link WxPayManager#pay} whether the WeChat pay request went out. */
public interface PayCallback {
    void onSuccess();

    void onFailure();
}
