package cn.jiguang.verifysdk.crypto.rsa;

import android.util.Base64;

/**
 * Reads a key given as Base64 text.
 */
public class KeyCodec {
    public static byte[] decode(String base64Key) {
        return Base64.decode(base64Key, Base64.DEFAULT);
    }
}
