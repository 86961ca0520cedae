// Stand-in for the China Telecom account SDK's request timeouts (the SDK is not served); it only keeps them.
package cn.com.chinatelecom.account.api;

public final class CtSetting {
    public final int connectTimeout;
    public final int readTimeout;
    public final int totalTimeout;

    public CtSetting(int connectTimeout, int readTimeout, int totalTimeout) {
        this.connectTimeout = connectTimeout;
        this.readTimeout = readTimeout;
        this.totalTimeout = totalTimeout;
    }
}
