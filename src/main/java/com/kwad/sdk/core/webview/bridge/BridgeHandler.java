package com.kwad.sdk.core.webview.bridge;

import androidx.annotation.NonNull;

/**
 * Handles one JS bridge call of a web view, named by its key.
 */
public interface BridgeHandler {
    @NonNull
    String getKey();

    void handleJsCall(String data, @NonNull JsCallback callback);

    void onDestroy();
}
