/*
 * SDK states, each pairing a numeric code with a readable message. UNDEFINED uses 0, while the
 * other states use 1001 to 1003.
 */
package cleaner.sdk.scan;

public enum SdkState {
    UNDEFINED(0, "undefined"),
    SDK_NOT_INIT(1001, "sdk not init"),
    SDK_SCANNING(1002, "sdk is scanning"),
    SDK_CLEANING(1003, "sdk is cleaning");

    public final int code;
    public final String message;

    private SdkState(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public final String getMessage() {
        return this.message;
    }

    public final int getCode() {
        return this.code;
    }

    /**
     * Returns a new array in declaration order on each call.
     */
    public static final SdkState[] all() {
        return new SdkState[]{UNDEFINED, SDK_NOT_INIT, SDK_SCANNING, SDK_CLEANING};
    }
}
