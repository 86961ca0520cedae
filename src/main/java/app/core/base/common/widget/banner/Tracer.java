/*
 * Provides a static trace hook that accepts a message and discards it.
 */
package app.core.base.common.widget.banner;

public final class Tracer {

    /**
     * Does nothing.
     */
    public static final void trace(String message) {
    }
}
