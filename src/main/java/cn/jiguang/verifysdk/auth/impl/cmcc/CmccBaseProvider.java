/*
 * Shared base that creates a single instance through a pluggable Factory, wraps a GenAuthnHelper,
 * and turns the helper's JSON results into AdapterCallback.onResult calls with internal result
 * codes. getOrCreate must run first because it assigns authHelper, and setAuthParams or
 * updateAuthParams then supply the key and secret that each request reads. Results from mobileAuth
 * go through handleResult and results from loginAuth go through parseMobileResult. Each parser
 * catches any Throwable and still reports a failure code.
 */
package cn.jiguang.verifysdk.auth.impl.cmcc;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import cn.jiguang.verifysdk.auth.AdapterCallback;
import cn.jiguang.verifysdk.auth.AuthProvider;
import cn.jiguang.verifysdk.util.HashUtils;
import cn.jiguang.verifysdk.util.LogUtils;

import com.cmic.gen.sdk.auth.GenAuthnHelper;

import com.cmic.gen.sdk.auth.ReportConfig;

import app.ui.splash.progress.StringDecryptor;

import org.json.JSONObject;

/**
 * 基础操作
 */
public abstract class CmccBaseProvider extends AuthProvider {
    /**
     * Null until getOrCreate assigns it, so any request method on a provider created another way
     * throws NullPointerException.
     */
    public GenAuthnHelper authHelper;
    /**
     * Must be set before getOrCreate; if it is null, factory.create throws a NullPointerException
     * that the generic catch logs, and getOrCreate returns null.
     */
    public static Factory factory;
    /**
     * Static, so one tag value is shared by every instance and returned by getTag.
     */
    public static String tag = AuthProvider.defaultTag;
    public static AuthProvider instance = null;
    public static Context appContext;
    public String appKey, appSecret;

    public static void setFactory(Factory factory) {
        CmccBaseProvider.factory = factory;
    }

    public interface Factory {
        CmccBaseProvider create(Context context);
    }


