/*
 * Provides a single shared CachedName whose package name comes from StringDecryptor.decrypt at
 * construction.
 */
package app.ads.mediation.gromore;

import app.ui.splash.progress.StringDecryptor;

public final class PrimaryNamed extends CachedName {
    public static final PrimaryNamed INSTANCE = new PrimaryNamed();

    public PrimaryNamed() {
        super(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), null);
    }
}
