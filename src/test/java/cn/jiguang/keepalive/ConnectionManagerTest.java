package cn.jiguang.keepalive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import android.content.Context;

import cn.jiguang.connect.ReportTask;
import cn.jiguang.internal.JConstants;
import cn.jiguang.thread.ExecutorManager;

/** The heartbeat backs off by doubling until half the default, then uses the default; the alarm comes 5 s after. */
@RunWith(RobolectricTestRunner.class)
public class ConnectionManagerTest {

    @Test
    public void heartbeatBackoff() {
        int heartbeat = JConstants.DEFAULT_HEARTBEAT_INTERVAL;
        JConstants.DEFAULT_HEARTBEAT_INTERVAL = 280;
        try {
            ConnectionManager manager = new ConnectionManager();
            assertEquals(280, manager.getCurrentBackoff());
            assertEquals(JConstants.DEFAULT_ALARM_DELAY, manager.getAlarmDelay());

            manager.heartbeatInterval = 30;
            manager.increaseBackoff();
            assertEquals(60, manager.getCurrentBackoff());
            assertEquals(120, manager.getNextBackoff());
            manager.increaseBackoff();
            assertEquals(120, manager.getCurrentBackoff());
            assertEquals(280, manager.getNextBackoff());
            manager.increaseBackoff();
            assertEquals(280, manager.getCurrentBackoff());
            assertEquals(285, manager.getAlarmDelay());
        } finally {
            JConstants.DEFAULT_HEARTBEAT_INTERVAL = heartbeat;
        }
    }

    @Test
    public void onReconnectAPendingRequestWithTimeLeftIsSentAgain() {
        Context context = RuntimeEnvironment.getApplication();
        ConnectionManager.getInstance().connection = new ReportTask(context);
        PendingRequests requests = PendingRequests.getInstance();
        requests.sendRequest(context, 10, 10, 1, new byte[]{1}, "label", 60000);
        RetryEntry entry = requests.getRequest(10);
        try {
            requests.checkTimeouts(context);
            assertEquals(1, entry.retryCount);
        } finally {
            requests.removeRequest(context, 10);
            ConnectionManager.getInstance().connection = null;
        }
    }

    @Test
    public void aShutPoolIsNotRunning() {
        ExecutorManager.shutdown("pool");
        assertFalse(ExecutorManager.isRunning("pool"));
    }
}
