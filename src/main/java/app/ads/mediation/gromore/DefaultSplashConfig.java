package app.ads.mediation.gromore;

import app.ui.splash.progress.StringDecryptor;

public final class DefaultSplashConfig extends SplashConfig {
    public static final DefaultSplashConfig DEFAULT = new DefaultSplashConfig();

    public DefaultSplashConfig() {
        super(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), null);
    }
}
