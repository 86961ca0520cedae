/*
 * Opens the refund web activity from any kind of Context.
 */
package lib.core.common.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.brilaria.lazyprofit.activity.RefundH5Activity;

import app.ui.splash.progress.StringDecryptor;

public final class RefundActivityLauncher {
    public static final void start(Context context) {
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        Intent intent = new Intent(context, RefundH5Activity.class);
        // A non-Activity context such as the application context has no task to join, so Android
        // requires FLAG_ACTIVITY_NEW_TASK for startActivity to succeed.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
