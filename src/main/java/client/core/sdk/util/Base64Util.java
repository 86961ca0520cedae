/*
 * Wraps Guava's standard Base64 codec to turn bytes into text and back; RsaSigner uses it for keys
 * and signatures.
 */
package client.core.sdk.util;

import app.sdk.core.net.api.ArgChecks;

import com.google.common.io.BaseEncoding;

import app.ui.splash.progress.StringDecryptor;

import java.nio.charset.Charset;

public class Base64Util {

    static {
        Charset.defaultCharset();
    }

    public static final BaseEncoding CODEC = BaseEncoding.base64();

    public static String encodeBase64(final byte[] bytes) {
        return CODEC.encode(bytes);
    }

    public static byte[] decodeBase64(final String encoded) {
        // Null input is rejected through ArgChecks, with a message taken from StringDecryptor.
        // Malformed Base64 makes CODEC.decode throw IllegalArgumentException.
        ArgChecks.checkNotNull(encoded, StringDecryptor.decrypt(new byte[]{}, new byte[]{}));

        return CODEC.decode(encoded);
    }
}
