package cn.jiguang.timer;

/** The connection's own timers (reconnect, login and heartbeat checks), on a thread apart from the other timers. */
public class MessageScheduler extends TimerManager {
    private static volatile MessageScheduler instance;

    public static MessageScheduler getInstance() {
        if (instance == null) {
            synchronized (MessageScheduler.class) {
                if (instance == null) {
                    instance = new MessageScheduler();
                }
            }
        }
        return instance;
    }
}
