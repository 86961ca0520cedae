package cn.jiguang.crash2;

import android.os.Handler;
import android.os.Looper;

/** Watches the main thread. */
public class DefaultIdProvider implements IdProvider {
    private final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public void post(Runnable runnable) {
        handler.post(runnable);
    }

    @Override
    public long getId() {
        return Looper.getMainLooper().getThread().getId();
    }
}
