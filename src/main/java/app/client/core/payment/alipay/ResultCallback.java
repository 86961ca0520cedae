/*
 * Two-outcome callback: onResult carries a string and onCancel carries nothing.
 */
package app.client.core.payment.alipay;

public interface ResultCallback {
    void onResult(String str);

    void onCancel();
}
