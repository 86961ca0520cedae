/*
 * Throws IllegalArgumentException carrying the given message when the reference is null.
 */
package client.core.sdk.util;

public class Preconditions {
    public static void checkNotNull(Object reference, String errorMessage) {
        if (reference == null) {
            throw new IllegalArgumentException(errorMessage);
        }
    }
}
