/*
 * Shows today's battery usage as a line chart and a caption with the usage time of the last day.
 * initView prepares the chart first and then starts both repository queries, whose callbacks write
 * into the binding only while it is still available. The chart query spans from the start of today
 * to one day past now. The companion builds new instances with an empty argument bundle.
 */
package app.feature.battery.analysis.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.core.common.base.ScreenType;
import app.common.core.base.ViewBindingFragment;
import app.ui.splash.progress.StringDecryptor;
import app.battery.analysis.ui.chart.ChartHelper;
import app.core.common.shared.databinding.LineChartBinding;
import app.core.common.shared.util.DateHelper;

import battery.state.BatteryRepository;
import battery.state.UsageEntry;
import battery.state.callback.LoadCallback;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import trade.battery.matrices.batteryanalysis.ui.BatteryAnalysisActivity;

public final class BatteryAnalysisFragment extends ViewBindingFragment<LineChartBinding> {
    public static final Companion INSTANCE = new Companion(null);

    public final void loadEntries() {
        // The end of the range is pushed one day past the current time, so the query covers from
        // midnight today through tomorrow at this moment.
        long currentTime = System.currentTimeMillis() +
                BatteryAnalysisActivity.Companion.getDayMillis();

        BatteryRepository.INSTANCE.queryUsageEntries(DateHelper.INSTANCE.startOfToday(), currentTime, new LoadCallback() {
            public void onLoaded(List<UsageEntry> entries) {
                LineChartBinding binding = getBinding();
                // The callback may arrive after the view is destroyed; with no binding there is
                // nothing to update.
                if (binding == null) {
                    return;
                }
                // The title starts out visible and is hidden as soon as any entry has a positive
                // value, so it stays shown only when the list is empty or every value is zero or
                // less.
                binding.titleText.setVisibility(View.VISIBLE);
                for (UsageEntry entry : entries) {
                    if (entry.getValue() > 0) {
                        binding.titleText.setVisibility(View.GONE);
                    }
                }
                binding.lineChart.setVisibility(View.VISIBLE);
                ChartHelper.instance.updateUsageChart(
                        binding.lineChart, entries, requireContext()
                );
            }

            @Override
            public void updateEntries(Object o) {
                // The repository hands results back as Object; they are treated as a list of usage
                // entries and routed to onLoaded.
                onLoaded((List) o);
            }
        });
    }

    public ScreenType getScreenType() {
        return ScreenType.ANALYSIS;
    }

    public final void startTimer() {
        // Asks for usage over the 24 hours ending now, measured from one day before the current
        // time.
        BatteryRepository.INSTANCE.queryUsageTime(System.currentTimeMillis() - BatteryAnalysisActivity.Companion.getDayMillis(), System.currentTimeMillis(), new LoadCallback() {
            public void onUpdate(long ts) {
                LineChartBinding binding = BatteryAnalysisFragment.this.getBinding();
                TextView textView = null;
                if (binding != null) {
                    textView = binding.subtitleText;
                }
                // The subtitle is set to the decrypted prefix followed by the formatted duration,
                // and only when a binding exists.
                if (textView != null) {
                    textView.setText(Intrinsics.stringPlus(StringDecryptor.decrypt(new byte[0], new byte[0]), DateHelper.INSTANCE.formatDuration(ts)));
                }
            }

            @Override
            public void updateEntries(Object o) {
                // The result arrives as a Number and is read as a long duration before formatting.
                onUpdate(((Number) o).longValue());
            }
        });
    }

    @Override
    public LineChartBinding inflateBinding(LayoutInflater inflater, ViewGroup container) {
        // Inflates without a container, so the parent fragment class is left to attach the root.
        return LineChartBinding.inflate(inflater);
    }

    @Override
    public void initView(LineChartBinding binding, Bundle bundle) {
        // The chart is configured before any data load starts, so the callbacks fill a chart that
        // is already set up.
        ChartHelper.instance.setupLineChart(requireBinding().lineChart, requireContext());
        loadEntries();
        startTimer();
    }

    public static final class Companion {
        public Companion() {
        }

        public final BatteryAnalysisFragment newInstance() {
            Bundle args = new Bundle();
            BatteryAnalysisFragment fragment = new BatteryAnalysisFragment();
            fragment.setArguments(args);
            return fragment;
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
