/*
 * Starts an SDK scan of the given type when constructed and turns the SDK's callbacks into five
 * abstract hooks for a subclass. On each state change, it copies the media items of every reported
 * device into the devices list, then passes that list and the raw device data on. Per-item results
 * go to onTick, and a finished code is logged and then sent to onError. An SDK error ends the scan
 * through onScanComplete unless its code is the scanning state's code.
 */
package app.feature.cleanup.main;

import android.app.Activity;
import android.os.Bundle;
import android.text.format.Formatter;
import android.util.Log;

import app.ui.splash.progress.StringDecryptor;

import cleaner.sdk.SdkManager;
import cleaner.sdk.scan.CleanError;
import cleaner.sdk.scan.ScanCallback;
import cleaner.sdk.scan.ScanType;
import cleaner.sdk.scan.SdkState;
import cleaner.sdk.model.BeaconDevice;
import cleaner.sdk.model.MediaItem;
import cleaner.sdk.model.result.ScanResult;

import java.util.ArrayList;

public abstract class ScanController {

    /**
     * Items are only appended and never cleared here, so after several state changes the list
     * holds the items from all of them, including repeats if a device is reported again.
     */
    public ArrayList<MediaItem> devices = new ArrayList<>();

    public ScanController(Activity activity, ScanType scanType) {
        SdkManager.Companion.scan(scanType, new ScanCallback() {

            @Override
            public void onItemFound(ScanType scanType, int progress, BeaconDevice device) {
            }

            @Override
            public void onStateChanged(ScanType scanType, ScanResult result, boolean scanning) {

                // When the data is null, the copy is skipped, but onDevicesFound and
                // onDevicesUpdated still run, and onDevicesUpdated then receives null.
                Iterable<BeaconDevice> data = result.getResult().getData();
                if (data != null) {
                    for (BeaconDevice deviceOnList : data) {
                        Iterable<MediaItem> items = deviceOnList.getItems();
                        // A device with no item list is skipped instead of stopping the loop.
                        if (items == null) {
                            continue;
                        }
                        for (MediaItem item : items) {
                            ScanController.this.devices.add(item);
                        }
                    }
                }

                ScanController.this.onDevicesFound(ScanController.this.devices);
                ScanController.this.onDevicesUpdated(result.getResult().getData());
            }

            @Override
            public void onScanFinished(ScanType scanType, int code) {
                Log.e(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), String.valueOf(code));
                ScanController.this.onError(scanType, code);
            }

            @Override
            public void onResult(ScanType scanType, String name, long size, Bundle bundle) {
                String strSb = name + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + Formatter.formatShortFileSize(activity, size);

                // onTick receives the raw byte size, not a formatted string.
                ScanController.this.onTick(name, size);
            }

            @Override
            public void onError(CleanError externalError) {
                // The default error dispatch runs first in every case.
                ScanCallback.ScanCallbacks.dispatchError(this, externalError);
                // Only an error whose code differs from SdkState.SDK_SCANNING's code triggers
                // onScanComplete.
                if (externalError.getCode() != SdkState.SDK_SCANNING.getCode()) {
                    ScanController.this.onScanComplete();
                }
            }
        });
    }

    public abstract void onTick(String name, long size);

    public abstract void onDevicesUpdated(ArrayList<BeaconDevice> devices);

    public abstract void onScanComplete();

    public abstract void onDevicesFound(ArrayList<MediaItem> devices);

    public abstract void onError(ScanType code, int msg);

}
