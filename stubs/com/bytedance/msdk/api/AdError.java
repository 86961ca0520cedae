/* Stand-in for the GroMore (Pangle mediation) ad SDK class of the same name, which is not served: called members only; it delivers no ad, so the app's no-fill path runs. */
package com.bytedance.msdk.api;

public class AdError {
    public final int code;
    public final String message;

    public AdError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    @Override
    public String toString() {
        return "AdError(" + code + ", " + message + ")";
    }
}
