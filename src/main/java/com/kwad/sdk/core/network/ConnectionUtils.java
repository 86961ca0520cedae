package com.kwad.sdk.core.network;

import java.net.HttpURLConnection;

/**
 * Sets the headers that every request of the Kuaishou SDK parts sends.
 */
public final class ConnectionUtils {
    private ConnectionUtils() {
    }

    public static void prepare(HttpURLConnection connection) {
        connection.setRequestProperty("User-Agent", UserAgentProvider.getDefaultUserAgent());
    }
}
