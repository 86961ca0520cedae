package sdk.push.core;

import android.app.Application;

import cn.jiguang.api.JCoreManager;

/**
 * Starts the push client: builds the app's push identity from the class the start names and keeps
 * it, with the application, for the push side to read, and starts the push core
 * ({@link JCoreManager}) on the application. Messages come only from the push servers, which are not
 * part of the app.
 */
public final class AppStarter {
    private static volatile Application application;
    private static volatile AppInfoBase appInfo;

    private AppStarter() {
    }

    public static void start(Application app, Class<? extends AppInfoBase> infoClass) {
        AppInfoBase info;
        try {
            info = infoClass.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(infoClass.getName(), e);
        }
        application = app;
        appInfo = info;
        JCoreManager.init(app);
    }

    public static Application getApplication() {
        return application;
    }

    public static AppInfoBase getAppInfo() {
        return appInfo;
    }
}
