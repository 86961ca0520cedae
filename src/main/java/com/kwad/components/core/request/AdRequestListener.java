package com.kwad.components.core.request;

import androidx.annotation.NonNull;

import com.kwad.components.core.response.model.AdResultData;

/**
 * Receives the answer of an ad request.
 */
public interface AdRequestListener {
    void onSuccess(@NonNull AdResultData resultData);

    void onError(int code, String msg);
}
