package core.progress;

import android.os.Handler;
import android.os.Looper;

import cleaner.sdk.scan.ScanType;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Shows a running scan's progress: each tick reports the progress and moves it one step on,
 * up to 99, until the scan sets it to 100; that last value is reported once.
 */
public final class ProgressTimer {
    public static final long TICK_MS = 100L;

    public final ScanType type;
    public final Messages messages = new Messages(1);
    public final Handler handler;
    private volatile int progress;
    private long startTime;
    private Function1<? super Integer, Unit> onProgress;

    public ProgressTimer(ScanType type) {
        this.type = type;
        this.handler = new Handler(Looper.getMainLooper(), msg -> {
            if (msg.what != messages.id) {
                return false;
            }
            int now = progress;
            if (onProgress != null) {
                onProgress.invoke(now);
            }
            if (now < 100) {
                progress = Math.min(99, now + 1);
                msg.getTarget().sendEmptyMessageDelayed(messages.id, TICK_MS);
            }
            return true;
        });
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public Handler getHandler() {
        return handler;
    }

    public Messages getMessages() {
        return messages;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public Function1<? super Integer, Unit> getOnProgress() {
        return onProgress;
    }

    public void setOnProgress(Function1<? super Integer, Unit> onProgress) {
        this.onProgress = onProgress;
    }

    public static final class Messages {
        public final int id;

        Messages(int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }
    }
}
