/*
 * Defines what a verification provider must offer: three asynchronous operations that report
 * through an AdapterCallback, setters for the key and secret, a tag, and an invokeAction hook
 * keyed by the integer ACTION_ constants. Subclasses handle the actions they know and pass the
 * rest to super, so this version, which returns null, ends every chain.
 */
package cn.jiguang.verifysdk.auth;

import android.os.Bundle;

import app.ui.splash.progress.StringDecryptor;

/**
 * 鉴权Provider的基础接口类
 */
public abstract class AuthProvider {

    /**
     * Status strings that the shown providers pass as the status argument of
     * AdapterCallback.onResult; being static and not final, any code can reassign them.
     */
    public static String STATUS_CANCELLED = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
    public static String STATUS_FAILED = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
    public static String STATUS_SUCCESS = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
    public static String valueDefault = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
    public static String keyParamA = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
    public static String keyParamB = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
    public static String keyParamC = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
    public static String keyParamD = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
    public static String defaultTag = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
    public static boolean enabled = true;

    /**
     * Action codes for invokeAction; the shown providers compare against these fields rather than
     * literals, so changing a value here changes which branch they take.
     */
    public static int ACTION_SET_DEBUG = 1;
    public static int ACTION_DEL_SCRIP = 2;
    public static int ACTION_GET_NETWORK_TYPE = 3;
    public static int ACTION_QUIT_ACTIVITY = 4;
    public static int ACTION_CHECK_ACTIVITY = 5;
    public static int ACTION_IS_LOGIN_ACTIVITY = 6;
    public static String keyParamE = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
    public static String keyParamF = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
    public static String keyParamG = StringDecryptor.decrypt(new byte[]{}, new byte[]{});

    public abstract void mobileAuth(AdapterCallback adapterCallback);

    public abstract void loginAuth(final AdapterCallback adapterCallback);

    public abstract void getPhoneInfo(final AdapterCallback adapterCallback);

    public abstract void setAuthParams(String appKey, String appSecret, int timeout, Bundle extra);

    public abstract void updateAuthParams(String appKey, String appSecret, int timeout, Bundle extra);

    public abstract String getTag();

    /**
     * Defaults to false; a provider overrides it to report support for automatic login.
     */
    public boolean supportsAutoLogin() {
        return false;
    }

    public Object invokeAction(int action, Object param) {
        return null;
    }

}
