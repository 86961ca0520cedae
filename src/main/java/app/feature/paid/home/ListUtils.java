package app.feature.paid.home;

/** The temperature unit the cooling hub shows: its two tabs pick one. */
public enum ListUtils {
    CELSIUS,
    FAHRENHEIT
}
