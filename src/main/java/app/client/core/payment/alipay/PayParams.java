package app.client.core.payment.alipay;

import java.util.Map;

/**
 * The result map the payment SDK hands back; the result code is its "resultStatus" entry.
 */
public final class PayParams {
    public final String resultCode;

    public PayParams(Map<String, String> result) {
        this.resultCode = result == null ? null : result.get("resultStatus");
    }

    public final String getResultCode() {
        return this.resultCode;
    }
}
