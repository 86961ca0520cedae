package settings.feature;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import kotlin.jvm.internal.DefaultConstructorMarker;

/** Intents that open the system settings page of a {@link FeatureKeys}; an app's own page takes its package. */
public final class FeatureIntents {
    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final Intent intentFor(FeatureKeys key, String packageName) {
            switch (key) {
                case VOICE_ASSISTANT:
                    return new Intent(Settings.ACTION_VOICE_INPUT_SETTINGS);
                case NFC:
                    return new Intent(Settings.ACTION_NFC_SETTINGS);
                case LOCATION_SERVER:
                    return new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                case SOUNDS:
                    return new Intent(Settings.ACTION_SOUND_SETTINGS);
                case FORCE_STOP:
                    return new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", packageName, null));
                default:
                    return new Intent(Settings.ACTION_DISPLAY_SETTINGS);
            }
        }

        // Default-argument form: bit 2 of the mask leaves the package out.
        public static Intent intentFor$default(Companion companion, FeatureKeys key, String packageName, int mask, Object marker) {
            return companion.intentFor(key, (mask & 2) != 0 ? null : packageName);
        }
    }
}
