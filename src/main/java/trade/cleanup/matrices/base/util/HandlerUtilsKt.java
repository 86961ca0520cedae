package trade.cleanup.matrices.base.util;

import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Runs actions later on the main thread; an action posted this way can be taken back before it runs. */
public final class HandlerUtilsKt {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final Map<Function0<Unit>, Runnable> POSTED = new HashMap<>();

    private HandlerUtilsKt() {
    }

    public static synchronized void postDelayed(long delayMillis, Function0<Unit> action) {
        removeCallback(action);
        Runnable runnable = () -> {
            synchronized (HandlerUtilsKt.class) {
                POSTED.remove(action);
            }
            action.invoke();
        };
        POSTED.put(action, runnable);
        MAIN.postDelayed(runnable, delayMillis);
    }

    public static void runDelayed(long delayMillis, Function0<Unit> action) {
        postDelayed(delayMillis, action);
    }

    public static synchronized void removeCallback(Function0<Unit> action) {
        Runnable runnable = POSTED.remove(action);
        if (runnable != null) {
            MAIN.removeCallbacks(runnable);
        }
    }

    public static void removeCallbacks(Function0<Unit> action) {
        removeCallback(action);
    }
}
