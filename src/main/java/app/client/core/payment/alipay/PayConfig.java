/*
 * Singleton that holds one shared config string, empty until setConfig is called.
 * SignUtil.buildSign appends it to every signature input.
 */
package app.client.core.payment.alipay;

public final class PayConfig {
    public static final PayConfig INSTANCE = new PayConfig();
    /**
     * The field is static, so the value is shared by the whole process and not tied to INSTANCE.
     */
    public static String config = "";

    public final void setConfig(String str) {
        config = str;
    }

    public final String getConfig() {
        return config;
    }

    public final void onSuccess(String str) {
    }

    public final void onFailure(String str) {
    }
}
