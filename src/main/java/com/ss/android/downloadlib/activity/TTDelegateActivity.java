/*
 * A transparent Activity that other code starts with an int action code to request permissions,
 * open a URI or deep link, run an install callback, or show download, install, compliance and
 * data-size dialogs. The static launch methods build an Intent, store the code and its arguments
 * as extras and start the Activity from the global context. Both onCreate and onNewIntent keep the
 * Intent in launchIntent and call dispatchPendingAction, which switches on the code and then
 * clears launchIntent. Most branches finish the Activity once their work or dialog button is done.
 * Dialog branches set downloadStarted and adModel so that onStop can close the Activity once that
 * download's bytes are complete.
 */
package com.ss.android.downloadlib.activity;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;

import com.ss.android.download.api.config.PermissionCallback;
import com.ss.android.download.api.model.dialog.DialogBuilder;
import com.ss.android.download.api.model.dialog.DialogClickListener;
import com.ss.android.downloadad.api.model.AdDownloadRecord;
import com.ss.android.downloadad.api.model.AdInfo2;
import com.ss.android.downloadlib.DownloadDispatcher;
import com.ss.android.downloadlib.addownload.AdGlobals;
import com.ss.android.downloadlib.addownload.WifiReserveHandler;
import com.ss.android.downloadlib.addownload.cache.DownloadCacheManager;
import com.ss.android.downloadlib.addownload.compliance.AppInfoDialog;
import com.ss.android.downloadlib.addownload.dialog.ConfirmDialog;
import com.ss.android.downloadlib.addownload.interceptor.DataSizeHandler;
import com.ss.android.downloadlib.addownload.interceptor.ProgressPromptHandler;
import com.ss.android.downloadlib.dispatch.DownloadHandler;
import com.ss.android.downloadlib.event.AdEventLogger;
import com.ss.android.downloadlib.guide.install.InstallCallback;
import com.ss.android.downloadlib.helper.CommonUtils;
import com.ss.android.downloadlib.helper.JumpHelper;
import com.ss.android.downloadlib.helper.PermissionHelper;
import com.ss.android.downloadlib.monitor.DownloadLogger;
import com.ss.android.socialbase.appdownloader.DownloadInstallHelper;
import com.ss.android.socialbase.downloader.downloader.Downloader;
import com.ss.android.socialbase.downloader.model.DownloadInfo;
import com.ss.android.socialbase.downloader.setting.DownloadSetting;

import app.ui.splash.progress.StringDecryptor;

import java.lang.ref.WeakReference;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 透明代理 Activity：根据 Intent 中的类型申请权限、打开链接或显示下载相关弹窗。
 */
public class TTDelegateActivity extends Activity implements ActivityCompat.OnRequestPermissionsResultCallback {

    // 弹窗显示后置为 true，onStop 时若下载已完成则结束界面
    public boolean downloadStarted;

