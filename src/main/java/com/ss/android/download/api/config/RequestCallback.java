package com.ss.android.download.api.config;

/** Told the answer of a request the ad SDK's HTTP client sent. */
public interface RequestCallback {
    void onSuccess(String result);

    void onError(Throwable error);
}
