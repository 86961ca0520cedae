package app.client.core.track.guard;

import android.content.Context;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Lets the login token prefetch run once per process: the first ask passes, later asks report it done.
 */
public final class KeyKind {
    public static final KeyKind INSTANCE = new KeyKind();

    private final AtomicBoolean done = new AtomicBoolean();

    private KeyKind() {
    }

    public final boolean isReady(Context context) {
        return done.getAndSet(true);
    }
}
