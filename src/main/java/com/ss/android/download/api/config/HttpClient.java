package com.ss.android.download.api.config;

/** The ad SDK's HTTP client. */
public interface HttpClient {
    void post(String url, byte[] body, String contentType, int flags, RequestCallback callback);
}
