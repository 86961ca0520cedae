/*
 * Gives typed access to the views of the line_chart layout, whose root must be a NestedScrollView.
 * inflate creates the tree from R.layout.line_chart, attaches it to a parent only on request, and
 * passes the root to bind. bind checks six ids in order and throws a NullPointerException naming
 * the first one that is absent.
 */
package app.core.common.shared.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.github.mikephil.charting.charts.LineChart;

import app.ui.splash.progress.StringDecryptor;

import trade.battery.matrices.batteryanalysis.R;

public final class LineChartBinding implements ViewBinding {
    @NonNull
    public final NestedScrollView rootView;

    @NonNull
    public final LineChart lineChart;

    /**
     * bind fills this from R.id.text_summary, not from a title id.
     */
    @NonNull
    public final TextView titleText;

    /**
     * bind fills this from R.id.text_footer.
     */
    @NonNull
    public final TextView subtitleText;

    public LineChartBinding(
        @NonNull NestedScrollView rootView,
        @NonNull ConstraintLayout chartLayout,
        @NonNull NestedScrollView scrollRoot,
        @NonNull LineChart lineChart,
        @NonNull TextView titleText,
        @NonNull TextView description,
        @NonNull TextView subtitleText,
        @NonNull TextView summary
    ) {
        this.rootView = rootView;
        this.lineChart = lineChart;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static LineChartBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LineChartBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent
    ) {
        // The root is added to the parent separately, so bind always receives the inflated layout
        // root and never the parent.
        View root = inflater.inflate(R.layout.line_chart, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LineChartBinding bind(@NonNull View rootView) {
        int id;
        // Every failed lookup breaks with id still holding the id just searched, which is what the
        // error message reports.
        missingId: {
            id = R.id.chart_layout;
            ConstraintLayout chartLayout = rootView.findViewById(id);
            if (chartLayout == null) {
                break missingId;
            }

            // This cast runs after only the chart_layout lookup, so a root of the wrong type fails
            // with ClassCastException even when later ids are missing. scrollRoot and rootView are
            // then the same object.
            NestedScrollView scrollRoot = (NestedScrollView) rootView;

            id = R.id.line_chart;
            LineChart lineChart = rootView.findViewById(id);
            if (lineChart == null) {
                break missingId;
            }

            id = R.id.text_summary;
            TextView titleText = rootView.findViewById(id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.text_chart_description;
            TextView description = rootView.findViewById(id);
            if (description == null) {
                break missingId;
            }

            id = R.id.text_footer;
            TextView subtitleText = rootView.findViewById(id);
            if (subtitleText == null) {
                break missingId;
            }

            id = R.id.text_chart_summary;
            TextView summary = rootView.findViewById(id);
            if (summary == null) {
                break missingId;
            }

            return new LineChartBinding((NestedScrollView) rootView, chartLayout, scrollRoot,
                lineChart, titleText, description, subtitleText, summary);
        }
        // The message is the text from StringDecryptor.decrypt followed by the full resource name
        // of the missing id, in package:type/entry form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringDecryptor.decrypt(new byte[]{}, new byte[]{}).concat(missingId));
    }
}
