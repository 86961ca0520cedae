package com.ss.android.socialbase.appdownloader.apk;

/**
 * Reads the SDK's ROM intent settings, which its settings server codes with a key. That server is
 * not rebuilt and its coding is not in the tree, so the values are taken as they are given.
 */
public class ParamCodec {
    public static String decode(String value, String key) {
        return value == null ? "" : value;
    }
}
