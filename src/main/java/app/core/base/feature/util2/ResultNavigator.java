/*
 * Opens one of two activities by class name, chosen by the AppConfig prefetch flag, and passes the
 * caller's type along as an int extra.
 */
package app.core.base.feature.util2;

import android.content.Context;
import android.content.Intent;

import app.ui.splash.progress.StringDecryptor;
import core.runtime.base.config.settings.AppConfig;

public final class ResultNavigator {
    public static final ResultNavigator INSTANCE = new ResultNavigator();

    public final void launch(Context context, int type) {
        // Android refuses startActivity from a non-Activity context unless FLAG_ACTIVITY_NEW_TASK
        // is set, and neither branch sets it, so callers should pass an Activity.
        if (AppConfig.instance.isPrefetch()) {
            Intent intent = new Intent().setClassName(context, "defPackage.SplashActivity3");
            intent.putExtra(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), type);
            context.startActivity(intent);
        } else {
            Intent intent = new Intent().setClassName(context, "defPackage.SplashActivity4");
            intent.putExtra(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), type);
            context.startActivity(intent);
        }
    }
}
