/*
 * Starts app downloads for ad items and opens app-market links, either directly or after a
 * confirmation dialog. Every tryStartDownload overload funnels into startDownloadOrShowDialog, and
 * both tryOpenMarket overloads funnel into handleUriDownload, each wrapped in CallbackRunner.run.
 * Ids already held by the shared DownloadCacheManager singleton are restarted from their cached
 * model, event config and controller. New requests are first bound to the shared
 * downloadDispatcher with their status listener, then started through its action call.
 * handleUriDownload writes the model, config and controller it settles on back into the cache, so
 * later calls by the same id can reuse them.
 */
package com.ss.android.downloadlib;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.ss.android.download.api.config.IDownloadButtonClickListener;
import com.ss.android.download.api.download.DownloadController;
import com.ss.android.download.api.download.DownloadEventConfig;
import com.ss.android.download.api.download.DownloadModel;
import com.ss.android.download.api.download.DownloadStatusChangeListener;
import com.ss.android.download.api.download.NoopDownloadController;
import com.ss.android.download.api.download.NoopEventConfig;
import com.ss.android.download.api.model.dialog.DialogBuilder;
import com.ss.android.download.api.model.dialog.DialogClickListener;
import com.ss.android.download.api.util.UriHelper;
import com.ss.android.downloadad.api.download.AdDownloadController;
import com.ss.android.downloadad.api.download.AdDownloadEventConfig;
import com.ss.android.downloadad.api.download.AdDownloadModel;
import com.ss.android.downloadad.api.AdDownloadApi;
import com.ss.android.downloadad.api.model.AdDownloadRecord;
import com.ss.android.downloadlib.addownload.AdGlobals;
import com.ss.android.downloadlib.addownload.MarketHandler;
import com.ss.android.downloadlib.addownload.cache.DownloadCacheManager;
import com.ss.android.downloadlib.addownload.cache.DownloadResult;
import com.ss.android.downloadlib.addownload.cache.DownloadTaskParams;
import com.ss.android.downloadlib.addownload.compliance.DownloadCompliance;
import com.ss.android.downloadlib.dispatch.DownloadHandler;
import com.ss.android.downloadlib.event.AdEventLogger;
import com.ss.android.downloadlib.helper.AdLogger;
import com.ss.android.downloadlib.helper.CommonUtils;
import com.ss.android.downloadlib.helper.JumpHelper;
import com.ss.android.downloadlib.monitor.CallbackRunner;
import com.ss.android.socialbase.downloader.setting.DownloadSetting;

import app.ui.splash.progress.StringDecryptor;

import org.json.JSONObject;

/**
 * Lazily created singleton whose methods all drive one DownloadDispatcher and read or write the
 * global DownloadCacheManager, with defaults supplied by the static factory methods when callers
 * pass nothing usable.
 */
public class AdDownloadManagerImpl implements AdDownloadApi {
    /**
     * Volatile so the double-checked locking in getInstance never lets another thread see a
     * reference to a half-constructed instance.
     */
    public static volatile AdDownloadManagerImpl INSTANCE = null;
    /**
     * Tag handed to AdLogger when startDownloadOrShowDialog logs the URL it is about to confirm.
     */
    public static String logTag = "";
    /**
     * Evaluated once, when the singleton is constructed, so it uses whatever
     * AdGlobals.getContext() returns at that moment.
     */
    public DownloadDispatcher downloadDispatcher = DownloadDispatcher
            .get(AdGlobals.getContext());

    /**
     * Double-checked locking: the unsynchronized null test skips the lock once the instance
     * exists, and the second test inside the lock stops two racing threads from each building one.
     */
    public static AdDownloadManagerImpl getInstance() {
        if (INSTANCE == null) {
            synchronized (AdDownloadManagerImpl.class) {
                if (INSTANCE == null) {
                    INSTANCE = new AdDownloadManagerImpl();
                }
            }
        }
        return INSTANCE;
    }

    /**
     * Same as the full overload with comeFromBuild false and no click interceptor.
     */
    @Override
    public Dialog tryStartDownload(final Context context, final String tag, final boolean autoInstallWithoutNotify,
                     @NonNull final DownloadModel downloadModel, final DownloadEventConfig downloadEventConfig,
                     final DownloadController downloadController, final DownloadStatusChangeListener downloadStatusChangeListener, final int linkMode) {
        return tryStartDownload(context, tag, autoInstallWithoutNotify, downloadModel, downloadEventConfig,
                downloadController, downloadStatusChangeListener, linkMode, false);
    }

