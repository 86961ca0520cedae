/*
 * Sets up and fills two MPAndroidChart charts: a line chart with one x slot per value in hours,
 * and a bar chart of capped charge time with one bar per value in barLabels. Both lists are
 * static, so they are shared by every caller of the singleton. Each setup method must run before
 * its update method. setupLineChart fills hours and setupBarChart fills barLabels, and while a
 * list is empty its update loop creates no entries. Each update reuses the chart's first dataset
 * when one exists, and otherwise builds and styles a new one.
 */
package app.battery.analysis.ui.chart;

import android.content.Context;
import android.graphics.Color;

import androidx.core.content.ContextCompat;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.Utils;

import battery.state.BatteryCounters;
import battery.state.UsageEntry;

import app.core.common.shared.databinding.BarChartBinding;
import app.core.common.shared.util.DateHelper;
import app.ui.splash.progress.StringDecryptor;

import java.util.ArrayList;
import java.util.List;

import trade.battery.matrices.batteryanalysis.R;

public final class ChartHelper {

    public static final ChartHelper instance = new ChartHelper();

    /**
     * Holds x slots 0 through 24 after fillHours, so each slot's index equals its value.
     */
    public static List<Integer> hours = new ArrayList<>();

    /**
     * Holds the day values from DateHelper.lastSevenDays, one per bar. setupBarChart also passes
     * this list to the x-axis formatter.
     */
    public static List<Integer> barLabels = new ArrayList<>();

