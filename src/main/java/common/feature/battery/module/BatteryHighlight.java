package common.feature.battery.module;

import battery.state.BatteryMarker;

import java.util.ArrayList;

import trade.battery.matrices.batterymonitor.BatteryDetailsActivity;

public final class BatteryHighlight implements BatteryMarker {
    public final BatteryDetailsActivity activity;
    public final ArrayList items;
    public final boolean enabled;

    public BatteryHighlight(BatteryDetailsActivity activity, ArrayList items, boolean enabled) {
        this.activity = activity;
        this.items = items;
        this.enabled = enabled;
    }
}
