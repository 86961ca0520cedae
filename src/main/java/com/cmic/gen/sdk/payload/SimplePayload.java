/*
 * Holds type, value and label, fixed at construction, plus a mutable suffix and extra. toJson
 * writes value, label, extra and suffix under decrypted keys. getIdentifier returns type, which is
 * not written to the JSON. buildSource returns null.
 */
package com.cmic.gen.sdk.payload;

import app.ui.splash.progress.StringDecryptor;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 简单负载类
 */
public class SimplePayload extends BaseReportData {

    /** 类型 */
    public final String type;

    /** 值 */
    public final String value;

    /** 标签 */
    public final String label;

    /** 后缀 */
    public String suffix = StringDecryptor.decrypt(new byte[]{}, new byte[]{});

    /** 额外信息 */
    public String extra;

    public SimplePayload(String type, String value, String label) {
        this.type = type;
        this.value = value;
        this.label = label;
    }

    @Override
    public String getIdentifier() {
        // type is final and set only by the constructor, so the identifier never changes after
        // construction.
        return type;
    }

    @Override
    public String buildSource(String appKey) {
        return null;
    }

    @Override
    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            json.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), value);
            json.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), label);
            // extra has no default, so unless setExtra is called, put receives null and org.json
            // leaves that key out.
            json.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), extra);
            // suffix starts as a decrypted default and keeps it unless setSuffix replaces it.
            json.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), suffix);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    public void setSuffix(String suffix) {
        this.suffix = suffix;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }
}
