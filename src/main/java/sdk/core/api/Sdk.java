package sdk.core.api;

/**
 * Entry object of the equity SDK. Only the members its callers use: the status text that
 * {@link EquityState#toString()} reports, its modules (the purchase facade and the SDK's own web
 * purchase pages, {@link WebPreloader}) and the look the app hands its purchase page. The status
 * comes from the purchase back end, which is not rebuilt, so it stays empty: nothing has been answered.
 */
public final class Sdk {
    public static final Companion Companion = new Companion();
    public static final Sdk INSTANCE = Companion.getInstance();
    /** The companion under the name the SDK's network and page classes use. */
    public static final Companion initializer = Companion;

    private final String statusText = "";
    private final Modules modules = new Modules();

    private volatile SdkConfig config;

    /** The look of the SDK's purchase page; the app's settings hand none, so the page keeps its own. */
    private Dimensions settings;
    private Integer backgroundColor;
    private Integer textColor;

    /** Takes the app's settings; the SDK reads its back end and the signed-in account through them. */
    public final void setConfig(SdkConfig config) {
        this.config = config;
    }

    public final Modules getModules() {
        return this.modules;
    }

    public static final class Modules {
        private final SdkFacade settings = new SdkFacade();
        private final WebPreloader analytics = new WebPreloader();

        public final SdkFacade getSettings() {
            return this.settings;
        }

        public final WebPreloader getAnalytics() {
            return this.analytics;
        }
    }

    /** The analytics channel the app handed the SDK in its settings; empty before it did. */
    public final String getAnalytics() {
        SdkConfig current = this.config;
        String channel = current == null ? null : current.getChannel();
        return channel == null ? "" : channel;
    }

    public final Dimensions getSettings() {
        return this.settings;
    }

    public final Integer getBackgroundColor() {
        return this.backgroundColor;
    }

    public final Integer getTextColor() {
        return this.textColor;
    }

    public final String getStatusText() {
        return this.statusText;
    }

    public static final class Companion {
        private final Sdk instance = new Sdk();

        private Companion() {
        }

        public final Sdk getInstance() {
            return this.instance;
        }

        /** The settings the app handed in through {@link Sdk#setConfig}; null before it did. */
        public final SdkConfig getConfig() {
            return this.instance.config;
        }
    }
}
