package app.battery.analysis.ui.chart;

import com.github.mikephil.charting.formatter.ValueFormatter;

/** Labels the level axis with whole numbers. */
public class DecimalRounder extends ValueFormatter {
    @Override
    public String getFormattedValue(float value) {
        return String.valueOf(Math.round(value));
    }
}
