/*
 * Sets or cancels a wake-up alarm that broadcasts to AlarmReceiver, first firing one configured
 * interval after now. Both methods build an equal PendingIntent so that cancelling matches what
 * scheduling set. On Android 12+ with targetSdk 31+, both only log and return. Errors are caught
 * and logged, never thrown. KeepAliveManager chooses between them from the alarm-disabled setting.
 */
package cn.jiguang.keepalive;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import cn.jiguang.log2.Logger2;
import cn.jpush.android.service.AlarmReceiver;

import app.ui.splash.progress.StringDecryptor;

/**
 * 闹钟调度助手类，负责心跳闹钟的设置和取消
 * 提供静态方法来管理定时任务的调度
 * 
 * Alarm scheduling helper for keep-alive functionality
 */
public class AlarmHelper {

    /**
     * 取消心跳闹钟
     * Cancels the scheduled keep-alive alarm
     * 
     * 在Android 12+且targetSdk >= 31时不取消，仅记录日志
     * On Android 12+ with targetSdk >= 31 nothing is cancelled, only logs
     * 
     * @param ctx Application context
     */
    public static void cancelAlarm(Context ctx) {
        // Android 12+ 且 targetSdk >= 31 时跳过
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S &&
            ctx.getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.S) {
            Logger2.debugNoForce(
                StringDecryptor.decrypt(new byte[]{},new byte[]{}),
                StringDecryptor.decrypt(new byte[]{},new byte[]{})
            );
            // Returning here leaves any alarm set earlier in place, since nothing is cancelled on
            // this branch.
            return;
        }
        
        // The intent must use the same request code 0 and the same AlarmReceiver target as in
        // scheduleAlarm, because PendingIntent matching compares these; otherwise cancel finds
        // nothing.
        try {
            // 创建与调度时相同的PendingIntent
            PendingIntent cancelIntent = PendingIntent.getBroadcast(
                    ctx,
                    0,
                    new Intent(ctx, AlarmReceiver.class),
                    PendingIntent.FLAG_IMMUTABLE
            );
            // 获取AlarmManager服务并取消闹钟
            AlarmManager manager = (AlarmManager) ctx.getSystemService(
                StringDecryptor.decrypt(new byte[]{},new byte[]{})
            );
            // A null manager or any error here drops into the catch, so callers never see an
            // exception.
            manager.cancel(cancelIntent);
        } catch (Throwable ignored) {
            Logger2.warnForced(
                StringDecryptor.decrypt(new byte[]{},new byte[]{}),
                StringDecryptor.decrypt(new byte[]{},new byte[]{})
            );
        }
    }

    /**
     * 设置心跳闹钟
     * Schedules the keep-alive alarm
     * 
     * @param ctx Application context
     */
    public static void scheduleAlarm(Context ctx) {
        // Android 12+ 且 targetSdk >= 31 时跳过
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S &&
            ctx.getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.S) {
            Logger2.debugNoForce(
                StringDecryptor.decrypt(new byte[]{},new byte[]{}),
                StringDecryptor.decrypt(new byte[]{},new byte[]{})
            );
            // As in cancelAlarm, no alarm is set or changed on this branch.
            return;
        }
        
        // 从配置获取闹钟间隔（秒），转换为毫秒
        long intervalMs = ConnectionManager.getInstance().getAlarmDelay() * 1000;
        
        // 首次执行延迟为当前时间加上间隔
        long triggerTime = System.currentTimeMillis() + intervalMs;
        
        // 记录闹钟设置信息
        Logger2.info(
            StringDecryptor.decrypt(new byte[]{},new byte[]{}),
            StringDecryptor.decrypt(new byte[]{},new byte[]{}) + intervalMs + 
            StringDecryptor.decrypt(new byte[]{},new byte[]{})
        );
        
        // Worked example: a delay of 290 s gives intervalMs 290000, so the alarm fires about
        // 290000 ms after the current wall-clock time.
        try {
            // 创建闹钟触发时的PendingIntent
            PendingIntent alarmIntent = PendingIntent.getBroadcast(
                    ctx,
                    0,
                    new Intent(ctx, AlarmReceiver.class),
                    PendingIntent.FLAG_IMMUTABLE
            );
            
            // On KitKat and later, setWindow with a zero-length window fires once and does not
            // repeat. The next alarm then depends on scheduleAlarm being called again, which
            // KeepAliveManager.runKeepAlive does. Older versions repeat every intervalMs.
            AlarmManager manager = (AlarmManager) ctx.getSystemService(
                StringDecryptor.decrypt(new byte[]{},new byte[]{})
            );
            
            // 根据系统版本选择闹钟API
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                // Android 4.4+ 使用窗口期闹钟
                manager.setWindow(AlarmManager.RTC_WAKEUP, triggerTime, 0L, alarmIntent);
            } else {
                // 旧版本使用重复非精确闹钟
                manager.setInexactRepeating(AlarmManager.RTC_WAKEUP, triggerTime, intervalMs, alarmIntent);
            }
        } 
        catch (Throwable e) {
            // Failures, including a null manager, are logged with the exception text and not
            // passed on.
            Logger2.warnNoForceBare(
                StringDecryptor.decrypt(new byte[]{},new byte[]{}),
                StringDecryptor.decrypt(new byte[]{},new byte[]{}) + e
            );
        }
    }

}
