/*
 * Implements ParamSetter by forwarding each key and value, with its context, to the companion's
 * applyParam on BatteryProtectionActivity.
 */
package app.feature.battery.module;

import android.content.Context;

import app.core.shared.services.ParamSetter;

import trade.battery.matrices.batteryprotection.ui.BatteryProtectionActivity;

public final class ParamSetterImpl implements ParamSetter {
    /**
     * This is the single shared instance that RegistrantProvider registers, rather than a fresh
     * object.
     */
    public static final ParamSetterImpl instance = new ParamSetterImpl();
    @Override
    public void setParams(Context context, String key, String value) {
        BatteryProtectionActivity.Companion.applyParam(context, key, value);
    }
}
