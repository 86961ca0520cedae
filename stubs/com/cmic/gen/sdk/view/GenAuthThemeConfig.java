// Stand-in for the China Mobile sign-in SDK's login page look (the SDK is not served; it shows no page).
package com.cmic.gen.sdk.view;

public final class GenAuthThemeConfig {
    public static final class Builder {
        public GenAuthThemeConfig build() {
            return new GenAuthThemeConfig();
        }
    }
}
