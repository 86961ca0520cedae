/*
 * Drives one download item for a UI through its lifecycle: chained setters collect the model,
 * event config, controller and context, and register them in DownloadCacheManager under
 * downloadId. attach() binds the download, adds a default listener and starts an InfoLoadTask,
 * which looks up any existing DownloadInfo on a worker thread and reports its state to the
 * listeners on the main thread. Progress from the downloader reaches handleMessage through
 * downloadListener and mainHandler, and DownloadActions turns it into listener callbacks.
 * startDownload sends action 1 or 2 through click interception and a quick-app attempt. It then
 * either starts a fresh download, through a permission check, DownloadStarter and doStart, or
 * resumes the existing task by its status. setModel must run before setEventConfig, setController
 * and attach, because they read downloadId or downloadModel. Removing the last listener tears the
 * state down again.
 */
package com.ss.android.downloadlib.addownload;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.ss.android.download.api.config.DefaultStatusChangeListener;
import com.ss.android.download.api.config.IDownloadButtonClickListener;
import com.ss.android.download.api.config.OnItemClickListener;
import com.ss.android.download.api.config.PermissionCallback;
import com.ss.android.download.api.download.DownloadController;
import com.ss.android.download.api.download.DownloadEventConfig;
import com.ss.android.download.api.download.DownloadModel;
import com.ss.android.download.api.download.DownloadStatusChangeListener;
import com.ss.android.download.api.download.NoopDownloadController;
import com.ss.android.download.api.download.NoopEventConfig;
import com.ss.android.download.api.model.DownloadShortInfo;
import com.ss.android.downloadad.api.download.AdDownloadModel;
import com.ss.android.downloadad.api.model.AdDownloadRecord;
import com.ss.android.downloadlib.addownload.cache.AppInstallStatus;
import com.ss.android.downloadlib.addownload.cache.DownloadCacheManager;
import com.ss.android.downloadlib.addownload.cache.DownloadDurationReporter;
import com.ss.android.downloadlib.addownload.cache.DownloadPersistence;
import com.ss.android.downloadlib.addownload.cache.DownloadTaskParams;
import com.ss.android.downloadlib.addownload.compliance.DownloadCompliance;
import com.ss.android.downloadlib.addownload.interceptor.DownloadHandlerChain;
import com.ss.android.downloadlib.addownload.interceptor.InterceptCallback;
import com.ss.android.downloadlib.event.AdEventLogger;
import com.ss.android.downloadlib.handler.DownloadTaskHandler;
import com.ss.android.downloadlib.helper.AdLogger;
import com.ss.android.downloadlib.helper.CommonUtils;
import com.ss.android.downloadlib.helper.DownloadSettingsHelper;
import com.ss.android.downloadlib.helper.FlagChecker;
import com.ss.android.downloadlib.helper.JumpHelper;
import com.ss.android.downloadlib.helper.TaskExecutor;
import com.ss.android.downloadlib.helper.WeakHandler;
import com.ss.android.downloadlib.monitor.DownloadLogger;
import com.ss.android.socialbase.appdownloader.AppDownloaderHolder;
import com.ss.android.socialbase.appdownloader.DownloadHandlerService;
import com.ss.android.socialbase.downloader.depend.IDownloadListener;
import com.ss.android.socialbase.downloader.downloader.DownloadComponentManager;
import com.ss.android.socialbase.downloader.downloader.DownloadProcessDispatcher;
import com.ss.android.socialbase.downloader.downloader.Downloader;
import com.ss.android.socialbase.downloader.exception.BaseException;
import com.ss.android.socialbase.downloader.model.DownloadInfo;
import com.ss.android.socialbase.downloader.notification.DownloadNotificationManager;
import com.ss.android.socialbase.downloader.setting.DownloadSetting;
import com.ss.android.socialbase.downloader.utils.DownloadUtils;

import app.ui.splash.progress.StringDecryptor;

