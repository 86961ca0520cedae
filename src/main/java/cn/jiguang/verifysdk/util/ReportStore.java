package cn.jiguang.verifysdk.util;

import common.strings.codec.core.impl.StringCodec;

/**
 * The verification SDK's hidden names, as the app's other hidden strings: nothing is decoded
 * ({@link StringCodec}), the bytes come back as hex.
 */
public class ReportStore {
    public static String decode(byte[] encoded) {
        return StringCodec.decode(encoded);
    }
}
