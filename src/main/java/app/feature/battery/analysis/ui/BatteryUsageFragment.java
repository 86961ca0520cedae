/*
 * Shows a week of battery statistics as a bar chart with text fields for one day's counters.
 * initView configures the chart, registers the fragment as its selection listener, then starts two
 * repository queries over the last week. The counter list lives in
 * BatteryAnalysisActivity.Companion and is shared, so it is queried only when empty. updateViews
 * sets visibility, binds today's counters and draws the chart. Selecting a bar rebinds the fields
 * to that bar's counters, and usageTimes supplies the matching usage duration.
 */
package app.feature.battery.analysis.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.RequiresApi;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import battery.state.BatteryCounters;
import battery.state.BatteryRepository;
import battery.state.callback.LoadCallback;

import app.common.ui.base.LazyMode;
import app.common.core.base.ViewBindingFragment;
import app.ui.splash.progress.StringDecryptor;
import app.core.common.shared.util.DateHelper;
import app.battery.analysis.ui.chart.ChartHelper;
import app.core.common.shared.databinding.BarChartBinding;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.List;
import java.util.Map;

import trade.battery.matrices.batteryanalysis.ui.BatteryAnalysisActivity;

public final class BatteryUsageFragment extends ViewBindingFragment<BarChartBinding> implements OnChartValueSelectedListener {

	/**
	 * Null until the queryUsageMap callback stores it; bindItem and that callback scan it for the
	 * entry matching a given day.
	 */
	public Map<Long, Long> usageTimes;

	public static final Companion Companion;

	static {
		StringDecryptor.decrypt(new byte[]{}, new byte[]{});
		Companion = new Companion(null);
	}

	public static final class Companion {
		public Companion() {
		}

		/**
		 * Arguments are an empty Bundle, so the fragment takes no input parameters.
		 */
		public final BatteryUsageFragment newInstance() {
			Bundle args = new Bundle();
			BatteryUsageFragment fragment = new BatteryUsageFragment();
			fragment.setArguments(args);
			return fragment;
		}

		public Companion(DefaultConstructorMarker marker) {
			this();
		}
	}

	/**
	 * Sets the detail, unit, value, title and footer text from one BatteryCounters. The detail
	 * text comes from usageTimes, the rest from the counters.
	 */
	public final void bindItem(BarChartBinding binding, BatteryCounters counters) {
		Map<Long, Long> times = this.usageTimes;
		if (times != null) {
			for (Map.Entry<Long, Long> it : times.entrySet()) {
				long day = it.getKey();
				long duration = it.getValue();
				// The key must equal getTotalTime() exactly. If usageTimes is null or no key
				// matches, detailText keeps its previous text. Map keys are unique, so at most one
				// entry writes it.
				if (day == counters.getTotalTime()) {
					requireBinding().detailText.setText(Intrinsics.stringPlus(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), DateHelper.INSTANCE.formatDuration(duration)));
				}
			}
		}

		binding.unitText.setText(DateHelper.INSTANCE.formatMillis(counters.getTotalTime(), StringDecryptor.decrypt(new byte[]{}, new byte[]{})));
		binding.valueText.setText(String.valueOf(counters.getChargeTime()));
		binding.titleText.setText(StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + counters.getDischargeTime() + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
		binding.footerText.setText(String.valueOf(counters.getCycles()));
	}

	@Override
	public void initView(BarChartBinding binding, Bundle savedInstanceState) {
		// The chart is set up and the listener attached before any data query is started.
		ChartHelper.instance.setupBarChart(binding.barChart, requireContext());
		binding.barChart.setOnChartValueSelectedListener(this);
		loadDataIfEmpty();
		loadUsageSum();
	}

