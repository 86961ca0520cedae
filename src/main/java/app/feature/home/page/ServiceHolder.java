/*
 * Receives battery updates as a BatteryMarker and hands each BatteryInfo straight to the
 * onBatteryChanged method of the BatteryFragment it holds.
 */
package app.feature.home.page;

import battery.state.BatteryInfo;
import battery.state.BatteryMarker;

public final class ServiceHolder implements BatteryMarker {
    public final BatteryFragment parent;

    public ServiceHolder(BatteryFragment batteryFragment) {
        this.parent = batteryFragment;
    }

    @Override
    public void onBatteryChanged(BatteryInfo info) {
        parent.onBatteryChanged(info);
    }
}
