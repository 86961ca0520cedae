/*
 * Thin facade over PrefsHelper, so callers pass only a key and a value. Every call fetches the
 * Android context from AppInfo.getContext at call time rather than holding one. SessionPrefs
 * reaches storage through INSTANCE, which is built with the marker constructor.
 */
package app.client.core.payment.alipay;

import app.platform.system.device.PrefsHelper;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class PrefsFacade {
    public static final Prefs INSTANCE = new Prefs(null);

    public static final class Prefs {
        public Prefs() {
        }

        public final void putBoolean(String key, boolean value) {
            PrefsHelper.putBooleanPref(app.context.AppInfo.getContext(), key, value);
        }

        public final void putInt(String key, int value) {
            PrefsHelper.putIntPref(app.context.AppInfo.getContext(), key, value);
        }

        public final void putLong(String key, long value) {
            PrefsHelper.putLongPref(app.context.AppInfo.getContext(), key, value);
        }

        public final int getInt(String key) {
            // getInt takes no default from the caller. It always passes -1 in the slot where
            // getBoolean and getLong pass the caller's default, so callers must read -1 as that
            // fixed fallback.
            return PrefsHelper.getIntPref(app.context.AppInfo.getContext(), key, -1);
        }

        public final boolean getBoolean(String key, boolean defaultVal) {
            return PrefsHelper.getBooleanPref(app.context.AppInfo.getContext(), key, defaultVal);
        }

        public final long getLong(String key, long defaultVal) {
            return PrefsHelper.getLongPref(app.context.AppInfo.getContext(), key, defaultVal);
        }

        // Marker overload used to create INSTANCE.
        public Prefs(DefaultConstructorMarker marker) {
            this();
        }
    }
}
