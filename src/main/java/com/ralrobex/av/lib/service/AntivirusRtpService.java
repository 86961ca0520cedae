/*
 * Runs a real-time protection service that queues installed packages or file paths for scanning,
 * binds to a remote IAntivirusService, and hands queued items to it. scanPackage drops items
 * already scanned, adds the rest to pendingScans, and then either starts a bind or posts a message
 * to the main-looper handler, which makes the remote call, records a timestamp in lastUpdateTimes
 * and removes the item from the queue. processNext feeds the oldest queued entry back through
 * scanPackage, or, when the queue is empty, sends a final request and unbinds. onStartCommand
 * routes intents by action to these paths and also gathers parcelable scan requests into
 * pendingItems, broadcasting them inside the app. The connecting flag and antivirusService field
 * are shared by all these paths and stop a second bind from starting while one is pending.
 */
package com.ralrobex.av.lib.service;

import android.app.NotificationManager;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.RemoteException;

import androidx.annotation.Nullable;

import engine.receiver.PackageReceiver;
import engine.scan.ScanRequests;
import engine.remote.IAntivirusService;

import app.util2.AntivirusUtils;

import app.ui.splash.progress.StringDecryptor;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public class AntivirusRtpService extends Service {
    /**
     * Exceptions from startService are swallowed, so callers get no signal when the start fails.
     */
    public static void start(Context context) {
        try {
            context.startService(new Intent(context.getApplicationContext(), AntivirusRtpService.class));
        } catch (Exception ignored) {
        }
    }

    /**
     * Returns the value it stores, so a caller can set the flag and use the result in one
     * expression.
     */
    public static boolean setConnecting(AntivirusRtpService service, boolean connecting) {
        service.connecting = connecting;
        return connecting;
    }

    public static void queueScan(AntivirusRtpService service, String path, int requestType) {
        service.scanPackage(path, requestType);
    }

    /**
     * Created once, on the first onCreate, and registered there with the package-event filter.
     */
    public BroadcastReceiver packageReceiver;

    // requestType: 1 = installed package, 2 = file
    public final void scanPackage(String packageName, int requestType) {
        // A key is present only after the handler has dispatched that item, so this separates
        // items already scanned from new ones.
        final boolean containsKey = lastUpdateTimes.containsKey(packageName);

        // Type 0 and unknown types skip the duplicate check and are always queued.
        switch (requestType) {
            default:
            case 0:
                break;
            case 1:
                if (containsKey) {
                    final long updateTime = lastUpdateTimes.get(packageName);
                    long installedUpdateTime = 0L;
                    final PackageManager packageManager = getApplicationContext().getPackageManager();
                    try {
                        installedUpdateTime = packageManager.getPackageInfo(packageName, 0).lastUpdateTime;
                    } catch (Exception ignored) {
                    }
                    // Example: recorded 1000 and installed 1000 gives a skip, but an app updated
                    // to 2000 is rescanned. If the package lookup fails, installedUpdateTime stays
                    // 0, so a recorded 0 also counts as a match.
                    final boolean equals = updateTime == installedUpdateTime;
                    if (equals)
                        return;
                }
                break;
            case 2:
                // A file is skipped whenever it has been seen before, whatever its modification
                // time, until a what=2 message removes its entry.
                if (containsKey)
                    return;
                break;
        }

        // For a duplicate key, the first request type is kept. Insertion order is preserved, so
        // processNext always picks the oldest waiting item.
        if (!pendingScans.containsKey(packageName))
            pendingScans.put(packageName, requestType);

        // While a bind is pending, items are only queued. onServiceConnected later drains them
        // through processNext.
        if (connecting)
            return;
        if (antivirusService == null) {
            // This is set before binding, so calls made during the bind do not start another bind.
            connecting = true;
            AntivirusMainService.bindScanService(this, serviceConnection, StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        } else {
            // The remote call and the map updates run on the main looper's thread, inside the
            // handler.
            Message msg = Message.obtain();
            msg.what = 1;
            msg.obj = packageName;
            msg.arg1 = requestType;
            handler.sendMessage(msg);
        }
    }

    /**
     * Puts the ScanRequest in a parcelable extra under an action, so the first branch of
     * onStartCommand can read it back and merge it into pendingItems.
     */
    public static void startWithPackage(Context context, ScanRequests.ScanRequest folderRequest) {
        Intent intent = new Intent(context, AntivirusRtpService.class);
        intent.setAction(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        intent.putExtra(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), folderRequest);
        try {
            context.startService(intent);
        } catch (Exception ignored) {
        }
    }

    public static void requestScan(Context context) {
        if (context == null)
            return;
        Intent intent = new Intent(context, AntivirusRtpService.class);
        intent.setAction(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        try {
            context.startService(intent);
        } catch (Exception ignored) {
        }
    }

    public IAntivirusService antivirusService;
    public boolean connecting;
    /**
     * what=1 sends a queued path to the remote service. what=2 forgets a path, so its next request
     * is scanned again.
     */
    public final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    if (msg.obj != null && msg.obj instanceof String) {
                        String scanPath = (String) msg.obj;
                        int requestType = msg.arg1;
                        // If the binding was lost before the message arrived, nothing happens and
                        // the item stays in pendingScans.
                        if (antivirusService != null) {
                            try {
                                long scannedUpdateTime = 0L;
                                switch (requestType) {
                                    // For files, the recorded time is File.lastModified, which is
                                    // 0 when the file does not exist.
                                    case 2:
                                        antivirusService.cancelScan(scanPath);
                                        scannedUpdateTime = new File(scanPath).lastModified();
                                        break;
                                    case 1:
                                        antivirusService.startScan(scanPath);
                                        final PackageManager packageManager = getApplicationContext().getPackageManager();
                                        try {
                                            scannedUpdateTime = packageManager.getPackageInfo(scanPath, 0).lastUpdateTime;
                                        } catch (Exception ignored) {
                                        }
                                        break;
                                }
                                // A timestamp is stored even when the lookup failed and left it at
                                // 0. Removing the entry from pendingScans is what marks the item
                                // as dispatched.
                                lastUpdateTimes.put(scanPath, scannedUpdateTime);
                                pendingScans.remove(scanPath);
                            } catch (Exception unused) {
                                antivirusService = null;
                                processNext();
                            }
                        }
                    }
                    break;
                case 2:
                    lastUpdateTimes.remove(msg.obj);
                    break;
                default:
            }
        }
    };
    /**
     * Maps a package name or path to the update time recorded when it was dispatched. scanPackage
     * reads it to skip duplicates.
     */
    public final Map<String, Long> lastUpdateTimes = new HashMap<>();
    public final ServiceConnection serviceConnection = new ServiceConnection() {
        // (from interface) ServiceConnection
        @Override
        public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            // Setting this first lets scanPackage, which processNext calls next, dispatch at once
            // instead of returning early.
            connecting = false;
            antivirusService = IAntivirusService.Stub.asInterface(iBinder);
            if (antivirusService != null) {
                try {
                    // If the remote process dies, both fields are cleared, so the next scanPackage
                    // call rebinds.
                    antivirusService.asBinder().linkToDeath(new IBinder.DeathRecipient() {

                        @Override
                        public void binderDied() {
                            antivirusService = null;
                            connecting = false;
                        }
                    }, 0);
                } catch (Exception unused) {
                }
            }
            // Starts draining the queue, or unbinds right away if nothing is waiting.
            processNext();
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {
            // Only the flag is reset here. antivirusService keeps its proxy, and a later failing
            // call clears it in the handler.
            connecting = false;
        }
    };

    /**
     * Takes one entry per call and leaves it in the map. The handler removes it only after a
     * successful dispatch.
     */
    public final void processNext() {
        if (pendingScans.size() > 0) {
            try {
                final Iterator<Map.Entry<String, Integer>> iterator = pendingScans.entrySet().iterator();
                if (iterator != null && iterator.hasNext()) {
                    Map.Entry<String, Integer> next = iterator.next();
                    scanPackage(next.getKey(), next.getValue());
                }
            } catch (Exception ignored) {
            }
        } else {
            // With an empty queue, the service gets one last request, then the binding is dropped.
            // The field is cleared first, so a later scanPackage call binds again.
            if (antivirusService != null) {
                try {
                    antivirusService.requestScan(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                } catch (RemoteException unused2) {
                }
            }
            antivirusService = null;
            AntivirusMainService.unbindScanService(getApplicationContext(), serviceConnection);
        }
    }

    /**
     * The queue of waiting items, mapping each key to its request type, in the order items were
     * first requested.
     */
    public final LinkedHashMap<String, Integer> pendingScans = new LinkedHashMap<>();

    /**
     * Stays null until the first ScanRequest arrives. It accumulates requests until a clearing
     * action empties it.
     */
    public ArrayList<ScanRequests.ScanRequest> pendingItems;

    // (from class) Service
    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Returns null, so clients can only start this service, never bind to it.
        return null;
    }

    // (from class) Service
    @Override
    public void onCreate() {
        super.onCreate();
        // Because the filter has a data scheme, only intents whose data URI uses that scheme match
        // any of the three actions.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        intentFilter.addAction(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        intentFilter.addAction(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        intentFilter.addDataScheme(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        if (packageReceiver == null)
            packageReceiver = new PackageReceiver(this);
        try {
            registerReceiver(this.packageReceiver, intentFilter);
        } catch (Exception ignored) {
        }
    }

    // (from class) Service
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (packageReceiver != null) {
            try {
                unregisterReceiver(packageReceiver);
            } catch (Exception ignored) {
            }
        }
        // Drops queued messages, so the handler makes no remote calls after the service is
        // destroyed.
        handler.removeCallbacksAndMessages(null);
    }

    // (from class) Service
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // With protection turned off, the service stops itself. A null intent, which Android
        // delivers when restarting a sticky service, is ignored.
        if (!AntivirusUtils.isRealTimeProtectionEnabled(getApplicationContext())) {
            stopSelf();
            return super.onStartCommand(intent, flags, 1);
        } else if(intent == null) {
            return super.onStartCommand(intent, flags, 1);
        }
        String action = intent.getAction();
        if (StringDecryptor.decrypt(new byte[]{}, new byte[]{}).equals(action)) {
            // The extras class loader must be set before reading the extra, or the app's
            // ScanRequest parcelable cannot be unmarshalled.
            intent.setExtrasClassLoader(getClassLoader());
            ScanRequests.ScanRequest scanRequest = intent.getParcelableExtra(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            if(scanRequest != null) {
                if (pendingItems != null) {
                    boolean isNew = true;
                    // Duplicates are matched by key. Existing entries with a null key never match,
                    // so a request whose key is null is always added.
                    for (int i = 0; i < pendingItems.size(); i++) {
                        ScanRequests.ScanRequest existing = pendingItems.get(i);
                        if(existing!=null && (existing.key!=null)) {
                            if(existing.key.equals(scanRequest.key)) {
                                isNew = false;
                                break;
                            }
                        }
                    }
                    if(isNew) {
                        pendingItems.add(scanRequest);
                    }
                } else {
                    pendingItems = new ArrayList<>();
                    pendingItems.add(scanRequest);
                }
                // Broadcasts the whole accumulated list, not just the new request. setPackage
                // limits delivery to this app.
                if(pendingItems != null)
                if (!pendingItems.isEmpty()) {
                    Context appContext = getApplicationContext();
                    ArrayList<ScanRequests.ScanRequest> rt_req = pendingItems;
                    Bundle b = new Bundle();
                    b.putParcelableArrayList(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), rt_req);
                    Intent newIntent = new Intent();
                    newIntent.setPackage(appContext.getPackageName());
                    newIntent.setAction(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                    newIntent.putExtras(b);
                    appContext.sendBroadcast(newIntent);
                }
            }
        } else if(StringDecryptor.decrypt(new byte[]{}, new byte[]{}).equals(action)) {
            // Empties the accumulated requests, so the next broadcast starts fresh, and cancels
            // notification 2004.
            if(pendingItems != null) {
                pendingItems.clear();
            }
            ((NotificationManager) getApplicationContext().getSystemService(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))).cancel(2004);
        } else if(StringDecryptor.decrypt(new byte[]{}, new byte[]{}).equals(action)) {
            // The package-name extra goes through the installed-package path (type 1), including
            // its update-time check.
            String pkg_nm = intent.getStringExtra(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            scanPackage(pkg_nm, 1);
        } else if(StringDecryptor.decrypt(new byte[]{}, new byte[]{}).equals(action)) {
            // A manual trigger: drains the oldest queued item, or sends the final request and
            // unbinds when nothing is queued.
            processNext();
        }
        return super.onStartCommand(intent, flags, 1);
    }
}
