package app.battery.analysis.feature.util;

import java.util.Locale;

/** Formats a reading (volts, degrees) with one decimal. */
public final class FloatFormatter {
    private FloatFormatter() {
    }

    public static String formatFloat(float value) {
        return String.format(Locale.ROOT, "%.1f", value);
    }
}
