/*
 * Adapts the GenAuthnHelper SDK to the AuthProvider interface. A pluggable Factory builds a
 * process-wide singleton, getInstance attaches the SDK helper to it, and the instance forwards
 * mobileAuth and loginAuth requests to the helper using the stored appId and appKey. Each SDK
 * reply arrives as a JSONObject in a ReportConfig callback and becomes exactly one
 * AdapterCallback.onResult call with an internal result code, a status label, the SDK code and the
 * token. setFactory must run before the first getInstance, and setAuthParams before any auth call.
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

public abstract class AbstractCmccAuth extends AuthProvider {

    /**
     * Returned by getTag and passed as the first argument of every onResult call, so all results
     * from this provider carry the same tag.
     */
    public static String type = keyParamD;

    /**
     * Read only while instance is still null; a subclass installs it through setFactory to choose
     * which concrete class getInstance builds.
     */
    public static Factory factory;

    /**
     * Holds the application context rather than the caller's context, so this static field does
     * not keep an Activity alive.
     */
    public static Context appContext;

    /**
     * Assigned by getInstance right after the factory creates the object; every auth and action
     * method dereferences it.
     */
    public GenAuthnHelper authHelper;
    public String appId;
    public String appKey;

    /**
     * Process-wide singleton; stays null until a getInstance call succeeds.
     */
    public static AuthProvider instance;

    public static void setFactory(Factory factory) {
        AbstractCmccAuth.factory = factory;
    }

    /**
     * Uses double-checked locking: it gets the SDK helper, has the factory create the object,
     * attaches the helper, and only then publishes instance. A NoClassDefFoundError or any other
     * failure, including a factory that was never set, is only logged. In that case null is
     * returned and the next call tries again.
     */
    public static AuthProvider getInstance(Context appContext) {
        if (instance == null) {
            synchronized (AbstractCmccAuth.class) {
                if (instance == null) {
                    try {
                        GenAuthnHelper authHelper = GenAuthnHelper.getInstance(appContext);
                        AbstractCmccAuth p = factory.create(appContext);
                        p.authHelper = authHelper;
                        AbstractCmccAuth.appContext = appContext.getApplicationContext();
                        instance = p;
                    } catch (NoClassDefFoundError e) {
                        LogUtils.debug(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                                StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + type);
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
     * IDs handled here still fall through to super.invokeAction, whose result is returned; only
     * ACTION_GET_NETWORK_TYPE returns its own value. data must be a Boolean for ACTION_SET_DEBUG
     * and a Context for ACTION_GET_NETWORK_TYPE, or the cast throws ClassCastException.
     */
    @Override
    public Object invokeAction(int actoinId, Object data) {
        if (ACTION_SET_DEBUG == actoinId) {
            com.cmic.gen.sdk.util.DebugLog.setDebug((Boolean) data);
        } else if (ACTION_DEL_SCRIP == actoinId) {
            authHelper.delScrip();
        } else if (ACTION_GET_NETWORK_TYPE == actoinId) {
            return authHelper.getNetworkType(((Context) data).getApplicationContext());
        }
        return super.invokeAction(actoinId, data);
    }

    @Override
    public boolean supportsAutoLogin() {
        return true;
    }

    /**
     * Starts the SDK's mobileAuth with the stored credentials. The log shows appId but prints
     * appKey as "***", or null when unset. The reply goes through dispatchResult to
     * handleLoginResult, which reports 2000 or 2001.
     */
    @Override
    public void mobileAuth(final AdapterCallback callback) {
        LogUtils.info(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + appId +
                StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + (appKey == null ? null : "***"));
        authHelper.mobileAuth(appId, appKey, new ReportConfig() {
            @Override
            public void onResult(final boolean success, final int resultCode, final JSONObject jsonObject) {
                dispatchResult(AbstractCmccAuth.this, jsonObject, callback);
            }
        });
    }

    @Override
    public String getTag() {
        return type;
    }

    public static void dispatchResult(final AbstractCmccAuth p, final JSONObject jsonObject, final AdapterCallback callback) {
        p.handleLoginResult(jsonObject, callback);
    }

    /**
     * Reports 2000 only when the SDK code is 103000 and the token is non-empty. Every other case
     * gives 2001, including a missing code, which is read as -1. The status label is set only for
     * 103000, 105012 and 105013 and stays empty otherwise. Example: code 105013 yields resultCode
     * 2001 with STATUS_CANCELLED.
     */
    private void handleLoginResult(final JSONObject jsonObject, final AdapterCallback callback) {
        try {
            String sdkVersionName = "";
            int code = jsonObject.optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), -1);
            String token = jsonObject.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            String rawResponse = jsonObject.toString();
            boolean success = false;
            switch (code) {
                case 103000:
                    // Code 103000 alone is not enough: an empty token keeps success false, so the
                    // result is 2001 even though the label is STATUS_SUCCESS.
                    success = !TextUtils.isEmpty(token);
                    sdkVersionName = STATUS_SUCCESS;
                    break;
                case 105012:
                    sdkVersionName = STATUS_FAILED;
                    break;
                case 105013:
                    sdkVersionName = STATUS_CANCELLED;
                    break;
                default:
                    break;
            }
            String iAPP_code = jsonObject.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            String errMsg = jsonObject.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            String customReturn = jsonObject.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));

            Bundle extra = new Bundle();
            extra.putString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), customReturn);

            int resultCode = success ? 2000 : 2001;
            callback.onResult(type, rawResponse, resultCode, sdkVersionName, code, iAPP_code, token, "", errMsg,
                    extra);
        } catch (Throwable e) {
            LogUtils.printError(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                    StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + e);
            String errMsg = e.getMessage();
            String rawResponse = jsonObject == null ? null : jsonObject.toString();
            callback.onResult(type, rawResponse, 2001, "", -1, errMsg, "", "", "", null);
        }
    }

    /**
     * Only appId and appKey are stored; timeout and extra are not used by this class.
     * updateAuthParams does the same.
     */
    @Override
    public void setAuthParams(String appId, String appKey, int timeout, Bundle extra) {
        this.appId = appId;
        this.appKey = appKey;
    }

    @Override
    public void updateAuthParams(String appId, String appKey, int timeout, Bundle extra) {
        this.appId = appId;
        this.appKey = appKey;
    }

    /**
     * Runs the SDK's loginAuth with the stored credentials and sends the reply to
     * handleMobileAuthResult, which reports a code in the 6000 range or 2017.
     */
    @Override
    public void loginAuth(final AdapterCallback callback) {
        LogUtils.info(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + appId +
                StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + (appKey == null ? null : "***"));
        authHelper.loginAuth(appId, appKey, new ReportConfig() {
            @Override
            public void onResult(final boolean success, final int resultCode, final JSONObject jsonObject) {
                handleMobileAuthResult(jsonObject, callback);
            }
        });
    }

    /**
     * Maps a loginAuth reply as follows: 103000 with a non-empty token gives 6000, 200020 gives
     * 6002, 200040 gives 6003, 103119 gives 2017, 103902 gives 6006, and anything else gives 6001.
     * Codes 200020 and 200040 also get the STATUS_SUCCESS label. Example: code 103000 with an
     * empty token gives label STATUS_SUCCESS but resultCode 6001.
     */
    public void handleMobileAuthResult(final JSONObject jsonObject, final AdapterCallback callback) {
        String sdkVersionName = "";
        try {
            byte[] logTag = new byte[14];
            logTag[0] = -40;
            logTag[1] = -17;
            logTag[2] = -38;
            logTag[3] = -9;
            logTag[4] = -17;
            logTag[5] = -22;
            logTag[6] = -46;
            logTag[7] = -17;
            logTag[8] = -21;
            logTag[9] = -18;
            logTag[10] = -39;
            logTag[11] = -29;
            logTag[12] = -24;
            logTag[13] = -25;
            // Logs the whole reply before parsing, so a reply that makes parsing fail still shows
            // up in the log.
            LogUtils.warn(StringDecryptor.decrypt(logTag, new byte[]{}),
                    StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + jsonObject);
            String rawResponse = jsonObject.toString();
            int code = jsonObject.optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), -1);
            String token = jsonObject.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            boolean success = false;
            switch (code) {
                case 103000:
                    sdkVersionName = STATUS_SUCCESS;
                    success = !TextUtils.isEmpty(token);
                    break;
                case 200020:
                    sdkVersionName = STATUS_SUCCESS;
                    break;
                case 200040:
                    sdkVersionName = STATUS_SUCCESS;
                    break;
                default:
                    break;
            }

            String errMsg = jsonObject.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            // 为空时改用另一个字段
            if (HashUtils.isBlank(errMsg)) {
                errMsg = jsonObject.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            }
            String customReturn = jsonObject.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            Bundle extra = new Bundle();
            extra.putString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), customReturn);
            int resultCode;
            if (success) {
                resultCode = 6000;
            } else if (code == 200020) {
                resultCode = 6002;
            } else if (code == 200040) {
                resultCode = 6003;
            } else if (code == 103119) {
                resultCode = 2017;
            } else if (code == 103902) {
                resultCode = 6006;
            } else {
                resultCode = 6001;
            }
            callback.onResult(type, rawResponse, resultCode, sdkVersionName, code, errMsg, token,
                    "", "", extra);
        } catch (Throwable e) {
            LogUtils.warnWithThrowable(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                    StringDecryptor.decrypt(new byte[]{}, new byte[]{}), e);
            // When jsonObject is null the failure happens before the switch, so sdkVersionName is
            // still empty and rawResponse becomes ""; the result is always 6001 with SDK code -1.
            String rawResponse = jsonObject != null ? jsonObject.toString() : sdkVersionName;
            String errMsg = e.getMessage();
            callback.onResult(type, rawResponse, 6001, "", -1, errMsg, "", "", "", null);
        }
    }

    /**
     * Converts a getPhoneInfo reply into 7000, 2017 or 7001. If success is true, verification
     * needs SDK code 103000 and a true boolean field. If success is false, code 103000 alone is
     * enough, and the token and extra string are read from the reply. A null reply gives 7001 with
     * code -1. Example: success false with code 103119 gives 2017 and keeps originToken.
     */
    public void handleVerifyResult(final boolean success, final JSONObject jsonObject,
                                   final AdapterCallback callback) {
        try {
            String customReturn = "";
            String originToken = "";
            String rawResponse = "";
            byte[] resultLogTag = new byte[14];
            resultLogTag[0] = -115;
            resultLogTag[1] = 12;
            resultLogTag[2] = -113;
            resultLogTag[3] = 20;
            resultLogTag[4] = -70;
            resultLogTag[5] = 9;
            resultLogTag[6] = -121;
            resultLogTag[7] = 12;
            resultLogTag[8] = -66;
            resultLogTag[9] = 13;
            resultLogTag[10] = -116;
            resultLogTag[11] = 0;
            resultLogTag[12] = -67;
            resultLogTag[13] = 4;
            LogUtils.warn(StringDecryptor.decrypt(resultLogTag, new byte[]{}),
                    StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + jsonObject);
            byte[] successLogTag = new byte[14];
            successLogTag[0] = 17;
            successLogTag[1] = -84;
            successLogTag[2] = 19;
            successLogTag[3] = -76;
            successLogTag[4] = 38;
            successLogTag[5] = -87;
            successLogTag[6] = 27;
            successLogTag[7] = -84;
            successLogTag[8] = 34;
            successLogTag[9] = -83;
            successLogTag[10] = 16;
            successLogTag[11] = -96;
            successLogTag[12] = 33;
            successLogTag[13] = -92;
            LogUtils.warn(StringDecryptor.decrypt(successLogTag, new byte[]{}),
                    StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + success);
            int code;
            int resultCode;
            if (jsonObject != null) {
                rawResponse = jsonObject.toString();
                boolean verified;
                if (success) {
                    code = jsonObject.optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), -1);
                    boolean result = jsonObject.optBoolean(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                    // optBoolean returns false when the field is missing, so a 103000 reply
                    // without that flag is not verified.
                    verified = code == 103000 && result;
                } else {
                    code = jsonObject.optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), -1);
                    originToken = jsonObject.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                    customReturn = jsonObject.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                    verified = code == 103000;
                }

                if (verified) {
                    resultCode = 7000;
                } else if (code == 103119) {
                    resultCode = 2017;
                } else {
                    // On 7001 the token read from the reply is replaced with a fixed string, so
                    // the token from an unverified reply is not passed on; the 2017 case keeps it.
                    originToken = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
                    resultCode = 7001;
                }
            } else {
                LogUtils.error2(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                        StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                resultCode = 7001;
                code = -1;
            }

            // originToken travels in the sixth argument and customReturn in the eighth; the Bundle
            // argument is always null here.
            callback.onResult(type, rawResponse, resultCode, "", code, originToken,
                    "", customReturn, "", null);
        } catch (Throwable e) {
            LogUtils.warnWithThrowable(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                    StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + e.getMessage(), e);
            // Any exception yields 7001 with code -1 and the exception message in the sixth
            // argument.
            String errMsg = e.getMessage();
            String rawResponse = jsonObject == null ? "" : jsonObject.toString();
            callback.onResult(type, rawResponse, 7001, "", -1, errMsg, "", "",
                    "", null);
        }
    }

    /**
     * Supplies the concrete subclass; getInstance calls create only while no instance exists and
     * then attaches the SDK helper itself.
     */
    public interface Factory {

        AbstractCmccAuth create(Context appContext);

    }

}
