/*
 * Runs the full-device scan screen. onCreate builds a FullScanView, reads the source extras, and
 * calls init either at once or from the permission callback. init starts a worker HandlerThread,
 * asks the bound scan service to scanAll, and starts a two-minute progress animation. Scan
 * callbacks send item names to the worker handler, which passes at most one name to the
 * main-thread uiHandler every 100 ms. Results go through handleResults, which raises the counters
 * and posts a ScanResultTask. When the scan is finished and the screen is resumed, openResult
 * picks a result page and finishes; onDestroy stops the service scan and quits the worker looper.
 */
package com.ralrobex.av;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.os.RemoteException;
import android.text.TextUtils;
import android.view.animation.DecelerateInterpolator;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.ralrobex.av.ui.view.AntivirusFullScanBarView;

import app.ui.splash.progress.StringDecryptor;

import app.callback.ScanCallback;
import app.popup.ScanExitDialog;
import app.store.IgnoreStore;
import app.model.AppInfo;
import app.service.ScanManager;
import scan.storage.StorageScanCallback;
import app.scan.task2.FullScanAnimListener;
import core.task.ScanResultTask;
import app.util2.AntivirusUtils;
import core.view.DelayedStartLayoutListener;
import antivirus.fullscan.FullScanView;
import antivirus.fullscan.CountAnimator;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Queue;
import java.util.Set;

import core.module.registry.ModuleRegistry;
import app.core.common.support.util.DialogUtils;
import sdk.helper.common.util.EventReporter;
import core.base.ui.common.activity.ReportActivity;

import app.prefs.remote.PrefsHelper;

/**
 * The fields are public so that helper classes and the static methods below, which receive the
 * activity, can read and change them directly.
 */
public class AntivirusFullScanActivity extends ReportActivity {
    public String currentAppName;
    public ScanExitDialog exitDialog;
    public boolean isResumed;
    public ValueAnimator progressAnimator;
    /**
     * Raised by the delayed check in init and by handleResults. Message 1 pushes it to the view,
     * and openResult picks its target page by whether it is above zero.
     */
    public int threatCount = 0;
    public FullScanView scanView;
    public String scanSource;
    public String reportSource;
    /**
     * Written only through setScanFinished. Together with isResumed it decides whether
     * tryOpenResult leaves this screen.
     */
    public boolean scanFinished;
    public ScanMessageHandler workerHandler;
    /**
     * Starts at 0 and changes only in the ways setScanState allows.
     */
    public int scanState;
    /**
     * Only its size is read here. showExitDialog uses it to choose between opening results and
     * closing, and to build the dialog text.
     */
    public final Set<String> scannedPaths = new HashSet<>();
    /**
     * Filled by message 4660 and drained by 4661. Both run on the worker looper, so the queue is
     * only touched from one thread. It holds at most 300 names.
     */
    public final Queue<String> pendingQueue = new LinkedList<>();
    /**
     * Polling with 4661 stops rescheduling once this reaches 100.
     */
    public int pollCount = 0;
    /**
     * Counts scanned items and results. Message 2 shows it through setFileSize.
     */
    public int scannedCount = 0;

