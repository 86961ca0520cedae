/*
 * Tracks an app-op permission and decides whether to prompt for it again. The stored outcome is an
 * int (1 denied, 2 granted, -1 when nothing is stored) and the time of the last prompt is a long,
 * both kept through PrefsHelper. requestIfNeeded combines the live app-op state, the stored
 * outcome and the time since the last prompt to pick between the granted callback and the
 * not-granted one. openSettings launches a settings screen with code 11, whose result the
 * permission activities pass back to recordResult.
 */
package core.lib.base.ui.permission;

import android.app.Activity;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.Log;

import app.ui.splash.progress.StringDecryptor;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import app.prefs.remote.PrefsHelper;
import app.context.AppInfo;

public final class RequestRecorder {
    public static final String LOG_TAG = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
    public static final String PREFS_KEY = StringDecryptor.decrypt(new byte[]{},
            new byte[]{});
    public static final String TIME_KEY = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
    public static final RequestRecorder INSTANCE = new RequestRecorder();

    public final int getRecordedCount() {
        // Returns -1 when no outcome has been stored, which requestIfNeeded treats as never asked.
        return PrefsHelper.getInt(AppInfo.getContext(), StringDecryptor.decrypt(new byte[]{}, new byte[]{}), PREFS_KEY, -1);
    }

    public final void recordResult(int result) {
        PrefsHelper.putInt(AppInfo.getContext(), StringDecryptor.decrypt(new byte[]{}, new byte[]{}), PREFS_KEY, result);
    }

    public final void recordRequestTime() {
        // The outcome and the timestamp are stored with different argument pairs: PREFS_KEY comes
        // second for the outcome and first for the timestamp.
        PrefsHelper.putLong(AppInfo.getContext(), PREFS_KEY, TIME_KEY, System.currentTimeMillis());
    }

    public final void requestIfNeeded(Activity activity, Function0<Unit> onGranted, Function1<? super Boolean, Unit> onNotGranted) {
        int requestedCount = getRecordedCount();
        boolean myOpAllowed = isAppOpAllowed(activity);
        // With no stored time the default 0 makes timeDiff the whole epoch time, so the first
        // check counts as more than a day old.
        long lastRequestTime = PrefsHelper.getLong(AppInfo.getContext(), PREFS_KEY, TIME_KEY, 0L);
        long timeDiff = System.currentTimeMillis() - lastRequestTime;
        Log.i(LOG_TAG, StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + requestedCount + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + timeDiff);
        // Branches in order: allowed runs onGranted; more than 86,400,000 ms (24 h) since the last
        // prompt stamps a new time and passes true; a missing stored outcome passes true without
        // stamping; a stored denial (1) passes false; a stored grant (2) with the op now
        // disallowed calls nothing.
        if (myOpAllowed) {
            onGranted.invoke();
        } else if (timeDiff > 86400000L) {
            // more than a day since the last request
            recordRequestTime();
            // onNotGranted may be null, while onGranted is invoked without a check.
            if (onNotGranted != null) {
                onNotGranted.invoke(true);
            }
        } else if (requestedCount == -1) {
            if (onNotGranted != null) {
                onNotGranted.invoke(true);
            }
        } else if (requestedCount == 1 && onNotGranted != null) {
            onNotGranted.invoke(false);
        }
    }

    public final boolean isAppOpAllowed(Context context) {
        // Below API 23 the op is treated as allowed without querying AppOpsManager.
        if (Build.VERSION.SDK_INT < 23) {
            return true;
        }
        Object systemService = context.getSystemService(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        if (systemService != null) {
            // checkOpNoThrow returns 0 (MODE_ALLOWED) only for an explicit allow, so default or
            // ignored modes count as not allowed.
            return ((AppOpsManager) systemService).checkOpNoThrow(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), android.os.Process.myUid(), context.getPackageName()) == 0;
        } else {
            // A missing system service raises NullPointerException instead of returning false.
            throw new NullPointerException(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    public final void openSettings(Activity activity) {
        // Request code 11 matches the branch in both permission activities that calls
        // RequestRecorder.recordResult.
        activity.startActivityForResult(new Intent(StringDecryptor.decrypt(new byte[]{}, new byte[]{})), 11);
    }
}
