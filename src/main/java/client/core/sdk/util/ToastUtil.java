/*
 * Shows a short toast with the given message, using the passed Activity as its context.
 */
package client.core.sdk.util;

import android.app.Activity;
import android.widget.Toast;

import app.ui.splash.progress.StringDecryptor;

public final class ToastUtil {
    public static final void showToast(Activity $receiver, String message) {
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        Toast.makeText($receiver, message, Toast.LENGTH_SHORT).show();
    }
}
