/*
 * Runs phone-number pre-login and mobile token verification for the CtAuth operator SDK behind the
 * AuthProvider contract, turning each operator result into the verify SDK's own status codes.
 * obtain builds one shared instance. setAuthParams must run before getPhoneInfo, whose listener
 * caches number, token and carrier. loginAuth then reads those cached values once and clears them.
 * updateAuthParams supplies the credentials that mobileAuth hands to the NetworkVerifier helper,
 * which reports through an AuthCallback mapped the same way as pre-login results.
 */
package cn.jiguang.verifysdk.network.verify;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import cn.com.chinatelecom.account.api.CtAuth;
import cn.com.chinatelecom.account.api.CtSetting;
import cn.com.chinatelecom.account.api.ResultListener;
import cn.com.chinatelecom.account.api.TraceLogger;
import cn.jiguang.verifysdk.auth.AdapterCallback;
import cn.jiguang.verifysdk.auth.AuthProvider;
import cn.jiguang.verifysdk.crypto.rsa.AuthCallback;
import cn.jiguang.verifysdk.util.LogUtils;

import app.ui.splash.progress.StringDecryptor;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class CtAuthProvider extends AuthProvider {

    public static final String tag = AuthProvider.keyParamE;

    public static Context appContext;
    /**
     * Operator result codes that both result mappings report as 2017 instead of a plain failure.
     * contains compares each boxed Integer by equality, so -20005 matches.
     */
    public static final List<Integer> retryErrorCodes = new ArrayList<Integer>() {
        {
            add(-6);
            add(-20005);
            add(-20006);
        }
    };

    public int authType;
    public NetworkVerifier helper;
    public String appId;
    public String appKey;
    /**
     * number, token and carrier are written by the pre-login listener and cleared by loginAuth, so
     * one pre-login result feeds at most one login.
     */
    public String number;
    public String token;
    public String carrier;

    // 电信 SDK 核心类
    public CtAuth sdk;

    /**
     * Double-checked creation of the shared instance. If the CtAuth classes cannot be loaded, the
     * NoClassDefFoundError is logged, instance stays null and null is returned. A later call tries
     * again. Only the application context is kept in the static field.
     */
    public static AuthProvider obtain(Context context) {
        if (instance == null) {
            synchronized (CtAuthProvider.class) {
                if (instance == null) {
                    try {
                        CtAuth _ct = CtAuth.getInstance();
                        NetworkVerifier verifier = NetworkVerifier.getInstance();
                        CtAuthProvider mgr = new CtAuthProvider();
                        mgr.helper = verifier;
                        mgr.sdk = _ct;
                        appContext = context.getApplicationContext();
                        instance = mgr;
                    } catch (NoClassDefFoundError e) {
                        LogUtils.debug(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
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

    public static AuthProvider instance;

    public String preLoginAppId;
    public String preLoginAppKey;
    public int preLoginType;

    @Override
    public void setAuthParams(String appid, String appKey, int timeout, Bundle bundle) {
        this.preLoginAppId = appid;
        this.preLoginAppKey = appKey;
        this.preLoginType = timeout;
    }

    @Override
    public String getTag() {
        return tag;
    }

    @Override
    public void getPhoneInfo(final AdapterCallback callback) {
        LogUtils.debug(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + preLoginAppId
                        + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + preLoginAppKey);
        // The SDK is initialised again on every pre-login call, with the current pre-login
        // credentials. Its trace output is forwarded to LogUtils, and warn appends the throwable's
        // message.
        sdk.init(appContext, this.preLoginAppId, this.preLoginAppKey, new TraceLogger() {
            @Override
            public void debug(String tag, String msg) {
                LogUtils.debug(tag, msg);
            }

            @Override
            public void info(String tag, String msg) {
                LogUtils.info(tag, msg);
            }

            @Override
            public void warn(String tag, String msg, Throwable tr) {
                LogUtils.warn2(tag, msg + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + tr.getMessage());
            }
        });
        // Builds the request settings with 10,000, 10,000 and 20,000 as its three limits.
        CtSetting setting = new CtSetting(10 * 1000, 10 * 1000, 20 * 1000);
        ResultListener listener = new ResultListener() {
            @Override
            public void onResult(String responseStr) {
                try {
                    LogUtils.debug(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                            StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + responseStr);
                    JSONObject _json = new JSONObject(responseStr);

                    // A missing key gives 0 from optInt and "" from optString, so a bare {}
                    // response falls through to code 7001.
                    int resultCode = _json.optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                    String resultMessage = _json.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                    JSONObject payload = _json.optJSONObject(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));

                    String numberValue = null;
                    String extraValue = null;
                    String tokenValue = null;
                    String carrierValue = null;
                    int intValue = 0;
                    // Without a payload, the local values stay null and 0. The number, carrier and
                    // token fields then keep whatever an earlier call left in them.
                    if (payload != null) {
                        numberValue = payload.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                        number = numberValue;
                        extraValue = payload.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                        carrierValue = payload.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                        carrier = carrierValue;
                        tokenValue = payload.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                        CtAuthProvider.this.token = tokenValue;
                        intValue = payload.optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                        LogUtils.info(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                                StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + intValue);
                    }
                    // Success needs three things: operator code 0, a carrier field equal to the
                    // inherited STATUS_FAILED constant, and a non-empty number.
                    boolean isPreLoginSuccess = resultCode == 0 && STATUS_FAILED.equals(carrierValue) && !TextUtils.isEmpty(numberValue);
                    // Examples: code 0 with a matching carrier and a number gives 7000. Code
                    // -20006 gives 2017, and 30901 gives 6006. Code 0 with an empty number gives
                    // 7001.
                    int code = isPreLoginSuccess ? 7000 : CtAuthProvider.retryErrorCodes.contains(resultCode) ? 2017
                            : resultCode == 30901 ? 6006 : 7001;

                    Bundle extras = new Bundle();
                    // Reads the token field rather than tokenValue, so a response without a
                    // payload passes on the token cached earlier, or null after loginAuth has run.
                    extras.putString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), CtAuthProvider.this.token);
                    callback.onResult(tag, responseStr, code, carrierValue, resultCode, resultMessage, numberValue, extraValue, null, extras);
                } catch (Throwable e) {
                    LogUtils.warn2(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                            StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + e);
                    // Any throw in parsing or mapping is reported as 7001. It carries operator
                    // code -1, the exception message, and empty strings with no extras.
                    callback.onResult(tag, responseStr, 7001, "", -1, e.getMessage(), "", "", "", null);
                }
            }
        };

        // 发起预取号
        sdk.requestPreLogin(setting, listener);
    }

    @Override
    public void loginAuth(AdapterCallback callback) {
        // Copies the cached values before clearing them. The number field is passed in the
        // callback's number position, and the token field goes into the extras.
        String tempLoginToken = number;
        String tempNumber = token;
        String sessionId = carrier;
        // Clearing before reporting makes a second loginAuth call without a new pre-login fail
        // with 6006.
        number = null;
        token = null;
        carrier = null;
        LogUtils.debug(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + appId
                        + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + appKey);
        // Succeeds with 6000 only when both the cached number and the cached token are non-empty.
        // The carrier is passed through as is.
        if (!TextUtils.isEmpty(tempLoginToken) && !TextUtils.isEmpty(tempNumber)) {
            Bundle extras = new Bundle();
            extras.putString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), tempNumber);
            callback.onResult(tag, "", 6000, sessionId, 0, "", tempLoginToken, "", "", extras);
        } else {
            LogUtils.warn2(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                    StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            // A failure still passes along the cached carrier and number, either of which may be
            // null.
            callback.onResult(tag, "", 6006, sessionId, 0, "", tempLoginToken, "", "", null);
        }
    }

    @Override
    public void updateAuthParams(String appId, String appKey, int timeout, Bundle bundle) {
        this.appId = appId;
        this.appKey = appKey;
        this.authType = timeout;
    }

    @Override
    public void mobileAuth(final AdapterCallback callback) {
        LogUtils.debug(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + appId
                        + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + appKey);
        // The helper is initialised again on every call, so updated credentials take effect on the
        // next verification.
        helper.init(appContext, appId, appKey);
        helper.verify(new AuthCallback() {
            @Override
            public void onSuccess(int resultCode, String token, String msg, String carrierValue) {
                LogUtils.debug(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                        StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + resultCode
                                + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + token
                                + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + msg
                                + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + carrierValue);
                // Same rule as pre-login but with token codes. Code 0 with a matching carrier and
                // a token gives 2000, and the retry codes give 2017. 30901 gives 6006, and
                // anything else gives 2001.
                boolean isTokenSuccess = resultCode == 0 && STATUS_FAILED.equals(carrierValue) && !TextUtils.isEmpty(token);
                int code = isTokenSuccess ? 2000 : CtAuthProvider.retryErrorCodes.contains(resultCode) ? 2017
                        : resultCode == 30901 ? 6006 : 2001;
                callback.onResult(tag, "", code, carrierValue, resultCode, msg, token, "", "", null);
            }

            @Override
            public void onError(int code, String msg) {
                LogUtils.debug(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                        StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + code
                                + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + msg);
                // Helper errors always map to 2001 with an empty carrier. The helper's own code is
                // passed as the operator code.
                callback.onResult(tag, "", 2001, "", code, msg, "", "", "", null);
            }
        });
    }
}
