package battery.state;

import android.content.ContentResolver;
import android.provider.Settings;

import app.util.AppProvider;

/**
 * Writes a power-saving profile into the system settings: brightness, screen timeout, automatic brightness,
 * touch vibration and auto-rotation. The system takes the writes only while the app holds the
 * "modify system settings" grant ({@link Settings.System#canWrite}); without it a write is skipped.
 */
public final class DisplaySettings {
    /** The last dimming delay asked for: the code names no system setting for it (its labels are hidden strings). */
    public int delay = -1;

    private static ContentResolver resolver() {
        return AppProvider.getContext().getContentResolver();
    }

    private static void put(String name, int value) {
        if (Settings.System.canWrite(AppProvider.getContext())) {
            Settings.System.putInt(resolver(), name, value);
        }
    }

    /** {@code value} is the system's 0-255 brightness, {@code percent} the same in percent. */
    public void setBrightness(int value, int percent) {
        put(Settings.System.SCREEN_BRIGHTNESS, value);
    }

    public void setTimeout(int millis) {
        put(Settings.System.SCREEN_OFF_TIMEOUT, millis);
    }

    public void setAutoBrightness(boolean on) {
        put(Settings.System.SCREEN_BRIGHTNESS_MODE, on ? Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC
                : Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL);
    }

    public void setVibrate(boolean on) {
        put(Settings.System.HAPTIC_FEEDBACK_ENABLED, on ? 1 : 0);
    }

    public void setAutoRotate(boolean on) {
        put(Settings.System.ACCELEROMETER_ROTATION, on ? 1 : 0);
    }

    /** Window and transition animations are global settings that only a system app may change. */
    public void setAnimations(boolean on) {
        try {
            Settings.Global.putFloat(resolver(), Settings.Global.ANIMATOR_DURATION_SCALE, on ? 1f : 0f);
            Settings.Global.putFloat(resolver(), Settings.Global.TRANSITION_ANIMATION_SCALE, on ? 1f : 0f);
        } catch (SecurityException e) {
            // not granted to ordinary apps
        }
    }

    public void setDelay(int delay) {
        this.delay = delay;
    }
}
