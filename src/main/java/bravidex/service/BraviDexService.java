/*
 * Bound Android service that exposes a scan engine to clients through a binder stub. On creation
 * it starts its own handler thread, builds a ScanHandler on that thread's looper and asks it to
 * load. The binder methods read the engine and context fields, so onCreate must have set them
 * first. Path, package, installed-app and batch requests go to the handler, which returns a job
 * handle. Rejected input gets -1 from the method and, when a callback is given, an updateNodes(-1,
 * null) call. Destroying the service asks the handler to exit.
 */
package bravidex.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.HandlerThread;
import android.os.IBinder;
import android.text.TextUtils;

import core.match.Counter;
import core.data.PrefsStore;
import core.data.ScanHandler;

import app.ui.splash.progress.StringDecryptor;

import app.model2.AppInfo;
import remote.model.ServiceInfo;

import kotlin.jvm.internal.Intrinsics;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import remote.service.IRemoteScan;
import remote.service.ServiceApi;

public final class BraviDexService extends Service {
    /**
     * Created in the constructor but started only in onCreate.
     */
    public final HandlerThread workerThread;
    public ScanHandler engine;
    public final EngineBinder binder;
    public Context context;

    public BraviDexService() {
        HandlerThread thread = new HandlerThread(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        this.workerThread = thread;
        this.binder = new EngineBinder();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // The same binder instance is returned for every bind.
        return this.binder;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        setContext(getApplicationContext());
        // The thread must be started before getLooper, which returns null for a thread that is not
        // alive.
        this.workerThread.start();
        setEngine(new ScanHandler(getContext(), this.workerThread.getLooper()));
        getEngine().postLoadEngine();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Exit is scheduled through the handler rather than carried out here.
        getEngine().scheduleExit();
    }

    /**
     * Throws if read before onCreate assigns it. The trailing throw null is never reached.
     */
    public final ScanHandler getEngine() {
        ScanHandler handler = this.engine;
        if (handler != null) {
            return handler;
        }
        Intrinsics.throwUninitializedPropertyAccessException(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        throw null;
    }

    public final void setEngine(ScanHandler engine) {
        this.engine = engine;
    }

    public final void setContext(Context context) {
        this.context = context;
    }

    public final Context getContext() {
        Context context = this.context;
        if (context != null) {
            return context;
        }
        // Same unset-field rule as getEngine; this is reached only before onCreate has run.
        Intrinsics.throwUninitializedPropertyAccessException(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        throw null;
    }

    public final class EngineBinder extends ServiceApi.Stub {
        @Override
        public ServiceInfo getInfo() {
            return Counter.TimeSource.fromContext(BraviDexService.this.getContext());
        }

        @Override
        public long bindJob(String sourcePath, IRemoteScan resultCallback) {
            // A null or empty path fails at once. Errors from the callback are swallowed, so -1 is
            // still returned.
            if (TextUtils.isEmpty(sourcePath)) {
                if (resultCallback != null) {
                    try {
                        resultCallback.updateNodes(-1, null);
                    } catch (Throwable ignored) {
                    }
                }
                return -1;
            }
            Intrinsics.checkNotNull(sourcePath);
            File target = new File(sourcePath);
            // Readability is checked before queuing, so the engine only receives a path the
            // service could read at that moment.
            if (!target.canRead()) {
                if (resultCallback != null) {
                    try {
                        resultCallback.updateNodes(-1, null);
                    } catch (Throwable ignored) {
                    }
                }
                return -1;
            }
            return BraviDexService.this.getEngine().enqueuePathScan(resultCallback, sourcePath);
        }

        @Override
        public int getVersion() {
            // A fixed interface version reported to clients.
            return 3;
        }

        @Override
        public boolean checkPermission(String keyCandidate, String signature) {
            // Stores both values and passes the signature on to the engine. The result is true
            // whatever the input.
            PrefsStore preferences = PrefsStore.holder.get(BraviDexService.this.getContext());
            preferences.saveKey(keyCandidate);
            preferences.saveName(signature);
            BraviDexService.this.getEngine().updateKey(signature);
            return true;
        }

        @Override
        public boolean cancelJob(long taskHandle) {
            return BraviDexService.this.getEngine().cancelTask(taskHandle);
        }

        @Override
        public void reset() {
            BraviDexService.this.getEngine().cancelAllTasks();
        }

        @Override
        public void shutdown() {
            BraviDexService.this.getEngine().scheduleExit();
        }

        @Override
        public long registerCallback(IRemoteScan callback) {
            return BraviDexService.this.getEngine().enqueueInstalledScan(callback);
        }

        @Override
        public void setProperty(String key, String value) {
            PrefsStore.holder.get(BraviDexService.this.getContext()).saveBoth(key, value);
        }

        @Override
        public long startJob(String packageName, IRemoteScan resultCallback) {
            // Only null is rejected here, so an empty package name is still queued.
            if (packageName == null) {
                if (resultCallback != null) {
                    try {
                        resultCallback.updateNodes(-1, null);
                    } catch (Throwable ignored) {
                    }
                }
                return -1;
            }
            return BraviDexService.this.getEngine().enqueuePackageScan(resultCallback, packageName);
        }

        @Override
        public long submitBatch(List<AppInfo> tasks, int jobType, IRemoteScan callback) {
            // A null or empty list is answered with -1 through the callback. If that callback
            // throws, execution falls through: an empty list is then queued, and a null list
            // raises NullPointerException.
            if ((tasks == null || tasks.isEmpty())) {
                if (callback == null) {
                    return -1;
                }
                try {
                    callback.updateNodes(-1, null);
                    return -1;
                } catch (Throwable ignored) {
                }
            }
            ScanHandler handler = BraviDexService.this.getEngine();
            if (tasks == null) {
                throw new NullPointerException(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            }
            // The list must be an ArrayList at runtime, or this cast throws ClassCastException.
            return handler.enqueueBatch((ArrayList) tasks, jobType, callback);
        }
    }

}
