package app.core.common.base;

/** Which page a binding fragment is. */
public enum ScreenType {
    ANALYSIS, MENU, DEFAULT
}
