package com.kwad.sdk.core.network;

import java.net.HttpURLConnection;

/**
 * Gives a new connection the default time limits, so that no request waits for ever.
 */
public final class ConnectionWrapper {
    private static final int DEFAULT_TIMEOUT_MS = 10000;

    private ConnectionWrapper() {
    }

    public static void wrapHttpURLConnection(HttpURLConnection connection) {
        connection.setConnectTimeout(DEFAULT_TIMEOUT_MS);
        connection.setReadTimeout(DEFAULT_TIMEOUT_MS);
    }
}
