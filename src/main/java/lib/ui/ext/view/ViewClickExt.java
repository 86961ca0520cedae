package lib.ui.ext.view;

import android.os.SystemClock;
import android.view.View;

import kotlin.jvm.functions.Function1;

/** Click listener that ignores a second click within the given interval. */
public final class ViewClickExt {
    private ViewClickExt() {
    }

    public static void setOnDoubleClickListener(View view, long interval, Function1 action, int defaultMask, Object marker) {
        final long gap = (defaultMask & 1) != 0 ? 500L : interval;
        view.setOnClickListener(new View.OnClickListener() {
            long lastClick;

            @Override
            public void onClick(View v) {
                long now = SystemClock.elapsedRealtime();
                if (lastClick == 0L || now - lastClick >= gap) {
                    lastClick = now;
                    action.invoke(v);
                }
            }
        });
    }
}
