package com.kwad.sdk.core.webview.bridge;

import androidx.annotation.Nullable;

import com.kwad.sdk.core.JsonModel;

/**
 * Answers a JS bridge call.
 */
public interface JsCallback {
    void onSuccess(@Nullable JsonModel data);
}