    /**
     * Double-checked locking: the outer check lets calls skip the lock once instance is set, and
     * the inner check stops two threads from both building a provider. If creation throws,
     * instance stays null and the next call tries again.
     */
    public static AuthProvider getOrCreate(Context context) {
        if (instance == null) {
            synchronized (CmccBaseProvider.class) {
                if (instance == null) {
                    try {
                        GenAuthnHelper authnHelper = GenAuthnHelper.getInstance(context);
                        CmccBaseProvider provider = factory.create(context);
                        provider.authHelper=authnHelper;
                        appContext = context.getApplicationContext();
                        instance = provider;
                    } catch (NoClassDefFoundError ex) {
                        LogUtils.debug(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + tag);
                    } catch (Throwable throwable) {
                        LogUtils.warnWithThrowable(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}), throwable);
                    }
                }
            }
        }
        return instance;
    }

    @Override
    public Object invokeAction(int action, Object param) {
        // The cast means param must be a Boolean for action 1; any other type throws
        // ClassCastException.
        if (AuthProvider.ACTION_SET_DEBUG == action) {
            com.cmic.gen.sdk.util.DebugLog.setDebug((Boolean) param);
        } else if (AuthProvider.ACTION_DEL_SCRIP == action) {
            authHelper.delScrip();
        } else if (AuthProvider.ACTION_GET_NETWORK_TYPE == action) {
            Context context = (Context) param;
            return authHelper.getNetworkType(context.getApplicationContext());
        }
        // Actions handled above that return nothing, and unknown actions, fall through to
        // AuthProvider.invokeAction and yield null.
        return super.invokeAction(action, param);
    }

    @Override
    public void mobileAuth(final AdapterCallback adapterCallback) {
        LogUtils.info(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + appKey + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + (appSecret == null ? null : "******"));
        authHelper.mobileAuth(appKey, appSecret, new ReportConfig() {
            @Override
            public void onResult(boolean b, int i, JSONObject result) {
               handleResult(result,adapterCallback);
            }
        });
    }

    @Override
    public void setAuthParams(String key, String secret, int timeout, Bundle extra) {
        this.appKey = key;
        this.appSecret = secret;
    }

    /**
     * Maps a loginAuth result to codes in the 6000 range. For example, 103000 with a non-empty
     * description gives 6000 and the success status, while 103000 with an empty description gives
     * 6001 but keeps the success status. 200020 gives 6002 and 200040 gives 6003, both with the
     * success status. 103902 gives 6006, 103119 gives 2017, and a missing code reads as -1 and
     * gives 6001.
     */
    public void parseMobileResult(JSONObject result, AdapterCallback callback) {
        try {
            LogUtils.warn(StringDecryptor.decrypt(new byte[]{68, -93, 53, -113, 114, -70, 111, -121, 106, -66, 107, -116, 102, -67, 98}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + result);
            String ctype = "";
            String autoStatus = "";
            String errorMsg = "";
            boolean status = false;
            // A null result throws here, so the catch block reports 6001 with an empty JSON
            // string.
            String resultJson = result.toString();
            int resultCode = result.optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), -1);
            String desc = result.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            switch (resultCode) {
                case 103000: {
                    autoStatus = AuthProvider.STATUS_SUCCESS;
                    status = !TextUtils.isEmpty(desc);
                }
                break;
                case 200020:
                case 200040:
                    autoStatus = AuthProvider.STATUS_SUCCESS;
                    break;
            }

            // If the first token field is blank, the second field is tried instead.
            String token = result.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            if (HashUtils.isBlank(token)) {
                token = result.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            }
            String operator = result.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));


            Bundle bundle = new Bundle();
            bundle.putString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), operator);

            int innerCode = status ? 6000 : 6001;
            // The remapping runs only when status is false, which covers every code except 103000
            // with a non-empty description.
            if (!status) {
                if (resultCode == 200020) {
                    innerCode = 6002;
                }else if(resultCode==103902){
                    innerCode=6006;
                } else if (resultCode == 200040) {
                    innerCode = 6003;
                } else if (resultCode == 103119) {
                    innerCode = 2017;
                }
            }

            callback.onResult(tag, resultJson, innerCode, autoStatus, resultCode, token, desc, ctype, errorMsg, bundle);
        } catch (Throwable throwable) {
            LogUtils.warnWithThrowable(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}), throwable);
            int resultCode = -1;//原始错误吗
            String autoStatus = "";
            String errorMsg = throwable.getMessage();
            String resultJson = result != null ? result.toString() : "";
            int code = 6001;
            // In this failure call, the exception message fills the slot that carries the token on
            // success, and the bundle is null.
            callback.onResult(tag, resultJson, code, autoStatus, resultCode, errorMsg, "", "", "", null);
        }
    }

    /**
     * Maps a phone-info result to codes in the 7000 range; status is the helper's success flag and
     * decides which fields are read.
     */
    public void parseLoginResult(boolean status, JSONObject result, AdapterCallback callback) {
        try {
            LogUtils.warn(StringDecryptor.decrypt(new byte[]{119, 113, 6, 93, 65, 104, 92, 85, 89, 108, 88, 94, 85, 111, 81}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + result);
            LogUtils.warn(StringDecryptor.decrypt(new byte[]{111, -56, 30, -28, 89, -47, 68, -20, 65, -43, 64, -25, 77, -42, 73}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + status);

            int resultCode = -1;//原始错误吗
            String accessCode = "";
            String errorMsg = "";
            String autoStatus = "";
            String resultJson = "";
            String ctype = "";
            int code = 7001;
            boolean autoAuth = false;

            if (result != null) {
                resultJson = result.toString();
                // On success, autoAuth needs both code 103000 and a true boolean field, so 103000
                // with that field false gives 7001. On failure, code 103000 alone is enough.
                if (status) {
                    resultCode = result.optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), -1);
                    boolean stats = result.optBoolean(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                    autoAuth = (resultCode == 103000) && stats;
                } else {
                    resultCode = result.optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), -1);
                    accessCode = result.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                    errorMsg = result.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                    autoAuth= (resultCode == 103000);
                }
                code=autoAuth? 7000:7001;
                // Any result that is not automatic, except 103119 (which maps to 2017), has its
                // access code replaced with a fixed string, so only results coded 7000 or 2017
                // keep what accessCode held.
                if(!autoAuth){
                    if(resultCode==103119){
                        code=2017;
                    }else{
                        accessCode=StringDecryptor.decrypt(new byte[]{}, new byte[]{});
                    }
                }
            }else{
                // A null result skips parsing and reports 7001 with code -1 and an empty JSON
                // string.
                LogUtils.error2(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            }

            // ctype and autoStatus, both always empty here, fill the fourth and seventh arguments.
            callback.onResult(tag, resultJson, code, ctype, resultCode, accessCode, autoStatus, errorMsg, "", null);
        } catch (Throwable throwable) {
            LogUtils.warnWithThrowable(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + throwable.getMessage(), throwable);
            int resultCode = -1;//原始错误吗
            String autoStatus = "";
            int code = 7001;
            String errorMsg = throwable.getMessage();
            String resultJson = result != null ? result.toString() : "";
            callback.onResult(tag, resultJson, code, autoStatus, resultCode, errorMsg, "", "", "", null);
        }
    }

    @Override
    public boolean supportsAutoLogin() {
        return true;
    }

    @Override
    public String getTag() {
        return tag;
    }

    @Override
    public void updateAuthParams(String appKey, String appSecret, int timeout, Bundle extra) {
        this.appKey = appKey;
        this.appSecret = appSecret;
    }

    @Override
    public void loginAuth(final AdapterCallback adapterCallback){
        // Logs the key with the secret masked, then sends the helper's result to parseMobileResult
        // rather than parseLoginResult.
        LogUtils.info(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + appKey + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + (appSecret == null ? null : "******"));

        authHelper.loginAuth(appKey, appSecret, new ReportConfig() {
            @Override
            public void onResult(boolean b, int i, JSONObject result) {
                parseMobileResult(result, adapterCallback);
            }
        });
    }

    /**
     * Maps a mobileAuth result to codes in the 2000 range. 103000 with a non-empty message gives
     * 2000 and the success status. 105012 gives 2001 with the failed status, 105013 gives 2001
     * with the cancelled status, and any other code gives 2001 with an empty status. 103000 with
     * an empty message gives 2001 but keeps the success status.
     */
    private void handleResult(JSONObject result, AdapterCallback callback) {
        try {
            String ctype = "";
            String autoStatus = "";
            boolean status = false;

            int resultCode = result.optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), -1);
            String errorMsg = result.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            String resultJson = result.toString();
            switch (resultCode) {
                case 103000: {
                    autoStatus = AuthProvider.STATUS_SUCCESS;
                    status = !TextUtils.isEmpty(errorMsg);
                }
                break;
                case 105012: {
                    autoStatus = AuthProvider.STATUS_FAILED;
                    status = false;
                }
                break;
                case 105013: {
                    autoStatus = AuthProvider.STATUS_CANCELLED;
                    status = false;
                }
                break;
                default:
                    status = false;
                    break;
            }

            String accessCode = result.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            String extraValue = result.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            String operator = result.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));

            Bundle bundle = new Bundle();
            bundle.putString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), operator);

            int innerCode = status ? 2000 : 2001;
            // The message field fills the seventh argument, the extra field fills the ninth, and
            // the operator travels only in the bundle.
            callback.onResult(tag, resultJson, innerCode, autoStatus, resultCode, accessCode, errorMsg, ctype, extraValue, bundle);
        } catch (Throwable throwable) {
            LogUtils.warn2(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + throwable);
            int resultCode = -1;//原始错误吗
            String autoStatus = "";
            String errorMsg = throwable.getMessage();
            // Unlike the other two parsers, a null result here gives a null JSON string rather
            // than an empty one, and the code is 2001.
            String resultJson = result == null ? null : result.toString();
            callback.onResult(tag, resultJson, 2001, autoStatus, resultCode, errorMsg, "", "", "", null);
        }
    }
}
