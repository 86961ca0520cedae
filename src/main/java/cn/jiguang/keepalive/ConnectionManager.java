/*
 * Keeps one long-lived connection (a ReportTask) behind a process-wide singleton and drives it
 * through string actions and timer messages. Callers pass an action name and optional Bundle
 * extras to submitAction, which initializes once and hands an ActionTask to
 * EventReporter.postRunnableDelayed; doWork then routes the action to connect, disconnect,
 * doStart, doStop, data sending and the other handlers. Delayed work uses MessageScheduler codes
 * (1004–1007, 1011, 1022, 2000), and timeoutListener turns most of them back into submitted
 * actions, so timers and actions form one loop. The fields connection, started, retryCount,
 * failCount, lastCode, state, pending and the heartbeat interval and backoff are shared by all
 * these paths, and only connect and init are synchronized. Reconnect delays grow exponentially,
 * are capped at half the current heartbeat backoff and are limited by network type.
 */
package cn.jiguang.keepalive;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;

import cn.jiguang.appinfo2.ComponentProbe;
import cn.jiguang.bootstrap.CoreInitializer;
import cn.jiguang.config2.EventReporter;
import cn.jiguang.connect.DeviceRegister;
import cn.jiguang.connect.ReportTask;
import cn.jiguang.device3.PackageUtils;
import cn.jiguang.internal.JConstants;
import cn.jiguang.log2.Logger2;
import cn.jiguang.packet.PacketBuilder;
import cn.jiguang.peer.PeerManager;
import cn.jiguang.prefs.PrefsHelper;
import cn.jiguang.prefs.Setting;
import cn.jiguang.report5.ReportUtils;
import cn.jiguang.thread.SafeRunnable;
import cn.jiguang.timer.MessageScheduler;
import cn.jiguang.timer.TimerCallback;

import app.ui.splash.progress.StringDecryptor;

import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

/**
 * 长连接管理
 */
public class ConnectionManager {
    /**
     * 静态实例对象
     */
    public static volatile ConnectionManager instance = null;

    /**
     * Lock for the lazy creation in getInstance; instance is volatile, so a thread that skips the
     * lock still sees a fully built object.
     */
    public static final Object instanceLock = new Object();

    /**
     * 上下文
     */
    public Context appContext = null;
    /**
     * 长连接实例
     */
    public ReportTask connection = null;
    /**
     * 是否已连接上
     */
    public boolean started = false;

    /**
     * 重试次数
     */
    public int retryCount = 0;

    /**
     * 重试失败次数
     */
    public int failCount = 0;

    /**
     * 状态
     */
    public int state;

    /**
     * 最近一次上报错误 code
     */
    public int lastCode;

    /**
     * 最近的活跃时间
     */
    public long lastActiveTime;

    /**
     * 是否已完成初始化
     */
    public boolean initialized = false;

    /**
     * requestStop 发出请求后置为 true, 收到活跃回复或重试失败时复位
     */
    public final AtomicBoolean pending = new AtomicBoolean(false);

