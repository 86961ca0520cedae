package lannovel.uebuebseuebt.uebuebhtuebs.uebuebhtuebs.login;

import android.os.Bundle;

import shared.util.crypto.text.StringDecoder;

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
        StringDecoder.decrypt(new byte[]{}, new byte[]{});
        StringDecoder.decrypt(new byte[]{}, new byte[]{});
        StringDecoder.decrypt(new byte[]{}, new byte[]{});
        return true;
    }
}
