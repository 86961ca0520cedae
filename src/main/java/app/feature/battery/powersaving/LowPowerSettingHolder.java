/*
 * Passes battery updates to the low power setting screen: it is registered as a BatteryMarker and
 * hands each BatteryInfo, unchanged, to the activity it holds.
 */
package app.feature.battery.powersaving;

import battery.state.BatteryInfo;
import battery.state.BatteryMarker;

import trade.battery.matrices.powersavingmode.PowerSavingLowPowerSettingActivity;

public final class LowPowerSettingHolder implements BatteryMarker {

    public final PowerSavingLowPowerSettingActivity activity;

    public LowPowerSettingHolder(PowerSavingLowPowerSettingActivity powerSavingLowPowerSettingActivity) {
        this.activity = powerSavingLowPowerSettingActivity;
    }

    @Override
    public void onBatteryChanged(BatteryInfo info) {
        activity.onBatteryChanged(info);
    }
}
