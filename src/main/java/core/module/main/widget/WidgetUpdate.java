package core.module.main.widget;

import android.content.Context;
import android.widget.RemoteViews;

import battery.state.BatteryInfo;
import battery.state.BatteryMarker;

/** Keeps the resident notification's views in step with each battery change. */
public final class WidgetUpdate implements BatteryMarker {
    public final NotificationWidget widget;
    public final Context context;
    public final RemoteViews remoteViews;

    public WidgetUpdate(NotificationWidget widget, Context context, RemoteViews remoteViews) {
        this.widget = widget;
        this.context = context;
        this.remoteViews = remoteViews;
    }

    @Override
    public void onBatteryChanged(BatteryInfo info) {
        widget.battery = info;
        widget.mode = widget.chargeState(info);
        widget.updateViews(context, remoteViews, false);
    }
}
