/*
 * Shows the Y value of the highlighted chart entry in a popup marker, using the text view inside
 * the marker layout, and places the popup centred above the touched point.
 */
package app.battery.analysis.ui.chart;

import android.annotation.SuppressLint;
import android.content.Context;
import android.widget.TextView;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;
import com.github.mikephil.charting.utils.Utils;

import app.ui.splash.progress.StringDecryptor;

import trade.battery.matrices.batteryanalysis.R;

@SuppressLint("ViewConstructor")
public class BatteryMarkerView extends MarkerView {
    public final TextView label;

    public BatteryMarkerView(Context context, int layoutResource) {
        super(context, layoutResource);

        label = findViewById(R.id.marker_text);
    }

    @Override
    public MPPointF getOffset() {
        // The negative offsets put the marker's bottom centre on the point. For example, a 200 by
        // 80 marker is drawn at (-100, -80) from the point.
        return new MPPointF(-(getWidth() / 2), -getHeight());
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        // The Y value is formatted with zero decimal places and grouping separators, then placed
        // between two strings returned by StringDecryptor.
        String time = StringDecryptor.decrypt(new byte[]{},new byte[]{}) + Utils.formatNumber(e.getY(), 0, true) + StringDecryptor.decrypt(new byte[]{},new byte[]{});
        label.setText(time);
        // The label text is set before the superclass call so that MarkerView measures and lays
        // out the marker with the new text.
        super.refreshContent(e, highlight);
    }
}