    /**
     * Builds one entry per hours slot at x equal to the slot index. A slot takes the value of a
     * usage entry whose time gives the same number from DateHelper.dayOfMonthOf.
     */
    public final void updateUsageChart(LineChart chart, List<UsageEntry> usageEntries, Context context){

        ArrayList<Entry> values = new ArrayList<>();

        for(int i = 0; i < hours.size(); i++) {

            // Each slot starts at zero, so a slot with no matching usage entry is plotted as zero
            // rather than left out.
            values.add(new BarEntry(i, 0));

            // When several usage entries match the same slot, the last one in the list wins,
            // because each match overwrites Y and the attached data.
            for (UsageEntry entry: usageEntries) {
                if (hours.get(i) == DateHelper.INSTANCE.dayOfMonthOf(entry.getTime()) ) {
                    values.get(i).setY(entry.getValue());
                    values.get(i).setData(entry);
                }
            }
        }

        // Reusing the existing dataset keeps its styling. notifyDataChanged recomputes the data
        // bounds, and notifyDataSetChanged then updates the chart's axes and layout.
        if (chart.getData() != null && chart.getData().getDataSetCount() > 0) {

            LineDataSet set = (LineDataSet) chart.getData().getDataSetByIndex(0);

            if (set == null) {
                throw new NullPointerException(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            }

            set.setValues(values);

            chart.getData().notifyDataChanged();

            chart.notifyDataSetChanged();

        } else {

            LineDataSet set = new LineDataSet(values, "");

            // Cubic Bezier mode at intensity 0.2 draws a smoothed curve through the points.
            set.setMode(LineDataSet.Mode.CUBIC_BEZIER);

            set.setCubicIntensity(0.2f);

            set.setDrawFilled(true);

            set.setDrawCircles(false);

            set.setLineWidth(1.8f);

            set.setCircleRadius(4f);

            set.setCircleColor(Color.WHITE);

            set.setColor(Color.WHITE);

            set.setFillColor(Color.WHITE);

            set.setFillAlpha(100);

            set.setHighlightLineWidth(2f);

            set.setHighLightColor(ContextCompat.getColor(context, R.color.chart_highlight));

            set.setDrawHorizontalHighlightIndicator(false);

            // The fill is drawn down to the left axis minimum, which setupLineChart sets to 0.
            set.setFillFormatter((value, axis) -> leftAxisMinimum(chart, value, axis));

            // A drawable fill is used only on API 18 and later. On older versions the fill colour
            // is set to black instead.
            if (Utils.getSDKInt() >= 18) {
                set.setFillDrawable(ContextCompat.getDrawable(context, R.drawable.chart_fill));
            } else {
                set.setFillColor(Color.BLACK);
            }

            LineData data = new LineData(set);
            data.setValueTextSize(9f);
            data.setDrawValues(false);
            chart.setData(data);
        }

        // Redraws the chart after either branch, whether the dataset was reused or newly built.
        chart.invalidate();
    }

    /**
     * Builds one bar per barLabels slot. A slot's height is the capped charge time of a counter
     * whose total time gives the same day value, and days with no counter stay at zero.
     */
    public final void updateBatteryChart(Context context, BarChartBinding binding, List<BatteryCounters> counters){

        ArrayList<BarEntry> values = new ArrayList<>();

        for (int i = 0; i < barLabels.size(); i++) {

            values.add(new BarEntry(i, 0));

            for (BatteryCounters counter: counters) {
                if (barLabels.get(i) == DateHelper.INSTANCE.dayOfMonth(counter.getTotalTime())) {
                    // Capping at 10000 keeps bars within the left axis, whose range setupBarChart
                    // fixes at 0 to 10000.
                    values.get(i).setY(clamp(counter.getChargeTime()));
                    values.get(i).setData(counter);
                }
            }
        }

        // Same reuse path as the line chart: the first dataset's values are replaced and both the
        // data and the chart are notified.
        if (binding.barChart.getData() != null && binding.barChart.getData().getDataSetCount() > 0) {
            BarDataSet set = (BarDataSet) binding.barChart.getData().getDataSetByIndex(0);
            if (set == null) {
                throw new NullPointerException(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            }
            set.setValues(values);
            binding.barChart.getData().notifyDataChanged();
            binding.barChart.notifyDataSetChanged();
        } else {

            BarDataSet set = new BarDataSet(values, "");
            set.setDrawIcons(false);
            set.setColor(ContextCompat.getColor(context, R.color.chart_primary));
            set.setHighLightColor(ContextCompat.getColor(context, R.color.chart_primary));


            ArrayList<IBarDataSet> dataSets = new ArrayList<>();
            dataSets.add(set);

            BarData data = new BarData(dataSets);
            data.setValueTextSize(10f);
            // With an x granularity of 1, a width of 0.3 makes each bar cover 30 percent of its
            // slot, leaving gaps between bars.
            data.setBarWidth(0.3f);
            data.setDrawValues(false);
            binding.barChart.setData(data);
            binding.barChart.invalidate();
        }
    }

    /**
     * Must be called before updateUsageChart, because fillHours here provides the x slots that the
     * update iterates.
     */
    public final void setupLineChart(LineChart chart, Context context) {

        // hours
        fillHours();

        // no description text
        chart.getDescription().setEnabled(false);

        chart.setBackgroundColor(Color.WHITE);   // set a white background

        // setChartView tells the marker which chart it belongs to, which MarkerView uses when
        // placing it.
        MarkerView mv = new BatteryMarkerView(context, R.layout.chart_marker);
        mv.setChartView(chart);
        chart.setMarker(mv);

        // Touch stays on so that taps can highlight points and show the marker, while dragging,
        // scaling and pinch zoom are off so the view stays fixed.
        chart.setTouchEnabled(true);

        chart.setDragEnabled(false);
        chart.setScaleEnabled(false);

        chart.setPinchZoom(false);

        chart.setDrawGridBackground(false);

        // A touch further than 100 dp from any point does not highlight it.
        chart.setMaxHighlightDistance(100);

        XAxis xAxis = chart.getXAxis();

        xAxis.setEnabled(true);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        // With 12 labels over the fixed 0 to 24 range, a label falls about every two hours.
        xAxis.setLabelCount(12);
        xAxis.setAxisMaximum(24f);
        xAxis.setAxisMinimum(0f);
        xAxis.setDrawAxisLine(false);
        xAxis.enableGridDashedLine(4f, 4f, 0f);
        xAxis.setGridColor(ContextCompat.getColor(context, R.color.chart_primary));
        xAxis.setAxisLineColor(ContextCompat.getColor(context, R.color.chart_primary));
        xAxis.setTextColor(ContextCompat.getColor(context, R.color.chart_text));

        YAxis leftAxis = chart.getAxisLeft();
        leftAxis.setEnabled(true);
        leftAxis.setLabelCount(6, false);
        leftAxis.setDrawGridLines(true);
        leftAxis.setGridColor(ContextCompat.getColor(context, R.color.chart_primary));
        leftAxis.enableGridDashedLine(4f, 4f, 0f);
        leftAxis.setAxisLineColor(ContextCompat.getColor(context, R.color.chart_primary));
        leftAxis.setTextColor(ContextCompat.getColor(context, R.color.chart_text));
        // The fixed 0 to 100 range means the Y axis does not rescale to the data.
        leftAxis.setAxisMaximum(100f);
        leftAxis.setAxisMinimum(0f);
        leftAxis.setDrawZeroLine(true);
        leftAxis.setZeroLineWidth(1f);
        leftAxis.setZeroLineColor(ContextCompat.getColor(context, R.color.chart_primary));

        DecimalRounder axisFormatter = new DecimalRounder();
        leftAxis.setValueFormatter(axisFormatter);

        chart.getAxisRight().setEnabled(false);

        Legend l = chart.getLegend();
        l.setEnabled(false);
    }

    /**
     * Must be called before updateBatteryChart, because this method fills barLabels. It also
     * installs CustomBarRenderer with a radius of 20 in place of the default renderer.
     */
    public final void setupBarChart(BarChart chart, Context context) {

        CustomBarRenderer tendersTimeRenderer = new CustomBarRenderer(chart, chart.getAnimator(), chart.getViewPortHandler());
        tendersTimeRenderer.setRadius(20);
        chart.setRenderer(tendersTimeRenderer);

        chart.setDrawBarShadow(false);
        chart.setDrawValueAboveBar(true);

        chart.setTouchEnabled(true);

        chart.getDescription().setEnabled(false);

        chart.setScaleEnabled(false);

        Legend l = chart.getLegend();
        l.setEnabled(false);

        chart.setPinchZoom(false);

        chart.setDrawGridBackground(false);

        XAxis xAxis = chart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);

        xAxis.setDrawGridLines(false);
        xAxis.setGranularity(1f);
        xAxis.setLabelCount(7, false);
        // Clearing first keeps repeated setup calls from adding the same days twice.
        barLabels.clear();
        barLabels.addAll(DateHelper.INSTANCE.lastSevenDays());
        xAxis.setValueFormatter(new DayAxisFormatter(barLabels));

        xAxis.setTextColor(ContextCompat.getColor(context, R.color.chart_text));
        xAxis.setAxisLineColor(ContextCompat.getColor(context, R.color.chart_primary));

        YAxis leftAxis = chart.getAxisLeft();
        // Forcing exactly six labels over 0 to 10000 puts them at 0, 2000, 4000, 6000, 8000 and
        // 10000.
        leftAxis.setLabelCount(6, true);
        leftAxis.setDrawGridLines(false);
        leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        leftAxis.setAxisMinimum(0f);
        leftAxis.setAxisMaximum(10000f);
        leftAxis.setValueFormatter(new DecimalAxisFormatter());
        leftAxis.setTextColor(ContextCompat.getColor(context, R.color.chart_text));
        leftAxis.setAxisLineColor(ContextCompat.getColor(context, R.color.chart_primary));

        chart.getAxisRight().setEnabled(false);
    }

    /**
     * Matches the fill formatter callback's parameters, ignores both arguments, and returns the
     * chart's current left axis minimum.
     */
    public static final float leftAxisMinimum(LineChart chart, ILineDataSet base, LineDataProvider other) {
        return chart.getAxisLeft().getAxisMinimum();
    }

    /**
     * Caps charge time at 10000 and passes smaller values, including negatives, through unchanged.
     * For example, 12500 gives 10000f and 3400 gives 3400f.
     */
    public final float clamp(long chargeTime) {

        if (chargeTime > 10000){
            return 10000f;
        }

        return chargeTime;
    }

    /**
     * Adds 0 through 24, which is 25 slots and matches the line chart's x axis range of 0 to 24.
     */
    public final void fillHours(){
        hours.clear();
        for (int i = 0; i < 25; i++) {
            hours.add(i);
        }
    }
}
