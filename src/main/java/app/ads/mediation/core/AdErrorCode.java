package app.ads.mediation.core;

import ads.listener.Key;

/**
 * Why a mediation ad failed to load or show.
 */
public enum AdErrorCode implements Key {
    LOAD_FAILED(10),
    SWITCH_OFF(11),
    NOT_READY(12);

    public final int code;

    AdErrorCode(int code) {
        this.code = code;
    }

    @Override
    public int getCode() {
        return code;
    }
}
