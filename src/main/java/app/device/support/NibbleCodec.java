package app.device.support;

import app.ui.splash.progress.StringDecryptor;

/**
 * Hidden-string helper of the device code; hands the bytes to the app's string helper.
 */
public final class NibbleCodec {

    public static String decodeString(byte[] bytes) {
        return StringDecryptor.decrypt(bytes, new byte[0]);
    }
}
