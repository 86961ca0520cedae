/*
 * Static, mutable SDK-wide settings: a 30000 ms (30 * 1000) timeout, a runtime-resolved string and
 * two count limits.
 */
package cn.jiguang.verifysdk.util;

import app.ui.splash.progress.StringDecryptor;

public class SdkConfig {

    public static long timeoutMillis = 30 * 1000;
    public static String placeholder = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
    public static int maxRecords = 254;

    public static int maxBatchSize = 300;
}
