/*
 * Single-method callback that is handed each new BatteryInfo snapshot.
 */
package battery.state;

public interface BatteryMarker {
    void onBatteryChanged(BatteryInfo info);
}
