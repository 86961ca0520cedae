package cn.jiguang.schedule;

import cn.jiguang.api.JCoreManager;
import cn.jiguang.report.ReportFlusher;
import cn.jiguang.timer.TimerManager;
import cn.jiguang.timer.TimerCallback;

import android.os.Message;

/** Sends the queued reports a while after the push service was turned on. */
public class DelayScheduler {
    private static final DelayScheduler instance = new DelayScheduler();
    static final int TIMER_ID = 8001;

    public static DelayScheduler getInstance() {
        return instance;
    }

    public void scheduleDelay(long delayMillis) {
        TimerManager.getInstance().schedule(TIMER_ID, delayMillis, new TimerCallback() {
            @Override
            public void onMessage(Message message) {
                ReportFlusher.flush(JCoreManager.getAppContext(null));
            }
        });
    }
}
