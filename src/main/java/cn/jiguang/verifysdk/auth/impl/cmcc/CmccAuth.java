/*
 * Registers this class as the factory product and adds phone-info and login-activity handling on
 * top of the shared base. Callers should use createInstance, because it installs the factory
 * before getInstance builds the singleton. Replies to getPhoneInfo go through handleVerifyResult,
 * and loginAuth resets the SDK theme before delegating.
 */
package cn.jiguang.verifysdk.auth.impl.cmcc;

import android.content.Context;

import cn.jiguang.verifysdk.auth.AdapterCallback;
import cn.jiguang.verifysdk.auth.AuthProvider;
import cn.jiguang.verifysdk.util.DeviceUtils;
import cn.jiguang.verifysdk.util.LogUtils;

import com.cmic.gen.sdk.view.GenAuthThemeConfig;
import com.cmic.gen.sdk.view.GenLoginAuthActivity;

import com.cmic.gen.sdk.auth.ReportConfig;

import app.ui.splash.progress.StringDecryptor;

import org.json.JSONObject;

/**
 * CMCC认证实现类
 */
public class CmccAuth extends AbstractCmccAuth {

    /**
     * Replaces the factory on every call, but getInstance uses it only while no instance exists,
     * so after the first success the same singleton is returned.
     */
    public static AuthProvider createInstance(Context appContext) {
        setFactory(new Factory() {
            @Override
            public AbstractCmccAuth create(Context appContext) {
                return new CmccAuth();
            }
        });
        return getInstance(appContext);
    }

    /**
     * ACTION_QUIT_ACTIVITY still falls through to super after closing the auth activity; for
     * ACTION_IS_LOGIN_ACTIVITY a null data gives false, because instanceof is false for null.
     */
    @Override
    public Object invokeAction(int actoinId, Object data) {
        if (ACTION_QUIT_ACTIVITY == actoinId) {
            authHelper.quitAuthActivity();
        } else if (ACTION_CHECK_ACTIVITY == actoinId) {
            return isAuthActivityAvailable((Context) data);
        } else if (ACTION_IS_LOGIN_ACTIVITY == actoinId) {
            return data instanceof GenLoginAuthActivity;
        }
        return super.invokeAction(actoinId, data);
    }

    /**
     * Requests phone info with the stored credentials, printing appKey as "***" in the log, and
     * reports 7000, 2017 or 7001 through handleVerifyResult.
     */
    @Override
    public void getPhoneInfo(final AdapterCallback callback) {
        LogUtils.error(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + appId
                + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + (appKey == null ? null : "***"));
        authHelper.getPhoneInfo(appId, appKey, new ReportConfig() {
            @Override
            public void onResult(final boolean success, final int resultCode, final JSONObject jsonObject) {
                handleVerifyResult(success, jsonObject, callback);
            }
        });
    }

    /**
     * Any exception from the availability check is logged and treated as unavailable.
     */
    public boolean isAuthActivityAvailable(Context context) {
        try {
            if (!DeviceUtils.isActivityAvailable(context, GenLoginAuthActivity.class)) {
                LogUtils.error2(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                        StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + GenLoginAuthActivity
                                .class.getCanonicalName());
                return false;
            } else {
                return true;
            }
        } catch (Throwable e) {
            LogUtils.errorWithThrowable(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                    StringDecryptor.decrypt(new byte[]{}, new byte[]{}), e);
            return false;
        }
    }

    @Override
    public void loginAuth(final AdapterCallback callback) {
        LogUtils.error(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                StringDecryptor.decrypt(new byte[]{}, new byte[]{})
                + appId + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + (appKey == null ? null : "***"));
        // Sets a default-built theme config before each login; super.loginAuth then logs again and
        // starts the request.
        authHelper.setAuthThemeConfig(new GenAuthThemeConfig.Builder().build());
        super.loginAuth(callback);
    }

}
