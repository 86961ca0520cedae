/*
 * Concrete provider that is built through the factory hook of CmccBaseProvider and adds handling
 * for the login page. getInstance registers the factory and returns the shared singleton.
 * loginAuth applies a default theme and then runs the base login flow, and getPhoneInfo sends the
 * helper's result to parseLoginResult. invokeAction handles the actions that concern the activity
 * and passes the rest to the base class.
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
 * 移动SDk的鉴权操作
 */
public class CmccAuthProvider extends CmccBaseProvider {

    /**
     * The factory is replaced on every call, but getOrCreate uses it only while no instance is
     * cached, so after the first successful creation this call just returns the existing
     * singleton.
     */
    public static AuthProvider getInstance(Context context){ 
        CmccBaseProvider.setFactory(new CmccBaseProvider.Factory() {
            @Override
            public CmccBaseProvider create(Context context) {
                return new CmccAuthProvider();
            }
        });
        return getOrCreate(context);
    }
    @Override
    public Object invokeAction(int action, Object param) {
        // Quitting falls through to super.invokeAction, which has no branch for code 4, so the
        // call returns null.
        if (AuthProvider.ACTION_QUIT_ACTIVITY == action) {
            authHelper.quitAuthActivity();
        } else if (AuthProvider.ACTION_CHECK_ACTIVITY == action) {
            Context context = (Context) param;
            return checkActivity(context);
        } else if (AuthProvider.ACTION_IS_LOGIN_ACTIVITY == action) {
            // True only when param is a GenLoginAuthActivity; a null param gives false.
            return param instanceof GenLoginAuthActivity;
        }
        return super.invokeAction(action, param);
    }
    @Override
    public void getPhoneInfo(final AdapterCallback adapterCallback) {
        // tag is a static field of CmccBaseProvider, so this reset is seen by every instance and
        // by getTag.
        tag=AuthProvider.defaultTag;
        LogUtils.error(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + appKey + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + (appSecret == null ? null : "******"));

        authHelper.getPhoneInfo(appKey, appSecret, new ReportConfig() {
            @Override
            public void onResult(boolean b, int i, JSONObject result) {
                parseLoginResult(b, result, adapterCallback);
            }
        });
    }

    /**
     * Returns false both when the login activity class is not available in the app and when that
     * check throws, so the exception never reaches the caller.
     */
    public boolean checkActivity(Context context) {
        try {
            if (!DeviceUtils.isActivityAvailable(context, GenLoginAuthActivity.class)) {
                LogUtils.error2(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + GenLoginAuthActivity.class.getCanonicalName());
                return false;
            }
        } catch (Throwable throwable) {
            LogUtils.errorWithThrowable(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}), throwable);
            return false;
        }
        return true;
    }

    @Override
    public void loginAuth(final AdapterCallback adapterCallback){
	    tag=AuthProvider.defaultTag;
        LogUtils.error(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + appKey + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + (appSecret == null ? null : "******"));
        // A builder with no options gives a default theme, which is set on the shared helper
        // before each login request.
        GenAuthThemeConfig mThemeConfig = new GenAuthThemeConfig.Builder()
                .build();
        authHelper.setAuthThemeConfig(mThemeConfig);
	    super.loginAuth(adapterCallback);
    }


}
