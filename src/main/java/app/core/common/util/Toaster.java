/*
 * Shows a toast with the shared application context from any thread. On the main thread it is
 * shown at once; otherwise the work is posted to the main looper.
 */
package app.core.common.util;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import app.ui.splash.progress.StringDecryptor;

import kotlin.jvm.internal.Intrinsics;

public final class Toaster {
    public static final void showToast(String message, int duration) {
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        // Comparing loopers tells whether the caller is on the main thread. A thread without a
        // looper gets null, which does not match, so it takes the post branch.
        if (Intrinsics.areEqual(Looper.getMainLooper(), Looper.myLooper())) {
            Toast.makeText(AppContext.INSTANCE.getContext(), message, duration).show();
        } else {
            new Handler(Looper.getMainLooper()).post(() -> showToastNow(message, duration));
        }
    }

    public static final void showToastNow(String message, int duration) {
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        Toast.makeText(AppContext.INSTANCE.getContext(), message, duration).show();
    }

}
