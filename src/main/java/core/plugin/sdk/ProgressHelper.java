package core.plugin.sdk;

/**
 * Whether a payment of the web purchase page is under way: {@link #prepare()} marks one as started
 * when the page begins to pay, and the page reports it back to the web page when asked.
 */
public final class ProgressHelper {
    public static final ProgressHelper INSTANCE = new ProgressHelper();

    private final State state = new State();

    private ProgressHelper() {
    }

    public final State getState() {
        return this.state;
    }

    public final void prepare() {
        this.state.active = true;
    }

    public static final class State {
        private volatile boolean active;

        public final boolean isActive() {
            return this.active;
        }
    }
}
