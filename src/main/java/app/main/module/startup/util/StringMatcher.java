package app.main.module.startup.util;

import android.text.TextUtils;

import app.ui.splash.progress.StringDecryptor;

public class StringMatcher {
    public static boolean matches(String input) {
        // Use TextUtils.isEmpty to check if the input is null or empty
        if (TextUtils.isEmpty(input)) {
            return false;
        }
        
        return StringDecryptor.decrypt(
                new byte[] {},
                new byte[] {}).equalsIgnoreCase(input);
    }
}
