/*
 * Shows a permission setup screen, reports an analytics event when it opens, and tells its caller
 * whether an app-op permission was granted. Companion.start launches it for result with a source
 * string, which initView copies into launchSource. Tapping text1 opens a PermissionDialog whose
 * FinishAction closes the screen, and tapping image1 or pressing back closes it directly.
 * onActivityResult re-checks the permission, records a guide stage, sets result code 14 with the
 * outcome and launchSource, then finishes.
 */
package trade.battery.matrices.batterysave.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import android.view.WindowManager;

import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.viewkit.ui.ext.ViewClicks;

import app.core.platform.features.reporting.BasicPayload;
import app.common.core.base.ViewBindingActivity;
import app.core.common.support.util.ToastHelper;
import app.base.common.feature.style.ActionStyle;
import app.ui.splash.progress.StringDecryptor;
import core.client.app.module.permission.PermissionGuide;
import app.client.main.module.dialog.PermissionDialog;
import app.ui.main.screens.databinding.ThreeColumnBinding;

import kotlin.Unit;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

import trade.battery.matrices.batterysave.R;

public final class PermissionSettingThreeActivity extends ViewBindingActivity<ThreeColumnBinding>
{
    public static final Companion Companion = new Companion(null);
    
    /**
     * Echoed back in the result intent. It starts from a decrypted default and is replaced in
     * initView only when the launching intent carries a non-null string extra.
     */
    public String launchSource;

    public PermissionSettingThreeActivity() {
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        launchSource = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
    }

    @Override
    public void onBackPressed() {
        // Finishes without calling super, so pressing back never sets a result; the caller then
        // gets Android's default canceled result.
        this.finish();
    }
    
    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 32 is handled. For any other request code, only the super call runs
        // and the screen stays open.
        if (requestCode == 32) {
            // The outcome comes from asking PermissionGuide whether the app op is now allowed;
            // resultCode and data are not consulted.
            if (PermissionGuide.instance.isAppOpAllowed(this)) {
                final BasicPayload eventPayload = new BasicPayload();
                eventPayload.label(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                eventPayload.name(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                eventPayload.createReporter().report();
                final Intent result = new Intent();
                result.putExtra(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), true);
                result.putExtra(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), launchSource);
                // Result code 14 carries a true flag plus launchSource. setResult must run before
                // the finish call below for the caller to receive it.
                setResult(14, result);
                PermissionGuide.instance.setStage(this, 2);
            }
            else {
                ToastHelper.showToast(this, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), 0, 4, null);
                // On the denied path a toast is shown, the guide stage is set to 1 instead of the
                // 2 used when granted, and result 14 returns a false flag.
                PermissionGuide.instance.setStage(this, 1);
                final Intent result = new Intent();
                result.putExtra(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), false);
                result.putExtra(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), launchSource);
                setResult(14, result);
            }
            // Both branches reach this call after setting result 14, so every return on request 32
            // delivers that result and closes the screen.
            finish();
        }
    }
    
    @Override
    public ThreeColumnBinding inflateBinding(final LayoutInflater layoutInflater) {
        return ThreeColumnBinding.inflate(layoutInflater, null, false);
    }

    @Override
    public void initView(final ThreeColumnBinding binding, final Bundle bundle) {
        // Makes the status bar translucent and keeps the screen on while this window is visible.
        QMUIStatusBarHelper.translucent(this);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        final BasicPayload basicPayload = new BasicPayload();
        basicPayload.label(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        basicPayload.name(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        // Sends a screen-view event each time initView runs; this is separate from the event sent
        // on a granted result.
        basicPayload.createReporter().report();
        final class CloseClick extends Lambda implements Function1 {
            @Override
            public Object invoke(Object o) {
                onClick((View) o);
                return Unit.INSTANCE;
            }

            public final void onClick(View view) {
                PermissionSettingThreeActivity.this.finish();
            }

            public CloseClick() {
                super(1);
            }
        }
        // A throttled click on image1 closes the screen without setting a result.
        ViewClicks.onThrottledClick(binding.image1, 0L, new CloseClick(), 1, null);
        final String stringExtra = this.getIntent().getStringExtra(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        if (stringExtra != null) {
            // If the extra is missing, the default set in the constructor is kept.
            this.launchSource = stringExtra;
        }
        final class ShowDialogClick extends Lambda implements Function1 {
            @Override
            public Object invoke(Object o) {
                onClick((View) o);
                return Unit.INSTANCE;
            }

            public final void onClick(View view) {
                // The dialog receives layoutSlot12 and a FinishAction, so its action closes this
                // activity without setting a result.
                new PermissionDialog(PermissionSettingThreeActivity.this, R.layout.layoutSlot12, null, new FinishAction(PermissionSettingThreeActivity.this), ActionStyle.OPEN, 4, null).show();
            }

            public ShowDialogClick() {
                super(1);
            }
        }
        ViewClicks.onThrottledClick(binding.text1, 0L, new ShowDialogClick(), 1, null);
    }
    
    public static final class Companion
    {
        public Companion() {
        }
        
        /**
         * Starts the screen for result with request code 14 and puts s into an intent extra for
         * initView to read; the passed activity receives the outcome in its own onActivityResult.
         */
        public final void start(final Activity activity, final String s) {
            final Intent intent = new Intent(activity, PermissionSettingThreeActivity.class);
            intent.putExtra(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), s);
            activity.startActivityForResult(intent, 14);
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
