package org.crashrecovery.service;

import android.app.Activity;
import android.os.Bundle;

import app.crash.ui.CrashDialogFragment;
import app.crash.ui.CrashInfo;
import app.ui.splash.progress.StringDecryptor;

/**
 * Stand-in: the crash SDK's screen that asks to upload a crash report. It shows the report dialog
 * (app.crash.ui) over the report the crash reporter hands it.
 */
public class CrashUploadActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CrashInfo report = getIntent().getParcelableExtra(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        CrashDialogFragment.showReportDialog(this, report);
    }
}
