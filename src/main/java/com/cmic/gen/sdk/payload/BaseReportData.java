package com.cmic.gen.sdk.payload;

import com.cmic.gen.sdk.util.DigestUtil;

import org.json.JSONObject;

/**
 * The body of a sign-in request or report: its JSON, the text that its signature covers, the value
 * that identifies it and the carrier it is meant for.
 */
public abstract class BaseReportData {
    public abstract JSONObject toJson();

    public String buildSource(String key) {
        return "";
    }

    /** The signature of this body under the given key: the digest of the text that {@link #buildSource} gives. */
    public String encode(String key) {
        return DigestUtil.digestString(buildSource(key));
    }

    public String getIdentifier() {
        return "";
    }

    public String getCarrier() {
        return "";
    }

    public String lookupValue(String propKey) {
        return null;
    }

    public String getThrowableList() {
        return null;
    }
}
