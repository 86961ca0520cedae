/*
 * Builds a bare action intent for a settings screen, with no data or extras and no use of the
 * download setting or value.
 */
package com.ss.android.socialbase.appdownloader.intents;

import android.content.Context;
import android.content.Intent;

import app.ui.splash.progress.StringDecryptor;

public class BaseSettingsIntent extends IntentBuilder {
    public BaseSettingsIntent(Context context) {
        super(context, null, null);
    }

    @Override 
    public Intent createIntent() {
        Intent intent = new Intent(StringDecryptor.decrypt(new byte[0], new byte[0]));
        // NEW_TASK, NO_HISTORY and EXCLUDE_FROM_RECENTS let the screen start from any Context and
        // keep it out of history and recents.
        intent.addFlags(268435456);
        intent.addFlags(1073741824);
        intent.addFlags(8388608);
        return intent;
    }
}
