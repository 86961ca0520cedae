/*
 * Throws IllegalArgumentException with the given message when the object is null.
 */
package app.sdk.core.net.api;

public class ArgChecks {
    public static void checkNotNull(Object obj, String message) {
        if (obj == null){
            throw new IllegalArgumentException(message);
        }
    }
}
