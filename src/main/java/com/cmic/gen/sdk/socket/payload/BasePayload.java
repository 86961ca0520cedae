package com.cmic.gen.sdk.socket.payload;

import com.cmic.gen.sdk.payload.BaseReportData;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The body of the request that follows a redirect: it carries on the value that identifies the first request.
 */
public class BasePayload extends BaseReportData {
    public final String value;

    public BasePayload(String value) {
        this.value = value;
    }

    @Override
    public String getIdentifier() {
        return value;
    }

    @Override
    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            json.put("value", value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }
}
