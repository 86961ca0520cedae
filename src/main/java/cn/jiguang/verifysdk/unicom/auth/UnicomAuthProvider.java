/*
 * Adapts the UniAccountHelper SDK to the AuthProvider interface as a lazily created singleton
 * shared across the process. Callers first store appId, appKey and the auth type with
 * setAuthParams or updateAuthParams. Each of mobileAuth, getPhoneInfo and loginAuth then
 * initialises the SDK once and starts an SDK request. When the SDK's listener fires, the JSON
 * reply goes to parseResult. parseResult picks a result code from the success and failure codes of
 * that request's AuthCallback and reports it to the caller's AdapterCallback under the shared tag.
 */
package cn.jiguang.verifysdk.unicom.auth;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import cn.jiguang.verifysdk.auth.AdapterCallback;
import cn.jiguang.verifysdk.auth.AuthProvider;
import cn.jiguang.verifysdk.util.LogUtils;

import com.unicom.xiaowo.account.shield.ResultListener;
import com.unicom.xiaowo.account.shield.UniAccountHelper;

import app.ui.splash.progress.StringDecryptor;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 联通认证提供者，封装联通 SDK 的认证 API。
 */
public class UnicomAuthProvider extends AuthProvider {
    /**
     * Shared by all callers; it stays null if the SDK classes cannot be loaded.
     */
    public static AuthProvider instance;
    /**
     * Set together with the instance and read by initSdk when the SDK is initialised.
     */
    public static Context appContext;
    /**
     * Passed as the first argument of each AdapterCallback.onResult in this class and returned by
     * getTag.
     */
    public static final String tag = AuthProvider.keyParamF;

    public UniAccountHelper helper;
    public String appId;
    public String appKey;
    /**
     * Holds the timeout argument of setAuthParams and updateAuthParams and is passed as the first
     * argument of the SDK's mobileAuth and login calls.
     */
    public int authType;
    /**
     * Set to true by initSdk after the first init; nothing in this class clears it.
     */
    public boolean initialized = false;

    public static AuthProvider getInstance(Context context) {
        // Double-checked, so the lock is taken only until the first successful creation.
        if (instance == null) {
            synchronized (UnicomAuthProvider.class) {
                if (instance == null) {
                    try {
                        UniAccountHelper sdkHelper = UniAccountHelper.getInstance();
                        UnicomAuthProvider provider = new UnicomAuthProvider();
                        provider.helper = sdkHelper;
                        instance = provider;
                        appContext = context.getApplicationContext();
                    } catch (NoClassDefFoundError e) {
                        // Reached when the SDK classes are absent. The instance stays null, so
                        // null is returned and the next call tries again.
                        LogUtils.warn(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                                StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + tag);
                    } catch (Throwable e) {
                        LogUtils.warnWithThrowable(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                                StringDecryptor.decrypt(new byte[]{}, new byte[]{}), e);
                    }
                }
            }
        }
        return instance;
    }

