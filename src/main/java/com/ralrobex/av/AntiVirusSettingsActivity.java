/*
 * Shows a settings screen with a real-time protection switch, a back button and a test button.
 * onCreate inflates the layout, makes the switch ignore direct taps and sends every click to
 * onClick. onResume re-reads the stored protection state each time the screen comes back and may
 * register the application context with IgnoreStore. The protectionSwitch field is shared by these
 * methods and is null-checked before each use after onCreate.
 */
package com.ralrobex.av;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.tbu.clean.base.ui.CleanSwitchButton;

import scan.scan.AntivirusDialog;
import app.store.IgnoreStore;
import app.util2.AntivirusUtils;
import app.core.common.util.StringOps;
import app.core.common.ui.base.BaseActivity;

import app.ui.splash.progress.StringDecryptor;

/**
 * This is the anti-virus settings activity class to extends the {@link BaseActivity} class,
 * {@link android.view.View.OnClickListener} interface.
 */
public class AntiVirusSettingsActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Assigned in onCreate; onResume and onClick read it only after a null check.
     */
    public CleanSwitchButton protectionSwitch;

    @Override // android.app.Activity
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activityAntivirusSettings);
        setStatusBarColor(-1);
        setLightStatusBar(true);
        ((TextView) findViewById(R.id.headerTextView)).setText(R.string.securityAdvice);
        this.protectionSwitch = (CleanSwitchButton) findViewById(R.id.protectionSwitch);
        ImageView backButton = (ImageView) findViewById(R.id.backButton);
        View protectionRow = findViewById(R.id.protectionRow);
        View testButton = findViewById(R.id.testButton);
        // The switch does not take taps itself, so the only way to toggle it is the row click
        // handled in onClick, which also saves the new state.
        this.protectionSwitch.setClickable(false);
        backButton.setOnClickListener(this);
        protectionRow.setOnClickListener(this);
        testButton.setOnClickListener(this);
    }

    @Override // android.app.Activity
    public void onResume() {
        super.onResume();
        CleanSwitchButton cleanSwitchButton = this.protectionSwitch;
        if (cleanSwitchButton != null) {
            // Reading the state on every resume, with no animation, shows changes made while this
            // screen was hidden.
            cleanSwitchButton.setCheckedImmediately(AntivirusUtils.isRealTimeProtectionEnabled(getApplicationContext()));
        }
        // The third argument, 1, is passed as the fallback; a result of 1 or 2 adds the
        // application context to IgnoreStore.
        int note = StringOps.getIntOrDefault(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                StringDecryptor.decrypt(new byte[]{},
                new byte[]{}), 1);
        if (note == 2 || note == 1) {
            IgnoreStore.addIgnoredActivity(getApplicationContext());
        }
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        boolean enable;
        int vid = v.getId();
        if (vid == R.id.backButton) {
            finish();
        } else if (vid == R.id.protectionRow) {
            CleanSwitchButton cleanSwitchButton = this.protectionSwitch;
            if (cleanSwitchButton != null) {
                // The new state is the opposite of what the switch shows and is saved before the
                // switch is updated; a checked switch gives false, which is stored and then shown
                // as off.
                enable = !cleanSwitchButton.isChecked();
                AntivirusUtils.setRealTimeProtection(getApplicationContext(), enable);
                this.protectionSwitch.setChecked(enable);
            }
        } else if (vid == R.id.testButton) {
            AntivirusDialog dialog = new AntivirusDialog(this);
            // The content is set before message 101 is posted to the dialog's handler, so it is
            // already in place when that message is handled.
            dialog.content = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
            dialog.handler.obtainMessage(101).sendToTarget();
        }
    }
}
