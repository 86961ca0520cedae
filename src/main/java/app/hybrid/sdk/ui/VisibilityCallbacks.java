/*
 * Holds empty static default hooks for first show, start, reshow and stop, which
 * VisibilityFragment's notify methods call.
 */
package app.hybrid.sdk.ui;

public interface VisibilityCallbacks {

    final class DefaultImpls {
        public static void onFirstShown(VisibilityCallbacks listener) {
        }

        public static void onStarted(VisibilityCallbacks listener) {

        }

        public static void onReshown(VisibilityCallbacks listener) {
        }

        public static void onStopped(VisibilityCallbacks listener) {
        }
    }
}
