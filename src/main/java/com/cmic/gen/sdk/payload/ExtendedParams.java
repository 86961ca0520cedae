/*
 * Concrete RequestParams that adds two reserved strings and defines three text forms of the
 * parameter set. buildSource joins a subset of the fields and the caller's key with no separators.
 * toJson maps 26 fields to decrypted keys. toString joins the same 26 fields with a decrypted
 * separator between each pair, and EncryptedPayload passes that string to AesUtils.encrypt.
 * Setters that go through nullToEmpty keep their fields non-null, so those fields never show up as
 * "null" in any of these outputs.
 */
package com.cmic.gen.sdk.payload;

import app.ui.splash.progress.StringDecryptor;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 扩展参数类（继承自RequestParams）
 */
public class ExtendedParams extends RequestParams {

    /** 保留字段1 */
    public String reserved1 = "";

    /** 保留字段2 */
    public String reserved2 = "";

    @Override
    public void setMessage(String message) {
        // Unlike the base setter, which stores its argument as given, this routes through
        // nullToEmpty, so message can no longer become null here.
        super.setMessage(nullToEmpty(message));
    }

    @Override
    public String buildSource(String key) {
        // Leaves out appId, clientType, deviceId and userAgent, and places the key argument
        // between carrier and region. Because there are no separators, the order is part of the
        // result. sessionTag and extraInfo are set without nullToEmpty, so a null passed to their
        // setters appears here as "null".
        return appKey + phone + token + nonce + timestamp + sign + callbackUrl + redirectUrl + sessionId + networkType + carrier + key + region + locale + channel + scene + bizId + requestId + message + reserved1 + reserved2 + sessionTag + extraInfo;
    }

    @Override
    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            // Keys are decrypted again on every call. If sessionTag or extraInfo is null, org.json
            // drops that key instead of storing a null.
            json.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), appId);
            json.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), appKey);
            json.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), phone);
            json.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), token);
            json.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), nonce);
            json.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), timestamp);
            json.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), sign);
            json.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), callbackUrl);
            json.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), redirectUrl);
            json.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), sessionId);
            json.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), clientType);
            json.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), deviceId);
            json.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), networkType);
            json.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), carrier);
            json.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), region);
            json.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), userAgent);
            json.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), locale);
            json.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), channel);
            json.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), scene);
            json.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), bizId);
            json.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), requestId);
            json.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), message);
            json.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), reserved1);
            json.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), reserved2);
            json.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), sessionTag);
            json.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), extraInfo);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    @Override
    public String toString() {
        // The fields appear in the same order as in toJson, with one separator between each pair:
        // 26 values and 25 separators. For example, appId "1" and appKey "2" begin the string as
        // "1", the separator, then "2".
        return appId + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + appKey
                + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + phone
                + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + token
                + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + nonce
                + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + timestamp
                + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + sign
                + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + callbackUrl
                + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + redirectUrl
                + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + sessionId
                + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + clientType
                + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + deviceId
                + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + networkType
                + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + carrier
                + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + region
                + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + userAgent
                + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + locale
                + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + channel
                + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + scene
                + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + bizId
                + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + requestId
                + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + message
                + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + reserved1
                + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + reserved2
                + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + sessionTag
                + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + extraInfo;
    }

    public void setReserved1(String reserved1) {
        // nullToEmpty keeps the reserved fields at "" instead of null, matching their defaults.
        this.reserved1 = nullToEmpty(reserved1);
    }

    public void setReserved2(String reserved2) {
        this.reserved2 = nullToEmpty(reserved2);
    }
}
