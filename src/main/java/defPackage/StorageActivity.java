/*
 * Shows device storage from StorageInfo: the available size with the total's unit, the used
 * percent, and a progress bar filled to the free share. The icon closes the screen, and the
 * background image opens ScanActivity through its launcher intent.
 */
package defPackage;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import app.cleaner.main.files.databinding.ProgressOverlayBinding;
import app.feature.cleaner.core.StorageInfo;
import app.common.core.base.ViewBindingActivity;
import app.ui.splash.progress.StringDecryptor;

public final class StorageActivity extends ViewBindingActivity<ProgressOverlayBinding> {


    @Override
    public ProgressOverlayBinding inflateBinding(LayoutInflater inflater) {
        return ProgressOverlayBinding.inflate(inflater);
    }

    @Override
    public void initView(ProgressOverlayBinding binding, Bundle savedInstanceState) {
        binding.icon.setOnClickListener(v -> onCloseClick(this, v));
        binding.messageText.setText(StorageInfo.getAvailableSize() + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + StorageInfo.getTotalSizeUnit());
        binding.percentText.setText(StorageInfo.getUsedPercent());
        // The used-percent string is parsed and truncated, so "37.5" gives 37 and the bar shows
        // 63; a non-numeric string throws NumberFormatException.
        binding.progressBar.setProgress(100 - (int) Double.parseDouble(StorageInfo.getUsedPercent()));
        binding.backgroundImage.setOnClickListener(v -> onOpenDetailsClick(this, v));
    }


    public static final void onCloseClick(StorageActivity activity, View view) {
        activity.finish();
    }

    public static final void onOpenDetailsClick(StorageActivity activity, View view) {
        activity.startActivity(ScanActivity.LAUNCHER.newIntent(activity));
    }

}
