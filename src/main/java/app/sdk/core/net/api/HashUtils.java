/*
 * Digests bytes with an algorithm whose name is decrypted at call time and returns the digest as
 * hex, or null on any exception.
 */
package app.sdk.core.net.api;

import app.ui.splash.progress.StringDecryptor;

import java.security.MessageDigest;

public class HashUtils {
    public static String hash(byte[] dataBytes) {
        try {
            MessageDigest digest = MessageDigest.getInstance(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            digest.update(dataBytes);
            String res = toHex(digest.digest());
            return res;
        }catch (Exception e){
            return null;
        }
    }

    public static String toHex(byte[] bytes){
        StringBuffer sb = new StringBuffer();
        for(int index = 0; index < bytes.length; index++) {
            int value = bytes[index];
            // Maps a signed byte to 0..255; e.g. -1 becomes 255 and prints as ff.
            if(value < 0) {
                value += 256;
            }
            // Values under 16 print as one hex digit, e.g. 10 as a, so a decrypted string is
            // appended before them.
            if (value < 16) {
                sb.append(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            }
            sb.append(Integer.toHexString(value));
        }
        return sb.toString();
    }
}
