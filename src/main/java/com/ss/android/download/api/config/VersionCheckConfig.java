package com.ss.android.download.api.config;

/** Whether an installed app counts only when it is as new as the ad's; the ad SDK hands it in. */
public interface VersionCheckConfig {
    boolean isEnabled();
}
