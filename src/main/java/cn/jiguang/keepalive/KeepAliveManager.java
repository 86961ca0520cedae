package cn.jiguang.keepalive;

import android.content.Context;
import android.os.Message;
import android.os.SystemClock;

import cn.jiguang.bootstrap.CoreInitializer;
import cn.jiguang.log2.Logger2;
import cn.jiguang.prefs.PrefsHelper;
import cn.jiguang.prefs.Setting;
import cn.jiguang.report4.ActionSender;
import cn.jiguang.timer.TimerCallback;
import cn.jiguang.timer.TimerManager;

import app.ui.splash.progress.StringDecryptor;

/**
 * 保活管理器，负责管理保活相关的闹钟、定时器和事件
 * 使用单例模式实现
 * 
 * Keep-alive manager responsible for managing alarms, timers and events
 * related to keep-alive functionality using singleton pattern
 */
public class KeepAliveManager {
    
    // 单例实例，使用volatile确保多线程可见性
    // Singleton instance with volatile for thread visibility
    public static volatile KeepAliveManager instance;
    
    // 单例对象的同步锁
    // Lock object for synchronization
    public static final Object lock = new Object();

    // 应用上下文
    // Application context
    public Context context;

    // 上次活动时间（SystemClock）
    // Last activity time based on SystemClock
    public long lastActiveTime;
    
    /**
     * 超时消息监听器
     * 处理定时检查消息
     */
    public TimerCallback timeoutListener = new TimerCallback() {
        @Override
        public void onMessage(Message msg) {
            // 获取检查间隔（秒）
            long interval = ConnectionManager.getInstance().getCurrentBackoff();
            
            // 记录检查日志
            Logger2.debugNoForce(
                StringDecryptor.decrypt(new byte[]{},new byte[]{}),
                StringDecryptor.decrypt(new byte[]{},new byte[]{})
                + interval * 1000
            );
            
            // 执行保活操作
            runKeepAlive(context);
        }
    };

    /**
     * 获取单例实例
     * Returns the singleton instance
     * 
     * 使用双重检查锁定确保线程安全
     * Uses double-checked locking for thread safety
     * 
     * @return KeepAliveManager实例 - KeepAliveManager instance
     */
    public static KeepAliveManager getInstance() {
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    instance = new KeepAliveManager();
                }
            }
        }
        return instance;
    }

    /**
     * 调度闹钟
     * Schedules the keep-alive alarm
     * 
     * @param ctx Application context
     */
    private void scheduleAlarm(Context ctx) {
        // 更新最后活动时间
        lastActiveTime = SystemClock.elapsedRealtime();
        
        // 检查是否禁用闹钟
        if (PrefsHelper.getValue(ctx, Setting.alarmDisabled()).booleanValue()) {
            AlarmHelper.cancelAlarm(ctx);
        } else {
            AlarmHelper.scheduleAlarm(ctx);
        }
    }

    /**
     * 运行保活逻辑
     * Executes the keep-alive logic
     * 
     * @param ctx Application context
     */
    private void runKeepAlive(Context ctx) {
        Logger2.debugNoForce(
            StringDecryptor.decrypt(new byte[]{},new byte[]{}),
            StringDecryptor.decrypt(new byte[]{},new byte[]{}));

        // 重新调度闹钟
        scheduleAlarm(ctx);
        
        // 通知核心模块
        CoreInitializer.dispatchTimedFlag(ctx, false, 0L);
        
        // 分发闹钟触发事件
        ActionDispatcher.getInstance().dispatchEvent(ctx, 19,
                0, StringDecryptor.decrypt(new byte[]{},new byte[]{}));
        
        // 安全调用数据接口
        SafeInvoker.callSafely(ctx,
                StringDecryptor.decrypt(new byte[]{},new byte[]{}), null);
        
        // 发送动作数据
        ActionSender.sendSimpleAction(ctx);
    }

    /**
     * 启动保活管理器
     * Starts the keep-alive manager
     * 
     * @param ctx Application context
     */
    public void start(Context ctx) {
        this.context = ctx;
        
        // 注册周期性超时回调，用于执行保活操作
        TimerManager.getInstance().schedule(8000, ConnectionManager.getInstance().getCurrentBackoff() * 1000, timeoutListener);
    }

    /**
     * 检查保活状态
     * Checks alive status
     * 
     * @param ctx Application context
     * @param forceCheck 是否强制检查 - Whether to force check
     */
    public void checkAlive(Context ctx, boolean forceCheck) {
        Logger2.info(
            StringDecryptor.decrypt(new byte[]{},new byte[]{}),
            StringDecryptor.decrypt(new byte[]{},new byte[]{})
        );
        
        // 计算阈值时间：(检查间隔 + 5秒) 转换为毫秒
        long threshold = (ConnectionManager.getInstance().getCurrentBackoff() + 5) * 1000;

        // 距上次活动超过阈值时，重新启动定时器并立即执行保活逻辑
        if (lastActiveTime > 0 && SystemClock.elapsedRealtime() > lastActiveTime + threshold) {
            Logger2.info(StringDecryptor.decrypt(new byte[]{},new byte[]{}),
                    StringDecryptor.decrypt(new byte[]{},new byte[]{}));
            start(ctx);
            runKeepAlive(ctx);
        } 
        // 如果强制检查，重新启动定时器并调度闹钟
        else if (forceCheck) {
            start(ctx);
            scheduleAlarm(ctx);
        } 
        // 正常状态
        else {
            Logger2.debugNoForce(StringDecryptor.decrypt(new byte[]{},new byte[]{}), 
                StringDecryptor.decrypt(new byte[]{},new byte[]{}));
        }
    }

    /**
     * 刷新保活状态
     * Refreshes keep-alive status
     */
    public void refresh() {
        lastActiveTime = SystemClock.elapsedRealtime();
        
        // 取消当前闹钟
        AlarmHelper.cancelAlarm(context);
        
        // 注册新的超时回调
        TimerManager.getInstance().schedule(8000, ConnectionManager.getInstance().getCurrentBackoff() * 1000, timeoutListener);
    }

}
