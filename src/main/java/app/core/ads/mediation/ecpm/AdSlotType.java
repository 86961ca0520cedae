package app.core.ads.mediation.ecpm;

/**
 * The kind of ad slot an ad is shown in.
 */
public enum AdSlotType {
    SPLASH
}
