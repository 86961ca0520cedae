/*
 * Receives an event through the EventReceiver interface and answers it by starting
 * CleanupActivity3 with the context supplied by the sender.
 */
package app.feature.clean.wechat;

import android.content.Context;

import defPackage.CleanupActivity3;

import app.core.shared.services.EventReceiver;

public final class AppInitializer implements EventReceiver {
    public final static AppInitializer INSTANCE = new AppInitializer();
    @Override
    public void onReceive(Context context) {
        CleanupActivity3.Companion.start(context);
    }
}
