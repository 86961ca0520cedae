package app.battery.analysis.ui.chart;

import com.github.mikephil.charting.formatter.ValueFormatter;

import java.util.List;

/** Labels the bar chart's x axis with the day of month of each bar. */
public class DayAxisFormatter extends ValueFormatter {
    public final List<Integer> days;

    public DayAxisFormatter(List<Integer> days) {
        this.days = days;
    }

    @Override
    public String getFormattedValue(float value) {
        int index = (int) value;
        return index >= 0 && index < days.size() ? String.valueOf(days.get(index)) : "";
    }
}
