package cn.jiguang.timer;

import android.os.Message;

/** Called on the timer thread when a scheduled message of its id is due. */
public interface TimerCallback {
    void onMessage(Message message);
}
