package app.battery.analysis.ui.chart;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.renderer.DataRenderer;
import com.github.mikephil.charting.utils.ViewPortHandler;

/** The usage bar chart's renderer: bars with corners of the given radius. */
public class CustomBarRenderer extends DataRenderer {
    public final BarChart chart;
    public int radius;

    public CustomBarRenderer(BarChart chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(animator, viewPortHandler);
        this.chart = chart;
    }

    public void setRadius(int radius) {
        this.radius = radius;
    }
}
