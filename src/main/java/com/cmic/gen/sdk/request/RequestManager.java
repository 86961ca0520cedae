/*
 * Builds three kinds of network request from values kept in a PreferenceStore and its SdkConfig,
 * then sends each through one dispatch path. requestAuth chooses between a plain BaseRequest built
 * from ExtendedParams and a TokenRequest wrapping an EncryptedPayload, while requestWithJson and
 * requestWithFlag each build a single BaseRequest. dispatch wires a fresh NetworkAwareHandler,
 * ChainedRequestHandler and HttpRequestExecutor chain, stamps the start time, and turns the
 * outcome into callback.onResponse with a result code, a description and a JSON object. The store
 * is read for inputs and written with flags and timing statistics along the way.
 */
package com.cmic.gen.sdk.request;

import android.os.SystemClock;

import com.cmic.gen.sdk.ConstantTable;
import com.cmic.gen.sdk.PreferenceStore;
import com.cmic.gen.sdk.auth.AuthUtil;
import com.cmic.gen.sdk.config.SdkConfig;
import com.cmic.gen.sdk.request.handler.ChainedRequestHandler;
import com.cmic.gen.sdk.request.handler.HttpRequestExecutor;
import com.cmic.gen.sdk.request.handler.NetworkAwareHandler;
import com.cmic.gen.sdk.payload.AuthPayload;
import com.cmic.gen.sdk.payload.EncryptedPayload;
import com.cmic.gen.sdk.payload.ExtendedParams;
import com.cmic.gen.sdk.payload.PayloadWrapper;
import com.cmic.gen.sdk.error.ErrorCode;
import com.cmic.gen.sdk.error.HttpResponse2;
import com.cmic.gen.sdk.util.CommonUtils;
import com.cmic.gen.sdk.util.DateUtil;
import com.cmic.gen.sdk.util.DebugLog;
import com.cmic.gen.sdk.util.DeviceInfo;
import com.cmic.gen.sdk.util.PrefsHelper;
import com.cmic.gen.sdk.util.RsaEncryptor;

import app.ui.splash.progress.StringDecryptor;

import org.json.JSONObject;

/**
 * RequestManager
 * - 职责：构造网络请求并交由处理链执行
 */
public class RequestManager {

    public static RequestManager instance;

    /**
     * Lazy singleton: the null check is repeated inside the class lock so two threads racing past
     * the first check still create only one instance.
     */
    public static RequestManager getInstance() {
        if (instance == null) {
            synchronized (RequestManager.class) {
                if (instance == null) {
                    instance = new RequestManager();
                }
            }
        }
        return instance;
    }

