/*
 * Formats axis values with a DecimalFormat built once, from a pattern string returned by
 * StringDecryptor. setupBarChart uses it for the bar chart's left axis labels.
 */
package app.battery.analysis.ui.chart;

import com.github.mikephil.charting.formatter.ValueFormatter;

import app.ui.splash.progress.StringDecryptor;

import java.text.DecimalFormat;

public class DecimalAxisFormatter extends ValueFormatter {

    public DecimalFormat format;

    public DecimalAxisFormatter() {
        format = new DecimalFormat(StringDecryptor.decrypt(new byte[]{},new byte[]{})
        );
    }

    @Override
    public String getFormattedValue(float value) {
        return format.format(value);
    }
}
