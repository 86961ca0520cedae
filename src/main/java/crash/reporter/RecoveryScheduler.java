package crash.reporter;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import app.config3.AppConfig;

import org.crashrecovery.service.CrashRecoveryService;

/**
 * Starts the recovery service after a delay, unless a report was handed to it in the meantime.
 */
public class RecoveryScheduler {

    public final Context context;
    public final AppConfig config;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public volatile long lastCheckTime;

    public RecoveryScheduler(Context context, AppConfig config) {
        this.context = context;
        this.config = config;
    }

    public void schedulePoll(final long delayMillis) {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (SystemClock.uptimeMillis() - lastCheckTime < delayMillis) return;
                updateLastCheckTime();
                try {
                    context.startService(new Intent(context, CrashRecoveryService.class));
                } catch (Throwable ignored) {
                }
            }
        }, delayMillis);
    }

    public void updateLastCheckTime() {
        lastCheckTime = SystemClock.uptimeMillis();
    }
}