    /**
     * Same as the full overload with comeFromBuild false, keeping the caller's click interceptor.
     */
    @Override
    public Dialog tryStartDownload(final Context context, final String tag, final boolean autoInstallWithoutNotify,
                     @NonNull final DownloadModel downloadModel, final DownloadEventConfig downloadEventConfig,
                     final DownloadController downloadController, final DownloadStatusChangeListener downloadStatusChangeListener, final int linkMode, final IDownloadButtonClickListener clickButtonInterceptor) {
        return tryStartDownload(context, tag, autoInstallWithoutNotify, downloadModel, downloadEventConfig,
                downloadController, downloadStatusChangeListener, linkMode, false, clickButtonInterceptor);
    }

    /**
     * Same as the full overload with no click interceptor.
     */
    public Dialog tryStartDownload(final Context context, final String tag, final boolean autoInstallWithoutNotify,
                     @NonNull final DownloadModel downloadModel, final DownloadEventConfig downloadEventConfig,
                     final DownloadController downloadController, final DownloadStatusChangeListener downloadStatusChangeListener, final int linkMode, final boolean comeFromBuild
    ) {
        return tryStartDownload(context, tag, autoInstallWithoutNotify, downloadModel, downloadEventConfig,
                downloadController, downloadStatusChangeListener, linkMode, comeFromBuild, null);
    }

    /**
     * Runs startDownloadOrShowDialog through CallbackRunner.run and returns whatever dialog that
     * call produces.
     */
    public Dialog tryStartDownload(final Context context, final String tag, final boolean autoInstallWithoutNotify,
                     @NonNull final DownloadModel downloadModel, final DownloadEventConfig downloadEventConfig,
                     final DownloadController downloadController, final DownloadStatusChangeListener downloadStatusChangeListener, final int linkMode, final boolean comeFromBuild, final IDownloadButtonClickListener clickButtonInterceptor) {
        return CallbackRunner.run(new CallbackRunner.ResultCallable<Dialog>() {
            @Override
            public Dialog call() {
                return startDownloadOrShowDialog(context, tag, autoInstallWithoutNotify,
                        downloadModel, downloadEventConfig, downloadController, downloadStatusChangeListener, linkMode, comeFromBuild, clickButtonInterceptor);
            }
        });
    }

