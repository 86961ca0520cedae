package platform.module.base.app.config;

import android.content.Context;

import app.info.module.api.ConfigProvider;
import app.ui.splash.progress.StatusApi;
import appinit.lifecycle.api.AttributionType;

/** The ConfigProvider that AppEntry's registrant registers: the attribution the app has stored. */
public final class DefaultConfigProvider implements ConfigProvider {
    public static final Companion Companion = new Companion();
    private static final DefaultConfigProvider INSTANCE = new DefaultConfigProvider();

    @Override
    public AttributionType provideConfig(Context context) {
        return StatusApi.HOLDER.getProvider().getParamSetter(context);
    }

    public static final class Companion {
        public DefaultConfigProvider getInstance() {
            return INSTANCE;
        }
    }
}
