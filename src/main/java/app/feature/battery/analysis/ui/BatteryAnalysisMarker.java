/*
 * Receives battery change events, saves the new state on the analysis activity, then asks that
 * activity to refresh its summary.
 */
package app.feature.battery.analysis.ui;

import battery.state.BatteryInfo;
import battery.state.BatteryMarker;

import trade.battery.matrices.batteryanalysis.ui.BatteryAnalysisActivity;

public final class BatteryAnalysisMarker implements BatteryMarker {
    public final BatteryAnalysisActivity activity;

    public BatteryAnalysisMarker(BatteryAnalysisActivity batteryAnalysisActivity) {
        activity = batteryAnalysisActivity;
    }

    @Override
    public void onBatteryChanged(BatteryInfo info) {
        // The state is stored before the refresh so refreshSummary reads the new value.
        activity.batteryState = info;
        activity.refreshSummary();
    }
}
