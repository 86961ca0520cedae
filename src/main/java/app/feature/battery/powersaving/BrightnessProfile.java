/*
 * Holds one set of display settings (brightness, screen timeout, dim delay, vibration, rotation,
 * animations, auto-brightness) and pushes it to TaskUtils.displaySettings. Values come from three
 * fixed presets built in the static block, from stored preferences through loadPreferences, or
 * from caller arguments through applyCustom. Every path that applies settings ends in
 * ProfileHolder.setModeAndNotify, which records the active mode in the static currentMode. It runs
 * the context cleanup only when that mode changes. The holder also creates a lazily shared default
 * instance in currentProfile.
 */
package app.feature.battery.powersaving;

import android.util.Log;

import app.ui.splash.progress.StringDecryptor;
import app.core.shared.services.ContextCleaner;
import battery.state.TaskUtils;
import app.util.AppProvider;
import common.feature.battery.module.FeatureFlags;
import app.prefs.remote.PrefsHelper;

/**
 * Perfil de brillo personalizado.
 * Singleton con perfiles predefinidos.
 */
public final class BrightnessProfile {

    // Modos
    private static final int MODE_NONE = -1;
    /**
     * Mode codes written to currentMode by the apply paths. MODE_NONE (-1) stays in place until
     * the first apply, load or custom call.
     */
    private static final int MODE_BALANCED = 1;
    private static final int MODE_POWER_SAVER = 2;
    private static final int MODE_PERFORMANCE = 3;
    private static final int MODE_CUSTOM = 4;

    // Configuraciones
    public boolean autoBrightness;
    /**
     * Treated as a 0–100 value and scaled to 0–255 before it reaches displaySettings. The default
     * of 100 maps to 255.
     */
    public int brightness = 100;
    public boolean vibrate;
    /**
     * Passed to displaySettings.setTimeout unchanged. The presets use 30000 and 15000, while a new
     * profile starts at 30.
     */
    public int timeout = 30;
    public boolean animations;
    /**
     * The balanced preset never calls setDelay, so it keeps this default of 30.
     */
    public int delay = 30;
    public boolean autoRotate;
    public boolean dimming;
    public boolean enabled;
    public boolean brightnessOverride;

    /**
     * Shared by every instance and changed only through setCurrentMode. The holder compares
     * against it to decide whether a mode change happened.
     */
    public static int currentMode = MODE_NONE;

    /**
     * The presets are single shared objects. apply() recognises them by reference identity, so a
     * copy with equal values would not set a preset mode, and calling a setter on a preset changes
     * it for every caller.
     */
    public static final BrightnessProfile presetBalanced;

    public static final BrightnessProfile presetPowerSaver;

    public static final BrightnessProfile presetPerformance;

    static {
        // Balanced preset: brightness 50 scales to (50*255)/100 = 127 with integer division.
        // Animations and dimming are off and delay keeps its default.
        BrightnessProfile balanced = new BrightnessProfile();
        balanced.setEnabled(true);
        balanced.setBrightness(50);
        balanced.setBrightnessOverride(true);
        balanced.setTimeout(30000);
        balanced.setDimming(false);
        balanced.setAnimations(false);
        balanced.setVibrate(true);
        balanced.setAutoRotate(true);
        balanced.setAutoBrightness(true);
        presetBalanced = balanced;

        // Power-saver preset: brightness 25 scales to 63. The timeout is 15000 and the dim delay
        // is 0, which apply() still sends because dimming is true.
        BrightnessProfile powerSaver = new BrightnessProfile();
        powerSaver.setEnabled(true);
        powerSaver.setBrightness(25);
        powerSaver.setBrightnessOverride(true);
        powerSaver.setTimeout(15000);
        powerSaver.setDimming(true);
        powerSaver.setDelay(0);
        powerSaver.setAnimations(true);
        powerSaver.setVibrate(true);
        powerSaver.setAutoRotate(true);
        powerSaver.setAutoBrightness(true);
        presetPowerSaver = powerSaver;

        // Performance preset: brightness 30 scales to 76. It differs from power saver only in
        // brightness and in a delay of 30.
        BrightnessProfile performance = new BrightnessProfile();
        performance.setEnabled(true);
        performance.setBrightness(30);
        performance.setBrightnessOverride(true);
        performance.setTimeout(15000);
        performance.setDimming(true);
        performance.setDelay(30);
        performance.setAnimations(true);
        performance.setVibrate(true);
        performance.setAutoRotate(true);
        performance.setAutoBrightness(true);
        presetPerformance = performance;
    }

    public static BrightnessProfile getPresetBalanced() {
        return presetBalanced;
    }

    public static BrightnessProfile getPresetPerformance() {
        return presetPerformance;
    }

    public static BrightnessProfile getPresetPowerSaver() {
        return presetPowerSaver;
    }

    public static int getMode() {
        return currentMode;
    }

    // Singleton del holder
    public static final ProfileHolder holder = new ProfileHolder();

