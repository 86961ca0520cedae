/*
 * Five battery states. allStatuses builds a fresh array in declaration order on each call, so
 * callers may modify it without affecting later calls.
 */
package battery.state;

public enum BatteryStatus {
  BATTERY_STATUS_UNKNOWN,
  BATTERY_STATUS_CHARGING,
  BATTERY_STATUS_DISCHARGING,
  BATTERY_STATUS_NOT_CHARGING,
  BATTERY_STATUS_FULL;

  public static final BatteryStatus[] allStatuses() {
    return new BatteryStatus[] {
      BATTERY_STATUS_UNKNOWN,
      BATTERY_STATUS_CHARGING,
      BATTERY_STATUS_DISCHARGING,
      BATTERY_STATUS_NOT_CHARGING,
      BATTERY_STATUS_FULL,
    };
  }
}
