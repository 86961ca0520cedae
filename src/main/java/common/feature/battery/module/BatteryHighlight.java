/*
 * Watches battery readings for one BatteryDetailsActivity and asks for a page refresh once a
 * reading no longer matches the list. onBatteryChanged looks for a BatteryHealthItem whose kind
 * equals the level and whose limit equals the temperature. If none matches, it unregisters from
 * BatteryRepository and posts a Level event.
 */
package common.feature.battery.module;

import app.core.common.config.state.Level;
import battery.state.BatteryInfo;
import battery.state.BatteryMarker;
import battery.state.BatteryRepository;
import monitor.feature.usage.ui.model.BatteryHealthItem;

import org.greenrobot.eventbus.EventBus;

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

    // Once the level or the temperature differs from the list's battery row, stops watching and asks the page to rebuild.
    @Override
    public void onBatteryChanged(BatteryInfo info) {
        for (Object item : items) {
            if (item instanceof BatteryHealthItem) {
                BatteryHealthItem row = (BatteryHealthItem) item;
                // A single matching row ends the check and keeps this marker registered. Other
                // item types are skipped, so an empty list always leads to the refresh.
                if (row.getKind() == info.getLevel() && row.getLimit() == info.getTemperature()) {
                    return;
                }
            }
        }
        BatteryRepository.INSTANCE.unregister(this);
        // No event is posted for a finishing activity, but the marker is unregistered either way.
        if (!activity.isFinishing()) {
            EventBus.getDefault().post(new Level(false, 1));
        }
    }
}
