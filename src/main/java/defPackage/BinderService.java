package defPackage;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import app.core.binder.BinderRegistry;

/** The service that ServiceConnector binds: it hands out the binder registry, through which the app's binders are found. */
public final class BinderService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return BinderRegistry.getInstance(this);
    }
}
