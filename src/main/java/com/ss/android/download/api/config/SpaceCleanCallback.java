package com.ss.android.download.api.config;

/** Frees disk space before a download resumes; the ad SDK that embeds the library hands it in. */
public interface SpaceCleanCallback {
    void cleanSpace();
}
