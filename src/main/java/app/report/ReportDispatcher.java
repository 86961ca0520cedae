/*
 * Sends a report only after a chain of guards passes. trySend requires mode 0, an active network,
 * a bundle with a required key, and complete client fields. It then reads counters and the last
 * send time from the default SharedPreferences and asks the bundle's StateHolder whether the
 * elapsed time and counters permit sending. sendReport builds the payload from TrackerHub plus
 * optional build, companion and permission fields, then runs the request. One editor spans the
 * whole send: the new send time is written first but is saved only by apply in the result
 * callback, together with the counter updates.
 */
package app.report;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import app.batch.BatchTask;
import app.bundle.EventGate;
import app.config.ModeController;
import app.context.AppInfo;
import app.ui.splash.progress.StringDecryptor;
import app.device.support.PermissionStatus;
import app.context.common.net.NetworkUtils;
import app.parcel.StateHolder;
import app.request.RequestRunner;
import app.stat.BuildInfo;
import app.stats.core.report.ChannelInfo;
import app.stats.core.report.StatReporter;
import app.stats.core.storage.FeatureGate;
import app.stats.core.storage.PackageInfos;
import app.stats.core.storage.PrefsStore;
import app.track.TrackerHub;

import java.util.Map;

/**
 * 上报调度器 — 在时间窗口校验通过后发起上报请求
 */
public class ReportDispatcher {

    /**
     * Each failed guard returns quietly; only incomplete client fields report code 7.
     */
    public void trySend(Bundle bundle, BatchTask batchTask) {
        Context appContext = AppInfo.getContext();

        int mode = ModeController.loadMode();
        if (mode != 0) {
            return;
        }

        if (!NetworkUtils.hasActiveNetwork(appContext)) {
            return;
        }

        if (bundle == null || !bundle.containsKey(StringDecryptor.decrypt(new byte[]{},new byte[]{}))) {
            return;
        }

        // checkFields may also throw IllegalArgumentException, which leaves trySend uncaught.
        if (EventGate.checkFields(TrackerHub.getInstance().getClientInstance())) {
            StatReporter.reportCode(7);
            return;
        }

        // A missing or null StateHolder makes canSend false below.
        StateHolder stateHolder = (StateHolder) bundle.getParcelable(StringDecryptor.decrypt(new byte[]{},new byte[]{}));
        SharedPreferences prefs = PrefsStore.getDefaultPrefs();

        int batchCount = prefs.getInt(StringDecryptor.decrypt(new byte[]{},new byte[]{}), 0);
        int errorCode = prefs.getInt(StringDecryptor.decrypt(new byte[]{},new byte[]{}), 0);
        BuildInfo buildInfo = TrackerHub.getInstance().getClientInstance();

        // Elapsed time is now minus the stored send time. For example, stored 1000 and now 301000
        // give 300000. With no stored value, the default 0 makes the elapsed time the whole
        // current epoch time.
        boolean canSend = stateHolder != null && stateHolder.checkFlags(System.currentTimeMillis()
                - prefs.getLong(StringDecryptor.decrypt(new byte[]{},new byte[]{}), 0L), batchCount, errorCode);
        if (!canSend) {
            return;
        }

        // buildInfo is not null-checked here; sendReport and the request receive it as it is.
        sendReport(batchTask, prefs, batchCount, buildInfo);
    }

    public final void sendReport(BatchTask batchTask, SharedPreferences prefs, int batchCount, BuildInfo buildInfo) {
        SharedPreferences.Editor editor = prefs.edit();
        long now = System.currentTimeMillis();
        // Written only to the editor; this time is saved only when the callback calls apply.
        editor.putLong(StringDecryptor.decrypt(new byte[]{},new byte[]{}), now);

        Bundle reportBundle = TrackerHub.getInstance().collectBundle();

        // Signature and app id go into the payload only when build info exists and feature two is
        // allowed.
        if (buildInfo != null && FeatureGate.isFeatureTwoAllowed(AppInfo.getContext())) {
            reportBundle.putString(StringDecryptor.decrypt(new byte[]{},new byte[]{}), buildInfo.getSignature());
            reportBundle.putString(StringDecryptor.decrypt(new byte[]{},new byte[]{}), buildInfo.getAppId());
        }

        reportBundle.putString(StringDecryptor.decrypt(new byte[]{},new byte[]{}), StringDecryptor.decrypt(new byte[]{},new byte[]{}));
        if (ChannelInfo.isCompanionInstalled(AppInfo.getContext())) {
            reportBundle.putString(StringDecryptor.decrypt(new byte[]{},new byte[]{}), PackageInfos.getAppLabel(AppInfo.getContext()));
            reportBundle.putString(StringDecryptor.decrypt(new byte[]{},new byte[]{}), PackageInfos.getDeviceModel());
            reportBundle.putString(StringDecryptor.decrypt(new byte[]{},new byte[]{}), StringDecryptor.decrypt(new byte[]{},new byte[]{}));
        }

        // Permission parameters are added when the companion app is installed or when feature
        // seven is allowed.
        boolean featureSeven = ChannelInfo.isCompanionInstalled(AppInfo.getContext())||FeatureGate.isFeatureSevenAllowed(AppInfo.getContext());
        if (featureSeven) {
            Map<String, String> params = PermissionStatus.getParams();
            for (Map.Entry<String, String> entry : params.entrySet()) {
                // Each entry is stored under its key with a fixed suffix appended, and the value
                // stays as a string.
                reportBundle.putString(
                        entry.getKey() + StringDecryptor.decrypt(new byte[]{},new byte[]{}),
                        entry.getValue()
                );
            }
        }

        RequestRunner.runRequest(reportBundle, buildInfo, new RequestRunner.ResultCallback() {
            @Override
            public void onResult(int responseCode) {
                // On code 0, one counter resets to 0 and another is read fresh from prefs and
                // raised by one. Any other code stores batchCount + 1, so 2 failed sends in a row
                // after a count of 0 leave it at 2.
                if (responseCode == 0) {
                    PrefsStore.putIntInEditor(StringDecryptor.decrypt(new byte[]{},new byte[]{}), 0, editor);
                    PrefsStore.putIntInEditor(StringDecryptor.decrypt(new byte[]{},new byte[]{}),
                            prefs.getInt(StringDecryptor.decrypt(new byte[]{},new byte[]{}), 0) + 1, editor);
                } else {
                    PrefsStore.putIntInEditor(StringDecryptor.decrypt(new byte[]{},new byte[]{}), batchCount + 1, editor);
                }
                // Saves the counter changes and the send time written earlier in one asynchronous
                // apply.
                editor.apply();
            }
        });
    }
}