    /**
     * 定时器的监听器
     */
    public TimerCallback timeoutListener = new TimerCallback() {
        @Override
        public void onMessage(Message message) {
            if (message != null) {
                switch (message.what) {
                case 1011:
                    // Message 1011 is the reconnect timer armed by scheduleReconnect; it is
                    // resubmitted as an action so it runs on the same path as external actions.
                    ConnectionManager.this.submitAction(ConnectionManager.getContext(ConnectionManager.this), StringDecryptor.decrypt(new byte[]{}, new byte[]{}), null);
                    break;
                case 1022:
                    // Message 1022 is armed by requestStop 10 s after sending and is cancelled by
                    // markActive and by the next requestStop, so it fires only when no activity
                    // was recorded in time.
                    ConnectionManager.this.submitAction(ConnectionManager.getContext(ConnectionManager.this), StringDecryptor.decrypt(new byte[]{}, new byte[]{}), null);
                    break;
                case 2000:
                    // Message 2000 is armed by doStart 2 s after a start; unlike the other codes
                    // it goes straight to DispatchCache instead of through submitAction.
                    DispatchCache.getInstance().dispatchActions(ConnectionManager.getContext(ConnectionManager.this));
                    break;
                case 1004:
                    // 1004 and 1005 are both armed by onAlarm (1004 when its force flag is true),
                    // and 1005 also by onRetryFailed; the two cases differ only in the boolean put
                    // in the Bundle.
                    Bundle bundle1 = new Bundle();
                    bundle1.putBoolean(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), true);
                    ConnectionManager.this.submitAction(ConnectionManager.getContext(ConnectionManager.this), StringDecryptor.decrypt(new byte[]{}, new byte[]{}), bundle1);
                    break;
                case 1005:
                    Bundle bundle2 = new Bundle();
                    bundle2.putBoolean(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), false);
                    ConnectionManager.this.submitAction(ConnectionManager.getContext(ConnectionManager.this), StringDecryptor.decrypt(new byte[]{}, new byte[]{}), bundle2);
                    break;
                case 1006:
                // 1006 and 1007 are both armed by scheduleCheck with a 3 s delay and lead to the
                // same action.
                case 1007:
                    ConnectionManager.this.submitAction(ConnectionManager.getContext(ConnectionManager.this), StringDecryptor.decrypt(new byte[]{}, new byte[]{}), null);
                    break;
                default:
                    break;
                }
            }
        }
    };

    /**
     * 是否允许重连
     */
    public boolean reconnectAllowed = true;

    /**
     * 心跳开启
     */
    public boolean heartbeatEnabled = false;

    /**
     * 心跳间隔
     */
    public int heartbeatInterval = 0;

    /**
     * 心跳退避
     */
    public int heartbeatBackoff = 0;

    /**
     * 获取该类的单例对象
     *
     * @return 返回ConnectionManager的引用
     */
    public static ConnectionManager getInstance() {
        // Double-checked locking: the first test avoids the lock once the instance exists, and the
        // second test inside the lock stops two threads that both saw null from building two
        // managers.
        if (null == instance) {
            synchronized (instanceLock) {
                if (null == instance) {
                    instance = new ConnectionManager();
                }
            }
        }
        return instance;
    }

    /**
     * 记录命令状态并断开连接
     *
     * @param command 命令
     */
    private void onCommand(int command) {
        // state is stored before disconnecting so a later connect can see it; a command of 102
        // makes connect refuse until the state is reset to 0 by the last action in ActionTask.
        state = command;
        if (command == 1012) {
            DeviceRegister.clearCache(appContext);
        }
        disconnect();
    }

    /**
     * Returns early if the defaultFalse setting is already true or ActionDispatcher.checkAction(0)
     * fails. Otherwise it stores the setting as true and drops the connection. connect, onAlarm
     * and scheduleCheck all return while this setting is true, so the connection stays down until
     * ensureConnected stores false.
     */
    private void start(Context context) {
        Logger2.debugNoForce(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));

        if (PrefsHelper.getValue(context, Setting.defaultFalse())) {
            Logger2.debugPlain(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            return;
        }
        if (!ActionDispatcher.getInstance().checkAction(0)) {
            Logger2.debugNoForce(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            return;
        }

        // The setting is persisted before disconnect, so any connect attempt that runs after this
        // point sees it and returns.
        PrefsHelper.storeItems(context, new Setting[]{Setting.defaultFalse().setValue(Boolean.TRUE)});
        disconnect();
    }

    /**
     * Same shape as start but on the connectionEnabled setting: returns if it is already false,
     * otherwise stores false and disconnects. connect refuses while it is false, and nothing in
     * this class sets it back to true.
     */
    private void stop(Context context) {
        Logger2.debugNoForce(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        if (!PrefsHelper.getValue(context, Setting.connectionEnabled())) {
            Logger2.debugPlain(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            return;
        }
        if (!ActionDispatcher.getInstance().checkAction(0)) {
            Logger2.debugNoForce(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            return;
        }

        PrefsHelper.storeItems(context, new Setting[]{Setting.connectionEnabled().setValue(Boolean.FALSE)});
        disconnect();
    }

    /**
     * Ignored while a request sent by requestStop awaits a reply (pending is true). Otherwise, if
     * the Bundle forces it or the last activity is outside the window, a request is sent when
     * started. Example: with heartbeatInterval 0 and last activity 20 s ago, isWithinWindow is
     * false (20000 is not below 18000) and requestStop runs. A null Bundle means forced is false.
     */
    private void tryConnect(Bundle bundle) {
        if (!pending.get()) {
            boolean forced = false;
            if (bundle != null) {
                forced = bundle.getBoolean(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), false);
            }
            if (forced || !isWithinWindow()) {
                Logger2.debugPlain(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                // Cancels a deferred 1005 check so it does not send a second request right after
                // this one.
                MessageScheduler.getInstance().cancel(1005);
                if (started) {
                    requestStop();
                } else {
                    Logger2.debugNoForce(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                }
                return;
            }
            Logger2.debugNoForce(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        } else {
            Logger2.debugNoForce(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Applies its gates in order and returns at the first that fails, logging why. Being
     * synchronized and creating a task only when connection is null, it keeps at most one
     * ReportTask at a time.
     */
    private synchronized void connect() {
        Logger2.debugPlain(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + android.os.Process.myPid());

        // reconnectAllowed is cleared by checkNetwork, and nothing in this class sets it back to
        // true, so after that every connect on this instance returns here.
        if (!reconnectAllowed) {
            Logger2.warnForced(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            return;
        }

        if (!PackageUtils.isNetworkConnected(appContext.getApplicationContext())) {
            Logger2.warnForced(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            return;
        }

        if (PrefsHelper.getValue(appContext, Setting.defaultFalse())) {
            Logger2.errorPlain(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            return;
        }

        if (!PrefsHelper.getValue(appContext, Setting.connectionEnabled())) {
            Logger2.errorPlain(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            return;
        }

        // These four error codes stop the attempt and are reported as event 2002 with the code.
        // lastCode is set by the error action and cleared only by setLastCode, which the last
        // action in ActionTask calls with 0.
        if (lastCode == 1005 || lastCode == 1006 || lastCode == 1008 || lastCode == 1009) {
            Logger2.debugNoForce(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{})
                + lastCode);
            ActionDispatcher.getInstance().dispatchEvent(appContext, 2002, lastCode, "");
            return;
        }

        // State 102, stored by onCommand or setState, blocks connecting until the state changes.
        if (state == 102) {
            Logger2.warnNoForce(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            return;
        }

        // An existing task means a connection is already held or in progress, so no second one is
        // built.
        if (connection != null) {
            Logger2.debugPlain(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            return;
        }

        // Reached only when every gate passed. The new task is kept in connection, which
        // disconnect later stops and clears.
        connection = new ReportTask(appContext.getApplicationContext());
        connection.register();
    }

    /**
     * Stops and forgets the current task. When there is none it only logs, so repeated calls do
     * nothing further.
     */
    private void disconnect() {
        if (connection != null) {
            connection.stop();
            connection = null;
        } else {
            Logger2.debugNoForce(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns true when ComponentProbe reports availability or DispatchCache holds pending
     * actions. When neither holds, it turns off reconnection for this instance and drops the
     * connection before returning false.
     */
    private boolean checkNetwork() {
        if (!ComponentProbe.getInstance().isAvailable(appContext) && !DispatchCache.getInstance().hasPendingActions(appContext)) {
            Logger2.debugNoForce(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            reconnectAllowed = false;
            disconnect();
            return false;
        }
        return true;
    }

    /**
     * Emits event 1 only on the not-started to started transition. It then records activity,
     * resets both counters, sets the timed flag for 12000 ms and makes two SafeInvoker calls. If
     * checkNetwork passes, it schedules message 2000 in 2 s and starts the peer, pending-request
     * and keep-alive services.
     */
    private void doStart() {
        Logger2.debugPlain(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));

        if (!started) {
            started = true;
            ActionDispatcher.getInstance().dispatchEvent(appContext, 1, 0, StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }

        markActive();

        // Resetting retryCount makes the next scheduleReconnect start again at the 3 s base delay.
        retryCount = 0;

        failCount = 0;

        Logger2.debugNoForce(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));

        CoreInitializer.dispatchTimedFlag(appContext, true, 12000L);

        SafeInvoker.callSafely(appContext, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), null);

        Bundle bundle = new Bundle();
        bundle.putBoolean(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), true);
        SafeInvoker.callSafely(appContext, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), bundle);

        // A false result has already disconnected and disabled reconnection, so the follow-up
        // services are not started.
        if (!checkNetwork()) {
            return;
        }

        MessageScheduler.getInstance().schedule(2000, 2000L, timeoutListener);

        PeerManager.getInstance().start(appContext);

        PendingRequests.getInstance().checkTimeouts(appContext);

        KeepAliveManager.getInstance().checkAlive(appContext, true);
    }

    /**
     * Emits event -1 only on the started to not-started transition. It reconnects unless there is
     * no task and the defaultFalse setting is true, the state start() leaves behind.
     */
    private void doStop() {
        Logger2.debugPlain(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));

        if (started) {
            started = false;
            ActionDispatcher.getInstance().dispatchEvent(appContext, -1, -1, StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }

        if (connection != null || !PrefsHelper.getValue(appContext, Setting.defaultFalse())) {
            failCount = 0;
            disconnect();
            scheduleReconnect();
            // retryCount is raised after scheduling, so the first reconnect after a drop uses 2^0
            // × 3 s = 3000 ms and the next uses 6000 ms.
            retryCount++;
            return;
        }
        Logger2.debugNoForce(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
    }

    /**
     * 发送请求包, 10 秒后触发 1022 消息
     */
    private void requestStop() {
        // Set first so tryConnect calls that arrive while this request is outstanding are ignored
        // until markActive or onRetryFailed clears it.
        pending.set(true);

        // Drops any earlier 1022 timer so only one 10 s timeout is pending.
        MessageScheduler.getInstance().cancel(1022);

        Long l = DeviceRegister.nextSequence(appContext);
        long l2 = ReportUtils.getLastReportTime(appContext);

        int l3 = EventReporter.mode;

        Logger2.debugNoForce(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{})
            + l2 + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + "1" + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + l3);

        // The packet carries the next sequence number, the TCP session id, the last report time, a
        // fixed 1 and EventReporter.mode, and is then encrypted; a null result is only logged.
        byte[] handshakePacket = PacketBuilder.buildHandshakePacket(l.longValue(), JConstants.tcpSessionId, l2, (short) 1, l3);
        //将协议帧打包
        handshakePacket = PacketBuilder.encryptPacket(appContext, handshakePacket);
        if (handshakePacket != null) {
            connection.getRequest().send(handshakePacket);
        } else {
            Logger2.errorWithPrefixPlain(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
        // The timeout is armed whether or not the packet was sent, so a packet that failed to
        // build still ends in the 1022 path.
        MessageScheduler.getInstance().schedule(1022, 10000L, timeoutListener);
    }

    /**
     * Sends no packet itself; it only dispatches event 19 through ActionDispatcher.
     */
    private void sendHeartbeat() {
        Logger2.debugPlain(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        ActionDispatcher.getInstance().dispatchEvent(appContext, 19, 0, StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
    }

    /**
     * True when the time since lastActiveTime is below heartbeatInterval minus 4 seconds, or below
     * 18 s when no interval is set. Example: with interval 15 the window is 11000 ms, so 12 s
     * since activity gives false. Before markActive first runs, lastActiveTime is 0 and the result
     * is false.
     */
    private boolean isWithinWindow() {
        long currentTimeMillis = System.currentTimeMillis() - this.lastActiveTime;
        if (heartbeatInterval > 0) {
            return currentTimeMillis < (heartbeatInterval - 4) * 1000L;
        }
        return currentTimeMillis < 18000L;
    }

    /**
     * Clears pending and counts the failure; markActive resets the count. With a task that has not
     * started, it does nothing more. While started, the first failure (failCount 1) only schedules
     * another check (1005) in 5 s. From the second consecutive failure, or when not started and
     * without a task, it drops the connection and schedules a reconnect.
     */
    private void onRetryFailed() {
        pending.set(false);
        failCount++;

        Logger2.debugPlain(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + failCount);
        Logger2.verboseNoForce(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));

        if (connection != null && !started) {
            Logger2.debugPlain(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            return;
        }

        if (started) {
            if (failCount <= 1) {
                Logger2.debugPlain(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                MessageScheduler.getInstance().schedule(1005, 5000L, timeoutListener);
                return;
            }
        }

        disconnect();

        scheduleReconnect();
    }

    /**
     * Schedules no timer when there is no network or when a positive error code is held in
     * lastCode.
     */
    private void scheduleReconnect() {
        Logger2.debugPlain(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + retryCount);

        if (!PackageUtils.isNetworkConnected(appContext.getApplicationContext())) {
            Logger2.debugNoForce(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            return;
        }

        if (lastCode > 0) {
            Logger2.debugNoForce(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + lastCode);
            return;
        }

        int networkType = PackageUtils.getNetworkType(appContext.getApplicationContext());

        // 指数退避: 3 秒 * 2^重试次数, 不超过当前 backoff 的一半
        int calcReconnectDelay = (int) (Math.pow(2.0, retryCount) * 3.0 * 1000.0);

        int currentBackoff = getCurrentBackoff();
        // The delay is capped at half the current backoff in milliseconds. Example: retryCount 3
        // gives 8 × 3000 = 24000 ms; with heartbeatInterval 30 and no backoff, maxDelay is 15000,
        // so 15000 ms is used. A double too large for int casts to Integer.MAX_VALUE and is then
        // capped the same way.
        int maxDelay = currentBackoff * 1000 / 2;
        if (calcReconnectDelay > maxDelay) {
            calcReconnectDelay = maxDelay;
        }

        boolean canRetry = true;
        Logger2.debugNoForce(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + retryCount + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + networkType + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + currentBackoff + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + calcReconnectDelay);

        // Network type 1 allows retries while retryCount is below 30, other types below 5; for
        // example type 0 with retryCount 5 schedules nothing. retryCount only grows in doStop and
        // is reset by doStart.
        if (networkType == 1) {
            if (retryCount >= 30) {
                canRetry = false;
            }
        } else if (retryCount >= 5) {
            canRetry = false;
        }

        if (canRetry) {
            // An already pending 1011 is kept with its original delay instead of a second
            // reconnect timer being stacked.
            if (MessageScheduler.getInstance().hasMessage(1011)) {
                Logger2.debugNoForce(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                return;
            } else {
                MessageScheduler.getInstance().schedule(1011, calcReconnectDelay, timeoutListener);
                return;
            }
        }

        Logger2.debugNoForce(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
    }

    /**
     * init runs first so appContext and MessageScheduler are set before the task uses them. The
     * action itself runs later, in ActionTask.doWork.
     */
    public void submitAction(Context context, String action, Bundle bundle) {
        init(context);
        EventReporter.postRunnableDelayed(new ActionTask(context, action, bundle));
    }

    /**
     * 获取连接实例
     *
     * @return 返回连接实例
     */
    public ReportTask getConnection() {
        return connection;
    }

    /**
     * 是否已连接上
     *
     * @return true: 已连接上
     * false: 未连接上
     */
    public boolean isStarted() {
        return started;
    }

    /**
     * Runs its setup once. A null context leaves initialized false so the next call tries again.
     * Because initialized is set last, a step that throws also leaves it false.
     */
    public synchronized void init(Context context) {
        if (initialized) {
            return;
        }
        if (context == null) {
            Logger2.debugNoForce(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            return;
        }
        Logger2.debugNoForce(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        appContext = context.getApplicationContext();
        EventReporter.reportLog(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        MessageScheduler.getInstance().init(appContext);
        KeepAliveManager.getInstance().checkAlive(context, true);
        initialized = true;
    }

    /**
     * Does nothing while the defaultFalse setting is true. Without a Bundle, forceFlag is true and
     * delay 0. Without a task it connects. Otherwise a delay of zero or less checks at once
     * through tryConnect, and a positive delay schedules 1004 (forced) or 1005.
     */
    public void onAlarm(Bundle bundle) {
        if (PrefsHelper.getValue(appContext, Setting.defaultFalse())) {
            Logger2.debugPlain(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            return;
        }

        boolean forceFlag = true;
        long delay = 0;
        if (bundle != null) {
            forceFlag = bundle.getBoolean(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), true);
            delay = bundle.getLong(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), 0L);
        }
        if (connection == null) {
            connect();
        } else {
            if (delay <= 0) {
                // The same Bundle goes on to tryConnect, so a null Bundle here checks only by the
                // activity window.
                tryConnect(bundle);
            } else {
                // A forced alarm cancels both pending codes so only the new timer remains; a
                // non-forced one adds 1005 and leaves any pending 1004 in place.
                if (forceFlag) {
                    MessageScheduler.getInstance().cancel(1005);
                    MessageScheduler.getInstance().cancel(1004);
                }
                MessageScheduler.getInstance().schedule(forceFlag ? 1004 : 1005, delay, timeoutListener);
            }
            Logger2.infoWithPrefix(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + forceFlag + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + delay);
        }
    }

    /**
     * Cancelling 1022 stops the timeout that requestStop armed. The timestamp feeds
     * isWithinWindow, and clearing failCount and pending lets tryConnect send again.
     */
    public void markActive() {
        MessageScheduler.getInstance().cancel(1022);
        lastActiveTime = System.currentTimeMillis();

        failCount = 0;

        pending.set(false);

        Logger2.infoWithPrefix(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
    }

    /**
     * bundle must not be null, because getBoolean is called on it directly. Both 3 s timers are
     * cancelled first, so only the latest call's timer remains. A true flag with no task connects
     * at once; with a task, or with a false flag, it checks again in 3 s.
     */
    public void scheduleCheck(Bundle bundle) {
        if (PrefsHelper.getValue(appContext, Setting.defaultFalse())) {
            Logger2.warnWithPrefix(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            return;
        }

        MessageScheduler.getInstance().cancel(1006);
        MessageScheduler.getInstance().cancel(1007);
        if (bundle.getBoolean(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), false)) {
            Logger2.debugNoForce(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            if (connection == null) {
                connect();
            } else {
                MessageScheduler.getInstance().schedule(1006, 3000L, timeoutListener);
            }
        } else {
            Logger2.debugNoForce(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            MessageScheduler.getInstance().schedule(1007, 3000L, timeoutListener);
        }
    }

    /**
     * Only a truthy enable flag changes the interval; otherwise heartbeatInterval keeps its value.
     * A value of 0 or below becomes 15. A value at or above half of DEFAULT_HEARTBEAT_INTERVAL
     * (integer division) leaves the interval at 0, so the default timings apply. Any other value
     * is used as given. The backoff is reset only when the result is positive, and any exception
     * is logged.
     */
    public void applyConfig(JSONObject config) {
        try {
            if (config != null) {
                heartbeatEnabled = config.optBoolean(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                if (heartbeatEnabled) {
                    int optInt = config.optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                    if (optInt <= 0) {
                        Logger2.warnWithPrefix(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                        heartbeatInterval = 15;
                    } else if (optInt >= JConstants.DEFAULT_HEARTBEAT_INTERVAL / 2) {
                        Logger2.warnWithPrefix(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + JConstants.DEFAULT_HEARTBEAT_INTERVAL + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + JConstants.DEFAULT_HEARTBEAT_INTERVAL + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                        heartbeatInterval = JConstants.DEFAULT_HEARTBEAT_INTERVAL;
                        heartbeatInterval = 0;
                    } else {
                        Logger2.warnWithPrefix(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + optInt);
                        heartbeatInterval = optInt;
                    }
                    if (heartbeatInterval > 0) {
                        resetBackoff();
                    }
                }
            }
        } catch (Throwable t) {
            Logger2.warnWithPrefix(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + t);
        }
    }

    /**
     * 递增退避
     */
    public void increaseBackoff() {
        // Has no effect without a custom interval. The first step sets the backoff to twice the
        // interval. Later steps double it while the doubled value stays below half the default,
        // and otherwise jump to DEFAULT_HEARTBEAT_INTERVAL. Example: interval 15 gives 30, then
        // 60, as long as each doubled value stays under the limit.
        Logger2.debugNoForce(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + heartbeatBackoff);
        if (heartbeatInterval > 0) {
            if (heartbeatBackoff == 0) {
                heartbeatBackoff = heartbeatInterval * 2;
            } else if (heartbeatBackoff * 2 < JConstants.DEFAULT_HEARTBEAT_INTERVAL / 2) {
                heartbeatBackoff *= 2;
            } else {
                heartbeatBackoff = JConstants.DEFAULT_HEARTBEAT_INTERVAL;
            }
        }
    }

    /**
     * 获取当前 backoff
     */
    public int getCurrentBackoff() {
        // Returns the backoff when set, else the custom interval, else the default.
        // scheduleReconnect halves this value to cap its delay.
        Logger2.debugNoForce(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + heartbeatBackoff);
        if (heartbeatInterval > 0) {
            return heartbeatBackoff != 0 ? heartbeatBackoff : heartbeatInterval;
        }
        return JConstants.DEFAULT_HEARTBEAT_INTERVAL;
    }

    /**
     * 获取下一个 backoff
     */
    public int getNextBackoff() {
        // Works out the value increaseBackoff would move to without changing any field; unlike
        // increaseBackoff, the first step also checks twice the interval against half the default.
        Logger2.debugNoForce(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + heartbeatBackoff);
        if (heartbeatInterval > 0) {
            if (heartbeatBackoff == 0) {
                return heartbeatInterval * 2 < JConstants.DEFAULT_HEARTBEAT_INTERVAL / 2 ? heartbeatInterval * 2 : JConstants.DEFAULT_HEARTBEAT_INTERVAL;
            }
            if (heartbeatBackoff * 2 < JConstants.DEFAULT_HEARTBEAT_INTERVAL / 2) {
                return heartbeatBackoff * 2;
            }
        }
        return JConstants.DEFAULT_HEARTBEAT_INTERVAL;
    }

    /**
     * 下一个闹钟 delay
     *
     * @return 下一个闹钟 delay
     */
    public int getAlarmDelay() {
        // Returns the current backoff or interval plus 5, for example 20 for interval 15 with no
        // backoff; without a custom interval it returns DEFAULT_ALARM_DELAY.
        Logger2.debugNoForce(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + heartbeatBackoff);
        if (heartbeatInterval > 0) {
            return heartbeatBackoff != 0 ? heartbeatBackoff + 5 : heartbeatInterval + 5;
        }
        return JConstants.DEFAULT_ALARM_DELAY;
    }

    /**
     * 重置 backoff
     */
    public void resetBackoff() {
        // Clearing the backoff makes getCurrentBackoff and getAlarmDelay fall back to
        // heartbeatInterval; KeepAliveManager is then told to refresh.
        heartbeatBackoff = 0;
        KeepAliveManager.getInstance().refresh();
    }

    /**
     * This and the static methods below are thin wrappers with no logic of their own that let
     * other code reach the instance's fields and private methods; the setters return the value
     * they stored.
     */
    public static Context getContext(ConnectionManager connectionManager) {
        return connectionManager.appContext;
    }

    public static int setLastCode(ConnectionManager connectionManager, int code) {
        connectionManager.lastCode = code;
        return code;
    }

    public static int setState(ConnectionManager connectionManager, int newState) {
        connectionManager.state = newState;
        return newState;
    }

    public static boolean checkNetworkOf(ConnectionManager connectionManager) {
        return connectionManager.checkNetwork();
    }

    public static void connectOf(ConnectionManager connectionManager) {
        connectionManager.connect();
    }

    public static void disconnectOf(ConnectionManager connectionManager) {
        connectionManager.disconnect();
    }

    public static void doStartOf(ConnectionManager connectionManager) {
        connectionManager.doStart();
    }

    public static void doStopOf(ConnectionManager connectionManager) {
        connectionManager.doStop();
    }

    public static void ensureConnectedOf(ConnectionManager connectionManager, Context context) {
        connectionManager.ensureConnected(context);
    }

    public static ReportTask connectionOf(ConnectionManager connectionManager) {
        return connectionManager.connection;
    }

    public static void onCommandOf(ConnectionManager connectionManager, int command) {
        connectionManager.onCommand(command);
    }

    public static void onRetryFailedOf(ConnectionManager connectionManager) {
        connectionManager.onRetryFailed();
    }

    public static void sendHeartbeatOf(ConnectionManager connectionManager) {
        connectionManager.sendHeartbeat();
    }

    public static void startOf(ConnectionManager connectionManager, Context context) {
        connectionManager.start(context);
    }

    public static void stopOf(ConnectionManager connectionManager, Context context) {
        connectionManager.stop(context);
    }

    public static void tryConnectOf(ConnectionManager connectionManager, Bundle bundle) {
        connectionManager.tryConnect(bundle);
    }

    /**
     * 确保处于连接状态
     *
     * @param context 上下文
     */
    private void ensureConnected(Context context) {
        // The defaultFalse setting is stored as false before any check, so start()'s block is
        // lifted even when already started. A connect is attempted only when not started and no
        // task exists.
        Logger2.debugNoForce(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        PrefsHelper.storeItems(context, new Setting[]{Setting.defaultFalse().setValue(Boolean.FALSE)});
        if (started) {
            Logger2.debugNoForce(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                    StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            return;
        }
        if (connection == null) {
            connect();
        } else {
            Logger2.debugNoForce(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                    StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 在后台执行命令的任务
     */
    public class ActionTask extends SafeRunnable {
        public Context context;
        public String action;
        public Bundle extras;

        /**
         * The tag is set for SafeRunnable; the fields are read later in doWork.
         */
        public ActionTask(Context context, String action, Bundle extras) {
            this.context = context;
            this.action = action;
            this.extras = extras;
            this.tag = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        }

        @Override
        public void doWork() {
            try {
                // Connects only when no task exists; an existing connection is left as it is.
                if (action.equals(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))) {
                    if (connection == null) {
                        connect();
                    }
                } else if (action.equals(StringDecryptor.decrypt(new byte[]{}, new byte[]{})) ||
                    action.equals(StringDecryptor.decrypt(new byte[]{}, new byte[]{})) ||
                    action.equals(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))) {
                    // This branch needs a task with a request object, and it needs non-null
                    // extras. One action queues the payload in PendingRequests. The others build a
                    // data packet and send it at once.
                    if (connection != null) {
                        if (connection.getRequest() != null) {
                            byte[] byteArray = extras.getByteArray(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                            int first = extras.getInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), -1);
                            int second = extras.getInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), -1);
                            long id = extras.getLong(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), -1L);
                            String label = extras.getString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                            Logger2.debugNoForce(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + first + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + second + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + id + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + byteArray.length);
                            // A missing key yields -1 by default, so an incomplete payload is
                            // dropped without sending.
                            if (first < 0 || second < 0 || id < 0) {
                                return;
                            }
                            if (action.equals(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))) {
                                PendingRequests.getInstance().addRequest(context, id, first, second, byteArray, label);
                            } else {
                                long extra = 0;
                                if (action.equals(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))) {
                                    extra = extras.getLong(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), 0L);
                                    // For this action a zero or missing extra value stops the send
                                    // after a warning.
                                    if (extra == 0) {
                                        Logger2.warnWithPrefix(StringDecryptor.decrypt(new byte[]{115, 24, 86, 41, 92, 15, 122, 11, 116, 58, 87, 58, 94, 62, 75}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                                        return;
                                    }
                                }
                                byte[] buildDataPacket = PacketBuilder.buildDataPacket(context, first, second, id, byteArray, extra);
                                // Sends through the singleton's connection, the same object as
                                // this manager's.
                                ConnectionManager.getInstance().getConnection().getRequest().send(buildDataPacket);
                            }
                        }
                        return;
                    }
                    // Without a task the payload from this call is not kept; only a connect is
                    // started.
                    Logger2.debugNoForce(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                    connect();
                } else if (action.equals(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))) {
                    if (extras != null) {
                        byte[] byteArray = extras.getByteArray(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                        int first = extras.getInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), -1);
                        int second = extras.getInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), -1);
                        long id = extras.getLong(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), -1L);
                        String label = extras.getString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                        long extra = extras.getLong(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                        Logger2.debugNoForce(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + first + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + second + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + id + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + byteArray.length);
                        // Besides the non-negative checks, the label must be non-empty before the
                        // request is passed to PendingRequests.
                        if (first >= 0 && second >= 0 && id >= 0 && !TextUtils.isEmpty(label)) {
                            PendingRequests.getInstance().sendRequest(context, id, first, second, byteArray, label, extra);
                        }
                    }
                } else if (action.equals(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))) {
                    doStop();
                } else if (action.equals(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))) {
                    // Refreshes package state and dispatches event 0 carrying the device id, then
                    // makes one SafeInvoker call.
                    Logger2.debugPlain(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + ReportUtils.getDeviceId(context));
                    PackageUtils.refreshState(context);
                    ActionDispatcher.getInstance().dispatchEvent(context, 0, 0, ReportUtils.getDeviceId(context));
                    SafeInvoker.callSafely(context, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), null);
                } else if (action.equals(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))) {
                    doStart();
                } else if (action.equals(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))) {
                    ensureConnected(context);
                } else if (action.equals(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))) {
                    ConnectionManager.this.start(context);
                } else if (action.equals(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))) {
                    // checkAlive runs with false here, unlike the true used by init and doStart,
                    // before the alarm is handled.
                    KeepAliveManager.getInstance().checkAlive(context, false);
                    onAlarm(extras);
                } else if (action.equals(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))) {
                    Logger2.debugPlain(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{18, 12, 19, 14, 9, 29, 5, 27, 64, 15, 1, 0, 12, 12, 4}, new byte[]{}));
                    if (extras != null) {
                        // A positive code stored here makes scheduleReconnect give up, and codes
                        // 1005, 1006, 1008 and 1009 also make connect refuse; the code is then
                        // passed to DeviceRegister.
                        lastCode = extras.getInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), 0);
                        DeviceRegister.handleError(context, lastCode);
                    }
                } else if (action.equals(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))) {
                    Logger2.debugPlain(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                    if (extras != null) {
                        // A missing key gives command 0, which still updates state and
                        // disconnects.
                        onCommand(extras.getInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), 0));
                    }
                } else if (action.equals(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))) {
                    connect();
                } else if (action.equals(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))) {
                    ConnectionManager.this.scheduleCheck(extras);
                } else if (action.equals(StringDecryptor.decrypt(new byte[]{-13, 93, -9, 97, -26, 15, -79}, new byte[]{}))) {
                    tryConnect(extras);
                } else if (action.equals(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))) {
                    onRetryFailed();
                } else if (action.equals(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))) {
                    sendHeartbeat();
                } else if (action.equals(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))) {
                    if (extras != null) {
                        long id = extras.getLong(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), -1L);
                        // Ids of 0 or below, including the -1 default, are ignored.
                        if (id > 0) {
                            PendingRequests.getInstance().completeRequest(context, id);
                        }
                    }
                } else if (action.equals(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))) {
                    if (extras != null) {
                        long id = extras.getLong(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), -1L);
                        if (id > 0) {
                            PendingRequests.getInstance().removeRequest(context, id);
                        }
                    }
                } else if (action.equals(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))) {
                    checkNetwork();
                } else if (action.equals(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))) {
                    markActive();
                } else if (action.equals(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))) {
                    ConnectionManager.this.stop(context);
                } else if (action.equals(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))) {
                    // Full restart: disconnecting first keeps connect's existing-task check from
                    // returning early, and clearing lastCode and state lifts their gates before
                    // connect runs.
                    ConnectionManager.disconnectOf(ConnectionManager.this);
                    ConnectionManager.setLastCode(ConnectionManager.this, 0);
                    ConnectionManager.setState(ConnectionManager.this, 0);
                    ConnectionManager.connectOf(ConnectionManager.this);
                }
            } catch (Throwable t) {
                Logger2.errorWithPrefixPlain(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + t.getMessage());
            }
        }
    }
}
