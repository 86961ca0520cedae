/*
 * Receives a loaded list of battery counters and makes it the full contents of the activity's
 * shared static entries list.
 */
package trade.battery.matrices.batteryanalysis.ui;

import battery.state.BatteryCounters;
import battery.state.callback.LoadCallback;

import java.util.List;

public final class ListUpdateCallback implements LoadCallback<List<BatteryCounters>> {
    public void updateEntries(List<BatteryCounters> list) {
        // Clearing first makes each load replace rather than append; the same list object is kept,
        // so holders of it see the new data.
        BatteryAnalysisActivity.Companion.getEntries().clear();
        BatteryAnalysisActivity.Companion.getEntries().addAll(list);
    }
}