import java.lang.ref.SoftReference;
import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class DownloadActionHandler implements DownloadAction, WeakHandler.Callback {

    /**
     * Log tag passed to every AdLogger call in this class.
     */
    public static final String TAG = "";
    /**
     * Handler on the main looper that calls back into handleMessage; runnables posted by getModel
     * and progress messages from downloadListener run on the main thread through it, and
     * removeListener drops all pending ones.
     */
    public final WeakHandler mainHandler
            = new WeakHandler(Looper.getMainLooper(), this);
    /**
     * Listeners keyed by a caller-supplied hash code. A value is either the listener itself or a
     * SoftReference to it, depending on a setting read in addListener, so it is always read
     * through DownloadActions.snapshotListeners. Key Integer.MIN_VALUE is reserved for the default
     * listener added in attach.
     */
    public final Map<Integer, Object> statusListeners = new ConcurrentHashMap<>();
    /**
     * Listener handed to Downloader as the task's main-thread listener; it is built on mainHandler
     * so download events come back here as messages.
     */
    public final IDownloadListener downloadListener = new DownloadActions.MainThreadListener(mainHandler);
    /**
     * Key for every cache lookup in this class; stays -1 until setModel or setDownloadId supplies
     * an id.
     */
    public long downloadId = -1L;
    public DownloadModel downloadModel = null;
    public DownloadEventConfig eventConfig = null;
    public DownloadController downloadController = null;
    /**
     * True when the event config's download scene is 0; selects the compliance branch in
     * startDownloadFlow and is passed to tryHandleClick.
     */
    public boolean isNewDownload;
    public WeakReference<Context> contextRef;
    /**
     * Latest known task state, or null when no task is known; written by InfoLoadTask,
     * handleMessage and the interceptor callback, and cleared by removeListener.
     */
    public DownloadInfo downloadInfo;
    public DownloadShortInfo shortInfo;
    public InfoLoadTask infoLoadTask;
    public DownloadActions actions = new DownloadActions(this);
    public DownloadStarter taskHelper = new DownloadStarter(mainHandler);
    /**
     * Both click listeners are held softly and are cleared after their first use (fireItemClick,
     * handleComplianceDialog2).
     */
    public SoftReference<OnItemClickListener> itemClickListenerRef;
    public SoftReference<IDownloadButtonClickListener> buttonClickListenerRef;
    /**
     * Set by attach and cleared when the last listener is removed; handleMessage ignores messages
     * while it is false.
     */
    public boolean started;
    /**
     * Read once at construction; selects which setMainThreadListener overload InfoLoadTask uses.
     */
    public final boolean bugFixEnabled = DownloadSetting.obtainGlobal().optBugFix(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
    /**
     * Time the last listener was removed, exposed through getIdleSince.
     */
    public long idleSince;

    /**
     * Falls back to the global context when no context was set or the weakly held one has been
     * collected.
     */
    private Context getContext() {
        if (contextRef == null || contextRef.get() == null) {
            return AdGlobals.getContext();
        } else {
            return contextRef.get();
        }
    }

    /**
     * Unlike ensureController, this returns a new NoopEventConfig on each call and does not store
     * it, so eventConfig stays null.
     */
    @NonNull
    private DownloadEventConfig ensureEventConfig() {
        return eventConfig == null ? new NoopEventConfig() : eventConfig;
    }

    /**
     * Stores the fallback so that later calls, and the cache entry made from it, share one
     * NoopDownloadController instance.
     */
    @NonNull
    private DownloadController ensureController() {
        if (downloadController == null) {
            downloadController = new NoopDownloadController();
        }
        return downloadController;
    }

    /**
     * Created lazily, because removeListener discards it and a later attach must start with a
     * fresh one.
     */
    private DownloadShortInfo ensureShortInfo() {
        if (shortInfo == null) {
            shortInfo = new DownloadShortInfo();
        }
        return shortInfo;
    }

    /**
     * A null model is ignored and leaves the handler unchanged. An ad model with a non-positive id
     * or empty log extra is only logged and still accepted. The model is cached before its id is
     * adopted, so every later cache lookup uses model.getId().
     */
    public DownloadActionHandler setModel(DownloadModel model) {
        if (model != null) {
            if (model.isAd()) {
                if (model.getId() <= 0L || TextUtils.isEmpty(model.getLogExtra())) {
                    DownloadLogger.getInstance().logWarning(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                }
            } else {
                // A non-ad AdDownloadModel with id 0 gets the download URL's hashCode as its id
                // when the optBugFix flag is on; such an id can be negative.
                if (model.getId() == 0L && model instanceof AdDownloadModel) {
                    DownloadLogger.getInstance().logWarningWithFlag(false, StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                    if (DownloadSetting.obtainGlobal().optBugFix(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))) {
                        ((AdDownloadModel) model).setId(model.getDownloadUrl().hashCode());
                    }
                }
            }
            DownloadCacheManager.getInstance().addModel(model);
            downloadId = model.getId();
            downloadModel = model;
            // Direct downloads are marked with extra value 3 on the model and on the cached
            // record.
            if (Downloader.isDirectDownload(model)) {
                ((AdDownloadModel) model).setExtraValue(3L);
                AdDownloadRecord record = DownloadCacheManager.getInstance().getAdModel(downloadId);
                // The record is persisted only when its value actually changes, which avoids a
                // write on every setModel call.
                if (record != null && record.getExtraValue() != 3L) {
                    record.setExtraValue(3L);
                    DownloadPersistence.getInstance().saveAdModel(record);
                }
            }
        }
        return this;
    }

    /**
     * Registers the config under the current downloadId, so it lands under -1 if setModel has not
     * run yet; a null config is cached as a NoopEventConfig.
     */
    public DownloadActionHandler setEventConfig(DownloadEventConfig eventConfig) {
        this.eventConfig = eventConfig;
        isNewDownload = ensureEventConfig().getDownloadScene() == 0;
        DownloadCacheManager.getInstance().putEventConfig(downloadId, ensureEventConfig());
        return this;
    }

    /**
     * Dereferences downloadModel, so it needs setModel first. A model setting equal to 1 forces
     * link mode 1. With the flag on, a positive value in the model's extra turns off the
     * new-activity option. The controller, or a Noop one if null, is then cached under downloadId.
     */
    public DownloadActionHandler setController(DownloadController downloadController) {
        this.downloadController = downloadController;
        if (DownloadSettingsHelper.getModelSetting(downloadModel).optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{})) == 1) {
            ensureController().setLinkMode(1);
        }
        if (DownloadSetting.obtainGlobal().optBugFix(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))) {
            if (downloadModel.getExtra() != null && downloadModel.getExtra().optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{})) > 0) {
                ensureController().setEnableNewActivity(false);
            }
        }
        DownloadCacheManager.getInstance().putController(downloadId, ensureController());
        return this;
    }

    /**
     * Only a weak reference is kept, so the caller's context can still be collected;
     * AdGlobals.initContext is called even with null.
     */
    public DownloadActionHandler setContext(Context context) {
        if (context != null) {
            contextRef = new WeakReference<>(context);
        }
        AdGlobals.initContext(context);
        return this;
    }

    @Override
    public DownloadAction addStatusListener(int hashCode, DownloadStatusChangeListener listener) {
        return addListener(hashCode, listener);
    }

    /**
     * Interface-facing aliases that just delegate to the chained setters.
     */
    @Override
    public DownloadAction withModel(DownloadModel downloadModel) {
        return setModel(downloadModel);
    }

    @Override
    public DownloadAction withContext(Context context) {
        return setContext(context);
    }

    @Override
    public DownloadAction withEventConfig(DownloadEventConfig downloadEventConfig) {
        return setEventConfig(downloadEventConfig);
    }

    @Override
    public DownloadAction withController(DownloadController downloadController) {
        return setController(downloadController);
    }

    /**
     * An id of 0 is only logged. An id with no cached model is silently ignored, leaving the
     * current model and id as they were.
     */
    @Override
    public DownloadAction setDownloadId(long downloadId) {
        if (downloadId != 0L) {
            DownloadModel model = DownloadCacheManager.getInstance().getDownloadModel(downloadId);
            if (model != null) {
                this.downloadModel = model;
                this.downloadId = downloadId;
                actions.bindDownload(downloadId);
            }
        } else {
            DownloadLogger.getInstance().logWarningWithFlag(false, StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
        return this;
    }

    /**
     * Passing null clears the stored reference, so isButtonClickHandled then returns false.
     */
    @Override
    public DownloadAction setButtonClickListener(IDownloadButtonClickListener listener) {
        if (listener == null) {
            buttonClickListenerRef = null;
        } else {
            buttonClickListenerRef = new SoftReference<>(listener);
        }
        return this;
    }

    /**
     * Passing null clears the stored reference, so fireItemClick then falls back to the global
     * event dispatcher.
     */
    @Override
    public DownloadAction setItemClickListener(final OnItemClickListener listener) {
        if (listener == null) {
            itemClickListenerRef = null;
        } else {
            itemClickListenerRef = new SoftReference<>(listener);
        }
        return this;
    }

    /**
     * Re-registers config and controller in case the setters were skipped or the cache entry was
     * removed, binds the download, then starts the asynchronous info lookup. Needs downloadModel
     * set, because loadDownloadInfo reads its URL.
     */
    @Override
    public void attach() {
        started = true;
        DownloadCacheManager.getInstance().putEventConfig(downloadId, ensureEventConfig());
        DownloadCacheManager.getInstance().putController(downloadId, ensureController());
        actions.bindDownload(downloadId);
        loadDownloadInfo();
        // The default listener is added only when this setting is 1 (1 when absent), and only
        // once, because its slot is checked first.
        if (AdGlobals.getSettings().optInt(
                StringDecryptor.decrypt(new byte[]{}, new byte[]{}), 1) == 1) {
            if (statusListeners.get(Integer.MIN_VALUE) == null) {
                addListener(Integer.MIN_VALUE, new DefaultStatusChangeListener());
            }
        }
    }

    @Override
    public boolean isStarted() {
        return started;
    }

    /**
     * Does nothing until a task is known. With force set, the app downloader's action handler is
     * told about the cancel before Downloader cancels the task. Without force, the request goes to
     * DownloadHandlerService as an intent carrying the task id.
     */
    @Override
    public void cancelOrPause(boolean force) {
        if (downloadInfo != null) {
            if (force) {
                com.ss.android.socialbase.appdownloader.reporting.DownloadActionHandler handler = AppDownloaderHolder.getInstance().getActionHandler();
                if (handler != null) {
                    handler.onCancelDownload(downloadInfo);
                }
                Downloader.getInstance(DownloadComponentManager.getAppContext()).cancel(downloadInfo.getId(), true);
            } else {
                Intent intent = new Intent(AdGlobals.getContext(), DownloadHandlerService.class);
                intent.setAction(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                intent.putExtra(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), downloadInfo.getId());
                AdGlobals.getContext().startService(intent);
            }
        }
    }

    /**
     * A hash code of 0 removes every listener. When the map ends up empty, the handler fully
     * detaches and returns true. When only the default MIN_VALUE listener is left, DownloadActions
     * is told to detach, and false is returned.
     */
    @Override
    public boolean removeListener(int hashCode) {
        if (hashCode == 0) {
            statusListeners.clear();
        } else {
            statusListeners.remove(hashCode);
        }
        if (statusListeners.isEmpty()) {
            started = false;
            idleSince = System.currentTimeMillis();
            // The task's main listener is removed while downloadInfo is still set, because the
            // task id is read from it before it is cleared below.
            if (downloadInfo != null) {
                Downloader.getInstance(AdGlobals.getContext())
                        .removeTaskMainListener(downloadInfo.getId());
            }
            if (infoLoadTask != null && infoLoadTask.getStatus() != AsyncTask.Status.FINISHED) {
                infoLoadTask.cancel(true);
            }
            actions.releaseInfo(downloadInfo);
            AdLogger.log(TAG, StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + (downloadInfo == null ? "" : downloadInfo.getUrl()), null);
            // Drops queued progress messages and posted runnables, so none reaches listeners after
            // teardown.
            mainHandler.removeCallbacksAndMessages(null);
            shortInfo = null;
            downloadInfo = null;
            return true;
        } else if (statusListeners.size() == 1 && statusListeners.containsKey(Integer.MIN_VALUE)) {
            actions.onDetach(downloadInfo);
        }
        return false;
    }

    /**
     * Delegates to Downloader.shouldInterceptClick; the soft reference may already be collected,
     * so the listener passed can be null.
     */
    public boolean isButtonClickHandled() {
        if (buttonClickListenerRef == null) {
            return false;
        }
        return Downloader.shouldInterceptClick(downloadModel, buttonClickListenerRef.get());
    }

    /**
     * True when a task is known and its status is anything other than 0.
     */
    public boolean isDownloadInProgress() {
        return downloadInfo != null && downloadInfo.getStatus() != 0;
    }

    /**
     * Only message 3 is handled, which carries a DownloadInfo from downloadListener or
     * sendInfoMessage. The handler stores it as the current state, then lets DownloadActions
     * update the short info and notify listeners.
     */
    @Override
    public void handleMessage(Message msg) {
        if (msg != null && started) {
            switch (msg.what) {
                case 3:
                    downloadInfo = (DownloadInfo) msg.obj;
                    actions.handleMessage(msg, ensureShortInfo(), statusListeners);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Posts to the main thread a call to onInstalled on a snapshot of all listeners, using the
     * shared short info.
     */
    public void getModel() {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                for (DownloadStatusChangeListener listener : DownloadActions.snapshotListeners(statusListeners)) {
                    listener.onInstalled(ensureShortInfo());
                }
            }
        });
    }

    /**
     * Only actions 1 and 2 are accepted; any other value throws IllegalArgumentException. An
     * invalid cached bundle is only logged. If DownloadActions.tryHandleClick consumes the click,
     * nothing else runs. Otherwise a quick-app open is tried first.
     */
    @Override
    public void startDownload(final int action) {
        if (action == 1 || action == 2) {
            actions.bindDownload(downloadId);
            DownloadTaskParams params = DownloadCacheManager.getInstance().createBundle(downloadId);
            if (params.isInvalid()) {
                DownloadLogger.getInstance().logWarning(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            }
            if (!actions.tryHandleClick(getContext(), action, isNewDownload)) {
                boolean qucikAppHandle = tryOpenQuickApp(action);
                // Fall back to the regular flow when the quick app could not be opened
                switch (action) {
                    case 1:
                        if (!qucikAppHandle) {
                            AdLogger.log(TAG, StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + downloadId + StringDecryptor.decrypt(new byte[]{}, new byte[]{}), null);
                            finishStart(true);
                        }
                        break;
                    case 2:
                        if (!qucikAppHandle) {
                            AdLogger.log(TAG, StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + downloadId + StringDecryptor.decrypt(new byte[]{}, new byte[]{}), null);
                            clickStart(true);
                        }
                        break;
                    default:
                        break;
                }
            }
        } else {
            throw new IllegalArgumentException(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * A nonzero setting turns this off. Otherwise it needs a quick-app model with a non-empty open
     * URL, a download that DownloadEventHandler2 reports as unstarted, and an activity that
     * resolves an intent built from that URL.
     */
    public boolean canOpenQuickApp() {
        if (AdGlobals.getSettings().optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), 0) != 0) {
            return false;
        }
        return downloadModel.getQuickAppModel() != null &&
                !TextUtils.isEmpty(downloadModel.getQuickAppModel().getOpenUrl())
                && DownloadEventHandler2.isUnstarted(downloadInfo) &&
                CommonUtils.canResolveIntent(getContext(), new Intent(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                        Uri.parse(downloadModel.getQuickAppModel().getOpenUrl())));
    }

    /**
     * needClick logs a click event of type 2. When the model setting value is 0, the download
     * waits for the permission callback; a denial is only logged, and no download starts.
     */
    public void startDownloadCheck(final boolean needClick, final boolean isStart) {
        if (needClick) {
            AdEventLogger.getInstance().sendClickEventLog(downloadId, 2);
        }
        // When the flag check fails and the controller does not use a new activity, the model
        // takes its file path from DownloadActions before the task is built.
        if (!FlagChecker.isEnabled(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))) {
            if (!ensureController().enableNewActivity()) {
                downloadModel.setFilePath(actions.getFilePath());
            }
        }
        if (DownloadSettingsHelper.getModelSettingValue(downloadModel) == 0) {
            AdLogger.log(TAG, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), null);
            actions.checkPermission(new PermissionCallback() {
                @Override
                public void onGranted() {
                    AdLogger.log(TAG, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), null);
                    performDownload(isStart);
                }

                @Override
                public void onDenied(String failReason) {
                    AdLogger.log(TAG, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), null);
                }
            });
        } else {
            performDownload(isStart);
        }
    }

    /**
     * Starts a fresh task, with id 0 and zero byte counts. The completion callback skips doStart
     * while the starter is still busy.
     */
    private void performDownload(final boolean isStart) {
        taskHelper.setParams(new DownloadTaskParams(downloadId, downloadModel, ensureEventConfig(), ensureController()));
        taskHelper.startAdDownload(0, 0L, 0L, new OnCompleteCallback() {
            @Override
            public void onComplete() {
                if (taskHelper.isBusy()) {
                    return;
                }
                doStart(isStart);
            }
        });
    }

    public void clickStart(boolean needClick) {
        handleStartClick(needClick);
    }

    /**
     * When the model setting is 1 and a task is known, that task's notification is cancelled
     * before the start flow runs.
     */
    private void handleStartClick(final boolean needClick) {
        if (DownloadSettingsHelper.getModelSetting(downloadModel).optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{})) == 1 && downloadInfo != null) {
            DownloadNotificationManager.getInstance().cancelNotification(downloadInfo.getId());
        }
        startDownloadFlow(needClick);
    }

    /**
     * Chooses between starting a new download and acting on the existing task. When
     * shouldRedownload is true, a new download starts. For a new download, an intercepting button
     * listener first gets the compliance dialog, and the download then starts only if the
     * controller auto-downloads on card show. Otherwise, ad models may be handed to
     * DownloadCompliance.
     */
    private void startDownloadFlow(final boolean needClick) {
        AdLogger.log(TAG, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), null);
        if (shouldRedownload()) {
            DownloadTaskParams params = DownloadCacheManager.getInstance().createBundle(downloadId);
            if (isNewDownload) {
                if (isButtonClickHandled()) {
                    if (handleComplianceDialog2(false)) {
                        DownloadController controller = params.controller;
                        if (controller != null && controller.isAutoDownloadOnCardShow()) {
                            startDownloadCheck(needClick, true);
                        }
                    }
                } else {
                    startDownloadCheck(needClick, true);
                }
            } else {
                if (downloadModel.isAd()) {
                    DownloadController controller = params.controller;
                    if (controller != null && controller.enableShowComplianceDialog()
                            && params.model != null && DownloadCompliance.getInstance().isDeepLinkUrlBlocked(params.model)) {
                        // If DownloadCompliance takes over the task, this flow stops here and
                        // starts nothing itself.
                        if (DownloadCompliance.getInstance().startDownloadTask(params)) {
                            return;
                        }
                    }
                }
                startDownloadCheck(needClick, true);
            }
            return;
        }
        AdLogger.log(TAG, StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + downloadInfo.getStatus(), null);
        if (downloadInfo != null && downloadModel != null)
            downloadInfo.setOnlyWifi(downloadModel.isNeedWifi());
        final int status = downloadInfo.getStatus();
        final int id = downloadInfo.getId();
        DownloadCacheManager cacheManager = DownloadCacheManager.getInstance();
        final AdDownloadRecord adCenterModel = cacheManager.findAdModel(downloadInfo);
        // Statuses -2 and -1 are restarted through DownloadStarter, with the current and total
        // bytes. Reservable statuses go through the interceptor chain. Any other status is
        // prepared and resumed directly.
        switch (status) {
            case -2:
            case -1:
                actions.prepareDownload(downloadInfo, needClick);
                // Stamps the ad record with the current time and the bytes already downloaded
                // before the restart.
                if (adCenterModel != null) {
                    adCenterModel.setDownloadTimestamp(System.currentTimeMillis());
                    adCenterModel.setExtraTimestamp(downloadInfo.getCurBytes());
                }
                downloadInfo.setDownloadFromReserveWifi(false);
                taskHelper.setParams(new DownloadTaskParams(downloadId, downloadModel, ensureEventConfig(), ensureController()));
                taskHelper.startAdDownload(id, downloadInfo.getCurBytes(), downloadInfo.getTotalBytes(), new OnCompleteCallback() {
                    @Override
                    public void onComplete() {
                        if (taskHelper.isBusy()) {
                            return;
                        }
                        resumeOrRestart(id, status, downloadInfo);
                    }
                });
                break;
            default:
                if (WifiReserveHandler.isReservableStatus(status)) {
                    // If the model does not allow pausing, a reservable task is left untouched.
                    if (!downloadModel.enablePause()) {
                        return;
                    }
                    // While the starter is busy, the onComplete callbacks in performDownload and
                    // in the -1/-2 branch return without acting.
                    taskHelper.setBusy(true);
                    DownloadTaskHandler.getInstance().scheduleNotificationByDefault(DownloadCacheManager.getInstance().getAdModel(downloadId));
                    DownloadHandlerChain.getInstance().handle(adCenterModel, status, new InterceptCallback() {
                        @Override
                        public void proceed(AdDownloadRecord record) {
                            // downloadInfo may have been cleared while the chain ran; with the
                            // flag on, it is fetched again by task id.
                            if (downloadInfo == null && DownloadSetting.obtainGlobal().optBugFix(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))) {
                                downloadInfo = Downloader.getInstance(AdGlobals.getContext()).getDownloadInfo(id);
                            }
                            actions.prepareDownload(downloadInfo, needClick);
                            if (downloadInfo != null) {
                                // On Wi-Fi, a task reserved to pause until Wi-Fi only has that
                                // reservation stopped and an event logged; it is not resumed here.
                                if (DownloadUtils.isWifi(AdGlobals.getContext()) && downloadInfo.isPauseReserveOnWifi()) {
                                    downloadInfo.stopPauseReserveOnWifi();
                                    AdEventLogger.getInstance().sendEvent(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), adCenterModel);
                                    return;
                                }
                            }
                            resumeOrRestart(id, status, downloadInfo);
                        }
                    });
                } else {
                    actions.prepareDownload(downloadInfo, needClick);
                    resumeOrRestart(id, status, downloadInfo);
                }
                break;
        }
    }

    /**
     * Decides whether a new download is needed. With the flag on, it returns true for no task,
     * status -3 with no bytes, status 0 or -4, or a success status whose file is missing (errors
     * in that check count as false). With the flag off, it returns true for no task, a non -3
     * status that the dispatcher cannot resume, or status 0. Example: status -3 with 0 bytes gives
     * true with the flag on and false with it off.
     */
    private boolean shouldRedownload() {
        if (DownloadSetting.obtainGlobal().optBugFix(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))) {
            if (downloadInfo == null) {
                return true;
            }
            if (downloadInfo.getStatus() == -3 && downloadInfo.getCurBytes() <= 0L) {
                return true;
            }
            if (downloadInfo.getStatus() == 0 || downloadInfo.getStatus() == -4) {
                return true;
            } else {
                try {
                    if (DownloadUtils.isDownloadSuccessAndFileNotExist(downloadInfo.getStatus(), downloadInfo.getSavePath(), downloadInfo.getName())) {
                        return true;
                    }
                } catch (Exception ignored) {
                }
            }
            return false;
        } else {
            if (downloadInfo == null) {
                return true;
            }
            if (downloadInfo.getStatus() != -3
                    && !DownloadProcessDispatcher.getInstance().canResume(downloadInfo.getId())) {
                return true;
            }
            return downloadInfo.getStatus() == 0;
        }
    }

    /**
     * With the flag on, a task that has a non -3 status and cannot be resumed is started again
     * through startDownloadCheck, without a click log. Every other case asks AppDownloaderHolder
     * to resume from the given status.
     */
    private void resumeOrRestart(int id, int status, @NonNull DownloadInfo info) {
        if (DownloadSetting.obtainGlobal().optBugFix(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))) {
            if (status != -3 && !DownloadProcessDispatcher.getInstance().canResume(id)) {
                startDownloadCheck(false, false);
            } else {
                AppDownloaderHolder.getInstance().resumeFromStatus(AdGlobals.getContext(), id, status);
            }
        } else {
            AppDownloaderHolder.getInstance().resumeFromStatus(AdGlobals.getContext(), id, status);
        }
    }

    /**
     * Maps action 1 to message code 5 and action 2 to code 4. It then marks the funnel type as 3
     * and launches the quick-app URL. On success, the click is logged and DownloadEventHandler2
     * waits with that code; on failure, a quick-app funnel failure is logged. The result tells
     * startDownload whether to fall back.
     */
    private boolean tryOpenQuickApp(int action) {
        if (!canOpenQuickApp()) {
            return false;
        }
        int message = -1;
        String url = downloadModel.getQuickAppModel().getOpenUrl();
        switch (action) {
            case 1:
                message = 5;
                break;
            case 2:
                message = 4;
                break;
            default:
                break;
        }
        if (downloadModel instanceof AdDownloadModel) {
            ((AdDownloadModel)downloadModel).setFunnelType(3);
        }
        boolean result = JumpHelper.startIntentSafely(AdGlobals.getContext(), url);
        if (result) {
            AdEventLogger.getInstance().sendClickEventLog(downloadId, action);
            Message msg = Message.obtain();
            msg.what = message;
            msg.obj = downloadModel.getId();
            DownloadEventHandler2.getInstance().waitForPermission(this, message, downloadModel);
        } else {
            AdEventLogger.getInstance().sendQuickAppFunnel(downloadId, false, 0);
        }
        return result;
    }

    /**
     * false shows the regular compliance dialog and true shows the market-failed one. The listener
     * is dropped after a successful call, so each listener is used at most once. Returns false
     * when there is no listener or it throws.
     */
    public boolean handleComplianceDialog2(boolean isTrue) {
        if (buttonClickListenerRef == null || buttonClickListenerRef.get() == null) {
            DownloadLogger.getInstance().logError(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            return false;
        } else {
            try {
                if (!isTrue) {
                    buttonClickListenerRef.get().handleComplianceDialog(true);
                } else {
                    buttonClickListenerRef.get().handleMarketFailedComplianceDialog();
                }
                buttonClickListenerRef = null;
            } catch (Exception e) {
                DownloadLogger.getInstance().logError(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                return false;
            }
        }
        return true;
    }

    /**
     * Notifies every listener of the start, then attaches downloadListener through
     * DownloadActions, which returns a status. The parameter receives isStart from
     * performDownload. When DownloadActions.isReady reports ready, the item click fires at the
     * end.
     */
    private void doStart(boolean needClick) {
        for (DownloadStatusChangeListener listener : DownloadActions.snapshotListeners(statusListeners)) {
            listener.onDownloadStart(downloadModel, ensureController());
        }
        int status = actions.attachListener(AdGlobals.getContext(), downloadListener);
        AdLogger.log(TAG, StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + status, null);
        // A nonzero status means the task attached. The existing info is prepared only when the
        // flag is off; otherwise onDownloadStarted runs if requested.
        if (status != 0) {
            if (downloadInfo != null && !DownloadSetting.obtainGlobal().optBugFix(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))) {
                actions.prepareDownload(downloadInfo, false);
            } else {
                if (needClick) {
                    actions.onDownloadStarted();
                }
            }
        } else {
            // Status 0 is a failure. A placeholder info with status -1 is sent through the main
            // handler so listeners see the failure, and a download error with code 2 is reported.
            DownloadInfo info = new DownloadInfo.Builder(downloadModel.getDownloadUrl()).build();
            info.setStatus(-1);
            sendInfoMessage(info);
            AdEventLogger.getInstance().sendDownloadError(downloadId, new BaseException(2, StringDecryptor.decrypt(new byte[]{}, new byte[]{})));
            DownloadLogger.getInstance().logError(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
        if (actions.isReady(isDownloadInProgress())) {
            AdLogger.log(TAG, StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + status, null);
            fireItemClick();
        }
    }

    /**
     * Routes the info through mainHandler so that it is applied on the main thread by
     * handleMessage, and is dropped while the handler is not started.
     */
    private void sendInfoMessage(DownloadInfo info) {
        Message msg = Message.obtain();
        msg.what = 3;
        msg.obj = info;
        mainHandler.sendMessage(msg);
    }

    /**
     * A stored item-click listener is used once and then cleared. Without one, the global event
     * dispatcher handles the click.
     */
    private void fireItemClick() {
        if (itemClickListenerRef != null && itemClickListenerRef.get() != null) {
            itemClickListenerRef.get().onItemClick(downloadModel, ensureEventConfig(), ensureController());
            itemClickListenerRef = null;
        } else {
            AdGlobals.getEventDispatcher().dispatch(getContext(), downloadModel, ensureController(), ensureEventConfig());
        }
    }

    /**
     * needClick logs a click event of type 1 before the state check.
     */
    public void finishStart(boolean needClick) {
        if (needClick) {
            AdEventLogger.getInstance().sendClickEventLog(downloadId, 1);
        }
        checkDownloadState();
    }

    /**
     * When DownloadActions says the task needs waiting, the start flow runs without a second click
     * log. Otherwise the click goes straight to fireItemClick.
     */
    private void checkDownloadState() {
        AdLogger.log(TAG, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), null);
        if (actions.needsWait(downloadInfo)) {
            AdLogger.log(TAG, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), null);
            startDownloadFlow(false);
        } else {
            AdLogger.log(TAG, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), null);
            fireItemClick();
        }
    }

    /**
     * Cancels an unfinished earlier lookup, so that only the newest result is applied, since
     * onPostExecute returns when cancelled. The URL is passed first, because loadInfo reads only
     * params[0].
     */
    private void loadDownloadInfo() {
        if (infoLoadTask != null && infoLoadTask.getStatus() != AsyncTask.Status.FINISHED) {
            infoLoadTask.cancel(true);
        }
        infoLoadTask = new InfoLoadTask();
        TaskExecutor.execute(infoLoadTask, new String[]{downloadModel.getDownloadUrl(), downloadModel.getPackageName()});
    }

    @Override
    public void removeFromCache() {
        DownloadCacheManager.getInstance().removeById(downloadId);
    }

    @Override
    public long getIdleSince() {
        return idleSince;
    }

    /**
     * Null listeners are ignored, and a repeated key replaces the earlier entry. When the setting
     * is 1 the listener is held strongly; otherwise it is held through a SoftReference.
     */
    public DownloadActionHandler addListener(int hashCode, DownloadStatusChangeListener listener) {
        if (listener != null) {
            if (AdGlobals.getSettings().optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{})) == 1) {
                statusListeners.put(hashCode, listener);
            } else {
                statusListeners.put(hashCode, new SoftReference<>(listener));
            }
        }
        return this;
    }

    /**
     * Returns early when there are no listeners. Otherwise every listener gets onIdle, and a known
     * task is marked with status -4. With the flag on, shouldRedownload then returns true, and
     * InfoLoadTask discards the task it finds.
     */
    public void notifyIdle() {
        if (statusListeners.size() == 0) {
            return;
        }
        for (DownloadStatusChangeListener listener : DownloadActions.snapshotListeners(statusListeners)) {
            listener.onIdle();
        }
        if (downloadInfo != null) {
            downloadInfo.setStatus(-4);
        }
    }

    /**
     * Passed to DownloadStarter.startAdDownload and run when the start attempt completes.
     */
    public interface OnCompleteCallback {
        void onComplete();
    }

    public interface OnDownloadIdListener {
        void onResult(long id);
    }

    /**
     * Looks up the existing task on a worker thread, then brings this handler's downloadInfo,
     * listener attachment and listener state in line with it on the main thread.
     */
    public class InfoLoadTask
            extends AsyncTask<String, Integer, DownloadInfo> {

        private InfoLoadTask() {
        }

        /**
         * Returns null when params is null or the URL is empty. A task matching both the URL and
         * the model's file path is preferred; otherwise AppDownloaderHolder is queried by URL
         * alone.
         */
        public DownloadInfo loadInfo(String... params) {
            DownloadInfo info = null;
            if (params != null &&
                    (params.length < 1 || !TextUtils.isEmpty(params[0]))) {
                String url = params[0];
                if (downloadModel != null) {
                    if (!TextUtils.isEmpty(downloadModel.getFilePath())) {
                        info = Downloader.getInstance(AdGlobals.getContext())
                                .getDownloadInfo(url, downloadModel.getFilePath());
                    }
                }
                if (info == null) {
                    info = AppDownloaderHolder.getInstance().queryInfo(AdGlobals.getContext(), url);
                }
            }
            return info;
        }

        @Override
        public void onPostExecute(DownloadInfo info) {
            super.onPostExecute(info);
            // Results of a cancelled lookup, or of one that finished after the model was cleared,
            // are discarded.
            if (isCancelled() || downloadModel == null) {
                return;
            }
            try {
                // The install check against the model's package and version decides the branches
                // below, and the version codes are also reported to DownloadDurationReporter.
                AppInstallStatus versionInfo = CommonUtils.checkInstalledState(downloadModel.getPackageName(), downloadModel.getVersionCode(), downloadModel.getVersionName());
                DownloadDurationReporter.getInstance().reportDuration(downloadModel.getVersionCode(), versionInfo.getVersionCode(), DownloadCacheManager.getInstance().findAdModel(info));
                boolean versionChanged = versionInfo.isInstalled();
                // This branch handles no usable task, a task with id 0, or a task whose download
                // succeeded but whose file is missing while the app is not installed.
                if (info == null || info.getId() == 0
                        || (!versionChanged && Downloader.getInstance(AdGlobals.getContext()).isDownloadSuccessAndFileNotExist(info))) {
                    // A finished task with a missing file has its notification cancelled and is
                    // dropped, so it is not re-attached below.
                    if (info != null && Downloader.getInstance(AdGlobals.getContext()).isDownloadSuccessAndFileNotExist(info)) {
                        DownloadNotificationManager.getInstance().cancelNotification(info.getId());
                        downloadInfo = null;
                    }
                    // A task this handler already knew about gets its main listener removed and
                    // set back to downloadListener.
                    if (downloadInfo != null) {
                        Downloader.getInstance(AdGlobals.getContext())
                                .removeTaskMainListener(downloadInfo.getId());
                        if (bugFixEnabled) {
                            Downloader.getInstance(getContext())
                                    .setMainThreadListener(downloadInfo.getId(), downloadListener, false);
                        } else {
                            Downloader.getInstance(getContext())
                                    .setMainThreadListener(downloadInfo.getId(), downloadListener);
                        }
                    }
                    // If the app is installed, a placeholder task with status -3 is restored to
                    // listeners. Otherwise every listener is told it is idle and the task is
                    // dropped.
                    if (versionChanged) {
                        downloadInfo = new DownloadInfo.Builder(downloadModel.getDownloadUrl()).build();
                        downloadInfo.setStatus(-3);
                        actions.restoreDownload(downloadInfo, ensureShortInfo(), DownloadActions.snapshotListeners(statusListeners));
                    } else {
                        for (DownloadStatusChangeListener listener : DownloadActions.snapshotListeners(statusListeners)) {
                            listener.onIdle();
                        }
                        downloadInfo = null;
                    }
                } else {
                    // Clears any main-thread listener on the found task before this handler's
                    // downloadListener is attached.
                    Downloader.getInstance(AdGlobals.getContext())
                            .removeTaskMainListener(info.getId());
                    // A task marked -4 by notifyIdle stays idle, and the found info is discarded
                    // instead of adopted.
                    if (downloadInfo != null && downloadInfo.getStatus() == -4) {
                        downloadInfo = null;
                    } else {
                        downloadInfo = info;
                        if (bugFixEnabled) {
                            Downloader.getInstance(AdGlobals.getContext())
                                    .setMainThreadListener(downloadInfo.getId(), downloadListener, false);
                        } else {
                            Downloader.getInstance(AdGlobals.getContext())
                                    .setMainThreadListener(downloadInfo.getId(), downloadListener);
                        }
                    }
                    actions.restoreDownload(downloadInfo, ensureShortInfo(), DownloadActions.snapshotListeners(statusListeners));
                }
                // Runs even when downloadInfo ended up null. Any exception in the reconciliation
                // is printed and swallowed.
                actions.finishPending(downloadInfo);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * Runs on the worker thread used by TaskExecutor and reads downloadModel from there.
         */
        @Override
        public DownloadInfo doInBackground(String... params) {
            return loadInfo(params);
        }
    }

}
