package defPackage;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.LifecycleOwnerKt;

import cleaner.sdk.model.BeaconDevice;
import cleaner.sdk.model.result.DataResult;
import cleaner.sdk.scan.ScanError;
import cleaner.sdk.scan.ScanListener;
import cleaner.sdk.scan.ScanType;

public final class ScanResultListener implements ScanListener {
    public final RecordsActivity activity;

    public ScanResultListener(RecordsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(ScanError error) {
        ScanListener.DefaultImpls.onError(this, error);
    }

    @Override
    public void onScanFinished(ScanType scanType, DataResult result, boolean finished) {
        RecordsActivity.access$getBinding(activity).container.setVisibility(View.GONE);
        /* 只处理当前数据源的结果 */
        if (scanType != RecordsActivity.access$getDataSource(activity)) {
            return;
        }
        RecordsActivity.access$setLoadPending(activity, false);
        LifecycleOwnerKt.getLifecycleScope(activity).launchWhenCreated(new ApplyResultTask(result, activity, null));
    }

    @Override
    public void onItemFound(ScanType scanType, int index, BeaconDevice item) {
    }

    @Override
    public void onProgress(ScanType scanType, int progress) {
    }

    @Override
    public void onEvent(ScanType scanType, String name, long value, Bundle extras) {
    }
}
