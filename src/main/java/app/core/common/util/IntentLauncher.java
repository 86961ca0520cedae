/*
 * Starts an activity for a link: the given text is appended to a fixed prefix, parsed into a Uri
 * and sent with a fixed action. Failures are swallowed.
 */
package app.core.common.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import app.ui.splash.progress.StringDecryptor;

import build.config.BuildFlags;

import kotlin.jvm.internal.Intrinsics;

public final class IntentLauncher {
    public static final IntentLauncher INSTANCE = new IntentLauncher();

    public final void openUri(Context context, String url) {
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        // A null context ends the call quietly, because startActivity needs one.
        if (context == null) {
            return;
        }
        try {
            // TextUtils.isEmpty treats both null and "" as empty, so either one does nothing.
            if (!TextUtils.isEmpty(url)) {
                Intent intent = new Intent();
                Uri data = Uri.parse(Intrinsics.stringPlus(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), url));
                // NEW_TASK lets a non-activity context, such as the application, start an
                // activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setAction(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                intent.setData(data);
                context.startActivity(intent);
            }
        } catch (Exception e) {
            // Any failure is dropped, including no activity handling the intent. It is logged only
            // when BuildFlags.DEBUG is set.
            if (BuildFlags.DEBUG) {
                Log.e(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}), e);
            }
        }
    }

}
