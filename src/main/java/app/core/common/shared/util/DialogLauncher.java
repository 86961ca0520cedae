/*
 * Shows the dialog_prompt layout through DecimalRounder with optional yes and no actions, then
 * records the current time through PrefsHelper under PREF_NAME and PREF_KEY.
 */
package app.core.common.shared.util;

import android.app.Activity;

import app.core.common.shared.DecimalRounder;
import app.ui.splash.progress.StringDecryptor;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.prefs.remote.PrefsHelper;

import trade.battery.matrices.batteryanalysis.R;

public final class DialogLauncher {
    public static final String PREF_NAME = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
    public static final String PREF_KEY = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
    public static final DialogLauncher INSTANCE = new DialogLauncher();

    public final void showDialog(Activity activity, Function0<Unit> yesAction, Function0<Unit> noAction){
        // Each lambda skips a null action and returns Unit.INSTANCE, as a Kotlin Function0<Unit>
        // must.
        new DecimalRounder(activity, R.layout.dialog_prompt, () -> {
            if (yesAction != null) yesAction.invoke();
            return Unit.INSTANCE;
        }, () -> {
            if (noAction != null) noAction.invoke();
            return Unit.INSTANCE;
        }).show();

        // The time is stored right after show() returns, before the user answers either way.
        long now = System.currentTimeMillis();
        PrefsHelper.putLong(activity,PREF_NAME, PREF_KEY, now);
    }

}
