/*
 * Maps integer result codes to message strings in a static SparseArray that is filled once, when
 * the class loads; a(int) looks a code up. The codes range from negative values up to 10003.
 * SparseArray keeps its keys sorted and searches them by binary search.
 */
package cn.jiguang.cf;

import android.util.SparseArray;

import app.ui.splash.progress.StringDecryptor;

public class d {
    /**
     * This map is public and mutable, so callers can add or replace entries after the class has
     * loaded.
     */
    public static final SparseArray<String> a_10 = new SparseArray<String>();

    static {
        // SparseArray.put on an existing key replaces its value, so if a code were repeated here,
        // the later line would win.
        a_10.put(0, StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        a_10.put(-1001, StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        a_10.put(-1000, StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        a_10.put(-998, StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        a_10.put(-997, StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        a_10.put(-996, StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        a_10.put(-994, StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        a_10.put(-993, StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        a_10.put(11, StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        a_10.put(1005, StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        a_10.put(1006, StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        a_10.put(1007, StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        a_10.put(1008, StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        a_10.put(1009, StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        a_10.put(10000, StringDecryptor.decrypt(new byte[]{}, new byte[]{}));

        a_10.put(102, StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        a_10.put(108, StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        a_10.put(1012, StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        a_10.put(1000, StringDecryptor.decrypt(new byte[]{}, new byte[]{}));

        // receiverPermission is read only once, during class initialization, so later changes to
        // it do not show up in this message; if it is null, the text null is appended.
        a_10.put(1001, StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + cn.jiguang.bootstrap.CoreInitializer.receiverPermission);
        a_10.put(1002, StringDecryptor.decrypt(new byte[]{}, new byte[]{}));

        a_10.put(10001, StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        a_10.put(10002, StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        a_10.put(10003, StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
    }

    /**
     * Example: a(1005) returns the message stored at 1005, while a(5) has no entry, so it logs a
     * line ending in 5 and returns null, which callers must handle.
     */
    public static String a(int errorCode) {
        if (a_10.get(errorCode) != null) {
            return a_10.get(errorCode);
        } else {
            cn.jiguang.bt.d.c(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                    StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + errorCode);
            return null;
        }

    }
}
