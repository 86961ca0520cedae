package app.feature.battery.analysis.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.core.common.base.ScreenType;
import app.common.core.base.ViewBindingFragment;
import app.common.core.base.ViewBindingProvider;
import app.ui.splash.progress.StringDecryptor;
import app.battery.analysis.ui.chart.ChartHelper;
import app.core.common.shared.databinding.LineChartBinding;
import app.feature.battery.analysis.time.TimeUtils;

import batterystats.usage.TaskUtils;
import batterystats.usage.callback.LoadCallback;
import batterystats.usage.model.UsageEntry;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import trade.battery.matrices.batteryanalysis.ui.BatteryAnalysisActivity;

public final class BatteryAnalysisFragment extends ViewBindingFragment<LineChartBinding> implements ViewBindingProvider {
    public static final Companion INSTANCE = new Companion(null);

    public final void loadEntries() {
        long currentTime = System.currentTimeMillis() +
                BatteryAnalysisActivity.Companion.lastStopTime();

        TaskUtils.eventName.schedule(TimeUtils.INSTANCE.startOfToday(), currentTime, new LoadCallback() {
            public void onLoaded(List<UsageEntry> entries) {
                LineChartBinding binding = getBindingOrNull();
                if (binding == null) {
                    return;
                }
                binding.titleText.setVisibility(View.VISIBLE);
                for (UsageEntry entry : entries) {
                    if (entry.getValue() > 0) {
                        binding.titleText.setVisibility(View.GONE);
                    }
                }
                binding.lineChart.setVisibility(View.VISIBLE);
                ChartHelper.instance.updateLineChart(
                        binding.lineChart, entries, requireContext()
                );
            }

            @Override
            public void onResult(Object o) {
                onLoaded((List) o);
            }
        });
    }

    @Override
    public ScreenType getBinding() {
        return ScreenType.ANALYSIS;
    }

    public final void startTimer() {
        TaskUtils.eventName.loadRange(System.currentTimeMillis() - BatteryAnalysisActivity.Companion.lastStopTime(), System.currentTimeMillis(), new LoadCallback() {
            public void onUpdate(long ts) {
                LineChartBinding binding = BatteryAnalysisFragment.this.getBindingOrNull();
                TextView textView = null;
                if (binding != null) {
                    textView = binding.subtitleText;
                }
                if (textView != null) {
                    textView.setText(Intrinsics.stringPlus(StringDecryptor.decrypt(new byte[0], new byte[0]), TimeUtils.INSTANCE.toDuration(ts)));
                }
            }

            @Override
            public void onResult(Object o) {
                onUpdate(((Number) o).longValue());
            }
        });
    }

    @Override
    public LineChartBinding inflateBinding(LayoutInflater inflater, ViewGroup container) {
        return LineChartBinding.inflate(inflater);
    }

    @Override
    public void onBindingCreated(LineChartBinding binding, Bundle bundle) {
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
