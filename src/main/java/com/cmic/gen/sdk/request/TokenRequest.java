/*
 * Request subclass whose body comes from an EncryptedPayload it keeps a typed reference to.
 * buildRequest refreshes the payload's RequestParams from the store, fills the IP address and
 * bizId only on its first run, marks the payload encrypted and re-serializes content; until it
 * runs, content holds the constructor's unencrypted JSON.
 */
package com.cmic.gen.sdk.request;

import com.cmic.gen.sdk.PreferenceStore;
import com.cmic.gen.sdk.payload.EncryptedPayload;
import com.cmic.gen.sdk.payload.RequestParams;
import com.cmic.gen.sdk.util.DebugLog;
import com.cmic.gen.sdk.util.IpAddressUtil;

import app.ui.splash.progress.StringDecryptor;

/**
 * TokenRequest
 * - 表示一次携带 EncryptedPayload 的请求
 * - 构建时补充 IP 地址 / bizId 等字段并重新生成 content
 */
public class TokenRequest extends BaseRequest {

    public final EncryptedPayload authParams;
    /**
     * Latches after the first buildRequest, so repeated builds keep the IP fields from that first
     * lookup even if the store flags change later.
     */
    public boolean paramsReady = false;

    public TokenRequest(String url, EncryptedPayload payload, String tag, String appId) {
        super(url, payload, tag, appId);
        this.authParams = payload;
    }

    public void buildRequest(PreferenceStore store) {
        // 取出/补充 RequestParams
        RequestParams params = authParams.getParams();
        params.setExtraInfo(store.getString(StringDecryptor.decrypt(new byte[]{}, new byte[]{})));

        DebugLog.logDebug(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                StringDecryptor.decrypt(new byte[]{}, new byte[]{})
                        + store.getString(StringDecryptor.decrypt(new byte[]{}, new byte[]{})));

        // 只在第一次构建时填充 IP 地址/bizId
        if (!paramsReady) {
            String[] ipsMobile = null;
            if (!store.getBoolean(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), false)) {
                // Index 0 feeds the IP address and index 1 the bizId, so the returned array needs
                // at least two entries; one lookup is shared when both flags are false.
                ipsMobile = IpAddressUtil.getIpAddresses(true);
                params.setIpAddress(ipsMobile[0]);
            }

            if (!store.getBoolean(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), false)) {
                if (ipsMobile == null) {
                    ipsMobile = IpAddressUtil.getIpAddresses(true);
                }
                params.setBizId(ipsMobile[1]);
            }
            paramsReady = true;
        }

        // 编码后写入 userAgent 字段
        params.setUserAgent(params.encode(
                store.getString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))
        ));

        // 写回 payload 并重新生成 content
        authParams.setParams(params);
        authParams.setEncrypted(true);
        // Overwrites the content set by BaseRequest's constructor with JSON that now has encrypted
        // set to true.
        content = (authParams.toJson().toString());
    }
}
