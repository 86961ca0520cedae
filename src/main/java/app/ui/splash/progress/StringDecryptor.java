/*
 * Thin static wrapper that decodes byte arrays with one shared StringCodec instance.
 */
package app.ui.splash.progress;

import common.strings.codec.core.impl.StringCodec;

public final class StringDecryptor {

    public static final StringCodec decryptor = new StringCodec();

    public static String decrypt(byte[] dataBytes, byte[] keyBytes) {
        return decryptor.decode(dataBytes, keyBytes);
    }
}
