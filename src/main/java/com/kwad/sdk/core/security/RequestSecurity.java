package com.kwad.sdk.core.security;

import androidx.annotation.NonNull;

import java.util.Map;

/**
 * Signs, encrypts and decrypts the requests to the ad server.
 */
public interface RequestSecurity {
    void report(String urlStr, Map<String, String> headers, String plainBody);

    void putHeaders(@NonNull Map<String, String> headers);

    String encrypt(String plain);

    String getResponseData(String body);
}
