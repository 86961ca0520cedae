// Stand-in for the Kuaishou ad SDK core's store of the server config (fetched from the ad server,
// which is not rebuilt): no config has been fetched, so there is no config data.
package com.kwad.sdk.core.config;

import com.kwad.sdk.core.JsonModel;

public final class ConfigHelper {
    private ConfigHelper() {
    }

    public static JsonModel getConfigData() {
        return null;
    }
}
