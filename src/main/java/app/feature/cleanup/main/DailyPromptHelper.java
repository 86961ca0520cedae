/*
 * Shows a permission rationale dialog for an activity no more than once per 24 hours, using a
 * timestamp kept in preferences, and checks one required permission.
 */
package app.feature.cleanup.main;

import android.app.Activity;

import androidx.annotation.LayoutRes;

import app.feature.cleanup.main.permission.RationaleDialog;

import app.core.common.support.util.ToastHelper;

import app.ui.splash.progress.StringDecryptor;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;


import java.util.Arrays;

import app.prefs.remote.PrefsHelper;

import app.platform.system.device.PermissionManager;

public final class DailyPromptHelper {
    public final Activity activity;

    public DailyPromptHelper(Activity activity) {
        this.activity = activity;
    }

    // Shows the dialog at most once a day; otherwise only a toast is shown.
    public final void showDailyPrompt(@LayoutRes int layoutRes, Function0<Unit> action) {
        // The stored time defaults to 0, so the first call sees an elapsed time far above
        // 86,400,000 ms (24 hours) and shows the dialog; at exactly 24 hours the difference equals
        // the limit, fails the strict test and still shows the toast.
        if (System.currentTimeMillis() - PrefsHelper.getLong(this.activity, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}), 0L) > 86400000L) {
            new RationaleDialog(this.activity, layoutRes, action).show();
            // The time is written right after show(), whatever the user then does, which starts
            // the next 24-hour window.
            PrefsHelper.putLong(this.activity, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}), System.currentTimeMillis());
        } else {
            ToastHelper.showToast(this.activity, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), 0, 4, null);
        }
    }

    public final boolean hasRequiredPermissions() {
        String[] permissions = {StringDecryptor.decrypt(new byte[]{}, new byte[]{})};
        // Checks the single permission through PermissionManager, passing a copy of the
        // one-element array.
        return PermissionManager.hasPermissions(this.activity, Arrays.copyOf(permissions, 1));
    }
}
