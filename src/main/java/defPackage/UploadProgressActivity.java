/*
 * Plays a looping animation while a WECHAT-type scan runs and shows the running total of the sizes
 * its tick callback reports. When the scan reports a non-null device list, the list is handed to
 * MultiSelectActivity and this screen finishes. The scan is cancelled on destroy, and tapping the
 * close image finishes the screen.
 */
package defPackage;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import cleaner.sdk.SdkManager;
import cleaner.sdk.model.BeaconDevice;
import cleaner.sdk.model.MediaItem;
import cleaner.sdk.scan.ScanType;

import app.feature.cleanup.main.ScanController;
import app.main.core.feature.databinding.ProgressBinding;
import app.common.core.base.ViewBindingActivity;
import app.core.common.support.util.SizeFormatter;
import app.ui.splash.progress.StringDecryptor;

import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.ArrayList;

public final class UploadProgressActivity extends ViewBindingActivity<ProgressBinding> {
    public static final void onCloseClicked(UploadProgressActivity activity, View v) {
        activity.finish();
    }

    @Override
    public void initView(ProgressBinding binding, Bundle savedInstanceState) {
        binding.animation.setImageAssetsFolder(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        binding.animation.setAnimation(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        binding.animation.loop(true);
        binding.animation.playAnimation();
        // The scan starts only after the animation is set up, and its callbacks write to
        // binding.subtitle, so the binding must already exist.
        startUpload();
        binding.image.setOnClickListener((v) -> onCloseClicked(this, v));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        SdkManager.Companion.cancelScan(ScanType.WECHAT);
    }

    /**
     * Holds the sum of the size values passed to onTick. It starts at 0 and is never reset while
     * the screen lives.
     */
    public long elapsedTime;
    public static final UploadProgressLauncher Companion = new UploadProgressLauncher(null);
    public static final class UploadProgressLauncher {
        public UploadProgressLauncher() {
        }

        public final void launch(Context context) {
            Intent intent = new Intent(context, UploadProgressActivity.class);
            context.startActivity(intent);
        }
        public UploadProgressLauncher(DefaultConstructorMarker marker) {
            this();
        }
    }

    @Override
    public ProgressBinding inflateBinding(LayoutInflater inflater) {
        return ProgressBinding.inflate(inflater);
    }

    public final void startUpload() {
        ScanType file = ScanType.WECHAT;
        new ScanController(this, file){
            @Override
            public void onTick(String deviceName, long size) {
                // Each tick adds its size, so the subtitle shows the cumulative total. For
                // example, ticks of 1024 and 2048 give 3072 before formatting.
                elapsedTime += size;
                binding.subtitle.setText(SizeFormatter.formatFileSize(elapsedTime));
            }

            @Override
            public void onDevicesFound(ArrayList<MediaItem> list) { }

            @Override
            public void onDevicesUpdated(ArrayList<BeaconDevice> list) {
                if (list != null) {
                    // A null list is ignored and the screen stays open. Otherwise the next screen
                    // starts before this one finishes.
                    MultiSelectActivity.Companion.start(UploadProgressActivity.this, list);
                    UploadProgressActivity.this.finish();
                }
            }

            @Override
            public void onError(ScanType type, int error) { }

            @Override
            public void onScanComplete() { }
        };
    }
}
