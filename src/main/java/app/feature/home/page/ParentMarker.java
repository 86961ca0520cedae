/*
 * A battery listener that forwards each BatteryInfo update, unchanged, to the onBatteryChanged
 * method of the BatteryFragment given at construction.
 */
package app.feature.home.page;

import battery.state.BatteryInfo;
import battery.state.BatteryMarker;

public final class ParentMarker implements BatteryMarker {
    public final BatteryFragment parent;

    public ParentMarker(BatteryFragment batteryFragment) {
        this.parent = batteryFragment;
    }

    @Override
    public void onBatteryChanged(BatteryInfo info) {
        parent.onBatteryChanged(info);
    }
}
