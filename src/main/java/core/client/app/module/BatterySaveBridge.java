/*
 * Implements ActivityLauncher as one shared object that routes battery-saving requests to
 * PermissionGuide, the battery-save activities and stored preferences. Calls that launch or open a
 * screen go through PermissionGuide's check before anything starts. The intent builders hand back
 * intents made by the activity companions. The mode, enabled and count getters read stored values
 * through PrefsHelper, using the application context from AppProvider.
 */
package core.client.app.module;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import app.util.AppProvider;
import app.prefs.remote.PrefsHelper;
import core.client.app.module.config.BatterySaveKeys;
import core.client.app.module.permission.PermissionGuide;
import app.core.shared.services.ActivityLauncher;
import app.ui.splash.progress.StringDecryptor;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import trade.battery.matrices.batterysave.ui.SaveBatterResultActivity;
import trade.battery.matrices.batterysave.ui.SaveBatteryActivity;
import trade.battery.matrices.batterysave.ui.SaveBatteryRequestActivity;

// ===== Battery Save Module =====
public final class BatterySaveBridge implements ActivityLauncher {

    /**
     * AppInitializer registers this object as the ActivityLauncher service. The class has no other
     * fields, so every call gets its state from PermissionGuide, PrefsHelper and AppProvider.
     */
    public static final BatterySaveBridge INSTANCE = new BatterySaveBridge();

    @Override
    public void launch(Activity activity, Function0<Unit> onGranted, Function0<Unit> onDenied) {
        // The caller's callbacks are passed through unchanged, and PermissionGuide's check decides
        // which one runs. The second argument is a string from StringDecryptor.
        PermissionGuide.instance.checkAndShow(
                activity, StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                onGranted, onDenied
        );
    }

    @Override
    public Intent createIntent(Context context) {
        return SaveBatteryRequestActivity.companion.createIntent(context);
    }

    @Override
    public Intent createSettingsIntent(Context context) {
        return SaveBatterResultActivity.Companion.createIntent(context);
    }

    @Override
    public void openScreen(final Activity activity, final String action, final String tag) {
        // onDenied is left to its default value (mask 8)
        PermissionGuide.checkAndShow$default(
                PermissionGuide.instance,
                activity, tag,
                new Function0<Unit>() {
                    @Override
                    public Unit invoke() {
                        // This runs only as PermissionGuide's granted callback, so the screen
                        // opens only after the check passes, carrying the caller's action and tag.
                        SaveBatteryActivity.Companion.start(activity, action, tag);
                        return Unit.INSTANCE;
                    }
                },
                null, 8, null);
    }

    @Override
    public boolean isActive() {
        // The active state comes from PermissionGuide's app-op check against the application
        // context, not from stored preferences.
        return PermissionGuide.instance.isAppOpAllowedLegacy(AppProvider.getContext());
    }

    @Override
    public int getMode() {
        // The store name comes from StringDecryptor and the key from BatterySaveKeys, with 0
        // passed as the default.
        return PrefsHelper.getInt(
                AppProvider.getContext(),
                StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                BatterySaveKeys.modeKey(),
                0);
    }

    @Override
    public boolean isEnabled() {
        // This uses the same store lookup as getMode, with the enabled key and false as the
        // default.
        return PrefsHelper.getBoolean(
                AppProvider.getContext(),
                StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                BatterySaveKeys.enabledKey(),
                false);
    }

    @Override
    public int getCount() {
        // This uses the same lookup pattern, with the count key and 0 as the default.
        return PrefsHelper.getInt(AppProvider.getContext(),
                StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                BatterySaveKeys.countKey(), 0);
    }

    @Override
    public void showDialog(Context context, String content,
                           String action, int offsetY,
                           boolean isCentered, boolean shouldFinish) {
        // the last parameter is left to its default value (mask 64)
        SaveBatterResultActivity.Companion.startWithExtrasWithDefaults(SaveBatterResultActivity.Companion,
                context, content, action, offsetY, isCentered, shouldFinish, null,
                64, null);
    }
}
