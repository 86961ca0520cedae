package engine.service;

import android.app.Service;
import android.content.Intent;

/** The antivirus services' base: a started service that the system does not restart on its own. */
public abstract class BaseService extends Service {
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return START_NOT_STICKY;
    }
}
