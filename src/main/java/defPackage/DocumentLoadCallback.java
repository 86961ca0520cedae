/*
 * Receives SDK scan events for the document list screen. Only onStateChanged with
 * ScanType.DOCUMENT moves data: it clears the screen's loading flag and launches
 * DocumentItemsLoader on the activity's lifecycle scope, which fills the view model. Errors go to
 * the ScanCallback default dispatch, item-found events are logged under the activity's tag, and
 * onResult and onScanFinished leave the screen unchanged.
 */
package defPackage;

import android.os.Bundle;
import android.util.Log;

import androidx.lifecycle.LifecycleOwnerKt;

import app.core.common.support.util.SizeFormatter;
import app.ui.splash.progress.StringDecryptor;

import cleaner.sdk.scan.CleanError;
import cleaner.sdk.scan.ScanCallback;
import cleaner.sdk.scan.ScanType;
import cleaner.sdk.model.BeaconDevice;
import cleaner.sdk.model.result.ScanResult;

public final class DocumentLoadCallback implements ScanCallback {
        public final DocumentListActivity activity;

        public DocumentLoadCallback(DocumentListActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onResult(ScanType type, String value, long value2, Bundle data) {
            String message = value + StringDecryptor.decrypt(new byte[]{},new byte[]{}) + SizeFormatter.formatFileSize(value2);
        }

        @Override
        public void onError(CleanError error) {
            // Passes the error to the shared default handler of ScanCallback.
            ScanCallback.ScanCallbacks.dispatchError(this, error);
        }

        @Override
        public void onStateChanged(ScanType type, ScanResult result, boolean value) {
            // State changes for other scan types are ignored, so loading stays set until a
            // document state change arrives.
            if (type != ScanType.DOCUMENT) {
                return;
            }
            DocumentListActivity.setLoading(this.activity,false);
            // launchWhenCreated runs the loader once the activity is at least CREATED; the null
            // continuation makes it a top-level lambda that create copies.
            LifecycleOwnerKt.getLifecycleScope(this.activity).launchWhenCreated(new DocumentItemsLoader(result, this.activity, null));
        }

        @Override
        public void onItemFound(ScanType scanType, int progress, BeaconDevice device) {
            String logTag = DocumentListActivity.getLogTag(this.activity);
            // Logs the scan type and progress value at info level.
            String message = StringDecryptor.decrypt(new byte[]{},new byte[]{}) + scanType + StringDecryptor.decrypt(new byte[]{},new byte[]{}) + progress;
            Log.i(logTag, message);
        }

        @Override
        public void onScanFinished(ScanType type, int progress) {
        }
    }
