/*
 * Bound Android service that accepts scan-related requests through an AIDL binder and moves most
 * of them onto a main-looper Handler. Binder calls post messages. Messages 2 and 3 hand a target
 * to a lazily created ScanRequests with mode 0 or 1, and message 1 removes a name from
 * pendingPackages. When that set becomes empty, a drain of the registered ScanCallbacks is
 * scheduled ten seconds later, and handleIntent cancels any such scheduled drain while replaying
 * an intent through onStartCommand. Callbacks are kept in a locked list that the drain empties,
 * dispatching each one once.
 */
package com.ralrobex.av.lib.service;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.RemoteException;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import app.model.AppInfo;
import engine.remote.IAntivirusService;
import engine.remote.ScanCallback;
import engine.scan.ScanRequests;
import engine.service.BaseService;
import app.store.IgnoreStore;
import app.scan.task.FindItemTask;
import app.scan.task.TaskContext;

import app.ui.splash.progress.StringDecryptor;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import tasks.TaskUtils;

public class AntivirusMainService extends BaseService {
    /**
     * Names still outstanding. They are added by addPendingPackage on the calling thread and by
     * onStartCommand, and removed only by message 1. The set becoming empty triggers the delayed
     * drain.
     */
    public final Set<String> pendingPackages = new HashSet();
    /**
     * Guarded by synchronizing on the list itself, since registration and death notices arrive on
     * binder threads while drains run on the main thread.
     */
    public final List<ScanCallback> pendingCallbacks = new ArrayList();
    /**
     * Overrides nothing; the same instance is given to every ScanRequests this service creates.
     */
    public final ScanRequests.ScanListener scanListener = new ScanRequests.ScanListener() {
    };
    /**
     * Created on the first message 2 or 3 and reused afterwards; touched only on the handler's
     * thread.
     */
    public ScanRequests scanRequests;
    public final IAntivirusService.Stub binder = new IAntivirusService.Stub() {
        @Override
        public void addPendingPackage(String name) throws RemoteException {
            // Runs directly on the calling thread rather than through the handler.
            AntivirusMainService.this.pendingPackages.add(name);
        }

        @Override
        public void handleIntent(Intent intent) throws RemoteException {
            AntivirusMainService.this.handler.obtainMessage(5, intent).sendToTarget();
            // Drops a drain already scheduled as message 4, so the replayed intent can add pending
            // work first; the message 5 just posted is unaffected.
            AntivirusMainService.this.handler.removeMessages(4);
        }

        @Override
        public void requestScan(String name) throws RemoteException {
            // Posts message 1, which removes name from pendingPackages and may schedule the drain.
            AntivirusMainService.enqueueScanOn(AntivirusMainService.this, name);
        }

        @Override
        public void registerCallback(ScanCallback scanCallback) throws RemoteException {
            AntivirusMainService.addCallbackTo(AntivirusMainService.this, scanCallback);
        }

        @Override
        public void cancelScan(String path) throws RemoteException {
            Message message = Message.obtain();
            message.what = 2;
            message.obj = path;
            // Handled on the main thread as a mode 0 request.
            AntivirusMainService.this.handler.sendMessage(message);
        }

        @Override
        public void startScan(String packageName) throws RemoteException {
            Message message = Message.obtain();
            message.what = 3;
            // Handled on the main thread as a mode 1 request.
            message.obj = packageName;
            AntivirusMainService.this.handler.sendMessage(message);
        }
    };
    // 1: finished entry, 2/3: scan request, 4: drain callbacks, 5: replay start intent
    public final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message message) {
            // Runs on the main thread, so message handling never overlaps with itself or with the
            // system's own calls to onStartCommand.
            int what = message.what;
            if (what != 1) {
                if (what != 2) {
                    if (what != 3) {
                        if (what != 4) {
                            if (what == 5) {
                                Intent intent = (Intent) message.obj;
                                // Replays with flags 0 and startId 1 rather than the values of any
                                // original start.
                                AntivirusMainService.this.onStartCommand(intent, 0, 1);
                            }
                        } else {
                            AntivirusMainService.drainCallbacksOf(AntivirusMainService.this);
                        }
                    } else {
                        String target = (String) message.obj;
                        if (AntivirusMainService.this.scanRequests == null) {
                            // Created here on first request; later messages reuse the same
                            // instance.
                            AntivirusMainService.this.scanRequests = new ScanRequests(AntivirusMainService.this.getApplicationContext(), AntivirusMainService.this.scanListener);
                        }
                        AntivirusMainService.this.scanRequests.request(target, 1);
                    }
                } else {
                    String target = (String) message.obj;
                    if (AntivirusMainService.this.scanRequests == null) {
                        AntivirusMainService.this.scanRequests = new ScanRequests(AntivirusMainService.this.getApplicationContext(), AntivirusMainService.this.scanListener);
                    }
                    // Mode 0 comes from cancelScan, versus mode 1 from startScan above.
                    AntivirusMainService.this.scanRequests.request(target, 0);
                }
            } else {
                String name = (String) message.obj;
                AntivirusMainService.this.pendingPackages.remove(name);
                // Example: with {a, b} pending, finishing a leaves {b} and schedules nothing.
                // Finishing b empties the set and schedules message 4 for 10000 ms later, unless
                // handleIntent removes it first. Finishing a name that was never added still
                // schedules it if the set is already empty.
                if (AntivirusMainService.this.pendingPackages.isEmpty()) {
                    sendEmptyMessageDelayed(4, 10000);
                }
            }
        }
    };

    public static void drainCallbacksOf(AntivirusMainService service) {
        service.drainCallbacks();
    }

    public static void addCallbackTo(AntivirusMainService service, ScanCallback scanCallback) {
        service.addCallback(scanCallback);
    }

    public static void enqueueScanOn(AntivirusMainService service, String name) {
        service.enqueueScan(name);
    }

    /**
     * Flag 1 is Context.BIND_AUTO_CREATE, which creates the service if needed; any failure to bind
     * is ignored, so the connection then never fires.
     */
    public static void bindScanService(Context context, ServiceConnection serviceConnection, String action) {
        Intent intent = new Intent(context, AntivirusMainService.class);
        intent.setAction(action);
        try {
            context.getApplicationContext().bindService(intent, serviceConnection, 1);
        } catch (Exception unused) {
        }
    }

    public static void unbindScanService(Context context, ServiceConnection serviceConnection) {
        try {
            // Uses the application context because bindScanService bound through it; an exception,
            // such as unbinding a connection that is not bound, is ignored.
            context.getApplicationContext().unbindService(serviceConnection);
        } catch (Exception unused) {
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    @Nullable
    public IBinder onBind(Intent intent) {
        // Every client receives the same binder instance.
        return this.binder;
    }

    @Override
    public boolean onUnbind(Intent intent) {
        return super.onUnbind(intent);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent occurs when the system restarts the service; it is then treated as
        // finishing a fixed default name.
        if (intent != null) {
            String action = intent.getAction();
            if (StringDecryptor.decrypt(new byte[]{}, new byte[]{}).equals(action)) {
                // The matching action is added here and removed again when the message 1 posted
                // below runs.
                this.pendingPackages.add(action);
                String string = intent.getExtras().getString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                // Only a non-empty extra starts a FindItemTask for that package, using the shared
                // context from IgnoreStore.
                if (!TextUtils.isEmpty(string)) {
                    AppInfo appInfo = new AppInfo();
                    appInfo.packageName = string;
                    TaskContext scanContext = IgnoreStore.contextHolder;
                    TaskUtils.status(new FindItemTask(scanContext, appInfo));
                }
            }
            // Posted for every non-null intent, whether or not its action matched.
            enqueueScan(action);
        } else {
            enqueueScan(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
        // Returns whatever start mode BaseService chooses.
        return super.onStartCommand(intent, flags, startId);
    }


    /**
     * Always goes through the handler, so the removal happens after the current main-thread work
     * finishes.
     */
    public final void enqueueScan(String name) {
        Message message = Message.obtain();
        message.what = 1;
        message.obj = name;
        this.handler.sendMessage(message);
    }

    public final void addCallback(final ScanCallback scanCallback) {
        synchronized (this.pendingCallbacks) {
            try {
                // linkToDeath throws if the remote process is already gone; the callback is then
                // not added and the error is dropped.
                scanCallback.asBinder().linkToDeath(new IBinder.DeathRecipient() {
                    @Override
                    public void binderDied() {
                        synchronized (AntivirusMainService.this.pendingCallbacks) {
                            // Removes a dead client's callback so the drain never dispatches to
                            // it.
                            AntivirusMainService.this.pendingCallbacks.remove(scanCallback);
                        }
                    }
                }, 0);
                this.pendingCallbacks.add(scanCallback);
            } catch (Exception unused) {
            }
        }
    }

    public final void drainCallbacks() {
        while (true) {
            ScanCallback scanCallback;
            synchronized (this.pendingCallbacks) {
                if (this.pendingCallbacks.isEmpty()) {
                    return;
                }
                // Removing one entry at a time and dispatching outside the lock lets binder
                // threads register or drop callbacks meanwhile; callbacks added during the drain
                // are dispatched by this same loop.
                scanCallback = this.pendingCallbacks.remove(0);
            }
            try {
                // A failing dispatch, such as to a process that just died, is skipped, and the
                // loop continues with the next callback.
                scanCallback.dispatch();
            } catch (Exception unused) {
            }
        }
    }
}
