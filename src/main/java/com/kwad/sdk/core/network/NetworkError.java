package com.kwad.sdk.core.network;

/**
 * The errors of a request that got no answer.
 */
public final class NetworkError {
    public static final NetworkError timeoutError = new NetworkError(-1001, "timeout");
    public static final NetworkError unknownError = new NetworkError(-1000, "network error");

    public final int errorCode;
    public final String msg;

    private NetworkError(int errorCode, String msg) {
        this.errorCode = errorCode;
        this.msg = msg;
    }
}
