package app.feature.home.page;

import battery.state.BatteryMarker;

public final class ServiceHolder implements BatteryMarker {
    public final BatteryFragment parent;

    public ServiceHolder(BatteryFragment batteryFragment) {
        this.parent = batteryFragment;
    }
}
