package com.kwad.sdk.core.network;

/**
 * The user agent that the Kuaishou SDK parts send by default.
 */
public final class UserAgentProvider {
    private UserAgentProvider() {
    }

    public static String getDefaultUserAgent() {
        String agent = System.getProperty("http.agent");
        return agent == null ? "" : agent;
    }
}
