/*
 * Base for the intent builders, holding the Context, the DownloadSetting that subclasses read
 * encoded parameters from, and one string value (a path or URI) that they embed. Subclasses supply
 * createIntent, and canResolve asks the PackageManager whether that intent has a handler.
 */
package com.ss.android.socialbase.appdownloader.intents;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.ss.android.socialbase.downloader.logger.Logger;
import com.ss.android.socialbase.downloader.setting.DownloadSetting;

import app.ui.splash.progress.StringDecryptor;

public abstract class IntentBuilder implements IntentSource {
    public final Context context;
    public final DownloadSetting setting;
    public final String value;

    public IntentBuilder(Context context, DownloadSetting setting, String value) {
        this.context = context;
        this.setting = setting;
        this.value = value;
    }

    // True when some activity on the device can handle the built intent.
    public boolean canResolve() {
        // Without a Context there is no PackageManager to ask.
        if (context == null) {
            return false;
        }
        Intent intent = createIntent();
        boolean z = false;
        // A null intent from createIntent fails inside this try and is reported as false. Logging
        // happens only when Logger.debug() is on.
        try {
            if (intent.resolveActivity(context.getPackageManager()) != null) {
                z = true;
            }
        } catch (Throwable th) {
            if (Logger.debug()) {
                Log.e(StringDecryptor.decrypt(new byte[0], new byte[0]), StringDecryptor.decrypt(new byte[0], new byte[0]), th);
            }
        }
        return z;
    }
}