    /**
     * Intent that is waiting to be dispatched; set by onCreate and onNewIntent and set back to
     * null by dispatchPendingAction, so each Intent is handled once.
     */
    public Intent launchIntent = null;
    /**
     * Record for the dialog now on screen, set together with downloadStarted; onStop looks up its
     * download URL to check progress.
     */
    public AdDownloadRecord adModel;
    /**
     * Static, so it outlives any one Activity instance; launchWithCallback sets it just before
     * starting the Activity and case 9 of dispatchPendingAction invokes it.
     */
    public static InstallCallback installCallback;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Made transparent before any dialog is built, so the user sees only the dialog and not an
        // empty Activity behind it.
        hideWindow();
        launchIntent = getIntent();
        AdGlobals.setActivity(TTDelegateActivity.this);
        dispatchPendingAction();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent is needed so that a later getIntent call returns this new Intent and not the
        // one that first created the Activity.
        setIntent(intent);
        launchIntent = intent;
        AdGlobals.setActivity(TTDelegateActivity.this);
        dispatchPendingAction();
    }

    /**
     * showDownloadDialog reads more extras from launchIntent itself, so it must run inside this
     * switch, before launchIntent is cleared below.
     */
    public void dispatchPendingAction() {
        if (launchIntent != null) {
            // The case numbers match those the static launch methods store: 1 permissions, 2 URI,
            // 4 install prompt, 5 start download, 7 and 8 confirm dialogs, 9 callback, 10
            // compliance, 11 deep link, 12 jump result. A missing extra reads as 0 and falls to
            // default.
            switch (launchIntent.getIntExtra(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), 0)) {
                case 1:
                    requestPermissions(launchIntent.getStringExtra(StringDecryptor.decrypt(new byte[]{}, new byte[]{})), launchIntent.getStringArrayExtra(StringDecryptor.decrypt(new byte[]{}, new byte[]{})));
                    break;
                case 2:
                    openUri(launchIntent.getStringExtra(StringDecryptor.decrypt(new byte[]{}, new byte[]{})));
                    break;
                case 4:
                    showInstallConfirm(launchIntent.getLongExtra(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), 0));
                    break;
                case 5:
                    showDownloadCompleteDialog(launchIntent.getLongExtra(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), 0));
                    break;
                case 7:
                case 8:
                    showDownloadDialog();
                    break;
                case 9:
                    // If no callback has been stored, case 9 only finishes the Activity.
                    if (installCallback != null) {
                        installCallback.invoke();
                    }
                    DownloadInstallHelper.finishActivity(this);
                    break;
                case 10:
                    showComplianceDialog(launchIntent.getLongExtra(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), 0));
                    break;
                case 11:
                    openDeepLink(launchIntent.getStringExtra(StringDecryptor.decrypt(new byte[]{}, new byte[]{})));
                    break;
                case 12:
                    JumpHelper.handleJumpResult(TTDelegateActivity.this, launchIntent.getStringExtra(StringDecryptor.decrypt(new byte[]{}, new byte[]{})), launchIntent.getLongExtra(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), 0), launchIntent.getStringExtra(StringDecryptor.decrypt(new byte[]{}, new byte[]{})), launchIntent.getStringExtra(StringDecryptor.decrypt(new byte[]{}, new byte[]{})));
                    DownloadInstallHelper.finishActivity(this);
                    break;
                // Codes with no case, such as 0, 3 or 6, close the transparent Activity at once so
                // it is not left on screen.
                default:
                    DownloadInstallHelper.finishActivity(this);
                    break;
            }
            // Cleared after any branch, including ones that return early, so a later call does
            // nothing until onNewIntent supplies a new Intent.
            launchIntent = null;
        }

    }

    @Override
    public void onStop() {
        super.onStop();
        // Only runs after a dialog branch has set both fields; other branches finish the Activity
        // themselves.
        if (downloadStarted && adModel != null) {
            DownloadInfo downloadInfo = DownloadDispatcher.getInstance((Context) null).getDownloadInfo(adModel.getDownloadUrl());
            // Bytes done at or above the total means the download is complete; a record with 0 of
            // 0 bytes also passes. The isFinishing check avoids a second finish when a dialog
            // button has already closed the Activity.
            if (downloadInfo != null && downloadInfo.getCurBytes() >= downloadInfo.getTotalBytes() && !isFinishing()) {
                this.finish();
            }
        }
    }

    private void hideWindow() {
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // Alpha 0 hides the Activity's own window content while dialogs attached to it still draw.
        lp.alpha = 0f;
        window.setAttributes(lp);
    }

    private void showDownloadCompleteDialog(long downloadId) {
        // With no pending callback the method returns without showing a dialog or finishing the
        // Activity.
        if (WifiReserveHandler.getPendingCallback() == null) {
            return;
        }
        AdDownloadRecord adModel = DownloadCacheManager.getInstance().getAdModel(downloadId);
        if (adModel != null) {
            DownloadInfo info = Downloader.getInstance(AdGlobals.getContext()).getDownloadInfo(adModel.getDownloadId());
            final JSONObject extra = new JSONObject();
            try {
                // Elapsed time in milliseconds since the record's start time; a start of 1000 and
                // a current time of 4000 give 3000.
                extra.putOpt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), System.currentTimeMillis() - adModel.getStartTime());
                extra.putOpt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), adModel.getExtraValue());
                if (info != null) {
                    extra.putOpt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), info.getCurBytes());
                    extra.putOpt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), info.getCurBytes() / info.getTotalBytes() * 1L);
                    extra.putOpt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), info.getTotalBytes());
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
            AdEventLogger.getInstance().sendEventWithExtra(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), extra, adModel);
        }

        // Not cancelable, so the dialog is closed only through its buttons, which pass through the
        // pending callback.
        ConfirmDialog.DialogBuilder builder = new ConfirmDialog.DialogBuilder(TTDelegateActivity.this).setCancelable(false);
        builder.setCallback(WifiReserveHandler.getPendingCallback()).build().show();
        // Lets onStop finish the Activity once this download is complete; the stored record may be
        // null, and then onStop skips the check.
        downloadStarted = true;
        this.adModel = adModel;
    }

    private void showInstallConfirm(long downloadId) {
        final AdDownloadRecord adModel = DownloadCacheManager.getInstance().getAdModel(downloadId);
        // Without a cached record there is nothing to show, so the Activity logs a warning and
        // closes instead of staying invisible.
        if (adModel == null) {
            DownloadLogger.getInstance().logWarning(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            DownloadInstallHelper.finishActivity(TTDelegateActivity.this);
            return;
        }
        // The message is formatted with the app name, or with a fixed fallback when the name is
        // empty.
        DialogBuilder builder
                = new DialogBuilder(TTDelegateActivity.this)
                .setTitle(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))
                .setMessage(String.format(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), TextUtils.isEmpty(adModel.getAppName()) ? StringDecryptor.decrypt(new byte[]{}, new byte[]{}) : adModel.getAppName())).setPositiveText(StringDecryptor.decrypt(new byte[]{}, new byte[]{})).setNegativeText(StringDecryptor.decrypt(new byte[]{}, new byte[]{})).setCancelable(false).setIcon(CommonUtils.getAppIcon(TTDelegateActivity.this, adModel.getPackageName())).setClickListener(new DialogClickListener() {
                    @Override
                    public void onPositiveClick(DialogInterface dialog) {
                        // The positive button hands the record to the download click handler, then
                        // dismisses the dialog and closes the Activity.
                        DownloadHandler.handleAdClick(adModel);
                        if (TTDelegateActivity.this != null && !TTDelegateActivity.this.isFinishing()) {
                            dialog.dismiss();
                        }
                        DownloadInstallHelper.finishActivity(TTDelegateActivity.this);
                    }

                    @Override
                    public void onNegativeClick(DialogInterface dialog) {
                        // The negative button logs an event for the record before it closes, so a
                        // refusal is recorded while the positive path is not logged here.
                        AdEventLogger.getInstance().sendEvent(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), adModel);
                        if (TTDelegateActivity.this != null && !TTDelegateActivity.this.isFinishing()) {
                            dialog.dismiss();
                        }
                        DownloadInstallHelper.finishActivity(TTDelegateActivity.this);
                    }

                    @Override
                    public void onCancel(DialogInterface dialog) {
                        // The dialog is built with setCancelable(false), so this path only closes
                        // the Activity and logs nothing.
                        DownloadInstallHelper.finishActivity(TTDelegateActivity.this);
                    }
                })
                .setType(2);
        // The dialog is created through the global dialog manager, and the show event is logged
        // right after.
        AdGlobals.getDialogManager().createDialog(builder.build());
        AdEventLogger.getInstance().sendEvent(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), adModel);
    }

    private void showDownloadDialog() {
        // All of these extras come from launchWithParams; title, message and button text may be
        // null because that method stores only non-empty strings.
        long downloadId = launchIntent.getLongExtra(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), 0);
        String title = launchIntent.getStringExtra(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        String msg = launchIntent.getStringExtra(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        String secondBtnText = launchIntent.getStringExtra(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        // This int is read separately from the dispatch code; only 7 and 8 lead to a dialog.
        int id = launchIntent.getIntExtra(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), 0);
        AdDownloadRecord adModel = DownloadCacheManager.getInstance().getAdModel(downloadId);
        String label = "";
        ConfirmDialog.DialogBuilder builder = new ConfirmDialog.DialogBuilder(this).setCancelable(false).setTitle(title).setMessage(msg).setButtonText(secondBtnText);
        // For any other id, or when the matching handler has no pending callback, no dialog is
        // shown, label stays empty and neither state nor the event is set.
        if (id == 7) {
            if (ProgressPromptHandler.getPendingCallback() == null) {
                return;
            }
            builder.setCallback(ProgressPromptHandler.getPendingCallback());
            builder.build().show();
            label = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        } else if (id == 8) {
            if (DataSizeHandler.getPendingCallback() == null) {
                return;
            }
            builder.setCallback(DataSizeHandler.getPendingCallback());
            builder.build().show();
            label = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        }
        // The label is non-empty only when a dialog was shown, so the state for onStop and the
        // event are set only in that case.
        if (!TextUtils.isEmpty(label)) {
            this.downloadStarted = true;
            this.adModel = adModel;
            JSONObject object = new JSONObject();
            try {
                object.putOpt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), label);
                object.putOpt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            AdEventLogger.getInstance().sendEventWithObject(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), object, adModel);
        }
    }

    /**
     * 应用合规弹窗
     */
    private void showComplianceDialog(long downloadId) {
        // Unlike most branches, this one does not finish the Activity here.
        new AppInfoDialog(TTDelegateActivity.this, downloadId).show();
    }

    private void openDeepLink(String downloadUrl) {
        Intent intent = CommonUtils.getLaunchIntent(TTDelegateActivity.this, downloadUrl);
        // A null launch intent means there is nothing to open, so the Activity closes at once.
        if (intent == null) {
            DownloadInstallHelper.finishActivity(TTDelegateActivity.this);
            return;
        }
        // NEW_TASK is added so the target starts in its own task; the finally block closes this
        // Activity whether startActivity succeeds or throws.
        try {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), true);
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            DownloadInstallHelper.finishActivity(TTDelegateActivity.this);
        }
    }

    private void requestPermissions(final String function, final String[] permissions) {
        // Empty or missing arguments close the Activity right away so that no request starts.
        if (TextUtils.isEmpty(function) || permissions == null || permissions.length <= 0) {
            DownloadInstallHelper.finishActivity(TTDelegateActivity.this);
            return;
        }

        PermissionCallback listener = new PermissionCallback() {
            // The callback holds the Activity only weakly, so a pending permission result does not
            // keep a destroyed Activity in memory; activityRef.get() may return null by then.
            public WeakReference<Activity> activityRef = new WeakReference<Activity>(TTDelegateActivity.this);

            @Override
            public void onGranted() {
                PermissionHelper.notifyGranted(function);
                DownloadInstallHelper.finishActivity(activityRef.get());
            }

            @Override
            public void onDenied(String permission) {
                PermissionHelper.notifyDenied(function, permission);
                DownloadInstallHelper.finishActivity(activityRef.get());
            }
        };

        // Runtime permission requests exist from API 23; below that, permissions are granted at
        // install time, so the callback reports granted at once.
        if (Build.VERSION.SDK_INT >= 23) {
            try {
                AdGlobals.getPermissionHandler().requestPermissions(TTDelegateActivity.this, permissions, listener);
            } catch (Exception e) {
                // If the permission handler throws, the exception is reported and the request is
                // treated as granted, so the caller's flow goes on and the Activity closes.
                AdGlobals.getExceptionMonitor().monitorException(e, StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                listener.onGranted();
            }
        } else {
            // Both outcomes of the callback notify PermissionHelper for the function and then
            // close the Activity.
            listener.onGranted();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the system result to the same global handler that started the request in
        // requestPermissions, with this Activity as context.
        AdGlobals.getPermissionHandler().onRequestPermissionsResult(TTDelegateActivity.this, requestCode, permissions, grantResults);
    }

    private void openUri(String uri) {
        if (TextUtils.isEmpty(uri)) {
            DownloadInstallHelper.finishActivity(TTDelegateActivity.this);
            return;
        }
        try {
            Uri parsedUri = Uri.parse(uri);
            // The action string, the data URI, a copy of the raw URI string and a boolean extra
            // are all put on the Intent before it is started.
            Intent intent = new Intent(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            intent.setData(parsedUri);
            intent.putExtra(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), uri);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // CLEAR_TOP is added only when the named global setting flag is on.
            if (DownloadSetting.obtainGlobal().optBugFix(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))) {
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            }
            intent.putExtra(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), true);
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Runs both when startActivity succeeds and when parsing or starting throws, such as
            // ActivityNotFoundException when no app handles the Intent.
            DownloadInstallHelper.finishActivity(TTDelegateActivity.this);
        }
    }

    public static void launchStartDownload(@NonNull AdInfo2 adInfo) {
        // Type 5 with empty strings, so launchWithParams stores no title, message or button text.
        launchWithParams(adInfo, 5, "", "", "");
    }

    public static void launchDownloadPrompt(@NonNull AdInfo2 adInfo, String title, String content, String btnText) {
        launchWithParams(adInfo, 7, title, content, btnText);
    }

    public static void launchOpenDialog(@NonNull AdInfo2 adInfo, String title, String content, String btnText) {
        launchWithParams(adInfo, 8, title, content, btnText);
    }

    public static Intent createIntent(@NonNull AdInfo2 adInfo) {
        // The AdInfo2 argument is not read here; callers put all needed data into extras
        // themselves.
        Intent intent = new Intent(AdGlobals.getContext(), TTDelegateActivity.class);
        return intent;
    }

    public static void launchPermissionRequest(String function, String[] permissions) {
        Intent intent = new Intent(AdGlobals.getContext(), TTDelegateActivity.class);
        // NEW_TASK is needed because the Activity is started from the global context, not from an
        // Activity; each launch method adds it.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), 1);
        intent.putExtra(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), function);
        intent.putExtra(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), permissions);
        // If no global context is set, the Intent is built but nothing is started.
        if (AdGlobals.getContext() != null) {
            AdGlobals.getContext().startActivity(intent);
        }
    }

    public static void launchOpenUrl(String url, AdInfo2 adInfo) {
        Intent intent = createIntent(adInfo);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), 2);
        intent.putExtra(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), url);
        if (AdGlobals.getContext() != null) {
            AdGlobals.getContext().startActivity(intent);
        }
    }

    public static void launchDownloadEvent(String label, long adId, String open_url, @NonNull JSONObject logExtra) {
        Intent intent = new Intent(AdGlobals.getContext(), TTDelegateActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), 12);
        intent.putExtra(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), label);
        intent.putExtra(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), adId);
        intent.putExtra(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), open_url);
        // The JSON object is stored as a string, and case 12 passes that string on to JumpHelper.
        intent.putExtra(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), logExtra.toString());
        if (AdGlobals.getContext() != null) {
            AdGlobals.getContext().startActivity(intent);
        }
    }

    public static void launchWithCallback(AdInfo2 adInfo, InstallCallback callback) {
        Intent intent = createIntent(adInfo);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), 9);
        // Stored before startActivity so that the new Activity finds it in case 9.
        installCallback = callback;
        if (AdGlobals.getContext() != null) {
            AdGlobals.getContext().startActivity(intent);
        }
    }

    public static void launchWithParams(@NonNull AdInfo2 adInfo, int type, String title, String content, String btnText) {
        Intent intent = createIntent(adInfo);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), type);
        // Empty strings are left out, so the receiving getStringExtra calls return null for them
        // instead of an empty string.
        if (!TextUtils.isEmpty(content)) {
            intent.putExtra(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), content);
        }
        if (!TextUtils.isEmpty(btnText)) {
            intent.putExtra(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), btnText);
        }
        if (!TextUtils.isEmpty(title)) {
            intent.putExtra(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), title);
        }
        // The ad id is stored as a long, and showDownloadDialog reads a long extra to look up the
        // cached record.
        intent.putExtra(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), adInfo.getAdId());
        if (AdGlobals.getContext() != null) {
            AdGlobals.getContext().startActivity(intent);
        }
    }

    public static void launchInstallPrompt(AdInfo2 adInfo) {
        Intent intent = createIntent(adInfo);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), 4);
        intent.putExtra(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), adInfo.getAdId());
        if (AdGlobals.getContext() != null) {
            AdGlobals.getContext().startActivity(intent);
        }
    }

    public static void launchCompliance(long downloadId) {
        Intent intent = new Intent(AdGlobals.getContext(), TTDelegateActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The id goes straight to AppInfoDialog in case 10, without a cached record lookup in this
        // file.
        intent.putExtra(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), 10);
        intent.putExtra(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), downloadId);
        if (AdGlobals.getContext() != null) {
            AdGlobals.getContext().startActivity(intent);
        }
    }

    public static void launchDeepLink(String url, AdInfo2 adInfo) {
        Intent intent = createIntent(adInfo);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // In case 11 the url is passed to CommonUtils.getLaunchIntent, and the Activity closes
        // when that returns null.
        intent.putExtra(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), 11);
        intent.putExtra(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), url);
        if (AdGlobals.getContext() != null) {
            AdGlobals.getContext().startActivity(intent);
        }
    }
}
