package app.main.core.battery.mode;

/** What the battery details page goes on to once the usage permission is granted. */
public enum Mode {
    POWER_SAVE,
    MONITOR
}
