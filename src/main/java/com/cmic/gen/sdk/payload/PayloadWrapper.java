/*
 * Builds a two-level JSON report from a SignInfo and a JsonBlock. toJson copies five SignInfo
 * values into one nested object and puts the JsonBlock's JSONObject into a second nested object.
 * Both are then attached to the root under decrypted keys. getIdentifier needs setSignInfo to have
 * been called, and toJson also needs setHeader, because neither reference is checked for null.
 */
package com.cmic.gen.sdk.payload;

import app.ui.splash.progress.StringDecryptor;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 签名信息与头部数据的封装类
 */
public class PayloadWrapper extends BaseReportData {

    /** 签名信息 */
    public SignInfo signInfo;

    /** 头部数据 */
    public JsonBlock header;

    @Override
    public String getIdentifier() {
        // Gives the same value as signInfo.getIdentifier(): both read the signature field.
        return SignInfo.extractSignature(signInfo);
    }

    public void setHeader(JsonBlock header) {
        this.header = header;
    }

    public void setSignInfo(SignInfo signInfo) {
        this.signInfo = signInfo;
    }

    @Override
    public String buildSource(String appKey) {
        return null;
    }

    @Override
    public JSONObject toJson() {
        JSONObject root = new JSONObject();
        JSONObject appInfo = new JSONObject();
        JSONObject envInfo = new JSONObject();
        try {
            // The order is sessionId, token, nonce, the signature via getIdentifier, then version.
            // A null signInfo throws NullPointerException, which the JSONException handler does
            // not catch.
            appInfo.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), signInfo.getSessionId());
            appInfo.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), signInfo.getToken());
            appInfo.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), signInfo.getNonce());
            appInfo.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), signInfo.getIdentifier());
            appInfo.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), signInfo.getVersion());
            // appInfo is attached only after its five puts succeed. If a put throws, the remaining
            // steps are skipped and root comes back partly filled.
            root.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), appInfo);
            // A null header throws NullPointerException here, after appInfo is already in root.
            envInfo.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), header.getJson());
            root.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), envInfo);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return root;
    }

    /** JSON块（内部类） */
    public static class JsonBlock {

        /** JSON对象 */
        public JSONObject json;

        public JSONObject getJson() {
            return json;
        }

        public void setJson(JSONObject json) {
            this.json = json;
        }
    }

    /** 签名信息（内部类） */
    public static class SignInfo extends BaseReportData {

        /** 会话ID */
        public String sessionId;

        /** 令牌 */
        public String token;

        /** 随机数 */
        public String nonce;

        /** 签名 */
        public String signature;

        /** 版本号 */
        public String version;

        /**
         * 提取签名
         * @param info 签名信息对象
         * @return 签名字符串
         */
        public static String extractSignature(SignInfo info) {
            // Reads the field directly, so a null info throws NullPointerException.
            return info.signature;
        }

        @Override
        public String getIdentifier() {
            return signature;
        }

        @Override
        public String buildSource(String appKey) {
            // Joins version, signature, nonce and token with a decrypted suffix. sessionId is not
            // included and appKey is ignored.
            return version + signature + nonce + token + StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        }

        @Override
        public JSONObject toJson() {
            // Returns null, so a SignInfo is serialized only through PayloadWrapper.toJson.
            return null;
        }

        public void setVersion(String version) {
            this.version = version;
        }

        public String getVersion() {
            return version;
        }

        public void setSignature(String signature) {
            this.signature = signature;
        }

        public String getSessionId() {
            return sessionId;
        }

        public void setSessionId(String sessionId) {
            this.sessionId = sessionId;
        }

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public String getNonce() {
            return nonce;
        }

        public void setNonce(String nonce) {
            this.nonce = nonce;
        }
    }
}
