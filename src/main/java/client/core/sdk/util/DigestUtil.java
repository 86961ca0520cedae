/*
 * Hashes a byte array with a MessageDigest whose algorithm name comes from StringDecryptor, and
 * renders the digest as lowercase hex through toHex.
 */
package client.core.sdk.util;

import app.ui.splash.progress.StringDecryptor;

import java.security.MessageDigest;

public class DigestUtil {

    public static String digestHex(final byte[] data) {
        try {

            final MessageDigest digest = MessageDigest.getInstance(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));

            digest.update(data);

            return toHex(digest.digest());
        } catch (Exception ignored) {

        }
        // Any failure, including an unknown algorithm name, yields null instead of an exception.
        return null;
    }

    public static String toHex(byte[] bytes) {
        final StringBuffer buf = new StringBuffer();
        for (int offset = 0; offset < bytes.length; offset++) {

            int i = bytes[offset];

            // Converts the signed byte to 0..255, e.g. -1 becomes 255 and prints as ff.
            if (i < 0)
                i += 256;
            // Values below 16 print as a single hex digit, so a prefix string from StringDecryptor
            // is appended before them.
            if (i < 16) {
                buf.append(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            }

            buf.append(Integer.toHexString(i));
        }
        return buf.toString();
    }
}
