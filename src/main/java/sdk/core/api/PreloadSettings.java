package sdk.core.api;

/**
 * What {@link WebPreloader} loads ahead when the app asks it to preload without naming a page.
 * The app names no page to preload, so the address stays empty.
 */
public final class PreloadSettings {
    public static final Companion Companion = new Companion();

    private final String preloadUrl = "";

    public final String getPreloadUrl() {
        return this.preloadUrl;
    }

    public static final class Companion {
        private final PreloadSettings instance = new PreloadSettings();

        private Companion() {
        }

        public final PreloadSettings getInstance() {
            return this.instance;
        }
    }
}
