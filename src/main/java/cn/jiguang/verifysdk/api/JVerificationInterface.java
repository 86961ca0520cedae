package cn.jiguang.verifysdk.api;

import android.content.Context;

import cn.jiguang.verifysdk.callback.VerifyCallback;
import cn.jiguang.verifysdk.config.LoginManager;
import cn.jiguang.verifysdk.config.VerifySession;
import cn.jiguang.verifysdk.engine.VerifyEngine;
import cn.jiguang.verifysdk.engine.VerifyProvider;
import cn.jiguang.verifysdk.facade.LoginFlowController;
import cn.jiguang.verifysdk.facade.VerifyController;
import cn.jiguang.verifysdk.facade.VerifyManager;

/**
 * The verification SDK's entry: start-up, the login page's look, pre-login (fetch the carrier's masked
 * number) and one-tap login. Each call goes to the SDK's core ({@link VerifyManager}); results come back
 * on the main thread.
 */
public final class JVerificationInterface {
    /** The time a one-tap login may take, in ms. */
    public static final int LOGIN_TIMEOUT = 10000;

    static {
        LoginManager.setFactory(new LoginManager.Factory() {
            @Override
            public LoginManager create() {
                return new LoginManager() {
                };
            }
        });
        VerifyEngine.setFactory(new VerifyEngine.EngineFactory() {
            @Override
            public VerifyEngine create(Context context) {
                return new cn.jiguang.verifysdk.facade.LoginManager();
            }
        });
        VerifyProvider.setFactory(new VerifyProvider.Factory() {
            @Override
            public VerifyProvider create(Context context) {
                return new VerifyController();
            }
        });
        cn.jiguang.verifysdk.engine.VerifySession.setFactory(new cn.jiguang.verifysdk.engine.VerifySession.SessionFactory() {
            @Override
            public cn.jiguang.verifysdk.engine.VerifySession create(Context context) {
                return new LoginFlowController(context);
            }
        });
    }

    private JVerificationInterface() {
    }

    public static void setDebugMode(boolean enabled) {
        VerifyManager.getInstance().setDebugMode(enabled);
    }

    public static boolean isInitSuccess() {
        return VerifyManager.getInstance().sdkReady.get();
    }

    public static void init(Context context, RequestCallback<String> callback) {
        VerifyManager.getInstance().init(context, callback);
    }

    public static void setCustomUIWithConfig(JVerifyUIConfig portrait, JVerifyUIConfig landscape) {
        VerifyManager.getInstance().setUiConfigPair(portrait, landscape);
    }

    public static void loginAuth(Context context, boolean autoFinish, final VerifyListener listener, AuthPageEventListener pageListener) {
        VerifyManager manager = VerifyManager.getInstance();
        manager.setAuthPageListener(pageListener);
        VerifySession.Params.mode = VerifySession.SessionConfig.ROUND;
        manager.startVerify(context, LOGIN_TIMEOUT, new VerifyCallback() {
            @Override
            public void onResult(int code, String content, String operator) {
                listener.onResult(code, content, operator);
            }

            @Override
            public void onComplete(int code, String message) {
                listener.onResult(code, message, null);
            }
        });
    }

    public static void preLogin(Context context, int timeout, final PreLoginListener listener) {
        VerifySession.Params.mode = VerifySession.SessionConfig.ATTEMPT;
        VerifyManager.getInstance().startVerify(context, timeout, new VerifyCallback() {
            @Override
            public void onResult(int code, String content, String operator) {
                listener.onResult(code, content);
            }

            @Override
            public void onComplete(int code, String message) {
                listener.onResult(code, message);
            }
        });
    }
}
