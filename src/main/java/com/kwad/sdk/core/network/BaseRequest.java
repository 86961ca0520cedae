package com.kwad.sdk.core.network;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * A request to the ad server: its address, JSON body and headers.
 */
public abstract class BaseRequest {
    protected final JSONObject mBodyParams = new JSONObject();
    protected final Map<String, String> mHeader = new HashMap<>();

    public BaseRequest() {
        buildBaseHeader();
        buildBaseBody();
    }

    public abstract String getUrl();

    public void buildBaseBody() {
    }

    public void buildBaseHeader() {
    }

    public void putBody(String key, Object value) {
        try {
            mBodyParams.put(key, value);
        } catch (JSONException ignored) {
        }
    }

    public void putBody(String key, long value) {
        putBody(key, (Object) value);
    }

    public void putBody(String key, int value) {
        putBody(key, (Object) value);
    }

    public void addHeader(String key, String value) {
        mHeader.put(key, value);
    }

    public JSONObject getBody() {
        return mBodyParams;
    }

    public Map<String, String> getHeader() {
        return mHeader;
    }
}
