/*
 * Implements the Notifier service by starting battery screens and by delegating permission
 * handling to PermissionHelper. showNotification opens BatteryMonitorActivity and
 * scheduleNotification opens BatteryDetailsActivity, each with its arguments passed through
 * unchanged. getChannelId reads a stored int preference through the app-wide context. INSTANCE is
 * the object that AppLifecycleCallbacksRegistrant registers under Notifier.class.
 */
package common.feature.battery.module;

import android.app.Activity;
import android.content.Context;

import app.core.shared.services.Notifier;
import app.ui.splash.progress.StringDecryptor;
import monitor.feature.usage.ui.constants.TimeConstants;
import common.ui.base.support.permission.PermissionHelper;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.util.AppProvider;
import app.prefs.remote.PrefsHelper;

import trade.battery.matrices.batterymonitor.BatteryDetailsActivity;
import trade.battery.matrices.batterymonitor.BatteryMonitorActivity;

public final class BatteryActivityLauncher implements Notifier {
    public static final BatteryActivityLauncher INSTANCE;

    @Override
    public void showNotification(final Context context, final String from, final String source, final int requestCode) {
        // Starts BatteryMonitorActivity directly; no notification is built in this method.
        BatteryMonitorActivity.start(context, from, source, requestCode);
    }

    @Override
    public void scheduleNotification(final Context context, final String deviceId, final String sourceId) {
        BatteryDetailsActivity.Companion.start(context, deviceId, sourceId);
    }

    @Override
    public int getChannelId() {
        return PrefsHelper.getInt(AppProvider.getContext(), StringDecryptor.decrypt(new byte[]{}, new byte[]{}), TimeConstants.getTextA(), 0);
    }

    @Override
    public void requestPermission(final Activity activity, final int flow, final Function0<Unit> onGranted) {
        // onGranted is handed on without being called here, so showPromptIfNeeded decides whether
        // it runs and when.
        PermissionHelper.INSTANCE.showPromptIfNeeded(activity, flow, onGranted);
    }

    @Override
    public boolean isEnabled() {
        // The check uses the application context from AppProvider, not a caller's context.
        return PermissionHelper.INSTANCE.isGranted(AppProvider.getContext());
    }

    static {
        INSTANCE = new BatteryActivityLauncher();
    }
}
