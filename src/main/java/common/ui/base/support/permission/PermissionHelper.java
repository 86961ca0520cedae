/*
 * Decides whether to prompt the user for an app-ops permission and, when it is not granted, shows
 * a permission dialog or opens a settings screen. showPromptIfNeeded combines three inputs: the
 * app-ops check from isGranted, an int state read by getStoredState with default -1, and the time
 * the dialog was last shown. When the permission is granted it only calls onGranted. Otherwise the
 * dialog appears once the day-long wait has passed, and the stored state decides what happens
 * before that. startSettingsIntent launches settings with a request code that tells the caller
 * which flow started it.
 */
package common.ui.base.support.permission;

import android.app.Activity;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.Log;

import app.ui.splash.progress.StringDecryptor;
import common.feature.battery.module.FeatureFlags;
import common.feature.battery.module.dialog.ActionPopup;
import common.feature.battery.module.dialog.Callback3;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.prefs.remote.PrefsHelper;

import trade.battery.matrices.batterymonitor.R;
import trade.battery.matrices.batterysave.ui.PermissionSettingThreeActivity;

public final class PermissionHelper {
    public static final String PREFS_NAME = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
    public static final String LAST_SHOWN_KEY = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
    public static final PermissionHelper INSTANCE = new PermissionHelper();
    public static final String LOG_TAG = StringDecryptor.decrypt(new byte[]{}, new byte[]{});

    public final void requestAccess(Activity activity, int flow) {
        // Records flow as an int preference; getStoredState reads an int back, and a state of 1
        // sends showPromptIfNeeded straight to the settings activity.
        PrefsHelper.putInt(activity, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), PREFS_NAME, flow);
    }

    public final void showPromptIfNeeded(Activity activity, int flow, Function0<Unit> onGranted) {
        int state = getStoredState(activity);
        boolean isGranted = isGranted(activity);
        // The last-shown time defaults to 0, so on a first run elapsed equals the current epoch
        // millis, far over one day, and the dialog is shown.
        long elapsed = System.currentTimeMillis() - PrefsHelper.getLong(activity, PREFS_NAME, LAST_SHOWN_KEY, 0L);
        // The state and elapsed time are logged only while the feature flag is on.
        if (FeatureFlags.INSTANCE.isEnabled()) {
            Log.e(LOG_TAG, StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + state + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + elapsed);
        }
        if (!isGranted) {
            ActionPopup popup;
            // One day in milliseconds since the prompt was last shown
            if (elapsed > 86400000L) {
                // The positive action opens settings through startSettingsIntent and the negative
                // action does nothing. After showing, the timestamp is saved so the day-long wait
                // starts again.
                popup = new ActionPopup(activity, R.layout.dialog_permission, new Function0<Unit>() {
                    @Override
                    public Unit invoke() {
                        INSTANCE.startSettingsIntent(activity, flow);
                        return Unit.INSTANCE;
                    }
                }, new Function0<Unit>() {
                    @Override
                    public Unit invoke() {
                        return Unit.INSTANCE;
                    }
                }, Callback3.SKIPPABLE, flow);
                popup.show();
                PrefsHelper.putLong(activity, PREFS_NAME, LAST_SHOWN_KEY, System.currentTimeMillis());
            } else {
                // Within the day, state -1 (nothing stored) still shows the dialog and updates the
                // timestamp. State 1 opens PermissionSettingThreeActivity with the flow as a
                // string, and any other state does nothing.
                switch (state) {
                    case -1:
                        popup = new ActionPopup(activity, R.layout.dialog_permission, new Function0<Unit>() {
                            @Override
                            public Unit invoke() {
                                INSTANCE.startSettingsIntent(activity, flow);
                                return Unit.INSTANCE;
                            }
                        }, new Function0<Unit>() {
                            @Override
                            public Unit invoke() {
                                return Unit.INSTANCE;
                            }
                        }, Callback3.SKIPPABLE, flow);
                        popup.show();
                        PrefsHelper.putLong(activity, PREFS_NAME, LAST_SHOWN_KEY, System.currentTimeMillis());
                        return;
                    case 1:
                        PermissionSettingThreeActivity.Companion.start(activity, String.valueOf(flow));
                        return;
                }
            }
        } else {
            // When the permission is granted, no prompt is shown and the caller's continuation
            // runs at once.
            onGranted.invoke();
            return;
        }
    }

    public final void startSettingsIntent(Activity activity, int flow) {
        Intent intent = new Intent(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        // Request code 11 is used for flow 0 and 22 for any other flow, so onActivityResult can
        // tell the two apart.
        if (flow == 0) {
            activity.startActivityForResult(intent, 11);
        } else {
            activity.startActivityForResult(intent, 22);
        }
    }

    public final int getStoredState(Activity activity) {
        return PrefsHelper.getInt(activity, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), PREFS_NAME, -1);
    }

    public final boolean isGranted(Context context) {
        // Before API 23 the check is skipped and treated as granted.
        if (Build.VERSION.SDK_INT < 23) {
            return true;
        }
        Object systemService = context.getSystemService(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        if (systemService == null) {
            throw new NullPointerException(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
        AppOpsManager aom = (AppOpsManager) systemService;
        int mode = aom.checkOpNoThrow(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), android.os.Process.myUid(), context.getPackageName());
        // Mode 0 is AppOpsManager.MODE_ALLOWED, so ignored, errored and default modes all count as
        // not granted.
        return mode == 0;
    }
}
