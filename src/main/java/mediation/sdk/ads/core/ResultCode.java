package mediation.sdk.ads.core;

import ads.listener.Key;

/**
 * The result of showing a loaded ad.
 */
public enum ResultCode implements Key {
    FAILED(20);

    public final int code;

    ResultCode(int code) {
        this.code = code;
    }

    @Override
    public int getCode() {
        return code;
    }
}
