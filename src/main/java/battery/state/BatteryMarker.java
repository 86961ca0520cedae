package battery.state;

public interface BatteryMarker {
}
