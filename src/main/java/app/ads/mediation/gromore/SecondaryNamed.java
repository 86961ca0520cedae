/*
 * A second shared CachedName instance, whose package name is produced by StringDecryptor.decrypt
 * when it is constructed.
 */
package app.ads.mediation.gromore;

import app.ui.splash.progress.StringDecryptor;

public final class SecondaryNamed extends CachedName {
    public static final SecondaryNamed INSTANCE = new SecondaryNamed();

    public SecondaryNamed() {
        super(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), null);
    }
}