    /**
     * Static helper reached through the public holder field. It owns the mode transition and the
     * lazy creation of the shared current profile.
     */
    public static final class ProfileHolder {
        public ProfileHolder() {}

        /**
         * Sets the new mode and, when FeatureFlags is enabled, logs it. Context cleanup runs only
         * on an actual change, so applying the same preset twice cleans up once.
         */
        public void setModeAndNotify(int newMode) {
            // Compared before setCurrentMode runs. Doing the comparison afterwards would always
            // find the modes equal, and cleanup would never run.
            boolean changed = BrightnessProfile.getMode() != newMode;
            BrightnessProfile.setCurrentMode(newMode);

            if (FeatureFlags.INSTANCE.isEnabled()) {
                Log.i(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                        StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + BrightnessProfile.getMode() + " ");
            }

            // Uses AppProvider's context, so the application context must be available whenever a
            // mode changes.
            if (changed) ContextCleaner.Locator.getInstance().cleanup(AppProvider.getContext());
        }

        /**
         * Double-checked creation under the class lock, so concurrent first calls agree on one
         * instance. The new profile carries the field defaults (brightness 100, timeout 30, delay
         * 30, all flags false).
         */
        public BrightnessProfile getInstance() {
            if (BrightnessProfile.getCurrent() == null) {
                synchronized (BrightnessProfile.class) {
                    if (BrightnessProfile.getCurrent() == null) BrightnessProfile.setCurrentProfile(new BrightnessProfile());
                }
            }

            return BrightnessProfile.getCurrent();
        }

        public BrightnessProfile getPresetBalanced() {
            return BrightnessProfile.getPresetBalanced();
        }

        public BrightnessProfile getPresetPerformance() {
            return BrightnessProfile.getPresetPerformance();
        }

        public int getMode() {
            return BrightnessProfile.getMode();
        }

        public BrightnessProfile getPresetPowerSaver() {
            return BrightnessProfile.getPresetPowerSaver();
        }
    }

    public void setBrightnessOverride(boolean override) {
        this.brightnessOverride = override;
    }

    /**
     * Reads one stored flag and returns false when it is absent. applyCustom compares against it.
     */
    public boolean readVibrate() {
        return PrefsHelper.getBoolean(AppProvider.getContext(),
                StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                false);
    }

    public void setAutoBrightness(boolean auto) {
        this.autoBrightness = auto;
    }

    public void setVibrate(boolean vibrate) {
        this.vibrate = vibrate;
    }

    public void setBrightness(int brightness) {
        this.brightness = brightness;
    }

    /**
     * Returns -1 when no value is stored. loadPreferences uses the same default for timeout.
     */
    public int readTimeout() {
        return PrefsHelper.getInt(AppProvider.getContext(),
                StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                -1);
    }

    public void setDimming(boolean dim) {
        this.dimming = dim;
    }

    public int readBrightness() {
        return PrefsHelper.getInt(AppProvider.getContext(),
                StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                -1);
    }

    public void setTimeout(int timeout) {
        this.timeout = timeout;
    }

    public void setAutoRotate(boolean rotate) {
        this.autoRotate = rotate;
    }

    public void setAnimations(boolean anim) {
        this.animations = anim;
    }

    public void setDelay(int delay) {
        this.delay = delay;
    }

