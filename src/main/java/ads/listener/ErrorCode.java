package ads.listener;

/**
 * Why a load ended without an ad, before the ad network was asked.
 */
public enum ErrorCode implements Key {
    UNKNOWN(-1),
    DISABLED(1),
    TIMEOUT(2),
    NO_ACTIVITY(3);

    public final int code;

    ErrorCode(int code) {
        this.code = code;
    }

    @Override
    public int getCode() {
        return code;
    }
}
