package app.lifecycle.tracker;

/**
 * A started piece of work (an ad load, a wait for the ad config) that can be called off.
 */
public interface Cancellable {
    Companion INSTANCE = Companion.INSTANCE;

    void cancel();

    final class Companion {
        public static final Companion INSTANCE = new Companion();

        public final Cancellable empty() {
            return () -> {
            };
        }
    }
}
