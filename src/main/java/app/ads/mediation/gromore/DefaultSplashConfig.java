/*
 * Supplies one shared CachedName instance, built from a StringDecryptor result and a null second
 * argument.
 */
package app.ads.mediation.gromore;

import app.ui.splash.progress.StringDecryptor;

public final class DefaultSplashConfig extends CachedName {
    public static final DefaultSplashConfig INSTANCE = new DefaultSplashConfig();

    public DefaultSplashConfig() {
        super(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), null);
    }
}
