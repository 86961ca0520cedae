package app.core.base.feature.util2;

import android.content.Context;
import android.content.Intent;

import app.ui.splash.progress.StringDecryptor;
import core.runtime.base.config.settings.AppConfig;

public final class ResultNavigator {
    public static final ResultNavigator INSTANCE = new ResultNavigator();

    public final void launch(Context c, int type) {
        AppConfig instance = AppConfig.instance;
        if (instance.isPrefetch()) {
            Intent intent = new Intent().setClassName(c, "defPackage.SplashActivity3");
            intent.putExtra(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), type);
            c.startActivity(intent);
        } else {
            Intent intent2 = new Intent().setClassName(c, "defPackage.SplashActivity4");
            intent2.putExtra(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), type);
            c.startActivity(intent2);
        }
    }
}
