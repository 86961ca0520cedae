/*
 * Holds one outgoing HTTP request: the target url, a header map, the JSON body serialized from a
 * BaseReportData payload, a tag and appId, plus per-attempt state (network, start time, retry
 * counter, finished flag). The constructor fills content and carrier from the payload and then
 * adds fixed headers, so every instance starts with those entries, and a subclass may later
 * replace content.
 */
package com.cmic.gen.sdk.request;

import android.net.Network;

import com.cmic.gen.sdk.payload.BaseReportData;
import android.text.TextUtils;

import app.ui.splash.progress.StringDecryptor;

import java.util.HashMap;
import java.util.Map;

/**
 * BaseRequest
 * - 表示一次 HTTP 请求的载体（url / headers / content / tag / start time）
 */
public class BaseRequest {

    public final String url;
    public final Map<String, String> headers;
    /**
     * Not final because TokenRequest.buildRequest overwrites it with the re-serialized payload
     * after the constructor has set it.
     */
    public String content;
    public final String tag;
    public final String appId;
    public final BaseReportData spec;                    // 构造 content 的 payload / model
    public Network network;
    public long startTime;
    public int retryCount;
    public final String carrier;

    public boolean finished = false;

    public BaseRequest(String url, BaseReportData spec, String tag, String appId) {
        this(url, null, spec, tag, appId);
    }

    public BaseRequest(String url, Map<String, String> headers, BaseReportData spec, String tag, String appId) {
        this.url = url;
        this.spec = spec;
        // A supplied map is kept by reference, not copied, so initHeaders and putHeader also write
        // into the caller's map.
        this.headers = headers != null ? headers : new HashMap<String, String>();
        // content is a snapshot taken here, so later changes to spec do not reach it unless a
        // subclass rewrites content.
        this.content = spec != null ? spec.toJson().toString() : "";
        this.tag = tag;
        this.appId = appId;
        this.carrier = spec != null ? spec.getCarrier() : "";
        // Must run after appId and carrier are assigned, because two headers take their values
        // from them; put also replaces any same-named entry the caller passed in.
        initHeaders();
    }

    private void initHeaders() {
        headers.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        headers.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        headers.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        headers.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), this.appId);
        headers.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), this.carrier);
        headers.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
    }

    public String getUrl() {
        return url;
    }

    public String getContent() {
        return content;
    }

    public Map<String, String> getHeaders() {
        return headers;
    }

    public String getTag() {
        return tag;
    }

    public String getAppId() {
        return appId;
    }

    public boolean needsAuth() {
        // TextUtils.isEmpty treats null and an empty appId alike; only a non-empty appId
        // short-circuits, otherwise url is searched and must not be null.
        return !TextUtils.isEmpty(appId) ||
                url.contains(StringDecryptor.decrypt(new byte[]{}, new byte[]{})) ||
                url.contains(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
    }

    public void setFinished(boolean v) {
        this.finished = v;
    }

    public boolean isFinished() {
        return finished;
    }

    public Network getNetwork() {
        return network;
    }

    public void setNetwork(Network network) {
        this.network = network;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long t) {
        this.startTime = t;
    }

    // 最多允许重试两次
    public boolean shouldRetry() {
        // The post-increment compares the old count: the first call sees 0 and returns true, the
        // second sees 1 and returns true, and every call from the third on returns false while the
        // counter keeps rising.
        return retryCount++ < 2;
    }

    public BaseReportData getSpec() {
        return spec;
    }

    public void putHeader(String k, String v) {
        this.headers.put(k, v);
    }
}
