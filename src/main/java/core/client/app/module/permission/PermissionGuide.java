/*
 * On each checkAndShow call, decides whether to run the granted callback, show the permission
 * dialog, or start PermissionSettingThreeActivity. The decision reads the app-op check, a stored
 * stage integer and the stored time the dialog was last shown, all through PrefsHelper. showDialog
 * writes that time, and setStage writes the stage that getStage reads. The static
 * ignoredActivities field is shared state: checkAndShow overwrites it with the caller's from
 * value, and openSettings reads it later. So checkAndShow has to run before openSettings for the
 * current caller's value to be used.
 */
package core.client.app.module.permission;

import android.app.Activity;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.Log;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import app.ui.splash.progress.StringDecryptor;
import app.base.common.feature.style.ActionStyle;
import app.client.main.module.dialog.PermissionDialog;
import core.client.app.module.DebugFlags;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import app.prefs.remote.PrefsHelper;

import trade.battery.matrices.batterysave.R;
import trade.battery.matrices.batterysave.ui.PermissionSettingThreeActivity;

public final class PermissionGuide {
    /**
     * Single shared instance created in the static block; OpenSettingsCallback reaches
     * openSettings through it.
     */
    public static final PermissionGuide instance;
    /**
     * Not final: each checkAndShow call overwrites it, and openSettings reads it to fill the extra
     * and choose the request code.
     */
    public static String ignoredActivities;
    public static final String logTag;
    public static final String prefsKey;
    public static final String prefsName;

    static {
        PermissionGuide permissionGuide = new PermissionGuide();
        instance = permissionGuide;
        prefsName = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        prefsKey = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        ignoredActivities = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        logTag = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
    }

    /**
     * Kotlin default-argument bridge: when bit 8 of mask is set, onDismiss counts as omitted and
     * null is passed instead.
     */
    public static void checkAndShow$default(PermissionGuide permissionGuide, Activity activity, String from, Function0 onGranted, Function0 onDismiss, int mask, Object marker) {
        permissionGuide.checkAndShow(activity, from, onGranted, (mask & 8) != 0 ? null : onDismiss);
    }

    public final void checkAndShow(Activity activity, String from, Function0<Unit> onGranted, Function0<Unit> onDismiss) {
        // Stored before any branch so that a later openSettings call, made from the dialog's
        // settings button, sees this caller's value.
        ignoredActivities = from;
        int stage = getStage(activity);
        boolean allowed = isAppOpAllowedLegacy(activity);
        // With the default of 0, a dialog that was never shown gives an elapsed time equal to the
        // current epoch millis, which is far above one day, so the first run shows the dialog.
        long lastShown = PrefsHelper.getLong(activity, prefsName, prefsKey, 0L);
        long elapsed = System.currentTimeMillis() - lastShown;
        if (DebugFlags.INSTANCE.isEnabled()) {
            Log.e(logTag, StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + stage + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + elapsed);
        }
        // A granted op ends the call here: no dialog appears, the timestamp is not updated, and
        // onDismiss is never called.
        if (allowed) {
            onGranted.invoke();
            return;
        }
        // More than a day since the dialog was last shown.
        if (elapsed > 86400000) {
            showDialog(activity, onDismiss);
        } else if (stage != -1) {
            if (stage == 1) {
                PermissionSettingThreeActivity.Companion.start(activity, ignoredActivities);
            }
        } else {
            showDialog(activity, onDismiss);
        }
    }

    public final int getStage(Activity activity) {
        // Returns -1 when no stage has been stored; checkAndShow treats -1 as the unset case.
        return PrefsHelper.getInt(activity, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), prefsName, -1);
    }

    public final boolean hasRequiredPermission(Context context) {
        // The permission string is picked by API level, below 31 or 31 and up. Any result other
        // than 0 (PERMISSION_GRANTED) means the permission is not held.
        if (Build.VERSION.SDK_INT < 31) {
            if (ContextCompat.checkSelfPermission(context, StringDecryptor.decrypt(new byte[]{}, new byte[]{})) != 0) {
                return false;
            }
        } else if (ContextCompat.checkSelfPermission(context, StringDecryptor.decrypt(new byte[]{}, new byte[]{})) != 0) {
            return false;
        }
        return true;
    }

    public final boolean isAppOpAllowed(Context context) {
        // Below API 23 the op counts as allowed without any check.
        if (Build.VERSION.SDK_INT < 23) {
            return true;
        }
        Object systemService = context.getSystemService(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        // Unlike isAppOpAllowedLegacy, a missing service throws here instead of returning false.
        if (systemService == null) {
            throw new NullPointerException(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
        // checkOpNoThrow returns 0 (MODE_ALLOWED) only when the op is allowed; any other mode,
        // including the default mode, gives false.
        if (((AppOpsManager) systemService).checkOpNoThrow(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), android.os.Process.myUid(), context.getPackageName()) != 0) {
            return false;
        }
        return true;
    }

    public final boolean isAppOpAllowedLegacy(Context context) {
        Object systemService;
        boolean allowed;
        // Below API 21 this reports allowed. From API 21 up, any exception from the service lookup
        // or the op check leaves allowed false.
        if (Build.VERSION.SDK_INT < 21) {
            return true;
        }
        allowed = false;
        try {
            systemService = context.getSystemService(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            // Throws on a null service, and the outer catch turns that into a false result.
            Intrinsics.checkNotNull(systemService);
            try {
                if (((AppOpsManager) systemService).checkOpNoThrow(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), android.os.Process.myUid(), context.getPackageName()) == 0) {
                    allowed = true;
                }
            } catch (Exception ignored) {
            }
        } catch (Exception ignored) {
        }
        return allowed;
    }

    public final void openSettings(Activity activity) {
        // Below API 23 no activity is started.
        if (Build.VERSION.SDK_INT >= 23) {
            Intent intent = new Intent(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            intent.putExtra(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), ignoredActivities);
            // The request code is 32 when ignoredActivities equals the compared string and 33
            // otherwise, so a result handler can tell the two cases apart.
            if (Intrinsics.areEqual(ignoredActivities, StringDecryptor.decrypt(new byte[]{}, new byte[]{}))) {
                activity.startActivityForResult(intent, 32);
            } else {
                activity.startActivityForResult(intent, 33);
            }
        }
    }

    public final void requestPermission(Activity activity) {
        // Nothing is requested below API 31, or when the permission is already held (result 0).
        if (Build.VERSION.SDK_INT < 31 || ContextCompat.checkSelfPermission(activity, StringDecryptor.decrypt(new byte[]{}, new byte[]{})) == 0) {
            return;
        }
        // Request code 31 marks this request in the activity's permission-result callback.
        ActivityCompat.requestPermissions(activity, new String[]{}, 31);
    }

    public final void setStage(Activity activity, int stage) {
        // Stores the stage that checkAndShow reads through getStage; within the one-day window,
        // stage 1 starts the settings activity.
        PrefsHelper.putInt(activity, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), prefsName, stage);
    }

    public final void showDialog(Activity activity, Function0<Unit> action) {
        // The time is saved after show(), so the one-day window in checkAndShow starts when the
        // dialog is shown, not when it is dismissed.
        new PermissionDialog(activity, R.layout.layoutPermissionGuide, new OpenSettingsCallback(activity), new DismissCallback(action), ActionStyle.PRIMARY).show();
        PrefsHelper.putLong(activity, prefsName, prefsKey, System.currentTimeMillis());
    }
}
