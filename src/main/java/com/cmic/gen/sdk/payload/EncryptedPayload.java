/*
 * Wraps a RequestParams object with a tag, an IV, a key and raw data, and writes JSON only when
 * the encrypted flag is set. With the flag set, toJson stores iv, the Base64 form of data, the
 * result of AesUtils.encrypt over key, params.toString() and data, and tag. Otherwise it returns
 * an empty object. getIdentifier and the encrypted toJson path both dereference params, so
 * setParams must be called first.
 */
package com.cmic.gen.sdk.payload;

import android.util.Base64;

import app.ui.splash.progress.StringDecryptor;

import com.cmic.gen.sdk.util.AesUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 加密负载类
 */
public class EncryptedPayload extends BaseReportData {

    /** 标签 */
    public String tag;

    /** 初始化向量 */
    public String iv;

    /** 数据 */
    public byte[] data;

    /** 是否加密 */
    public boolean encrypted = false;

    /** 参数对象 */
    public RequestParams params;

    /** 密钥 */
    public byte[] key;

    @Override
    public String getIdentifier() {
        // Throws NullPointerException if setParams was never called.
        return params.getIdentifier();
    }

    public void setParams(RequestParams params) {
        this.params = params;
    }

    public void setEncrypted(boolean encrypted) {
        this.encrypted = encrypted;
    }

    public void setKey(byte[] key) {
        this.key = key;
    }

    @Override
    public String buildSource(String appKey) {
        return null;
    }

    @Override
    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        // encrypted defaults to false, so without setEncrypted(true) the result is {}.
        if (encrypted) {
            try {
                json.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), iv);
                // Base64.DEFAULT wraps its output with line breaks, so this value can contain
                // newline characters.
                json.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), Base64.encodeToString(data, Base64.DEFAULT));
                // params.toString() supplies the text given to AesUtils.encrypt. For
                // ExtendedParams that is its separator-joined field list, so reordering those
                // fields changes this value.
                json.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), AesUtils.encrypt(key, params.toString(), data));
                json.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), tag);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return json;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setData(byte[] data) {
        this.data = data;
    }

    /**
     * 获取参数对象
     * @return 参数对象
     */
    public RequestParams getParams() {
        return params;
    }

    public void setIv(String iv) {
        this.iv = iv;
    }
}
