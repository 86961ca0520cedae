package com.cmic.gen.sdk.request;

import org.json.JSONObject;

/**
 * Receives the result of a request that the request manager ran: its code, its description and the
 * result object.
 */
public interface ResponseCallback {
    void onResponse(String code, String desc, JSONObject result);
}
