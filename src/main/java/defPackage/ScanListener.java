package defPackage;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.LifecycleOwnerKt;

import lib.scanner.engine.MediaType;
import cleaner.sdk.scan.ScanCallback;
import lib.scanner.engine.ScanError;
import lib.scanner.model.Album;
import lib.scanner.model.session.ScanSession;

public final class ScanListener implements ScanCallback {

    public final PhotoCleanupActivity schedule;

    public ScanListener(PhotoCleanupActivity PhotoCleanupActivity) {
        this.schedule = PhotoCleanupActivity;
    }

    @Override
    public void onResult(MediaType type, String s, long l, Bundle bundle) {

    }

    @Override
    public void onItemFound(MediaType type, int index, Album item) {
        this.schedule.setImageCount(this.schedule.getImageCount() + 1);

    }

    @Override
    public void onScanFinished(MediaType type, int total) {

    }

    @Override
    public void onStateChanged(MediaType type, ScanSession scanSession, boolean z) {
        PhotoCleanupActivity.setLoading(this.schedule, true);

        if (type != MediaType.IMAGE) {
            return;
        }
        PhotoCleanupActivity.getBinding(this.schedule).emptyView.setVisibility(View.GONE);
        PhotoCleanupActivity.setScanning(this.schedule, false);

        PhotoCleanupActivity.Companion.getAlbums().clear();

        PhotoCleanupActivity.getPendingItems(this.schedule).clear();
        LifecycleOwnerKt.getLifecycleScope(this.schedule).launchWhenCreated(new ScanResultCoroutine(scanSession, this.schedule, null));

    }

    @Override
    public void onError(ScanError error) {
        ScanCallback.DefaultImpls.onError(this, error);
    }
}
