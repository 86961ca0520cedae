/*
 * Ends the multi-select flow once the DeviceScanner, started with the collected media, calls back.
 * It opens DialogActivity, dismisses the loading dialog shown by onSendClick and closes
 * MultiSelectActivity.
 */
package defPackage;

import cleaner.sdk.model.MediaItem;

import app.feature.cleanup.main.DeviceScanner;
import cleaner.core.common.feature.dialog.ImageDialog;

import kotlin.jvm.internal.Ref;

import java.util.ArrayList;

/**
 * 批量任务完成后显示 DialogActivity，关闭加载框并结束多选页。
 */
public final class DeviceFoundCallback extends DeviceScanner {
    public final MultiSelectActivity activity;
    public final ImageDialog loadingDialog;

    public DeviceFoundCallback(Ref.ObjectRef<ArrayList<MediaItem>> selections, MultiSelectActivity activity, ImageDialog loadingDialog) {
        // Only the list inside the Ref is passed to DeviceScanner; the Ref wrapper is not kept.
        super(selections.element);
        this.activity = activity;
        this.loadingDialog = loadingDialog;
    }

    @Override
    public void onDeviceFound(long progress) {
        DialogActivity.Companion.launch(this.activity);
        this.loadingDialog.dismiss();
        this.activity.finish();
    }
}
