/*
 * Two getters each return one of two decoded strings. While enabled is true, each getter puts
 * prefix in front of its string, so a null prefix adds the text "null".
 */
package cn.jiguang.verifysdk.config;

import app.ui.splash.progress.StringDecryptor;

public class Settings2 {

    public static String prefix;

    public static boolean enabled;

    public static String getPrimary() {
        if (enabled) {
            return prefix + StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        }
        return StringDecryptor.decrypt(new byte[]{}, new byte[]{});
    }

    public static String getSecondary() {
        if (enabled) {
            return prefix + StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        }
        return StringDecryptor.decrypt(new byte[]{}, new byte[]{});
    }
}
