package common.feature.battery.module.dialog;

/** Which pair of buttons {@link ActionPopup} wires: cancel or skip, or open settings or next. */
public enum Callback3 {
    SKIPPABLE,
    OPENABLE
}
