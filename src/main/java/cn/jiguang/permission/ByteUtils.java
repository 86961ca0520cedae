package cn.jiguang.permission;

import app.ui.splash.progress.StringDecryptor;

/** Turns the core's hidden constants into text through the app's string decryptor. */
public class ByteUtils {
    public static String decode(byte[] data) {
        return StringDecryptor.decrypt(data, new byte[]{});
    }

    public static String decodeString(byte[] data) {
        return StringDecryptor.decrypt(data, new byte[]{});
    }
}
