package talroto.uebuebhtuebs.uebuebhtuebs.rekekb.host;

import battery.state.StateCallback;

import trade.battery.matrices.batteryprotection.ui.BatteryProtectionActivity;

/**
 * Hands the battery protection activity to the state module as a {@link StateCallback}.
 */
public final class ActivityHost implements StateCallback {

    public final BatteryProtectionActivity activity;

    /**
     * Creates a new callback host for the given activity.
     *
     * @param activity the hosting battery protection activity
     */
    public ActivityHost(BatteryProtectionActivity activity) {
        this.activity = activity;
    }
}
