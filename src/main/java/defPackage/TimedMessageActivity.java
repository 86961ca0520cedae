/*
 * Briefly shows a screen that finishes itself two seconds after initView. When launched with a
 * positive size extra, it shows a prefix string followed by the formatted size. Launcher.launch
 * writes the size under the same extra key that initView reads. initView posts finishTask to the
 * shared main handler and onDestroy removes it, so a pending delayed finish is dropped once the
 * activity is destroyed. A tap on the image closes the screen early.
 */
package defPackage;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;

import lib.ui.core.util.StatusBarUtils;

import app.common.core.base.ViewBindingActivity;
import app.core.common.support.util.MainHandlerHolder;
import app.core.common.support.util.SizeFormatter;
import app.core.ui.view.databinding.ImageTextFormBinding;
import app.ui.splash.progress.StringDecryptor;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Shows an optional formatted size and closes itself after a short delay.
 */
public final class TimedMessageActivity extends ViewBindingActivity<ImageTextFormBinding> {

    /**
     * A shared entry point: calling launch(context, size) starts this activity with the size
     * extra.
     */
    public static final Launcher launcher = new Launcher(null);
    /**
     * This is kept as one field so the same Runnable instance is posted and later removed. A new
     * lambda would not match in removeCallbacks.
     */
    public final Runnable finishTask = () -> {
        finish();
    };

    @SuppressLint("")
    @Override
    public void initView(ImageTextFormBinding binding, Bundle savedState) {
        StatusBarUtils.makeStatusBarTransparent(this);
        StatusBarUtils.applyStatusBarStyle(this);

        binding.image.setOnClickListener(v -> TimedMessageActivity.this.finish());
        long garbageSize = getIntent().getLongExtra(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), 0L);
        // A missing extra reads as 0. Zero or negative sizes leave the name text unchanged. A size
        // of 1048576 is passed to SizeFormatter and its result is appended to the prefix.
        if (garbageSize > 0L) {
            String size = SizeFormatter.formatFileSize(garbageSize);
            binding.name.setText(Intrinsics.stringPlus(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), size));
        }
        MainHandlerHolder.getMainHandler().postDelayed(finishTask, 2000L);
    }

    @Override
    public void onDestroy() {
        // The callback is removed before super.onDestroy, so a still-pending post cannot call
        // finish on a destroyed activity.
        MainHandlerHolder.getMainHandler().removeCallbacks(finishTask);
        super.onDestroy();
    }

    @Override
    public ImageTextFormBinding inflateBinding(LayoutInflater inflater) {
        return ImageTextFormBinding.inflate(inflater);
    }

    public static final class Launcher {
        public Launcher() {
        }

        public final void launch(Context context, long size) {
            Intent intent = new Intent(context, TimedMessageActivity.class);
            intent.putExtra(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), size);
            context.startActivity(intent);
        }

        public Launcher(DefaultConstructorMarker marker) {
            this();
        }
    }
}
