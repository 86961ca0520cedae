/*
 * Keeps one Handler bound to the main Looper, created when the class initializes;
 * INSTANCE.getHandler and getCachedHandler both return that same static handler, so every caller
 * posts to the main thread through one shared object.
 */
package app.core.common.support.util;

import android.os.Handler;
import android.os.Looper;

import kotlin.jvm.internal.DefaultConstructorMarker;

final public class MainHandlerHolder {
    public static final Holder INSTANCE = new Holder(null);

    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public final static class Holder {
        public Holder() {
        }

        public final Handler getCachedHandler() {
            return MainHandlerHolder.getMainHandler();
        }

        public final Handler getHandler() {
            return getCachedHandler();
        }

        public Holder(DefaultConstructorMarker marker) {
            this();
        }
    }

    public static final Handler getMainHandler() {
        return mainHandler;
    }
}
