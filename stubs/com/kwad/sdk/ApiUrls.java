// Stand-in for the Kuaishou ad SDK core's ad-server addresses; the ad server is not rebuilt, so no
// address is given.
package com.kwad.sdk;

public final class ApiUrls {
    private ApiUrls() {
    }

    public static String getAdInfoUrl() {
        return "";
    }

    public static String getAdListUrl() {
        return "";
    }
}