    /**
     * 解析联通 SDK 返回的 JSON 结果，并调用回调。
     */
    private void parseResult(String resultStr, AdapterCallback callback, AuthCallback authCallback) {
        // Without an AuthCallback no codes can be chosen, so the caller's AdapterCallback is not
        // called for this reply.
        if (authCallback == null) {
            LogUtils.error(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                    StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            return;
        }

        // The raw reply is handed over before parsing, so it is seen even when it is not valid
        // JSON.
        authCallback.onResponse(resultStr);

        try {
            JSONObject json = new JSONObject(resultStr);
            // optInt returns -1 when the field is absent or not a number, and -1 never counts as
            // success.
            int code = json.optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), -1);
            String message = json.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            String reqId = json.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));

            JSONObject data = json.optJSONObject(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));

            // These stay null when the data object is missing; optString gives "" for absent
            // fields.
            String token = null;
            String phoneNumber = null;
            if (data != null) {
                phoneNumber = data.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                token = data.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            }

            int rCode;
            // Success needs both code 0 and a non-empty phone number, so a reply with code 0 but
            // no data falls through to the message checks. From there the message decides between
            // the fixed codes 2017 and 6006 and the request's failure code, for example 2001 for
            // mobileAuth.
            if (code == 0 && !TextUtils.isEmpty(phoneNumber)) {
                rCode = authCallback.getSuccessCode();
            } else if (!TextUtils.isEmpty(message)) {
                if (message.contains(StringDecryptor.decrypt(new byte[]{}, new byte[]{})) ||
                        message.contains(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))) {
                    rCode = 2017;
                } else if (message.contains(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))) {
                    rCode = 6006;
                } else {
                    rCode = authCallback.getFailureCode();
                }
            } else {
                rCode = authCallback.getFailureCode();
            }

            // onSuccess runs only on this path and only after the result has been reported. Each
            // AuthCallback in this class leaves it empty.
            callback.onResult(tag, resultStr, rCode, null, code, message, phoneNumber, token, reqId, null);
            authCallback.onSuccess();
        } catch (JSONException e) {
            // Reached when the reply is not a JSON object. The caller still gets one onResult,
            // with code -1, the parser's message and empty strings.
            authCallback.onError(e);
            int rCode = authCallback.getFailureCode();
            callback.onResult(tag, resultStr, rCode, "", -1, e.getMessage(), "", "", "", null);
        }
    }

    /**
     * 初始化联通 SDK（确保仅初始化一次）。
     */
    private void initSdk() {
        LogUtils.debug(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + initialized);
        // updateAuthParams does not reset this flag, so appId and appKey changed after the first
        // request are not passed to init again.
        if (!initialized) {
            // Reads appContext from getInstance and appId and appKey from setAuthParams, so both
            // must have run before any request.
            UniAccountHelper.getInstance().init(appContext, appId, appKey);
            // The key is logged only as "******", or as null when it is unset.
            LogUtils.warn(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                    StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + appId + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + (appKey == null ? null : "******"));
            initialized = true;
        }
    }

    @Override
    public Object invokeAction(int action, Object param) {
        // The param must be a Boolean; a null param fails on unboxing. The action is forwarded to
        // the superclass in every case.
        if (AuthProvider.ACTION_SET_DEBUG == action) {
            helper.setLogEnable((Boolean) param);
        }
        return super.invokeAction(action, param);
    }

    @Override
    public void mobileAuth(final AdapterCallback callback) {
        LogUtils.debug(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + appId + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + (appKey == null ? null : "******"));
        initSdk();
        // The result arrives only through this listener, so parseResult runs whenever, and on
        // whatever thread, the SDK calls onResult.
        helper.mobileAuth(authType, new ResultListener() {
            @Override
            public void onResult(String s) {
                parseResult(s, callback, new AuthCallback() {
                    @Override
                    public void onSuccess() {
                    }

                    @Override
                    public void onError(Exception e) {
                        LogUtils.error(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                                StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + e);
                    }

                    @Override
                    public void onResponse(String response) {
                        LogUtils.debug(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                                StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + response);
                    }

                    @Override
                    public int getSuccessCode() {
                        // mobileAuth reports 2000 on success and 2001 as its failure code.
                        return 2000;
                    }

                    @Override
                    public int getFailureCode() {
                        return 2001;
                    }
                });
            }
        });
    }

    @Override
    public void setAuthParams(String appId, String appKey, int timeout, Bundle extra) {
        this.appId = appId;
        this.appKey = appKey;
        // The timeout value is kept as authType and used by the next request. Nothing is sent to
        // the SDK until initSdk runs.
        this.authType = timeout;
    }

    @Override
    public String getTag() {
        return tag;
    }

    @Override
    public void getPhoneInfo(final AdapterCallback callback) {
        LogUtils.debug(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + appId + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + (appKey == null ? null : "******"));
        initSdk();
        // getPhoneInfo and loginAuth both call helper.login and differ only in their result codes:
        // 7000 and 7001 here, 6000 and 6001 in loginAuth.
        helper.login(authType, new ResultListener() {
            @Override
            public void onResult(String s) {
                parseResult(s, callback, new AuthCallback() {
                    @Override
                    public void onSuccess() {

                    }

                    @Override
                    public void onError(Exception e) {
                        LogUtils.error(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                                StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + e.getMessage());
                    }

                    @Override
                    public void onResponse(String response) {
                        LogUtils.debug(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                                StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + response);
                    }

                    @Override
                    public int getSuccessCode() {
                        return 7000;
                    }

                    @Override
                    public int getFailureCode() {
                        return 7001;
                    }
                });
            }
        });
    }

    @Override
    public void updateAuthParams(String appId, String appKey, int timeout, Bundle extra) {
        this.appId = appId;
        this.appKey = appKey;
        // Overwrites the same fields as setAuthParams and leaves initialized as it is.
        this.authType = timeout;
    }

    @Override
    public void loginAuth(final AdapterCallback callback) {
        LogUtils.debug(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + appId + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + (appKey == null ? null : "******"));
        initSdk();
        // The request is started only after initSdk, so the first call of any request method is
        // the one that initialises the SDK.
        helper.login(authType, new ResultListener() {
            @Override
            public void onResult(String s) {
                parseResult(s, callback, new AuthCallback() {
                    @Override
                    public void onSuccess() {

                    }

                    @Override
                    public void onError(Exception e) {
                        LogUtils.error(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                                StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + e.getMessage());
                    }

                    @Override
                    public void onResponse(String response) {
                        LogUtils.debug(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                                StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + response);
                    }

                    @Override
                    public int getSuccessCode() {
                        return 6000;
                    }

                    @Override
                    public int getFailureCode() {
                        return 6001;
                    }
                });
            }
        });
    }
}
