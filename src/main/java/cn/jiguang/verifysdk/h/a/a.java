/*
 * A static facade for the verification SDK. Its static block runs on first use of the class: it
 * sets a single executor on JCoreInterface, registers JVerificationAction under the JVERIFICATION
 * type, and gives cn.jiguang.verifysdk.impl.a factories that build d, c, b and e.d(), plus the
 * shared f singleton. Most methods pass their calls to the impl.a.a() instance. Listeners are
 * wrapped in cn.jiguang.verifysdk.a.a with tag a_2.a for verify listeners or a_2.b for pre-login.
 * The convenience overloads fill in a 10000 ms timeout and default LoginSettings.
 */
package cn.jiguang.verifysdk.h.a;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;

import cn.jiguang.api.JCoreInterface;
import cn.jiguang.api.SdkType;
import cn.jiguang.verifysdk.api.AuthPageEventListener;
import cn.jiguang.verifysdk.api.JVerifyUIConfig;
import cn.jiguang.verifysdk.api.LoginSettings;
import cn.jiguang.verifysdk.api.PreLoginListener;
import cn.jiguang.verifysdk.api.RequestCallback;
import cn.jiguang.verifysdk.api.VerifyListener;
import cn.jiguang.verifysdk.engine.h;
import cn.jiguang.verifysdk.engine.i;
import cn.jiguang.verifysdk.request.a_2;
import cn.jiguang.verifysdk.impl.JVerificationAction;

import app.ui.splash.progress.StringDecryptor;

public class a {

    static {
        JCoreInterface.putSingleExecutor(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));

        JCoreInterface.initAction(SdkType.JVERIFICATION.name(), JVerificationAction.class);

        // Each call of the factory builds a new d from the context it is given.
        cn.jiguang.verifysdk.impl.a.a(new i.a() {
            @Override
            public i a(Context context) {
                return new d(context);
            }
        });

        cn.jiguang.verifysdk.impl.a.a(new h.a() {
            @Override
            public h a(Context context) {
                return new c();
            }
        });

        cn.jiguang.verifysdk.impl.a.a(new cn.jiguang.verifysdk.e.g.a() {
            @Override
            public cn.jiguang.verifysdk.e.g a(Context context) {
                return new b();
            }
        });

        // Passes the f singleton itself rather than a factory, so UI config set through
        // a(JVerifyUIConfig) reaches the same object.
        cn.jiguang.verifysdk.impl.a.a(f.f());

