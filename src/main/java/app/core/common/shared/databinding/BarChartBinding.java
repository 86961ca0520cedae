/*
 * Gives typed access to the views of the bar_chart layout. inflate builds the tree from
 * R.layout.bar_chart, adds it to a parent only when asked, and passes the inflated root to bind.
 * bind looks up each required id in turn, and either returns a binding or throws a
 * NullPointerException whose message names the first id it could not find. The root must be a
 * NestedScrollView, because bind casts it. The public fields are final and set once by the
 * constructor, so one binding always refers to the views of one inflated layout.
 */
package app.core.common.shared.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.github.mikephil.charting.charts.BarChart;

import app.ui.splash.progress.StringDecryptor;

import trade.battery.matrices.batteryanalysis.R;

public final class BarChartBinding implements ViewBinding {
    @NonNull
    public final NestedScrollView rootView;

    @NonNull
    public final BarChart barChart;

    @NonNull
    public final Group group;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView detailText;

    @NonNull
    public final TextView valueText;

    @NonNull
    public final TextView unitText;

    @NonNull
    public final TextView summaryText;

    @NonNull
    public final TextView footerText;

    /**
     * Arguments follow the order in which bind finds the views, and scrollRoot is the same object
     * as rootView.
     */
    public BarChartBinding(
        @NonNull NestedScrollView rootView,
        @NonNull BarChart barChart,
        @NonNull NestedScrollView scrollRoot,
        @NonNull Group group,
        @NonNull TextView titleText,
        @NonNull TextView detailText,
        @NonNull TextView description,
        @NonNull TextView valueText,
        @NonNull TextView extraText,
        @NonNull TextView unitText,
        @NonNull TextView summaryText,
        @NonNull TextView footerText,
        @NonNull View greenLayer
    ) {
        this.rootView = rootView;
        this.barChart = barChart;
        this.group = group;
        this.titleText = titleText;
        this.detailText = detailText;
        this.valueText = valueText;
        this.unitText = unitText;
        this.summaryText = summaryText;
        this.footerText = footerText;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static BarChartBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the layout params declared on the XML root are not resolved against any
        // container, and the view stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BarChartBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent
    ) {
        // attachToRoot is passed as false and the view is added by hand, because inflating with
        // true would return the parent rather than the layout root that bind needs.
        View root = inflater.inflate(R.layout.bar_chart, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BarChartBinding bind(@NonNull View rootView) {
        int id;
        // Each step stores its id before searching, so a break leaves id holding the view that was
        // missing. Success returns from inside the block, so the code after it runs only on
        // failure.
        missingId: {
            id = R.id.bar_chart;
            BarChart barChart = rootView.findViewById(id);
            if (barChart == null) {
                break missingId;
            }

            // A root of another type fails here with ClassCastException rather than through the
            // missing-id path.
            NestedScrollView scrollRoot = (NestedScrollView) rootView;

            id = R.id.content_group;
            Group group = rootView.findViewById(id);
            if (group == null) {
                break missingId;
            }

            id = R.id.text_title;
            TextView titleText = rootView.findViewById(id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.text_detail;
            TextView detailText = rootView.findViewById(id);
            if (detailText == null) {
                break missingId;
            }

            id = R.id.text_description;
            TextView description = rootView.findViewById(id);
            if (description == null) {
                break missingId;
            }

            id = R.id.text_value;
            TextView valueText = rootView.findViewById(id);
            if (valueText == null) {
                break missingId;
            }

            id = R.id.text_extra;
            TextView extraText = rootView.findViewById(id);
            if (extraText == null) {
                break missingId;
            }

            id = R.id.text_unit;
            TextView unitText = rootView.findViewById(id);
            if (unitText == null) {
                break missingId;
            }

            id = R.id.text_summary;
            TextView summaryText = rootView.findViewById(id);
            if (summaryText == null) {
                break missingId;
            }

            id = R.id.text_footer;
            TextView footerText = rootView.findViewById(id);
            if (footerText == null) {
                break missingId;
            }

            id = R.id.green_layer;
            View greenLayer = rootView.findViewById(id);
            if (greenLayer == null) {
                break missingId;
            }

            return new BarChartBinding((NestedScrollView) rootView, barChart, scrollRoot, group,
                titleText, detailText, description, valueText, extraText, unitText, summaryText,
                footerText, greenLayer);
        }
        // getResourceName turns the numeric id into its full resource name in package:type/entry
        // form, for example one ending in id/text_unit when that lookup failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringDecryptor.decrypt(new byte[]{}, new byte[]{}).concat(missingId));
    }
}
