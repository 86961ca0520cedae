/*
 * Shows a text message passed in the launch intent, together with a close button. initView turns
 * on features through FeatureGate, saves the current time through PlayerService and attaches
 * ActivityHelper. It then shows the message, behind a fixed prefix, only when the message is
 * non-empty and differs from one excluded value. Launcher.start builds and sends the launch
 * intent, and onDestroy cancels any DEEP_CLEAN scan.
 */
package defPackage;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import app.util.PlayerService;

import battery.screen.system.helper.ActivityHelper;
import cleaner.sdk.scan.ScanType;
import cleaner.sdk.SdkManager;

import cleaner.app.core.message.binding.MessageBinding;
import app.common.core.base.ViewBindingActivity;
import app.core.shared.services.FeatureGate;
import app.ui.splash.progress.StringDecryptor;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class MessageActivity extends ViewBindingActivity<MessageBinding> {
    /**
     * Computed once when the class loads; initView reads the message under this key.
     */
    public static final String extraKey = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
    public static final Launcher launcher = new Launcher(null);

    @Override
    public MessageBinding inflateBinding(LayoutInflater inflater) {
        return MessageBinding.inflate(inflater);
    }

    @Override
    @SuppressLint("")
    public void initView(MessageBinding binding, Bundle savedInstanceState) {
        FeatureGate.LOCATOR.getFeatureGate().initFeatures(this);
        PlayerService.getInstance().saveTime(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), System.currentTimeMillis());
        ActivityHelper.attach(this);
        String message = getIntent().getStringExtra(extraKey);
        // A missing extra becomes an empty string, so the length check below cannot fail on null.
        if (message == null) {
            message = "";
        }

        binding.closeButton.setOnClickListener((v) -> onCloseClick(this, v));
        boolean isNotEmpty = message.length() > 0;
        // Empty messages and the excluded value leave messageText at its layout text.
        if (isNotEmpty && !message.equals(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))) {
            binding.messageText.setText(
                    StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + message);
        }

    }

    public static final void onCloseClick(MessageActivity activity, View view) {
        activity.finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Any destroy, including one caused by a configuration change, cancels the deep-clean
        // scan.
        SdkManager.Companion.cancelScan(ScanType.DEEP_CLEAN);
    }

    public static final class Launcher {
        public final void start(Context context, String message) {
            Intent intent = new Intent(context, MessageActivity.class);
            // The key is computed on each call rather than read from extraKey, so both must yield
            // the same string for the message to arrive.
            intent.putExtra(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), message);
            context.startActivity(intent);
        }

        public Launcher() {
        }

        public Launcher(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }
}
