package com.kwad.components.core.request;

import androidx.annotation.NonNull;

import com.kwad.components.core.response.model.AdResultData;

/**
 * Receives the answer of an ad load, and whether it came from the cache.
 */
public interface AdRequestCallback {
    void onSuccess(@NonNull AdResultData adResultData, boolean fromCache);

    void onError(int code, String msg);
}
