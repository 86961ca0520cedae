package cn.jpush.android.service;

/** Receives the keep-alive alarm and hands it to the core like the other broadcasts. */
public class AlarmReceiver extends PushReceiver {
}
