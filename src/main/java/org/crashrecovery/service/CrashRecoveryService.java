package org.crashrecovery.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Stand-in: the crash reporter hands its reports here for upload. The upload itself
 * (the crash upload server and its client, app.crash.ui.Uploader) is not in the tree;
 * the report stays where the reporter wrote it, and the service stops.
 */
public class CrashRecoveryService extends Service {

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
