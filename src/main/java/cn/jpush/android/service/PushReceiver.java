package cn.jpush.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.jiguang.api.JCoreManager;

/** Receives the system broadcasts that the core registers for and hands each intent to the core. */
public class PushReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent != null) {
            JCoreManager.onEvent(context, "", 31, null, null, intent);
        }
    }
}
