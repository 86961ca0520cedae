package app.sdk.core.net.api;

import app.ui.splash.progress.StringDecryptor;

public class Base64Codec {
    public static final com.google.common.io.BaseEncoding BASE64 = com.google.common.io.BaseEncoding.base64();

    /**
     * Encode byte array to base64 representation.
     *
     * @param data byte array
     * @return string in base64 representation
     */
    public static String encode(byte[] data) {
        return BASE64.encode(data);
    }

    /**
     *
     * Decodes string in base64 representation to byte array.
     *
     * @param string string in base64 representation
     * @return byte array
     * @throws IllegalArgumentException if string is null or not in base64 representation
     */
    public static byte[] decode(String string) {
        ArgChecks.checkNotNull(string, StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        return BASE64.decode(string);
    }

}
