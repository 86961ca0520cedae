/*
 * Builds an intent for a settings screen scoped to this app, from API 26 on; it needs only a
 * Context and uses no download setting or value.
 */
package com.ss.android.socialbase.appdownloader.intents;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.annotation.RequiresApi;

import app.ui.splash.progress.StringDecryptor;

@RequiresApi(api = 26)
public class AppSettingsIntent extends IntentBuilder {
    public AppSettingsIntent(Context context) {
        super(context, null, null);
    }

    @Override 
    public Intent createIntent() {
        // The data URI is a fixed prefix followed by this app's own package name.
        Intent intent = new Intent(StringDecryptor.decrypt(new byte[0], new byte[0]), Uri.parse(StringDecryptor.decrypt(new byte[0], new byte[0]) + context.getPackageName()));
        // These are the Android NO_HISTORY, EXCLUDE_FROM_RECENTS and NEW_TASK bits; NEW_TASK lets
        // the screen start from a non-Activity Context.
        intent.addFlags(1073741824);
        intent.addFlags(8388608);
        intent.addFlags(268435456);
        return intent;
    }
}
