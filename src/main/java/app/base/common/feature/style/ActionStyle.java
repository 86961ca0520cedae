package app.base.common.feature.style;

/** Which pair of buttons a permission dialog wires: open settings or skip, or open settings or later. */
public enum ActionStyle {
    PRIMARY,
    OPEN
}
