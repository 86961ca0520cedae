/*
 * Stores a ThemeStyle in a Bundle and reads it back from an Intent's extras, both under the single
 * key EXTRA_KEY. fromIntent throws IllegalStateException rather than returning null when the style
 * is absent.
 */
package app.core.module.ui.theme;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;

import app.ui.splash.progress.StringDecryptor;

public final class ThemeStyleExtras {

    public static final String EXTRA_KEY = StringDecryptor.decrypt(new byte[]{}, new byte[]{});

    public static final void putThemeStyle(Bundle bundle, ThemeStyle themeStyle) {
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        bundle.putParcelable(EXTRA_KEY, themeStyle);
    }

    public static final ThemeStyle fromIntent(Intent intent) {
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        Bundle extras = intent.getExtras();
        if (extras != null) {
            Parcelable parcelable = extras.getParcelable(EXTRA_KEY);
            if (parcelable != null) {
                // The cast throws ClassCastException if some other Parcelable was stored under
                // EXTRA_KEY.
                return (ThemeStyle) parcelable;
            }
            String missingStyleMessage = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
            throw new IllegalStateException(missingStyleMessage.toString());
        }
        // Reached when the intent carries no extras Bundle at all, which is separate from the
        // missing-key case above.
        String missingExtrasMessage = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        throw new IllegalStateException(missingExtrasMessage.toString());
    }
}
