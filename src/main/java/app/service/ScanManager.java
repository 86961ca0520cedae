package app.service;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.RemoteException;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.callback.ScanCallback;
import app.core.common.util.AppContext;
import app.model.AppInfo;
import app.store.IgnoreStore;
import bravidex.service.BraviDexService;
import remote.service.IRemoteScan;
import remote.service.ServiceApi;

/**
 * The antivirus pages' link to the engine service, {@link BraviDexService}: it binds the service,
 * runs the scans that the pages ask for (calls made before the service is connected wait for it),
 * hands the flagged items to the pages on the main thread and keeps the threat count of the last
 * scan.
 */
public class ScanManager {
    public static boolean bound;

    public static ScanService scanService;

    public boolean stopRequested;

    public int count;

    public final List<ScanCallback> listeners = new ArrayList<>();

    public final Handler handler = new Handler(Looper.getMainLooper());

    public static final class Holder {
        public static final ScanManager INSTANCE = new ScanManager();
    }

    /** Binds the engine service once; until it is connected, scans wait in order. */
    public void ensureBound() {
        if (scanService == null) {
            Context context = AppContext.INSTANCE.getContext();
            scanService = new ScanService(context);
            bound = context.bindService(new Intent(context, BraviDexService.class), scanService, Context.BIND_AUTO_CREATE);
        }
    }

    /** Adds a page that waits for the installed apps' scan; start runs that scan. */
    public void addScanListener(ScanCallback listener, boolean start) {
        synchronized (listeners) {
            if (!listeners.contains(listener)) {
                listeners.add(listener);
            }
        }
        if (start) {
            stopRequested = false;
            ensureBound();
            scanService.startScan();
        }
    }

    /** Scans one installed package; its threats go to the pages that wait. */
    public void startScan(String packageName) {
        if (packageName == null || packageName.isEmpty()) {
            return;
        }
        ensureBound();
        scanService.scanPackage(packageName, new IRemoteScan.RemoteScanStub() {
            @Override
            public void selectNode(String path) {
            }

            @Override
            public void updateNodes(int status, List<app.model2.AppInfo> flagged) {
                deliver(status, flagged);
            }
        });
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    /** Hands a finished scan of the installed apps to the waiting pages. */
    public final void deliver(final int status, final List<app.model2.AppInfo> flagged) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (stopRequested) {
                    return;
                }
                List<ScanCallback> targets;
                synchronized (listeners) {
                    targets = new ArrayList<>(listeners);
                    listeners.clear();
                }
                ArrayList<AppInfo> results = keep(flagged, null);
                for (ScanCallback target : targets) {
                    if (status != 0) {
                        target.onScanError(String.valueOf(status));
                    } else if (results.isEmpty()) {
                        target.onScanFinished();
                    } else {
                        target.updateResults(results);
                    }
                }
            }
        });
    }

    /** Hands a full scan's flagged apps and files to its page. */
    public final void deliverResults(final ScanCallback callback, final List<app.model2.AppInfo> first,
                                     final List<app.model2.AppInfo> second, boolean success) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (callback == null || stopRequested) {
                    return;
                }
                ArrayList<AppInfo> results = keep(first, second);
                if (results.isEmpty()) {
                    callback.onScanFinished();
                } else {
                    callback.updateResults(results);
                }
            }
        });
    }

    /** The pages' items for the engine's flagged ones, each file or package once, ignored ones left out. */
    public final ArrayList<AppInfo> keep(List<app.model2.AppInfo> first, List<app.model2.AppInfo> second) {
        Context context = AppContext.INSTANCE.getContext();
        Map<String, AppInfo> found = new LinkedHashMap<>();
        for (List<app.model2.AppInfo> list : new List[]{first, second}) {
            if (list != null) {
                for (app.model2.AppInfo info : list) {
                    AppInfo item = AppInfo.fromEngine(context, info);
                    found.put(IgnoreStore.keyOf(item), item);
                }
            }
        }
        return new ArrayList<>(IgnoreStore.setResults(context, new ArrayList<>(found.values())));
    }

    /** The connection to the engine service. */
    public final class ScanService implements ServiceConnection {
        public final Context context;

        public ServiceApi api;

        public final List<Runnable> waiting = new ArrayList<>();

        public ScanService(Context context) {
            this.context = context;
        }

        public synchronized void run(Runnable call) {
            if (api == null) {
                waiting.add(call);
            } else {
                call.run();
            }
        }

        /** Scans the installed apps for the pages that wait in addScanListener. */
        public void startScan() {
            try {
                scanAll(new IRemoteScan.RemoteScanStub() {
                    @Override
                    public void selectNode(String path) {
                    }

                    @Override
                    public void updateNodes(int status, List<app.model2.AppInfo> flagged) {
                        deliver(status, flagged);
                    }
                });
            } catch (RemoteException e) {
                deliver(-1, null);
            }
        }

        public void scanAll(final IRemoteScan callback) throws RemoteException {
            run(new Call() {
                @Override
                public void call() throws RemoteException {
                    api.registerCallback(callback);
                }
            });
        }

        public void scanPackage(final String packageName, final IRemoteScan callback) {
            run(new Call() {
                @Override
                public void call() throws RemoteException {
                    api.startJob(packageName, callback);
                }
            });
        }

        public void scanDirectory(final String path, final IRemoteScan callback) {
            run(new Call() {
                @Override
                public void call() throws RemoteException {
                    api.bindJob(path, callback);
                }
            });
        }

        public void scanFiles(final List<app.model2.AppInfo> files, final int flags, final IRemoteScan callback) {
            run(new Call() {
                @Override
                public void call() throws RemoteException {
                    api.submitBatch(files, flags, callback);
                }
            });
        }

        /** Cancels the scans that run or wait. */
        public synchronized void stopScan() throws RemoteException {
            waiting.clear();
            if (api != null) {
                api.reset();
            }
        }

        @Override
        public synchronized void onServiceConnected(ComponentName name, IBinder service) {
            api = ServiceApi.Stub.asInterface(service);
            bound = true;
            List<Runnable> calls = new ArrayList<>(waiting);
            waiting.clear();
            for (Runnable call : calls) {
                call.run();
            }
        }

        @Override
        public synchronized void onServiceDisconnected(ComponentName name) {
            api = null;
            bound = false;
            scanService = null;
        }
    }

    /** A call to the engine service; a failed one ends the scans that wait for it. */
    public abstract class Call implements Runnable {
        public abstract void call() throws RemoteException;

        @Override
        public void run() {
            try {
                call();
            } catch (RemoteException e) {
                deliver(-1, null);
            }
        }
    }
}
