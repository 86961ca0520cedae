/*
 * Switches a Resources object to a given locale. It copies the current configuration, sets the
 * locale and, above API 17, the layout direction, then applies the copy with updateConfiguration.
 * It returns false on any exception.
 */
package app.report.dispatch;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.text.TextUtils;

import app.ui.splash.progress.StringDecryptor;

import java.util.Locale;

public class LocaleUtils {
    static {
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
    }

    public static boolean applyLocale(Resources res, Locale locale) {
        if (locale == null) {
            return false;
        }

        try {
            // Returns false without changes when the language is empty, or when the argument is
            // the same object as the default locale; an equal but distinct Locale still goes
            // through the update.
            if (TextUtils.isEmpty(locale.getLanguage()) || Locale.getDefault() == locale) {
                return false;
            }

            Configuration config = new Configuration(res.getConfiguration());
            config.locale = locale;

            if (Build.VERSION.SDK_INT > 17) {
                config.setLayoutDirection(locale);
            }

            res.updateConfiguration(config, res.getDisplayMetrics());
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
