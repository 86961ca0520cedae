package app.core.base.feature.util2;

import android.content.Context;
import android.content.Intent;

import defPackage.SplashActivity3;
import defPackage.SplashActivity4;

import app.ui.splash.progress.StringDecryptor;
import core.runtime.base.config.settings.AppConfig;

public final class ResultNavigator {
    public static final ResultNavigator INSTANCE = new ResultNavigator();

    public final void launch(Context c, int type) {
        AppConfig instance = AppConfig.instance;
        if (instance.isPrefetch()) {
            Intent intent = new Intent(c, SplashActivity3.class);
            intent.putExtra(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), type);
            c.startActivity(intent);
        } else {
            Intent intent2 = new Intent(c, SplashActivity4.class);
            intent2.putExtra(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), type);
            c.startActivity(intent2);
        }
    }
}
