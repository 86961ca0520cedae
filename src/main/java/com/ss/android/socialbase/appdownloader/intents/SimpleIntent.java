/*
 * Builds a fixed-action intent that carries the builder's value under one extra key and a boolean
 * true under another; the DownloadSetting is not read.
 */
package com.ss.android.socialbase.appdownloader.intents;

import android.content.Context;
import android.content.Intent;

import com.ss.android.socialbase.downloader.setting.DownloadSetting;

import app.ui.splash.progress.StringDecryptor;

public class SimpleIntent extends IntentBuilder {

    public SimpleIntent(Context context, DownloadSetting setting, String value) {
        super(context, setting, value);
    }

    @Override 
    public Intent createIntent() {
        Intent intent = new Intent(StringDecryptor.decrypt(new byte[0], new byte[0]));
        intent.putExtra(StringDecryptor.decrypt(new byte[0], new byte[0]), this.value);
        intent.putExtra(StringDecryptor.decrypt(new byte[0], new byte[0]), true);
        // The same NEW_TASK, CLEAR_TASK and NO_HISTORY combination as OppoIntent, which gives a
        // fresh task that leaves no history entry.
        intent.addFlags(268435456);
        intent.addFlags(32768);
        intent.addFlags(1073741824);
        return intent;
    }
}
