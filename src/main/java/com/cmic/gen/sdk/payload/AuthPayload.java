/*
 * Holds one authentication record in public string fields and turns it into the two outputs of the
 * shared report base type. buildSource joins version, prefix and token, in that order, with a
 * decrypted suffix and ignores its appKey argument. toJson writes each field under a decrypted
 * key, and getIdentifier returns token.
 */
package com.cmic.gen.sdk.payload;

import app.ui.splash.progress.StringDecryptor;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 认证负载类
 */
public class AuthPayload extends BaseReportData {

    /** 版本号 */
    public String version;

    /** 随机数 */
    public String nonce;

    /** 时间戳 */
    public String timestamp;

    /** 签名 */
    public String signature;

    /** 前缀 */
    public String prefix;

    /** 令牌 */
    public String token;

    /** 额外信息 */
    public String extra;

    @Override
    public String getIdentifier() {
        return token;
    }

    @Override
    public String buildSource(String appKey) {
        // The appKey argument is not used. Swapping the order of the fields changes the result
        // even when the values are the same. A null field becomes the text "null" through Java
        // string concatenation.
        return version + prefix + token + StringDecryptor.decrypt(new byte[]{}, new byte[]{});
    }

    @Override
    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            // org.json removes a key when put receives a null value, so any field left unset is
            // missing from the object rather than stored as null.
            json.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), version);
            json.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), nonce);
            json.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), timestamp);
            json.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), signature);
            json.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), prefix);
            json.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), token);
            // The seventh entry always holds an empty string, not a field value.
            json.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), "");
            json.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), extra);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public void setNonce(String nonce) {
        this.nonce = nonce;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public void setPrefix(String prefix) {
        this.prefix = prefix;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }
}
