/*
 * Activity that reads a market URI and a nonzero long id from its launch intent and passes them to
 * JumpHelper to open an app market. Missing input logs a warning and closes the screen. A settings
 * flag decides whether it stays open after the jump, and onPause always closes it.
 */
package com.ss.android.downloadlib.activity;

import android.text.TextUtils;

import com.ss.android.downloadlib.addownload.AdGlobals;
import com.ss.android.downloadlib.helper.JumpHelper;
import com.ss.android.downloadlib.monitor.DownloadLogger;
import com.ss.android.socialbase.appdownloader.DownloadInstallHelper;

import app.ui.splash.progress.StringDecryptor;

public class JumpKllkActivity extends TTDelegateActivity {

    @Override
    public void dispatchPendingAction() {
        if (getIntent() == null) {
            DownloadLogger.getInstance().logWarning(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            DownloadInstallHelper.finishActivity(this);
            return;
        }

        String marketUri = getIntent().getStringExtra(StringDecryptor.decrypt(new byte[]{10}, new byte[]{}));
        long appId = getIntent().getLongExtra(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), 0);
        // An absent long extra reads as the default 0, so a missing id aborts here just like an
        // empty URI.
        if (TextUtils.isEmpty(marketUri) || appId == 0) {
            DownloadLogger.getInstance().logWarning(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            DownloadInstallHelper.finishActivity(this);
            return;
        }

        int useJsAntiCheat = AdGlobals.getSettings().optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), 0);
        JumpHelper.openMarketWithParams(this, marketUri, appId, useJsAntiCheat == 1);
        // With the flag equal to 1 the screen stays alive after the jump and is closed only by
        // onPause; any other value, including the default 0, closes it at once.
        if (useJsAntiCheat != 1) {
            DownloadInstallHelper.finishActivity(this);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Leaving for the market app pauses this activity, so it never stays behind in the back
        // stack.
        DownloadInstallHelper.finishActivity(this);
    }
}
