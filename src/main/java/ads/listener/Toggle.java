package ads.listener;

/**
 * The switch that lets ad loads and shows go ahead. Nothing in the app turns it off, so it stays enabled.
 */
public final class Toggle {
    public enum Mode {
        enabled,
        disabled
    }

    private Toggle() {
    }

    public static Mode decide() {
        return Mode.enabled;
    }
}
