package app.client.core.payment.alipay;

import talroto.tuebr.uebuebhtuebs.uebuebseuebt.ka.PrefsHelper;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class PrefsFacade {
    public static final Prefs INSTANCE = new Prefs(null);

    public static final class Prefs {
        public Prefs() {
        }

        public final void putBoolean(String key, boolean value) {
            PrefsHelper.putBooleanDefault(app.context.AppInfo.getContext(), key, value);
        }

        public final void putInt(String key, int value) {
            PrefsHelper.putIntDefault(app.context.AppInfo.getContext(), key, value);
        }

        public final void putLong(String key, long value) {
            PrefsHelper.putLongDefault(app.context.AppInfo.getContext(), key, value);
        }

        public final int getInt(String key) {
            return PrefsHelper.getIntDefault(app.context.AppInfo.getContext(), key, -1);
        }

        public final boolean getBoolean(String key, boolean defaultVal) {
            return PrefsHelper.getBooleanDefault(app.context.AppInfo.getContext(), key, defaultVal);
        }

        public final long getLong(String key, long defaultVal) {
            return PrefsHelper.getLongDefault(app.context.AppInfo.getContext(), key, defaultVal);
        }

        // Marker overload used to create INSTANCE.
        public Prefs(DefaultConstructorMarker marker) {
            this();
        }
    }
}
