package settings.feature;

/** The system settings pages the battery saver links to. */
public enum FeatureKeys {
    VOICE_ASSISTANT,
    NFC,
    LOCATION_SERVER,
    REFRESH_RATE,
    SOUNDS,
    DARK_MODE,
    FORCE_STOP
}
