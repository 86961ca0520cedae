/*
 * Holds the settings of one HTTP request: URL, timeouts, headers and an optional Network to bind
 * it to. The timeout setters reject negative values, so -1 in either timeout can only mean that
 * setter was never called.
 */
package cn.jiguang.verifysdk.util;

import android.net.Network;

import app.ui.splash.progress.StringDecryptor;

import java.util.HashMap;
import java.util.Map;

public class RequestParams {

    public String url;
    public int connectTimeout;
    public int readTimeout;
    public Map<String, String> headers;
    public Network network;

    public RequestParams(String url) {
        this.url = url;
        this.connectTimeout = -1; //不设置，默认为 -1
        this.readTimeout = -1;
        this.headers = new HashMap<>();
    }

    public String getUrl() {
        return url;
    }

    public void setConnectTimeout(int connectTimeout) {
        if (connectTimeout < 0) {
            // Negative values throw, while zero is accepted.
            throw new IllegalArgumentException(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        } else {
            this.connectTimeout = connectTimeout;
        }
    }

    public void setNetwork(Network network) {
        this.network = network;
    }

    /**
     * Stores the value under one fixed header name, replacing any earlier value for that name.
     */
    public void addDefaultHeader(String defaultContentType) {
        headers.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), defaultContentType);
    }

    public void addHeader(String key, String value) {
        // A repeated key replaces the earlier value, because headers is a HashMap with one value
        // per key.
        headers.put(key, value);
    }

    public int getConnectTimeout() {
        return connectTimeout;
    }


    public void setReadTimeout(int readTimeout) {
        if (readTimeout < 0) {
            throw new IllegalArgumentException(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        } else {
            this.readTimeout = readTimeout;
        }
    }

    public int getReadTimeout() {
        return readTimeout;
    }

    public Map<String, String> getHeaders() {
        // Returns the map itself, so changes made by the caller affect this request.
        return headers;
    }

    public Network getNetwork() {
        return network;
    }

}
