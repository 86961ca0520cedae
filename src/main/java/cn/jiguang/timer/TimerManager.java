package cn.jiguang.timer;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import java.util.HashMap;
import java.util.Map;

/**
 * Timers of the core on one background thread: each timer is a message id that is due after a delay
 * and then handed to its callback; scheduling an id again replaces the pending one.
 */
public class TimerManager {
    private static volatile TimerManager instance;
    private final Map<Integer, TimerCallback> callbacks = new HashMap<>();
    private Handler handler;

    public static TimerManager getInstance() {
        if (instance == null) {
            synchronized (TimerManager.class) {
                if (instance == null) {
                    instance = new TimerManager();
                }
            }
        }
        return instance;
    }

    public synchronized void init(Context context) {
        getHandler();
    }

    private synchronized Handler getHandler() {
        if (handler == null) {
            HandlerThread thread = new HandlerThread(getClass().getSimpleName());
            thread.start();
            Looper looper = thread.getLooper();
            handler = new Handler(looper) {
                @Override
                public void handleMessage(Message msg) {
                    TimerCallback callback;
                    synchronized (TimerManager.this) {
                        callback = callbacks.remove(msg.what);
                    }
                    if (callback != null) {
                        callback.onMessage(msg);
                    }
                }
            };
        }
        return handler;
    }

    public synchronized void schedule(int id, long delay, TimerCallback callback) {
        Handler h = getHandler();
        h.removeMessages(id);
        callbacks.put(id, callback);
        h.sendEmptyMessageDelayed(id, Math.max(0, delay));
    }

    public synchronized void cancel(int id) {
        callbacks.remove(id);
        if (handler != null) {
            handler.removeMessages(id);
        }
    }

    public synchronized boolean hasMessage(int id) {
        return handler != null && handler.hasMessages(id);
    }
}
