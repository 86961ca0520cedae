/*
 * Builds a device identification string from the OS release, the default locale, the device model
 * and the build ID, with fixed pieces from StringDecryptor placed between them. The characters
 * outside printable ASCII are then removed, and the result is kept in a static field for later
 * calls.
 */
package app.report.dispatch;

import android.os.Build;

import app.ui.splash.progress.StringDecryptor;

import java.util.Locale;

public class DeviceFingerprint {
    public static String cachedFingerprint;

    public static synchronized String getFingerprint() {
        if (cachedFingerprint != null) return cachedFingerprint;

        StringBuilder sb = new StringBuilder();

        sb.append(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        String osVer = Build.VERSION.RELEASE;
        // An empty release string is replaced by a fixed fallback piece, while an empty model
        // below adds nothing.
        if (osVer.length() > 0) {
            sb.append(osVer);
        } else {
            sb.append(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }

        sb.append(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        sb.append(Locale.getDefault().toString());

        sb.append(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        String model = Build.MODEL;
        if (model.length() > 0) {
            sb.append(model);
        }

        sb.append(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        sb.append(Build.ID);

        sb.append(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));

        String raw = sb.toString();
        cachedFingerprint = stripNonPrintable(raw);
        return cachedFingerprint;
    }

    public static String stripNonPrintable(String input) {
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < input.length(); i++) {
            char c = input.charAt(i);
            if (c >= 32 && c <= 126) out.append(c);
        }
        return out.toString();
    }
}
