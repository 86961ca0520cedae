package app.feature.clean.wechat;

import android.content.Context;

import defPackage.CleanupActivity3;

import app.feature.clean.service.ContextReceiver;

public final class AppInitializer implements ContextReceiver {
    public final static AppInitializer INSTANCE = new AppInitializer();
    @Override
    public void onReceive(Context context) {
        CleanupActivity3.Companion.initialize(context);
    }
}
