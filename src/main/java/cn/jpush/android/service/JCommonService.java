package cn.jpush.android.service;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

import cn.jiguang.android.IDataShare;
import cn.jiguang.api.JCoreManager;
import cn.jiguang.appinfo2.ServiceDispatcher;

/** The core's service: other processes of the app bind it to hand the core their actions. */
public class JCommonService extends Service {
    private final IDataShare.Stub binder = new IDataShare.Stub() {
        @Override
        public Bundle execute(String target, String action, Bundle data) {
            return ServiceDispatcher.getInstance().handleLocalCall(JCommonService.this, target, action, data);
        }

        @Override
        public void onAction(String target, String action, Bundle data) {
            ServiceDispatcher.getInstance().handleLocalCall(JCommonService.this, target, action, data);
        }
    };

    @Override
    public IBinder onBind(Intent intent) {
        JCoreManager.init(this);
        return binder;
    }
}
