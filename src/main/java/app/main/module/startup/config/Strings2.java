/*
 * Holds one string constant, decoded once when the class initializes and returned by getLabel.
 */
package app.main.module.startup.config;

import app.ui.splash.progress.StringDecryptor;

public final class Strings2 {
    public static final String label = StringDecryptor.decrypt(new byte[] {}, new byte[] {});

    public static final String getLabel() {
        return label;
    }
}