	public final void loadUsageSum() {
		// The window runs from now minus getWeekMillis() to now. currentTimeMillis() is read
		// twice, so both bounds come from separate readings.
		BatteryRepository.INSTANCE.queryUsageMap(System.currentTimeMillis() - BatteryAnalysisActivity.Companion.getWeekMillis(), System.currentTimeMillis(), new LoadCallback<Map<Long, Long>>() {
			@Override
			public void updateEntries(Map<Long, Long> data) {
				// Stored so that later bindItem calls, such as those from bar selection, can look
				// up a duration.
				usageTimes = data;
				Map<Long, Long> times = usageTimes;
				if (times != null) {
					for (Map.Entry<Long, Long> it : times.entrySet()) {
						long day = it.getKey();
						long duration = it.getValue();
						// Matches today through isSameDay rather than the exact key comparison
						// used in bindItem.
						if (DateHelper.INSTANCE.isSameDay(day)) {
							requireBinding().detailText.setText(Intrinsics.stringPlus(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), DateHelper.INSTANCE.formatDuration(duration)));
						}
					}
				}
			}
		});
	}

	public LazyMode getLazyMode() {
		return LazyMode.DEFAULT;
	}

	public final void loadDataIfEmpty() {
		// A non-empty shared list is reused and the views refresh at once. Only an empty list
		// triggers a query.
		if (BatteryAnalysisActivity.Companion.getEntries().size() <= 0) {
			BatteryRepository.INSTANCE.queryBatteryCounters(System.currentTimeMillis() - BatteryAnalysisActivity.Companion.getWeekMillis(), System.currentTimeMillis(), new LoadCallback<List<BatteryCounters>>() {
				@Override
				public void updateEntries(List<BatteryCounters> entries) {
					// Clearing before addAll replaces the shared list, so entries already present
					// are not duplicated.
					BatteryAnalysisActivity.Companion.getEntries().clear();
					BatteryAnalysisActivity.Companion.getEntries().addAll(entries);
					updateViews();
				}
			});

			return;
		}

		updateViews();
	}

	public final void bindAllItems() {
		for (BatteryCounters e : BatteryAnalysisActivity.Companion.getEntries()) {
			// Every entry dated today is bound in list order, so if several match, the last one's
			// values remain on screen.
			if (DateHelper.INSTANCE.isSameDay(e.getTotalTime())) {
				bindItem(requireBinding(), e);
			}
		}
	}

	public final void updateViews() {
		// An empty list shows summaryText and hides group. Otherwise group is shown and
		// summaryText stays visible unless some entry has a positive discharge time.
		if (BatteryAnalysisActivity.Companion.getEntries().isEmpty()) {
			requireBinding().summaryText.setVisibility(View.VISIBLE);
			requireBinding().group.setVisibility(View.GONE);
		} else {
			requireBinding().group.setVisibility(View.VISIBLE);
			requireBinding().summaryText.setVisibility(View.VISIBLE);
			for (BatteryCounters f : BatteryAnalysisActivity.Companion.getEntries()) {
				if (f.getDischargeTime() > 0L) {
					requireBinding().summaryText.setVisibility(View.GONE);
				}
			}
			bindAllItems();
		}
		// The chart shows at most the first seven entries.
		if (BatteryAnalysisActivity.Companion.getEntries().size() > 7) {
			// subList gives a view of indices 0 to 6. With 10 entries, entries 7 to 9 are not
			// drawn.
			ChartHelper.instance.updateBatteryChart(requireContext(), requireBinding(), BatteryAnalysisActivity.Companion.getEntries().subList(0, 7));
		} else {
			ChartHelper.instance.updateBatteryChart(requireContext(), requireBinding(), BatteryAnalysisActivity.Companion.getEntries());
		}
	}

	@Override
	public BarChartBinding inflateBinding(LayoutInflater layoutInflater, ViewGroup viewGroup) {
		return BarChartBinding.inflate(layoutInflater);
	}

	@Override // com.github.mikephil.charting.listener.OnChartValueSelectedListener
	@RequiresApi(24)
	public void onValueSelected(Entry entry, Highlight highlight) {
		Object data = null;
		// Bars without attached data are ignored. The cast requires BatteryCounters, and any other
		// data type throws ClassCastException.
		if ((entry == null ? null : entry.getData()) != null) {
			if (entry != null) {
				data = entry.getData();
			}
			if (data == null) {
				throw new NullPointerException(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
			}

			bindItem(requireBinding(), (BatteryCounters) data);
		}
	}

	@Override // com.github.mikephil.charting.listener.OnChartValueSelectedListener
	public void onNothingSelected() {
	}

}
