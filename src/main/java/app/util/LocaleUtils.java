/*
 * Applies a stored language choice to the application and to an Activity. applyLocale reads the
 * preference under LANGUAGE_KEY, uses the system locale when the value equals SYSTEM_VALUE, and
 * otherwise splits the value into language and country. updateLocale then writes the locale into
 * the given context's resource configuration, and on API 17 and up swaps an Application's base
 * context for one built from that configuration.
 */
package app.util;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.SPUtils;

import java.lang.reflect.Field;
import java.util.Locale;

import app.ui.splash.progress.StringDecryptor;

public class LocaleUtils {
    /**
     * Preference key that applyLocale reads through SPUtils.
     */
    public static final String LANGUAGE_KEY = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
    /**
     * Stored value meaning "follow the system locale" instead of a fixed language and country.
     */
    public static final String SYSTEM_VALUE = StringDecryptor.decrypt(new byte[]{}, new byte[]{});

    /**
     * Edits the context's current Configuration object in place and returns early when language
     * and country already match, so the variant alone never triggers an update.
     */
    public static void updateLocale(Context context, Locale locale) {
        Resources resources = context.getResources();
        Configuration configuration = resources.getConfiguration();
        if (isSameLocale(configuration.locale, locale)) {
            return;
        }

        DisplayMetrics displayMetrics = resources.getDisplayMetrics();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            configuration.setLocale(locale);
            if (context instanceof Application) {
                // Only Application contexts get the reflective swap; the Activity passed by
                // applyLocale relies on updateConfiguration alone.
                Context superContext = context.createConfigurationContext(configuration);
                try {
                    Field baseContext =
                            ContextWrapper.class.getDeclaredField(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                    baseContext.setAccessible(true);
                    baseContext.set(context, superContext);
                } catch (Exception ignored) {
                }
            }
        } else {
            configuration.locale = locale;
        }
        // Runs on every API level, so both branches end with the resources updated.
        resources.updateConfiguration(configuration, displayMetrics);
    }

    /**
     * Calls getLanguage and getCountry on both arguments, so neither locale may be null.
     */
    public static boolean isSameLocale(Locale myLocale, Locale activityLocale) {
        return TextUtils.equals(activityLocale.getLanguage(), myLocale.getLanguage()) &&
                TextUtils.equals(activityLocale.getCountry(), myLocale.getCountry());
    }

    public static void applyLocale(@NonNull Activity activity) {
        if (activity == null)
            throw new NullPointerException(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));

        String language = SPUtils.getInstance().getString(LANGUAGE_KEY);
        // A missing or empty preference keeps whatever locale is already in effect.
        if (TextUtils.isEmpty(language)) {
            return;
        }

        if (SYSTEM_VALUE.equals(language)) {
            // Resources.getSystem reports the device's locale, which is not affected by earlier
            // overrides applied to this app's resources.
            Locale systemLocale = Resources.getSystem().getConfiguration().locale;
            updateLocale(AppProvider.getContext(), systemLocale);
            updateLocale(activity, systemLocale);
            return;
        }

        // split treats its argument as a regular expression; the value must yield exactly two
        // tokens, else it is logged and no locale changes.
        String[] tokens = language.split(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        if (tokens.length != 2) {
            Log.e(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                    StringDecryptor.decrypt(new byte[]{}, new byte[]{}) +
                            language + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            return;
        }

        Locale locale = new Locale(tokens[0], tokens[1]);

        // The application context is updated before the activity, so resources loaded through
        // either after this call see the same locale.
        updateLocale(AppProvider.getContext(), locale);
        updateLocale(activity, locale);
    }
}