    public boolean readDimming() {
        return PrefsHelper.getBoolean(AppProvider.getContext(),
                StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                false);
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /**
     * Rebuilds this profile from stored preferences, forcing enabled, brightnessOverride and
     * dimming to true. autoRotate is not read and keeps its current field value.
     */
    public void loadPreferences() {
        this.enabled = true;
        // A missing brightness stays -1 and is still sent below, scaled as (-1*255)/100 = -2 by
        // Java's truncating division.
        this.brightness = PrefsHelper.getInt(AppProvider.getContext(),
                StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                -1);
        this.brightnessOverride = true;
        this.timeout = PrefsHelper.getInt(AppProvider.getContext(),
                StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                -1);
        this.dimming = true;
        this.delay = PrefsHelper.getInt(AppProvider.getContext(),
                StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                -1);
        this.autoBrightness = PrefsHelper.getBoolean(AppProvider.getContext(),
                StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                false);
        this.vibrate = PrefsHelper.getBoolean(AppProvider.getContext(),
                StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                false);
        this.animations = PrefsHelper.getBoolean(AppProvider.getContext(),
                StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                false);

        if (FeatureFlags.INSTANCE.isEnabled()) {
            Log.i(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                    StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + this.brightness +
                    StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + this.timeout +
                    StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + this.vibrate +
                    StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + this.autoRotate +
                    StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + this.autoBrightness +
                    StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + this.animations +
                    StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + this.delay);
        }

        // Unlike apply(), every value here is sent unconditionally, flags included, and then the
        // mode becomes MODE_CUSTOM.
        TaskUtils.displaySettings.setBrightness((this.brightness * 255) / 100, this.brightness);
        TaskUtils.displaySettings.setTimeout(this.timeout);
        TaskUtils.displaySettings.setAnimations(this.animations);
        TaskUtils.displaySettings.setDelay(this.delay);
        TaskUtils.displaySettings.setVibrate(this.vibrate);
        TaskUtils.displaySettings.setAutoRotate(this.autoRotate);
        TaskUtils.displaySettings.setAutoBrightness(this.autoBrightness);
        holder.setModeAndNotify(MODE_CUSTOM);
    }

    public boolean readAutoRotate() {
        return PrefsHelper.getBoolean(AppProvider.getContext(),
                StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                false);
    }

    public int readDelay() {
        return PrefsHelper.getInt(AppProvider.getContext(),
                StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                -1);
    }

    /**
     * Sends brightness only when enabled, the timeout only when brightnessOverride is set, and the
     * delay only when dimming is set.
     */
    public void apply() {
        if (this.enabled) {
            TaskUtils.displaySettings.setBrightness((this.brightness * 255) / 100, this.brightness);
        }
        if (this.brightnessOverride) {
            TaskUtils.displaySettings.setTimeout(this.timeout);
        }
        if (this.dimming) {
            TaskUtils.displaySettings.setDelay(this.delay);
        }
        // For the four switches, a true field sends false to displaySettings. A false field leaves
        // that display setting untouched.
        if (this.animations) {
            TaskUtils.displaySettings.setAnimations(false);
        }
        if (this.autoBrightness) {
            TaskUtils.displaySettings.setAutoBrightness(false);
        }
        if (this.vibrate) {
            TaskUtils.displaySettings.setVibrate(false);
        }
        if (this.autoRotate) {
            TaskUtils.displaySettings.setAutoRotate(false);
        }

        // Reference checks against the three presets choose the mode. Any other instance applies
        // its values but leaves currentMode and the cleanup untouched.
        if (this == presetBalanced) {
            holder.setModeAndNotify(MODE_BALANCED);
        } else if (this == presetPowerSaver) {
            holder.setModeAndNotify(MODE_POWER_SAVER);
        } else if (this == presetPerformance) {
            holder.setModeAndNotify(MODE_PERFORMANCE);
        }
    }

    /**
     * Aplica configuración personalizada con valores específicos.
     */
    public void applyCustom(int brightness, int timeout, int delay,
                            boolean autoBrightness, boolean vibrate,
                            boolean autoRotate, boolean animations,
                            boolean dimming) {
        // Non-positive brightness or timeout becomes -1 and is skipped below, for example
        // brightness 0 is not sent. A delay of 0 counts as valid and is sent, while a negative
        // delay becomes -1.
        int b = brightness > 0 ? brightness : -1;
        int t = timeout > 0 ? timeout : -1;
        int d = delay >= 0 ? delay : -1;
        // Each switch is compared with a stored preference. When they match, the stored value is
        // used, which equals the argument.
        boolean a = animations == readAutoRotate() ? readAutoRotate() : animations;
        boolean v = vibrate == readVibrate() ? readVibrate() : vibrate;
        boolean ab = autoBrightness == readDimming() ? readDimming() : autoBrightness;

        if (FeatureFlags.INSTANCE.isEnabled()) {
            Log.i(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                    StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + b +
                    StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + t +
                    StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + d +
                    StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + a +
                    StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + v +
                    StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + ab +
                    StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + autoRotate +
                    StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + dimming + " ");
        }

        // Brightness is scaled the same way as in apply(), for example 80 becomes (80*255)/100 =
        // 204.
        if (b > 0) {
            TaskUtils.displaySettings.setBrightness((b * 255) / 100, b);
        }
        if (t > 0) {
            TaskUtils.displaySettings.setTimeout(t);
        }
        if (d >= 0) {
            TaskUtils.displaySettings.setDelay(d);
        }
        // The three switches are always sent. autoRotate and dimming are only logged and are
        // neither applied nor saved.
        TaskUtils.displaySettings.setAnimations(a);
        TaskUtils.displaySettings.setVibrate(v);
        TaskUtils.displaySettings.setAutoBrightness(ab);

        // Guardar configuración
        SettingsSaver.INSTANCE.saveSettings(b, t, d, ab, v, a);

        // SettingsSaver has already received b, t and d, including any -1 markers, before the mode
        // becomes MODE_CUSTOM.
        holder.setModeAndNotify(MODE_CUSTOM);
    }

    /**
     * Returns null until ProfileHolder.getInstance or setCurrentProfile has run.
     */
    public static BrightnessProfile getCurrent() {
        return currentProfile;
    }

    public static void setCurrentMode(int mode) {
        currentMode = mode;
    }

    public static void setCurrentProfile(BrightnessProfile profile) {
        currentProfile = profile;
    }

    /**
     * Assigned only through setCurrentProfile. ProfileHolder.getInstance fills it lazily under the
     * class lock.
     */
    public static BrightnessProfile currentProfile;
}
