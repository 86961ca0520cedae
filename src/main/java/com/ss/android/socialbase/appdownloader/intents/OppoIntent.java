/*
 * Builds an intent whose action is the DownloadConstants.LOWER_OPPO prefix plus a suffix, passing
 * the builder's value and a fixed int 1 as extras; the DownloadSetting is stored but not read.
 */
package com.ss.android.socialbase.appdownloader.intents;

import android.content.Context;
import android.content.Intent;

import com.ss.android.socialbase.downloader.constants.DownloadConstants;
import com.ss.android.socialbase.downloader.setting.DownloadSetting;

import app.ui.splash.progress.StringDecryptor;

public class OppoIntent extends IntentBuilder {
    public OppoIntent(Context context, DownloadSetting setting, String value) {
        super(context, setting, value);
    }

    @Override
    public Intent createIntent() {
        Intent intent = new Intent(DownloadConstants.LOWER_OPPO + StringDecryptor.decrypt(new byte[0], new byte[0]));
        intent.putExtra(StringDecryptor.decrypt(new byte[0], new byte[0]), this.value);
        intent.putExtra(StringDecryptor.decrypt(new byte[0], new byte[0]), 1);
        // NEW_TASK, CLEAR_TASK and NO_HISTORY start the target in a fresh task and keep it out of
        // history.
        intent.addFlags(268435456);
        intent.addFlags(32768);
        intent.addFlags(1073741824);
        return intent;
    }
}
