/*
 * Passes battery updates to the power saving mode screen: it is registered as a BatteryMarker and
 * hands each BatteryInfo to its activity without changes.
 */
package app.feature.battery.powersaving;

import battery.state.BatteryInfo;
import battery.state.BatteryMarker;

import trade.battery.matrices.powersavingmode.PowerSavingModeActivity;

public final class PowerSavingModeHolder implements BatteryMarker {

    public final PowerSavingModeActivity activity;

    public PowerSavingModeHolder(PowerSavingModeActivity powerSavingModeActivity) {
        this.activity = powerSavingModeActivity;
    }

    @Override
    public void onBatteryChanged(BatteryInfo info) {
        activity.onBatteryChanged(info);
    }
}
