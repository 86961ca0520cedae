package com.ss.android.download.api.config;

/** Whether the ad SDK lets deep links open through the library's delegate screen. */
public interface DeepLinkConfig {
    boolean isEnabled();
}