    /**
     * Bound to the main looper, so every view update from scan callbacks and the worker thread is
     * applied here.
     */
    public final Handler uiHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    if (scanView != null) scanView.setVirusCount(threatCount);
                    break;
                case 2:
                    if (scanView != null && msg.obj != null) {
                        String path = (String) msg.obj;
                        TextView pathText = scanView.statusText;
                        if (pathText != null) {
                            // statusFormat is expected to hold one string placeholder, which
                            // receives the item name. Locale.US keeps the formatting independent
                            // of the device locale.
                            pathText.setText(String.format(Locale.US, scanView.statusFormat, path));
                        }
                        scanView.setFileSize(scannedCount);
                    }
                    break;
                case 4:
                    // obj is the boxed Integer put there by postScanProgress. A null or
                    // non-Integer value would throw while unboxing.
                    int value = (Integer) msg.obj;
                    if (scanView != null) {
                        scanView.scanProgress = value;
                        CountAnimator progressView = scanView.countAnimator;
                        if (progressView != null) {
                            // Progress is scaled by ten to match the view's counter. For example,
                            // progress 42 becomes target 420, which is why case 5 divides
                            // progressValue by 10.
                            progressView.setTargetValue(value * 10);
                        }
                    }
                    break;
                case 5:
                    if (scanView != null) {
                        scanView.pendingScanComplete = true;
                        // If the counter already reached 1000 (1000 / 10 = 100), completion is
                        // shown now. Otherwise only the pending flag is set, for the view to act
                        // on later.
                        if (scanView.progressValue / 10 >= 100) {
                            FullScanView.setScanComplete(scanView, true);
                        }
                    }
                    break;
            }
        }
    };

    /**
     * The service gets this only through a WeakReference, so this strong field is what keeps the
     * callback alive for as long as the activity lives.
     */
    public final ScanCallback scanCallback = new ScanCallback() {
        @Override
        public void onScanError(String path) {
            // Counted even when the path is empty. In that case the previous currentAppName is
            // sent again below.
            scannedCount++;
            if (!TextUtils.isEmpty(path)) {
                currentAppName = path;
                // Names ending with the decoded suffix are shown as they are. Any other name is
                // treated as a package name and resolved to its app label.
                if (path.toLowerCase().endsWith(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))) {
                    currentAppName = path;
                } else {
                    Context context = AntivirusFullScanActivity.this;
                    // The PackageManager is cached lazily in a static field, so later callbacks
                    // reuse it.
                    if (AntivirusUtils.packageManager == null) {
                        AntivirusUtils.packageManager = context.getPackageManager();
                    }
                    PackageManager pm = AntivirusUtils.packageManager;
                    String label = null;
                    try {
                        // Any failure here, such as an unknown package, leaves label null, and the
                        // code falls back to the raw name.
                        label = pm.getApplicationLabel(pm.getApplicationInfo(path, 0)).toString();
                    } catch (Exception e) {
                    }
                    if (TextUtils.isEmpty(label)) {
                        currentAppName = path;
                    } else {
                        currentAppName = label;
                    }
                }
            }
            
            // A null currentAppName is still sent, but message 4660 drops it.
            Message msg = Message.obtain();
            msg.what = 4660;
            msg.obj = currentAppName;
            workerHandler.sendMessage(msg);
        }

        @Override
        public void updateResults(ArrayList<AppInfo> appInfos) {
            // updateResults and onScanFinished both end in handleResults with the same decoded
            // package name. onScanFinished passes an empty list, so only the safety-advice check
            // can raise the counts there.
            AntivirusFullScanActivity.handleResults(AntivirusFullScanActivity.this, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), appInfos);
        }

        @Override
        public void onScanFinished() {
            AntivirusFullScanActivity.handleResults(AntivirusFullScanActivity.this, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), new ArrayList<>());
        }
    };

    // 4660 queues the name of a scanned item, 4661 hands the next queued name to the UI every 100 ms.
    public class ScanMessageHandler extends Handler {
        public ScanMessageHandler(@NonNull Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            switch (msg.what) {
                case 4660: {
                    String path = (String) msg.obj;
                    if (path == null) return;
                    if (AntivirusFullScanActivity.this.pendingQueue != null 
                            && AntivirusFullScanActivity.this.pendingQueue.size() < 300) {
                        AntivirusFullScanActivity.this.pendingQueue.add(path);
                    }
                    break;
                }
                case 4661: {
                    if (AntivirusFullScanActivity.this.pollCount >= 100) return;
                    // Rescheduled before the queue is checked, so polling goes on even while the
                    // queue is empty.
                    AntivirusFullScanActivity.this.workerHandler.sendEmptyMessageDelayed(4661, 100);
                    
                    Queue<String> queue = AntivirusFullScanActivity.this.pendingQueue;
                    if (queue == null || queue.isEmpty()) return;
                    
                    String next = AntivirusFullScanActivity.this.pendingQueue.poll();
                    // If an earlier message 2 is still waiting, the polled name is dropped rather
                    // than requeued, so the main thread never builds a backlog of status updates.
                    if (!AntivirusFullScanActivity.this.uiHandler.hasMessages(2)) {
                        Message uiMsg = Message.obtain();
                        uiMsg.obj = next;
                        uiMsg.what = 2;
                        AntivirusFullScanActivity.this.uiHandler.sendMessage(uiMsg);
                    }
                    break;
                }
            }
        }
    }

    /**
     * Once the scan has finished there is nothing to confirm. Back goes straight to the results
     * when any paths are counted, and otherwise closes the screen.
     */
    public final void showExitDialog() {
        if (scanFinished) {
            if (scannedPaths.size() > 0) {
                openResult();
            } else {
                finish();
            }
            return;
        }
        // The dialog is built once and reused. Its listener acts only when onExit reports 2.
        if (exitDialog == null) {
            exitDialog = new ScanExitDialog(this);
            exitDialog.listener = new ScanExitDialog.Listener() {
                @Override
                public void onExit(int remaining) {
                    if (remaining == 2) {
                        if (scannedPaths.size() > 0) {
                            openResult();
                        } else {
                            finish();
                        }
                    }
                }
            };
        }
        ScanExitDialog dialog = exitDialog;
        int count = scannedPaths.size();
        Resources res = dialog.getContext().getResources();
        String infectedStr = "";
        // The threat line is added only when count is above zero. For a count of 3, the string "3"
        // fills the resource format, the decoded suffix follows, and then the confirm text is
        // appended.
        if (count > 0) {
            infectedStr = String.format(Locale.US,
                    res.getString(R.string.exit_scan_threats_found), "" + count) 
                    + StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        }
        String message = infectedStr + res.getString(R.string.exit_scan_confirm);
        if (dialog.titleView != null) {
            dialog.titleView.setText(message);
        }
        DialogUtils.show(dialog);
    }

    /**
     * Can run from onCreate or from the permission callback. The null checks stop a second worker
     * thread or animator from being made, but the delayed post, the service scan and startScan
     * would run again on a second call.
     */
    public final void init() {
        if (scanView != null) {
            scanView.setCallback(new FullScanView.FullScanCallback() {
                @Override
                public void onBackPressed() {
                    AntivirusFullScanActivity.this.showExitDialog();
                }
            });
        }
        
        // Reset so the count shown covers only this scan.
        scannedCount = 0;
        if (uiHandler != null) {
            uiHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Two seconds after init, if IgnoreStore reports ready, one extra item is
                    // counted, the state moves to 2 (only from 0), and the view's count is
                    // refreshed.
                    if (IgnoreStore.isReady(AntivirusFullScanActivity.this)) {
                        AntivirusFullScanActivity.this.setScanState(2);
                        AntivirusFullScanActivity.this.scannedCount++;
                        AntivirusFullScanActivity.this.threatCount++;
                        AntivirusFullScanActivity.this.uiHandler.sendEmptyMessage(1);
                    }
                }
            }, 2000);
        }

        if (workerHandler == null) {
            HandlerThread thread = new HandlerThread(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            thread.start();
            workerHandler = new ScanMessageHandler(thread.getLooper());
            // Starts the 100 ms polling loop that feeds item names to the UI.
            workerHandler.sendEmptyMessageDelayed(4661, 100);
        }

        ScanManager manager = ScanManager.Holder.INSTANCE;
        ScanCallback callback = this.scanCallback;
        manager.ensureBound();
        // The scan starts only if the service is bound at this moment. Otherwise no service scan
        // is started from here.
        if (ScanManager.bound) {
            manager.stopRequested = false;
            WeakReference<ScanCallback> reference = new WeakReference<>(callback);
            // One-element arrays let StorageScanCallback fill in the state and the result lists
            // while the catch block below can still read them.
            int[] state = {0};
            List[] results = {new ArrayList<>()};
            List[] extraResults = {new ArrayList<>()};
            try {
                StorageScanCallback listener = new StorageScanCallback(manager, reference, state, results, extraResults);
                ScanManager.scanService.scanAll(listener);
            } catch (RemoteException e) {
                // If the call fails before the state has changed from 0, a live callback is told
                // the scan finished. If it has been collected, the gathered lists go to
                // deliverResults instead, together with the now-empty reference.
                if (state[0] == 0) {
                    if (reference.get() != null) {
                        reference.get().onScanFinished();
                    } else {
                        manager.deliverResults(reference.get(), results[0], extraResults[0], false);
                    }
                }
            }
        }
        ModuleRegistry.getInstance().startScan(scanSource);

        if (progressAnimator == null) {
            // Counts from 0 to 100 over 120000 ms, which is two minutes. Decelerating makes it
            // fast at first and slow near the end. Each frame goes to FullScanAnimListener.
            progressAnimator = ValueAnimator.ofInt(0, 100);
            progressAnimator.setDuration(120000);
            progressAnimator.setInterpolator(new DecelerateInterpolator());
            progressAnimator.addUpdateListener(new FullScanAnimListener(AntivirusFullScanActivity.this));
        }
        progressAnimator.start();
    }

    /**
     * Example: with safety advice due and two results, both counters rise by three. A positive
     * threatCount then moves the state to 2 and refreshes the count.
     */
    public static void handleResults(AntivirusFullScanActivity activity, String packageName, List results) {
        if (AntivirusUtils.shouldShowSafetyAdvice(activity)) {
            activity.scannedCount++;
            activity.threatCount++;
        }
        if (results.size() > 0) {
            activity.scannedCount += results.size();
            activity.threatCount += results.size();
        }
        if (activity.threatCount > 0) {
            activity.setScanState(2);
            activity.uiHandler.sendEmptyMessage(1);
        }
        Handler workerHandler = activity.workerHandler;
        if (workerHandler != null) {
            // Clears the pending 4660 and 4661 messages. Since 4661 is no longer rescheduled, the
            // name feed stops here.
            workerHandler.removeCallbacksAndMessages(null);
        }
        // ScanResultTask runs on the main thread with the same results and package name.
        activity.uiHandler.post(new ScanResultTask(activity, results, packageName));
    }

    /**
     * Puts three extras under decoded keys: one fixed value, reportSource and scanSource. The
     * screen finishes in both branches.
     */
    public final void openResult() {
        Bundle extras = new Bundle();
        extras.putString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), 
                StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        extras.putString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), 
                reportSource);
        extras.putString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), 
                scanSource);
        // With threats found it opens AntivirusResultActivity; otherwise the registry opens its
        // result page with a count of zero.
        if (threatCount > 0) {
            AntivirusResultActivity.launch(this, ModuleRegistry.ItemKind.RESULT, extras);
        } else {
            ModuleRegistry.getInstance().openPage(this, threatCount, ModuleRegistry.ItemKind.RESULT, extras);
        }
        finish();
    }

    /**
     * Allowed moves are 0 to 1, 2 to 1 and 0 to 2. For example, once the state is 1 it stays 1,
     * and a state of 2 never returns to 0. Any other requested value is ignored.
     */
    public final void setScanState(int state) {
        switch (state) {
            case 1:
                if (scanState == 0 || scanState == 2) {
                    scanState = 1;
                }
                break;
            case 2:
                if (scanState == 0) {
                    scanState = 2;
                }
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called, so Back never closes the screen directly; it always
        // goes through showExitDialog.
        EventReporter.logThreeStrings(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}), null);
        showExitDialog();
    }

    @Override
    public String getDefaultPageId() {
        return StringDecryptor.decrypt(new byte[]{}, new byte[]{});
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        scanView = new FullScanView(this);
        setContentView(scanView);
        
        // The FullScanView content must contain a view with id root_layout; otherwise setting the
        // background here throws.
        LinearLayout rootLayout = findViewById(R.id.root_layout);
        int color = getResources().getColor(R.color.scan_background);
        rootLayout.setBackgroundColor(color);
        setLightStatusBar(true);
        setStatusBarColor(color);
        
        Intent intent = getIntent();
        scanSource = intent.getStringExtra(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        reportSource = intent.getStringExtra(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        
        ModuleRegistry.ModuleCallback callback = new ModuleRegistry.ModuleCallback() {
            @Override
            public void onPermissionGranted() {
                AntivirusFullScanActivity.this.init();
            }
        };
        // A true return means permission is already held, so init runs now. Otherwise the callback
        // runs init once permission is granted.
        if (ModuleRegistry.getInstance().requestPermission(this, callback)) {
            init();
        }
        
        // Stores a flag and the start time under decoded preference keys.
        PrefsHelper.putBoolean(this, 
                StringDecryptor.decrypt(new byte[]{}, new byte[]{}), 
                StringDecryptor.decrypt(new byte[]{}, new byte[]{}), 
                true);

        long timestamp = System.currentTimeMillis();
        PrefsHelper.putLong(this, 
                StringDecryptor.decrypt(new byte[]{}, new byte[]{}), 
                StringDecryptor.decrypt(new byte[]{}, new byte[]{}), 
                timestamp);
        
        // setSource gets the raw extra, before the empty-value default below is applied. Only the
        // logged event sees the default.
        ModuleRegistry.getInstance().setSource(scanSource);
        ModuleRegistry.getInstance().recordEvent(703);
        
        if (TextUtils.isEmpty(scanSource)) {
            scanSource = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        }
        EventReporter.logFourRequired(
                StringDecryptor.decrypt(new byte[]{}, new byte[]{}), 
                StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                StringDecryptor.decrypt(new byte[]{}, new byte[]{}), 
                scanSource
        );
    }

    @Override
    public void onResume() {
        super.onResume();
        isResumed = true;
        // If the scan finished while the screen was in the background, resuming opens the result
        // at once.
        boolean result = tryOpenResult(this);
        if (!result && scanView != null) {
            // A width of 0 means the bar has not been laid out yet, so the start waits for layout.
            // Otherwise any pending message 1 is removed and sent again after one second, so only
            // one start is queued.
            if (scanView.barView.getWidth() == 0) {
                scanView.barView.getViewTreeObserver()
                        .addOnGlobalLayoutListener(new DelayedStartLayoutListener(scanView, 1000L));
            } else {
                scanView.uiHandler.removeMessages(1);
                scanView.uiHandler.sendEmptyMessageDelayed(1, 1000L);
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Paired with stopTiming in onStop, keyed by the same first two decoded strings.
        startTiming(
                StringDecryptor.decrypt(new byte[]{}, new byte[]{}), 
                StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                StringDecryptor.decrypt(new byte[]{}, new byte[]{}), 
                scanSource
        );
    }

    @Override
    public void onStop() {
        super.onStop();
        stopTiming(
                StringDecryptor.decrypt(new byte[]{}, new byte[]{}), 
                StringDecryptor.decrypt(new byte[]{}, new byte[]{})
        );
    }

    @Override
    public void onPause() {
        super.onPause();
        isResumed = false;
        Dialog dialog = this.exitDialog;
        // Dismissed on pause so the dialog does not outlive the visible screen.
        if (dialog != null && dialog.isShowing()) {
            DialogUtils.dismiss(this.exitDialog);
        }
        if (scanView != null) {
            AntivirusFullScanBarView barView = scanView.barView;
            if (barView != null) {
                // Stops the bar animation and frees its bitmap while the screen is hidden.
                barView.animating = false;
                barView.invalidate();
                Bitmap bitmap = barView.bitmap;
                if (bitmap != null) {
                    bitmap.recycle();
                    barView.bitmap = null;
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling the animator stops FullScanAnimListener from updating the activity after it
        // is destroyed.
        if (progressAnimator != null) {
            progressAnimator.cancel();
        }
        ScanManager manager = ScanManager.Holder.INSTANCE;
        if (ScanManager.bound) {
            try {
                // stopRequested is set before stopScan is called. A RemoteException is ignored
                // because the screen is going away anyway.
                manager.stopRequested = true;
                ScanManager.scanService.stopScan();
            } catch (RemoteException e) {
            }
        }
        if (workerHandler != null) {
            workerHandler.removeCallbacksAndMessages(null);
            // Quitting the looper ends the worker HandlerThread started in init.
            workerHandler.getLooper().quit();
        }
        if (uiHandler != null) {
            uiHandler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * Empty extras are left out. A context that is not an Activity needs FLAG_ACTIVITY_NEW_TASK to
     * start an activity.
     */
    public static Intent createIntent(Context context, String source, String reportSource) {
        Intent intent = new Intent();
        if (!TextUtils.isEmpty(source)) {
            intent.putExtra(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), source);
        }
        if (!TextUtils.isEmpty(reportSource)) {
            intent.putExtra(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), reportSource);
        }
        intent.setClass(context, AntivirusFullScanActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        return intent;
    }

    public static void requestExit(AntivirusFullScanActivity activity) {
        activity.showExitDialog();
    }

    /**
     * Opens the result only when the screen is in the foreground and the scan has finished, and
     * reports whether it did.
     */
    public static boolean tryOpenResult(AntivirusFullScanActivity activity) {
        boolean opened;
        if (activity.isResumed && activity.scanFinished) {
            activity.openResult();
            opened = true;
        } else {
            opened = false;
        }
        return opened;
    }

    /**
     * Returns the flag it set, so a caller can use the assignment inline.
     */
    public static boolean setScanFinished(AntivirusFullScanActivity activity, boolean flag) {
        activity.scanFinished = flag;
        return flag;
    }

    /**
     * The progress value is boxed into message 4 and applied by uiHandler on the main thread.
     */
    public static void postScanProgress(AntivirusFullScanActivity activity, int progress) {
        Message message = Message.obtain();
        message.what = 4;
        message.obj = progress;
        activity.uiHandler.sendMessage(message);
    }

    public static void updateScanState(AntivirusFullScanActivity activity, int state) {
        activity.setScanState(state);
    }
}
