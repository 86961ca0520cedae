/*
 * Kotlin one-argument function that ignores its argument and calls BatteryMonitorActivity.reload
 * on the stored activity; invoke casts to View, so a non-View argument throws ClassCastException.
 */
package trade.battery.matrices.batterymonitor;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

public final class ClickAction extends Lambda implements Function1 {
    public final BatteryMonitorActivity activity;

    public ClickAction(BatteryMonitorActivity batteryMonitorActivity) {
        super(1);
        this.activity = batteryMonitorActivity;
    }

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object view) {
        onClick((View) view);
        return Unit.INSTANCE;
    }

    public final void onClick(View view) {
        BatteryMonitorActivity.reload(this.activity);
    }
}
