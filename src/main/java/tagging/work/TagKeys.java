/*
 * Holds one key string, decoded once in the static initializer when the class first loads.
 * TagManager.getStatus uses it as the preference key for the stored status.
 */
package tagging.work;

import app.device.support.NibbleCodec;

import app.ui.splash.progress.StringDecryptor;

public class TagKeys {
    public static final String key;

    static {
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        key = NibbleCodec.decodeString(new byte[]{});
        NibbleCodec.decodeString(new byte[]{});
        NibbleCodec.decodeString(new byte[]{});
    }
}
