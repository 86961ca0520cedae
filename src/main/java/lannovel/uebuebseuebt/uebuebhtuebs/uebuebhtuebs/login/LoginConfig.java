/*
 * Lists the settings a login setup supplies: app key and id, channel, host, secret key, token,
 * supported login types, extras and an on/off flag.
 */
package lannovel.uebuebseuebt.uebuebhtuebs.uebuebhtuebs.login;

import android.os.Bundle;

import app.ui.splash.progress.StringDecryptor;

public interface LoginConfig {
    String getAppKey();

    boolean isEnabled();

    String getAppId();

    String getChannelId();

    String getHost();

    int[] getSupportedTypes();

    String getSecretKey();

    String getToken();

    Bundle getExtras();

    // Runs once when the interface is initialized.
    public static final boolean initialized = initialize();

    public static boolean initialize() {
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        return true;
    }
}