        cn.jiguang.verifysdk.impl.a.a(new cn.jiguang.verifysdk.b.g.b() {
            @Override
            public cn.jiguang.verifysdk.b.g a() {
                return e.d();
            }
        });

    }

    /**
     * The timeout in milliseconds goes to the a_2 request singleton, not to impl.a.
     */
    public static void a(long millisecond) {
        a_2.a().a(millisecond);
    }


    public static void a(Context context) {
        // Passes null as the second argument to impl.a.a().a.
        cn.jiguang.verifysdk.impl.a.a().a(context, null);
    }


    public static void a(final Context context, int i, final PreLoginListener preLoginListener) {
        cn.jiguang.verifysdk.c.a.a preLoginCallbackInstance = null;
        if (null != preLoginListener) {
            // Adapts the listener: only the code and message reach onResult, and the extra objects
            // are dropped. A null listener leaves the wrapper holding null.
            preLoginCallbackInstance = new cn.jiguang.verifysdk.c.a.a() {
                @Override
                public void a(int i, String s, Object... objects) {
                    preLoginListener.onResult(i, s);
                }
            };
        }
        cn.jiguang.verifysdk.impl.a.a().b(context, i
                , new cn.jiguang.verifysdk.a.a(preLoginCallbackInstance,
                        cn.jiguang.verifysdk.a.a.a_2.b));

    }

    public static void a(Context context, int i, RequestCallback<String> requestCallback) {
        cn.jiguang.verifysdk.impl.a.a().a(context, i, requestCallback);
    }

    public static void a(Context context, int i, VerifyListener listener) {
        cn.jiguang.verifysdk.impl.a.a().a(context, i, new cn.jiguang.verifysdk.a.a(listener,
                cn.jiguang.verifysdk.a.a.a_2.a));
    }

    public static void a(Context context, LoginSettings settings, VerifyListener listener) {
        // Replaces a null settings object with a default one, so impl.a never gets null settings.
        if (null == settings) {
            settings = new LoginSettings();
        }
        cn.jiguang.verifysdk.impl.a.a().a(context, settings, new cn.jiguang.verifysdk.a.a(listener,
                cn.jiguang.verifysdk.a.a.a_2.a));
    }

    public static void a(Context context, RequestCallback<String> requestCallback) {
        cn.jiguang.verifysdk.impl.a.a().a(context, requestCallback);
    }


    // 使用默认时长 10000
    public static void a(Context context, VerifyListener listener) {
        a(context, 10000, listener);
    }


    public static void a(Context context, String customAppId, String customAppKey
            , String customPackageSign, RequestCallback<String> requestCallback) {
        // The custom credentials go to the a_2 request singleton.
        a_2.a().a(context, customAppId, customAppKey, customPackageSign, requestCallback);
    }


    public static void a(Context context, boolean closePage, VerifyListener listener) {
        a(context, closePage, listener, null);
    }

    /**
     * 用默认时长进行登录
     *
     * @param context       context
     * @param closePage     是否自动关闭授权页
     * @param listener      结果回调
     * @param eventListener 授权页事件(点击事件) 回调
     */
    public static void a(Context context, boolean closePage, VerifyListener listener, AuthPageEventListener eventListener) {
        // Builds settings with a fixed 10000 ms timeout. From the three-argument overload,
        // eventListener is null.
        LoginSettings settings = new LoginSettings();
        settings.setAutoFinish(closePage);
        settings.setAuthPageEventListener(eventListener);
        settings.setTimeout(10000);
        a(context, settings, listener);
    }

    public static void a(Bundle savedInstanceState) {

    }


    public static void a(JVerifyUIConfig uiConfig) {
        f.f().a(uiConfig);
    }

    public static void a(JVerifyUIConfig uiConfig, JVerifyUIConfig uiConfigMobile) {
        // Both configs are handed to the f singleton in the order given.
        f.f().a(uiConfig, uiConfigMobile);
    }


    @Deprecated
    public static void a(String sessionKey) {
        cn.jiguang.verifysdk.impl.a.a().a(sessionKey);
    }

    @Deprecated
    public static void a(String loginTokenKey, String channelKey, String phoneNumberKey) {
        cn.jiguang.verifysdk.impl.a.a().a(loginTokenKey, channelKey, phoneNumberKey);
    }

    public static void a(boolean enable) {
        // Sets debug mode in JCoreInterface and in impl.a with the same flag.
        JCoreInterface.setDebugMode(enable);
        cn.jiguang.verifysdk.impl.a.a(enable);
    }

    public static void b(String channel) {
    }

    public static void b(boolean enable) {
        cn.jiguang.verifysdk.impl.a.a().b(enable);
    }

    public static void a(boolean async, RequestCallback<String> callback) {
        cn.jiguang.verifysdk.impl.a.a().a(async, callback);
    }


    public static void c() {
       // Same as a(true, null): an asynchronous call with no callback.
       cn.jiguang.verifysdk.impl.a.a().a(true, (RequestCallback) null);
    }

    public static boolean a() {
        return cn.jiguang.verifysdk.impl.a.a().c();
    }

    public static void b() {
        cn.jiguang.verifysdk.impl.a.a().b();
    }

    public static void b(Context context, VerifyListener listener) {
        // Passes closePage true to a(context, closePage, listener), which supplies the null event
        // listener and the 10000 ms timeout.
        a(context, true, listener);
    }

    public static boolean b(Context context) {
        Message message = new Message();
        // The Message is created here and never read afterward. Only a return code of 0 counts as
        // true.
        int code = cn.jiguang.verifysdk.impl.a.a().a(context, true, message);
        return code == 0;
    }

    public static void c(boolean checked) {
        cn.jiguang.verifysdk.impl.a.a().c(checked);
    }

}
