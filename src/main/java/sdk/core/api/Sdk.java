package sdk.core.api;

/**
 * Entry object of the equity SDK. Only the members its callers use: the status text that
 * {@link EquityState#toString()} reports. The status comes from the purchase back end, which is
 * not rebuilt, so it stays empty: nothing has been answered.
 */
public final class Sdk {
    public static final Companion Companion = new Companion();

    private final String statusText = "";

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
    }
}
