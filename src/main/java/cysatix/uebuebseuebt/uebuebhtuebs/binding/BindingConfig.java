/*
 * Holds two mutable static settings, a 500 ms delay and a default id of -1, read through instance
 * getters.
 */
package cysatix.uebuebseuebt.uebuebhtuebs.binding;

public final class BindingConfig {
    public static long delayMillis = 500;
    public static int defaultId = -1;
    public static final BindingConfig INSTANCE = new BindingConfig();

    public final int getDefaultId() {
        return defaultId;
    }

    public final long getDelayMillis() {
        return delayMillis;
    }
}