    /**
     * Returns a dialog only when the user must confirm; it returns null when the download was
     * restarted from the cache, started at once, or the context or URL was unusable.
     */
    public Dialog startDownloadOrShowDialog(Context context, String tag, final boolean autoInstallWithoutNotify,
                                             @NonNull final DownloadModel downloadModel, final DownloadEventConfig downloadEventConfig,
                                             final DownloadController downloadController, final DownloadStatusChangeListener downloadStatusChangeListener, final int linkMode, boolean comeFromBuild, IDownloadButtonClickListener clickButtonInterceptor) {
        long downloadId = downloadModel.getId();
        // A cached id short-circuits everything else, so for such ids the context, URL and
        // listener arguments are never checked or bound.
        if (hasDownloadRecord(downloadId)) {
            // comeFromBuild lets the caller's config and controller drive the restart, though
            // startDownloadById still falls back to cached defaults if either is null or a no-op
            // placeholder.
            if (comeFromBuild) {
                startDownloadById(downloadId, downloadEventConfig, downloadController);
            } else {
                startDownloadWithDefaults(downloadId);
            }
            return null;
        }
        // This check runs only for uncached ids; a null context or an empty download URL ends the
        // call without binding anything.
        if (context == null || TextUtils.isEmpty(downloadModel.getDownloadUrl())) {
            return null;
        }

        // Binding comes before any action call so the status listener is registered before the
        // download can report progress.
        downloadDispatcher.bind(context, linkMode, downloadStatusChangeListener,
                downloadModel);

        // The default config is built on every call, even when the caller supplied one and it is
        // not used.
        final DownloadEventConfig downloadEventConfig_final = CommonUtils.firstNonNull(
                new DownloadEventConfig[]{downloadEventConfig, createAdEventConfig()});
        final DownloadController downloadController_final =
                CommonUtils.firstNonNull(new DownloadController[]{downloadController, createDefaultController()});
        // Sets the scene on the chosen object itself, so a config the caller passed in is changed
        // in place.
        downloadEventConfig_final.setDownloadScene(1);
        // True when the caller asked for it or when a settings value equals 1; optInt's default of
        // 0 means a missing setting leaves it off.
        final boolean downloadForceCurProcess = autoInstallWithoutNotify
                || AdGlobals.getSettings().optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), 0) == 1;
        // Start directly, without the confirm dialog, when the compliance check applies or the flag forces it
        if (downloadController_final.enableShowComplianceDialog() && DownloadCompliance.getInstance().isDeepLinkUrlBlocked(downloadModel)
                || downloadForceCurProcess) {
            // The direct-start path passes the click interceptor to the dispatcher; the dialog's
            // positive button below uses the overload without it.
            downloadDispatcher.action(downloadModel.getDownloadUrl(),
                    downloadModel.getId(), 2, downloadEventConfig_final, downloadController_final, clickButtonInterceptor);
            return null;
        }
        // Logs the download URL with a decrypted prefix before the confirmation dialog is built.
        AdLogger.log(logTag, StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + downloadModel.getDownloadUrl(), null);
        // The dialog comes from the globally configured dialog manager, titled with the model's
        // name and built with type 0.
        Dialog dialog = AdGlobals.getDialogManager().createDialog(new DialogBuilder(context)
                .setTitle(downloadModel.getName())
                .setMessage(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))
                .setPositiveText(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))
                .setNegativeText(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))
                .setClickListener(new DialogClickListener() {
                    // Declining only records an event and closes the dialog; nothing is started
                    // and the earlier bind stays in place.
                    @Override
                    public void onNegativeClick(DialogInterface dialog) {
                        AdEventLogger.getInstance().sendModelEvent(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), downloadModel, downloadEventConfig_final, downloadController_final);
                        dialog.dismiss();
                    }

                    // Confirming starts the download in mode 2 with the resolved config and
                    // controller, then records an event and closes the dialog.
                    @Override
                    public void onPositiveClick(DialogInterface dialog) {
                        downloadDispatcher.action(downloadModel.getDownloadUrl(),
                                        downloadModel.getId(), 2, downloadEventConfig_final,
                                        downloadController_final);
                        AdEventLogger.getInstance().sendModelEvent(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), downloadModel, downloadEventConfig_final, downloadController_final);
                        dialog.dismiss();
                    }

                    // Cancelling records its own event only, so declines and cancels can be told
                    // apart in the logs.
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        AdEventLogger.getInstance().sendModelEvent(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), downloadModel, downloadEventConfig_final, downloadController_final);
                    }
                }).setType(0).build());

        // This event is sent right after the dialog is created, before the user has chosen
        // anything.
        AdEventLogger.getInstance().sendModelEvent(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), downloadModel, downloadEventConfig_final, downloadController_final);
        return dialog;
    }


    /**
     * Prefers the model inside a cached ad record over a plain cached model; it returns false,
     * binding nothing, when the id is in neither cache.
     */
    @Override
    public boolean bind(Context context, long downloadId, String tag, DownloadStatusChangeListener downloadStatusChangeListener, int linkMode
    ) {
        final AdDownloadRecord downloadRecord = DownloadCacheManager
                .getInstance().getAdModel(downloadId);
        if (downloadRecord != null) {
            downloadDispatcher.bind(context, linkMode,
                    downloadStatusChangeListener, downloadRecord.getDownloadModel());
            return true;
        }
        final DownloadModel downloadModel =
                DownloadCacheManager.getInstance().getDownloadModel(downloadId);
        if (downloadModel != null) {
            downloadDispatcher.bind(context, linkMode,
                    downloadStatusChangeListener, downloadModel);
            return true;
        }
        return false;
    }

    /**
     * Starts a cached download from its URL and link mode alone, without any event config or
     * controller; it returns false when the id is not in the plain model cache, even if an ad
     * record exists.
     */
    @Override
    public boolean action(long downloadId, final int linkMode
    ) {
        DownloadModel downloadModel = DownloadCacheManager
                .getInstance().getDownloadModel(downloadId);
        if (downloadModel != null) {
            downloadDispatcher.action(downloadModel.getDownloadUrl(), linkMode);
            return true;
        }
        return false;
    }

    /**
     * True when either the plain model cache or the ad record cache knows the id;
     * startDownloadOrShowDialog relies on this to skip its dialog.
     */
    @Override
    public boolean hasDownloadRecord(long downloadId) {
        return DownloadCacheManager.getInstance().getDownloadModel(downloadId) !=
                null || DownloadCacheManager.getInstance().getAdModel(downloadId) != null;
    }

    /**
     * Restarts a cached id with the caller's config and controller when both are real; otherwise
     * it defers to the cached defaults.
     */
    public void startDownloadById(final long downloadId,
                                  final DownloadEventConfig downloadEventConfig,
                                  final DownloadController downloadController) {
        DownloadModel downloadModel = DownloadCacheManager.getInstance().getDownloadModel(downloadId);
        AdDownloadRecord adModel = DownloadCacheManager.getInstance().getAdModel(downloadId);
        // The plain model wins; the model inside an ad record is used only when no plain model is
        // cached.
        if (downloadModel == null && adModel != null) {
            downloadModel = adModel.getDownloadModel();
        }
        // An id found in neither cache is silently ignored.
        if (downloadModel == null) {
            return;
        }
        // No-op placeholder classes count as missing, so any null or placeholder argument sends
        // the whole call to startDownloadWithDefaults.
        if (downloadEventConfig == null || downloadController == null ||
                downloadEventConfig instanceof NoopEventConfig ||
                downloadController instanceof NoopDownloadController) {
            startDownloadWithDefaults(downloadId);
        } else {
            // Changes the caller's config object in place before dispatching in mode 2.
            downloadEventConfig.setDownloadScene(1);
            downloadDispatcher.action(downloadModel.getDownloadUrl(), downloadId,
                    2, downloadEventConfig,
                    downloadController);
        }
    }

    /**
     * Restarts a cached id using only cached or freshly built config and controller, returning
     * without effect when the id is in neither cache.
     */
    public void startDownloadWithDefaults(final long downloadId) {
        DownloadModel downloadModel = DownloadCacheManager.getInstance().getDownloadModel(downloadId);
        AdDownloadRecord adModel = DownloadCacheManager.getInstance().getAdModel(downloadId);
        if (downloadModel == null && adModel != null) {
            downloadModel = adModel.getDownloadModel();
        }
        if (downloadModel == null) {
            return;
        }
        DownloadEventConfig downloadEventConfig =
                DownloadCacheManager.getInstance().getEventConfig(downloadId);
        DownloadController downloadController =
                DownloadCacheManager.getInstance().getController(downloadId);
        // Placeholders are cleared to null so the replacement rules below treat them like missing
        // entries.
        if (downloadEventConfig instanceof NoopEventConfig) {
            downloadEventConfig = null;
        }
        if (downloadController instanceof NoopDownloadController) {
            downloadController = null;
        }
        // Without an ad record, generic defaults fill the gaps; with one, the record's own
        // settings are used instead.
        if (adModel == null) {
            if (downloadEventConfig == null) {
                downloadEventConfig = createAdEventConfig();
            }
            if (downloadController == null) {
                downloadController = createDefaultController();
            }
        } else {
            if (downloadEventConfig == null) {
                // Built from the record's button tag, refer and v3 flag with click events switched
                // off, plus decrypted labels for start, pause, continue, install and storage-deny.
                downloadEventConfig = new AdDownloadEventConfig.Builder()
                        .setClickButtonTag(adModel.getClickButtonTag())
                        .setRefer(adModel.getRefer())
                        .setIsEnableV3Event(adModel.isEnableV3Event())
                        .setIsEnableClickEvent(false)
                        .setClickStartLabel(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))
                        .setClickPauseLabel(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))
                        .setClickContinueLabel(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))
                        .setClickInstallLabel(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))
                        .setStorageDenyLabel(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))
                        .build();
            }
            if (downloadController == null) {
                // Takes the controller kept on the ad record when nothing usable was cached for
                // the id.
                downloadController = adModel.getDownloadController();
            }
        }
        // The scene is forced to 1 even on a config that came from the cache, changing the cached
        // object in place.
        downloadEventConfig.setDownloadScene(1);
        downloadDispatcher.action(downloadModel.getDownloadUrl(), downloadId,
                2, downloadEventConfig, downloadController);
    }

    /**
     * Returns a new config on every call, with decrypted tags and labels, click events off, the
     * no-charge click event on and v3 events off.
     */
    public static DownloadEventConfig createAdEventConfig() {
        return new AdDownloadEventConfig.Builder()
                .setClickButtonTag(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))
                .setClickItemTag(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))
                .setClickStartLabel(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))
                .setClickPauseLabel(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))
                .setClickContinueLabel(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))
                .setClickInstallLabel(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))
                .setClickOpenLabel(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))
                .setStorageDenyLabel(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))
                .setDownloadScene(1) // 添加下载场景
                .setIsEnableClickEvent(false)
                .setIsEnableNoChargeClickEvent(true)
                .setIsEnableV3Event(false)
                .build();
    }

    /**
     * A controller in download mode 0, the variant used when no ad model drives the download.
     */
    public static DownloadController createDefaultController() {
        return createController(false);
    }

    /**
     * Builds a controller with shared flags; for example, createController(true) gives link mode
     * 0, back dialog enabled, multiple downloads disabled, old web view and download mode 2, while
     * false gives the same with mode 0.
     */
    public static DownloadController createController(boolean hasAdDownloadModel) {
        AdDownloadController.Builder
                downloadControllerBuilder = new AdDownloadController.Builder()
                .setLinkMode(0)
                .setIsEnableBackDialog(true)
                .setIsEnableMultipleDownload(false)
                .setShouldUseNewWebView(false);
        if (hasAdDownloadModel) {
            downloadControllerBuilder.setDownloadMode(2);
        } else {
            downloadControllerBuilder.setDownloadMode(0);
        }
        return downloadControllerBuilder.build();
    }

    /**
     * Same as the full overload with no deep-link interceptor.
     */
    @Override
    public boolean tryOpenMarket(final Context context, final Uri uri,
                      final DownloadModel adDownloadModel,
                      final DownloadEventConfig downloadEventConfig,
                      final DownloadController downloadController) {
        return tryOpenMarket(context, uri, adDownloadModel,
                downloadEventConfig, downloadController, null);
    }

    /**
     * Runs handleUriDownload through CallbackRunner.run and returns its boolean, which says
     * whether the market link was handled here.
     */
    @Override
    public boolean tryOpenMarket(final Context context, final Uri uri,
                      final DownloadModel adDownloadModel,
                      final DownloadEventConfig downloadEventConfig,
                      final DownloadController downloadController, final IDownloadButtonClickListener clickDeepLinkInterceptor) {
        return CallbackRunner.run(new CallbackRunner.ResultCallable<Boolean>() {
            @Override
            public Boolean call() {
                return handleUriDownload(context, uri, adDownloadModel,
                        downloadEventConfig, downloadController, clickDeepLinkInterceptor);
            }
        });
    }

    /**
     * Returns false for non-market URIs, when a settings switch disables this path, or when
     * opening the market fails; most other outcomes return true.
     */
    private boolean handleUriDownload(Context context, Uri uri,
                                      DownloadModel adDownloadModel,
                                      DownloadEventConfig downloadEventConfig,
                                      DownloadController downloadController,
                                      IDownloadButtonClickListener clickDeepLinkInterceptor) {
        if (!UriHelper.isMarketUri(uri)) {
            return false;
        }
        // A settings value of 1 turns this handling off, so the caller is told the link was not
        // handled.
        if (AdGlobals.getSettings().optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{})) == 1) {
            return false;
        }
        // Falls back to the global context so a null context still allows the market to be opened.
        if (context == null) {
            context = AdGlobals.getContext();
        }
        final DownloadModel adDownloadModel_final = adDownloadModel;
        // The package name taken from the market URI; it is both stamped onto the model and used
        // as the open target.
        String deepLink = UriHelper.getPackageName(uri);
        if (adDownloadModel == null) {//若没有adDownloadModel，不能完成锚点下载，只拉活。
            // A result of type 5 is treated as a successful open, here and in the full path below.
            DownloadResult downloadResult = JumpHelper.openAppOrUrl(context, deepLink);
            if (downloadResult.getType() == 5) {
                return true;
            } else {
                return false;
            }
        }
        // The package is written onto the model only when one was found and the model is the
        // mutable ad subtype.
        if (!TextUtils.isEmpty(deepLink) &&
                (adDownloadModel instanceof AdDownloadModel)) {
            ((AdDownloadModel) adDownloadModel_final).setPackageName(deepLink);
        }
        if (downloadController != null) {
            // A supplied controller is switched to mode 2 in place, whatever mode it had.
            downloadController.setDownloadMode(2);
        } else {
            // When an ad model has no URL of its own, the market URI becomes its download URL and
            // a mode 2 controller is built.
            if (adDownloadModel instanceof AdDownloadModel &&
                    TextUtils.isEmpty(adDownloadModel.getDownloadUrl())) {
                ((AdDownloadModel) adDownloadModel_final).setDownloadUrl(uri.toString());
                downloadController = createController(true);
            } else {
                String downloadUrlFromModel = adDownloadModel.getDownloadUrl();
                // Otherwise the model's URL prefix decides the mode: a match builds a mode 2
                // controller, anything else the mode 0 default.
                if (downloadUrlFromModel.startsWith(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))) {
                    downloadController = createController(true);
                } else {
                    downloadController = createDefaultController();
                }
            }
        }
        // Keeps the caller's config when present; otherwise a fresh default is used.
        downloadEventConfig = CommonUtils.firstNonNull(new DownloadEventConfig[]{downloadEventConfig, createAdEventConfig()});
        // Bundles the id, model, config and controller so the cache writes, events, interception
        // and jump below all share one object.
        final DownloadTaskParams downloadTaskParams = new DownloadTaskParams(adDownloadModel.getId(),
                adDownloadModel_final, downloadEventConfig, downloadController);
        // Caching the model, config and controller here lets later calls by this id, such as
        // startDownloadWithDefaults, find them again.
        DownloadCacheManager.getInstance().addModel(downloadTaskParams.model);
        DownloadCacheManager.getInstance().putEventConfig(downloadTaskParams.id, downloadTaskParams.eventConfig);
        DownloadCacheManager.getInstance().putController(downloadTaskParams.id, downloadTaskParams.controller);
        // Interception is tried only for downloadable models and only when a global downloader
        // setting equals 1; a true result ends the call as handled.
        if (CommonUtils.isDownloadableModel(adDownloadModel) &&
                DownloadSetting.obtainGlobal().optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{})) == 1) {
            if (DownloadHandler.intercept(downloadTaskParams)) {
                return true;
            }
        }
        // The extra data carries the market URI and the constant 1, and is sent with an event
        // before the jump is attempted.
        final JSONObject extraObject = new JSONObject();
        CommonUtils.putJsonSafely(extraObject, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), uri.toString());
        CommonUtils.putJsonSafely(extraObject, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), Integer.valueOf(1));
        AdEventLogger.getInstance().sendEventWithExtra(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), extraObject,
                downloadTaskParams);
        // Tries to open the market page for the package, with the strategy depending on the task
        // parameters.
        DownloadResult downloadResult = JumpHelper
                .openWithStrategy(context, downloadTaskParams, deepLink);
        String fallback = CommonUtils.firstNonEmpty(new String[]{});
        // On success the result is handed to DownloadHandler along with the extra data, and the
        // link counts as handled.
        if (downloadResult.getType() == 5) {
            DownloadHandler.handleResult(fallback, extraObject,
                    downloadTaskParams, true);
            return true;
        }
        // A type 6 failure adds the result code to the extra data, sends a second event, and may
        // ask the interceptor to show its compliance dialog before returning false.
        if (downloadResult.getType() == 6) {
            CommonUtils.putJsonSafely(extraObject, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), Integer.valueOf(downloadResult.getCode()));
            AdEventLogger.getInstance().sendEventWithExtra(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), extraObject,
                    downloadTaskParams);
            if (MarketHandler.shouldHandleMarketFailure(adDownloadModel, clickDeepLinkInterceptor)) {
                clickDeepLinkInterceptor.handleMarketFailedComplianceDialog();
            }
            return false;
        }
        // Result types other than 5 and 6 are reported as handled.
        return true;
    }
}
