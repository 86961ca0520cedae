/*
 * Starts the one-click login verification SDK when the app initializes. Once init calls back, it
 * requests a pre-login with a 5000 ms timeout. The pre-login callback sets the static initialized
 * flag and passes the user's paid status to the feature gate. Neither callback checks its result
 * code, so isInitialized becomes true after both asynchronous steps answer, whether or not they
 * succeeded.
 */
package app.cleaner.core.feature.login;

import android.app.Application;

import cn.jiguang.verifysdk.api.JVerificationInterface;

import app.core.shared.services.FeatureGate;
import app.core.shared.services.UserSession;
import app.core.common.support.util.AppInitializer;
import app.ui.splash.progress.StringDecryptor;


// 极光一键登录 SDK 初始化 + 预取号
public final class LoginInitializer extends AppInitializer {

    public static final LoginInitializer instance = new LoginInitializer();

    /**
     * Static, so every reference shares one value. It is written only from the pre-login callback
     * and read by isInitialized.
     */
    public static boolean initialized;

    static {
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
    }

    /**
     * 一键登录 SDK 预取号 + 初始化
     */
    @Override
    public void onInitialize(Application application) {
        init();
    }

    public final boolean isInitialized() {
        return initialized;
    }

    public final void init() {
        JVerificationInterface.setDebugMode(false);
        JVerificationInterface.init(app.context.AppInfo.getContext(), (code, msg) -> {
            // 预取号
            JVerificationInterface.preLogin(app.context.AppInfo.getContext(), 5000, (code1, msg1) -> {
                initialized = true;
                // 更新 FeatureGate 状态
                FeatureGate.LOCATOR.getFeatureGate()
                        .setFeatureEnabled(app.context.AppInfo.getContext(), UserSession.locator.get().isPaid());
            });
        });
    }
}
