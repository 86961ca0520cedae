/*
 * Starts the phone-verification SDK and reports progress through LoginRegistry. initSdk publishes
 * InitializingState and calls init with startPreLogin as its callback. startPreLogin publishes its
 * states and requests pre-login with onPreLoginResult as the next callback. onPreLoginResult
 * publishes an ErrorState carrying the SDK's code and message.
 */
package app.launch.startup.tasks.login;

import android.app.Application;

import app.ui.splash.progress.StringDecryptor;
import appinit.modules.base.startup.once.SingleRunInit;

import cn.jiguang.verifysdk.api.JVerificationInterface;


public final class LoginInitializer extends SingleRunInit{
    public static final LoginInitializer instance = new LoginInitializer();

    static{
        // The decrypted value is not used.
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
    }

    public static void onPreLoginResult(int code, String message){
        LoginRegistry.instance.updateState(new LoginState.ErrorState(code, message));
    }
    public static void startPreLogin(int code, String message){
        LoginRegistry.instance.updateState(new LoginState.FailureState(code, message));

        LoginRegistry.instance.updateState(LoginState.SucceededState.instance);

        JVerificationInterface.preLogin(app.context.AppInfo.getContext(), 5000, LoginInitializer::onPreLoginResult);
    }

    public void initSdk(){
        // SDK debug mode is switched off before init is called.
        JVerificationInterface.setDebugMode(false);
        LoginRegistry.instance.updateState(LoginState.InitializingState.instance);
        JVerificationInterface.init(app.context.AppInfo.getContext(), LoginInitializer::startPreLogin);
    }

    @Override
    public void init(Application application){
        initSdk();
    }
}