    /**
     * 构造请求参数并发送请求（主流程）
     */
    public void requestAuth(final PreferenceStore store, final ResponseCallback callback) {
        // Read once and reused below, both as the network type string sent in the params and to
        // set the finished flag in the encrypted branch.
        int networkType = store.getInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));

        // 构造 ExtendedParams
        ExtendedParams params = new ExtendedParams();
        // appId, appKey, client type and channel are fixed strings, while phone, nonce, locale and
        // scene come from the store.
        params.setAppId(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        params.setAppKey(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        params.setPhone(store.getString(StringDecryptor.decrypt(new byte[]{}, new byte[]{})));
        params.setNonce(store.getString(StringDecryptor.decrypt(new byte[]{}, new byte[]{})));
        params.setNetworkType("" + networkType);
        params.setBrand(DeviceInfo.getBrand());
        params.setModel(DeviceInfo.getModel());
        params.setOsVersion(DeviceInfo.getOsVersion());
        params.setClientType(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        params.setChannel(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        // Device id and timestamp are produced anew on each call rather than read from the store.
        params.setDeviceId(CommonUtils.uuidWithTextRemoved());
        params.setTimestamp(DateUtil.currentTimeString());
        params.setLocale(store.getString(StringDecryptor.decrypt(new byte[]{}, new byte[]{})));
        params.setScene(store.getString(StringDecryptor.decrypt(new byte[]{}, new byte[]{})));
        params.setMessage(PrefsHelper.getString4(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), ""));

        // sessionTag takes the first fixed value only when the stored int is not 3 and the stored
        // flag is false; otherwise it takes the second.
        if (store.getInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{})) != 3
                && !store.getBoolean(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), false)) {
            params.setReserved2(store.getString(StringDecryptor.decrypt(new byte[]{}, new byte[]{})));
            // reserved2 ends up holding one of two fixed strings, chosen by whether another stored
            // int equals 1.
            params.setReserved2(store.getInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{})) == 1
                    ? StringDecryptor.decrypt(new byte[]{}, new byte[]{})
                    : StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            params.setSessionTag(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        } else {
            params.setSessionTag(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }

        CommonUtils.saveValue(store, StringDecryptor.decrypt(new byte[]{}, new byte[]{}));

        // 构造请求对象：普通请求或加密请求
        BaseRequest request;
        SdkConfig cfg = store.getConfig();
        // The plain path runs if either stored flag is true or the stored int equals 1; only when
        // all three tests fail does the encrypted TokenRequest path run. Example: flag false, int
        // 2, flag false leads to the encrypted branch.
        if (store.getBoolean(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), false)
                || (store.getInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{})) == 1
                || store.getBoolean(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), false))) {
            params.setReserved1(store.getString(StringDecryptor.decrypt(new byte[]{}, new byte[]{})));
            params.setUserAgent(params.encode(store.getString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))));
            String url = StringDecryptor.decrypt(new byte[]{}, new byte[]{}) +
                    cfg.getToken() +
                    StringDecryptor.decrypt(new byte[]{}, new byte[]{});
            // The same ExtendedParams object is passed as spec, so content is serialized from
            // params exactly as they stand at this point.
            request = new BaseRequest(url, params, StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                    store.getString(StringDecryptor.decrypt(new byte[]{}, new byte[]{})));
            request.putHeader(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                    StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        } else {
            // The payload starts unencrypted, and BaseRequest's constructor serializes content
            // from it in that state; TokenRequest.buildRequest later flips the flag and
            // re-serializes.
            EncryptedPayload encPayload = new EncryptedPayload();
            // The primary bytes serve twice: as the payload key here and, RSA-encrypted, as the iv
            // below.
            encPayload.setKey(store.getBytes(ConstantTable.Defaults.primary));
            encPayload.setData(store.getBytes(ConstantTable.Defaults.secondary));
            encPayload.setParams(params);
            encPayload.setEncrypted(false);

            // Config flags are copied into the store here, so later readers of those store keys
            // see the current SdkConfig values.
            store.putBoolean(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), cfg.isLogEnabled());
            store.putBoolean(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), cfg.isSecureEnabled());
            String authUrl = StringDecryptor.decrypt(new byte[]{}, new byte[]{}) +
                    cfg.getAccountId() +
                    StringDecryptor.decrypt(new byte[]{}, new byte[]{});
            String iv;
            // Chooses how the RSA-encrypted primary bytes are rendered: Base64, with an error log
            // and a payload tag, when the stored flag is true, and hex otherwise.
            if (store.getBoolean(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), false)) {
                DebugLog.logError(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                        StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                encPayload.setTag(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                iv = RsaEncryptor.getInstance().encryptBase64(store.getBytes(ConstantTable.Defaults.primary));
            } else {
                iv = RsaEncryptor.getInstance().encryptHex(store.getBytes(ConstantTable.Defaults.primary));
            }
            encPayload.setIv(iv);

            request = new TokenRequest(authUrl, encPayload,
                    StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                    store.getString(StringDecryptor.decrypt(new byte[]{}, new byte[]{})));
            request.putHeader(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                    StringDecryptor.decrypt(new byte[]{}, new byte[]{}));

            // 按网络类型设置标记
            if (networkType == 3) {
                // Only networkType 3 marks the request finished and stores true; any other value
                // clears both, so a true left by an earlier call is reset.
                request.setFinished(true);
                store.putBoolean(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), true);
            } else {
                request.setFinished(false);
                store.putBoolean(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), false);
            }
        }

        // common headers
        request.putHeader(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                StringDecryptor.decrypt(new byte[]{}, new byte[]{}));

        // 统一分发
        dispatch(request, callback, store);
    }

    /**
     * 以 JSON 内容构造请求，复用 dispatch 调度逻辑
     */
    public void requestWithJson(JSONObject json, final PreferenceStore store, final ResponseCallback callback) {
        // Wraps the caller's JSON in a header block alongside sign info built from a fresh uuid
        // token, the current time string and a stored signature, then posts to a URL built around
        // the config endpoint.
        PayloadWrapper wrapper = new PayloadWrapper();

        PayloadWrapper.JsonBlock header = new PayloadWrapper.JsonBlock();
        PayloadWrapper.SignInfo sign = new PayloadWrapper.SignInfo();

        sign.setToken(CommonUtils.uuidWithTextRemoved());
        sign.setNonce(DateUtil.currentTimeString());
        sign.setVersion(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        // The default empty string applies when the store has no value for this key.
        sign.setSignature(store.getString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), ""));

        String secretId = "";
        sign.setSessionId(sign.encode(secretId));

        header.setJson(json);
        wrapper.setHeader(header);
        wrapper.setSignInfo(sign);

        SdkConfig cfg = store.getConfig();
        String url = StringDecryptor.decrypt(new byte[]{}, new byte[]{}) +
                cfg.getEndpoint() +
                StringDecryptor.decrypt(new byte[]{}, new byte[]{});

        // No extra headers are added here, so only the constructor's fixed headers go out with
        // this request.
        BaseRequest req = new BaseRequest(url, wrapper,
                StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                store.getString(StringDecryptor.decrypt(new byte[]{}, new byte[]{})));

        dispatch(req, callback, store);
    }

    /**
     * 按 flag 选择签名值构造请求
     */
    public void requestWithFlag(boolean flag, final PreferenceStore store, final ResponseCallback callback) {
        AuthPayload authModel = new AuthPayload();

        authModel.setVersion(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        authModel.setNonce(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        authModel.setTimestamp(PrefsHelper.getString4(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), ""));
        // The flag only selects between two fixed signature strings; everything else in the
        // payload is the same either way.
        authModel.setSignature(flag ?
                StringDecryptor.decrypt(new byte[]{}, new byte[]{}) :
                StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        authModel.setPrefix(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));

        String sourceId = store.getString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        authModel.setToken(sourceId);
        authModel.setExtra(authModel.encode(StringDecryptor.decrypt(new byte[]{}, new byte[]{})));

        SdkConfig cfg = store.getConfig();
        String url = StringDecryptor.decrypt(new byte[]{}, new byte[]{}) +
                cfg.getSecret() +
                StringDecryptor.decrypt(new byte[]{}, new byte[]{});

        BaseRequest req = new BaseRequest(url, authModel,
                StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                store.getString(StringDecryptor.decrypt(new byte[]{}, new byte[]{})));

        dispatch(req, callback, store);
    }

    /**
     * 内部统一分发：把 BaseRequest 交给 handler 链执行并回调
     */
    private void dispatch(final BaseRequest request, final ResponseCallback callback, final PreferenceStore store) {
        // Build handler chain: Auth -> Chained -> HTTP
        NetworkAwareHandler auth = new NetworkAwareHandler();
        // Each call builds its own three handlers, so no handler instance is shared between
        // requests; the order is NetworkAwareHandler, then ChainedRequestHandler, then
        // HttpRequestExecutor.
        ChainedRequestHandler chain = new ChainedRequestHandler();
        HttpRequestExecutor http = new HttpRequestExecutor();

        // The wiring has to be complete before execute runs on the head handler, or the request
        // would not reach the HTTP executor.
        auth.setNext(chain);
        chain.setNext(http);

        // 记录开始时间（用于统计）
        request.setStartTime(SystemClock.elapsedRealtime());

        // Kick off
        auth.execute(request, new com.cmic.gen.sdk.error.ResponseCallback() {
            @Override
            public void onFailure(ErrorCode error) {
                // Requests for which needsAuth is false get no callback at all, on failure here
                // and likewise on success below.
                if (request.needsAuth()) {
                    if (!request.getUrl().contains(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))) {
                        // Elapsed time since dispatch, taken from the monotonic clock; for
                        // example, start 10000 ms and failure at 10350 ms stores "350". This is
                        // skipped for URLs containing a fixed substring.
                        long duration = SystemClock.elapsedRealtime() - request.getStartTime();
                        CommonUtils.saveValueAppended(store, String.valueOf(duration));
                    }

                    // The error code is recorded in the store before the caller hears about it.
                    CommonUtils.saveValueCumulative(store, String.valueOf(error.getCode()));

                    JSONObject out = AuthUtil.buildResult(String.valueOf(error.getCode()), error.getMessage());

                    callback.onResponse(String.valueOf(error.getCode()), error.getMessage(), out);
                }
            }

            @Override
            public void onSuccess(HttpResponse2 response) {
                if (request.needsAuth()) {
                    try {
                        // 处理统计指标
                        if (!request.getUrl().contains(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))) {
                            long duration = SystemClock.elapsedRealtime() - request.getStartTime();
                            CommonUtils.saveValueAppended(store, String.valueOf(duration));
                        }

                        // Any exception from here on, including a bad body or a missing code key,
                        // is routed to onFailure with code 102223.
                        JSONObject obj = new JSONObject(response.getBody());

                        // The result code may sit under either of two keys; the first is used when
                        // present, otherwise getString on the second throws if that key is absent
                        // too.
                        String codeKey = obj.has(StringDecryptor.decrypt(new byte[]{}, new byte[]{})) ?
                                StringDecryptor.decrypt(new byte[]{}, new byte[]{}) :
                                StringDecryptor.decrypt(new byte[]{}, new byte[]{});
                        String resultCode = obj.getString(codeKey);

                        CommonUtils.saveValueCumulative(store, resultCode);

                        // 构造返回给上层的回调参数
                        String resultDesc = obj.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                        // The whole parsed response, not a subset, goes upward as the result
                        // object, and resultDesc is empty when its key is missing because
                        // optString is used.
                        JSONObject out = obj;
                        callback.onResponse(resultCode, resultDesc, out);
                    } catch (Exception e) {
                        e.printStackTrace();
                        // Reuses this callback's failure path, so parse errors reach the caller as
                        // an error code with a result object from AuthUtil.buildResult.
                        onFailure(ErrorCode.fromCode(102223));
                    }
                }
            }
        }, store);
    }
}
